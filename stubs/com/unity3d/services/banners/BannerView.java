/* Stand-in for the Unity Ads ad service, not rebuilt here (see README). */
package com.unity3d.services.banners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** A banner: a View that a layout holds. */
public class BannerView extends View {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void load() {
        // Logs only; real BannerView loads.
        Log.i("UnityAds", "load banner " + placementId);
    }
}
