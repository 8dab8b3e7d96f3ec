/* Stand-in for the Google AdMob ad service, not rebuilt here (see README). */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
