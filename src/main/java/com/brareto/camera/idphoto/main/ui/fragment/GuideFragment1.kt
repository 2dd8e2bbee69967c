/*
 * First guide page. Its next button writes step 1 into ProgressViewModel, which is scoped to the
 * host activity and so is shared with the other guide pages.
 */
package com.brareto.camera.idphoto.main.ui.fragment

import androidx.fragment.app.activityViewModels
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.ui.BaseFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide1Binding
import com.brareto.camera.idphoto.main.vm.ProgressViewModel

class GuideFragment1 : BaseFragment<MainFragmentGuide1Binding>() {
	private val viewModel: ProgressViewModel by activityViewModels()
	override fun getLayoutId(): Int {
		return R.layout.main_fragment_guide1
	}

	override fun initListener() {
	}

	override fun initView() {
		binding.clNext.setClickListener {
			//进度步骤
			viewModel.progress.value = 1
		}
	}

}
