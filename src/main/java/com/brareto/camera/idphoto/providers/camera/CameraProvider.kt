package com.brareto.camera.idphoto.providers.camera

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.brareto.architecture.base.LibActivity
import provider.ProviderBase

interface CameraProvider : ProviderBase {

    /**
     * Suspends until the camera activity returns its ActivityResult; featureId, w and h are passed
     * through.
     */
    suspend fun toCameraActivity(aty: LibActivity<*>, featureId: Int, w: Int, h: Int): ActivityResult

    /**
     * Suspends until one photo is taken and returns its Uri, or null when none was taken.
     */
    suspend fun takeOnePhoto(aty: LibActivity<*>): Uri?

    override fun init(context: Context) {
        super.init(context)

    }
}
