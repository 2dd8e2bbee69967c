/*
 * Executor for the main thread, shared as one instance created with the companion; the constructor
 * is private.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Posts work to the main thread's queue; it runs after the current main-thread work, also when
 * execute is called on the main thread.
 */
class MainThreadExecutor private constructor() : Executor {

    override fun execute(command: Runnable) {
        // A new Handler per call only wraps the main looper, so every call posts to one queue, in
        // the order the posts happen.
        Handler(Looper.getMainLooper()).post(command)
    }

    companion object {
        private val INSTANCE = MainThreadExecutor()

        @JvmStatic
        fun getInstance(): MainThreadExecutor = INSTANCE
    }
}
