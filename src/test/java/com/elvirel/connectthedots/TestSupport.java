package com.elvirel.connectthedots;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.elvirel.connectthedots.activities.GameplayActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;

/**
 * Robolectric keeps static fields between tests of one run: reset() clears the stand-ins' state
 * (the database and its listeners, the loaded ads) so that each test starts as a new process would.
 */
public final class TestSupport {
    /**
     * Call before each test; renaming one of these fields in the library classes makes this throw
     * NoSuchFieldException.
     */
    public static void reset() throws ReflectiveOperationException {
        // With the instance nulled, the next getInstance builds a new database without the earlier
        // data or listeners.
        field(FirebaseDatabase.class, "instance").set(null, null);
        field(UnityAds.class, "initialized").set(null, false);
        ((Set<?>) field(UnityAds.class, "loaded").get(null)).clear();
        field(IronSource.class, "interstitialReady").set(null, false);
    }

    /** Turns the device's network on or off through Robolectric's ConnectivityManager. */
    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkStatus reports as offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper's tasks that are due within millis. */
    public static void idle(long millis) {
        // Advances the clock by millis and runs what falls due; idle(0) runs only tasks that are
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The object that GameplayActivity registered on its WebView as the page's "JSInterface". */
    public static GameplayActivity.JavaScriptInterface bridge(GameplayActivity activity) {
        return (GameplayActivity.JavaScriptInterface) shadowOf((WebView) activity.findViewById(R.id.webView))
                .getJavascriptInterface("JSInterface");
    }

    /**
     * Makes a page's call as the WebView does: on its own "JavaBridge" thread, which has a Looper
     * but is not the UI thread. What the call throws is thrown here.
     */
    public static void onBridgeThread(Runnable call) throws Throwable {
        // An array, so that the lambda can hand the throwable back to the calling thread.
        Throwable[] thrown = {null};
        Thread thread = new Thread(() -> {
            // Without a Looper, any code that builds a Handler on this thread would throw.
            Looper.prepare();
            try {
                call.run();
            } catch (Throwable throwable) {
                thrown[0] = throwable;
            }
        }, "JavaBridge");
        thread.start();
        // The call finishes, and its throwable is visible, before this method returns.
        thread.join();
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    /** The message of the last Log line written under tag, or null when there is none. */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Only the last line counts, so earlier lines under the same tag are ignored unless
        // ShadowLog.clear ran.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
