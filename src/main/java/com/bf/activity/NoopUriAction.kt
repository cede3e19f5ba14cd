/*
 * A shared Uri callback that ignores its argument and does nothing.
 */
package com.bf.activity

import android.net.Uri

object NoopUriAction: (Uri) -> Unit {
    override fun invoke(result: Uri) {}
}
