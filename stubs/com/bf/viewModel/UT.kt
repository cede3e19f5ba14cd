// Stands in for the native face-template engine's template helper EditViewModel calls (not
// served): a template whose background file name says "mirror" is a mirror template.
package com.bf.viewModel

object UT {
    @JvmStatic
    fun isMirror(path: String?): Boolean = path?.substringAfterLast('/')?.contains("mirror", ignoreCase = true) == true
}
