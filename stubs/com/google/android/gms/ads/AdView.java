/* Stand-in for the Google AdMob ad service, not rebuilt here (see README). */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A banner: a View that a layout holds. */
public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        // Only logs, unlike the real load.
        Log.i("AdMob", "load banner " + adUnitId);
    }
}
