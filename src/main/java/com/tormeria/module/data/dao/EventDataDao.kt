/*
 * Room DAO for the tab_event table. It inserts events, reads them oldest first with an optional
 * row limit, and deletes the entities it is given.
 */
package com.tormeria.module.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.tormeria.module.data.entity.EventEntity

@Dao
interface EventDataDao {

    /**
     * This is not suspend, so Room requires it to run off the main thread.
     */
    @Insert
    fun saveEvent(vararg dataList: EventEntity)

    @Query("select * from tab_event order by time asc limit :limit")
    suspend fun query(limit: Int): List<EventEntity>

    @Query("select * from tab_event order by time asc")
    suspend fun query(): List<EventEntity>

    @Delete
    suspend fun deleteEvent(dataList: Array<EventEntity>)
}
