/* Stand-in for the ironSource LevelPlay ad service, not rebuilt here (see README). */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
