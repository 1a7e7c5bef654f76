/*
 * Generic wrapper for a server reply; isSuccess is true only when code equals 200.
 */
package com.mz.magnifier.repo.model

data  class NetResponse<T>(var code:Int,var message:String,var data:T){
    fun isSuccess():Boolean=code==200
}
