/*
 * Tests the launcher activity that hosts the game player. It checks the start of the analytics and
 * ad SDKs, that the splash is started only from the second launch on, and game events sent with
 * the channel label. It also checks that lifecycle, memory, configuration and input calls are
 * passed on to the player view. Most tests swap a mock player into the activity right after
 * onCreate, so every later call lands on the mock.
 */
package com.vellalia.chickdisco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.anythink.core.api.ATSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Test
    public void launchStartsUmengAndTopOnAndShowsThePlayer() throws Exception {
        // Static mocks record each call to these SDKs inside the try and skip their real bodies.
        try (MockedStatic<UMConfigure> umeng = mockStatic(UMConfigure.class);
                MockedStatic<ATSDK> topOn = mockStatic(ATSDK.class)) {
            UnityPlayerActivity activity = (UnityPlayerActivity) Start.launch().get();

            assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
            umeng.verify(() -> UMConfigure.setLogEnabled(true));
            umeng.verify(() -> UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "topon_toutiao",
                    UMConfigure.DEVICE_TYPE_PHONE, ""));
            topOn.verify(() -> ATSDK.setNetworkLogDebug(true));
            // The ad SDK gets the application context, not the activity.
            topOn.verify(() -> ATSDK.init(activity.getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY"));
            topOn.verify(ATSDK::getSDKVersionName);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The player is the first child of the content view and holds focus once launched.
            assertSame(activity.mUnityPlayer, content.getChildAt(0));
            assertTrue(activity.mUnityPlayer.hasFocus());
        }
    }

    @Test
    public void splashIsSkippedOnTheFirstLaunchOnlyAndStartedOnLaterOnes() throws Exception {
        UnityPlayerActivity first = (UnityPlayerActivity) Start.launch().get();
        // A first launch starts no other activity and writes firstLogin = 1 into this activity's
        // own preferences, which the later launch in the same test reads.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(1, first.getPreferences(Context.MODE_PRIVATE).getInt("firstLogin", 0));

        UnityPlayerActivity later = (UnityPlayerActivity) Start.launch().get();
        Intent splash = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void gameEventIsSentToUmengWithTheChannelLabel() throws Exception {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            UnityPlayerActivity activity = (UnityPlayerActivity) Start.launch().get();
            activity.UMEvent("level_clear");
            // The channel label goes along as the event's value.
            agent.verify(() -> MobclickAgent.onEvent(activity, "level_clear", "topon_toutiao"));
        }
    }

    /** Builds the activity with a watched player in place of the one that onCreate made. */
    private static ActivityController<UnityPlayerActivity> createWithWatchedPlayer() {
        // create() runs only onCreate, so the mock set next receives every lifecycle call from
        // start onward; the player onCreate made stays in the view tree.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).create();
        controller.get().mUnityPlayer = mock(UnityPlayer.class);
        return controller;
    }

    @Test
    public void lifecycleReachesThePlayer() {
        ActivityController<UnityPlayerActivity> controller = createWithWatchedPlayer();
        UnityPlayer player = controller.get().mUnityPlayer;
        controller.start().resume().visible().windowFocusChanged(true);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.get().onLowMemory();
        controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        controller.pause().stop().destroy();

        verify(player).start();
        verify(player).resume();
        verify(player).windowFocusChanged(true);
        verify(player).configurationChanged(argThat(c -> c.orientation == Configuration.ORIENTATION_LANDSCAPE));
        // Two calls: one from onLowMemory and one from trimming at RUNNING_CRITICAL.
        verify(player, times(2)).lowMemory();
        verify(player).pause();
        verify(player).stop();
        verify(player).destroy();
    }

    @Test
    public void trimLevelsBelowCriticalDoNotReachThePlayer() {
        ActivityController<UnityPlayerActivity> controller = createWithWatchedPlayer();
        // RUNNING_LOW is a lower trim level than RUNNING_CRITICAL, so it must not reach the
        // player.
        controller.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        verify(controller.get().mUnityPlayer, never()).lowMemory();
    }

    @Test
    public void keysTouchAndGenericMotionAreInjectedIntoThePlayer() {
        ActivityController<UnityPlayerActivity> controller = createWithWatchedPlayer();
        UnityPlayerActivity activity = controller.start().resume().visible().get();
        UnityPlayer player = activity.mUnityPlayer;
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE);
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "abc".
        KeyEvent multiple = new KeyEvent(0, "abc", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // The touch goes in through dispatchTouchEvent and the hover through
        // dispatchGenericMotionEvent; both must reach injectEvent.
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0);

        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        activity.dispatchKeyEvent(multiple);
        activity.dispatchTouchEvent(touch);
        activity.dispatchGenericMotionEvent(hover);

        verify(player).injectEvent(down);
        verify(player).injectEvent(up);
        verify(player).injectEvent(multiple);
        verify(player).injectEvent(touch);
        verify(player).injectEvent(hover);
    }

    @Test
    public void newIntentBecomesTheActivityIntent() throws Exception {
        ActivityController<?> controller = Start.launch();
        Intent next = new Intent(Intent.ACTION_VIEW);
        // After newIntent, getIntent must return the new intent itself.
        controller.newIntent(next);
        assertSame(next, controller.get().getIntent());
    }
}
