/*
 * Passes a finished bitmap to the host AgingTask's callback when invoked.
 */
package app.result

import aging.engine.task.AgingTask
import android.graphics.Bitmap

class ResultDelivery(
    private val host: AgingTask,
    private val bitmap: Bitmap
) : Function0<Unit> {
    override fun invoke() {
        host.callback.invoke(bitmap)
    }
}
