package com.frame.main.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Builds the binding named by [base]'s type argument on [cls] through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    cls: Class<*>, base: Class<*>, inflater: LayoutInflater, parent: ViewGroup? = null
): VB {
    var c: Class<*> = cls
    while (c.superclass != base) c = c.superclass
    val type = (c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    return type.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, false) as VB
}
