// Stands in for the native aging engine's task runner (not served): one worker thread per
// priority level.
package aging.engine.task

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskRunner {
    private val workers = ConcurrentHashMap<Int, ExecutorService>()

    @JvmStatic
    fun post(priority: Int, task: Runnable) {
        workers.getOrPut(priority) { Executors.newSingleThreadExecutor() }.execute(task)
    }
}
