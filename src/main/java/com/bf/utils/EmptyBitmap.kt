package com.bf.utils

/**
 * 空图包装类
 */
data class EmptyBitmap(
    /**
     * 占位图资源id
     */
    var resId: Int
)
