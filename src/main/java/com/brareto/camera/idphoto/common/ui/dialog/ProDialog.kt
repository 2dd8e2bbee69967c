/*
 * Shows a consent dialog that cannot be cancelled, with description text built from string
 * resources in which two bracketed titles are clickable. Tapping either title finds or lazily
 * creates the WebProvider implementation in ProviderRegistry and opens a page through it. The
 * agree and disagree buttons only forward to the AgreeListener given to setListener. The dialog
 * gets a fixed, centered size by overriding setDialogSize.
 */
package com.brareto.camera.idphoto.common.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.dp
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.databinding.CommonDialogProBinding
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import com.brareto.camera.idphoto.providers.main.MainProvider
import com.brareto.camera.idphoto.providers.webview.WebProvider
import com.brareto.utils_standard.util.ResourceUtils
import provider.ProviderLazy
import provider.ProviderRegistry

class ProDialog : BaseDialogFragment<CommonDialogProBinding>() {

    protected val mainProvider: MainProvider by ProviderLazy(MainProvider::class.java)

    override fun getLayoutId(): Int = R.layout.common_dialog_pro

    override fun initData() {

        // Neither handler dismisses the dialog, and it cannot be cancelled, so the listener must
        // close it. If no listener is set, taps do nothing.
        binding.tvAgree.setClickListener {
            listener?.onAgree()
        }
        binding.tvDisagree.setClickListener {
            listener?.onDisagree()
        }
    }

    override fun initView() {
        // The five pieces are appended in order and each span range is computed from string
        // lengths. With welcome of length 4, user of 6 (brackets included), and of 1 and pp of 6,
        // the first link covers 4 to 10 and the second 11 to 17, end exclusive.
        val builder = SpannableStringBuilder()
        val welcome: String = ResourceUtils.getString(R.string.common_welcome)
        val user = "《${ResourceUtils.getString(R.string.common_user)}》"
        val and: String = ResourceUtils.getString(R.string.common_and)
        val pp = "《${ResourceUtils.getString(R.string.common_pp)}》"
        val agree: String = ResourceUtils.getString(R.string.common_click_agree)

        builder.append(welcome)
        builder.append(user)
        builder.append(and)
        builder.append(pp)
        builder.append(agree)

        val start1 = welcome.length
        val end1 = start1 + user.length
        val start2 = end1 + and.length
        val end2 = start2 + pp.length

        // Each link gets three spans over the same range: the click target, a span that removes
        // the underline, and a black foreground.
        builder.setSpan(UserAgreementSpan(), start1, end1, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), start1, end1, SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            start1,
            end1,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(PrivacyPolicySpan(), start2, end2, SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), start2, end2, SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            start2,
            end2,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpans receive no taps. The transparent highlight
        // keeps a tapped link from showing a colored background.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.text = builder
        binding.tvDesc.highlightColor = resources.getColor(android.R.color.transparent, null)
    }

    /**
     * 去掉底部下划线
     */
    class NoUnderlineSpan : UnderlineSpan() {

        /**
         * This replaces UnderlineSpan's drawing without calling super, so the text takes the
         * paint's link color and is not underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * 隐私政策
     */
    class PrivacyPolicySpan : ClickableSpan() {

        override fun onClick(widget: View) {
            // 从注册表取 WebProvider 实现，没有则创建并初始化
            val registry = ProviderRegistry
            // Lookup and lazy creation run while holding the registry's monitor, and both spans
            // lock the same object. Between these two handlers, the first click creates,
            // initializes and caches one instance, and later clicks reuse it.
            val provider = synchronized(registry) {
                var instance = registry.providerInstances[WebProvider::class.java] as? WebProvider
                if (instance == null) {
                    val implClass = registry.providerClasses[WebProvider::class.java]
                    if (implClass != null) {
                        instance = try {
                            // The instance is built through its no-argument constructor and
                            // initialized with the application context before it is cached, so the
                            // cached instance is already initialized.
                            val created = implClass.newInstance() as WebProvider
                            created.init(application.applicationContext)
                            registry.providerInstances[WebProvider::class.java] = created
                            created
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
                instance
            }
            // A missing implementation class or a failed construction ends here in a
            // NullPointerException thrown from the click handler.
            if (provider == null) {
                throw NullPointerException("not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider")
            }
            provider.toWebPage("http://static.example/IDphoto/PrivacyPolicy.html", "隐私协议")
        }

    }

    /**
     * 用户协议
     */
    class UserAgreementSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            // 从注册表取 WebProvider 实现，没有则创建并初始化
            val registry = ProviderRegistry
            val provider = synchronized(registry) {
                // Same lookup as in PrivacyPolicySpan; only the page and title passed to toWebPage
                // differ.
                var instance = registry.providerInstances[WebProvider::class.java] as? WebProvider
                if (instance == null) {
                    val implClass = registry.providerClasses[WebProvider::class.java]
                    if (implClass != null) {
                        instance = try {
                            val created = implClass.newInstance() as WebProvider
                            created.init(application.applicationContext)
                            registry.providerInstances[WebProvider::class.java] = created
                            created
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
                instance
            }
            if (provider == null) {
                throw NullPointerException("not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider")
            }
            provider.toWebPage("http://static.example/IDphoto/UserAgreement.html", "用户协议")
        }

    }

    override fun setDialogSize(size: IntArray) {
        super.setDialogSize(size)
        // These are written after super, so the array returns holding 283 by 400 dp and centered
        // gravity.
        size[0] = 283.dp
        size[1] = 400.dp
        size[2] = Gravity.CENTER
    }

    private var listener: AgreeListener? = null

    fun setListener(listener: AgreeListener) {
        this.listener = listener
    }

    /**
     * 业务消息监听类
     */
    interface AgreeListener {
        fun onDisagree()
        fun onAgree()
    }

    /**
     * 弹窗不可取消
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and outside taps do not close the dialog, so
        // closing it is left to the listener's code.
        isCancelable = false
        return dialog
    }
}
