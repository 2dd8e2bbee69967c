/*
 * Singleton that says where working files go; getCachePath resolves the application cache
 * directory on each call and returns its absolute path.
 */
package storage

import com.brareto.utils_standard.util.AppContext
import com.brareto.utils_standard.util.FileUtils

/**
 * Where the app keeps its working files.
 */
class PathManager private constructor() {

    /**
     * The application's private cache directory, without a trailing separator; created when missing.
     */
    fun getCachePath(): String {
        val dir = AppContext.getApp().cacheDir
        // Runs on every request, so a directory removed after an earlier call is made again before
        // its path is handed out.
        FileUtils.createOrExistsDir(dir)
        return dir.absolutePath
    }

    companion object {
        private val INSTANCE = PathManager()

        @JvmStatic
        fun getInstance(): PathManager = INSTANCE
    }
}
