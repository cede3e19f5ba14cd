/*
 * One template entry, filled by Gson from the template JSON.
 */
package com.bf.greeting

data class GreetingTemplateData(
    var id: String,
    var isVip: Boolean,
    var url: String
)
