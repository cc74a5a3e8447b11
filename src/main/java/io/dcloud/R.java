package io.dcloud;

@SuppressWarnings("ALL")
public final class R {
    private R() {
    }


    public static final class attr {
        private attr() {
        }

        public static final int actionSheetBackground = 2130837504;
        public static final int actionSheetPadding = 2130837505;
        public static final int actionSheetStyle = 2130837506;
        public static final int actionSheetTextSize = 2130837507;
        public static final int authPlay = 2130837508;
        public static final int cancelButtonBackground = 2130837509;
        public static final int cancelButtonMarginTop = 2130837510;
        public static final int cancelButtonTextColor = 2130837511;
        public static final int destructiveButtonTextColor = 2130837513;
        public static final int gifSrc = 2130837523;
        public static final int otherButtonBottomBackground = 2130837567;
        public static final int otherButtonMiddleBackground = 2130837568;
        public static final int otherButtonSingleBackground = 2130837569;
        public static final int otherButtonSpacing = 2130837570;
        public static final int otherButtonTextColor = 2130837571;
        public static final int otherButtonTitleBackground = 2130837572;
        public static final int otherButtonTopBackground = 2130837573;
        public static final int playCount = 2130837574;
        public static final int titleButtonTextColor = 2130837575;

    }

    public static final class color {
        private color() {
        }

        public static final int dadada = 2130968580;
        public static final int dcloud_slt_about_text_color = 2130968581;
        public static final int e4e4e4 = 2130968582;
        public static final int ffffff = 2130968583;
        public static final int image_pick_title_btn_normal = 2130968584;
        public static final int image_pick_title_btn_pressed = 2130968585;
        public static final int ime_background = 2130968586;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dcloud_wel_base_content_space = 2131034117;
        public static final int dcloud_wel_base_content_space_2 = 2131034118;
        public static final int dcloud_wel_base_content_text_min_size = 2131034119;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ad_dcloud_main_skip_bg = 2131099648;
        public static final int ad_dcloud_main_skip_shape = 2131099649;
        public static final int dcloud_about_buttons_bg = 2131099652;
        public static final int dcloud_about_buttons_button_bg = 2131099653;
        public static final int dcloud_actionsheet_bottom_normal = 2131099654;
        public static final int dcloud_actionsheet_bottom_pressed = 2131099655;
        public static final int dcloud_actionsheet_middle_normal = 2131099656;
        public static final int dcloud_actionsheet_middle_pressed = 2131099657;
        public static final int dcloud_actionsheet_single_normal = 2131099658;
        public static final int dcloud_actionsheet_single_pressed = 2131099659;
        public static final int dcloud_actionsheet_top_normal = 2131099660;
        public static final int dcloud_actionsheet_top_pressed = 2131099661;

        public static final int dcloud_as_bg_ios6 = 2131099662;
        public static final int dcloud_as_cancel_bt_bg = 2131099663;
        public static final int dcloud_as_other_bt_bg = 2131099664;


        public static final int dcloud_assistan_loc = 2131099665;
        public static final int dcloud_dialog_shape = 2131099666;
        public static final int dcloud_dialog_shape_bg = 2131099667;
        public static final int dcloud_image_pick_mask = 2131099668;
        public static final int dcloud_image_pick_no_media = 2131099669;
        public static final int dcloud_image_pick_title_sel = 2131099670;
        public static final int dcloud_left_arrow = 2131099671;
        public static final int dcloud_longding_bg = 2131099672;

        public static final int dcloud_point_dd524d = 2131099673;
        public static final int dcloud_point_f32720 = 2131099674;
        public static final int dcloud_recent = 2131099675;
        public static final int dcloud_record_border = 2131099676;
        public static final int dcloud_record_view_line = 2131099677;
        public static final int dcloud_right_arrow = 2131099678;
        public static final int dcloud_shadow_left = 2131099679;
        public static final int dcloud_shortcut_guide_huawei = 2131099680;
        public static final int dcloud_shortcut_guide_meizu = 2131099681;
        public static final int dcloud_shortcut_guide_xiaomi = 2131099682;

