/*
 * Stores app data in the default MMKV instance under string keys, with objects saved as JSON
 * through one shared Gson. The init block initializes MMKV before the lazy kv is first touched.
 */
package com.tormeria.common.storage

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.tencent.mmkv.MMKV
import com.tormeria.common.base.BaseApplication
import com.tormeria.common.log.LogUtils

object CacheManager {

    private val TAG = "CacheManager"

    init {
        MMKV.initialize(BaseApplication.getContext())
    }

    val kv: MMKV by lazy { MMKV.defaultMMKV() }
    val gson: Gson = GsonFactory.getSingletonGson()

    fun <T> getData(key: String, clazz: Class<T>): T? {
        val raw = kv.decodeString(key, "")
        return try {
            // Parse failures are logged and returned as null instead of being thrown to the
            // caller.
            gson.fromJson(raw, clazz)
        } catch (e: Exception) {
            LogUtils.e(TAG, "getData error: ${e.message}")
            null
        }
    }

    fun saveData(key: String, value: Any) {
        kv.encode(key, gson.toJson(value))
    }

    fun getString(key: String): String {
        // A missing key reads as the empty default rather than null.
        return kv.decodeString(key, "")!!
    }

    fun saveString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String): Long {
        // A missing key reads as 0.
        return kv.decodeLong(key, 0)
    }

    fun remove(key: String) {
        kv.remove(key)
    }
}
