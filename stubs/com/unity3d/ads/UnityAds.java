/* Stand-in for the Unity Ads ad service, not rebuilt here (see README). */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static boolean initialized;
    /** Placements loaded and not yet shown. */
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Always succeeds and ignores testMode, where the real SDK can call onInitializationFailed.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
        initialized = true;
        post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Always loads and never calls onUnityAdsFailedToLoad, unlike a real no-fill.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i("UnityAds", "load " + placementId);
        loaded.add(placementId);
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    /** Completes a loaded placement, which then needs loading again; fails any other. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (loaded.remove(placementId)) {
            Log.i("UnityAds", "show " + placementId);
            post(() -> {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            });
        } else {
            Log.i("UnityAds", "show failed, not loaded: " + placementId);
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not loaded"));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
