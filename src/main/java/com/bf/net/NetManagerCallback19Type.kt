/*
 * Subclasses TypeToken so Gson can read its Object type at runtime.
 */
package com.bf.net

import com.google.gson.reflect.TypeToken

class NetManagerCallback19Type : TypeToken<Any>() {

}
