/*
 * Stand-in for the OneSignal push SDK, whose service can't be reached here: it only logs how the
 * app sets it up.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "app id " + appId);
    }
}
