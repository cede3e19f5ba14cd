// Stands in for the native aging engine's session holder (not served).
package aging.engine.core.sdk

object AgingSdkHolder {
    @JvmStatic
    var agingSdk: AgingSdk? = null

    /** Marks the session's model ready; the stand-in's model is the pixel rule in AgingTask. */
    @JvmStatic
    fun initModel(): Boolean {
        val sdk = agingSdk ?: return false
        sdk.modelReady = true
        return true
    }
}
