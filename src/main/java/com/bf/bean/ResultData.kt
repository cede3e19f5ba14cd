/*
 * Generic envelope holding an optional payload, a code defaulting to 200, and two messages.
 */
package com.bf.bean

data class ResultData<T>(
		val data :T?=null,
       	val code:Int?=200,
		val msg:String?=null,
		val developerMsg:String?=null){
}
