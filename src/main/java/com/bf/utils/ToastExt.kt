package com.bf.utils

import android.content.Context

fun Context?.toastInCenter(text: String) = toastInCenter(this, text)

fun Context?.toastShortInCenter(text: String) = toastInCenter(this, text)
