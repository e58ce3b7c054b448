package com.tormeria.module.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

/**
 * One tracked event waiting to be posted. time is the event's timeStamp, optKey its event id, and
 * value the whole EventData as json.
 */
@Entity(tableName = "tab_event")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0, // 自增id
    val time: Long,
    val optKey: String,
    val value: JSONObject,
)
