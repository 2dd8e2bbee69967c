/*
 * Helpers for directories, file copies, path strings and content Uris. The path-string functions
 * cut at the last File.separatorChar, dot, ? or #, and answer null or empty input with an empty
 * string instead of throwing. getPathFromUri tries the MediaStore data column first; otherwise it
 * copies the content into cacheDir/uri_copy under the provider's display name. copy and
 * copyToCache both make sure their target directory exists through createOrExistsDir before
 * writing.
 */
package com.brareto.utils_standard.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    /**
     * True when dir is a directory afterwards: an existing directory, or one created here with its
     * parents. A plain file of that name gives false.
     */
    @JvmStatic
    fun createOrExistsDir(dir: File?): Boolean {
        if (dir == null) return false
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /**
     * Same as createOrExistsDir, for callers that only need the directory to be there.
     */
    @JvmStatic
    fun ensureDir(dir: File?): Boolean = createOrExistsDir(dir)

    /**
     * Deletes everything inside dir, sub-directories included, and keeps dir itself. True when
     * nothing was left behind.
     */
    @JvmStatic
    fun clearDir(dir: File?): Boolean {
        if (dir == null || !dir.isDirectory) return false
        // Starts true, so an empty directory counts as cleared.
        var ok = true
        // A child that fails to delete only clears ok; the loop goes on, so the remaining children
        // are still removed.
        dir.listFiles()?.forEach { child ->
            if (!child.deleteRecursively()) ok = false
        }
        return ok
    }

    /**
     * Copies the file src to dest, creating dest's parent directories and replacing an existing
     * dest. False when src is not a file or writing fails.
     */
    @JvmStatic
    fun copy(src: File?, dest: File?): Boolean {
        if (src == null || dest == null || !src.isFile) return false
        // For the same path this returns true without opening streams, since opening dest for
        // writing would empty src before it is read.
        if (src.absolutePath == dest.absolutePath) return true
        if (!createOrExistsDir(dest.parentFile)) return false
        return try {
            FileInputStream(src).use { input ->
                FileOutputStream(dest).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True for a directory too, since exists() does not tell the two apart.
     */
    @JvmStatic
    fun isFileExists(filePath: String?): Boolean =
        !filePath.isNullOrEmpty() && File(filePath).exists()

    /**
     * The part after the last separator: "/a/b/c.png" gives "c.png", "c.png" itself, null or ""
     * gives "".
     */
    @JvmStatic
    fun getFileName(filePath: String?): String {
        if (filePath.isNullOrEmpty()) return ""
        // With no separator lastIndexOf gives -1, so the cut starts at 0 and the whole string is
        // returned.
        return filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1)
    }

    /**
     * The directory part with its trailing separator: "/a/b/c.png" gives "/a/b/", a bare name
     * gives "".
     */
    @JvmStatic
    fun getDirName(filePath: String?): String {
        if (filePath.isNullOrEmpty()) return ""
        val lastSep = filePath.lastIndexOf(File.separatorChar)
        return if (lastSep == -1) "" else filePath.substring(0, lastSep + 1)
    }

    /**
     * The extension without its dot, taken from the file name only: "/a/b.c/d.tar.gz" gives "gz";
     * "/a/b.c/d" (a dot only in a directory name) and "/a/d" give "".
     */
    @JvmStatic
    fun getFileExtension(filePath: String?): String {
        if (filePath.isNullOrEmpty()) return ""
        val lastPoi = filePath.lastIndexOf('.')
        val lastSep = filePath.lastIndexOf(File.separatorChar)
        // lastSep >= lastPoi catches a dot in a directory name; with no separator lastSep is -1,
        // so "d.png" still gives "png".
        if (lastPoi == -1 || lastSep >= lastPoi) return ""
        return filePath.substring(lastPoi + 1)
    }

    /**
     * The last path segment of a URL, without query or fragment:
     * "https://host/img/a.png?x=1#top" gives "a.png".
     */
    @JvmStatic
    fun getFileNameFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        var end = url.length
        val query = url.indexOf('?')
        if (query != -1) end = query
        val fragment = url.indexOf('#')
        // The earlier of ? and # ends the path, so "a.png#x?y" stops at the #.
        if (fragment != -1 && fragment < end) end = fragment
        val path = url.substring(0, end)
        return path.substring(path.lastIndexOf('/') + 1)
    }

    /**
     * Same as getPathFromUri.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? = getPathFromUri(context, uri)

    /**
     * A file path for the content behind uri: the path of a file:// uri; for a content:// uri the
     * MediaStore data path when it names a readable file, otherwise a copy of the content in the
     * cache directory. Null when the content cannot be read.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        return when (uri.scheme) {
            // A Uri without a scheme is taken as a plain path.
            null, ContentResolver.SCHEME_FILE -> uri.path
            // The copy is made when the data column is absent or null, names an unreadable file,
            // or the query throws.
            ContentResolver.SCHEME_CONTENT -> queryDataPath(context, uri) ?: copyToCache(context, uri)
            else -> null
        }
    }

    private fun queryDataPath(context: Context, uri: Uri): String? {
        return try {
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index != -1 && cursor.moveToFirst()) cursor.getString(index) else null
                }
                ?.takeIf { File(it).canRead() }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        // Only the text after the display name's last separator is kept, so "x/y.png" becomes
        // "y.png"; if nothing is left, the name is uri_ followed by the current milliseconds.
        val name = queryDisplayName(context, uri)
            ?.let { getFileName(it) }
            ?.takeIf { it.isNotEmpty() }
            ?: "uri_${System.currentTimeMillis()}"
        val dir = File(context.cacheDir, "uri_copy")
        if (!createOrExistsDir(dir)) return null
        // A later copy with the same name overwrites the earlier file.
        val dest = File(dir, name)
        return try {
            // A null stream ends here with null, before dest is opened.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(dest).use { output -> it.copyTo(output) } }
            dest.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // A half-written copy is removed, so no truncated file is left under that name.
            dest.delete()
            null
        }
    }

    /**
     * Null on a provider error, a missing column or no row; copyToCache then uses a generated
     * name.
     */
    private fun queryDisplayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        } catch (e: Exception) {
            null
        }
    }
}
