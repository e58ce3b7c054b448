/*
 * Converts server-side health statistics objects into HealthData records, with one method per kind
 * of statistics. Each method follows the same path. It copies the summary fields into a statistics
 * JSONObject, using keys that match the field names. It then turns every element of data.list into
 * a HealthItem holding that element's x value and a small JSONObject of its y values. The result
 * takes config.startTime and config.type plus an empty string as its third argument, so the
 * caller's HealthConfig sets the record's time and type. Nothing is kept between calls.
 */
package com.tormeria.module.data.sync.download

import com.tormeria.common.network.entity.health.HealthBloodPressureStatistics
import com.tormeria.common.network.entity.health.HealthCommonStatistics
import com.tormeria.common.network.entity.health.HealthMetStatistics
import com.tormeria.common.network.entity.health.HealthSleepStatistics
import com.tormeria.common.network.entity.health.HealthStepStatistics
import com.tormeria.common.network.entity.health.HealthWeightStatistics
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.commponent.module.data.HealthItem
import org.json.JSONObject

/**
 * 将服务端健康统计数据转换成 HealthData
 */
object WakeDownloadHandler {

    /**
     * Step statistics keep four summary totals, and each chart point keeps a single "y" value. For
     * example, a list with two points whose x values are 1 and 2 yields two HealthItems with x 1
     * and 2, in the same order as data.list.
     */
    fun dealWakeStepData(config: HealthConfig, data: HealthStepStatistics): HealthData {
        val statisticsData = JSONObject()
        statisticsData.put("countStep",data.countStep)
        statisticsData.put("countKcal",data.countKcal)
        statisticsData.put("countDistance",data.countDistance)
        statisticsData.put("avgStep",data.avgStep)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("y",item.y)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    /**
     * Sleep points carry three values (awakeY, shallowY, deepY) for each x, matching the three
     * ratio fields kept in the summary.
     */
    fun dealWakeSleepData(config: HealthConfig, data: HealthSleepStatistics):HealthData{
        val statisticsData = JSONObject()
        statisticsData.put("awakeRatio",data.awakeRatio)
        statisticsData.put("deepRatio",data.deepRatio)
        statisticsData.put("shallowRatio",data.shallowRatio)
        statisticsData.put("sumDuration",data.sumDuration)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("awakeY",item.awakeY)
            itemData.put("shallowY",item.shallowY)
            itemData.put("deepY",item.deepY)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    /**
     * Blood pressure keeps only the two averages in the summary and the matching per-point
     * averages, with no minimum or maximum.
     */
    fun dealWakeBloodPressureData(config: HealthConfig, data: HealthBloodPressureStatistics):HealthData{
        val statisticsData = JSONObject()
        statisticsData.put("averageDiastolic",data.averageDiastolic)
        statisticsData.put("averageSystolic",data.averageSystolic)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("averageDiastolicY",item.averageDiastolicY)
            itemData.put("averageSystolicY",item.averageSystolicY)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    fun dealWakeMetData(config: HealthConfig, data: HealthMetStatistics):HealthData?{
        val statisticsData = JSONObject()
        statisticsData.put("avgMet",data.avgMet)
        statisticsData.put("goalMet",data.goalMet)
        statisticsData.put("sumMet",data.sumMet)
        // When avgMet, goalMet and sumMet are all zero, the data counts as empty and null is
        // returned, so callers must handle a missing record; the JSON built above is then thrown
        // away. A single non-zero total, such as goalMet 30 with the others 0, still produces a
        // record.
        if(data.avgMet==0&&data.goalMet==0&&data.sumMet==0)return null
        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("y",item.y)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    /**
     * Common statistics store a range for each point (maxY and minY) rather than a single value.
     */
    fun dealWakeCommonData(config: HealthConfig, data: HealthCommonStatistics):HealthData{
        val statisticsData = JSONObject()
        statisticsData.put("average",data.average)
        statisticsData.put("maximum",data.maximum)
        statisticsData.put("minimum",data.minimum)
        statisticsData.put("recently",data.recently)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("maxY",item.maxY)
            itemData.put("minY",item.minY)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    fun dealWakeWeightData(config: HealthConfig, data: HealthWeightStatistics):HealthData{
        val statisticsData = JSONObject()
        statisticsData.put("avgWeight",data.avgWeight)
        statisticsData.put("bmi",data.bmi)
        statisticsData.put("lastWeight",data.lastWeight)
        statisticsData.put("weight",data.weight)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("y",item.y)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }

    /**
     * Reads the same HealthCommonStatistics type and summary keys as dealWakeCommonData, but each
     * point keeps only item.y instead of the maxY/minY pair.
     */
    fun dealWakeBloodSugarData(config: HealthConfig, data: HealthCommonStatistics): HealthData {
        val statisticsData = JSONObject()
        statisticsData.put("average",data.average)
        statisticsData.put("maximum",data.maximum)
        statisticsData.put("minimum",data.minimum)
        statisticsData.put("recently",data.recently)

        val listData = mutableListOf<HealthItem>()
        for(item in data.list){
            val itemData = JSONObject()
            itemData.put("y",item.y)
            listData.add(HealthItem(item.x,itemData))
        }

        return HealthData(config.startTime,config.type,"",statisticsData,detailList = listData)
    }
}
