/*
 * Runs a login screen that offers WeChat, QQ and email sign-in, each gated first by a stored
 * privacy-consent flag and, for WeChat and QQ, also by an agreement checkbox. initData wires the
 * buttons, builds a ThirdLogin whose callback sends every login body to the view model through
 * submitLogin, and renders the agreement line with two tappable links. Results from other
 * activities reach ThirdLogin through onActivityResult. When consent is missing, a ProDialog
 * appears. Agreeing stores the flag, initializes third-party SDKs through AppProvider and marks
 * StatesBean for refresh. Both links and AppProvider come from ProviderRegistry, which creates
 * each provider on first use.
 */
package com.brareto.camera.idphoto.account.ui

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.account.LoginCallback
import com.brareto.camera.idphoto.account.R
import com.brareto.camera.idphoto.account.ThirdLogin
import com.brareto.camera.idphoto.account.bean.ReqThirdLoginBody
import com.brareto.camera.idphoto.account.databinding.AccountActivityLoginBinding
import com.brareto.camera.idphoto.account.vm.LoginViewModel
import com.brareto.camera.idphoto.common.bean.StatesBean
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.ui.dialog.ProDialog
import com.brareto.camera.idphoto.common.utils.NoUnderlineSpan
import com.brareto.camera.idphoto.providers.AppProvider
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils
import provider.ProviderRegistry
import account.AccountFeatureFlags

class LoginActivity : BaseActivity<AccountActivityLoginBinding>() {
    /**
     * Assigned in initData and read only through safe calls, so while it is null the login,
     * result-forwarding and email actions do nothing. The click listeners are registered before it
     * is set, but they can only fire after initData returns.
     */
    private var thirdLogin: ThirdLogin? = null

    /**
     * Activity-scoped view model created lazily on first access; submitLogin sends login bodies to
     * it and bindViewModel hands it to the base class.
     */
    private val viewModel by viewModels<LoginViewModel>()