        public static final int dcloud_slt_as_ios7_cancel_bt = 2131099683;
        public static final int dcloud_slt_as_ios7_other_bt_bottom = 2131099684;
        public static final int dcloud_slt_as_ios7_other_bt_middle = 2131099685;
        public static final int dcloud_slt_as_ios7_other_bt_single = 2131099686;
        public static final int dcloud_slt_as_ios7_other_bt_title = 2131099687;
        public static final int dcloud_slt_as_ios7_other_bt_top = 2131099688;

        public static final int dcloud_snow_black = 2131099689;
        public static final int dcloud_snow_black_progress = 2131099690;
        public static final int dcloud_snow_white = 2131099691;
        public static final int dcloud_snow_white_progress = 2131099692;
        public static final int dcloud_streamapp_about_feedback = 2131099693;
        public static final int dcloud_streamapp_about_first_start_short_cut_checkbox = 2131099694;
        public static final int dcloud_streamapp_about_first_start_short_cut_cheked = 2131099695;
        public static final int dcloud_streamapp_about_first_start_short_cut_normal = 2131099696;
        public static final int dcloud_streamapp_about_right_arrow = 2131099697;
        public static final int dcloud_streamapp_about_share = 2131099698;
        public static final int dcloud_streamapp_about_update = 2131099699;
        public static final int dcloud_streamapp_icon = 2131099700;
        public static final int dcloud_streamapp_icon_appdefault = 2131099701;

        public static final int dcloud_webview_activity_title_bg = 2131099702;
        public static final int offline_pin = 2131099723;
        public static final int offline_pin_round = 2131099724;

        public static final int shortcut_permission_guide_bg = 2131099726;
        public static final int shortcut_permission_guide_close = 2131099727;
        public static final int shortcut_permission_guide_play = 2131099728;

        public static final int side_bar_bg = 2131099729;
        public static final int side_bar_close = 2131099730;
        public static final int side_bar_closebar = 2131099731;
        public static final int side_bar_custom_menu_item_bg = 2131099732;
        public static final int side_bar_custom_menu_item_line = 2131099733;
        public static final int side_bar_custom_menu_item_selected = 2131099734;
        public static final int side_bar_favorite = 2131099735;
        public static final int side_bar_home = 2131099736;
        public static final int side_bar_openbar = 2131099737;
        public static final int side_bar_refresh = 2131099738;
        public static final int side_bar_share = 2131099739;
        public static final int sidebar_shortcut = 2131099740;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_dcloud_icon = 2131165193;
        public static final int ad_dcloud_icon_single = 2131165194;
        public static final int ad_dcloud_main_img = 2131165195;
        public static final int ad_dcloud_main_skip = 2131165196;
        public static final int ad_dcloud_name = 2131165197;
        public static final int ad_dcloud_root = 2131165198;
        public static final int ad_dcloud_splash_bottom_bar = 2131165199;
        public static final int ad_dcloud_splash_container = 2131165200;
        public static final int back = 2131165203;
        public static final int bottom_content_layout = 2131165206;
        public static final int cancel = 2131165207;
        public static final int checkbox = 2131165210;
        public static final int close = 2131165212;
        public static final int content = 2131165213;
        public static final int customLayout = 2131165214;
        public static final int dcloud_dialog_btn1 = 2131165215;
        public static final int dcloud_dialog_btn2 = 2131165216;
        public static final int dcloud_dialog_icon = 2131165217;
        public static final int dcloud_dialog_msg = 2131165218;
        public static final int dcloud_dialog_rootview = 2131165219;
        public static final int dcloud_dialog_title = 2131165220;
        public static final int dcloud_guide_close = 2131165221;
        public static final int dcloud_guide_gifview = 2131165222;
        public static final int dcloud_guide_play = 2131165223;
        public static final int dcloud_guide_play_layout = 2131165224;
        public static final int dcloud_guide_tip = 2131165225;
        public static final int dcloud_iv_loading = 2131165226;
        public static final int dcloud_pb_loading = 2131165227;
        public static final int dcloud_pd_root = 2131165228;
        public static final int dcloud_record_address_view_1 = 2131165229;
        public static final int dcloud_record_address_view_2 = 2131165230;
        public static final int dcloud_record_address_view_3 = 2131165231;
        public static final int dcloud_record_arrow_left = 2131165232;
        public static final int dcloud_record_arrow_left_layout = 2131165233;
        public static final int dcloud_record_arrow_right = 2131165234;
        public static final int dcloud_record_arrow_right_layout = 2131165235;
        public static final int dcloud_record_arrows = 2131165236;
        public static final int dcloud_record_line_1 = 2131165237;
        public static final int dcloud_record_line_2 = 2131165238;
        public static final int dcloud_record_scroll_view = 2131165239;
        public static final int dcloud_record_view_1 = 2131165240;
        public static final int dcloud_record_view_2 = 2131165241;
        public static final int dcloud_tv_loading = 2131165242;
        public static final int dcloud_view_seaparator = 2131165243;

