/*
 * Last guide page. Instead of publishing another progress step, its next button sets the loading
 * flag of the activity-scoped ProgressViewModel to true.
 */
package com.brareto.camera.idphoto.main.ui.fragment

import androidx.fragment.app.activityViewModels
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.ui.BaseFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide3Binding
import com.brareto.camera.idphoto.main.vm.ProgressViewModel

class GuideFragment3 : BaseFragment<MainFragmentGuide3Binding>() {
	private val viewModel: ProgressViewModel by activityViewModels()
	override fun getLayoutId(): Int {
		return R.layout.main_fragment_guide3
	}

	override fun initListener() {
	}

	override fun initView() {
		binding.clNext.setClickListener {
			// Progress stays at its previous value here. This page signals only through the
			// loading flag, which observers in the host can react to.
			viewModel.loading.value = true
		}
	}

}
