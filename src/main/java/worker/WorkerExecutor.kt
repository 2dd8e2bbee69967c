/*
 * One lazily created instance, reached through getInstance, hands every command straight to a
 * single cached thread pool shared by all callers.
 */
package worker

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work off the main thread, on a shared pool that grows as needed and drops idle threads.
 */
class WorkerExecutor private constructor() : Executor {

    private val threadCount = AtomicInteger()
    /**
     * Threads are named worker-1, worker-2 and so on; the counter never resets, so a thread made
     * after idle ones died gets a new number.
     */
    private val pool: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { runnable ->
        Thread(runnable, "worker-" + threadCount.incrementAndGet())
    })

    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    companion object {
        private val INSTANCE by lazy { WorkerExecutor() }

        @JvmStatic
        fun getInstance(): WorkerExecutor = INSTANCE
    }
}
