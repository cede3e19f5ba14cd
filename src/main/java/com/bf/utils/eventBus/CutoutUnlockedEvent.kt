/*
 * Event holding one mutable cutoutId string, compared by value as a data class.
 */
package com.bf.utils.eventBus

data class CutoutUnlockedEvent(var cutoutId: String)
