/*
 * Drives the account screens as a user would and checks where the app keeps the outcome:
 * AccountManager and AccountFeatureFlags for login state, toasts for refusals, and the calls and
 * values the server records. The private helpers wrap AppTest's, and loggedIn and openEmailLogin
 * build common starting points. All tests share one server, so each uses random e-mails, numbers
 * and texts to stay apart from earlier data.
 */
package com.brareto.camera.idphoto

import account.AccountManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brareto.camera.idphoto.account.R
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.ui.DeleteAccountActivity
import com.brareto.camera.idphoto.account.ui.EmailLoginActivity
import com.brareto.camera.idphoto.account.ui.FeedBackActivity
import com.brareto.camera.idphoto.account.ui.LoginActivity
import com.brareto.camera.idphoto.account.ui.PersonActivity
import com.brareto.camera.idphoto.account.ui.SettingActivity
import com.brareto.camera.idphoto.account.vm.LoginViewModel
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.main.ui.activity.PhoneActivity
import com.brareto.camera.idphoto.main.ui.dialog.ConfirmDialog
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.camera.idphoto.webview.ui.WebPageActivity
import com.brareto.camera.idphoto.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import account.AccountFeatureFlags
import provider.ProviderLazy
import java.util.UUID

class AccountTest : AppTest() {

    /**
     * Eight characters of a random UUID, enough to keep one test's accounts and texts apart from
     * another's on the shared server.
     */
    private fun fresh() = UUID.randomUUID().toString().take(8)

    /** A user's tap, after the app's 300 ms double-tap guard (ClickUtils) has passed. */
    private fun tap(activity: Activity, id: Int) {
        // 350 ms is past the 300 ms guard, so a tap right after the previous one is not dropped;
        // click then idles 100 ms more.
        idle(350)
        click(activity, id)
    }

    private fun tap(view: View) {
        // The same wait as the activity overload; the idle after the click lets its effects land
        // before the next step.
        idle(350)
        view.performClick()
        idle()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun tick(activity: Activity, id: Int) {
        // performClick toggles, so a second tick would untick the box; tests tick each box once.
        activity.findViewById<CheckBox>(id).performClick()
    }

    /** The texts of the shown TextViews of [activity]. */
    private fun shownTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // A hidden view hides its whole subtree, so text inside a hidden layout is not
            // collected.
            if (!view.isShown) return
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return texts
    }

    private fun titleOf(activity: Activity): String {
        // Idles first so the page has set its header title after creation.
        idle()
        return text(activity, com.brareto.camera.idphoto.common.R.id.tvHeadTitle)
    }

    /** Precondition: a user logged in by e-mail through the app's login view model (user/login, user/mine). */
    private fun loggedIn() {
        AccountFeatureFlags.setPrivacyAgreed(true)
        // Login type 5 with an e-mail and password, the same type CoreTest's direct login call
        // passes; the address is fresh each time.
        LoginViewModel().thirdLogin(ReqThirdLoginBody().apply {
            login_type = "5"
            email = "user${fresh()}@mail.example"
            password = "secret1"
        })
        // Returns once the stored user info has an id, the sign that login and user/mine have both
        // finished.
        waitFor("user/mine stored") { AccountManager.getUserInfo()?.user?.id }
    }

