/*
 * Holds one row of health data for a multi-type list: a view type, a data type, optional
 * HealthData records and an optional StatisticalRecordsModel, all copied from the constructor in
 * init.
 */
package com.tormeria.da.dafit.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tormeria.common.network.entity.health.StatisticalRecordsModel
import com.tormeria.commponent.module.data.HealthData
import java.io.Serializable

class HealthDataEntity(type:Int,dataType:Int,entity:List<HealthData>?,gps:StatisticalRecordsModel?):Serializable,
    MultiItemEntity {
    var type = 0
    var dataType = 0
    var entity: List<HealthData>?=null
    var gps: StatisticalRecordsModel?=null

    init {
        this.type = type
        this.dataType = dataType
        this.entity = entity
        this.gps = gps
    }



    /**
     * Reads the mutable type field each time, so changing type after construction changes the
     * layout the adapter picks.
     */
    override val itemType: Int
        get() = type

    companion object

}
