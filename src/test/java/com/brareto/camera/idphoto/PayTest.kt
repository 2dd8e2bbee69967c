/*
 * Tests the pre-VIP purchase page: the plan list, plan filtering by pay type, the login gate,
 * Alipay cancel and success, the auto-renew dialogs and a WeChat error. openFromStart reaches the
 * page logged out through the splash. openLoggedIn logs in first and enters through the home
 * page's VIP icon. Both then wait in loaded() until the view model holds products. Assertions read
 * PreVipViewModel, the instance the activity uses. Payment outcomes are set by
 * PayTask.setNextAnswer, server.markOrderPaid or a WeChat response sent to WXPayEntryActivity.
 */
package com.brareto.camera.idphoto

import account.AccountManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.ui.LoginActivity
import com.brareto.camera.idphoto.account.ui.PreVipActivity
import com.brareto.camera.idphoto.account.vm.LoginViewModel
import com.brareto.camera.idphoto.account.vm.PreVipViewModel
import com.brareto.camera.idphoto.main.ui.activity.MainActivity
import com.brareto.camera.idphoto.pay.ui.RenewDialog
import com.brareto.camera.idphoto.pay.ui.RuleDialog
import com.brareto.camera.idphoto.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import account.AccountFeatureFlags
import java.text.SimpleDateFormat
import java.util.Date

class PayTest : AppTest() {

    /** Taps as a user does, a second after the last tap (the app drops taps closer together). */
    private fun tap(view: View) {
        // Idling a full second before the tap clears the app's tap-dropping window whatever the
        // previous step was.
        idle(1000)
        view.performClick()
        idle()
    }

    /** Launches the app as a returning, logged-out user: the splash opens the pre-VIP page. */
    private fun openFromStart(): PreVipActivity {
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        // With both flags set and no one logged in, the splash goes straight to the pre-VIP page.
        launch()
        return loaded(next(PreVipActivity::class.java))
    }

    /** Logs a fresh e-mail user in through the app's login call (user/login type 5, then user/mine). */
    private fun logIn() {
        LoginViewModel().thirdLogin(ReqThirdLoginBody().apply {
            login_type = "5"
            email = "pay${System.nanoTime()}@test.example"
            password = "secret1"
        })
        // The null-safe chain keeps the check from throwing until userInfo and its token exist.
        waitFor("login") { AccountManager.userInfo?.user?.accessToken?.isNotEmpty() }
    }

    /** A returning user logs in and opens the VIP page from the home page's VIP icon. */
    private fun openLoggedIn(): PreVipActivity {
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        // Login happens before launch, so the splash goes to home rather than the pre-VIP page.
        logIn()
        launch()
        tap(next(MainActivity::class.java).binding.ivVip)
        return loaded(next(PreVipActivity::class.java))
    }

    private fun loaded(page: PreVipActivity): PreVipActivity {
        waitFor("products") { vm(page).products.isNotEmpty() }
        return page
    }

    /**
     * ViewModelProvider(page) returns the PreVipViewModel already kept in the activity's store, so
     * tests see the state the page shows.
     */
    private fun vm(page: PreVipActivity) = ViewModelProvider(page)[PreVipViewModel::class.java]

