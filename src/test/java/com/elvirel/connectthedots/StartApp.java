/*
 * Runs the app's startup path for tests and for a manual run. config() builds a map of remote
 * settings and writeConfig stores it at one database path. launchMain builds MainActivity from a
 * launcher Intent, and launchGame advances the main looper one second and builds GameplayActivity
 * from the Intent that MainActivity started. startApp chains these steps and drives the game
 * activity to visible. The config must be written before launchMain, and launchGame only works
 * after launchMain.
 */
package com.elvirel.connectthedots;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvirel.connectthedots.activities.GameplayActivity;
import com.elvirel.connectthedots.activities.MainActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the app with Robolectric as its host: writes the remote config into the Firebase
 * stand-in, launches MainActivity as the launcher would, then the Intent it started, and prints
 * what each screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Tests compare the WebView's last loaded URL and GlobalClass.getGameurl() against this, so it
     * must stay equal to the "gameurl" value put into config().
     */
    public static final String GAME_URL = "https://game.example/connect-the-dots/index.html";

    /** Every key MainActivity reads, all ad networks on. */
    public static Map<String, Object> config() {
        // A new map on each call, in insertion order, so a caller can change its copy without
        // affecting the next test's config.
        Map<String, Object> config = new LinkedHashMap<>();
        // AdsTest turns all ten of these keys off with the pattern [ugvia][bi]show and then
        // switches chosen ones back on.
        for (String flag : new String[]{"ubshow", "uishow", "gbshow", "gishow", "vbshow", "vishow",
                "ibshow", "iishow", "abshow", "aishow"}) {
            // The values are the strings "true", not Booleans; MainActivityTest expects
            // getIishow() to return "true".
            config.put(flag, "true");
        }
        config.put("gameurl", GAME_URL);
        config.put("gamebanneradshow", "Yes");
        config.put("gamebanneradposition", "bottom");
        // A comma-separated list of letters. MainActivityTest expects the drawn banner to be one
        // of g, u, a or i, and to be "u" when "u" is the only entry.
        config.put("bannerstr", "g,u,a,i");
        // Stored as a Long; MainActivityTest expects GlobalClass.getVn() to equal 7.
        config.put("vn", 7L);
        config.put("firstlayout", "game");
        return config;
    }

    /**
     * MainActivityTest also calls this after MainActivity is running, then idles the looper so
     * that MainActivity receives the new value.
     */
    public static void writeConfig(Map<String, Object> config) {
        FirebaseDatabase.getInstance().getReference()
                .child("GlobalGameObjectConnectTheDotsV3/config").setValue(config);
    }

    public static ActivityController<MainActivity> launchMain() {
        // The same action and category as a home-screen launch, so MainActivity receives the kind
        // of Intent it gets on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start, postCreate, resume and visible, so the splash screen's
        // delayed start of the game is already queued when this returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Lets the splash screen's 1 s delay pass and creates the activity of the Intent it started. */
    public static ActivityController<GameplayActivity> launchGame(MainActivity main) {
        // Before this idle, MainActivityTest finds no started Intent; after one second the game's
        // Intent is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Only create() runs here, so callers can inspect the WebView and loading screen as
        // onCreate left them; startApp adds the later lifecycle steps.
        return Robolectric.buildActivity(GameplayActivity.class, intent).create();
    }

    public static ActivityController<GameplayActivity> startApp(Map<String, Object> config) {
        writeConfig(config);
        return launchGame(launchMain().get()).start().postCreate(null).resume().visible();
    }

    @Test
    public void start() {
        writeConfig(config());
        MainActivity main = launchMain().get();
        System.out.println("Splash screen: spinner " + (main.findViewById(R.id.MainprogressBar).isShown() ? "shown" : "hidden"));
        ActivityController<GameplayActivity> controller = launchGame(main);
        GameplayActivity game = controller.get();
        System.out.println("Started: " + game.getClass().getSimpleName());
        // At this point only onCreate has run, yet the WebView already holds the game URL.
        System.out.println("WebView loads: " + shadowOf((WebView) game.findViewById(R.id.webView)).getLastLoadedUrl());
        controller.start().postCreate(null).resume().visible();
        for (int id : new int[]{R.id.gameplayname, R.id.gameplayonegametxt, R.id.gameplayloading}) {
            System.out.println("Game screen shows: " + ((TextView) game.findViewById(id)).getText());
        }
        // Eleven seconds is longer than the ten seconds after which AdsTest sees banners added, so
        // the networks' load lines are in the log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // matches() tests the whole tag, so only these five exact tags are printed.
            if (item.tag.matches("OneSignal|AdMob|UnityAds|AppLovinMAX|IronSource")) {
                System.out.println("Stand-in " + item.tag + ": " + item.msg);
            }
        }
    }
}
