// The device's picture gallery, the host's part: MediaStore's images as the device answers for them. It holds the
// pictures a test puts in it, or, for the start command, the image files the system property host.gallery names
// (comma separated). Picture n has MediaStore id n, counted from 1.
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

class Gallery : ContentProvider() {
    companion object {
        var pictures: List<File> = System.getProperty("host.gallery")?.split(',')?.map { File(it.trim()) } ?: emptyList()
    }

    /** The index of the one picture [uri] names, or null for the whole collection. */
    private fun index(uri: Uri): Int? = uri.lastPathSegment?.toIntOrNull()?.minus(1)

    override fun onCreate() = true

    /**
     * Projection, selection and sort order are ignored here, while MediaStore honours them.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA))
            .apply {
                val only = index(uri)
                pictures.forEachIndexed { i, it -> if (only == null || only == i) addRow(arrayOf<Any>(i + 1L, it.name, it.path)) }
            }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[index(uri)!!], ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Every uri reads as image/png here, while MediaStore reports each file's own MIME type.
     */
    override fun getType(uri: Uri) = "image/png"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
