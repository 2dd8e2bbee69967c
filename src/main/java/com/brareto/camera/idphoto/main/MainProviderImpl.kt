/*
 * Implements the main module's provider calls by acting on whichever activity ActivityTracker
 * reports as current; every method but init returns silently when there is none. The dialog
 * methods build a dialog and show it through that activity's supportFragmentManager. The page
 * methods start MainActivity, PhoneActivity or WaitActivity from that activity. The phone dialog
 * runs inside the activity's lifecycleScope, so it waits for the user's answer without blocking
 * and is cancelled along with that scope. No state is kept between calls.
 */
package com.brareto.camera.idphoto.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.startActivityWithCallback
import com.brareto.camera.idphoto.common.R
import com.brareto.camera.idphoto.common.ui.dialog.DoubleDialog
import com.brareto.camera.idphoto.common.ui.dialog.showAndWaitResult
import com.brareto.camera.idphoto.main.ui.activity.MainActivity
import com.brareto.camera.idphoto.main.ui.activity.PhoneActivity
import com.brareto.camera.idphoto.main.ui.activity.WaitActivity
import com.brareto.camera.idphoto.main.ui.dialog.ConfirmDialog
import com.brareto.camera.idphoto.providers.main.MainProvider
import kotlinx.coroutines.launch
import tracker.ActivityTracker

/**
 *  Description:  主模块对外提供的弹窗与页面跳转
 */
class MainProviderImpl : MainProvider {


    override fun showConfirmDialog(
        title: String,
        content: String,
        leftStr: String,
        leftClick: () -> Unit,
        rightStr: String,
        rightClick: () -> Unit,
        cancelable: Boolean?,
    ) {
        (ActivityTracker.currentActivity ?: return).run {
            val dialog = ConfirmDialog().apply {
                setTitle(title)
                setContent(content)
                // A null cancelable leaves the dialog's default cancelable setting untouched.
                cancelable?.let {
                    setCancelable(it)
                }
                setLeftButton(leftStr) {
                    leftClick()
                }

                setRightButton(rightStr) {
                    rightClick()
                }
            }

            // 已有同名弹窗时不再重复添加
            val fragmentByTag = supportFragmentManager.findFragmentByTag(dialog::class.java.simpleName)
            // Only one ConfirmDialog under this tag is shown at a time: if one is already in the
            // fragment manager, the new dialog and its click callbacks are dropped.
            if (fragmentByTag !is ConfirmDialog)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
                    .add(dialog, dialog::class.java.simpleName)
                    .commit()

        }
    }

    override fun showPhoneDialog() {
        (ActivityTracker.currentActivity ?: return).run {
            lifecycleScope.launch {
                val dialog = DoubleDialog.newInstance(
                    "绑定手机继续使用",
                    "根据国家相关法律要求，使用深度合成服务需要提供真实身份信息，请设置手机号以继续使用",
                    "继续",
                    "取消"
                )
                val confirmed = dialog.showAndWaitResult(supportFragmentManager)
                // The result may be null, so only an explicit true opens PhoneActivity.
                if (confirmed == true) {
                    startActivityWithCallback(PhoneActivity::class.java)
                }
            }
        }
    }

    override fun toMainPage() {
        (ActivityTracker.currentActivity?:return).run {
            startActivity(Intent(this,MainActivity::class.java))
        }
    }

    /**
     * The three strings travel as Bundle extras under the keys taskId, oriPath and localPath, and
     * the receiving page has to read them under the same names.
     */
    override fun toWaitPage(taskId: String, oriPath: String, localPath: String) {
        val bundle = Bundle().apply {
            putString("taskId", taskId)
            putString("oriPath", oriPath)
            putString("localPath", localPath)

        }
        (ActivityTracker.currentActivity ?: return).startActivityWithCallback(
            WaitActivity::class.java,
            bundle
        )
    }

    override fun init(context: Context) {
        super.init(context)
    }

}
