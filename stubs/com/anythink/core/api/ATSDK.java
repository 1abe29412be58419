// Stand-in for the TopOn ad SDK's entry point (an ad service, not rebuilt): it serves no ads, and only logs
// its start.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    private static boolean networkLogDebug;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
        if (networkLogDebug) {
            Log.i("ATSDK", "init " + appId + " for " + context.getPackageName());
        }
    }

    public static String getSDKVersionName() {
        return "stand-in-1.0";
    }
}
