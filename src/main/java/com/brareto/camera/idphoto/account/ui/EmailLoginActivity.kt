/*
 * Collects an email and password, checks them locally and returns them to the calling activity as
 * a result; it does not sign in itself. initView sets the title and builds the agreement line,
 * whose two bracketed titles are clickable spans that open web pages. initData wires the login
 * button, which requires the agreement checkbox before it checks any field. When every check
 * passes, the values go back in an Intent with RESULT_OK and the activity finishes. A failed check
 * only shows a toast and leaves the screen open.
 */
package com.brareto.camera.idphoto.account.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.brareto.camera.idphoto.account.R
import com.brareto.camera.idphoto.account.databinding.AccountActivityEmailLoginBinding
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.common.utils.NoUnderlineSpan
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.RegexUtils
import com.brareto.utils_standard.util.ResourceUtils

class EmailLoginActivity : BaseActivity<AccountActivityEmailLoginBinding>() {

    /**
     * Appends the read mark, 《user》, the joining word and 《pp》 into one builder, then places spans
     * by character offsets, so the offsets depend on this append order.
     */
    private fun setupAgreementText() {
        val builder = SpannableStringBuilder()
        val readMark = ResourceUtils.getString(R.string.account_has_read)
        val userAgreement = "《${ResourceUtils.getString(R.string.account_user)}》"
        val and = ResourceUtils.getString(R.string.account_and)
        val ppAgreement = "《${ResourceUtils.getString(R.string.account_pp)}》"
        builder.append(readMark).append(userAgreement).append(and).append(ppAgreement)

        // Each offset is the sum of the lengths appended before it. For example, with lengths 4,
        // 6, 2 and 6, the user span covers [4,10) and the privacy span covers [12,18). Reordering
        // the pieces or inserting text between them means recomputing every range.
        val s1 = readMark.length
        val s2 = userAgreement.length
        val s3 = and.length
        val s4 = ppAgreement.length

        builder.setSpan(UserAgreementSpan(), s1, s1 + s2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), s1, s1 + s2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#438af6")), s1, s1 + s2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(PrivacyPolicySpan(), s1 + s2 + s3, s1 + s2 + s3 + s4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), s1 + s2 + s3, s1 + s2 + s3 + s4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#438af6")), s1 + s2 + s3, s1 + s2 + s3 + s4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what routes taps to ClickableSpan.onClick. Without it the spans
        // are drawn but never respond.
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAttention.text = builder
        // A transparent highlight keeps the tapped span from being shaded while it is pressed.
        binding.tvAttention.setHighlightColor(resources.getColor(android.R.color.transparent,null))
    }

    override fun initView() {
        setTitle("邮箱登录")
        setupAgreementText()
    }

    override fun initData() {
        binding.tvLogin.setOnClickListener {
            // The checkbox is tested first, so no field is validated until the agreement is
            // ticked.
            if (binding.cbAlreadyReading.isChecked) {
                val email = binding.etEmail.text.toString()
                val password = binding.etPassword.text.toString()
                when {
                    TextUtils.isEmpty(email) -> {
                        ResourceUtils.getString(R.string.account_email_not_null).toast()
                    }
                    !RegexUtils.isEmail(email) -> {
                        ResourceUtils.getString(R.string.account_email_error).toast()
                    }
                    TextUtils.isEmpty(password) -> {
                        ResourceUtils.getString(R.string.account_password_not_null).toast()
                    }
                    password.length < 6 -> {
                        ResourceUtils.getString(R.string.account_password_6).toast()
                    }
                    else -> {
                        // The caller reads the values under the keys "email" and "password", so
                        // renaming a key breaks the receiver.
                        val intent = Intent()
                        intent.putExtra("email",email)
                        intent.putExtra("password",password)
                        this.setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }

            } else {
                ResourceUtils.getString(R.string.account_please_read).toast()
            }
        }
    }
}
