/*
 * Resolves subdirectories of the app's external cache directory, creating each one on demand, and
 * copies a picked video into one of them. Each getter builds the File, ensures it exists through
 * FileUtils.createOrExistsDir and returns it. copyVideoFromUri uses getVideoDir as its
 * destination.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.brareto.utils_standard.util.AppContext
import com.brareto.utils_standard.util.FileUtils
import java.io.File

object MediaStorage {
    /** Android/data/<appid>/cache/MoShow */
    fun getMoShowDir(): File {
        val dir = File(AppContext.getApp().externalCacheDir, "MoShow")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /** Android/data/<appid>/cache/image */
    fun getImageDir(): File {
        val dir = File(AppContext.getApp().externalCacheDir, "image")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /** Android/data/<appid>/cache/video */
    fun getVideoDir(): File {
        val dir = File(AppContext.getApp().externalCacheDir, "video")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    /**
     * Copies the file behind the uri into the video cache directory and returns the copy's path.
     */
    fun copyVideoFromUri(context: Context, uri: Uri): String {
        val filePathColumn = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = context.contentResolver?.query(uri, filePathColumn, null, null, null)
        cursor?.moveToFirst()
        // A null cursor gives index 0 and a null path, which the !! below turns into a
        // NullPointerException.
        val columnIndex: Int = cursor?.getColumnIndex(filePathColumn[0]) ?: 0
        // The cursor is closed in finally even when getString throws.
        val imagePath = try { cursor?.getString(columnIndex) } finally { cursor?.close() }
        val imgFile = File(imagePath!!)
        // The copy keeps the source file name, so two videos with the same name map to the same
        // cache file.
        val newImgFile = File(getVideoDir(), FileUtils.getFileName(imagePath))
        FileUtils.copy(imgFile, newImgFile)
        return newImgFile.absolutePath
    }

}
