// Stands in for the version provider of the Xmoss SDK (not served): the version of this stand-in.
package unnamed

object VersionProvider {
    fun getVersion(): String = com.xmiles.sceneadsdk.adcore.core.SceneAdSdk.getSDKVersionName()
}
