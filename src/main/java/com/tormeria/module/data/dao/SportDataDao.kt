package com.tormeria.module.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tormeria.module.data.entity.SportEntity

@Dao
interface SportDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg datas: SportEntity)

    /**
     * Sport records from a device (mac set) that are not uploaded yet.
     */
    @Query("SELECT * FROM tab_sport WHERE uid = :uid AND LENGTH(mac) > 0 AND syncState = 0")
    suspend fun queryDeviceNoUpload(uid: Int): List<SportEntity>

    @Query("SELECT * FROM tab_sport WHERE uid = :uid AND mac = :mac AND type = :type AND time = :time LIMIT 1")
    suspend fun hasData(uid: Int, mac: String, type: Int, time: Long): List<SportEntity>
}
