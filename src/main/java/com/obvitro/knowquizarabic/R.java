package com.obvitro.knowquizarabic;

public final class R {
    private R() {}

    public static final class anim {
        public static final int alpha = 0x7f01000c;
        public static final int translate = 0x7f01002d;

        private anim() {}
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static final int moPubAdSize = 0x7f0402f8;

        private attr() {}
    }

    public static final class color {
        public static final int Gray = 0x7f060000;
        public static final int button_grey = 0x7f06002c;
        public static final int choice = 0x7f060035;
        public static final int colorAccent = 0x7f060036;
        public static final int colorBackground = 0x7f060037;
        public static final int colorPrimary = 0x7f060038;
        public static final int colorPrimaryDark = 0x7f060039;
        public static final int colorPrimaryDarka = 0x7f06003a;
        public static final int colorPrimarya = 0x7f06003b;
        public static final int fav = 0x7f060073;
        public static final int fav2 = 0x7f060074;
        public static final int fav3 = 0x7f060075;
        public static final int fav4 = 0x7f060076;
        public static final int geo = 0x7f060079;
        public static final int geotext = 0x7f06007a;
        public static final int grey_bg = 0x7f06007b;
        public static final int passed = 0x7f06030f;
        public static final int passeda = 0x7f060310;
        public static final int title = 0x7f060325;
        public static final int title1 = 0x7f060326;
        public static final int under = 0x7f060329;
        public static final int white = 0x7f06032a;
        public static final int youarehere = 0x7f06032b;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int app_bar_height = 0x7f070053;
        public static final int fab_margin = 0x7f070095;
        public static final int nav_header_vertical_spacing = 0x7f070312;

        private dimen() {}
    }

