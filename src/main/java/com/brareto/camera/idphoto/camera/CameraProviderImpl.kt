/*
 * Opens CameraActivity and suspends until it returns, in one of two modes. The single mode yields
 * only the captured image Uri. The feature mode passes a feature id and a width and height, and
 * hands back the whole ActivityResult.
 */
package com.brareto.camera.idphoto.camera

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.camera.idphoto.camera.ui.aty.CameraActivity
import com.brareto.camera.idphoto.providers.camera.CameraProvider

class CameraProviderImpl: CameraProvider {


    override suspend fun takeOnePhoto(aty: LibActivity<*>): Uri? {
        val bundle = bundleOf(
             "singleMode" to true
         )
        val activityResult = aty.toActivityWaitResult(CameraActivity::class.java, extras = bundle)
        // Any result code other than RESULT_OK, such as a cancel, gives null. An OK result with no
        // data or no "imageUri" extra also gives null.
        if(activityResult.resultCode == Activity.RESULT_OK) {
            return activityResult.data?.getParcelableExtra<Uri>("imageUri")
        }
        return null

     }

    override suspend fun toCameraActivity(aty: LibActivity<*>, featureId: Int, w: Int, h: Int): ActivityResult {
        val bundle = bundleOf(
            "type" to 1,
            "featureId" to featureId,
            "w" to w,
            "h" to h
        )
        return aty.toActivityWaitResult(CameraActivity::class.java, extras = bundle)
    }


}
