/*
 * Converts a step count to distance by multiplying it by BleOrderBiz's per-step distance for the
 * user's gender and height, then dividing by 1000.
 */
package com.tormeria.da.tool

import com.tormeria.common.storage.UserDao
import com.tormeria.module.ble.Biz.BleOrderBiz

/**
 * 用户数据统计
 */
object UserDataCaculate {
    fun getMoveDistance(stepAll:Int) : Float{
        val userSetDistance = BleOrderBiz.getStepDistance(UserDao.getUser().gender,UserDao.getHeight()).toFloat()
        return stepAll * userSetDistance / 1000
    }
}