    public static final class drawable {
        public static final int actpopupanswer = 0x7f080078;
        public static final int actpopupmenu = 0x7f080079;
        public static final int actpopupnextlevel = 0x7f08007a;
        public static final int actpopupnextquestion = 0x7f08007b;
        public static final int back1 = 0x7f080081;
        public static final int back2 = 0x7f080082;
        public static final int back3 = 0x7f080083;
        public static final int back4 = 0x7f080084;
        public static final int backbutton = 0x7f080085;
        public static final int backf = 0x7f080086;
        public static final int backquestion = 0x7f080087;
        public static final int backsupporters = 0x7f080088;
        public static final int backwall = 0x7f080089;
        public static final int backwrong = 0x7f08008a;
        public static final int backwrongs = 0x7f08008b;
        public static final int bghome = 0x7f08008c;
        public static final int bgquestion = 0x7f08008d;
        public static final int bgworld = 0x7f08008e;
        public static final int buttonanswer = 0x7f080097;
        public static final int buttonanswer1 = 0x7f080098;
        public static final int buttonanswer2 = 0x7f080099;
        public static final int buttonchoice = 0x7f08009a;
        public static final int buttonchoicecorrect = 0x7f08009b;
        public static final int buttonlogin = 0x7f08009c;
        public static final int buttonnextlevel = 0x7f08009d;
        public static final int buttonnextquestion = 0x7f08009e;
        public static final int buttonround = 0x7f08009f;
        public static final int buttonround1 = 0x7f0800a0;
        public static final int buttonround2 = 0x7f0800a1;
        public static final int buttonround3 = 0x7f0800a2;
        public static final int buttonsuggest = 0x7f0800a3;
        public static final int buttonsuggest2 = 0x7f0800a4;
        public static final int coin = 0x7f0800a5;
        public static final int coin1 = 0x7f0800a6;
        public static final int done = 0x7f0800bf;
        public static final int done1 = 0x7f0800c0;
        public static final int grass = 0x7f0800c3;
        public static final int help = 0x7f0800c4;
        public static final int help1 = 0x7f0800c5;
        public static final int help2 = 0x7f0800c6;
        public static final int home = 0x7f0800c7;
        public static final int homebutton = 0x7f0800c8;
        public static final int ic_account = 0x7f0800c9;
        public static final int ic_action_arrow_back = 0x7f0800ca;
        public static final int ic_action_help = 0x7f0800cb;
        public static final int ic_action_home = 0x7f0800cc;
        public static final int ic_action_monetization_on = 0x7f0800cd;
        public static final int ic_arrow_back = 0x7f0800ce;
        public static final int ic_bookmark = 0x7f0800d0;
        public static final int ic_bubble_chart = 0x7f0800d1;
        public static final int ic_cancel = 0x7f0800d8;
        public static final int ic_dashboard_black_24dp = 0x7f0800db;
        public static final int ic_delete = 0x7f0800dc;
        public static final int ic_dots = 0x7f0800dd;
        public static final int ic_download = 0x7f0800de;
        public static final int ic_edit_dp = 0x7f0800df;
        public static final int ic_home = 0x7f0800e0;
        public static final int ic_home_black_24dp = 0x7f0800e1;
        public static final int ic_launcher_background = 0x7f0800e3;
        public static final int ic_launcher_foreground = 0x7f0800e4;
        public static final int ic_lock = 0x7f0800e5;
        public static final int ic_logout = 0x7f0800e6;
        public static final int ic_menu_camera = 0x7f0800ea;
        public static final int ic_notifications_black_24dp = 0x7f0800ef;
        public static final int ic_search = 0x7f0800f3;
        public static final int ic_settings = 0x7f0800f5;
        public static final int level0star = 0x7f0800f7;
        public static final int levelcomplete = 0x7f0800f8;
        public static final int levelcomplete1 = 0x7f0800f9;
        public static final int levelcomplete1star = 0x7f0800fa;
        public static final int levelcomplete2stars = 0x7f0800fb;
        public static final int levelincomplete = 0x7f0800fc;
        public static final int levelincomplete2 = 0x7f0800fd;
        public static final int levelunlocked = 0x7f0800fe;
        public static final int loading = 0x7f0800ff;
        public static final int loadingx = 0x7f080100;
        public static final int logo = 0x7f080101;
        public static final int lose = 0x7f080102;
        public static final int networkoff = 0x7f08013e;
        public static final int popupnetwork = 0x7f08014e;
        public static final int questionmark = 0x7f08014f;
        public static final int questionmark1 = 0x7f080150;
        public static final int roundcorner1 = 0x7f080151;
        public static final int rounded = 0x7f080152;
        public static final int roundedbot = 0x7f080153;
        public static final int roundedtop = 0x7f080154;
        public static final int roundedwhite = 0x7f080155;
        public static final int splash1 = 0x7f080156;
        public static final int stars = 0x7f080157;
        public static final int win1 = 0x7f08015b;
        public static final int win2 = 0x7f08015c;
        public static final int win3 = 0x7f08015d;
        public static final int youwin = 0x7f08015e;
        public static final int youwin1 = 0x7f08015f;

        private drawable() {}
    }

    public static final class font {
        public static final int algemah = 0x7f090000;
        public static final int allerta = 0x7f090001;
        public static final int arabicfonts = 0x7f090002;
        public static final int bebo = 0x7f090003;
        public static final int bebo2 = 0x7f090004;
        public static final int bigvesta = 0x7f090005;
        public static final int boutros = 0x7f090006;
        public static final int heaven = 0x7f090007;
        public static final int htqays = 0x7f090008;
        public static final int kufi = 0x7f090009;
        public static final int monadi = 0x7f09000a;
        public static final int ravi_prakash = 0x7f09000b;
        public static final int russo_one = 0x7f09000c;
        public static final int sofia = 0x7f09000d;
        public static final int somarbold = 0x7f09000e;
        public static final int sonsie_one = 0x7f09000f;
        public static final int titan_one = 0x7f090010;
        public static final int vexa = 0x7f090011;

        private font() {}
    }

