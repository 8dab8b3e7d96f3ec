/*
 * Covers GameplayActivity's behaviour apart from ads. This includes the WebView and loading screen
 * as set up by onCreate, the online and offline starts, the page's calls through the JSInterface
 * object, the reset and back dialogs, sound on pause and resume, the refresh button, and WebView
 * state kept across recreation. Most tests start the whole app with StartApp's default config.
 * They then call bridge methods and advance the main looper by exact milliseconds, because many
 * reactions are posted with delays. Helpers read the loading text, check all five loading-screen
 * views together, and press a button on the latest AlertDialog.
 */
package com.elvirel.connectthedots.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvirel.connectthedots.R;
import com.elvirel.connectthedots.StartApp;
import com.elvirel.connectthedots.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {
    /**
     * These five views are shown and hidden as a group; assertLoadingScreen requires each of them
     * to have the same visibility.
     */
    private static final int[] LOADING_SCREEN = {R.id.gameplaybackground, R.id.gameplayicon,
            R.id.gameplayname, R.id.gameplayonegametxt, R.id.gameplayloading};

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static ActivityController<GameplayActivity> start() {
        return StartApp.startApp(StartApp.config());
    }

    private static WebView webView(GameplayActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static String loadingText(GameplayActivity activity) {
        return ((TextView) activity.findViewById(R.id.gameplayloading)).getText().toString();
    }

    private static void assertLoadingScreen(GameplayActivity activity, int visibility) {
        for (int id : LOADING_SCREEN) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    private static AlertDialog clickDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the tasks that the click posted, such as a reset's restart, before the caller makes
        // its assertions.
        TestSupport.idle(0);
        return dialog;
    }

    @Test
    public void onlineStartShowsLoadingScreenAndLoadsGameInHiddenWebView() {
        // This test stops after create() rather than using startApp, so it sees the state onCreate
        // leaves.
        StartApp.writeConfig(StartApp.config());
        GameplayActivity activity = StartApp.launchGame(StartApp.launchMain().get()).get();
        WebView webView = webView(activity);
        assertEquals(StartApp.GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(TestSupport.bridge(activity) != null);
        assertEquals(R.drawable.background, shadowOf(webView.getBackground()).getCreatedFromResId());
        // The game page stays hidden behind the loading screen and spinner until the page reports
        // progress.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertLoadingScreen(activity, View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_button).getVisibility());
    }

    @Test
    public void offlineStartAsksForConnection() {
        StartApp.writeConfig(StartApp.config());
        MainActivity main = StartApp.launchMain().get();
        // Going offline after MainActivity has launched lets it start the game, so this test
        // reaches GameplayActivity's own offline branch.
        TestSupport.setOnline(false);
        GameplayActivity activity = StartApp.launchGame(main).get();
        assertEquals("check your internet connection", loadingText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());
        // A null URL means the WebView was given nothing to load.
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_button).getVisibility());
    }

    @Test
    public void pageProgressHidesLoadingScreenAndShowsGame() throws Throwable {
        GameplayActivity activity = start().get();
        // The loading screen is hidden 100 ms after this call: it is still visible at 99 ms and
        // gone at 100 ms.
        TestSupport.bridge(activity).uiinvisiblefun("");
        TestSupport.idle(99);
        assertLoadingScreen(activity, View.VISIBLE);
        TestSupport.idle(1);
        assertLoadingScreen(activity, View.INVISIBLE);

        // 42.6 is rounded to 43 for the text, and below the final value the WebView stays
        // invisible.
        TestSupport.bridge(activity).startProcess("42.6");
        assertEquals("Loading 43 %", loadingText(activity));
        assertEquals(View.INVISIBLE, webView(activity).getVisibility());
        // "99" reveals the WebView and hides the spinner within one millisecond.
        TestSupport.bridge(activity).startProcess("99");
        TestSupport.idle(1);
        assertEquals(View.VISIBLE, webView(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());

        GameplayActivity other = start().get();
        // GameloadedCompleted hides the loading screen but, unlike startProcess("99"), leaves the
        // WebView invisible.
        TestSupport.bridge(other).GameloadedCompleted("");
        TestSupport.idle(1);
        assertLoadingScreen(other, View.INVISIBLE);
        assertEquals(View.INVISIBLE, webView(other).getVisibility());

        GameplayActivity onBridge = start().get();
        // Called from a separate thread, as a page does. After idle(0), 99.5 must show as "Loading
        // 100 %", the loading screen must be hidden and the WebView must be visible.
        TestSupport.onBridgeThread(() -> TestSupport.bridge(onBridge).startProcess("99.5"));
        TestSupport.idle(0);
        assertEquals("Loading 100 %", loadingText(onBridge));
        assertLoadingScreen(onBridge, View.INVISIBLE);
        assertEquals(View.VISIBLE, webView(onBridge).getVisibility());
    }

    @Test
    public void putSpaceForBannerAdsKeeps93PercentOfHeight() {
        GameplayActivity activity = start().get();
        WebView webView = webView(activity);
        ViewGroup.LayoutParams before = webView.getLayoutParams();
        // "No" must leave the very same LayoutParams object in place.
        TestSupport.bridge(activity).PutSpaceForBannerAds("No");
        TestSupport.idle(1);
        assertSame(before, webView.getLayoutParams());

        int height = webView.getMeasuredHeight();
        // The height is non-zero because startApp made the activity visible, so a layout pass has
        // run.
        assertTrue(height > 0);
        TestSupport.bridge(activity).PutSpaceForBannerAds("Yes");
        TestSupport.idle(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Dividing first truncates: a height of 1234 gives 12 * 93 = 1116, not 1147, and the test
        // expects exactly that.
        assertEquals(height / 100 * 93, params.height);
        assertEquals(webView.getMeasuredWidth(), params.width);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_TOP));
    }

    @Test
    public void noadsShowsToast() {
        GameplayActivity activity = start().get();
        // The toast shows whatever text the page passes in.
        TestSupport.bridge(activity).Noads("Ads removed");
        assertEquals("Ads removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateusOpensUrlInBrowser() {
        GameplayActivity activity = start().get();
        // The page's URL is expected to be opened with an ACTION_VIEW Intent in the browsable
        // category.
        TestSupport.bridge(activity).Rateus("https://store.example/connect-the-dots");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://store.example/connect-the-dots"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void resetAsksThenResetsScoresAndRestartsOnlyOnline() {
        GameplayActivity activity = start().get();
        TestSupport.bridge(activity).Reset("");
        assertEquals("Reset Game..!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The negative button only closes the dialog; the activity keeps running.
        assertFalse(clickDialog(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());

        // Offline, confirming a reset only shows a toast; no restart happens.
        TestSupport.setOnline(false);
        TestSupport.bridge(activity).Reset("");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Online, confirming a reset runs the page's score reset and reload, finishes the
        // activity, and starts its own Intent again.
        TestSupport.setOnline(true);
        TestSupport.bridge(activity).Reset("");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(webView(activity)).getLastLoadedUrl().contains("scoreController.resetScores(); var head = location.reload();"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExit() {
        GameplayActivity activity = start().get();
        // Back does not exit at once; only the positive button of the dialog finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("Confirm Exit This Game..!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseMutesAndResumeRestoresSound() {
        ActivityController<GameplayActivity> controller = start();
        WebView webView = webView(controller.get());
        // Pausing sets the page's createjs volume to 0 and passes onPause to IronSource; resuming
        // sets the volume to 1 and passes onResume.
        controller.pause();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(0); })()", shadowOf(webView).getLastLoadedUrl());
        assertEquals("onPause", TestSupport.lastLog("IronSource"));
        controller.resume();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(1); })()", shadowOf(webView).getLastLoadedUrl());
        assertEquals("onResume", TestSupport.lastLog("IronSource"));
    }

    @Test
    public void lostConnectionShowsRefreshButtonThatReloadsWhenOnline() {
        GameplayActivity activity = start().get();
        View refresh = activity.findViewById(R.id.refresh_button);
        TestSupport.bridge(activity).Checkconnection("");
        // While online, the refresh button must still be hidden 100 ms after the check.
        TestSupport.idle(100);
        assertEquals(View.GONE, refresh.getVisibility());

        TestSupport.setOnline(false);
        TestSupport.bridge(activity).Checkconnection("");
        TestSupport.idle(100);
        assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("check your internet connection", loadingText(activity));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        // A click while still offline keeps the button shown and loads nothing.
        assertEquals(View.VISIBLE, refresh.getVisibility());

        TestSupport.setOnline(true);
        // Once online, a click hides the button and loads the game URL again.
        refresh.performClick();
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(StartApp.GAME_URL, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void rotationKeepsWebViewState() {
        ActivityController<GameplayActivity> controller = start();
        // A pushed history entry has to survive recreate(), which saves and restores the instance
        // state into a new activity.
        shadowOf(webView(controller.get())).pushEntryToHistory("https://game.example/level-2");
        controller.recreate();
        assertEquals("https://game.example/level-2", webView(controller.get()).copyBackForwardList().getCurrentItem().getUrl());
    }
}
