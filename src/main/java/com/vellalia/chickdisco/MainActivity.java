/*
 * Shows a full-screen splash ad and closes itself when the ad ends or none can be shown. onCreate
 * builds the ad with this activity as its listener, so the SDK calls back into the methods below.
 * Both onNoAdError and onAdDismiss finish the activity, onAdTick drives the countdown label, and
 * onDestroy releases the ad.
 */
package com.vellalia.chickdisco;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

public class MainActivity extends Activity implements ATSplashAdListener {
    ATSplashAd splashAd;
    TextView skipView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout containerView = findViewById(R.id.splash_ad_container);
        skipView = findViewById(R.id.splash_ad_skip);
        // Passing this as the listener sends every ad event to the callbacks below; the skip view
        // is handed over along with the container the ad is drawn into.
        splashAd = new ATSplashAd(this, containerView,skipView,
                "YOUR_SPLASH_PLACEMENT_ID", this,  null);
    }

    @Override
    public void onAdLoaded() {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:"+ adError.printStackTrace());
        // With no ad to show, the splash screen closes at once rather than staying empty.
        finish();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdShow---------");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdClick---------");
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdDismiss---------");
        finish();
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        // The label is made visible on every tick, so it stays hidden until the first countdown
        // tick arrives.
        skipView.setVisibility(View.VISIBLE);
        Log.i("SplashAdShowActivity", "onAdTick---------："+millisUntilFinished);
        // The time left is shown as whole seconds, so 4500 shows "4". At zero or below, the label
        // switches to the fixed skip text.
        if (millisUntilFinished>0){
            skipView.setText(String.valueOf(millisUntilFinished/1000));
        }else {
            skipView.setText("跳过");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is released only if it was created in onCreate.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }
}
