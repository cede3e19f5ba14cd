// Stands in for the native aging engine's session (not served): holds the app context.
package aging.engine.core.sdk

import android.content.Context

class AgingSdk(context: Context) {
    val context: Context = context.applicationContext ?: context
    @Volatile
    var modelReady = false
}
