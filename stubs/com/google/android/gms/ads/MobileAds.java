/* Stand-in for the Google AdMob ad service, not rebuilt here (see README). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Always completes, with no network work, unlike AdMob.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialize");
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
