package com.brareto.camera.idphoto.pay;

public final class R {



	private R() {

	}

	public static final class string {

		public static final int pay_alipay_pay = 2131689713;
		public static final int pay_wechat_pay = 2131689735;
		public static final int pay_pay = 2131689726;
		public static final int pay_pp = 2131689728;
		public static final int pay_go_free = 2131689724;
		public static final int pay_choose_pay_type = 2131689717;
		public static final int pay_and = 2131689714;


		public static final int pay_create_order_failed = 2131689718;
		public static final int pay_first_desc = 2131689720;
		public static final int pay_first_desc2 = 2131689721;
		public static final int pay_first_discount = 2131689722;
		public static final int pay_unInstall_wechat = 2131689732;
		public static final int pay_renewal = 2131689729;
		public static final int pay_get_pay_message_failed = 2131689723;
		public static final int pay_open_agree = 2131689725;
		public static final int pay_pay_failed = 2131689727;
		public static final int pay_rule = 2131689730;
		public static final int pay_explain = 2131689719;
		public static final int pay_can_cancel = 2131689715;
		public static final int pay_check_failed = 2131689716;
		public static final int pay_agree_continue = 2131689711;
		public static final int pay_user = 2131689734;
		public static final int pay_agree_first = 2131689712;
		public static final int pay_tips_desc = 2131689731;
		public static final int pay_unknow_error = 2131689733;

		private string() {

		}
	}

	public static final class drawable {

		public static final int pay_bg_dialog_payment = 2131231015;
		public static final int pay_icon_close = 2131231016;
		public static final int pay_login_ic_suggestion_selected = 2131231017;
		public static final int pay_login_ic_suggestion_unselect = 2131231018;
		public static final int pay_login_selector_suggestion_state = 2131231019;

		private drawable() {

		}
	}

	public static final class layout {

		public static final int pay_dialog_renew = 2131493048;
		public static final int pay_dialog_rule = 2131493049;


		private layout() {

		}
	}

	public static final class id {
		public static final int cb_sub = 2131296388;
		public static final int ivClose = 2131296573;
		public static final int ll_attention = 2131296629;
		public static final int ll_pay = 2131296633;
		public static final int ll_sub = 2131296637;
		public static final int tv_date_1 = 2131296983;
		public static final int tv_date_2 = 2131296984;
		public static final int tv_date_3 = 2131296985;
		public static final int tv_date_4 = 2131296986;
		public static final int tv_desc_1 = 2131296988;
		public static final int tv_desc_2 = 2131296989;
		public static final int tv_desc_3 = 2131296990;
		public static final int tv_desc_4 = 2131296991;
		public static final int tv_pay = 2131297007;
		public static final int tv_sub_tip = 2131297016;
		public static final int tv_title = 2131297020;
		public static final int vBg = 2131297033;
		public static final int v_line = 2131297039;
		public static final int webView = 2131297052;

		private id() {

		}
	}
}
