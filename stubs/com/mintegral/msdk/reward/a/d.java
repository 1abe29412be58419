// Stand-in for the Mintegral SDK's reward-ad loader (an ad service, not rebuilt): no ads are served here, so
// a load tells the listener set at that time, on the main thread, that it failed.
package com.mintegral.msdk.reward.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class d {
    private final String unitId;
    private boolean reserved;
    private b listener;

    public d(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void a(boolean reserved) {
        this.reserved = reserved;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a(int type, int timeoutMs, boolean flag) {
        Log.i("RewardLoader", "no ad served for " + (reserved ? "reserved" : "normal") + " unit " + unitId);
        final b current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.b(unitId));
        }
    }
}
