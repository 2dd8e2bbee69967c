/*
 * Every target builds the same ACTION_SEND image intent with read access to the uri. It then pins
 * the intent to one app, by component or by package, and passes it to share. share checks that the
 * app is installed before starting it, and turns a missing app or activity into a toast. shareMore
 * skips the installation check and uses the system chooser instead.
 */
package app.download

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.brareto.camera.idphoto.common.R
import com.brareto.utils_standard.util.AppUtils
import com.brareto.utils_standard.util.ToastUtils

/**
 * Hands the image at uri (a content:// uri readable by the target, such as FileProviderHelper gives)
 * to QQ, Douyin, WeChat chat, WeChat Moments or the system chooser. A missing app gets the
 * "uninstalled" toast instead.
 */
object ShareHelper {
    /**
     * These are the exported share screens of the target apps. If a target app has no activity by
     * that name, startActivity throws and share shows the uninstalled toast.
     */
    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val QQ_SHARE_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity"
    private const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme"
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val WECHAT_CHAT_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI"
    private const val WECHAT_MOMENT_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI"

    fun shareQq(activity: Activity, uri: String) {
        share(activity, imageIntent(uri).setComponent(ComponentName(QQ_PACKAGE, QQ_SHARE_ACTIVITY)),
            QQ_PACKAGE, R.string.common_uninstall_qq)
    }

    /**
     * Douyin gets the image with hashTags as its text ("#a #b"); an empty list sends no text.
     */
    fun shareDouyin(activity: Activity, uri: String, hashTags: ArrayList<String>) {
        val intent = imageIntent(uri).setPackage(DOUYIN_PACKAGE)
        if (hashTags.isNotEmpty()) {
            // Each tag gets a leading # as it is, so a tag that already starts with # is sent as
            // ##tag.
            intent.putExtra(Intent.EXTRA_TEXT, hashTags.joinToString(" ") { "#$it" })
        }
        share(activity, intent, DOUYIN_PACKAGE, R.string.common_uninstall_douyin)
    }

    fun shareWechat(activity: Activity, uri: String) {
        share(activity, imageIntent(uri).setComponent(ComponentName(WECHAT_PACKAGE, WECHAT_CHAT_ACTIVITY)),
            WECHAT_PACKAGE, R.string.common_uninstall_wechat)
    }

    fun shareWechatMoment(activity: Activity, uri: String) {
        share(activity, imageIntent(uri).setComponent(ComponentName(WECHAT_PACKAGE, WECHAT_MOMENT_ACTIVITY)),
            WECHAT_PACKAGE, R.string.common_uninstall_wechat)
    }

    /**
     * The system chooser over every app that takes an image.
     */
    fun shareMore(activity: Activity, uri: String) {
        val chooser = Intent.createChooser(imageIntent(uri), activity.getString(R.string.common_share))
        try {
            activity.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // When nothing can handle the intent, the failure is only logged and the user sees no
            // toast.
            e.printStackTrace()
        }
    }

    /**
     * Uri.parse does not check the string. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app
     * read the content uri without holding its own permission for it.
     */
    private fun imageIntent(uri: String): Intent =
        Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * Starts intent when packageName is installed; otherwise, or when the app has no activity for
     * it, shows the uninstalled message.
     */
    private fun share(activity: Activity, intent: Intent, packageName: String, uninstalledMessage: Int) {
        // This checks only the package, so an installed app that lacks the pinned activity reaches
        // the catch below.
        if (!AppUtils.isAppInstalled(packageName)) {
            ToastUtils.showShort(activity.getString(uninstalledMessage))
            return
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(activity.getString(uninstalledMessage))
        }
    }
}
