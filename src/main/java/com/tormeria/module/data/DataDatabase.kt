package com.tormeria.module.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.tormeria.common.base.BaseApplication
import com.tormeria.module.data.dao.EventDataDao
import com.tormeria.module.data.dao.HealthDataDao
import com.tormeria.module.data.dao.SportDataDao
import com.tormeria.module.data.entity.EventEntity
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.entity.SportEntity
import com.tormeria.module.data.entity.convert.JsonArrConverter
import com.tormeria.module.data.entity.convert.JsonObjConverter

/**
 * The health, sport and event tables of module.data, in one database file.
 */
@Database(entities = [HealthEntity::class, EventEntity::class, SportEntity::class], version = 1, exportSchema = false)
@TypeConverters(JsonObjConverter::class, JsonArrConverter::class)
abstract class DataDatabase : RoomDatabase() {

    abstract fun healthDataDao(): HealthDataDao

    abstract fun eventDataDao(): EventDataDao

    abstract fun sportDataDao(): SportDataDao

    companion object {
        private const val DB_NAME = "hi_data.db"

        /**
         * Built on first use with the application context and kept for the life of the process.
         */
        val instance: DataDatabase by lazy {
            Room.databaseBuilder(BaseApplication.getContext(), DataDatabase::class.java, DB_NAME)
                .build()
        }
    }
}

fun createDataDao(): HealthDataDao = DataDatabase.instance.healthDataDao()

fun healthDataDaoInitializer(): HealthDataDao = DataDatabase.instance.healthDataDao()

fun createSportDao(): SportDataDao = DataDatabase.instance.sportDataDao()

fun createEventDao(): EventDataDao = DataDatabase.instance.eventDataDao()
