/*
 * Derives display figures from raw data: kilometres walked from a step count, using a stride based
 * on the stored user's gender and height, a jittered blood-sugar value, and a breathing rate from
 * a heart rate.
 */
package com.tormeria.common.utils

import com.tormeria.common.storage.UserDao

object HealthUtils {


    fun getMoveDistance(stepAll: Int): Float {
        val stepSize =
            getStepDistance(UserDao.getUser().gender, UserDao.getHeight()) // 每步步幅
        val moveMeters = stepAll * stepSize
        // Stride is in metres, so this yields kilometres: 1000 steps at 0.7 gives 0.7.
        return moveMeters / 1000
    }

    fun getBloodSugarRandomValue(realValue: Float): Float {
        val upValue = realValue + 0.5
        val loseValue = realValue - 0.5
        val random = (realValue + (Math.random() - 0.5))
        return when {
            random < loseValue -> {
                loseValue.toFloat()
            }
            random > upValue -> {
                upValue.toFloat()
            }
            else -> {
                random.toFloat()
            }
        }
    }

    /**
    转换起始呼吸率 Breathing rate
     * 1次呼吸时间差60/15-20 = 4 秒
     */
    fun getBreathe(heart: Int): Int {
        val rate = heart / 4.0f
        val wholeRate = rate.toInt()
        // Rounds half up: heart 70 gives 17.5, returned as 18.
        return if (rate - wholeRate >= 0.5f) {
            wholeRate + 1
        } else {
            wholeRate
        }
    }


    /**
     * 根据性别系数计算单步距离
     */
    fun getStepDistance(gender: Int, height: Int): Float {
        if (height == 0) {
            return 0.7f
        }
        return when (gender) {
            // 170 × 0.415 / 100 gives a stride of about 0.706 metres.
            1 -> (height * 0.415).toFloat() / 100
            0 -> (height * 0.413).toFloat() / 100
            else -> 0.7f
        }
    }

}
