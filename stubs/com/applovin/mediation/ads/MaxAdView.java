/* Stand-in for the AppLovin MAX ad service, not rebuilt here (see README). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner: a View that a layout holds. */
public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AppLovinMAX", "load banner " + adUnitId);
        // Always reports a load here, while the SDK can call onAdLoadFailed instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new MaxAd() {
        }));
    }
}
