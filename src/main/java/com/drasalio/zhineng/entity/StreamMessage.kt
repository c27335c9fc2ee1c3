/*
 * Pairs a nullable message with a numeric code and a success flag that is true by default.
 */
package com.drasalio.zhineng.entity

data class StreamMessage(
    var msg: String?,
    var code: Int,
    var isSuccess:Boolean = true
)
