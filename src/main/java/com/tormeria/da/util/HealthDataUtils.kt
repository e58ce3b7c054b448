/*
 * Turns lists of HealthData records into summaries ready for display. For an empty list, each
 * method returns "--" placeholders, zeros, or the current time in seconds. Otherwise it reads
 * named values from the records. Some methods use only the first record (step total, weight),
 * while others sum, average or take the max or min across every record. The helpers share no
 * state: format truncates doubles to one decimal for bloodSugarStatistical, and fatigueValue and
 * bloodPressLevel map a single reading onto bands.
 */
package com.tormeria.da.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import com.tormeria.common.utils.TextFormatColorUtils
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.da.R
import com.tormeria.da.tool.UserDataCaculate
import java.util.Calendar
import java.util.Collections

class HealthDataUtils {
    companion object {
        /**
         * 步数统计计算
         *
         * @return first steps sum,  second distance,third calories
         */
        fun stepStatistical(datas: List<HealthData>): Triple<String, String, String> {
            if (datas.isEmpty()) {
                return Triple("--", "--", "--")
            }
            // Step total and kcal come from the first record only, so the record to summarise must
            // be first in the list.
            val stepValue = datas[0].getValue("value_step_total")
            val kcal = datas[0].getValue("value_step_kcal").toString()

            val distanceMeter: Float = UserDataCaculate.getMoveDistance(stepValue)
            val mile = UnitConvertUtils.getInstance().Km2Mile(distanceMeter)
            // The converted distance is shown with two decimals, e.g. 1.234 becomes "1.23". The
            // decimal separator follows the default locale.
            val distanceStr = String.format("%.2f", mile)
            return Triple(stepValue.toString(), distanceStr, kcal)
        }

        fun getTotal(datas: List<HealthData>): Triple<String, String, String>
        {
            if (datas.isEmpty()) {
                return Triple("--", "--", "--")
            }
            // Only the step value comes from the first record. Kcal and distance below are summed
            // over every record.
            var value = datas[0].getValue("value_step_total")
            var kcalTotal = 0
            for (i in 0..datas.size-1)
            {
                kcalTotal += datas[i].getValue("value_step_kcal")
            }
            var distanceTotal = 0
            for (i in 0..datas.size-1)
            {
                distanceTotal += datas[i].getValue("countDistance")
            }

            // All totals are Ints: records with kcal 10 and 15 yield "25".
            return Triple(value.toString(), distanceTotal.toString(), kcalTotal.toString())
        }


        fun getSleepData(sleep: List<HealthData>): Triple<Int, Int, Int> {
            if (sleep.isEmpty()) {
                return Triple(0, 0, 0)
            }

            var shallow = 0
            var deep = 0
            var awake = 0
            // Durations are summed by type code: 1 counts as shallow, 2 as deep and 3 as awake.
            // Any other code is ignored.
            for (each in sleep) {
                if (each.getValue("value_sleep_type") == 1) {
                    shallow += each.getValue("value_duration")
                } else if (each.getValue("value_sleep_type") == 2) {
                    deep += each.getValue("value_duration")
                } else if (each.getValue("value_sleep_type") == 3) {
                    awake += each.getValue("value_duration")
                }
            }
            Log.i("sleep", "shawdoSleep: ${shallow}  deepSleep: ${deep}")
            // The return order differs from the order of the sums above: awake first, then
            // shallow, then deep.
            return Triple(awake, shallow, deep)
        }

        /**
         * 心率统计
         * first max,second min,third average
         */
        fun heartStatistical(datas: List<HealthData>): Triple<String, String, String> {
            if (datas.isEmpty()) {
                return Triple("--", "--", "--")
            }
            // The average is truncated, so readings of 70 and 71 give 70.5 and then "70". The ?: 0
            // fallbacks cannot apply once the empty check has passed.
            val average = datas.map { it.getValue() }.average().toInt()
            val max = datas.map { it.getValue() }.maxOrNull() ?: 0
            val min = datas.map { it.getValue() }.minOrNull() ?: 0
            return Triple(max.toString(), min.toString(), average.toString())
        }

        fun bloodSugarStatistical(datas: List<HealthData>): Triple<String, String, String> {
            if (datas.isEmpty()) {
                return Triple("--", "--", "--")
            }
            // All three results go through format, which truncates rather than rounds: a max of
            // 6.78 is shown as "6.7".
            val average = datas.map { it.getValueF() }.average()
            val max = datas.map { it.getValueF() }.maxOrNull() ?: 0.0
            val min = datas.map { it.getValueF() }.minOrNull() ?: 0.0
            return Triple(format(max), format(min), format(average))
        }

        /**
         * 运动量
         * goalMet sumMet avgMet
         */
        fun metStatistical(datas: List<HealthData>): Triple<String, String, String> {
            if (datas.isEmpty()) {
                return Triple("--", "--", "--")
            }
            // Each field is averaged across records and truncated to Int, so sumMet here is the
            // mean of the stored sumMet values. For example, 100 and 151 give "125".
            val golMet = datas.map { it.getValue("goalMet") }.average().toInt()
            val sumMet = datas.map { it.getValue("sumMet") }.average().toInt()
            val avgMet = datas.map { it.getValue("avgMet") }.average().toInt()
            return Triple(golMet.toString(), sumMet.toString(), avgMet.toString())
        }

        /**
         * 计算血压，低压first 高压second
         */
        fun bloodPressureStatistical(datas: List<HealthData>): Pair<String, String> {
            if (datas.isEmpty()) {
                return Pair("--", "--")
            }
            // Diastolic goes first and systolic second. For example, 80/120 and 85/125 average to
            // 82.5 and 122.5, which are returned as ("82", "122").
            val diastole =
                datas.map { it.getValue("value_diastolic") }.average().toInt()
            val systole =
                datas.map { it.getValue("value_systolic") }.average().toInt()
            return Pair(diastole.toString(), systole.toString())
        }

        fun weightStatistical(datas: List<HealthData>): String {
            if (datas.isEmpty()) {
                return "--"
            }
            // Only the first record's float value is shown, in its default toString form.
            return datas[0].getValueF().toString()
        }

        fun getMaxTime(datas: List<HealthData>): Long {
            if (datas.isEmpty()) {
                // With no records, the result is the current time in seconds. Otherwise it is the
                // largest record time, in whatever unit the records store.
                return Calendar.getInstance().timeInMillis / 1000
            }

            val timeList: MutableList<Long> = mutableListOf()

            for (data in datas) {
                timeList.add(data.time)
            }
            return Collections.max(timeList)
        }

        /**
         * 保留一位小数；
         */
        fun format(f: Double): String {
            // Math.floor rounds down toward negative infinity, e.g. 6.78 → 67.8 → 67 → "6.7", and
            // -1.23 → -12.3 → -13 → "-1.3".
            return (Math.floor(f * 10) / 10).toString()
        }

        fun fatigueValue(context: Context, value: Int): SpannableStringBuilder {
            var spb: SpannableStringBuilder
            // The bands are 1–29, 30–59, 60–79 and 80–100. Each band picks its own format string
            // and highlights the value in the same color. Zero, negative values and anything above
            // 100 fall through to the last branch, which shows no value.
            if (1 <= value && value < 30) {
                spb = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_pressure1),
                    "$value",
                    context.resources.getColor(R.color.color_71C048)
                )
            } else if (30 <= value && value < 60) {
                spb = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_pressure2),
                    "$value",
                    context.resources.getColor(R.color.color_71C048)
                )
            } else if (60 <= value && value < 80) {
                spb = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_pressure3),
                    "$value",
                    context.resources.getColor(R.color.color_71C048)
                )
            } else if (80 <= value && value < 101) {
                spb = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_pressure4),
                    "$value",
                    context.resources.getColor(R.color.color_71C048)
                )
            } else {
                spb = TextFormatColorUtils.format(
                    context.resources.getString(R.string.ke_21_8_18_1),
                    "",
                    context.resources.getColor(R.color.color_71C048)
                )
            }
            return spb
        }

        //1 理想血压
        //2 正常血压
        //3 正常偏高
        //4 轻度高血压
        //5 中度高血压
        //6 严重高血压
        fun bloodPressLevel(systole: Int, diastole: Int): Int {
            //根据系统高低压，获取对应等级
            //计算血压等级
            if (systole < 120 && diastole < 80) {         //理想血压
                // A reading qualifies for a level only if both values are under that level's
                // limits. For example, 118/82 fails level 1 on diastole and lands at level 2.
                return 1
            } else if (systole < 130 && diastole < 85) {     //正常血压
                // From here on, the level is set by whichever reading falls in the higher band.
                // For example, 125/90 is reported as level 4.
                return 2
            } else if (systole < 140 && diastole < 90) {     //正常偏高
                return 3
            } else if (systole < 160 && diastole < 100) {    //轻度高血压
                // For example, 150/85 gives level 4: systole 150 is not under 140 but is under
                // 160.
                return 4
            } else if (systole < 180 && diastole < 110) {     //中度高血压
                return 5
            } else {      //严重高血压
                // What is left has systole above 179 or diastole above 109.
                return 6
            }
        }


    }
}
