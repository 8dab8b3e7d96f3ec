/* Stand-in for the Unity Ads ad service, not rebuilt here (see README). */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
