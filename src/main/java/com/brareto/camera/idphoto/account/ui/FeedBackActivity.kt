/*
 * Shows a feedback form under a transparent status bar and hands submission to FeedBackViewModel.
 * The layout reaches the view model through binding.vm, and the commit tap reads
 * viewModel.content, calling commit only when that text is non-empty.
 */
package com.brareto.camera.idphoto.account.ui

import android.graphics.Color
import android.text.TextUtils
import androidx.activity.viewModels
import com.brareto.architecture.extens.matchStatusBarHeight
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.camera.idphoto.account.databinding.AccountActivityFeedBackBinding
import com.brareto.camera.idphoto.account.vm.FeedBackViewModel
import com.brareto.camera.idphoto.common.ui.BaseActivity
import com.brareto.camera.idphoto.providers.toast.toast
import com.brareto.utils_standard.util.StatusBarUtil

class FeedBackActivity : BaseActivity<AccountActivityFeedBackBinding>() {

    private val viewModel: FeedBackViewModel by viewModels()

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.matchStatusBarHeight()
        bindViewModel(viewModel)
        binding.vm = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Because the title is set in onResume, it is reapplied every time the screen returns to
        // the foreground.
        setTitle("意见投诉")
    }

    override fun initData() {
        binding.tvCommit.setDebouncedClick {
            val content = viewModel.content.value
            // TextUtils.isEmpty treats both null and "" as empty, so an unset content value shows
            // the toast instead of committing.
            if(TextUtils.isEmpty(content)){
                "请输入您所遇到的问题".toast()
            }else{
                viewModel.commit()
            }
        }
    }
}
