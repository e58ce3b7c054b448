/*
 * Prepares step-count records for saving and for display. On save, a reading's time is aligned to
 * a section, and whichever of the new or stored record has the larger cumulative total
 * ("value_step_total") is kept under the stored id. Query helpers derive interval steps
 * ("value_step_shallow") from consecutive cumulative totals, either per day on HealthData or on
 * entity lists. They can also merge entities into hour buckets or group them by mac. Several
 * helpers change the objects they are given in place, so callers see the new values and times.
 */
package com.tormeria.module.data.handler

import com.blankj.utilcode.util.CollectionUtils
import com.tormeria.common.utils.DateUtils
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.module.data.dao.HealthDataDao
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.sync.HealthDataDaoManager
import com.tormeria.module.data.createDataDao
import org.json.JSONObject
import java.util.TreeMap

object StepHandler {
    private const val TAG = "StepHandler"
    /**
     * Created by createDataDao on first use and shared by every later call into this object.
     */
    val dataDao: HealthDataDao by lazy {
        createDataDao()
    }

    /**
     * 处理步数总计
     * @param uid Int
     * @param data HealthData
     * @return HealthEntity
     */
    suspend fun handlerSaveData(uid: Int, data: HealthData): HealthEntity {
        //对齐到时间段
        val time = DateUtils.timeSection(data.time)
        // Writes the aligned time back into the caller's object, so the returned entity and the
        // query use the same time key.
        data.time = time
        // The aligned time is both bounds, so only a record stored for exactly that section is
        // found.
        val list = dataDao.query(uid, 10000, time, time)
        if (CollectionUtils.isEmpty(list)) {
            // With no stored record, id 0 is passed so the entity is treated as new.
            return convert(0, uid, data)
        }
        val newData = data.getValue("value_step_total")
        val curData = list[0]
        val curHealthData = HealthData(
            curData.time, curData.type, curData.mac,
            curData.value, curData.otherValue, curData.syncState
        )
        val curIntData = curHealthData.getValue("value_step_total")
        // Keeps the larger cumulative total. On a tie or smaller new value the stored record is
        // returned, e.g. stored 1200 and new 1150 returns the stored 1200 with its id.
        if (newData > curIntData) {
            return convert(curData.id, uid, data)
        }
        return convert(curData.id, uid, curHealthData)
    }

    /**
     * 处理查询数据
     * @param list List<HealthData>
     * @param config HealthConfig
     */
    fun handlerQueryData(list: List<HealthData>, config: HealthConfig) {
        // Each day is handled on its own, so interval steps never span two days; results are
        // written into the HealthData objects of the list.
        for ((_, value) in dayGroup(list)) {
            handleDay(value, config)
        }
    }

    /**
     * The first entity in an hour bucket becomes the accumulator, so it is changed and its time is
     * replaced by the bucket key. Interval steps are summed and the largest total is kept, e.g.
     * shallow 30 and 50 with totals 900 and 950 give 80 and 950.
     */
    fun handlerGroupData(
        list: List<HealthEntity>,
        isDesc: Boolean
    ): List<HealthEntity> {
        val maps: MutableMap<Long, HealthEntity> = LinkedHashMap()
        val groupList: MutableList<HealthEntity> = ArrayList()
        for (data in list) {
            val time= DateUtils.timeHourSection(data.time)
            var existData : HealthEntity? = null
            if (maps.containsKey(time)){
                existData = maps[time]
            }
            //是否存在汇总数据
            val baseData =  if (existData != null){
                //已汇总的区间步数
                val curShallowVal = HealthDataDaoManager.getValue(existData, "value_step_shallow")
                //已汇总的总步数
                val curTotalVal = HealthDataDaoManager.getValue(existData, "value_step_total")

                //新的数据值
                val newShallowVal = HealthDataDaoManager.getValue(data, "value_step_shallow")
                //新的数据值
                val newTotalVal = HealthDataDaoManager.getValue(data, "value_step_total")

                HealthDataDaoManager.setValue(existData, "value_step_shallow", newShallowVal+curShallowVal)
                if (curTotalVal<newTotalVal){
                    HealthDataDaoManager.setValue(existData, "value_step_total", newTotalVal)
                }
                existData
            }else data


            //设置时间段
            baseData.time = time
            maps[time] = baseData
        }

        for ((_, value) in maps) {
            groupList.add(0, value)
        }

        // This sort replaces the reversed insertion order, so the output order depends only on
        // time and isDesc.
        return if (isDesc) groupList.sortedByDescending { it.time } else groupList.sortedBy { it.time }
    }


