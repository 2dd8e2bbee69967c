/*
 * getChannel finds the installed APK on disk, and readBlockValue walks the ZIP structure from the
 * end of the file. It finds the end-of-central-directory record and follows its central-directory
 * offset back to the APK Signing Block footer. It then scans the block's id-value pairs for the
 * requested id. The matching bytes are parsed as UTF-8 JSON, and any read, bounds or parse failure
 * gives an empty string.
 */
package channel

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the distribution channel written into the installed APK: the JSON entry (key "channel")
 * that channel packaging puts into the APK Signing Block under id 0x71777777.
 */
object ChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_MIN_SIZE = 22
    private const val MAX_COMMENT_SIZE = 0xffff
    private const val SIG_BLOCK_MAGIC = "APK Sig Block 42"

    /**
     * The channel of the installed APK, or "" when the APK carries none or cannot be read.
     */
    @JvmStatic
    fun getChannel(context: Context): String {
        // sourceDir is the path of the installed base APK.
        val apkPath = context.applicationInfo?.sourceDir ?: return ""
        val apk = File(apkPath)
        if (!apk.isFile) return ""
        // The try also covers a payload that is not JSON: JSONObject throws and the catch returns
        // an empty string.
        return try {
            val payload = readBlockValue(apk, CHANNEL_BLOCK_ID) ?: return ""
            JSONObject(String(payload, Charsets.UTF_8)).optString("channel", "")
        } catch (e: Exception) {
            ""
        }
    }

    private fun readBlockValue(apk: File, id: Int): ByteArray? {
        RandomAccessFile(apk, "r").use { file ->
            val length = file.length()
            if (length < EOCD_MIN_SIZE) return null
            // End of central directory: its signature, with a comment length that reaches the file end.
            val tailSize = minOf(length, (EOCD_MIN_SIZE + MAX_COMMENT_SIZE).toLong()).toInt()
            val tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN)
            file.seek(length - tailSize)
            file.readFully(tail.array())
            var eocd = -1
            // Scanning backwards finds the record nearest the end. The comment-length check at
            // offset 20 rejects signature bytes that happen to sit inside a comment. With no
            // comment, the match is at pos = tailSize - 22 with a length of 0.
            for (pos in tailSize - EOCD_MIN_SIZE downTo 0) {
                if (tail.getInt(pos) == EOCD_SIGNATURE &&
                    (tail.getShort(pos + 20).toInt() and 0xffff) == tailSize - EOCD_MIN_SIZE - pos
                ) {
                    eocd = pos
                    break
                }
            }
            if (eocd == -1) return null
            // Offset 16 holds the start of the central directory as an unsigned 32-bit value. The
            // mask keeps offsets above 2 GB from turning negative.
            val cdOffset = tail.getInt(eocd + 16).toLong() and 0xffffffffL
            // A signing block needs at least its 8-byte leading size and its 24-byte footer before
            // the directory.
            if (cdOffset < 32) return null

            // Signing block footer just before the central directory: size, then the magic.
            val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
            file.seek(cdOffset - 24)
            file.readFully(footer.array())
            // Without the magic there is no signing block, and so no channel.
            if (String(footer.array(), 8, 16, Charsets.US_ASCII) != SIG_BLOCK_MAGIC) return null
            val blockSize = footer.getLong(0)
            // The size counts everything after the 8-byte leading size field, so the block starts
            // at cdOffset - blockSize - 8. These checks keep that start inside the file and keep
            // the buffer size within Int range.
            if (blockSize < 24 || blockSize > cdOffset - 8 || blockSize > Int.MAX_VALUE) return null

            // The pairs lie between the leading size field and the footer.
            val pairs = ByteBuffer.allocate((blockSize - 24).toInt()).order(ByteOrder.LITTLE_ENDIAN)
            // This position is just past the leading size field, where the first pair begins.
            // Reading blockSize - 24 bytes stops at the footer.
            file.seek(cdOffset - blockSize)
            file.readFully(pairs.array())
            // Each pair is an 8-byte length, then a 4-byte id, then length - 4 value bytes. Fewer
            // than 12 remaining bytes cannot hold another pair.
            while (pairs.remaining() >= 12) {
                val pairLength = pairs.long
                // A length under 4 cannot hold the id, and a length past the remaining bytes means
                // the block is damaged. In both cases the scan stops instead of reading further.
                if (pairLength < 4 || pairLength > pairs.remaining()) return null
                val pairId = pairs.int
                val valueLength = (pairLength - 4).toInt()
                if (pairId == id) {
                    return ByteArray(valueLength).also { pairs.get(it) }
                }
                pairs.position(pairs.position() + valueLength)
            }
            return null
        }
    }
}
