// Stands in for the image-filter library's image source (not served): where a filter's image
// comes from (type, value such as a path or name, a tag flag and a uri); key names it for caches.
package app.filter

import android.net.Uri

abstract class ImageSource(val type: Int, val value: String, val isTag: Boolean, val uri: Uri?) {
    val key: String
        get() = "$type:$value:$isTag:${uri ?: ""}"
}