    /** The person centre's login entry -> login page -> e-mail page, privacy already agreed. */
    private fun openEmailLogin(): Triple<PersonActivity, LoginActivity, EmailLoginActivity> {
        AccountFeatureFlags.setPrivacyAgreed(true)
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clLogin)
        val login = next(LoginActivity::class.java)
        tap(login, R.id.tv_email)
        return Triple(person, login, next(EmailLoginActivity::class.java))
    }

    @Test
    fun emailLoginLogsInAndPersonCentreShowsId() {
        val (person, login, email) = openEmailLogin()
        type(email, R.id.et_email, "user${fresh()}@mail.example")
        type(email, R.id.et_password, "secret1")
        tick(email, R.id.cb_already_reading)
        tap(email, R.id.tvLogin)
        // The login page started the e-mail page for a result; returnTo hands that result back so
        // the login page can close in turn.
        returnTo(login, email)
        resultOf(login)
        val id = AccountManager.getUserInfo()?.user?.id
        assertTrue(AccountFeatureFlags.isLoggedIn())
        assertNotNull(id)
        // Brought back as when the login screens closed above it; the person centre must then show
        // the new user's id among its texts.
        resume(person)
        assertTrue(shownTexts(person).contains(id))
    }

    @Test
    fun invalidEmailAndShortPasswordSendNothing() {
        val (_, _, email) = openEmailLogin()
        // Calls so far to user/login; the count must not change, since neither bad input may reach
        // the server.
        val before = server.calls("user/login")
        // Ticked first, so only the e-mail and password checks can stop the request.
        tick(email, R.id.cb_already_reading)
        type(email, R.id.et_email, "not-an-email")
        type(email, R.id.et_password, "secret1")
        tap(email, R.id.tvLogin)
        waitForToast("邮箱格式不正确")
        type(email, R.id.et_email, "short@mail.example")
        // Valid address now, but a 5-character password, below the page's minimum length.
        type(email, R.id.et_password, "12345")
        tap(email, R.id.tvLogin)
        waitForToast("密码不能少于6位")
        assertFalse(email.isFinishing)
        assertEquals(before, server.calls("user/login"))
    }

    @Test
    fun qqLoginAfterConsentAndAgreementLogsIn() {
        val login = start(LoginActivity::class.java)
        // With no stored consent this tap opens the privacy dialog, not the login.
        tap(login, R.id.rl_login_qq)
        tap(dialog(login, ProDialog::class.java).binding.tvAgree)
        waitFor("consent stored") { AccountFeatureFlags.isPrivacyAgreed() }
        // Consent is stored but the agreement box is still unticked, so this tap only gives a
        // toast.
        tap(login, R.id.rl_login_qq)
        waitForToast("请先阅读并同意用户协议和隐私政策")
        tick(login, R.id.cb_already_reading)
        tap(login, R.id.rl_login_qq)
        // Answers the QQ login the third tap began, with a random id and token.
        Tencent.answerLogin("qq${fresh()}", "qqtoken${fresh()}")
        resultOf(login)
        assertTrue(AccountFeatureFlags.isLoggedIn())
        assertTrue(AccountManager.getUserInfo()!!.user!!.name.startsWith("QQ用户"))
    }

    @Test
    fun weChatAnswerWithCodeLogsIn() {
        installWeChat()
        AccountFeatureFlags.setPrivacyAgreed(true)
        val login = start(LoginActivity::class.java)
        tick(login, R.id.cb_already_reading)
        tap(login, R.id.rl_login_wechat)
        // Plays WeChat's reply: the app's entry activity gets an auth answer with a fresh code,
        // and the login page must then finish logged in.
        start(WXEntryActivity::class.java, weChatAuthAnswer("code${fresh()}"))
        resultOf(login)
        assertTrue(AccountFeatureFlags.isLoggedIn())
        assertTrue(AccountManager.getUserInfo()!!.user!!.name.startsWith("微信用户"))
    }

    /** The intent the WeChat app starts the app's wxapi/WXEntryActivity with to answer a SendAuth request. */
    private fun weChatAuthAnswer(code: String): Intent {
        val extras = Bundle()
        SendAuth.Resp().apply {
            // errCode 0 is the success code; toBundle writes the response into the extras the
            // entry activity reads back.
            errCode = 0
            this.code = code
            state = ""
        }.toBundle(extras)
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdkVersion = 638067200
        // The extras below carry the sender's package, SDK level, content and a value computed
        // from those three, as WeChat's own reply would.
        return Intent(app, WXEntryActivity::class.java)
            .putExtras(extras)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun logoutClearsUser() {
        loggedIn()
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clLogout)
        assertNull(AccountManager.getUserInfo())
        assertFalse(AccountFeatureFlags.isLoggedIn())
        assertTrue(person.findViewById<View>(R.id.clLogin).isShown)
    }

    @Test
    fun deleteAccountAfterConfirmClosesIt() {
        loggedIn()
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clSetting)
        val settings = next(SettingActivity::class.java)
        tap(settings, R.id.clDelete)
        val delete = next(DeleteAccountActivity::class.java)
        // Calls to user/close so far; confirming must add exactly one.
        val before = server.calls("user/close")
        tap(delete, R.id.tv_destroy)
        // The destroy button only opens a confirm dialog; its right-hand button confirms.
        tap(dialog(delete, ConfirmDialog::class.java).binding.tvRightBtn)
        resultOf(delete)
        assertEquals(before + 1, server.calls("user/close"))
        assertNull(AccountManager.getUserInfo())
        assertFalse(AccountFeatureFlags.isLoggedIn())
    }

    @Test
    fun feedbackNeedsTextThenSendsIt() {
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clComplaint)
        val feedback = next(FeedBackActivity::class.java)
        // With no text the page itself refuses with a toast.
        tap(feedback, R.id.tvCommit)
        waitForToast("请输入您所遇到的问题")
        // blank text passes the page's check, but the server refuses it: no success, the page stays
        val toasts = ShadowToast.shownToastCount()
        type(feedback, R.id.etContent, "   ")
        tap(feedback, R.id.tvCommit)
        // Any new toast is the server's answer; only its text tells refusal from success.
        waitFor("the server's answer") { ShadowToast.shownToastCount() > toasts }
        // A little more time, so a success toast or a finish that followed would already show.
        idle(300)
        assertNotEquals("反馈成功", latestToast())
        assertFalse(feedback.isFinishing)
        val text = "照片背景不对 ${fresh()}"
        type(feedback, R.id.etContent, text)
        tap(feedback, R.id.tvCommit)
        waitForToast("反馈成功")
        // The server keeps the last feedback it got, so this proves the typed text was sent
        // unchanged.
        assertEquals(text, server.lastFeedback())
        resultOf(feedback)
    }

    @Test
    fun bindPhoneChecksNumberSendsCodeAndBinds() {
        loggedIn()
        val person = start(PersonActivity::class.java)
        // The main module's provider shows the bind-phone dialog over the person centre; its OK
        // button opens the phone page.
        ProviderLazy(MainProvider::class.java).value.showPhoneDialog()
        tap(dialog(person, DoubleDialog::class.java).binding.tvOk)
        val phone = next(PhoneActivity::class.java)
        val etPhone = com.brareto.camera.idphoto.main.R.id.et_phone
        val send = com.brareto.camera.idphoto.main.R.id.tv_send
        type(phone, etPhone, "1380013800")
        tap(phone, send)
        waitForToast("请输入正确的手机号")
        // 139 and eight random digits make an 11-digit number such as 13912345678, almost never
        // one an earlier run used.
        val mobile = "139" + (10000000..99999999).random()
        type(phone, etPhone, mobile)
        tap(phone, send)
        // The server records the code it issued for each number; the test reads it as a user reads
        // the message.
        val code = waitFor("SMS code issued") { server.smsCode(mobile) }
        // The send button now shows the countdown's first value instead of its label.
        assertEquals("60", text(phone, send))
        type(phone, com.brareto.camera.idphoto.main.R.id.et_password, code)
        tap(phone, com.brareto.camera.idphoto.main.R.id.tv_set)
        // Bound once a later user/mine reports a bound mobile.
        waitFor("user/mine with a bound mobile") { AccountManager.getUserInfo()?.user?.isBindingMobile == true }
    }

    @Test
    fun settingsPagesOpenWebPagesWithTitles() {
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clSetting)
        val settings = next(SettingActivity::class.java)
        // Each entry opens the web page screen with its own header title; resume brings settings
        // back to the front before the next entry.
        listOf(R.id.clPp to "隐私政策", R.id.clUser to "用户协议").forEach { (entry, title) ->
            tap(settings, entry)
            val page = next(WebPageActivity::class.java)
            assertEquals(title, titleOf(page))
            resume(settings)
        }
        // a page built from an HTML string opens the same screen, with its title
        ProviderLazy(WebProvider::class.java).value.toWebPageByData("<p>${fresh()}</p>", "说明")
        assertEquals("说明", titleOf(next(WebPageActivity::class.java)))
    }

    /** The settings' user agreement page, where the web page's file input for images is tapped. */
    private fun chooseFileOnWebPage(chosen: (Array<Uri>?) -> Unit): WebPageActivity {
        val person = start(PersonActivity::class.java)
        tap(person, R.id.clSetting)
        tap(next(SettingActivity::class.java), R.id.clUser)
        val page = next(WebPageActivity::class.java)
        val webView = page.findViewById<WebView>(com.brareto.camera.idphoto.webview.R.id.webview)
        // Calls the page's chrome client as the WebView would for a file input: one file, image
        // types, no capture; the callback forwards whatever the page finally passes back.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { chosen(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        return page
    }

    @Test
    fun webPageFileChooserAsksStoragePermission() {
        val page = chooseFileOnWebPage {}
        val settings = page.findViewById<WebView>(com.brareto.camera.idphoto.webview.R.id.webview).settings
        // The page's WebView never loads http content into an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.mixedContentMode)
        // Before any system request the page shows its own rationale dialog; its OK goes on to the
        // request.
        val rationale = dialog(page, DoubleDialog::class.java)
        assertEquals("选择文件需要存储权限，用于读取和上传您选择的文件", rationale.binding.tvDesc.text.toString())
        tap(rationale.binding.tvOk)
        val request = waitFor("storage permission request") { shadowOf(page).lastRequestedPermission }
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Robolectric answers no permission request on its own: the grant is recorded and the
        // result delivered by hand.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // With storage granted, the page starts a chooser for a result, wrapping an intent for the
        // accepted image type.
        val chooser = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun webPageKeepsOpenWhenStorageIsRefused() {
        // Starts as an empty array, not null, so assertNull below proves the page called back with
        // null after the refusal.
        var chosen: Array<Uri>? = arrayOf()
        val page = chooseFileOnWebPage { chosen = it }
        tap(dialog(page, DoubleDialog::class.java).binding.tvOk)
        val request = waitFor("storage permission request") { shadowOf(page).lastRequestedPermission }
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor("toast 未获得存储权限") { ShadowToast.showedToast("未获得存储权限") }
        assertNull(chosen)
        assertFalse(page.isFinishing)
    }
}
