/*
 * Shows a membership dialog with an optional expiry time read from a string argument. One button
 * opens the membership page through the account provider, and the other only closes the dialog.
 */
package com.brareto.camera.idphoto.main.ui.dialog

import android.os.Bundle
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainDialogVipBinding
import com.brareto.camera.idphoto.providers.account.AccountProvider
import provider.ProviderLazy

class VipDialog : BaseDialogFragment<MainDialogVipBinding>() {
	private val accountProvider by ProviderLazy<AccountProvider>()
	/**
	 * May be null when the argument is missing. In that case initView leaves the time label as the
	 * layout defines it.
	 */
	private val time by stringArg()
	override fun getLayoutId(): Int {
		return R.layout.main_dialog_vip
	}

	override fun initListener() {
		binding.tvContinue.setOnClickListener {
			val bundle = Bundle()
			// Tags the request with a source value before handing off. The dialog closes right
			// after the page is requested.
			bundle.putString("from", "首页")
			accountProvider.toVipPage(bundle)
			dismiss()
		}
		binding.tvOk.setOnClickListener { dismiss() }
	}

	override fun initView() {
		if (time != null) {
			binding.tvTime.text = "到期时间$time"
		}

	}

}
