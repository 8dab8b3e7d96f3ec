/* Stand-in for the Unity Ads ad service, not rebuilt here (see README). */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
