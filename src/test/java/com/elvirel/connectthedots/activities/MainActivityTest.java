/*
 * Checks MainActivity, the splash screen. When online, it copies the remote config into the
 * GlobalClass application object and opens GameplayActivity one second later, and it does this
 * again after every later config write. When offline, it shows a non-cancelable "Try Again" dialog
 * until the network is back. assertOpensGame requires that no Intent is started before a
 * one-second idle and that the Intent started after it targets GameplayActivity.
 */
package com.elvirel.connectthedots.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elvirel.connectthedots.R;
import com.elvirel.connectthedots.TestSupport;
import com.elvirel.connectthedots.StartApp;
import com.elvirel.connectthedots.util.GlobalClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static void assertOpensGame(MainActivity main) {
        assertNull(shadowOf(main).getNextStartedActivity());
        TestSupport.idle(1000);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameplayActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void onlineStartCopiesConfigAndOpensGameAgainOnEachWrite() {
        StartApp.writeConfig(StartApp.config());
        MainActivity main = StartApp.launchMain().get();
        // The config values are read back from the application object, which MainActivity's
        // application context is expected to be.
        GlobalClass app = (GlobalClass) main.getApplicationContext();
        assertEquals(StartApp.GAME_URL, app.getGameurl());
        assertEquals("true", app.getIishow());
        assertEquals("Yes", app.getGamebanneradshow());
        assertEquals(7, app.getVn());
        // The banner is drawn from the four letters in bannerstr, so only membership can be
        // asserted.
        assertTrue(Arrays.asList("g", "u", "a", "i").contains(app.getRandombanner()));
        assertEquals("app id YOUR_ONESIGNAL_APP_ID", ShadowLog.getLogsForTag("OneSignal").get(0).msg);
        assertOpensGame(main);

        Map<String, Object> config = StartApp.config();
        config.put("gameurl", "https://game.example/v2");
        config.put("bannerstr", "u");
        // A second write while the activity is alive; idle(0) delivers the change. A single-entry
        // bannerstr must then yield "u".
        StartApp.writeConfig(config);
        TestSupport.idle(0);
        assertEquals("https://game.example/v2", app.getGameurl());
        assertEquals("u", app.getRandombanner());
        // Each write opens the game once more, after another one-second delay.
        assertOpensGame(main);
    }

    @Test
    public void offlineStartRetriesUntilOnline() {
        TestSupport.setOnline(false);
        StartApp.writeConfig(StartApp.config());
        MainActivity main = StartApp.launchMain().get();
        View spinner = main.findViewById(R.id.MainprogressBar);
        // Offline at launch, the spinner is gone and a dialog takes its place.
        assertEquals(View.GONE, spinner.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Internet not available, "));
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Try Again", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Retrying while still offline shows a new dialog object, and gameurl stays null because
        // no config was copied.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertNull(((GlobalClass) main.getApplicationContext()).getGameurl());

        TestSupport.setOnline(true);
        // Once online, a retry shows the spinner, copies the config and opens the game after one
        // second.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(StartApp.GAME_URL, ((GlobalClass) main.getApplicationContext()).getGameurl());
        assertOpensGame(main);
    }
}
