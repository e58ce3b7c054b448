/*
 * Room entity for one tab_health record: a timestamped reading of one type from one device, stored
 * as JSON, with a sync state.
 */
package com.tormeria.module.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

@Entity(tableName = "tab_health")
data class HealthEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0, // 自增id
    var time: Long,
    val uid: Int,
    val mac: String,
    val type: Int,
    val value: JSONObject,
    val otherValue: JSONObject,
    var syncState: Int,
    var updateTime: Long, // 数据更新时间
)
