/* Stand-in for the ironSource LevelPlay ad service, not rebuilt here (see README). */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
