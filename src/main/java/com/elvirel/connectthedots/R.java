package com.elvirel.connectthedots;

public final class R {

    public static final class color {
        public static int act_back_color = 2131099675;
        public static int appColor = 2131099686;
        public static int black = 2131099715;
        public static int colorAccent = 2131099732;
        public static int colorAccentDark = 2131099733;
        public static int colorAccentLight = 2131099734;
        public static int colorPrimary = 2131099735;
        public static int colorPrimaryDark = 2131099736;
        public static int colorPrimaryLight = 2131099737;
        public static int grey_40 = 2131099795;
        public static int ic_launcher_background = 2131099798;
        public static int ic_launcher_round_background = 2131099799;
        public static int overlay_dark_10 = 2131100426;
        public static int overlay_dark_20 = 2131100427;
        public static int purple_200 = 2131100436;
        public static int purple_500 = 2131100437;
        public static int purple_700 = 2131100438;
        public static int red = 2131100439;
        public static int subtitle = 2131100446;
        public static int teal_200 = 2131100453;
        public static int teal_700 = 2131100454;
        public static int titleColor = 2131100455;
        public static int white = 2131100458;

        private color() {
        }
    }

    public static final class drawable {
        public static int background = 2131230987;
        public static int circular_progress_bar = 2131230996;
        public static int connect200 = 2131231016;
        public static int ic_launcher_background = 2131231028;
        public static int ic_launcher_foreground = 2131231029;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165312;

        private dimen() {
        }
    }

    public static final class font {
        public static int myfont = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int MainprogressBar = 2131361798;
        public static int gamename = 2131362091;
        public static int gameplaybackground = 2131362092;
        public static int gameplayicon = 2131362093;
        public static int gameplayloading = 2131362094;
        public static int gameplayname = 2131362095;
        public static int gameplayonegametxt = 2131362096;
        public static int gameversion = 2131362097;
        public static int googlebannerAdLayout = 2131362102;
        public static int ironbannerAdLayout = 2131362131;
        public static int iv = 2131362134;
        public static int onegametxt = 2131362241;
        public static int refresh_button = 2131362276;
        public static int unitybannerAdLayout = 2131362422;
        public static int webView = 2131362436;
        public static int web_progressBar = 2131362437;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_gameplay = 2131558428;
        public static int activity_main = 2131558429;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
        public static int ic_launcher_round_foreground = 2131755011;
        public static int ic_launcher_round_round = 2131755012;

        private mipmap() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131951643;
        public static int admob_banner_id = 2131951644;
        public static int app_name = 2131951700;
        public static int applovin_banner_id = 2131951703;
        public static int applovin_sdk_key = 2131951732;
        public static int default_web_client_id = 2131951763;
        public static int firebase_database_url = 2131951773;
        public static int gcm_defaultSenderId = 2131951774;
        public static int google_api_key = 2131951775;
        public static int google_app_id = 2131951776;
        public static int google_crash_reporting_api_key = 2131951777;
        public static int google_storage_bucket = 2131951778;
        public static int project_id = 2131951905;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_ConnectTheDots = 2132017272;
        public static int Theme_ConnectTheDots = 2132017729;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }

    private R() {
    }
}
