/*
 * Runtime class annotation giving a service interface's base URL, which NetManager reads by
 * reflection.
 */
package com.mz.common.net

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiUrl(val value: String)
