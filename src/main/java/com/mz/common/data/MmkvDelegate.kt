package com.mz.common.data

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps one value in the default MMKV under key. The type of defaultValue (Boolean, String, Int or
 * Long) picks how it is stored, and defaultValue is returned while nothing is stored.
 */
class MmkvDelegate<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val mmkv = MMKV.defaultMMKV()
        return when (defaultValue) {
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is String -> mmkv.decodeString(key, defaultValue) ?: defaultValue
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val mmkv = MMKV.defaultMMKV()
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
    }
}
