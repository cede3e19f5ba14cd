/*
 * Image source that captures the default display's width and height when it is constructed;
 * subclasses supply the image bytes through openStream.
 */
package app.filter

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import java.io.InputStream

abstract class ScreenBoundSource : ImageSource {
    val width: Int
    val height: Int

    /**
     * value must be non-null, because value!! throws before the display is queried.
     */
    constructor(context: Context, type: Int, value: String?, isTag: Boolean, uri: Uri?) : super(
        type,
        value!!,
        isTag,
        uri
    ) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        width = point.x
        height = point.y
    }

    /**
     * Delegates to the first constructor, only swapping the order of uri and isTag.
     */
    constructor(context: Context, type: Int, value: String?, uri: Uri?, isTag: Boolean) : this(
        context,
        type,
        value,
        isTag,
        uri
    )

    abstract fun openStream(): InputStream
}
