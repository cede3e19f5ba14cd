/*
 * Mutable pair of a tab index and an Ops value, compared by value.
 */
package com.bf.bean

data class EditModelBean(var tabIndex: Int, var ops: Ops)
