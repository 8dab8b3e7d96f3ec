/* Stand-in for the AppLovin MAX ad service, not rebuilt here (see README). */
package com.applovin.mediation;

/**
 * Empty here; the MAX SDK's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd {
}
