/*
 * Collects a phone number and a verification code, asks PhoneViewModel to send a code, and then
 * submits both. Two observers recompute canSet whenever either field changes, so canSet is true
 * only while both fields are non-empty. Sending also needs an 11-character number and submitting a
 * 6-character code; otherwise a toast is shown.
 */
package com.brareto.camera.idphoto.main.ui.activity

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainActivityPhoneBinding
import com.brareto.camera.idphoto.main.vm.PhoneViewModel
import com.brareto.camera.idphoto.providers.toast.toast

class PhoneActivity : BaseActivity<MainActivityPhoneBinding>() {
    override fun getLayoutId() = R.layout.main_activity_phone
    private val viewModel by viewModels<PhoneViewModel>()

    /**
     * The argument is ignored, and both LiveData values are read, so a change to either field
     * rechecks both.
     */
    private val onPhoneChanged: (String?) -> Unit = {
        viewModel.canSet.value = !TextUtils.isEmpty(viewModel.codeText.value)
                && !TextUtils.isEmpty(viewModel.phone.value)
    }

    private val onCodeChanged: (String?) -> Unit = {
        viewModel.canSet.value = !TextUtils.isEmpty(viewModel.codeText.value)
                && !TextUtils.isEmpty(viewModel.phone.value)
    }

    override fun initData() {
        setDebouncedClick(binding.tvSend) {
            // Only an explicit false blocks the click. A null sendEnabled still lets the code be
            // sent.
            if (viewModel.sendEnabled.value == false) return@setDebouncedClick
            //发送验证码
            if ((viewModel.phone.value ?: "").length == 11) {
                //发送验证码
                viewModel.sendCode(viewModel.phone.value ?: "")
            } else {
                toast("请输入正确的手机号")
            }
        }

        setDebouncedClick(binding.tvSet) {
            lifecycleScope.launchWhenCreated {
                //提交验证码
                if (viewModel.canSet.value == false) return@launchWhenCreated
                if ((viewModel.codeText.value ?: "").length == 6) {
                    viewModel.setPhone(viewModel.phone.value ?: "", viewModel.codeText.value ?: "")
                } else {
                    toast("请输入正确的验证码")
                }
            }
        }

        viewModel.phone.observe(this,onPhoneChanged)
        viewModel.codeText.observe(this,onCodeChanged)
    }

    override fun initView() {
        binding.vm = viewModel
        bindViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume rather than once in initView.
        title = "设置手机号"
    }
}