    public static final class id {
        public static final int Delete3Letterp = 0x7f0a0004;
        public static final int LogoBar = 0x7f0a0006;
        public static final int ShowFinalAnswer = 0x7f0a000e;
        public static final int ShowOneLetterp = 0x7f0a000f;
        public static final int adView = 0x7f0a0048;
        public static final int appname = 0x7f0a0052;
        public static final int askFriend = 0x7f0a0055;
        public static final int banner_container = 0x7f0a005b;
        public static final int btnPay = 0x7f0a0068;
        public static final int btnPay2 = 0x7f0a0069;
        public static final int btnWatch = 0x7f0a006a;
        public static final int btn_others = 0x7f0a006b;
        public static final int btn_rate = 0x7f0a006c;
        public static final int btn_share = 0x7f0a006d;
        public static final int c = 0x7f0a006f;
        public static final int cQuestion = 0x7f0a0070;
        public static final int cSuggestions = 0x7f0a0071;
        public static final int cTitle = 0x7f0a0072;
        public static final int cpicture = 0x7f0a008f;
        public static final int drawer_layout = 0x7f0a00ad;
        public static final int empty = 0x7f0a00b7;
        public static final int exitButton = 0x7f0a00be;
        public static final int flContent = 0x7f0a00cd;
        public static final int form = 0x7f0a00d1;
        public static final int gaincoins = 0x7f0a00d4;
        public static final int height_250 = 0x7f0a00de;
        public static final int height_280 = 0x7f0a00df;
        public static final int height_50 = 0x7f0a00e0;
        public static final int height_90 = 0x7f0a00e1;
        public static final int helpp = 0x7f0a00e2;
        public static final int image = 0x7f0a00ee;
        public static final int imageNetwork = 0x7f0a00ef;
        public static final int imageView2 = 0x7f0a00f0;
        public static final int imageWinLose = 0x7f0a00f1;
        public static final int imageloading = 0x7f0a00f2;
        public static final int item_image = 0x7f0a00f9;
        public static final int item_title = 0x7f0a00fa;
        public static final int layoutdialog = 0x7f0a0100;
        public static final int layouthelp = 0x7f0a0101;
        public static final int layoutsimple = 0x7f0a0102;
        public static final int list = 0x7f0a010a;
        public static final int list1 = 0x7f0a010b;
        public static final int lock = 0x7f0a010e;
        public static final int locker = 0x7f0a010f;
        public static final int login = 0x7f0a0110;
        public static final int login_btn = 0x7f0a0111;
        public static final int masked = 0x7f0a0114;
        public static final int match_view = 0x7f0a0116;
        public static final int mlogo = 0x7f0a0131;
        public static final int money = 0x7f0a0132;
        public static final int moneylogom = 0x7f0a0133;
        public static final int nav_email = 0x7f0a0153;
        public static final int nav_home = 0x7f0a0154;
        public static final int nav_logout = 0x7f0a0155;
        public static final int nav_name = 0x7f0a0156;
        public static final int nav_privacy_policy = 0x7f0a0157;
        public static final int nav_user_image = 0x7f0a0158;
        public static final int nav_view = 0x7f0a0159;
        public static final int navigation_dashboard = 0x7f0a0160;
        public static final int navigation_home = 0x7f0a0162;
        public static final int navigation_notifications = 0x7f0a0163;
        public static final int other_apps = 0x7f0a017e;
        public static final int pResponseButtons = 0x7f0a0181;
        public static final int pSuggestions = 0x7f0a0182;
        public static final int pTitle = 0x7f0a0183;
        public static final int paskFriend = 0x7f0a018a;
        public static final int privacylink = 0x7f0a0195;
        public static final int progress = 0x7f0a0196;
        public static final int progressBar = 0x7f0a0197;
        public static final int pss = 0x7f0a019a;
        public static final int rateusButton = 0x7f0a019c;
        public static final int sQuestion = 0x7f0a01a8;
        public static final int sResponseButtons = 0x7f0a01a9;
        public static final int sSuggestions = 0x7f0a01aa;
        public static final int sTitle = 0x7f0a01ab;
        public static final int spinostuff = 0x7f0a01d0;
        public static final int ss = 0x7f0a01d9;
        public static final int textExplanation = 0x7f0a01f7;
        public static final int textNetwork = 0x7f0a01f8;
        public static final int textView = 0x7f0a01fd;
        public static final int textView6 = 0x7f0a01fe;
        public static final int textWinLose = 0x7f0a01ff;
        public static final int textloading = 0x7f0a0209;
        public static final int txtclose = 0x7f0a021d;
        public static final int visible = 0x7f0a0228;
        public static final int watchVideo = 0x7f0a022a;
        public static final int yy = 0x7f0a0231;
        public static final int yy2 = 0x7f0a0232;

