/*
 * Tests the splash activity, which the launcher activity starts only from the second launch on. It
 * checks the layout shown, the ad built with the activity as its listener, closing on no ad or on
 * dismissal, releasing the ad on destroy, and the countdown text on the skip view.
 */
package com.vellalia.chickdisco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Launches the game twice, so that the second launch starts the splash, and builds that splash. */
    private static ActivityController<MainActivity> splash() throws Exception {
        // The first launch marks the first login, so the second launch is the one that starts the
        // splash.
        Start.launch();
        Intent intent = shadowOf(Start.launch().get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void splashShowsItsLayoutAndClosesWhenNoAdLoads() throws Exception {
        // Without a mock, the splash ad built during setup reports that it has no ad, the looper
        // is idled by setup, and the activity is already finishing.
        MainActivity activity = splash().get();
        assertTrue(activity.findViewById(R.id.splash_ad_container).isShown());
        // The skip view stays hidden until the first tick.
        assertEquals(View.GONE, activity.findViewById(R.id.splash_ad_skip).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashBuildsItsAdClosesWhenDismissedAndReleasesTheAd() throws Exception {
        List<Object> arguments = new ArrayList<>();
        try (MockedConstruction<ATSplashAd> ads =
                mockConstruction(ATSplashAd.class, (ad, context) -> arguments.addAll(context.arguments()))) {
            ActivityController<MainActivity> controller = splash();
            MainActivity activity = controller.get();
            // Order: activity, container, skip view, placement id, then the activity again as the
            // listener.
            assertSame(activity, arguments.get(0));
            assertSame(activity.findViewById(R.id.splash_ad_container), arguments.get(1));
            assertSame(activity.skipView, arguments.get(2));
            assertEquals("YOUR_SPLASH_PLACEMENT_ID", arguments.get(3));
            assertSame(activity, arguments.get(4));

            activity.onAdDismiss(null);
            assertTrue(activity.isFinishing());
            // Destroying the activity must release the ad through onDestory.
            controller.pause().stop().destroy();
            verify(ads.constructed().get(0)).onDestory();
        }
    }

    @Test
    public void tickShowsWholeSecondsLeftThenTheSkipText() throws Exception {
        MainActivity activity = splash().get();
        TextView skip = activity.findViewById(R.id.splash_ad_skip);
        // 4500 ms left shows whole seconds cut down, 4500 / 1000 = 4; 0 ms left shows the skip
        // text instead of a number.
        activity.onAdTick(4500);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("4", skip.getText().toString());
        activity.onAdTick(0);
        assertEquals("跳过", skip.getText().toString());
    }
}
