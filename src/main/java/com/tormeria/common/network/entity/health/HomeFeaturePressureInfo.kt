/*
 * Blood pressure averages over a time range, with per-point readings whose x values
 * convertWeekData or convert rewrite in place.
 */
package com.tormeria.common.network.entity.health

data class HomeFeaturePressureInfo(
        var averageDiastolic: Int? = 0,   //平均舒张压
        var averageSystolic: Int? = 0,    //平均收缩压
        var list: MutableList<ResultXyBlutdruck>? = ArrayList(),
        var beginTime: String?,
        var endTime: String?
) {

    /**
     * Acts only when type is "week": each x of 0 becomes 7, and a null list throws.
     */
    fun convertWeekData(type: String) {
        if (type != "week") {
            return
        }
        list!!.forEach {
            if (it.x == 0) {
                it.x = 7
            }
        }

    }

    fun convert() {
        if (list == null) {
            list = arrayListOf()
        }
        list?.forEach {
            // Subtracts beginTime (parsed as a float, then truncated) and integer-divides by 60,
            // so x 7260 with beginTime "60" gives 120; a null beginTime throws here.
            it.x = (it.x.toFloat().toInt() - beginTime!!.toFloat().toInt()) / 60
        }
    }

    data class ResultXyBlutdruck(
            var averageDiastolicY: Int,
            var averageSystolicY: Int,
            var x: Int,
    )
}