        private id() {}
    }

    public static final class layout {
        public static final int activity_base = 0x7f0d001c;
        public static final int activity_login = 0x7f0d001d;
        public static final int app_bar_base = 0x7f0d001f;
        public static final int cardview = 0x7f0d0022;
        public static final int contactme = 0x7f0d0023;
        public static final int fragment_choice_question = 0x7f0d0034;
        public static final int fragment_choicepicture_question = 0x7f0d0035;
        public static final int fragment_home = 0x7f0d0036;
        public static final int fragment_item = 0x7f0d0037;
        public static final int fragment_item_list = 0x7f0d0038;
        public static final int fragment_picture_question = 0x7f0d0039;
        public static final int fragment_simple_question = 0x7f0d003a;
        public static final int nav_header = 0x7f0d0070;
        public static final int popup1 = 0x7f0d0081;
        public static final int popup_answer = 0x7f0d0082;
        public static final int popup_congratulation = 0x7f0d0083;
        public static final int popup_menu = 0x7f0d0084;
        public static final int popup_network = 0x7f0d0085;
        public static final int popup_nextlevel = 0x7f0d0086;
        public static final int popup_preparation = 0x7f0d0087;
        public static final int popup_rateus = 0x7f0d0088;
        public static final int popup_see1letter = 0x7f0d0089;
        public static final int popup_winlose = 0x7f0d008a;
        public static final int popupmessage = 0x7f0d008b;

        private layout() {}
    }

    public static final class menu {
        public static final int drawer = 0x7f0f0000;
        public static final int navigation = 0x7f0f0001;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_adaptive_back = 0x7f100001;
        public static final int ic_launcher_adaptive_fore = 0x7f100002;
        public static final int ic_launcher_round = 0x7f100003;
        public static final int ic_launcher_round_adaptive_back = 0x7f100004;
        public static final int ic_launcher_round_adaptive_fore = 0x7f100005;

        private mipmap() {}
    }

    public static final class raw {
        public static final int corrext = 0x7f120000;
        public static final int corrextopt = 0x7f120001;
        public static final int jingle = 0x7f120003;
        public static final int pay = 0x7f120004;
        public static final int win = 0x7f120005;
        public static final int win1 = 0x7f120006;
        public static final int wrong = 0x7f120007;

        private raw() {}
    }

