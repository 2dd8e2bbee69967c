/*
 * Carries a captured photo's URI, plus an optional bitmap and an optional related view.
 */
package com.brareto.camera.idphoto.camera.bean

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

data class CameraTakePhotoEventBean(
    val imageUri: Uri,
    val imageBitmap: Bitmap ? = null,
    val targetView : View? = null)
