/*
 * Second guide page. Its next button writes step 2 into the activity-scoped ProgressViewModel
 * shared by the guide pages.
 */
package com.brareto.camera.idphoto.main.ui.fragment

import androidx.fragment.app.activityViewModels
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.ui.BaseFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainFragmentGuide2Binding
import com.brareto.camera.idphoto.main.vm.ProgressViewModel

class GuideFragment2 : BaseFragment<MainFragmentGuide2Binding>() {
	private val viewModel: ProgressViewModel by activityViewModels()
	override fun getLayoutId(): Int {
		return R.layout.main_fragment_guide2
	}

	override fun initListener() {
	}

	override fun initView() {
		binding.clNext.setClickListener {
			//进度步骤
			viewModel.progress.value = 2
		}
	}

}
