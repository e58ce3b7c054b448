/*
 * Room DAO for tab_health. It inserts rows and clears the table. It fetches batches of at most 100
 * rows of one type and sync state for a user, and reads by inclusive time range or through a raw
 * query such as the one SqlHelper builds.
 */
package com.tormeria.module.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.tormeria.module.data.entity.HealthEntity

@Dao
interface HealthDataDao {

    /**
     * This is not suspend, unlike the other methods here.
     */
    @Insert
    fun saveHealth(vararg datas: HealthEntity)

    @Query("delete from tab_health")
    suspend fun deleteAllData()

    @Query("select * from tab_health where uid = :uid and syncState = :syncState and mac = :mac and type = :type order by time asc limit 100")
    suspend fun queryNoUpload(uid: Int, type: Int, syncState: Int, mac: String): List<HealthEntity>

    /**
     * With no mac filter the batch is ordered by mac rather than time, so each device's rows come
     * back together.
     */
    @Query("select * from tab_health where uid = :uid and syncState = :syncState and type = :type order by mac asc limit 100")
    suspend fun queryNoUpload(uid: Int, type: Int, syncState: Int): List<HealthEntity>

    @Query("select * from tab_health where uid = :uid and type = :type and time >= :startTime and time <= :endTime order by time asc")
    suspend fun query(uid: Int, type: Int, startTime: Long, endTime: Long): List<HealthEntity>

    @RawQuery
    suspend fun query(sql: SupportSQLiteQuery): List<HealthEntity>
}
