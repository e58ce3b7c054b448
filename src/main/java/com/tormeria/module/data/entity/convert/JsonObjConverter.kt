package com.tormeria.module.data.entity.convert

import androidx.room.TypeConverter

import org.json.JSONObject

/**
 * Stores a JSONObject column as its json text. Empty or broken text reads back as an empty object.
 */
class JsonObjConverter {

    @TypeConverter
    fun storeValue(value: JSONObject?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun getValue(value: String?): JSONObject {
        if (value.isNullOrEmpty()) return JSONObject()
        return try {
            JSONObject(value)
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
