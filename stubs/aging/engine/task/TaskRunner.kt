// Stands in for the native aging engine's task runner (not served): one worker thread per
// priority level, and the engine's log.
package aging.engine.task

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskRunner {
    private val workers = ConcurrentHashMap<Int, ExecutorService>()

    @JvmStatic
    fun post(priority: Int, task: Runnable) {
        workers.getOrPut(priority) { Executors.newSingleThreadExecutor() }.execute(task)
    }

    /** Runs the block on the default (priority 0) worker. */
    @JvmStatic
    fun run(block: () -> Unit) = post(0, Runnable(block))

    @JvmStatic
    fun log(msg: String) = log("TaskRunner", msg)

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) = log(tag, msg)
}
