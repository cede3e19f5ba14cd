// Stands in for the ad glue over the SceneAdSdk ad SDK (not served): positions, ad info and the
// top-level over-time check.
package com.ad

enum class AdPosition(val value: Int) {
    AD_POS_IMAGE_SAVE(1),
    AD_POS_IMAGE_EXIT(2)
}

class AdInfo(val position: String, val tag: String?)

class AdLoadFailedInfo(val position: String, val message: String)

fun isOverTimed(listener: SimpleAdListenerProxy): Boolean = listener.isOverTimed
