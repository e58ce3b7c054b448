/*
 * Groups upload beans, one per health data type, and each bean is built from a HealthEntity. Every
 * bean passes the entity's time and mac up to the shared base class. It then reads its own fields
 * through HealthDataDaoManager helpers, using a named key, no key, a float read, or a key in
 * otherValue. Fields are read once, at construction, so later changes to the entity are not
 * reflected in the bean.
 */
package com.tormeria.module.data.entity

import com.tormeria.module.data.sync.HealthDataDaoManager

class HealthOssUploadBean {

    /**
     * Open so that each type-specific bean can pass the entity's time and mac to it.
     */
    open class OssHealBaseBean(var timestamp: Long, var mac: String?)

    class Step(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        /**
         * The type here is inferred from getValue, while the fields beside it are declared Int?.
         */
        var step = HealthDataDaoManager.getValue(model, "value_step_shallow")
        var stepAll: Int? = HealthDataDaoManager.getValue(model, "value_step_total")
        var kacl: Int? = HealthDataDaoManager.getValue(model, "value_step_kcal")
    }

    class Sleep(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var dataType: Int? = HealthDataDaoManager.getValue(model, "value_sleep_type")
        var duration: Int? = HealthDataDaoManager.getValue(model, "value_duration")
    }

    class Heart(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        /**
         * Called without a key name, unlike Step and Sleep.
         */
        var heart: Int? = HealthDataDaoManager.getValue(model)
        /**
         * Read from otherValue instead of value.
         */
        var sendWarning: Int? = HealthDataDaoManager.getOtherValue(model, "other_value_send_warning")
    }

    class BloodPressure(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var systolicPressure: Int? = HealthDataDaoManager.getValue(model, "value_systolic")
        var diastolicPressure: Int? = HealthDataDaoManager.getValue(model, "value_diastolic")
    }

    class BloodOxygen(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var bloodOxygen: Int? = HealthDataDaoManager.getValue(model)
    }

    class BloodGlucose(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        /**
         * Typed Any here, while Weight declares the same float read as Any?.
         */
        var bloodSugar: Any = HealthDataDaoManager.getValueF(model)
    }

    class Immunity(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var immunity: Int? = HealthDataDaoManager.getValue(model)
    }

    class Temperature(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var temperature: Any = HealthDataDaoManager.getValueF(model)
    }

    class Fatigue(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var fatigue: Int? = HealthDataDaoManager.getValue(model)
    }

    class Weight(model:HealthEntity):OssHealBaseBean(model.time, model.mac) {
        var weight: Any? = HealthDataDaoManager.getValueF(model)
    }

}
