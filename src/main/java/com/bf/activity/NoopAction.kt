/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.bf.activity

object NoopAction: () -> Unit {
    override fun invoke() {}
}
