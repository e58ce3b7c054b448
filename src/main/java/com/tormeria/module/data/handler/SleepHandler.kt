/*
 * Turns sleep records into totals and into a gap-free timeline. Each record is a HealthEntity
 * whose value holds a sleep type and a duration in minutes. Type-1 records are main spans, and
 * other records starting inside a span count as its sub-segments. Both methods read fields through
 * HealthDataDaoManager.getValue and write nothing to storage.
 */
package com.tormeria.module.data.handler

import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.sync.HealthDataDaoManager
import org.json.JSONObject

object SleepHandler {
    /**
     * Keys of the result: 1 holds main-span minutes not covered by contained records, 2 holds
     * those contained minutes, -1 holds minutes from the earliest main start to the latest main
     * end, and -2 and -3 hold that start and end in seconds. With no type-1 record every value is
     * 0.
     */
    fun handlerSleepDuration(list: List<HealthEntity>): HashMap<Int, Long> {
        var deepSleepDuration = 0
        var shallowSleepDuration = 0
        var startTime = 0L
        var endTime = 0L
        val result = HashMap<Int, Long>()
        for (healthEntity in list) {
            val type = HealthDataDaoManager.getValue(healthEntity, "value_sleep_type")
            if (type == 1)//主数据
            {
                val duration = HealthDataDaoManager.getValue(healthEntity, "value_duration")
                val dataStartTime = healthEntity.time
                val dataEndTime = (healthEntity.time + (duration * 60))
                // 0 marks the start as unset, so the first main record seeds it before minOf
                // applies.
                if (startTime == 0L) {
                    startTime = dataStartTime
                } else {
                    startTime = minOf(startTime, dataStartTime)
                }
                endTime = maxOf(endTime, dataEndTime)
                var shallowSleep = 0
                for (f in list) {
                    val curType = HealthDataDaoManager.getValue(f, "value_sleep_type")
                    val curStartTime = f.time
                    if (dataStartTime <= curStartTime && curStartTime <= dataEndTime) {
                        if (curType != 1) {
                            shallowSleep += HealthDataDaoManager.getValue(f, "value_duration")
                        }
                    }
                }
                // Example: a 60-minute span holding one 20-minute record adds 20 to key 2 and 40
                // to key 1.
                deepSleepDuration += shallowSleep
                shallowSleepDuration += (duration - shallowSleep)
            }
        }
        result[1] = shallowSleepDuration.toLong()
        result[2] = deepSleepDuration.toLong()
        result[-1] = ((endTime - startTime) / 60)
        result[-2] = startTime
        result[-3] = endTime
        return result
    }

    /**
     * Each main span becomes copies of its contained records, with type-1 fillers for the gaps
     * between them. The time up to the next main record becomes one type-3 entry. A span with no
     * contained records yields only that type-3 entry.
     */
    fun handlerSleepGroupData(list: List<HealthEntity>, isDesc: Boolean): List<HealthEntity> {
        val sortedList = list.sortedBy { it.time }
        val newDataList = arrayListOf<HealthEntity>()
        for (f in sortedList) {
            val type = HealthDataDaoManager.getValue(f, "value_sleep_type")
            if (type == 1)//仅从主数据环开始排
            {
                val duration = HealthDataDaoManager.getValue(f, "value_duration")
                val startTime = f.time
                val endTime = (f.time + (duration * 60))
                var nextDataStartTime = 0L
                // Picks the first later main record in time order; 0 means there is none, so no
                // type-3 entry is added.
                for (nf in sortedList) {
                    if (nf.time > startTime) {
                        if ((HealthDataDaoManager.getValue(nf, "value_sleep_type") == 1)) {
                            //初始化下一个数据的startTime
                            nextDataStartTime = (nf.time)
                            break
                        }
                    }
                }
                val correlationList = combinationShallowList(sortedList, startTime, endTime)
                var batchStartTime = startTime
                for (i in correlationList.indices) {
                    val correlationData = correlationList[i]
                    val correlationType = HealthDataDaoManager.getValue(correlationData, "value_sleep_type")
                    val correlationDuration = HealthDataDaoManager.getValue(correlationData, "value_duration")
                    val correlationStartTime = correlationData.time
                    val correlationEndTime = (correlationData.time + (correlationDuration * 60))
                    val difStartTime = correlationStartTime - batchStartTime
                    // Example: a span from 0 to 5400 with a 30-minute record at 1800 gives a
                    // 30-minute filler at 0, then the record, then a 30-minute tail filler at
                    // 3600. Overlapping records give a negative gap and no filler.
                    if (difStartTime > 0) {
                        val shadowData =
                            combinationHealthEntity(batchStartTime, 1, (difStartTime / 60).toInt(), f)
                        newDataList.add(shadowData)
                    }
                    val correlationData1 = combinationHealthEntity(correlationStartTime,
                        correlationType,
                        correlationDuration,
                        f)
                    newDataList.add(correlationData1)
                    if (i == correlationList.size - 1) {
                        val difEndTime = endTime - correlationEndTime
                        if (difEndTime > 0) {
                            val lastShadowData =
                                combinationHealthEntity(correlationEndTime, 1, (difEndTime / 60).toInt(), f)
                            newDataList.add(lastShadowData)
                        }
                    }
                    batchStartTime = correlationEndTime
                }
                // An end at 5400 and a next start at 7200 give a 30-minute type-3 entry.
                if (nextDataStartTime != 0L) {
                    val forcedSleepData = combinationHealthEntity(endTime,
                        3,
                        (((nextDataStartTime) - (endTime)) / 60).toInt(),
                        f)
                    newDataList.add(forcedSleepData)
                }
            }
        }
        if (!newDataList.isEmpty()) {
            if (isDesc) {
                if (newDataList.size > 1) {
                    newDataList.sortByDescending { it.time }
                }
            } else {
                if (newDataList.size > 1) {
                    newDataList.sortBy { it.time }
                }
            }
        }
        return newDataList
    }

    /**
     * Copies id, uid, mac, type, otherValue, syncState and updateTime from the main record, so
     * entries from one span share its id.
     */
    private fun combinationHealthEntity(
        startTime: Long,
        type: Int,
        duration: Int,
        f: HealthEntity
    ): HealthEntity {
        return HealthEntity(f.id, startTime, f.uid, f.mac, f.type, JSONObject().put("value_sleep_type", type).put("value_duration", duration), f.otherValue, f.syncState, f.updateTime)
    }

    private fun combinationShallowList(
        list: List<HealthEntity>,
        startTime: Long,
        endTime: Long,
    ): List<HealthEntity> {
        val newList = mutableListOf<HealthEntity>()
        for (f in list) {
            val curStartTime = f.time
            // The exclusive lower bound leaves out any record starting exactly at the main start,
            // the main record included.
            if (startTime + 1 <= curStartTime && curStartTime <= endTime) {
                newList.add(f)
            }
        }
        return newList
    }
}
