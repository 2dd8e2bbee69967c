package com.brareto.camera.idphoto.providers.imageprocess

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import provider.ProviderBase

/**
 * Every operation is a suspend call that takes a Bitmap and returns one, or null when it fails,
 * so callers must be inside a coroutine.
 */
interface ImageProcessProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    suspend fun centerCrop(image: Bitmap, size: Size): Bitmap?
    suspend fun beautyFace(image: Bitmap): Bitmap?
    suspend fun imageErode(image: Bitmap, size: Int): Bitmap?
    suspend fun imageDilate(image: Bitmap, size: Int): Bitmap?
    suspend fun horizontalFlip(image: Bitmap): Bitmap?
    suspend fun verticalFlip(image: Bitmap): Bitmap?
    suspend fun fixImageRotationAngle(image: Bitmap, angle: Int): Bitmap?
}