    /**
     * 按区间计算步数
     * @param list List<HealthEntity>
     * @return List<HealthEntity>
     */
    fun handleCalculateIntervalStep(list: List<HealthEntity>): List<HealthEntity> {
        // Expects newest-first order: the previous reading of each entry is the one after it.
        // Totals 500, 300, 300 give interval steps 200, 0, 300, and the oldest takes its whole
        // total. The entities are changed in place and the same list is returned.
        var index = 0
        for (cur in list) {
            //最后一个数据
            if (index == list.size - 1) {
                val curTotalVal = HealthDataDaoManager.getValue(cur, "value_step_total")

                HealthDataDaoManager.setValue(cur, "value_step_shallow", curTotalVal)

                // 当前步数不用计算
            }else{
                //上一次的数据
                val prevTotalVal = HealthDataDaoManager.getValue(list[index+1], "value_step_total")
                //累加总步数
                val curTotalVal = HealthDataDaoManager.getValue(cur, "value_step_total")
                //两次总步数的差值
                val stepDiff = curTotalVal - prevTotalVal
                // A falling or unchanged total gives 0 instead of a negative interval.
                if (stepDiff <= 0) { //差值不大于0，区间步数记为0
                    HealthDataDaoManager.setValue(cur, "value_step_shallow", 0)

                } else { //差值大于0，区间步数为差值
                    HealthDataDaoManager.setValue(cur, "value_step_shallow", stepDiff)

                }

            }

            index++



        }
        return list
    }

    /**
     * 按 mac 地址进行分组
     * @param list List<HealthEntity>
     * @return HashMap<String, List<HealthEntity>>
     */
    fun handleMacEntityDay(list: List<HealthEntity>): HashMap<String, List<HealthEntity>> {
        val maps: HashMap<String, List<HealthEntity>> = hashMapOf()
        for (entity in list) {
            // Each entity rebuilds its mac's list as a fresh copy plus the entity, which keeps
            // input order within each group.
            val seperaiteList = ArrayList<HealthEntity>()
            val macKey = entity.mac
            if(maps.containsKey(macKey)){
                maps[macKey]?.let { seperaiteList.addAll(it) }
            }
            seperaiteList .add(entity)
            maps[macKey] = seperaiteList


        }
        return maps
    }

    fun handleStepToMetData(list: List<HealthEntity>, isDesc: Boolean): List<HealthEntity>{
        val healthEntities: MutableList<HealthEntity> = ArrayList()
        if (list.isNotEmpty()){

            // Picks the newest record: the first one when descending, the last one when ascending.
            val targetData = if (isDesc) list[0] else list[list.size-1]
            val stepTotal = HealthDataDaoManager.getValue(targetData, "value_step_total")
            // The result is truncated by toInt, e.g. 9334 steps give 100. An empty input returns
            // an empty list.
            val met = stepTotal / 93.34f
            val dstObject = JSONObject()
            dstObject.put("value", met.toInt())

            // The new entity keeps the source id, time, uid, mac and sync fields, but has type
            // 10010, only the computed value, and empty other values.
            healthEntities.add(
                HealthEntity(
                targetData.id,
                targetData.time,
                targetData.uid,
                targetData.mac,
                10010,
                dstObject,
                JSONObject(),
                targetData.syncState,
                targetData.updateTime
            )
            )

        }
        return healthEntities
    }


    /**
     * Works in ascending time. The first record gets its own total and later ones get the positive
     * difference from the previous one, e.g. totals 100, 250, 200 give 100, 150, 0.
     */
    private fun handleDay(data: List<HealthData>, healthConfig: HealthConfig) {
        // Records with the same time collapse here and the later one wins; iteration is already in
        // ascending time.
        val timerList: MutableMap<Long, HealthData> = TreeMap()
        for (item in data) {
            timerList[item.time] = item
        }
        val list: MutableList<HealthData> = ArrayList()
        for ((_, value) in timerList) {
            list.add(value)
        }

        if (list.size > 1) {
            list.sortBy { it.time }
        }

        //计算区间步数
        var index = 0
        for (cur in list) {
            //第一个数据取总步数
            if (index == 0) {
                cur.setValue(
                    "value_step_shallow",
                    cur.getValue("value_step_total")
                )
            }else{
                val prev = list[index-1]
                //当前数据于上一个数据相减，负数则从0开始，正数：较大的减去较小的数
                val stepDiff = cur.getValue("value_step_total") - prev.getValue("value_step_total")
                if (stepDiff <= 0) { //差值不大于0，区间步数记为0
                    cur.setValue("value_step_shallow", 0)
                } else { //差值大于0，区间步数为差值
                    cur.setValue("value_step_shallow", stepDiff)
                }
            }

            index++

        }


        if (healthConfig.isDesc) {
            if (list.size > 1) {
                list.sortByDescending { it.time }
            }
        } else {
            if (list.size > 1) {
                list.sortBy { it.time }
            }
        }
    }


    /**
     * updateTime is set in seconds, as milliseconds divided by 1000, at the moment of conversion.
     */
    private fun convert(id: Long, uid: Int, data: HealthData): HealthEntity {
        return HealthEntity(
            id, data.time, uid, data.mac, data.type,
            data.getValues(), data.getOtherValues(), data.syncState,
            System.currentTimeMillis() / 1000
        )
    }

    private fun dayGroup(list: List<HealthData>): Map<Long, List<HealthData>> {
        // LinkedHashMap keeps days in the order they first appear, and records keep input order
        // within a day.
        val maps: MutableMap<Long, MutableList<HealthData>> = LinkedHashMap()
        for (data in list) {
            val time = DateUtils.getDayStartTime(data.time)
            if (!maps.containsKey(time)) {
                maps[time] = ArrayList()
            }
            maps[time]!!.add(data)
        }

        return maps
    }


}
