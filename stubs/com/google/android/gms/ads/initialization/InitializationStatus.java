/* Stand-in for the Google AdMob ad service, not rebuilt here (see README). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
