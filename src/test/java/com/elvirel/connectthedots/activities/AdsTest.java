/*
 * Checks how GameplayActivity uses the ad networks, judged by the log lines each network class
 * writes under its own tag and by the views added to layouts. Each case builds a config with only
 * the chosen show-flags on, starts the app through StartApp.startApp, and advances the main looper
 * by exact amounts to reach timed loads. setUp resets static state first, and several starts
 * within one test share it. The tests cover which flag initializes which network, where and when a
 * banner appears, how interstitials rotate, and the results of a rewarded-video call.
 */
package com.elvirel.connectthedots.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.elvirel.connectthedots.R;
import com.elvirel.connectthedots.StartApp;
import com.elvirel.connectthedots.TestSupport;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** The config with only the named flags "true" and banners drawn from bannerstr. */
    private static Map<String, Object> config(String bannerstr, String... flagsOn) {
        Map<String, Object> config = StartApp.config();
        // Every key of the form letter-b/i-show becomes "false" and all other keys keep their
        // values. For example, config("g", "ubshow", "gishow") leaves only ubshow and gishow
        // "true", with bannerstr "g".
        config.replaceAll((key, value) -> key.matches("[ugvia][bi]show") ? "false" : value);
        for (String flag : flagsOn) {
            config.put(flag, "true");
        }
        config.put("bannerstr", bannerstr);
        return config;
    }

    private static GameplayActivity start(Map<String, Object> config) {
        return StartApp.startApp(config).get();
    }

    @Test
    public void flagsStartTheirNetworks() {
        // ubshow alone is expected to initialize Unity Ads and gishow to initialize AdMob; with no
        // "a" flag on, nothing is logged under the MAX tag.
        start(config("g", "ubshow", "gishow"));
        assertTrue(TestSupport.lastLog("UnityAds").startsWith("initialize"));
        assertEquals("initialize", TestSupport.lastLog("AdMob"));
        assertNull(TestSupport.lastLog("AppLovinMAX"));

        // Clearing the log means the lastLog checks below see only the second start's lines; with
        // ubshow and uishow both off, nothing is written under UnityAds.
        ShadowLog.clear();
        start(config("g", "gbshow", "aishow"));
        assertNull(TestSupport.lastLog("UnityAds"));
        assertEquals("initialize", TestSupport.lastLog("AdMob"));
        assertEquals("initialize", TestSupport.lastLog("AppLovinMAX"));
    }

    @Test
    public void drawnNetworkLoadsBannerIntoItsPlaceFiveSecondsAfterUnityIsReady() {
        // Each row gives the bannerstr letter, its flag, the layout expected to hold the banner,
        // the banner's view class and its log tag. The MAX banner goes into android.R.id.content,
        // the activity's root frame.
        Object[][] cases = {
                {"g", "gbshow", R.id.googlebannerAdLayout, AdView.class, "AdMob"},
                {"u", "ubshow", R.id.unitybannerAdLayout, BannerView.class, "UnityAds"},
                {"i", "ibshow", R.id.ironbannerAdLayout, IronSourceBannerLayout.class, "IronSource"},
                {"a", "abshow", android.R.id.content, MaxAdView.class, "AppLovinMAX"}};
        View view = null;
        for (Object[] banner : cases) {
            // uishow is on in every case so that Unity Ads is initialized, because the banner
            // delay is counted from Unity being ready.
            GameplayActivity activity = start(config((String) banner[0], "uishow", (String) banner[1]));
            ViewGroup place = activity.findViewById((Integer) banner[2]);
            int before = place.getChildCount();
            // After 4.9 s the child count must be unchanged; after another 5.1 s, ten seconds in
            // all, the banner must be present.
            TestSupport.idle(4900);
            assertEquals(before, place.getChildCount());
            TestSupport.idle(5100);
            // The banner is read as the last child because the layout may already hold views, as
            // the before count allows.
            view = place.getChildAt(place.getChildCount() - 1);
            assertEquals(banner[3], view.getClass());
            assertTrue(TestSupport.lastLog((String) banner[4]).startsWith("load banner"));
        }
        // The view checked here is from the last row, the MAX banner in the content frame. Its
        // height must equal R.dimen.banner_height and its gravity must be BOTTOM, which matches
        // gamebanneradposition "bottom".
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(view.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);

        // Two configs that must add no banner: one has the drawn network's flag off, and the other
        // has gamebanneradshow set to "No".
        Map<String, Object> noShow = config("g", "uishow", "gbshow");
        noShow.put("gamebanneradshow", "No");
        for (Map<String, Object> config : List.of(config("g", "uishow"), noShow)) {
            GameplayActivity activity = start(config);
            TestSupport.idle(10000);
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.googlebannerAdLayout)).getChildCount());
        }

        // Unity Ads off: the drawn banner loads all the same, and one that fails is loaded again.
        GameplayActivity noUnity = start(config("a", "abshow"));
        TestSupport.idle(10000);
        assertEquals("load banner YOUR_MAX_BANNER_AD_UNIT_ID", TestSupport.lastLog("AppLovinMAX"));
        // The log is cleared so the check after 2 s can only pass on a new load line.
        ShadowLog.clear();
        // The activity is itself the MAX listener, so the test reports the failure directly with
        // an empty MaxError.
        noUnity.onAdLoadFailed("YOUR_MAX_BANNER_AD_UNIT_ID", new MaxError() {
        });
        TestSupport.idle(2000);
        assertEquals("load banner YOUR_MAX_BANNER_AD_UNIT_ID", TestSupport.lastLog("AppLovinMAX"));
    }

    @Test
    public void interstitialsRotateThroughNetworksInFourCounts() {
        // Four networks are on; the expected order is Unity Ads, AdMob, MAX, IronSource, and then
        // Unity Ads again.
        GameplayActivity activity = start(config("g", "uishow", "gishow", "aishow", "iishow"));
        assertEquals("initialize", TestSupport.lastLog("AppLovinMAX"));
        // Five seconds pass first because, as the early case below shows, a call made before MAX's
        // first load shows nothing.
        TestSupport.idle(5000);
        String[] order = {"UnityAds", "AdMob", "AppLovinMAX", "IronSource", "UnityAds"};
        for (String network : order) {
            ShadowLog.clear();
            TestSupport.bridge(activity).AdsCall("");
            TestSupport.idle(1000);
            String shown = null;
            // Each call must write exactly one "show " line; assertNull fails if a second network
            // also shows.
            for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
                if (log.msg.startsWith("show ")) {
                    assertNull(shown);
                    shown = log.tag;
                }
            }
            assertEquals(network, shown);
            // After showing, each network is expected to start its next load, so its last line
            // begins with "load ".
            assertTrue(TestSupport.lastLog(network).startsWith("load "));
        }

        // A call before MAX's first load shows nothing.
        GameplayActivity early = start(config("g", "aishow"));
        TestSupport.bridge(early).AdsCall("");
        TestSupport.idle(1000);
        // MAX's last line is still "initialize", meaning it logged neither a show nor a load.
        assertEquals("initialize", TestSupport.lastLog("AppLovinMAX"));
    }

    @Test
    public void rewardedVideoCallsPageWhenCompletedAndToastsOtherwise() {
        GameplayActivity activity = start(config("g", "uishow"));
        TestSupport.bridge(activity).RewardedAdsCall("");
        // idle(0) runs the tasks the call posted. Unity Ads has not loaded yet, so the expected
        // result is the "No Rewarded Video Now" toast.
        TestSupport.idle(0);
        assertEquals("No Rewarded Video Now", ShadowToast.getTextOfLatestToast());
        // After five seconds the video counts as ready, and a finished view must make the WebView
        // run the page's RewardedFinishcall.
        TestSupport.idle(5000);
        TestSupport.bridge(activity).RewardedAdsCall("");
        TestSupport.idle(0);
        assertEquals("javascript:(function() { var head = RewardedFinishcall(); })()",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // With uishow off, the expected toast text differs, including its trailing space, and no
        // idle is needed before reading it.
        GameplayActivity noUnity = start(config("g", "ubshow"));
        TestSupport.bridge(noUnity).RewardedAdsCall("");
        assertEquals("Reward video not available ", ShadowToast.getTextOfLatestToast());
    }
}