        public static final int delete = 2131165244;
        public static final int favoriteIcon = 2131165246;
        public static final int gridGallery = 2131165248;
        public static final int guide_title = 2131165249;
        public static final int image = 2131165252;
        public static final int imgNoMedia = 2131165255;
        public static final int imgQueue = 2131165256;
        public static final int imgQueueMask = 2131165257;
        public static final int leftLayout = 2131165268;
        public static final int ll_title_bar = 2131165271;
        public static final int logs = 2131165272;
        public static final int menu = 2131165274;
        public static final int pager = 2131165281;
        public static final int progressBar = 2131165285;
        public static final int query_page = 2131165286;
        public static final int refresh = 2131165287;
        public static final int rightLayout = 2131165288;
        public static final int rl_notification = 2131165291;
        public static final int root = 2131165292;
        public static final int set_priority = 2131165293;
        public static final int sideBarButtonsLayout = 2131165294;
        public static final int sideBarCloseLayout = 2131165295;
        public static final int sideBarFavoriteLayout = 2131165296;
        public static final int sideBarHomeLayout = 2131165297;
        public static final int sideBarOpenOrCloseIV = 2131165298;
        public static final int sideBarOpenOrCloseLayout = 2131165299;
        public static final int sideBarOpenOrCloseTipIV = 2131165300;
        public static final int sideBarReFreshLayout = 2131165301;
        public static final int sideBarShareLayout = 2131165302;
        public static final int start_manage = 2131165305;
        public static final int sure = 2131165307;
        public static final int tab0 = 2131165308;
        public static final int tab1 = 2131165309;
        public static final int tab2 = 2131165310;
        public static final int tab3 = 2131165311;
        public static final int text = 2131165312;
        public static final int text_bar = 2131165315;
        public static final int time = 2131165316;
        public static final int title = 2131165317;
        public static final int titleBtn = 2131165318;
        public static final int tvTitleText = 2131165319;
        public static final int webview = 2131165320;
    }

    public static final class layout {
        private layout() {
        }

        public static final int ad_dcloud_main = 2131296259;
        public static final int ad_dcloud_splash = 2131296260;
        public static final int dcloud_activity_main_market = 2131296261;
        public static final int dcloud_custom_alert_dialog_layout = 2131296262;
        public static final int dcloud_custom_notification = 2131296263;
        public static final int dcloud_custom_notification_dark = 2131296264;
        public static final int dcloud_custom_notification_mi = 2131296265;
        public static final int dcloud_custom_notification_transparent = 2131296266;
        public static final int dcloud_custom_notification_white = 2131296267;
        public static final int dcloud_dialog = 2131296268;
        public static final int dcloud_image_pick_gallery = 2131296269;
        public static final int dcloud_image_pick_gallery_item = 2131296270;
        public static final int dcloud_loadingview = 2131296271;

