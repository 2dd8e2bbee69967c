package com.brareto.camera.idphoto.providers.imageprocess

import android.graphics.Bitmap
import android.graphics.Rect

interface FaceDetectionResult {
    val isSuccess: Boolean

    val image: Bitmap

    val faceCount: Int

    /**
     * Per-face getters take an index. Each is null when there is no face at that index.
     */
    fun getFaceId(index: Int): Int?

    fun getFaceBound(index: Int): Rect?

    fun getRotX(index: Int): Float?

    fun getRotY(index: Int): Float?

    fun getRotZ(index: Int): Float?

    val exception: Throwable?
}
