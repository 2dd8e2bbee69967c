/*
 * Builds one loading dialog up front, with a progress layout holding an animated image and default
 * text, and reuses it for every show and dismiss. A lifecycle observer cancels and clears the
 * dialog on ON_DESTROY, after which every public method returns early. Showing is repeatable: a
 * call while the dialog is visible only updates its text and cancelable flag.
 */
package com.brareto.camera.idphoto.common.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.providers.imageloader.load
import com.brareto.utils_standard.util.ResourceUtils

class LoadingDialogHolder constructor(context: Context, lifecycleOwner: LifecycleOwner) {
    private var dialog: Dialog? = null
    private var gifView: ImageView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog?.cancel()
                    dialog = null
                    // The observer removes itself once destroy is handled, leaving nothing
                    // registered with the owner.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        initView(context)
    }

    private fun initView(context: Context) {
        val progressBar = LinearLayout.inflate(context, R.layout.common_layout_progress, null)
        val tvContent = progressBar.findViewById<TextView>(R.id.tv_content)
        gifView = progressBar.findViewById(R.id.iv_gif)
        gifView?.run {
            load(R.drawable.common_loading)
        }

        tvContent.text = ResourceUtils.getString(R.string.common_loading)

        dialog = Dialog(context)
        dialog!!.setContentView(progressBar)
        // A transparent window background hides the default dialog frame, so only the progress
        // layout is seen.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun dismissDialog() {
        dialog ?: return
        // The lock is the class object, so all holders share it, and dialog is checked again
        // inside it because destroy may have cleared it after the first check.
        synchronized(this.javaClass) {
            dialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
        }
    }

    fun showDialogWithMessage(cancel: Boolean, message: String) {
        dialog ?: return

        dialog?.let {
            it.setCancelable(cancel)
            // The text view is looked up through the dialog each time instead of being kept in a
            // field.
            val tvContent = it.findViewById<TextView>(R.id.tv_content)
            // An empty message, as from showDialog, restores the default text, so an earlier
            // custom message does not linger.
            tvContent?.text =
                if (TextUtils.isEmpty(message))
                    ResourceUtils.getString(R.string.common_loading)
                else
                    message

            if (!it.isShowing)
                it.show()
        }
    }

    fun showDialog(cancel: Boolean) {
        showDialogWithMessage(cancel, "")
    }
}
