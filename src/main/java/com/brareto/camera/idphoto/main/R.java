package com.brareto.camera.idphoto.main;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int main_dimen_0dp = 2131165350;
        public static final int main_dimen_1dp = 2131165351;
        public static final int main_dimen_2dp = 2131165352;
        public static final int main_dimen_3dp = 2131165353;
        public static final int main_dimen_7dp = 2131165354;

        private dimen() {
        }
    }

    public static final class style {
        public static final int main_et = 2131755781;

        private style() {
        }
    }

    public static final class id {
        public static final int adContainer = 2131296334;
        public static final int bn_img = 2131296371;
        public static final int clBg = 2131296408;
        public static final int clGender = 2131296413;
        public static final int clHeadRoot = 2131296414;
        public static final int clLoading = 2131296416;
        public static final int clMan = 2131296419;
        public static final int clNext = 2131296420;
        public static final int clOption = 2131296421;
        public static final int clSwap = 2131296424;
        public static final int clWoman = 2131296428;
        public static final int cvPre = 2131296454;
        public static final int cvShow = 2131296455;
        public static final int cv_img_content = 2131296456;
        public static final int et_password = 2131296506;
        public static final int et_phone = 2131296507;
        public static final int flLoading = 2131296525;
        public static final int header_button_right_img = 2131296545;
        public static final int ivHeadBack = 2131296576;
        public static final int ivLine = 2131296578;
        public static final int ivOri = 2131296580;
        public static final int ivPerson = 2131296581;
        public static final int ivPre = 2131296583;
        public static final int ivShow = 2131296585;
        public static final int ivVip = 2131296589;
        public static final int iv_gif = 2131296597;
        public static final int iv_img = 2131296598;
        public static final int iv_vip = 2131296607;
        public static final int llMore = 2131296623;
        public static final int llQq = 2131296624;
        public static final int llShare = 2131296625;
        public static final int llTt = 2131296626;
        public static final int llWechat = 2131296627;
        public static final int llWechatMoment = 2131296628;
        public static final int ll_bottom = 2131296630;
        public static final int loading = 2131296642;
        public static final int nsv = 2131296733;
        public static final int rlBg = 2131296801;
        public static final int rvGallery = 2131296812;
        public static final int rvItem = 2131296813;
        public static final int rv_item = 2131296814;
        public static final int tvContent = 2131296950;
        public static final int tvDesc = 2131296951;
        public static final int tvLeftBtn = 2131296961;
        public static final int tvNext = 2131296964;
        public static final int tvReDo = 2131296965;
        public static final int tvSwap = 2131296968;
        public static final int tvTitle = 2131296970;
        public static final int tvWait = 2131296972;
        public static final int tv_all = 2131296975;
        public static final int tv_cancel = 2131296977;
        public static final int tv_content = 2131296981;
        public static final int tv_continue = 2131296982;
        public static final int tv_desc = 2131296987;
        public static final int tv_number = 2131297004;
        public static final int tv_ok = 2131297005;
        public static final int tv_right_btn = 2131297012;
        public static final int tv_send = 2131297014;
        public static final int tv_set = 2131297015;
        public static final int tv_time = 2131297017;
        public static final int tv_title = 2131297020;
        public static final int vStatusBarSpace = 2131297038;
        public static final int viewPager = 2131297044;
        public static final int vpContent = 2131297051;
        public static final int wv = 2131297059;
        public static final int xtbStyle = 2131297060;

        private id() {
        }
    }

    public static final class layout {
        public static final int main_activity_gallery_all = 2131492946;
        public static final int main_activity_guide = 2131492947;
        public static final int main_activity_main = 2131492948;
        public static final int main_activity_phone = 2131492949;
        public static final int main_activity_preview = 2131492950;
        public static final int main_activity_save = 2131492951;
        public static final int main_activity_select_type = 2131492952;
        public static final int main_activity_splash = 2131492953;
        public static final int main_activity_wait = 2131492954;
        public static final int main_dialog_confirm = 2131492955;
        public static final int main_dialog_phone = 2131492956;
        public static final int main_dialog_vip = 2131492957;
        public static final int main_fragment_guide1 = 2131492958;
        public static final int main_fragment_guide2 = 2131492959;
        public static final int main_fragment_guide3 = 2131492960;
        public static final int main_fragment_preview_item = 2131492961;
        public static final int main_item_gallery = 2131492962;
        public static final int main_item_gallery_all = 2131492963;
        public static final int main_item_gallery_item = 2131492964;
        public static final int main_item_preview_style_item = 2131492965;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int main_bg_guide1 = 2131230940;
        public static final int main_bg_guide2 = 2131230941;
        public static final int main_bg_guide3 = 2131230942;
        public static final int main_bg_preview_redo = 2131230943;
        public static final int main_bg_tv_set_phone = 2131230944;
        public static final int main_bg_tv_set_phone_no = 2131230945;
        public static final int main_guide1_desc = 2131230946;
        public static final int main_guide2_desc = 2131230947;
        public static final int main_guide3_desc = 2131230948;
        public static final int main_icon_home = 2131230949;
        public static final int main_icon_home_profile = 2131230950;
        public static final int main_icon_home_vip = 2131230951;
        public static final int main_icon_item_vip = 2131230952;
        public static final int main_icon_line = 2131230953;
        public static final int main_icon_man = 2131230954;
        public static final int main_icon_share_more = 2131230955;
        public static final int main_icon_share_qq = 2131230956;
        public static final int main_icon_share_tiktok = 2131230957;
        public static final int main_icon_share_wechat = 2131230958;
        public static final int main_icon_share_wechat_moment = 2131230959;
        public static final int main_icon_swap = 2131230960;
        public static final int main_icon_wait_bg = 2131230961;
        public static final int main_icon_woman = 2131230962;
        public static final int test = 2131231034;

        private drawable() {
        }
    }

    public static final class color {
        public static final int main_D8D8D8 = 2131099833;
        public static final int main_f50d86 = 2131099834;

        private color() {
        }
    }
}
