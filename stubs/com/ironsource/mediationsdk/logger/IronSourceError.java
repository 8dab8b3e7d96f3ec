/* Stand-in for the ironSource LevelPlay ad service, not rebuilt here (see README). */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
