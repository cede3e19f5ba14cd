/*
 * Gson TypeToken subclass fixed to Any, so its type is Object.
 */
package com.bf.net

import com.google.gson.reflect.TypeToken

class NetManagerGetHttpListener1TypeToken : TypeToken<Any>()
