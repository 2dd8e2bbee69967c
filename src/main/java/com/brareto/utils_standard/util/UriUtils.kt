/*
 * Turns a Uri into a File by way of FileUtils.getPathFromUri; a File is built only when a path
 * comes back.
 */
package com.brareto.utils_standard.util

import android.net.Uri
import java.io.File

object UriUtils {
    /**
     * The file behind uri, as FileUtils.getPathFromUri finds it (a cached copy for content that has
     * no readable path); null when the content cannot be read.
     */
    @JvmStatic
    fun uri2File(uri: Uri?): File? =
        FileUtils.getPathFromUri(AppContext.getApp(), uri)?.let { File(it) }
}
