package com.tormeria.da.model.entity.health

import com.tormeria.common.network.entity.health.BloodGlucoseDataInfoBean

/**
 * Every field has a default, so BloodGlucoseShowModel() gives an empty list and 0 for all three
 * daily values.
 */
data class BloodGlucoseShowModel(

    var list :  ArrayList<BloodGlucoseDataInfoBean.ListBean> = arrayListOf(),

    var todayAvg : Float = 0F,

    var todayMax : Float = 0F,

    var todayMin : Float = 0F,
)
