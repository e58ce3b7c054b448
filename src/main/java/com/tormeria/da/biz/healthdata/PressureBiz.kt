/*
 * Reshapes blood-pressure chart points in place or into gap-free lists. convert turns raw x values
 * into minute offsets from beginTime, convertWeekData moves week point 0 to 7, and
 * getListByComplete returns one point per x slot.
 */
package com.tormeria.da.biz.healthdata

import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo.ResultXyBlutdruck

object PressureBiz {
    /**
     * 按x从start到size补全数据，缺失的位置补0值
     * @param start x起始值
     * @param size  x结束值（不含）
     * @return 补全后的数据
     */
    fun getListByComplete(
        dataList: List<ResultXyBlutdruck>,
        start: Int,
        size: Int
    ): List<ResultXyBlutdruck> {
        // Only the first point for each x is kept, points outside the range are dropped, and a
        // size at or below start gives an empty list. With start 1, size 8 and points at 2 and 5,
        // the result has 7 entries, 5 of them zero placeholders.
        val result = mutableListOf<ResultXyBlutdruck>()
        for (i in start until size) {
            val filterVal = dataList.firstOrNull {
                i == it.x
            }
            if (filterVal != null) {
                result.add(filterVal) // 添加已有值
            } else {
                result.add(ResultXyBlutdruck(0, 0, i)) // 添加占位值
            }

        }
        return result
    }

    /**
     * 周数据时把x为0的点改为7
     * @param type
     * @param list
     */
    fun convertWeekData(type: String, list: List<ResultXyBlutdruck>) {
        if (type != "week") {
            return
        }
        // Mutates the given points, so a later getListByComplete over 1 until 8 picks up the
        // former 0 point as its last slot.
        list.forEach {
            if (it.x == 0) {
                it.x = 7
            }
        }
    }

    /**
     * x减去beginTime后除以60
     * @param data
     */
    fun convert(data: HomeFeaturePressureInfo) {
        if (data.list == null) {
            data.list = ArrayList<ResultXyBlutdruck>()
        }
        // Works in place, so each call rescales x again. beginTime is truncated through Float
        // before integer division; for example, x 7200 with beginTime 3600 gives 60.
        data.list!!.forEach {
            val beginTime = data.beginTime
            if (null != beginTime) {
                val x = (it.x - beginTime.toFloat().toInt()) / 60
                it.x = x
            }
        }
    }
}
