/*
 * Counts out-of-range health readings for one data type and counts repeats at most once per
 * 3600-unit window. getOtherAbnormal walks dataList in the given order and reads each value
 * through HealthDataDaoManager. It checks that value against the HealthDataConstant limits for the
 * type and remembers the time of the last counted reading for the repeat test.
 */
package com.tormeria.module.data.sync.upload

import com.tormeria.common.utils.HealthUtils
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.sync.HealthDataConstant
import com.tormeria.module.data.sync.HealthDataDaoManager

/**
 * 统计健康数据中的异常次数，与上次计数间隔不超过一小时的异常不重复计数
 */
object WakeUploadHandler {

	/**
	 * Type codes without a branch fall into the empty else and return 0, and an empty list also
	 * returns 0.
	 */
	fun getOtherAbnormal(dataList: List<HealthEntity>, dataType: Int): Int {
		var num = 0
		var time: Long = 0
		when (dataType) {
			10001 -> {
				//正常范围：40~160次/分
				for (healthModel in dataList) {
					val value = HealthDataDaoManager.getValue(healthModel)
					// time starts at 0, so a reading counts only if it is out of range and its
					// time is greater than the last counted time plus 3600. For example, abnormal
					// readings at 10000, 12000 and 14000 count 10000, skip 12000 (not above 13600)
					// and count 14000, giving 2.
					if ((value < HealthDataConstant.heartMin || value > HealthDataConstant.heatMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			10002 -> {
				//正常范围：收缩压90~139，舒张压60~89
				for (healthModel in dataList) {
					val first = HealthDataDaoManager.getValue(healthModel,"value_systolic")
					val second = HealthDataDaoManager.getValue(healthModel,"value_diastolic")

					if ((first < HealthDataConstant.systolicPressureMin || first > HealthDataConstant.systolicPressureMax || second < HealthDataConstant.diastolicPressureMin || second > HealthDataConstant.diastolicPressureMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			10003 -> {
				for (healthModel in dataList) {
					val value = HealthDataDaoManager.getValue(healthModel)
					if ((value < HealthDataConstant.bloodOxygenMin || value > HealthDataConstant.bloodOxygenMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			10004 -> {
				//正常范围：3.9至11.1 mmol/L
				for (healthModel in dataList) {
					val value = HealthDataDaoManager.getValue(healthModel)
					if ((value < HealthDataConstant.bloodGlucoseMin || value > HealthDataConstant.bloodGlucoseMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			10006 -> {
				//正常范围：1~79
				for (healthModel in dataList) {
					val value = HealthDataDaoManager.getValue(healthModel)
					if ((value < HealthDataConstant.fatigueMin || value > HealthDataConstant.fatigueMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			10008 -> {
				//正常范围：10～40 次/分
				for (healthModel in dataList) {
					val value = HealthDataDaoManager.getValue(healthModel)
					// Breathing is checked on the value returned by HealthUtils.getBreathe, not on
					// the raw stored value.
					val breathe = HealthUtils.getBreathe(value)
					if ((breathe < HealthDataConstant.breatheMin || breathe > HealthDataConstant.breatheMax) && healthModel.time > time + 3600) {
						time = healthModel.time
						num++
					}
				}
			}
			else -> {}
		}

		return num
	}
}
