/*
 * Opens a media picker and an in-app crop screen from the activity ActivityTracker reports as
 * current, suspending until each screen returns. select maps the requested MimeType set to the
 * picker library's types, configures Matisse on that activity, then starts MatisseActivityOrigin
 * and reads the chosen URIs from its result. selectPhotos is select called with
 * MimeType.ofPhoto(). cropPhoto passes the URI and target aspect ratio in a Bundle to
 * PictureCropActivity and returns the path that screen reports. Each method returns null when
 * there is no current activity or the screen does not finish with RESULT_OK.
 */
package com.brareto.lib.resourceselector

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.camera.idphoto.providers.ResourceSelectorProvider
import com.brareto.camera.idphoto.providers.resourceselector.MimeType
import com.brareto.picture.PictureCropActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.ui.MatisseActivityOrigin
import tracker.ActivityTracker

class ResourceSelectorProviderImpl : ResourceSelectorProvider {

    override suspend fun select(
        types: Set<MimeType>,
        minCount: Int,
        maxCount: Int,
    ): List<Uri>? {
        val activity = ActivityTracker.currentActivity ?: return null

        // This chain only sets up the picker and has no launch call of its own, so it has to run
        // before MatisseActivityOrigin is started below.
        Matisse.from(activity)
            .choose(types.toMatisseTypes().filterNotNull().toSet())
            .showSingleMediaType(true)
            .countable(true)
            .thumbnailScale(0.5f) // 缩略图比例
            .maxSelectable(maxCount)
            .minSelectable(minCount)
            .originalEnable(false)// 启用/禁用原始图像切换
            .imageEngine(GlideEngine())

        return activity.toActivityWaitResult(MatisseActivityOrigin::class.java).let {
            // RESULT_OK alone is not enough: a missing result Intent also yields null.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                Matisse.obtainResult(it.data)
            } else {
                null
            }
        }
    }

    override suspend fun selectPhotos(
        minCount: Int,
        maxCount: Int,
    ): List<Uri>? {
        return select(MimeType.ofPhoto(), minCount, maxCount)
    }

    private fun Set<MimeType>.toMatisseTypes(): List<com.zhihu.matisse.MimeType?> {
        return map {
            when (it) {
                MimeType.JPEG -> com.zhihu.matisse.MimeType.JPEG
                MimeType.PNG -> com.zhihu.matisse.MimeType.PNG
                MimeType.GIF -> com.zhihu.matisse.MimeType.GIF
                MimeType.BMP -> com.zhihu.matisse.MimeType.BMP
                MimeType.WEBP -> com.zhihu.matisse.MimeType.WEBP
                MimeType.MPEG -> com.zhihu.matisse.MimeType.MPEG
                MimeType.MP4 -> com.zhihu.matisse.MimeType.MP4
                MimeType.QUICKTIME -> com.zhihu.matisse.MimeType.QUICKTIME
                MimeType.THREEGPP -> com.zhihu.matisse.MimeType.THREEGPP
                MimeType.THREEGPP2 -> com.zhihu.matisse.MimeType.THREEGPP2
                MimeType.MKV -> com.zhihu.matisse.MimeType.MKV
                MimeType.WEBM -> com.zhihu.matisse.MimeType.WEBM
                MimeType.TS -> com.zhihu.matisse.MimeType.TS
                MimeType.AVI -> com.zhihu.matisse.MimeType.AVI
                else -> null
            }
        }
    }

    override suspend fun cropPhoto(
        uri: Uri?,
        w: Int,
        h: Int
    ): String? {
        if (uri == null) return null
        val activity = ActivityTracker.currentActivity ?: return null
        val extraBundle = Bundle()
        //添加参数
        extraBundle.putString("resourceUri", uri.toString())
        // Multiplying by 1f forces float division, so w=3 and h=4 give 0.75 rather than integer 0;
        // h=0 gives Infinity, or NaN when w is also 0.
        extraBundle.putFloat("customRatio", 1f * w / h)
        extraBundle.putBoolean("pictureCROPMODEL", false)
        activity.toActivityWaitResult(PictureCropActivity::class.java, extras = extraBundle).let {
            // A RESULT_OK with no data, or without the pictureCropPath extra, still returns null
            // through the safe call.
            return if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringExtra("pictureCropPath")
            } else {
                null
            }
        }
    }

}
