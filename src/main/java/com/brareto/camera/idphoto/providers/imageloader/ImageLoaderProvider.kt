/*
 * Declares a contract for loading images from a resource id, File, Uri or URL string, plus a ready
 * Bitmap for views. The load overloads put the image straight into an ImageView. The suspend get
 * and getDrawable overloads return a Bitmap or Drawable, or null, optionally sized to targetSize
 * and fitted by scaleType. Every source parameter is nullable, and init only forwards to the
 * ProviderBase default.
 */
package com.brareto.camera.idphoto.providers.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import java.io.File
import provider.ProviderBase

interface ImageLoaderProvider : ProviderBase {

    override fun init(context: Context) {
        super.init(context)
    }

    // ImageView
    fun load(view: ImageView, resId: Int?)
    /**
     * Only the ImageView loaders accept a ready Bitmap; get and getDrawable have no Bitmap
     * overload.
     */
    fun load(view: ImageView, bitmap: Bitmap?)
    fun load(view: ImageView, file: File?)
    fun load(view: ImageView, uri: Uri?)
    fun load(view: ImageView, url: String?)

    // Bitmap
    suspend fun get(resId: Int?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Bitmap?
    suspend fun get(file: File?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Bitmap?
    suspend fun get(uri: Uri?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Bitmap?
    suspend fun get(url: String?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Bitmap?

    // Drawable
    suspend fun getDrawable(resId: Int?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Drawable?
    suspend fun getDrawable(file: File?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Drawable?
    suspend fun getDrawable(uri: Uri?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Drawable?
    suspend fun getDrawable(url: String?, targetSize: Size? = null, scaleType: ImageView.ScaleType? = null): Drawable?
}
