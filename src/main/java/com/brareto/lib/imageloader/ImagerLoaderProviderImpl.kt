/*
 * Loads images with Glide, either straight into an ImageView or as a Bitmap or Drawable returned
 * from a suspend function. Each source kind (String url, resource id, Uri, File) has a Bitmap
 * getter, a Drawable getter and a view loader, and an in-memory Bitmap has only a view loader. The
 * suspend getters read the Context stored by init, so init must run first. Each getter moves to
 * the IO dispatcher, builds a Glide request, submits it with the target size or without one, then
 * blocks on the future and turns any failure into null.
 */
package com.brareto.lib.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.brareto.camera.idphoto.providers.imageloader.ImageLoaderProvider

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagerLoaderProviderImpl : ImageLoaderProvider {
    /**
     * Assigned only in init and read only by the suspend getters. The load methods take their
     * Glide scope from the view instead.
     */
    private lateinit var context: Context
    override suspend fun get(
        url: String?, targetSize: Size?, scaleType: ImageView.ScaleType?
    ): Bitmap? {
        // future.get() blocks the thread until decoding ends, so this work runs on the IO
        // dispatcher and not on the caller's thread.
        return withContext(Dispatchers.IO) {
            // Any exception, including an unset context before init, a failed load or an
            // interrupted wait, becomes a null result instead of propagating.
            runCatching {
                val builder = Glide.with(context).asBitmap().load(url)
                // Both sides must be positive to be used. Size(200, 100) submits a 200 by 100
                // request, while null, Size(0, 100) or Size(-1, 50) fall through to submit() with
                // no size.
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    // With no size given, Glide requests the image at its original dimensions.
                    builder.submit()
                }
                // Waits for the result here; any exception it throws is caught by runCatching
                // above.
                future.get()
            }.getOrNull()
        }
    }

    override suspend fun getDrawable(
        url: String?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Same flow as the Bitmap getter above, but the request decodes to a Drawable.
                val builder = Glide.with(context).asDrawable().load(url)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override fun init(context: Context) {
        // The parent's init runs before the context is stored, so the getters only see a context
        // after both steps.
        super.init(context)
        this.context = context
    }

    /**
     * Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
     * earlier request on that view. Only this url overload sets a placeholder.
     */
    override fun load(view: ImageView, url: String?) {
        Glide.with(view)
            .load(url)
            .placeholder(R.drawable.imageloader_icon_placeholder)
            .into(view)
    }

    override suspend fun get(
        resId: Int?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Bitmap? {
        // Same dispatch, size choice and null-on-failure as the url getter, with a resource id as
        // the source.
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asBitmap().load(resId)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override suspend fun getDrawable(
        resId: Int?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asDrawable().load(resId)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    /**
     * Unlike the url overload, no placeholder is shown while this loads.
     */
    override fun load(view: ImageView, resId: Int?) {
        Glide.with(view)
            .load(resId)
            .into(view)
    }

    override suspend fun get(
        uri: Uri?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Bitmap? {
        // Same flow as the url getter, with a Uri as the source.
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asBitmap().load(uri)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override suspend fun getDrawable(
        uri: Uri?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asDrawable().load(uri)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override fun load(view: ImageView, uri: Uri?) {
        Glide.with(view)
            .load(uri)
            .into(view)
    }

    override suspend fun get(
        file: File?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Bitmap? {
        // Same flow as the url getter, with a File as the source.
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asBitmap().load(file)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override suspend fun getDrawable(
        file: File?,
        targetSize: Size?,
        scaleType: ImageView.ScaleType?
    ): Drawable? {
        return withContext(Dispatchers.IO) {
            runCatching {
                val builder = Glide.with(context).asDrawable().load(file)
                val future = if (targetSize != null && targetSize.height > 0 && targetSize.width > 0) {
                    builder.submit(targetSize.width, targetSize.height)
                } else {
                    builder.submit()
                }
                future.get()
            }.getOrNull()
        }
    }

    override fun load(view: ImageView, file: File?) {
        Glide.with(view)
            .load(file)
            .into(view)
    }

    /**
     * Bitmap sources have only this view loader and no suspend getter, because the image is
     * already decoded.
     */
    override fun load(view: ImageView, bitmap: Bitmap?) {
        Glide.with(view)
            .load(bitmap)
            .into(view)
    }
}
