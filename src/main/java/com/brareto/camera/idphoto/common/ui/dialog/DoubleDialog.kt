/*
 * Shows a two-button confirm dialog whose four texts come from the arguments written by
 * newInstance, and hides the title or description when it is empty. A button press calls the
 * optional ClickListener and, if showAndWaitResult is waiting, resumes its continuation with true
 * for ok or false for cancel, then dismisses the dialog. If the dialog is destroyed without a
 * press, or the waiting caller is cancelled, showAndWaitResult returns null.
 */
package com.brareto.camera.idphoto.common.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brareto.architecture.extens.setClickListener
import com.brareto.architecture.extens.stringArg
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.databinding.CommonDialogDoubleBinding
import com.brareto.camera.idphoto.common.ui.BaseDialogFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class DoubleDialog : BaseDialogFragment<CommonDialogDoubleBinding>() {

    private val title: String? by stringArg()
    private val content: String? by stringArg()
    private val ok: String? by stringArg()
    private val no: String? by stringArg()

    override fun getLayoutId(): Int = R.layout.common_dialog_double

    override fun initView() {

    }

    companion object {
        /**
         * Keys are spelled like the property names above, and the cancel label is stored under
         * "no". Values are stored as given, so an empty title or content later hides that view.
         */
        fun newInstance(title: String, content: String, ok: String, cancel: String): DoubleDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("ok", ok)
            args.putString("no",cancel)
            val fragment = DoubleDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var clickListener: ClickListener?=null

    fun setClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }

    override fun initData() {
        // The order is listener, then resume, then dismiss: the continuation is already resumed
        // when onDestroy tries to fail it, so that second attempt is dropped by its runCatching.
        binding.tvOk.setClickListener {
            clickListener?.onConfirm()
            continuation?.resume(true)
            dismiss()
        }
        binding.tvEnd.setClickListener {
            clickListener?.cancel()
            continuation?.resume(false)
            dismiss()
        }
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        binding.tvEnd.text = no
        binding.tvOk.text = ok
        // TextUtils.isEmpty is true for both null and "", so newInstance("", msg, okText, noText)
        // shows only the description and the two buttons.
        if (TextUtils.isEmpty(title)){
            binding.tvTitle.visibility=View.GONE
        }
        if (TextUtils.isEmpty(content)){
            binding.tvDesc.visibility=View.GONE
        }

    }

    /**
     * 业务消息监听类
     */
    interface ClickListener {
        fun onConfirm()
        fun cancel()
    }

    /**
     * Set by showAndWaitResult. A button resumes it with true or false, or onDestroy fails it if
     * neither button was pressed.
     */
    var continuation: Continuation<Boolean>? = null

    override fun onDestroy() {
        super.onDestroy()
        // 若已恢复过，再次恢复抛出的异常被忽略
        runCatching {
            continuation?.resumeWithException(IllegalStateException())
        }
    }

}

/**
 * 协程扩展
 */
suspend fun DoubleDialog.showAndWaitResult(fm: FragmentManager): Boolean? {
    fm.beginTransaction().setCustomAnimations(
        R.anim.common_anim_translate_bottom_in,
        R.anim.common_anim_translate_bottom_out
    )
        .add(this, this@showAndWaitResult.javaClass.simpleName).commit()

    return try {
        // commit() only schedules the transaction, so the continuation is stored before the
        // dialog's click handlers exist. The exception from onDestroy, or a cancellation of the
        // caller, lands in the catch.
        suspendCancellableCoroutine { continuation = it }
    } catch (ignore: Throwable) {
        dismissAllowingStateLoss()
        null
    }
}
