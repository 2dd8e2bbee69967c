/*
 * Shows a fixed-width confirmation dialog with two buttons. Its title, message and button labels
 * are pushed into the data-binding layout when the view is built. Callers set everything through
 * the setters before showing the dialog. Each button setter wraps the caller's action so the
 * dialog closes itself after running it.
 */
package com.brareto.camera.idphoto.main.ui.dialog

import android.view.ViewGroup
import com.brareto.architecture.extens.dp
import com.brareto.architecture.extens.setClickListener
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import com.brareto.camera.idphoto.main.R
import com.brareto.camera.idphoto.main.databinding.MainDialogConfirmBinding

class ConfirmDialog : BaseDialogFragment<MainDialogConfirmBinding>() {
	/**
	 * All four texts are lateinit, so setTitle, setContent, setLeftButton and setRightButton must
	 * all be called before initView reads them, or it throws.
	 */
	private lateinit var title: String
	private lateinit var content: String
	private lateinit var leftStr: String
	private lateinit var rightStr: String
	/**
	 * Null until the matching button setter runs. The listeners in initView use a safe call, so a
	 * button without a callback does nothing.
	 */
	private var leftClickCallback: (() -> Unit)? = null
	private var rightClickCallback: (() -> Unit)? = null

	override fun initView() {
		binding.apply {
			titleStr = title
			contentStr = content
			leftBtnStr = leftStr
			rightBtnStr = rightStr
			tvLeftBtn.setClickListener { leftClickCallback?.invoke() }
			tvRightBtn.setClickListener { rightClickCallback?.invoke() }
		}
	}

	override fun initListener() {

	}

	override fun getLayoutId(): Int {
		return R.layout.main_dialog_confirm
	}

	override fun getWindowSize(size: IntArray) {
		// Width is fixed at 270 dp, and height follows the layout's content.
		size[0] = dp(270)
		size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
	}

	fun setLeftButton(text: String, call: () -> Unit) {
		this.leftStr = text
		// Runs the caller's action first and then dismisses. The state-loss variant avoids an
		// exception if the host state was already saved.
		leftClickCallback = {
			call.invoke()
			dismissAllowingStateLoss()
		}
	}

	fun setRightButton(text: String, call: () -> Unit) {
		this.rightStr = text
		rightClickCallback = {
			call.invoke()
			dismissAllowingStateLoss()
		}
	}

	fun setContent(content: String) {
		this.content = content
	}

	fun setTitle(title: String) {
		this.title = title
	}
}
