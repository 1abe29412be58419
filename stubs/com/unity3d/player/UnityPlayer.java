// Stand-in for the Unity engine's player view (the engine is not rebuilt): a focusable view that shows a
// plain colour where the game would draw, and hands injected input to its own view dispatch.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * In this stub the lifecycle calls only log and injected input goes to the view's own dispatch,
 * unlike Unity's player, which drives its game engine with these calls and hands input to it.
 */
public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x30, 0x20, 0x60));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        if (event instanceof KeyEvent) {
            return dispatchKeyEvent((KeyEvent) event);
        }
        MotionEvent motion = (MotionEvent) event;
        boolean touch = motion.isFromSource(InputDevice.SOURCE_CLASS_POINTER)
                && motion.getActionMasked() <= MotionEvent.ACTION_POINTER_UP;
        return touch ? dispatchTouchEvent(motion) : dispatchGenericMotionEvent(motion);
    }
}
