/*
 * Gson TypeToken for Any, so parsing yields Gson's default map, list or primitive types.
 */
package com.bf.net

import com.google.gson.reflect.TypeToken

class NetManagerTypeToken1 : TypeToken<Any>()
