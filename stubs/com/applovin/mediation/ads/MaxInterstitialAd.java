/* Stand-in for the AppLovin MAX ad service, not rebuilt here (see README). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, while the real SDK loads over the network and can call onAdLoadFailed.
     */
    public void loadAd() {
        Log.i("AppLovinMAX", "load " + adUnitId);
        ready = true;
        post(() -> listener.onAdLoaded(ad()));
    }

    public boolean isReady() {
        return ready;
    }

    /** Displayed, then hidden; not ready again until the next load. */
    public void showAd() {
        Log.i("AppLovinMAX", "show " + adUnitId);
        ready = false;
        post(() -> {
            listener.onAdDisplayed(ad());
            listener.onAdHidden(ad());
        });
    }

    private static MaxAd ad() {
        return new MaxAd() {
        };
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
