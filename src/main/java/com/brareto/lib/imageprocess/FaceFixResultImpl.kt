/*
 * Holds the outcome of a face-fix step: the original bitmap with either the fixed bitmap or the
 * thrown exception, built only through its two factories.
 */
package com.brareto.lib.imageprocess

import android.graphics.Bitmap
import com.brareto.camera.idphoto.providers.imageprocess.FaceFixResult

class FaceFixResultImpl private constructor(
    override val originalImage: Bitmap?,
    override val fixImage: Bitmap? = null,
    override val exception: Throwable? = null
) : FaceFixResult {
    companion object {
        fun ofFixed(originalImage: Bitmap, fixImage: Bitmap) = FaceFixResultImpl(
            originalImage = originalImage,
            fixImage = fixImage,
            exception = null
        )

        /**
         * Unlike ofFixed, this accepts a null original; fixImage stays null.
         */
        fun ofException(originalImage: Bitmap?, exception: Throwable) = FaceFixResultImpl(
            originalImage = originalImage,
            fixImage = null as Bitmap?,
            exception = exception
        )
    }

}
