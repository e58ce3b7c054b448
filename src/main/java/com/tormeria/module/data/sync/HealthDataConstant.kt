/*
 * Holds the lists of numeric health data type codes and the normal-range bounds used when health
 * records are checked and synced. The range checks in HealthDataDaoManager treat each lower bound
 * as exclusive and each upper bound as inclusive.
 */
package com.tormeria.module.data.sync

object HealthDataConstant {
    val dataTypeMap = arrayListOf(10000, 10005,
            10001, 10002,
            10003, 10004,
            10007, 10009, 10006, 10011)

    val ossDataMap = arrayListOf(10000, 10005,
            10001, 10002,
            10003, 10004,
            10007, 10009, 10006, 10011)

    /**
     * Same codes as the two lists above, plus 10008 and 10010.
     */
    val serverDataMap = arrayListOf(10000, 10005,
            10001, 10002,
            10003, 10004,
            10007, 10009, 10006, 10011, 10008, 10010)


    /**
     * TYPE_OSS and TYPE_SERVER are distinct flags.
     */
    const val TYPE_OSS = 1 //上传的数据到oss上
    const val TYPE_SERVER = 2 //上传的数据到服务器上
    const val bloodOxygenMin = 90 // 血氧 正常范围值
    const val bloodOxygenMax = 99

    const val diastolicPressureMin = 60 // 舒张血压 正常范围值
    const val diastolicPressureMax = 89

    const val systolicPressureMin = 90 //收缩血压 正常范围值
    const val systolicPressureMax = 139

    const val bloodGlucoseMax = 11.1  //血糖 正常范围值
    const val bloodGlucoseMin = 3.9

    const val fatigueMin = 1 //疲劳度 正常范围值
    const val fatigueMax = 79

    /**
     * With the exclusive lower bound, a heart rate of 40 is rejected while 41 through 160 pass.
     */
    const val heartMin = 40 //心率 正常范围值
    const val heatMax = 160

    const val sleepMin = 6 // 睡眠 正常范围值
    const val sleepMax = 12

    const val breatheMin = 10 // 呼吸率 正常范围值
    const val breatheMax = 40


}
