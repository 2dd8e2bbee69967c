/*
 * Shows a fixed-size tip dialog with upload and close buttons, both of which dismiss it. Upload
 * first reports the click to a view model shared with the hosting activity, so the activity can
 * react after the dialog closes.
 */
package com.brareto.camera.idphoto.camera.ui.dialog

import androidx.fragment.app.activityViewModels
import com.brareto.architecture.extens.dp
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.camera.databinding.CameraDialogSelectPicTipBinding
import com.brareto.camera.idphoto.camera.vm.SelectPicTipViewModel
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment

class SelectPicTipDialog :
    BaseDialogFragment<CameraDialogSelectPicTipBinding>() {

    /**
     * Scoped to the activity so the event outlives this dialog's dismissal.
     */
    private val viewModel by activityViewModels<SelectPicTipViewModel>()

    override fun initView() {
        binding.ivUpload.setClickListener {
            viewModel.onUploadClick()
            dismissAllowingStateLoss()
        }

        binding.ivClose.setClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    /**
     * Fills the base class's two-slot size array with dp(332) and dp(408).
     */
    override fun computeSize(size: IntArray) {
        size[0] = dp(332)
        size[1] = dp(408)
    }
}