    public static final class string {
        public static final int accept = 0x7f13001b;
        public static final int admob_app_id = 0x7f13001c;
        public static final int admob_banner = 0x7f13001d;
        public static final int admob_interstitial = 0x7f13001e;
        public static final int admob_interstitial_rewarded = 0x7f13001f;
        public static final int admob_openapp = 0x7f130020;
        public static final int admob_publisher_id = 0x7f130021;
        public static final int app_copyright = 0x7f130025;
        public static final int app_copyright2 = 0x7f130026;
        public static final int app_email = 0x7f130027;
        public static final int app_facebook = 0x7f130028;
        public static final int app_from = 0x7f130029;
        public static final int app_name = 0x7f13002a;
        public static final int app_name_directory = 0x7f13002b;
        public static final int app_version = 0x7f13002c;
        public static final int askfriend = 0x7f13002e;
        public static final int back = 0x7f13002f;
        public static final int default_web_client_id = 0x7f130054;
        public static final int delete = 0x7f130056;
        public static final int delete3letters = 0x7f130057;
        public static final int delete_icon = 0x7f130058;
        public static final int dialog_close_msg = 0x7f130059;
        public static final int dialog_option_cancel = 0x7f13005a;
        public static final int dialog_option_exit = 0x7f13005b;
        public static final int dialog_option_more = 0x7f13005c;
        public static final int dialog_option_ok = 0x7f13005d;
        public static final int dialog_option_rate_us = 0x7f13005e;
        public static final int dialog_option_yes = 0x7f13005f;
        public static final int dots_icon = 0x7f130060;
        public static final int downloading = 0x7f130061;
        public static final int empty_list = 0x7f130062;
        public static final int empty_list_question = 0x7f130063;
        public static final int firebase_database_url = 0x7f13006c;
        public static final int gain80 = 0x7f13006d;
        public static final int gained80coin = 0x7f13006e;
        public static final int gained80coin2 = 0x7f13006f;
        public static final int gainit = 0x7f130070;
        public static final int gameover = 0x7f130071;
        public static final int gcm_defaultSenderId = 0x7f130072;
        public static final int google_api_key = 0x7f130073;
        public static final int google_app_id = 0x7f130074;
        public static final int google_crash_reporting_api_key = 0x7f130075;
        public static final int google_storage_bucket = 0x7f130076;
        public static final int home = 0x7f130078;
        public static final int leave_your_feedback = 0x7f13007b;
        public static final int levelunlocked = 0x7f13007c;
        public static final int loading = 0x7f130086;
        public static final int loadinglevel = 0x7f130087;
        public static final int logo_image = 0x7f130088;
        public static final int logout = 0x7f130089;
        public static final int lose20point = 0x7f13008a;
        public static final int lose30point = 0x7f13008b;
        public static final int lose50point = 0x7f13008c;
        public static final int lose7oints = 0x7f13008d;
        public static final int losepointlevel = 0x7f13008e;
        public static final int model_image = 0x7f1300b5;
        public static final int msg_network_error = 0x7f1300b6;
        public static final int msg_offline = 0x7f1300b7;
        public static final int msg_please_wait = 0x7f1300b8;
        public static final int navigation_drawer_close = 0x7f1300fa;
        public static final int navigation_drawer_open = 0x7f1300fb;
        public static final int network_failed = 0x7f1300fc;
        public static final int nextLevel = 0x7f1300fd;
        public static final int nextquestion = 0x7f1300fe;
        public static final int nocoins = 0x7f1300ff;
        public static final int option_retry = 0x7f13010b;
        public static final int permisson_message = 0x7f130111;
        public static final int permisson_title = 0x7f130112;
        public static final int play_more_apps = 0x7f130113;
        public static final int plus5point = 0x7f130114;
        public static final int privacy1 = 0x7f130115;
        public static final int privacy_policy = 0x7f130116;
        public static final int privacy_policy_url = 0x7f130117;
        public static final int project_id = 0x7f130118;
        public static final int rate_this_model = 0x7f130119;
        public static final int reward_money = 0x7f13011a;
        public static final int search = 0x7f130122;
        public static final int seeanswer = 0x7f130127;
        public static final int seetheanswer = 0x7f130128;
        public static final int settings = 0x7f130129;
        public static final int sharefriend = 0x7f13012a;
        public static final int sharefriend2 = 0x7f13012b;
        public static final int sharetitle = 0x7f13012c;
        public static final int show1Letter = 0x7f13012d;
        public static final int sign_in = 0x7f130130;
        public static final int submit = 0x7f130132;
        public static final int test_admob_banner_unit_id = 0x7f130133;
        public static final int test_admob_interstitial_unit_id = 0x7f130134;
        public static final int test_admob_interstitialvideo_unit_id = 0x7f130135;
        public static final int theansweris = 0x7f130136;
        public static final int title_image = 0x7f130137;
        public static final int watchvideo = 0x7f130138;
        public static final int win80point = 0x7f13013a;
        public static final int winpointlevel = 0x7f13013b;
        public static final int youwin = 0x7f13013c;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f14000b;
        public static final int AppTheme_NoActionBar = 0x7f14000c;
        public static final int AutoCompleteTextViewLight = 0x7f14000d;
        public static final int Widget_DropDownItemLight = 0x7f140346;

        private style() {}
    }

    public static final class styleable {
        public static final int MoPubView_moPubAdSize = 0;
        public static final int[] MoPubView = {
            0x7f0402f8
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f160000;
        public static final int searchable = 0x7f160004;

        private xml() {}
    }
}
