/*
 * Declares a face detection contract. detection produces a FaceDetectionResult from a Bitmap.
 * fixFace turns that result into a FaceFixResult using faceScaleSize and cropSize, and
 * detectionAndFix also takes faceMinSize. Other calls check whether several bitmaps show one
 * person and return face mesh points or a mask bitmap.
 */
package com.brareto.camera.idphoto.providers.imageprocess

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.util.Size
import provider.ProviderBase

interface FaceDetectionProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    suspend fun detection(bitmap: Bitmap): FaceDetectionResult
    suspend fun detectionAndFix(
        bitmap: Bitmap,
        faceMinSize: Size = Size(150, 150),
        faceScaleSize: Size = Size(300, 300),
        cropSize: Size = Size(512, 512),
    ): FaceFixResult

    suspend fun fixFace(
        result: FaceDetectionResult,
        faceScaleSize: Size = Size(300, 300),
        cropSize: Size = Size(512, 512),
    ): FaceFixResult

    suspend fun isSamePerson(list: List<Bitmap>): Boolean
    suspend fun getFaceMeshRectPoints(image: Bitmap): List<PointF>?
    suspend fun getFaceMeshRectMask(
        image: Bitmap,
        backgroundColor: Int = Color.BLACK,
        maskColor: Int = Color.WHITE,
    ): Bitmap?
}
