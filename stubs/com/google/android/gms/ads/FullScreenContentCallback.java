/* Stand-in for the Google AdMob ad service, not rebuilt here (see README). */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
