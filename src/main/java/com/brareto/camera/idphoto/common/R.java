package com.brareto.camera.idphoto.common;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int common_anim_translate_alpha_bottom_in = 2130968600;
        public static final int common_anim_translate_alpha_bottom_out = 2130968601;
        public static final int common_anim_translate_bottom_in = 2130968602;
        public static final int common_anim_translate_bottom_out = 2130968603;
        public static final int common_anim_translate_right_in = 2130968604;
        public static final int common_anim_translate_right_out = 2130968605;
        public static final int common_anim_translate_top_in = 2130968606;
        public static final int common_anim_translate_top_out = 2130968607;
        public static final int common_dialog_anim_scale_in = 2130968608;
        public static final int common_dialog_anim_scale_out = 2130968609;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099722;
        public static final int colorAccent = 2131099741;
        public static final int common_defaultBgColor = 2131099743;
        public static final int common_defaultTextColor = 2131099744;
        public static final int common_hintTextColor = 2131099756;
        public static final int common_navigationBarColor = 2131099757;
        public static final int common_subTextColor = 2131099758;
        public static final int common_titleBarColor = 2131099759;
        public static final int common_weakTextColor = 2131099760;
        public static final int transparent = 2131099965;
        public static final int white = 2131099966;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_icon_back = 2131230881;
        public static final int common_icon_back_white = 2131230882;
        public static final int common_icon_close_white = 2131230883;
        public static final int common_loading = 2131230884;
        public static final int common_shape_dialog_common = 2131230885;
        public static final int common_splash_logo = 2131230886;
        public static final int common_splash_logo2 = 2131230887;
        public static final int common_switch_thumb = 2131230888;
        public static final int common_switch_track = 2131230889;
        public static final int common_title_bar_back_icon = 2131230890;
        public static final int common_window_bg = 2131230891;
        public static final int common_window_splash_bg = 2131230892;
    }

    public static final class id {
        private id() {
        }

        public static final int btnHeadRightBtn = 2131296376;
        public static final int clHeadRoot = 2131296414;
        public static final int header_button_right_img = 2131296545;
        public static final int ivHeadBack = 2131296576;
        public static final int ivStatusViewLoadErrorImg = 2131296586;
        public static final int iv_gif = 2131296597;
        public static final int tvHeadTitle = 2131296958;
        public static final int tvStatusViewLoadErrorHint = 2131296966;
        public static final int tvStatusViewRetryRefresh = 2131296967;
        public static final int tvTitle = 2131296970;
        public static final int tv_agree = 2131296973;
        public static final int tv_content = 2131296981;
        public static final int tv_desc = 2131296987;
        public static final int tv_disagree = 2131296997;
        public static final int tv_end = 2131296999;
        public static final int tv_ok = 2131297005;
        public static final int tv_title = 2131297020;
    }

    public static final class layout {
        private layout() {
        }

        public static final int common_default_empty_view = 2131492914;
        public static final int common_default_load_error_view = 2131492915;
        public static final int common_dialog_double = 2131492916;
        public static final int common_dialog_pro = 2131492917;
        public static final int common_layout_progress = 2131492918;
        public static final int common_layout_titlebar = 2131492919;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int app_logo = 2131558400;
    }

    public static final class string {
        private string() {
        }

        public static final int common_agree = 2131689581;
        public static final int common_and = 2131689582;
        public static final int common_approved = 2131689583;
        public static final int common_cancel = 2131689584;
        public static final int common_click_agree = 2131689585;
        public static final int common_confirm = 2131689586;
        public static final int common_disagree = 2131689587;
        public static final int common_error_download = 2131689588;
        public static final int common_iKnow = 2131689604;
        public static final int common_know = 2131689605;
        public static final int common_load_failed = 2131689606;
        public static final int common_loading = 2131689607;
        public static final int common_net_data_error = 2131689608;
        public static final int common_net_disconnect = 2131689609;
        public static final int common_net_server_error = 2131689610;
        public static final int common_net_time_out = 2131689611;
        public static final int common_permission_retry = 2131689613;
        public static final int common_permission_title = 2131689614;
        public static final int common_pp = 2131689615;
        public static final int common_progress_download_file = 2131689616;
        public static final int common_retry = 2131689617;
        public static final int common_save = 2131689618;
        public static final int common_share = 2131689619;
        public static final int common_tips = 2131689622;
        public static final int common_uninstall_douyin = 2131689623;
        public static final int common_uninstall_qq = 2131689624;
        public static final int common_uninstall_wechat = 2131689625;
        public static final int common_user = 2131689626;
        public static final int common_welcome = 2131689627;
    }

    public static final class style {
        private style() {
        }

        public static final int MSActivityStyle = 2131755249;
        public static final int MSActivityStyle_Anim = 2131755250;
        public static final int MSActivityStyle_BlackWindow = 2131755251;
        public static final int MSActivityStyle_Fullscreen = 2131755252;
        public static final int MSActivityStyle_Fullscreen_Translucent = 2131755253;
        public static final int MSActivityStyle_Splash = 2131755254;
        public static final int MSActivityStyle_Translucent = 2131755255;
        public static final int MSActivityStyle_WhiteWindow = 2131755256;
        public static final int MSDialogStyle = 2131755257;
        public static final int MSDialogStyle_NoShadow = 2131755258;
        public static final int MSDialogStyle_NoShadow_Anim_BottomIn = 2131755259;
        public static final int MSDialogStyle_NoShadow_Anim_RightIn = 2131755260;
        public static final int MSDialogStyle_NoShadow_Anim_TopIn = 2131755261;
        public static final int MSDialogStyle_bottomSheet = 2131755262;
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_paths = 2131886082;
        public static final int file_paths_public = 2131886083;
        public static final int network_security_config = 2131886084;
    }
}
