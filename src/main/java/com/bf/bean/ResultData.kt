/*
 * Generic envelope holding an optional payload, a code defaulting to 200, and two messages.
 */
package com.bf.bean

data class ResultData<T>(
		val data :T?=null,
       	val code:Int?=200,
		val msg:String?=null,
		val developerMsg:String?=null){
	/** A server body (the bare form of the config data) read as data of the given type. */
	constructor(type: java.lang.reflect.Type, json: String) : this(com.google.gson.Gson().fromJson<T>(json, type))
}
