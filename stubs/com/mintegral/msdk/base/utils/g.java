// Stand-in for the Mintegral SDK's logger, on android.util.Log.
package com.mintegral.msdk.base.utils;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void b(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
