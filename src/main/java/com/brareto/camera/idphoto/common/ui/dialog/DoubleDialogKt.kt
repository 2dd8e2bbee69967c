@file:JvmName("DoubleDialogKt")

package com.brareto.camera.idphoto.common.ui.dialog

import androidx.fragment.app.FragmentManager
import com.brareto.camera.idphoto.common.R
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 协程扩展
 */
suspend fun DoubleDialog.showAndWaitResult(fm: FragmentManager): Boolean? {
    fm.beginTransaction().setCustomAnimations(
        R.anim.common_anim_translate_bottom_in,
        R.anim.common_anim_translate_bottom_out
    )
        .add(this, this@showAndWaitResult.javaClass.simpleName).commit()

    // Returns true for OK and false for cancel. It returns null, after dismissing, when the dialog
    // is destroyed without a choice or the caller is cancelled.
    return try {
        suspendCancellableCoroutine { continuation = it }
    } catch (ignore: Throwable) {
        dismissAllowingStateLoss()
        null
    }
}
