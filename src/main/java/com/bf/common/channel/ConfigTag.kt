/*
 * Holds two tag strings, CheckOpen and HideIcon, each equal to its constant name.
 */
package com.bf.common.channel

object ConfigTag {
    const val CheckOpen = "CheckOpen"
    const val HideIcon = "HideIcon"
}