        public static final int dcloud_main_test_activity = 2131296272;
        public static final int dcloud_market_fragment_base = 2131296273;
        public static final int dcloud_record_address = 2131296274;
        public static final int dcloud_record_default = 2131296275;
        public static final int dcloud_shortcut_permission_guide_layout = 2131296276;

        public static final int dcloud_snow_black_progress = 2131296277;
        public static final int dcloud_snow_white_progress = 2131296278;
        public static final int dcloud_streamapp_custom_dialog_layout = 2131296279;
        public static final int side_bar_layout = 2131296297;
        public static final int webview_layout = 2131296298;



    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131361795;
        public static final int dcloud_gallery_app_name = 2131361802;


        public static final int stream_my = 2131361831;
    }

    public static final class style {
        private style() {
        }

        public static final int ActionSheetStyleIOS6 = 2131427328;
        public static final int ActionSheetStyleIOS7 = 2131427329;
        public static final int DCloudTheme = 2131427330;
        public static final int DeviceDefault = 2131427331;
        public static final int DeviceDefault_Light = 2131427332;

        public static final int NotificationText = 2131427333;
        public static final int NotificationText_Dark = 2131427334;
        public static final int NotificationTitle = 2131427335;
        public static final int NotificationTitle_Dark = 2131427336;
        public static final int OpenStreamAppTransferActivityTheme = 2131427337;
        public static final int ThemeNoTitleBar = 2131427348;
        public static final int TranslucentTheme = 2131427349;

        public static final int dcloud_anim_dialog_window_in_out = 2131427352;
        public static final int dcloud_defalut_dialog = 2131427353;
        public static final int featureLossDialog = 2131427354;
        public static final int streamDelete19Dialog = 2131427355;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ActionSheet = {2130837504, 2130837505, 2130837507, 2130837509, 2130837510, 2130837511,
                2130837513, 2130837567, 2130837568, 2130837569, 2130837570, 2130837571, 2130837572, 2130837573,
                2130837575};
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 1;
        public static final int ActionSheet_actionSheetTextSize = 2;
        public static final int ActionSheet_cancelButtonBackground = 3;
        public static final int ActionSheet_cancelButtonMarginTop = 4;
        public static final int ActionSheet_cancelButtonTextColor = 5;
        public static final int ActionSheet_destructiveButtonTextColor = 6;
        public static final int ActionSheet_otherButtonBottomBackground = 7;
        public static final int ActionSheet_otherButtonMiddleBackground = 8;
        public static final int ActionSheet_otherButtonSingleBackground = 9;
        public static final int ActionSheet_otherButtonSpacing = 10;
        public static final int ActionSheet_otherButtonTextColor = 11;
        public static final int ActionSheet_otherButtonTitleBackground = 12;
        public static final int ActionSheet_otherButtonTopBackground = 13;
        public static final int ActionSheet_titleButtonTextColor = 14;
        public static final int[] ActionSheets = {2130837506};
        public static final int ActionSheets_actionSheetStyle = 0;
        public static final int[] GIFVIEW = {2130837508, 2130837523, 2130837574};
        public static final int GIFVIEW_authPlay = 0;
        public static final int GIFVIEW_gifSrc = 1;
        public static final int GIFVIEW_playCount = 2;

    }


    public static final class anim {
        private anim() {
        }

        public static final int dcloud_slide_in_from_right = 2130771968;
        public static final int dcloud_slide_in_from_top = 2130771969;
        public static final int dcloud_slide_out_to_right = 2130771970;
        public static final int dcloud_slide_out_to_top = 2130771971;
        public static final int dcloud_slide_right_in = 2130771972;
        public static final int dcloud_slide_right_out = 2130771973;
        public static final int dcloud_slide_static = 2130771974;
    }
}
