package com.tormeria.module.data.entity.convert

import androidx.room.TypeConverter

import org.json.JSONArray

/**
 * Stores a JSONArray column as its json text. Empty or broken text reads back as an empty array.
 */
class JsonArrConverter {

    @TypeConverter
    fun storeValue(value: JSONArray?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun getValue(value: String?): JSONArray {
        if (value.isNullOrEmpty()) return JSONArray()
        return try {
            JSONArray(value)
        } catch (e: Exception) {
            JSONArray()
        }
    }
}
