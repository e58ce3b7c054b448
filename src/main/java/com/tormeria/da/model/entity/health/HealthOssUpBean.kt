package com.tormeria.da.model.entity.health

import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel

/**
 * Upload shapes built from local device rows; each copies the row's timestamp into the shared base
 * class.
 */
object HealthOssUpBean{
    open class OssHealBaseBean( var timestamp: Long?){

    }

    class Step(model: DeviceStepModel) : OssHealBaseBean(model.timestamp) {
        var step: Int? = model.step
        var stepAll: Int? = model.stepAll
        var kacl: Int? = model.kacl
    }

    class Sleep(model: DeviceSleepModel) : OssHealBaseBean(model.timestamp) {
        var dataType: Int? = model.dataType
        var duration: Int? = model.duration
        var mac: String? = model.mac
    }

    class Heart(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        /**
         * value1 is a Float, and toInt() drops the fraction, so 72.9 becomes 72.
         */
        var heart: Int? = model.value1.toInt()
    }
    class BloodPressure(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        /**
         * Systolic comes from value1 and diastolic from value2, both cut to whole numbers.
         */
        var systolicPressure: Int? = model.value1.toInt()
        var diastolicPressure: Int? = model.value2.toInt()
    }
    class BloodOxygen(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        var bloodOxygen: Int? = model.value1.toInt()

    }
    /**
     * Glucose keeps the Float value unrounded; isReal starts as 0.
     */
    class BloodGlucose(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        var bloodSugar: Float? = model.value1
        var isReal: Int? = 0

    }
    class Immunity(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        var immunity: Int? = model.value1.toInt()

    }
    class Temperature(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        /**
         * Temperature also keeps its fraction, unlike the integer fields.
         */
        var temperature: Float? = model.value1

    }
    class Fatigue(model:DeviceOtherDataModel) : OssHealBaseBean(model.timestamp) {
        var fatigue: Int? = model.value1.toInt()

    }
}