    override fun initData() {
        binding.ivClose.setClickListener {
            finish()
        }

        // WeChat login passes two gates: the stored consent flag here, which opens the dialog when
        // it is missing, and then the checkbox inside loginWechat.
        binding.rlLoginWechat.setClickListener {
            if (!AccountFeatureFlags.isPrivacyAgreed()) {
                // 隐私弹窗
                showProDialog()
                return@setClickListener
            }
            loginWechat()
        }

        binding.rlLoginQq.setClickListener {
            if (!AccountFeatureFlags.isPrivacyAgreed()) {
                // 隐私弹窗
                showProDialog()
                return@setClickListener
            }
            loginQq()
        }

        // Email login checks only the consent flag; unlike WeChat and QQ, it does not check the
        // checkbox.
        binding.tvEmail.setClickListener {
            if (!AccountFeatureFlags.isPrivacyAgreed()) {
                // 隐私弹窗
                showProDialog()
                return@setClickListener
            }
            getThirdLogin()?.startEmailLogin(this)
        }

        // Both submit paths end in the same view model call, so email and third-party logins share
        // one request path. onLoginFailed ignores the code and only clears loading and shows a
        // toast.
        thirdLogin = ThirdLogin(object : LoginCallback {
            override fun submitThirdLogin(body: ReqThirdLoginBody) {
                submitLogin(body)
            }

            override fun onLoginFailed(code: Int) {
                showLoading(false)
                "登录失败".toast()
            }

            override fun submitEmailLogin(body: ReqThirdLoginBody) {
                submitLogin(body)
            }
        })

        // The agreement line is readMark + userAgreement + and + ppAgreement, whose lengths are s1 to
        // s4. Each link range starts at the summed lengths of the parts before it. For example,
        // lengths 6, 6, 1, 6 give the user link [6, 12) and the policy link [13, 19).
        val spanString = SpannableStringBuilder()
        val readMark = ResourceUtils.getString(R.string.account_has_read)
        val userAgreement = "《${ResourceUtils.getString(R.string.account_user)}》"
        val and = ResourceUtils.getString(R.string.account_and)
        val ppAgreement = "《${ResourceUtils.getString(R.string.account_pp)}》"
        spanString.append(readMark)
        spanString.append(userAgreement)
        spanString.append(and)
        spanString.append(ppAgreement)
        val s1 = readMark.length
        val s2 = userAgreement.length
        val s3 = and.length
        val s4 = ppAgreement.length

        // Exclusive bounds keep text inserted at either edge of the link out of the clickable
        // range; the no-underline span is inclusive at its start.
        spanString.setSpan(
            UserAgreementSpan(),
            s1,
            s1 + s2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(NoUnderlineSpan(), s1, s1 + s2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#438af6")),
            s1,
            s1 + s2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The range skips the connector text of length s3, so the gap between the two links is not
        // clickable.
        spanString.setSpan(
            PrivacyPolicySpan(),
            s1 + s2 + s3,
            s1 + s2 + s3 + s4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            NoUnderlineSpan(),
            s1 + s2 + s3,
            s1 + s2 + s3 + s4,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#438af6")),
            s1 + s2 + s3,
            s1 + s2 + s3 + s4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and both
        // links would be inert.
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAttention.text = spanString
        // A transparent highlight keeps a tapped link from showing a colored press background.
        binding.tvAttention.setHighlightColor(resources.getColor(android.R.color.transparent, null))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so ThirdLogin can handle results returned by the login flows it
        // starts.
        thirdLogin?.onActivityResult(requestCode, resultCode, data)
    }

    private fun loginWechat() {
        // Unlike loginQq, this path shows no loading indicator before starting the login.
        if (binding.cbAlreadyReading.isChecked) {
            thirdLogin?.loginWithWeChat(this)
        } else {
            "请先阅读并同意用户协议和隐私政策".toast()
        }
    }

    /**
     * Loading is shown before the QQ call and hidden at once unless loginWithQQ returns true; a
     * false result or a null thirdLogin both count as not started. When the call returns true,
     * loading stays until later handling clears it, for example onLoginFailed.
     */
    private fun loginQq() {
        if (binding.cbAlreadyReading.isChecked) {
            showLoading(true)
            if (thirdLogin?.loginWithQQ(this) != true) {
                showLoading(false)
            }
        } else {
            ToastUtils.showShort(ResourceUtils.getString(R.string.account_please_read))
        }
    }

    /**
     * The listener is attached before the duplicate check, but if a ProDialog is already attached
     * under its class-name tag the new one is dropped, so repeated taps never stack dialogs.
     */
    private fun showProDialog() {
        val proDialog = ProDialog()
        proDialog.setListener(object : ProDialog.AgreeListener {
            override fun onDisagree() {
                // Declining records false and closes the dialog; no login is started, and the user
                // must tap again to see the dialog.
                AccountFeatureFlags.setPrivacyAgreed(false)
                proDialog.dismiss()
            }

            override fun onAgree() {
                // The coroutine waits until the lifecycle is at least CREATED. Loading brackets
                // the suspending SDK setup, and the dialog is dismissed only after that setup
                // returns.
                lifecycleScope.launchWhenCreated {
                    showLoading(true)
                    AccountFeatureFlags.setPrivacyAgreed(true)
                    // Reuse the registered provider, or create and initialize it on first use
                    val appProvider = synchronized(ProviderRegistry) {
                        var provider = ProviderRegistry.providerInstances[AppProvider::class.java] as? AppProvider
                        if (provider == null) {
                            val providerClass = ProviderRegistry.providerClasses[AppProvider::class.java]
                            if (providerClass != null) {
                                provider = try {
                                    val instance = providerClass.newInstance() as AppProvider
                                    instance.init(application.applicationContext)
                                    ProviderRegistry.providerInstances[AppProvider::class.java] = instance
                                    instance
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        provider
                    } ?: throw NullPointerException(
                        "not found provider impl : ${AppProvider::class.java.simpleName} , please check @Provider"
                    )
                    // Suspends until the third-party SDKs finish initializing; needRefresh is set
                    // only after this returns.
                    appProvider.initThirdPartSdkSuspend()
                    StatesBean.needRefresh = true
                    showLoading(false)
                    proDialog.dismiss()
                }
            }
        })
        // The tag is the dialog's simple class name, the same value used when adding it below.
        if (supportFragmentManager
                .findFragmentByTag(proDialog.javaClass.simpleName) is ProDialog
        ) {
            return
        }
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_in,
                com.brareto.camera.idphoto.common.R.anim.common_anim_translate_bottom_out
            )
            .add(proDialog, proDialog.javaClass.simpleName)
            .commit()
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity and
     * reaches the application context through the imported application property.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Reuse the registered provider, or create and initialize it on first use
            val webProvider = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providerInstances[WebProvider::class.java] as? WebProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[WebProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as WebProvider
                            instance.init(application.applicationContext)
                            ProviderRegistry.providerInstances[WebProvider::class.java] = instance
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                provider
            } ?: throw NullPointerException(
                "not found provider impl : ${WebProvider::class.java.simpleName} , please check @Provider"
            )
            // Opens the privacy policy page in the web provider, with the given title.
            webProvider.toWebPage(
                "http://img.docs.example/IDphoto/PrivacyPolicy.html",
                "隐私协议"
            )
        }
    }

    /**
     * Resolves WebProvider the same way as PrivacyPolicySpan, but opens the user agreement page
     * instead.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Reuse the registered provider, or create and initialize it on first use
            val webProvider = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providerInstances[WebProvider::class.java] as? WebProvider
                if (provider == null) {
                    val providerClass = ProviderRegistry.providerClasses[WebProvider::class.java]
                    if (providerClass != null) {
                        provider = try {
                            val instance = providerClass.newInstance() as WebProvider
                            instance.init(application.applicationContext)
                            ProviderRegistry.providerInstances[WebProvider::class.java] = instance
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                provider
            } ?: throw NullPointerException(
                "not found provider impl : ${WebProvider::class.java.simpleName} , please check @Provider"
            )
            webProvider.toWebPage(
                "http://img.docs.example/IDphoto/UserAgreement.html",
                "用户条款"
            )
        }
    }

    /**
     * The single entry point for both callback submit methods; the view model decides what happens
     * after the request.
     */
    private fun submitLogin(body: ReqThirdLoginBody) {
        viewModel.thirdLogin(body)
    }

    /**
     * Used by the email click handler. It returns null until initData has run.
     */
    fun getThirdLogin(): ThirdLogin? {
        return thirdLogin
    }

    /**
     * Passes this screen's view model to the base class's binding hook.
     */
    override fun bindViewModel() {
        bindViewModel(viewModel)
    }
}
