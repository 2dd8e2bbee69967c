/*
 * Holds a face-fix outcome, which succeeds only with no exception and a non-null fixImage.
 */
package com.brareto.camera.idphoto.providers.imageprocess

import android.graphics.Bitmap

interface FaceFixResult {
    val isSuccess: Boolean
        get() = exception == null && fixImage != null

    val originalImage: Bitmap?
    val fixImage: Bitmap?
    val exception: Throwable?

}
