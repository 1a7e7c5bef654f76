/*
 * Exception that carries a numeric code alongside its message.
 */
package com.mz.common.net

class NetException(val code: Int, message: String) : Exception(message)
