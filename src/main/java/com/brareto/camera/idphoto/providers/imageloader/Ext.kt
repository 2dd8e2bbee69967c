/*
 * Routes image requests from five kinds of source (a URL string, a resource id, a Uri, a File and
 * a Bitmap) to one ImageLoaderProvider. Each of the first four gets an ImageView.load that fills
 * the view, loadBitmap and loadDrawable suspend functions that return the loader's result, a
 * binding adapter for layouts, and receiver-style toBitmap and toDrawable. A Bitmap gets load and
 * a direct adapter only. Nothing here checks, decodes or caches, so how null and failure are
 * handled is up to the loader. The suspend functions can only be called from a coroutine or
 * another suspend function.
 */
package com.brareto.camera.idphoto.providers.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.io.File
import provider.ProviderLazy

/**
 * Each ImageView.load overload forwards its source to the shared loader, null included.
 */
fun ImageView.load(url: String?){
    loader.load(this,url)
}

/**
 * targetSize and scaleType default to null and go to the loader unchanged.
 */
suspend fun loadBitmap(url: String?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(url,targetSize,scaleType)

suspend fun loadDrawable(url: String?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(url,targetSize,scaleType)

/**
 * The imageUrl, imageResId, imageUri and imageFile binding adapters all route through load.
 */
@BindingAdapter("imageUrl")
fun ImageView.loadImageUrl(url: String? = null){
    this.load(url)
}

/**
 * The receiver is nullable, so a possibly null path string can call this directly.
 */
suspend fun String?.toBitmap(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(this,targetSize,scaleType)

suspend fun String?.toDrawable(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(this,targetSize,scaleType)

/**
 * A call such as load(null) does not compile, because null fits the String?, Int?, Uri?, File? and
 * Bitmap? overloads alike; passing a typed variable picks one.
 */
fun ImageView.load(resId: Int?){
    loader.load(this,resId)
}

/**
 * loadBitmap(null) and loadDrawable(null) are ambiguous in the same way among the four source
 * types.
 */
suspend fun loadBitmap(resId: Int?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(resId,targetSize,scaleType)

suspend fun loadDrawable(resId: Int?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(resId,targetSize,scaleType)

/**
 * This shares its Kotlin name with the imageUrl adapter; the layout attribute and the value's type
 * decide which adapter a layout calls.
 */
@BindingAdapter("imageResId")
fun ImageView.loadImageUrl(resId: Int? = null){
    this.load(resId)
}

/**
 * Here the Int receiver is a resource id and cannot be null, unlike the resId overloads above.
 */
suspend fun Int.toBitmap(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(this,targetSize,scaleType)

suspend fun Int.toDrawable(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(this,targetSize,scaleType)

fun ImageView.load(uri: Uri?){
    loader.load(this,uri)
}

suspend fun loadBitmap(uri: Uri?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(uri,targetSize,scaleType)

suspend fun loadDrawable(uri: Uri?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(uri,targetSize,scaleType)

@BindingAdapter("imageUri")
fun ImageView.loadImageUrl(uri: Uri? = null){
    this.load(uri)
}

/**
 * The Uri and File receivers are nullable, unlike the Int receiver of Int.toBitmap.
 */
suspend fun Uri?.toBitmap(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(this,targetSize,scaleType)

suspend fun Uri?.toDrawable(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(this,targetSize,scaleType)

fun ImageView.load(file: File?){
    loader.load(this,file)
}

suspend fun loadBitmap(file: File?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(file,targetSize,scaleType)

suspend fun loadDrawable(file: File?,targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(file,targetSize,scaleType)

@BindingAdapter("imageFile")
fun ImageView.loadImageUrl(file: File? = null){
    this.load(file)
}

suspend fun File?.toBitmap(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.get(this,targetSize,scaleType)

suspend fun File?.toDrawable(targetSize: Size? = null, scaleType: ImageView.ScaleType? = null) = loader.getDrawable(this,targetSize,scaleType)

/**
 * Unlike the imageBitmap adapter, this overload still goes through the loader.
 */
fun ImageView.load(bitmap: Bitmap?){
    loader.load(this,bitmap)
}

/**
 * imageBitmap bypasses the loader and sets the bitmap directly; null clears the image.
 */
@BindingAdapter("imageBitmap")
fun ImageView.loadImageBitmap(bitmap: Bitmap? = null){
    this.setImageBitmap(bitmap)
}

/**
 * Resolved through ProviderLazy on first use, so this file never builds its own image loader.
 */
private val loader: ImageLoaderProvider by ProviderLazy(ImageLoaderProvider::class.java)
