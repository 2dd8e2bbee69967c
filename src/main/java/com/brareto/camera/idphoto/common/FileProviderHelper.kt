/*
 * Turns a file path into a content uri through the androidx FileProvider. Because of @JvmStatic,
 * Java callers can write FileProviderHelper.getUri(context, path) without going through INSTANCE.
 */
package com.brareto.camera.idphoto.common

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileProviderHelper {
    /**
     * A content:// uri for the file at path, served by the app's FileProvider (common.MyProvider,
     * authority "<packageName>.fileprovider"), that other apps can be granted to read. The file must
     * lie under a directory the provider's file_paths declare, otherwise IllegalArgumentException.
     */
    @JvmStatic
    fun getUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
}
