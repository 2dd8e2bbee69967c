package com.brareto.camera.idphoto.account;

public final class R {

    public static final class color {
        public static final int account_333333 = 2131099675;
        public static final int account_4CFFFFFF = 2131099676;
        public static final int account_8772fe = 2131099677;
        public static final int account_999999 = 2131099678;
        public static final int account_FCFCFC = 2131099679;
        public static final int account_fec672 = 2131099680;
        public static final int account_ffffff = 2131099681;

        private color() {
        }
    }

    public static final class drawable {
        public static final int account_bg_login_qq = 2131230805;
        public static final int account_bg_login_wechat = 2131230806;
        public static final int account_bg_preview_vip = 2131230807;
        public static final int account_cb_select = 2131230808;
        public static final int account_cb_unselect = 2131230809;
        public static final int account_icon_alipay = 2131230810;
        public static final int account_icon_bg_vip = 2131230811;
        public static final int account_icon_close = 2131230812;
        public static final int account_icon_copy = 2131230813;
        public static final int account_icon_login = 2131230814;
        public static final int account_icon_login_qq = 2131230815;
        public static final int account_icon_login_wx = 2131230816;
        public static final int account_icon_right = 2131230817;
        public static final int account_icon_vip = 2131230818;
        public static final int account_icon_wechatpay = 2131230819;
        public static final int account_item_select = 2131230820;
        public static final int account_item_unselect = 2131230821;
        public static final int account_login_selector_suggestion_state = 2131230822;
        public static final int account_pre_vip_desc = 2131230823;
        public static final int pay_bg_dialog_payment = 2131231015;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cb_already_reading = 2131296387;
        public static final int cb_sub = 2131296388;
        public static final int clComplaint = 2131296409;
        public static final int clContent = 2131296410;
        public static final int clDelete = 2131296411;
        public static final int clFilings = 2131296412;
        public static final int clHeadRoot = 2131296414;
        public static final int clLink = 2131296415;
        public static final int clLogin = 2131296417;
        public static final int clLogout = 2131296418;
        public static final int clPp = 2131296422;
        public static final int clSetting = 2131296423;
        public static final int clUser = 2131296426;
        public static final int clVip = 2131296427;
        public static final int cl_desc = 2131296429;
        public static final int etContent = 2131296504;
        public static final int et_email = 2131296505;
        public static final int et_password = 2131296506;
        public static final int ivClose = 2131296573;
        public static final int ivCopy = 2131296574;
        public static final int ivQq = 2131296584;
        public static final int ivVip = 2131296589;
        public static final int ivWx = 2131296590;
        public static final int iv_bg = 2131296591;
        public static final int iv_close = 2131296593;
        public static final int iv_pay_type_ali = 2131296602;
        public static final int iv_pay_type_wx = 2131296603;
        public static final int ll_attention = 2131296629;
        public static final int ll_desc = 2131296631;
        public static final int ll_login = 2131296632;
        public static final int ll_pay = 2131296633;
        public static final int ll_pay_type = 2131296634;
        public static final int ll_pay_type_ali = 2131296635;
        public static final int ll_pay_type_wx = 2131296636;
        public static final int ll_sub = 2131296637;
        public static final int rl_item = 2131296803;
        public static final int rl_login_qq = 2131296804;
        public static final int rl_login_wechat = 2131296805;
        public static final int rl_select_bg = 2131296806;
        public static final int rl_unselect_bg = 2131296807;
        public static final int rv_vip = 2131296819;
        public static final int tvCommit = 2131296949;
        public static final int tvLogin = 2131296962;
        public static final int tvNameTitle = 2131296963;
        public static final int tvTitle = 2131296970;
        public static final int tvUser = 2131296971;
        public static final int tv_alipay = 2131296974;
        public static final int tv_attention = 2131296976;
        public static final int tv_cancel = 2131296977;
        public static final int tv_desc = 2131296987;
        public static final int tv_destroy = 2131296992;
        public static final int tv_email = 2131296998;
        public static final int tv_hot = 2131297000;
        public static final int tv_name = 2131297002;
        public static final int tv_name_desc = 2131297003;
        public static final int tv_pay = 2131297007;
        public static final int tv_pp = 2131297008;
        public static final int tv_renewal_desc = 2131297010;
        public static final int tv_sub_tip = 2131297016;
        public static final int tv_wxpay = 2131297021;
        public static final int vStatusBarSpace = 2131297038;

        private id() {
        }
    }

    public static final class layout {
        public static final int account_activity_delete_account = 2131492892;
        public static final int account_activity_email_login = 2131492893;
        public static final int account_activity_feed_back = 2131492894;
        public static final int account_activity_login = 2131492895;
        public static final int account_activity_person = 2131492896;
        public static final int account_activity_pre_vip = 2131492897;
        public static final int account_activity_setting = 2131492898;
        public static final int account_item_pre_vip2 = 2131492899;

        private layout() {
        }
    }

    public static final class string {
        public static final int account_agree_first = 2131689499;
        public static final int account_and = 2131689500;
        public static final int account_can_cancel = 2131689501;
        public static final int account_cancel = 2131689502;
        public static final int account_delete_confirm = 2131689503;
        public static final int account_delete_desc1 = 2131689504;
        public static final int account_delete_desc2 = 2131689505;
        public static final int account_delete_desc3 = 2131689506;
        public static final int account_delete_desc4 = 2131689507;
        public static final int account_email_error = 2131689508;
        public static final int account_email_not_null = 2131689509;
        public static final int account_explain = 2131689510;
        public static final int account_has_read = 2131689511;
        public static final int account_open_agree = 2131689512;
        public static final int account_password_6 = 2131689513;
        public static final int account_password_not_null = 2131689514;
        public static final int account_please_read = 2131689515;
        public static final int account_pp = 2131689516;
        public static final int account_renewal = 2131689517;
        public static final int account_renewal_desc1 = 2131689518;
        public static final int account_renewal_desc2 = 2131689519;
        public static final int account_renewal_desc3 = 2131689520;
        public static final int account_tips_desc = 2131689521;
        public static final int account_user = 2131689522;

        private string() {
        }
    }

    public static final class style {
        public static final int account_et = 2131755778;

        private style() {
        }
    }

    private R() {
    }
}