    private fun select(page: PreVipActivity, productId: String) {
        // filteredProducts order is the adapter order, so this index is the adapter position; an
        // absent productId gives -1 and the !! below fails.
        val row = vm(page).filteredProducts.indexOfFirst { it.productId == productId }
        page.binding.rvVip.measure(0, 0)
        // Laying out the list creates the view holders that findViewHolderForAdapterPosition
        // needs.
        page.binding.rvVip.layout(0, 0, 1080, 4000)
        tap(page.binding.rvVip.findViewHolderForAdapterPosition(row)!!.itemView)
        // Confirms the tap changed the selection and did not just land on the row.
        assertEquals(productId, vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun pageListsServerPlansAndSelectsFirst() {
        val page = openFromStart()
        // Plans keep the server's order, and the first one is selected.
        assertEquals(listOf("vip_month_auto", "vip_year", "vip_week"), vm(page).filteredProducts.map { it.productId })
        assertEquals(3, page.binding.rvVip.adapter!!.itemCount)
        assertEquals("vip_month_auto", vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun weChatDropsAutoRenewPlan() {
        val page = openFromStart()
        // Choosing WeChat drops the auto-renew plan, and the selection moves to the first plan
        // left.
        tap(page.binding.llPayTypeWx)
        assertEquals(listOf("vip_year", "vip_week"), vm(page).filteredProducts.map { it.productId })
        assertEquals("vip_year", vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun payWhileLoggedOutOpensLogin() {
        val page = openFromStart()
        // Logged out, so paying opens login instead of starting a payment.
        tap(page.binding.tvPay)
        next(LoginActivity::class.java)
    }

    @Test
    fun unpaidAlipayShowsCancelAndStaysNonVip() {
        val page = openLoggedIn()
        select(page, "vip_year")
        // No PayTask answer is queued in this test, and the app is expected to report a cancel.
        tap(page.binding.tvPay)
        waitForToast("支付取消")
        assertFalse(AccountManager.isVip())
    }

    @Test
    fun paidOrderMakesUserVip() {
        val page = openLoggedIn()
        select(page, "vip_week")
        // Counting calls before the tap lets the wait below detect this test's order rather than
        // an earlier one.
        val before = server.calls("order/create")
        // Queues the answer the app treats as success, as the toast below confirms.
        PayTask.setNextAnswer("9000", "{}", "")
        tap(page.binding.tvPay)
        waitFor("order") { server.calls("order/create") > before && server.lastOrderId() != null }
        // Marks the order paid on the server, so the app's later user/mine refresh reports VIP.
        assertTrue(server.markOrderPaid(server.lastOrderId()))
        waitForToast("支付成功")
        waitFor("VIP from user/mine") { AccountManager.isVip() }
        // The purchase_success stats entry must name the product and the from value of the screen
        // that opened the page.
        assertTrue(ShadowLog.getLogsForTag("StatsPlugin").any {
            it.msg.startsWith("purchase_success") && "productid=vip_week" in it.msg && "from=首页" in it.msg
        })
    }

    @Test
    fun autoRenewPlanOpensRuleDialogWithDatesFromDescJson() {
        val page = openLoggedIn()
        // The default selection is the auto-renew plan, so paying first opens RenewDialog instead
        // of a payment.
        tap(page.binding.tvPay)
        val renew = dialog(page, RenewDialog::class.java)
        tap(renew.binding.tvPay)
        val rule = dialog(page, RuleDialog::class.java)
        idle()
        // Milliseconds in a day, used to compute the expected dates from today.
        val day = 24 * 3600 * 1000L
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        // The rule dialog's dates are today, 28 days ahead and 31 days ahead, formatted as
        // yyyy-MM-dd.
        assertEquals(fmt.format(Date()), rule.binding.tvDate1.text.toString())
        assertEquals(fmt.format(Date(System.currentTimeMillis() + 28 * day)), rule.binding.tvDate2.text.toString())
        assertEquals(fmt.format(Date(System.currentTimeMillis() + 31 * day)), rule.binding.tvDate4.text.toString())
        assertEquals("到期前3天提醒您续费", rule.binding.tvDesc2.text.toString())
        // The agreement box starts checked; this tap clears it, so the next pay is refused with
        // the agreement toast.
        tap(rule.binding.cbSub)
        tap(rule.binding.tvPay)
        waitForToast("请先阅读并同意自动续费服务协议")
        // Checking the box again lets the payment go ahead; with no queued answer it ends in a
        // cancel.
        tap(rule.binding.cbSub)
        tap(rule.binding.tvPay)
        waitForToast("支付取消")
    }

    @Test
    fun weChatPayErrorAnsweredAtPayEntryShowsFailure() {
        // Without WeChat installed the app would not hand the payment to WeChat.
        installWeChat()
        val page = openLoggedIn()
        tap(page.binding.llPayTypeWx)
        tap(page.binding.tvPay)
        val toWeChat = waitFor("PayReq to WeChat") {
            // nextStartedActivity removes each intent it returns; takeIf skips those not sent to
            // the WeChat package until the PayReq appears.
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.tencent.mm" }
        }
        // The prepay id the app passes on is "wx" followed by the server's order id.
        assertEquals("wx" + server.lastOrderId(), toWeChat.getStringExtra("_wxapi_payreq_prepayid"))
        // ERR_COMM with an error string; the expected toast joins the failure text with that
        // string.
        answerFromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "签名错误" })
        waitForToast("支付失败 签名错误")
        assertFalse(AccountManager.isVip())
    }

    /** WeChat's answer, sent as the WeChat app sends it (OpenSDK channel) to the app's wxapi.WXPayEntryActivity. */
    private fun answerFromWeChat(resp: BaseResp) {
        // Sends the response through the OpenSDK channel, so it reaches WXPayEntryActivity in the
        // same intent form that WeChat uses.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=wx0000000000000000"
            launchMode = 1
            bundle = Bundle().apply {
                resp.toBundle(this)
                putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // WXPayEntryActivity must start to handle the response before the toast can appear.
        next(WXPayEntryActivity::class.java)
    }
}
