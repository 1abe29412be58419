package com.vellalia.chickdisco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, its host here, and prints what came up: {@code mvn -q test -Dtest=Start}.
 * The tests launch the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Resolves the launcher activity through the package manager, as Android does, and brings it up. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Started " + activity.getClass().getName() + " (TopOn " + ATSDK.getSDKVersionName()
                + "); content: " + content.getClass().getName() + ", focused: " + content.hasFocus()
                + "; splash started: " + shadowOf(activity).getNextStartedActivity());
    }
}
