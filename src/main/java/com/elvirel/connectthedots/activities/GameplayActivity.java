/*
 * Hosts a web game in a WebView and surrounds it with ads from AdMob, Unity Ads, AppLovin MAX and
 * ironSource, each switched on by "true" string flags read from the GlobalClass application
 * object. onCreate starts the ad SDKs, picks one banner network at random from a comma-separated
 * list, then loads the game URL. The page reports progress and events through the
 * JavaScriptInterface bridge, which hides the splash views, reveals the WebView, makes room for a
 * banner, or asks for interstitial and rewarded ads. Ad loading begins five seconds after Unity
 * initialization finishes, fails or is skipped, and interstitials are shown in a rotating network
 * order counted by adscnt.
 */
package com.elvirel.connectthedots.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.elvirel.connectthedots.R;
import com.elvirel.connectthedots.util.DataProccessor;
import com.elvirel.connectthedots.util.GlobalClass;
import com.elvirel.connectthedots.util.NetworkStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class GameplayActivity extends AppCompatActivity implements IUnityAdsInitializationListener, MaxAdViewAdListener {
    /**
     * Current_game_url holds the URL recorded by onPageFinished; Current_gamebanneradshow must
     * equal "Yes" for loadbannerads to add any banner; Game_str is the game URL taken from
     * GlobalClass.
     */
    private String Current_game_url = "",Game_str,Current_gamebanneradshow;
    /**
     * Set true only by shouldOverrideUrlLoading when it lets a navigation through, and cleared by
     * onPageStarted when a different URL starts after one was recorded.
     */
    private Boolean Current_page_finish = false;
    /**
     * Last progress percentage from startProcess, rounded to an int; CheckGAmeLoaded reveals the
     * WebView only once this reaches 99.
     */
    private int loadprocess = 0;

    private ProgressBar webspinner;
    /**
     * Lets the reveal step in startProcess run only once; GameloadedCompleted sets it as well.
     */
    private Boolean Game_loaded=false;
    /**
     * Compared with "Yes" in shouldOverrideUrlLoading; onCreate sets it to "No".
     */
    private String Override_str;
    /**
     * Stays null when loadGame finds no network; onCreate uses that to show the refresh button,
     * and the lifecycle methods check it before touching the page.
     */
    WebView webView;
    private ImageView backgroundimageView,gameplayiconimageView;
    private TextView gameplaynameTextview,gameplayonegameTextview,gameplayloadingTextview;
    private Button button;
    //admob

    private InterstitialAd AdmobInterstitialAd;
    /**
     * Filled by the rewarded load callback in loadinterstitial and set back to null when a load
     * fails.
     */
    private RewardedAd AdmobRewardedAd;

    //admob banner
    private FrameLayout AdmobadContainerView;
    private AdView AdmobBannerAdView;
    //applovin banner
    private MaxAdView maxadView;

    //unity
    private BannerView UnitybottomBanner;
    /**
     * Looked up only when a Unity banner is created in loadbannerads.
     */
    private LinearLayout UnitybottomBannerView;

    /**
     * Ad unit ids passed to the AdMob banner, interstitial and rewarded loads.
     */
    private final String AdmobbannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID",
            AdmobinterstitialId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
            AdmobrewardedId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private final String UnityID = "YOUR_UNITY_GAME_ID";
    private final boolean testMode = false;
    /**
     * Unity Ads placement ids; showListener compares incoming placement ids with the rewarded one
     * to choose between the reward path and the plain interstitial path.
     */
    private final String UnitybannerAdPlacement = "banner",
                        UnityinterstitialAdPlacement = "interstitial",
                        UnityrewardedAdPlacement = "rewarded";

    //applovin
    private MaxInterstitialAd maxinterstitialAd;
    /**
     * MAX ad unit ids; onAdLoadFailed compares the failing id with the banner id to decide which
     * ad to reload.
     */
    private final String MaxbannerAdPlacement = "YOUR_MAX_BANNER_AD_UNIT_ID",
                        MaxinterstitialAdPlacement = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Number of MAX load failures so far, used as the exponent of the retry delay.
     */
    private int MaxretryAttempt;

    /**
     * Incremented by each AdsCall before showInterstitialAds reads it; showInterstitialAds resets
     * it to 0 after slot 4, so the values it sees run from 1 to 4.
     */
    private int adscnt=0;

    //ironsource
    private IronSourceBannerLayout Ironbanner;
    /**
     * Passed to IronSource.init for both the banner and the interstitial unit.
     */
    private final String Ironsourceappkey = "YOUR_IRONSOURCE_APP_KEY";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);


        // Can run before the views are looked up, because all ad loading it triggers is posted
        // with at least a five second delay.
        adsinit();

        webspinner = findViewById(R.id.web_progressBar);
        backgroundimageView = findViewById(R.id.gameplaybackground);
        gameplayiconimageView = findViewById(R.id.gameplayicon);
        gameplayloadingTextview = findViewById(R.id.gameplayloading);
        gameplayonegameTextview = findViewById(R.id.gameplayonegametxt);
        gameplaynameTextview = findViewById(R.id.gameplayname);

        // On API 26 and later the navigation bar is tinted with colorPrimary before the immersive
        // flags below are applied; onResume, onPause and hideUIbuttons repeat the same sequence.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The cast works only if the app declares GlobalClass as its Application class; otherwise
        // it throws ClassCastException.
        GlobalClass globalVariable = (GlobalClass)getApplicationContext();
        String randbanner = globalVariable.getBannerstr();
        // Picks one banner network code per launch: "g,u,a" splits into three parts, nextInt(3)
        // returns 0, 1 or 2, and 1 stores "u"; loadbannerads then compares the stored code with
        // "g", "u", "a" and "i".
        String[] parts = randbanner.split(",");
        int randomIndex = new Random().nextInt(parts.length);
        globalVariable.setRandombanner(parts[randomIndex]);

        Current_gamebanneradshow = globalVariable.getGamebanneradshow();
        Override_str = "No";
        Game_str = globalVariable.getGameurl();

        loadGame();
        button = findViewById(R.id.refresh_button);
        // Worked case: launched offline, loadGame skips the WebView lookup, webView stays null and
        // the refresh button shows; launched online, the button is hidden.
        button.setVisibility(webView == null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadActivity();
            }
        });
    }

    /**
     * Looks up the WebView and starts loading Game_str. It registers the bridge as "JSInterface"
     * so page script can call its annotated methods, and it turns on JavaScript and DOM storage.
     * The WebView stays invisible so the splash views remain in front until the page reports it
     * has loaded. When offline, only the loading text and the spinner change, and webView keeps
     * whatever value it had before.
     */
    private void loadGame() {
        if ( NetworkStatus.isNetworkStatusAvialable (getApplicationContext()) ) {
            webView = findViewById(R.id.webView);
            JavaScriptInterface jsInterface = new JavaScriptInterface(this);
            webView.loadUrl(Game_str);
            // This plain client is replaced by Browser_home a few lines down; the client set last
            // is the one in effect.
            webView.setWebViewClient(new WebViewClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(jsInterface, "JSInterface");
            WebSettings webSettings = webView.getSettings();
            new DataProccessor(this);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webView.setBackgroundResource(R.drawable.background);

            webView.setWebViewClient(new Browser_home());

            // Made visible again only by CheckGAmeLoaded.
            webView.setVisibility(View.INVISIBLE);

        }else {
            // Because webView stays null on this path, onCreate shows the refresh button.
            gameplayloadingTextview.setText("check your internet connection");
            webspinner.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the refresh button and from CheckconnectionCallfun. Online, it runs loadGame
     * again and hides the button. Offline, it shows a toast, updates the loading text and keeps
     * the button visible so the user can retry.
     */
    public void reloadActivity() {
        if ( NetworkStatus.isNetworkStatusAvialable (getApplicationContext()) ) {
            loadGame();
            button.setVisibility(View.GONE);
        }else {
            Toast.makeText(getBaseContext(),"check your internet connection", Toast.LENGTH_LONG).show();
            gameplayloadingTextview.setText("check your internet connection");
            button.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Tracks navigation in the game WebView. onPageStarted shows the spinner and forgets the
     * recorded URL when a different one starts. shouldOverrideUrlLoading allows a navigation only
     * when Override_str is "Yes" and none has been allowed since the last reset, and it marks that
     * navigation. onPageFinished records the URL and hides the splash only for that marked
     * navigation.
     */
    private class Browser_home extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Example: with "a" recorded and "b" starting, the flag and the URL are cleared, so a
            // later finish of "b" does nothing until another navigation is allowed.
            if ( (!Current_game_url.equals("")) && (!url.equals(Current_game_url)) ) {
                Current_page_finish = false;
                Current_game_url = "";
            }
            webspinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            // Does nothing unless shouldOverrideUrlLoading has marked an allowed navigation; an
            // empty URL is ignored as well.
            if (Current_page_finish) {
                if ( !url.equals("") ) {
                    Current_game_url = url;
                    setinvisiblefun();
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels the navigation and false lets the WebView load it; with
            // Override_str left at "No", as onCreate sets it, every request gets true.
            if ( (!Current_page_finish) && (Override_str.equals("Yes")) ) {
                Current_page_finish = true;
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Bridge object exposed to page script as JSInterface, where each annotated method takes one
     * string. WebView calls these methods on a background thread rather than the UI thread, so
     * view changes go through runOnUiThread or setinvisiblefun. globalVariable is read once, when
     * the bridge is built.
     */
    public class JavaScriptInterface {
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        private Activity activity;

        public JavaScriptInterface(Activity activity){
            this.activity = activity;
        }
        /**
         * Opens the given string as a URI in whichever app handles ACTION_VIEW with the browsable
         * category; clearing the component and the selector leaves the choice of app to intent
         * filters.
         */
        @android.webkit.JavascriptInterface

        public void Rateus(String value) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        }
        /**
         * Parses the value as a float and rounds it, so "98.6" becomes 99; a non-numeric string
         * makes parseFloat throw NumberFormatException. The first report of 99 or more reveals the
         * game, and later reports only update the loading text.
         */
        @android.webkit.JavascriptInterface
        public void startProcess(String progressValue) {
            // Shows the load progress reported by the page
            loadprocess = Math.round(Float.parseFloat(progressValue));
            runOnUiThread(new Runnable() {
                public void run() {
                    gameplayloadingTextview.setText("Loading "+loadprocess+" %");
                }
            });
            // Game_loaded is set right after CheckGAmeLoaded, so the reveal and the delayed splash
            // hide happen only on the first qualifying report.
            if(loadprocess>=99 && !Game_loaded ){
                CheckGAmeLoaded();
                Game_loaded = true;
                // After CheckGAmeLoaded has already queued one, the splash hide is queued again
                // after a 1 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setinvisiblefun();
                            }
                        });

                    }
                }, 1);
            }
        }
        /**
         * The page's explicit completion signal; the argument is ignored. The splash is always
         * hidden after 1 ms, but the WebView becomes visible only if startProcess has already
         * reported 99 or more, because CheckGAmeLoaded checks loadprocess.
         */
        @android.webkit.JavascriptInterface
        public void GameloadedCompleted(String gamedatacall) {
            CheckGAmeLoaded();
            Game_loaded = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setinvisiblefun();
                        }
                    });

                }
            }, 1);
        }
        /**
         * Only the exact string "Yes" shrinks the WebView; Objects.equals makes a null argument
         * compare unequal instead of throwing. The new height is 93 percent of the measured
         * height, aligned to the top, leaving space below for a banner. The integer division runs
         * first: 1920 / 100 = 19, times 93 gives 1767 px rather than 1785.
         */
        @android.webkit.JavascriptInterface
        public void PutSpaceForBannerAds(String value) {
            if (Objects.equals(value, "Yes")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setinvisiblefun();
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        webView.getMeasuredWidth(),
                                        (webView.getMeasuredHeight()/100)*93
                                );

                                layoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
                                webView.setLayoutParams(layoutParams);
                            }
                        });

                    }
                }, 1);
            }
        }
        /**
         * Hides the splash after 100 ms; the argument is ignored.
         */
        @android.webkit.JavascriptInterface
        public void uiinvisiblefun(String value) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setinvisiblefun();
                        }
                    });

                }
            }, 100);
        }
        /**
         * Asks for confirmation first. On Yes while online, it posts a script that calls the
         * page's scoreController.resetScores() and then location.reload(), and it then finishes
         * this activity and starts it again with its original intent. Offline, only a toast
         * appears and nothing is reset.
         */
        @android.webkit.JavascriptInterface
        public void Reset(String value) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GameplayActivity.this);
            builder.setTitle("Reset Game..!!!");
            builder.setMessage("Are you sure, You want to erase game data");
            builder.setCancelable(true);
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
                        Toast.makeText(getBaseContext(), "Check your internet connection", Toast.LENGTH_LONG).show();
                    } else {
                        webView.post(new Runnable() {
                            public void run() {
                                webView.loadUrl("javascript:(function() { var head = scoreController.resetScores(); var head = location.reload(); })()");
                            }
                        });

                        finish();
                        startActivity(getIntent());
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        /**
         * Counts the request in adscnt and shows an interstitial one second later.
         * showInterstitialAds reads adscnt when it runs, so two calls within that second both use
         * the later count.
         */
        @android.webkit.JavascriptInterface
        public void AdsCall(String value){
            adscnt++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInterstitialAds();
                }
            }, 1000);
        }
        /**
         * After 100 ms it checks the network, and only when offline does it hand over to
         * reloadActivity.
         */
        @android.webkit.JavascriptInterface
        public void Checkconnection(String value) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CheckconnectionCallfun();
                }
            }, 100);
        }
        /**
         * Shows the text supplied by the page as a short toast.
         */
        @android.webkit.JavascriptInterface
        public void Noads(String toast) {
            Toast.makeText(GameplayActivity.this, toast, Toast.LENGTH_SHORT).show();
        }
        /**
         * Only Unity Ads serves rewarded videos here; with its flag off, the user just gets a
         * toast. The outcome comes back through showListener, which on completion calls the page's
         * RewardedFinishcall().
         */
        @android.webkit.JavascriptInterface
        public void RewardedAdsCall(String value){
            if (globalVariable.getUishow().equals("true")) {
                UnityAds.show(GameplayActivity.this, UnityrewardedAdPlacement, new UnityAdsShowOptions(), showListener);
            }else{
                Toast.makeText(getBaseContext(),"Reward video not available ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Hides the splash and shows the WebView only when loadprocess is 99 or more; below that it
     * does nothing at all.
     */
    private void CheckGAmeLoaded() {
        if(loadprocess>=99) {
            setinvisiblefun();
            runOnUiThread(new Runnable() {
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Initializes each SDK whose banner or interstitial flag is "true". Unity reports back to this
     * activity. When Unity is off, onInitializationComplete is called directly, so ad loading
     * still starts. The AdMob and AppLovin completion callbacks are empty, and later loads do not
     * wait for them.
     */
    private void adsinit(){
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (globalVariable.getUbshow().equals("true") || globalVariable.getUishow().equals("true")) {
            UnityAds.initialize(getApplicationContext(),UnityID  , testMode, this);
        } else {
            onInitializationComplete();
        }
        if (globalVariable.getGbshow().equals("true") || globalVariable.getGishow().equals("true")) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
        if (globalVariable.getAbshow().equals("true") || globalVariable.getAishow().equals("true")) {
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
            {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                }
            } );
        }

    }
    /**
     * Reached from Unity success, from onInitializationFailed and from adsinit, so the other
     * networks load even when Unity fails or is disabled. It waits five seconds before loading
     * banners and interstitials.
     */
    @Override
    public void onInitializationComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadbannerads();
                loadinterstitial();
            }
        }, 5000);

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        onInitializationComplete();
    }

    /**
     * Loads at most one banner, picked by the random code stored in onCreate, and only when that
     * network's flag is "true" and Current_gamebanneradshow is "Yes". A code that matches no
     * enabled branch means no banner, and no other network is tried.
     */
    private void loadbannerads() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if ((globalVariable.getGbshow().equals("true")) && (globalVariable.getRandombanner().equals("g")) && (Current_gamebanneradshow.equals("Yes"))) {
            // The AdMob banner waits a further five seconds, about ten seconds after Unity
            // initialization settles.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdmobadContainerView = findViewById(R.id.googlebannerAdLayout);
                    AdmobBannerAdView = new AdView(GameplayActivity.this);
                    AdmobBannerAdView.setAdUnitId(AdmobbannerId);
                    AdmobadContainerView.addView(AdmobBannerAdView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    int orientation = GameplayActivity.this.getResources().getConfiguration().orientation;
                    // In landscape, pixels are converted to dp: 2400 px at density 3.0 gives 800,
                    // so the banner is 800 x 50; portrait always uses 300 x 50.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // In landscape
                        DisplayMetrics display = new DisplayMetrics();
                        GameplayActivity.this.getWindowManager().getDefaultDisplay().getMetrics(display);

                        float widthPixels = display.widthPixels;

                        float density = display.density;

                        int adWidth = Math.round(widthPixels / density);

                        AdSize adSize = new AdSize(adWidth, 50);
                        AdmobBannerAdView.setAdSize(adSize);
                        AdmobBannerAdView.loadAd(adRequest);
                    } else {
                        // In portrait
                        AdSize adSize = new AdSize(300, 50);
                        AdmobBannerAdView.setAdSize(adSize);
                        AdmobBannerAdView.loadAd(adRequest);

                    }
                }
            }, 5000);

        } else if ((globalVariable.getUbshow().equals("true")) && (globalVariable.getRandombanner().equals("u")) && (Current_gamebanneradshow.equals("Yes"))) {
            // A Unity banner is created only if Unity Ads is already initialized at this moment;
            // otherwise this branch adds nothing.
            if (UnityAds.isInitialized()) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UnitybottomBanner = new BannerView(GameplayActivity.this, UnitybannerAdPlacement, new UnityBannerSize(320, 50));
                        UnitybottomBannerView = findViewById(R.id.unitybannerAdLayout);
                        UnitybottomBanner.load();
                        UnitybottomBannerView.addView(UnitybottomBanner);
                    }
                }, 5000);

            }
        } else if ((globalVariable.getAbshow().equals("true")) && (globalVariable.getRandombanner().equals("a")) && (Current_gamebanneradshow.equals("Yes")) ) {
            // This activity is the MAX listener, so banner load failures reach onAdLoadFailed and
            // are retried there.
            maxadView = new MaxAdView( MaxbannerAdPlacement, this );
            maxadView.setListener( this );

            // Stretch to the width of the screen
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Banner height from the dimension resource
            int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);

            // The banner is added to the activity's content root on top of the layout, held at the
            // bottom by the gravity in these params.
            maxadView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx, Gravity.BOTTOM ) );

            ((ViewGroup)findViewById( android.R.id.content )).addView( maxadView );

            maxadView.loadAd();
        } else if ((globalVariable.getIbshow().equals("true")) && (globalVariable.getRandombanner().equals("i")) && (Current_gamebanneradshow.equals("Yes"))) {

            // ironSource is initialized for banners here, separately from adsinit.
            IronSource.init(this, Ironsourceappkey, IronSource.AD_UNIT.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.ironbannerAdLayout);
            Ironbanner = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer.addView(Ironbanner, 0, layoutParams);
            Ironbanner.setLevelPlayBannerListener(new LevelPlayBannerListener () {
                @Override
                public void onAdLoaded(AdInfo adInfo) {
                    Ironbanner.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    // If the banner fails to load, the container is emptied so the banner view is
                    // removed.
                    bannerContainer.removeAllViews();
                }
                @Override
                public void onAdClicked(AdInfo adInfo) {

                }
                @Override
                public void onAdLeftApplication(AdInfo adInfo) {

                }
                @Override
                public void onAdScreenPresented(AdInfo adInfo) {

                }
                @Override
                public void onAdScreenDismissed(AdInfo adInfo) {

                }
            });
            IronSource.loadBanner(Ironbanner);
        }
    }
    @Override public void onAdClicked(MaxAd ad) { }
    /**
     * Fires when a MAX interstitial closes. loadinterstitial already creates and loads a fresh MAX
     * interstitial when its flag is on, and the loadAd that follows requests that same instance
     * again. Every other enabled network reloads too.
     */
    @Override public void onAdHidden(MaxAd ad) { loadinterstitial();maxinterstitialAd.loadAd();}
    @Override public void onAdLoaded(MaxAd ad) { }
    /**
     * Retries with exponential backoff of 2 to the power min(6, failures) seconds: failures 1, 2
     * and 3 wait 2, 4 and 8 s, and the sixth and later wait 64 s. The failing unit id decides
     * whether the banner or the interstitial is reloaded.
     */
    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        MaxretryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, MaxretryAttempt ) ) );
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.equals(MaxbannerAdPlacement)) {
                    maxadView.loadAd();
                } else {
                    maxinterstitialAd.loadAd();
                }
            }
        }, delayMillis );
    }
    /**
     * A failed display asks for a new interstitial straight away.
     */
    @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        maxinterstitialAd.loadAd();
    }
    @Override public void onAdDisplayed(final MaxAd ad) { }
    @Override public void onAdCollapsed(final MaxAd ad) { }
    @Override public void onAdExpanded(final MaxAd ad) { }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    /**
     * Requests fullscreen ads from every network whose interstitial flag is "true", not from just
     * one. It runs after initialization and again after closed or completed ads, so each enabled
     * network keeps an ad loading.
     */
    private void loadinterstitial() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if ( (globalVariable.getGishow().equals("true")) ) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdmobinterstitialId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // When the ad is dismissed, the reference is cleared and a new one is loaded,
                    // because an AdMob interstitial can be shown only once.
                    AdmobInterstitialAd = interstitialAd;
                    AdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AdmobInterstitialAd = null;
                            loadinterstitial();
                        }
                    });
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A null reference makes showInterstitialAds skip AdMob until a later load
                    // succeeds.
                    AdmobInterstitialAd = null;
                }
            });
        }
        if (globalVariable.getUishow().equals("true")) {

            IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }
                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

                }
            };


            // Both Unity placements are loaded only if the SDK is ready; otherwise nothing is
            // requested until the next call.
            if (UnityAds.isInitialized()) {
                UnityAds.load(UnityinterstitialAdPlacement, loadListener);
                UnityAds.load(UnityrewardedAdPlacement, loadListener);
            }
        }
        if ( (globalVariable.getAishow().equals("true")) ){
            // Each call replaces the previous MaxInterstitialAd with a new instance.
            maxinterstitialAd = new MaxInterstitialAd( MaxinterstitialAdPlacement, this );
            maxinterstitialAd.setListener( this );
            maxinterstitialAd.loadAd();
        }
        if (globalVariable.getIishow().equals("true")) {
            IronSource.init(this, Ironsourceappkey,IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {}
                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                }
                @Override
                public void onAdOpened(AdInfo adInfo) {
                }
                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                }
                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {}
                @Override
                public void onAdClicked(AdInfo adInfo) {
                }
                // On close, loadinterstitial runs, and it calls IronSource.loadInterstitial itself
                // when the flag is on; the explicit call that follows requests once more.
                @Override
                public void onAdClosed(AdInfo adInfo) {
                    loadinterstitial();
                    IronSource.loadInterstitial();
                }
            });
            IronSource.loadInterstitial();
        }
        if (globalVariable.getGishow().equals("true")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, AdmobrewardedId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            AdmobRewardedAd = null;
                        }
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            AdmobRewardedAd = rewardedAd;
                        }
                    });
        }
    }
    // Each call starts from a different ad network, cycling through four orders
    private void showInterstitialAds() {
        // In each slot, the first network that is enabled and ready is shown, and the rest are
        // skipped. Unity is checked only by its flag, so when it comes first and is enabled it is
        // chosen even without a loaded ad, and showListener receives the failure. Example: with
        // adscnt 3 and MAX not ready, ironSource is tried next, then Unity, then AdMob.
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (adscnt == 1) {
            if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            } else if ((globalVariable.getGishow().equals("true")) && (AdmobInterstitialAd != null)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");// Default placement
                    }
                });
            }

        } else if (adscnt == 2) {
            if ((globalVariable.getGishow().equals("true")) && (AdmobInterstitialAd != null)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");// Default placement
                    }
                });
            }else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            }
        } else if (adscnt == 3) {
            if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");// Default placement
                    }
                });
            }else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            }else if ((globalVariable.getGishow().equals("true")) && (AdmobInterstitialAd != null)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            }
        } else if (adscnt == 4) {
            if ((globalVariable.getIishow().equals("true")) && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");// Default placement
                    }
                });
            }else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            }else if ((globalVariable.getGishow().equals("true")) && (AdmobInterstitialAd != null)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            }else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady()){
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }
        }
        // After slot 4 the counter goes back to 0, so the next AdsCall makes it 1 and the order
        // starts over.
        if( adscnt >= 4){
            adscnt = 0;
        }
    }
    /**
     * Acts only when offline, passing control to reloadActivity on the UI thread.
     */
    private void CheckconnectionCallfun() {
        if (!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            runOnUiThread(new Runnable() {
                public void run() {
                    reloadActivity();
                }
            });
        }
    }
    /**
     * Shared by Unity interstitial and rewarded shows; the placement id tells the two apart.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            if ((Objects.equals(placementId, UnityrewardedAdPlacement))) {
                Toast.makeText(getBaseContext(),"No Rewarded Video Now", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onUnityAdsShowStart (String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // After a rewarded show, the page's RewardedFinishcall() runs inside the WebView; the
            // completion state is not checked.
            if ((Objects.equals(placementId, UnityrewardedAdPlacement))) {
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:(function() { var head = RewardedFinishcall(); })()");
                    }
                });
            }

            // Any completed Unity show, interstitial or rewarded, reloads every enabled network.
            loadinterstitial();
        }
    };
    /**
     * Hides the splash image, icon, texts and spinner. It is wrapped in runOnUiThread so bridge
     * threads and delayed handlers can call it, and calling it again changes nothing.
     */
    private void setinvisiblefun() {
        runOnUiThread(new Runnable() {
            public void run() {
                backgroundimageView.setVisibility(View.INVISIBLE);
                gameplayiconimageView.setVisibility(View.INVISIBLE);
                gameplayonegameTextview.setVisibility(View.INVISIBLE);
                gameplaynameTextview.setVisibility(View.INVISIBLE);
                gameplayloadingTextview.setVisibility(View.INVISIBLE);
                webspinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks before leaving; on Yes, finishAffinity also closes the activities below this one in the
     * task that share its affinity, not only this screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit This Game..!!!");
        builder.setMessage("Are you sure,You want to exit");
        builder.setCancelable(true);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
                finishAffinity();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Saves the WebView's state into the activity bundle only when a WebView exists;
     * onRestoreInstanceState reads it back under the same check.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    /**
     * Turns the game's sound back on by calling createjs.Sound.setVolume(1) in the page before the
     * WebView resumes; onPause sets the volume to 0 the same way. ironSource is told about resume
     * and pause as well.
     */
    @Override
    public void onResume() {
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(1); })()");
            webView.onResume();
        }
        super.onResume();
        IronSource.onResume(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(0); })()");
            webView.onPause();
        }
        super.onPause();
        IronSource.onPause(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Focus comes back after dialogs, ads or other windows close, which can bring the navigation
     * bar back, so the immersive flags are applied again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {

            hideUIbuttons();

        }
    }

    /**
     * Same navigation bar tint and immersive flags as in onCreate, onResume and onPause.
     */
    private void hideUIbuttons() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void disablehtmlobject() {

    }
}
