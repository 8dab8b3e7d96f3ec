/* Stand-in for the ironSource LevelPlay ad service, not rebuilt here (see README). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.Arrays;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    /**
     * Only logs, while the real init starts the SDK for the listed ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "initialize " + Arrays.toString(adUnits));
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Always reports ready and never calls onAdLoadFailed, unlike the real network load.
     */
    public static void loadInterstitial() {
        Log.i("IronSource", "load interstitial");
        interstitialReady = true;
        post(() -> interstitialListener.onAdReady(new AdInfo()));
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Opened, shown, then closed; not ready again until the next load. */
    public static void showInterstitial(String placementName) {
        Log.i("IronSource", "show " + placementName);
        interstitialReady = false;
        final LevelPlayInterstitialListener listener = interstitialListener;
        post(() -> {
            listener.onAdOpened(new AdInfo());
            listener.onAdShowSucceeded(new AdInfo());
            listener.onAdClosed(new AdInfo());
        });
    }

    /**
     * Ignores the size argument.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        Log.i("IronSource", "load banner");
        post(() -> banner.listener.onAdLoaded(new AdInfo()));
    }

    public static void onResume(Activity activity) {
        Log.i("IronSource", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i("IronSource", "onPause");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
