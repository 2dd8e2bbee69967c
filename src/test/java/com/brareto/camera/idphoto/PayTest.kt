package com.brareto.camera.idphoto

import account.AccountManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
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
import p7.AccountFeatureFlags
import java.text.SimpleDateFormat
import java.util.Date

class PayTest : AppTest() {

    /** Taps as a user does, a second after the last tap (the app drops taps closer together). */
    private fun tap(view: View) {
        idle(1000)
        view.performClick()
        idle()
    }

    /** Launches the app as a returning, logged-out user: the splash opens the pre-VIP page. */
    private fun openFromStart(): PreVipActivity {
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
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
        waitFor("login") { AccountManager.userInfo?.user?.accessToken?.isNotEmpty() }
    }

    /** A returning user logs in and opens the VIP page from the home page's VIP icon. */
    private fun openLoggedIn(): PreVipActivity {
        AccountFeatureFlags.setPrivacyAgreed(true)
        AccountFeatureFlags.setLaunched(true)
        logIn()
        launch()
        tap(next(MainActivity::class.java).binding.ivVip)
        return loaded(next(PreVipActivity::class.java))
    }

    private fun loaded(page: PreVipActivity): PreVipActivity {
        waitFor("products") { vm(page).products.isNotEmpty() }
        return page
    }

    private fun vm(page: PreVipActivity) = ViewModelProvider(page)[PreVipViewModel::class.java]

    private fun select(page: PreVipActivity, productId: String) {
        val row = vm(page).filteredProducts.indexOfFirst { it.productId == productId }
        page.binding.rvVip.measure(0, 0)
        page.binding.rvVip.layout(0, 0, 1080, 4000)
        tap(page.binding.rvVip.findViewHolderForAdapterPosition(row)!!.itemView)
        assertEquals(productId, vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun pageListsServerPlansAndSelectsFirst() {
        val page = openFromStart()
        assertEquals(listOf("vip_month_auto", "vip_year", "vip_week"), vm(page).filteredProducts.map { it.productId })
        assertEquals(3, page.binding.rvVip.adapter!!.itemCount)
        assertEquals("vip_month_auto", vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun weChatDropsAutoRenewPlan() {
        val page = openFromStart()
        tap(page.binding.llPayTypeWx)
        assertEquals(listOf("vip_year", "vip_week"), vm(page).filteredProducts.map { it.productId })
        assertEquals("vip_year", vm(page).selectedProduct.value?.productId)
    }

    @Test
    fun payWhileLoggedOutOpensLogin() {
        val page = openFromStart()
        tap(page.binding.tvPay)
        next(LoginActivity::class.java)
    }

    @Test
    fun unpaidAlipayShowsCancelAndStaysNonVip() {
        val page = openLoggedIn()
        select(page, "vip_year")
        tap(page.binding.tvPay)
        waitForToast("支付取消")
        assertFalse(AccountManager.isVip())
    }

    @Test
    fun paidOrderMakesUserVip() {
        val page = openLoggedIn()
        select(page, "vip_week")
        val before = server.calls("order/create")
        PayTask.setNextAnswer("9000", "{}", "")
        tap(page.binding.tvPay)
        waitFor("order") { server.calls("order/create") > before && server.lastOrderId() != null }
        assertTrue(server.markOrderPaid(server.lastOrderId()))
        waitForToast("支付成功")
        waitFor("VIP from user/mine") { AccountManager.isVip() }
        assertTrue(ShadowLog.getLogsForTag("StatsPlugin").any {
            it.msg.startsWith("purchase_success") && "productid=vip_week" in it.msg && "from=首页" in it.msg
        })
    }

    @Test
    fun autoRenewPlanOpensRuleDialogWithDatesFromDescJson() {
        val page = openLoggedIn()
        tap(page.binding.tvPay)
        val renew = dialog(page, RenewDialog::class.java)
        tap(renew.binding.tvPay)
        val rule = dialog(page, RuleDialog::class.java)
        idle()
        val day = 24 * 3600 * 1000L
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        assertEquals(fmt.format(Date()), rule.binding.tvDate1.text.toString())
        assertEquals(fmt.format(Date(System.currentTimeMillis() + 28 * day)), rule.binding.tvDate2.text.toString())
        assertEquals(fmt.format(Date(System.currentTimeMillis() + 31 * day)), rule.binding.tvDate4.text.toString())
        assertEquals("到期前3天提醒您续费", rule.binding.tvDesc2.text.toString())
        tap(rule.binding.cbSub)
        tap(rule.binding.tvPay)
        waitForToast("请先阅读并同意自动续费服务协议")
        tap(rule.binding.cbSub)
        tap(rule.binding.tvPay)
        waitForToast("支付取消")
    }

    @Test
    fun weChatPayErrorAnsweredAtPayEntryShowsFailure() {
        installWeChat()
        val page = openLoggedIn()
        tap(page.binding.llPayTypeWx)
        tap(page.binding.tvPay)
        val toWeChat = waitFor("PayReq to WeChat") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.tencent.mm" }
        }
        assertEquals("wx" + server.lastOrderId(), toWeChat.getStringExtra("_wxapi_payreq_prepayid"))
        answerFromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "签名错误" })
        waitForToast("支付失败 签名错误")
        assertFalse(AccountManager.isVip())
    }

    /** The device's part: WeChat installed, signed with WeChat's certificate, naming its pay entry. */
    private fun installWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_CERT))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity")
                }
            }
        })
    }

    /** WeChat's answer, sent as the WeChat app sends it (OpenSDK channel) to the app's wxapi.WXPayEntryActivity. */
    private fun answerFromWeChat(resp: BaseResp) {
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
        next(WXPayEntryActivity::class.java)
    }

    private companion object {
        /** WeChat's public signing certificate, which the OpenSDK checks before talking to WeChat. */
        const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
