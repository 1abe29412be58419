// Stand-in for the TopOn ad SDK's splash ad (an ad service, not rebuilt): no ads are served here, so once
// built it tells its listener, on the main thread, that the placement has no ad.
package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private ATSplashAdListener listener;

    public ATSplashAd(Activity activity, ViewGroup container, View skipView, String placementId,
            ATSplashAdListener listener, Object extra) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != null) {
                this.listener.onNoAdError(new AdError("4001", "no ad served for placement " + placementId));
            }
        });
    }

    public void onDestory() {
        listener = null;
    }
}
