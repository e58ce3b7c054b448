/*
 * Binds the health summary cards: init pairs each integer view type with a view-binding inflater,
 * and convert fills a holder according to the binding class it carries. Each metric card passes
 * the item's entity list to a HealthDataUtils statistic and writes an icon, a date, a title, a
 * coloured headline and side figures. The weight card reads the stored user instead of the list,
 * and the GPS card reads item.gps and also writes two cache keys. Items bound with the -1 binding
 * are placeholders: convert switches on item.dataType and fills them with "--", mostly through
 * noneData.
 */
package com.tormeria.da.dafit.home.adapter

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tormeria.common.storage.CacheManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.TextFormatColorUtils
import com.tormeria.commonui.viewHolder.BaseMultiAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.dafit.home.entity.HealthDataEntity
import com.tormeria.da.databinding.ItemMainBloodPressBinding
import com.tormeria.da.databinding.ItemMainBloodoxygenBinding
import com.tormeria.da.databinding.ItemMainBloodsugarBinding
import com.tormeria.da.databinding.ItemMainGpsBinding
import com.tormeria.da.databinding.ItemMainHeartBinding
import com.tormeria.da.databinding.ItemMainMadeBinding
import com.tormeria.da.databinding.ItemMainNoneBinding
import com.tormeria.da.databinding.ItemMainPressureBinding
import com.tormeria.da.databinding.ItemMainRespiratoryRateBinding
import com.tormeria.da.databinding.ItemMainSleepBinding
import com.tormeria.da.databinding.ItemMainStepBinding
import com.tormeria.da.databinding.ItemMainWeightBinding
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.HealthDataUtils
import com.tormeria.da.util.UnitConvertUtils
import java.util.Locale

/**
 * The list may be null and is handed straight to BaseMultiAdapter; rows come from HealthDataEntity
 * items whose type picks one of the bindings registered below.
 */
class HealthDataAdapter constructor(data: MutableList<HealthDataEntity>? = null) :
    BaseMultiAdapter<HealthDataEntity>(data) {

    /**
     * Registers twelve view types, each with a distinct key, so an item's type selects exactly one
     * inflater. Key -1 shares one placeholder layout across every metric, which is why the
     * placeholder branch in convert must look at dataType again.
     */
    init {
        addViewBinding(
            10000,
            ItemMainStepBinding::inflate
        )
        addViewBinding(
            10005,
            ItemMainSleepBinding::inflate
        )
        addViewBinding(
            10001,
            ItemMainHeartBinding::inflate
        )
        addViewBinding(
            10002,
            ItemMainBloodPressBinding::inflate
        )
        addViewBinding(
            10011,
            ItemMainWeightBinding::inflate
        )
        addViewBinding(
            10003,
            ItemMainBloodoxygenBinding::inflate
        )
        addViewBinding(
            10004,
            ItemMainBloodsugarBinding::inflate
        )
        addViewBinding(
            10006,
            ItemMainPressureBinding::inflate
        )
        addViewBinding(
            10008,
            ItemMainRespiratoryRateBinding::inflate
        )
        addViewBinding(
            10010,
            ItemMainMadeBinding::inflate
        )
        addViewBinding(
            99999,
            ItemMainGpsBinding::inflate
        )
        addViewBinding(
            -1,
            ItemMainNoneBinding::inflate
        )
    }

    /**
     * Dispatches on the concrete binding class rather than on the type key. Every branch except
     * the GPS and placeholder ones calls item.entity!!, so an item with one of those types must
     * carry a non-null entity; branches that call first() also need it non-empty. Items without
     * data are expected to arrive as type -1 instead.
     */
    override fun convert(
        holder: BaseViewHolder<ViewBinding>,
        item: HealthDataEntity
    ) {
        when (val viewBinding = holder.binding) {
            is ItemMainStepBinding -> {
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.step)
                // The step card dates itself with the current time, not with getMaxTime, unlike
                // the other data cards.
                viewBinding.viewMain.tvMainDate.text = DateUtils.getCurrentTimeFormat()
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.tip_21_0113_2)
                val data = item.entity
                // The triple feeds three fields: first is the headline step value, second the
                // distance and third the calories.
                val triple = HealthDataUtils.stepStatistical(data!!)
                val builder = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_step),
                    triple.first,
                    ContextCompat.getColor(context,R.color.normal_color)
                )
                viewBinding.viewMain.tvData.text = builder
                // A unit of 1 picks the format_step_goli text and any other value picks
                // format_step_mi; the same triple.second is passed to both, so any unit conversion
                // must already be inside stepStatistical.
                val distance = if (UnitConvertUtils.getInstance().unit == 1){
                    String.format(context.resources.getString(R.string.format_step_goli), triple.second)
                }else{
                    String.format(context.resources.getString(R.string.format_step_mi), triple.second)
                }
                viewBinding.tvDistance.text = distance
                viewBinding.tvKacl.text = String.format(context.resources.getString(R.string.format_step_kacl), triple.third)
            }
            is ItemMainSleepBinding -> {
                val data = item.entity
                // sleepData holds three minute counts; their sum is the headline and the chart
                // total, while only the first two are drawn as left and centre segments.
                val sleepData = HealthDataUtils.getSleepData(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_sleep)
                // getMaxTime's result is multiplied by 1000L, so it is treated as seconds; the
                // Long literal makes the product Long, so a value of 2,000,000,000 gives 2×10^12
                // instead of overflowing Int.
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(data) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.sleep)
                val totalMinutes = sleepData.first + sleepData.second + sleepData.third
                // For example, parts of 300, 60 and 120 give 480 minutes; minToHour splits that
                // into the two parts passed to format2, which fills both slots of format_sleep in
                // the purple colour.
                val hourMinute = DateUtils.minToHour(totalMinutes)
                viewBinding.viewMain.tvData.text = TextFormatColorUtils.format2(
                    context.resources.getString(R.string.format_sleep),
                    hourMinute.first,
                    hourMinute.second,
                    ContextCompat.getColor(context,R.color.color_8A57CE)
                )
                // The total is set before the segments, so the view has the whole to measure them
                // against when leftValue and centerValue arrive.
                viewBinding.viewSleep.setTotalMinutes(totalMinutes.toFloat())
                viewBinding.viewSleep.leftValue(sleepData.first.toFloat())
                viewBinding.viewSleep.centerValue(sleepData.second.toFloat())
            }
            is ItemMainHeartBinding -> {
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_heart)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(item.entity!!) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.heart_rate)
                // The day's readings come newest first, so the headline takes first(), as the
                // other metrics do. An empty list throws NoSuchElementException.
                viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_heart),
                    item.entity!!.first().getValue().toString(),
                    ContextCompat.getColor(context,R.color.color_F22C4D))
                // The triple's first, second and third go to the high, low and average fields in
                // that order; this same statistic is reused below for fatigue, respiratory rate
                // and blood oxygen.
                val triple = HealthDataUtils.heartStatistical(item.entity!!)
                viewBinding.highHeart.text = String.format(context.resources.getString(R.string.format_heart), triple.first)
                viewBinding.lowHeart.text = String.format(context.resources.getString(R.string.format_heart), triple.second)
                viewBinding.avgHeart.text = String.format(context.resources.getString(R.string.format_heart), triple.third)

            }
            is ItemMainBloodPressBinding -> {
                val data = item.entity
                // Both parts of the result are Strings, as the "/" concatenation and the later
                // toInt() calls show.
                val bloodPressure = HealthDataUtils.bloodPressureStatistical(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_blood_pressure)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(item.entity!!) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.blood_pressure)
                // The two values go in as separate arguments: with second "120" and first "80" the
                // format receives "120/" and "80", so only the slash is glued to the first value.
                val builder = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_bloodPress),
                    bloodPressure.second + "/",
                    bloodPressure.first,
                    ContextCompat.getColor(context,R.color.color_EC7445)
                )
                viewBinding.viewMain.tvData.text = builder
                // second is a String, so toInt() throws NumberFormatException if it is not a plain
                // integer. The level takes systolic (second) and then diastolic (first), the
                // display order.
                val level = HealthDataUtils.bloodPressLevel(bloodPressure.second.toInt(), bloodPressure.first.toInt())
                viewBinding.viewWeight.setGradeCode(level)
            }
            is ItemMainWeightBinding -> {
                // The weight card shows the stored user's weight, not a value from item.entity;
                // the entity only supplies the date.
                val userModel = UserDao.getUser()
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_weight)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(item.entity!!) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.weight)
                if (userModel != null){
                    // A user unit of 1 shows the stored weight unchanged with format_kg; any other
                    // value converts it through Kilo2Lb and rounds to one decimal.
                    if (userModel.unit == 1){
                        val builder = TextFormatColorUtils.format(
                            context.resources.getString(R.string.format_kg),
                            userModel.weight.toString(),
                            ContextCompat.getColor(context,R.color.color_EC7445)
                        )
                        viewBinding.viewMain.tvData.text = builder
                    }else{
                        val builder = TextFormatColorUtils.format(
                            context.resources.getString(R.string.format_lb),
                            String.format(Locale.ENGLISH,"%.1f", UnitConvertUtils.getInstance().Kilo2Lb(userModel.weight)),
                            ContextCompat.getColor(context, R.color.color_EC7445)
                        )
                        viewBinding.viewMain.tvData.text = builder
                    }

                    val height = userModel .height
                    val h = CommonUtil.getFloatTwoDigits(height) //身高
                    // The quotient is formatted to two decimals and parsed back, which rounds it:
                    // weight 70 with h 1.75 gives 22.857…, then "22.86", then 22.86f.
                    // Locale.ENGLISH matters here too, since toFloat() only parses a dot
                    // separator.
                    val bmi = String.format(Locale.ENGLISH,
                        "%.2f",
                        (userModel.weight)/ (h * h) //体重/身高的平方
                    ).toFloat()
                    Log.i("info", "----------->>> $bmi")
                    // getWeightLevel turns the rounded value into the grade code the level bar
                    // shows.
                    viewBinding.viewWeight.setGradeCode(UnitConvertUtils.getInstance().getWeightLevel(bmi))
                }else{
                    // With no stored user, tvData is left unset and the bar falls back to grade
                    // code 3.
                    viewBinding.viewWeight.setGradeCode(3)
                }

            }
            is ItemMainBloodsugarBinding -> {
                val data = item.entity
                // bloodSugarStatistical's triple fills high, low and average as in the heart card,
                // while the headline comes from the first entry's float value.
                val triple = HealthDataUtils.bloodSugarStatistical(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_blood_bloodsugar)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(data) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.tip_21_0427_06)
                // The headline passes through HealthDataUtils.format, whereas the side fields
                // format the triple values directly with the format string.
                viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_bloodSugar),
                    HealthDataUtils.format(data.first().getValueF()),
                    ContextCompat.getColor(context, R.color.color_EC7445)
                )

                // All three side fields are formatted with Locale.ENGLISH, so decimal values keep
                // a dot separator.
                viewBinding.highBloogsugar.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodSugar), triple.first)
                viewBinding.lowBloogsugar.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodSugar), triple.second)
                viewBinding.avgBloogsugar.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodSugar), triple.third)

            }
            is ItemMainPressureBinding -> {
                val data = item.entity
                // The fatigue card reuses heartStatistical on its own entity list, so it gets the
                // same high, low and average ordering.
                val triple = HealthDataUtils.heartStatistical(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_pressure)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(data) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.home_pilaodu)
                // fatigueValue builds the whole headline from the first entry, so this card does
                // not go through TextFormatColorUtils.
                viewBinding.viewMain.tvData.text = HealthDataUtils.fatigueValue(context, data.first().getValue())
                // format_more_ci receives second before first, so the low value is written ahead
                // of the high one.
                viewBinding.tvRange.text = String.format(
                    Locale.ENGLISH,
                    context.resources.getString(R.string.format_more_ci),
                    triple.second,
                    triple.first
                )
                // The average is written with format_respiratoryrate, the same format string the
                // respiratory card uses.
                viewBinding.tvAvgRange.text = String.format(
                    Locale.ENGLISH,
                    context.resources.getString(R.string.format_respiratoryrate),
                    triple.third
                )
            }
            is ItemMainRespiratoryRateBinding -> {
                val data = item.entity
                // Same statistic and field order as the fatigue card; the headline is the first
                // entry's integer value.
                val triple = HealthDataUtils.heartStatistical(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_respiratoryrate)
                viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_respiratoryrate),
                    data.first().getValue().toString(),
                    ContextCompat.getColor(context,R.color.color_EC7445)
                )
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(data) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.tip_21_0628_liu_1)
                // As in the fatigue card, the range puts second (low) before first (high).
                viewBinding.tvRespirationRange.text = String.format(
                    Locale.ENGLISH,
                    context.resources.getString(R.string.format_more_ci),
                    triple.second,
                    triple.first
                )
                viewBinding.tvRespirationAvg.text = String.format(
                    Locale.ENGLISH,
                    context.resources.getString(R.string.format_respiratoryrate),
                    triple.third
                )
            }

            is ItemMainMadeBinding -> {
                val data = item.entity
                // The triple is used in reverse order: third is the headline, second the weekly
                // total and first the target, all with format_met.
                val mat = HealthDataUtils.metStatistical(data!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_mat)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(data) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.youxiaohuodong)
                viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_met),
                    mat.third,
                    ContextCompat.getColor(context,R.color.color_EC7445)
                )
                viewBinding.tvWeekTotal.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_met), mat.second)
                viewBinding.tvTarget.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_met), mat.first)
            }

            is ItemMainBloodoxygenBinding -> {
                val entity = item.entity
                // Blood oxygen reuses heartStatistical too, so first, second and third fill high,
                // low and average.
                val triple = HealthDataUtils.heartStatistical(entity!!)
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_bloodoxygen)
                viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(entity) * 1000L, "yyyy-MM-dd")
                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.oxygen)
                viewBinding.viewMain.tvData.text =  TextFormatColorUtils.format(
                    context.resources.getString(R.string.format_bloodOxygen),
                    entity.first().getValue().toString(),
                    ContextCompat.getColor(context,R.color.color_ec7445)
                )

                viewBinding.highBloodoxygen.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodOxygen), triple.first)
                viewBinding.lowBloodoxygen.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodOxygen), triple.second)
                viewBinding.avgBloodoxygen.text = String.format(Locale.ENGLISH, context.resources.getString(R.string.format_bloodOxygen), triple.third)
            }

            is ItemMainGpsBinding -> {
                // The GPS branch is the only data card that tolerates a null entity; the date then
                // falls back to the current time.
                viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_gps)
                val entity = item.entity
                if (entity != null) {
                    viewBinding.viewMain.tvMainDate.text =  DateUtils.toString(HealthDataUtils.getMaxTime(entity) * 1000L, "yyyy-MM-dd")
                }else{
                    viewBinding.viewMain.tvMainDate.text =  DateUtils.getCurrentTimeFormat()
                }

                viewBinding.viewMain.tvMainTitle.text = context.resources.getString(R.string.gps_run)
                val gps = item.gps
                // When gps is null, only icon, date and title are written and the data fields are
                // not touched.
                if (gps != null) {
                    viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
                        context.resources.getString(R.string.format_step_goli),
                        gps.sumDistance.toString(),
                        ContextCompat.getColor(context,R.color.color_1c9ff6)
                    )
                    // toInt() truncates rather than rounds, so 12.9 kcal shows as "12".
                    viewBinding.tvGpsKacl.text = gps.sumConsumeKcal.toInt().toString()
                    viewBinding.tvGpsDulation.text = DateUtils.secondsToHourMinSecond(gps.sumMotionDuration)
                    viewBinding.tvGpsCount.text = gps.count.toString()

                    // Every bind of a GPS card with data rewrites these two cache keys with the
                    // latest totals, so the stored values follow whatever was bound last.
                    CacheManager.saveString("sport_aims_time",gps.sumMotionDuration.toString())
                    CacheManager.saveString("sport_aims_count",gps.count.toString())
                }
            }

            is ItemMainNoneBinding ->{
                // Each listed dataType gets the icon, title, format string and colour its data
                // card uses, with "--" in place of the value; a dataType not listed here sets
                // nothing.
                when(item.dataType) {
                    10008 -> {
                        //呼吸率
                        noneData(
                            viewBinding,
                            R.drawable.main_respiratoryrate,
                            context.getString(R.string.tip_21_0628_liu_1),
                            context.getString(R.string.format_respiratoryrate),
                            "--",
                            ContextCompat.getColor(context, R.color.color_EC7445)
                        )
                    }
                    99999 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_gps,
                            context.getString(R.string.gps_run),
                            context.getString(R.string.format_step_goli),
                            "--",
                            ContextCompat.getColor(context, R.color.color_1c9ff6)
                        )
                    }
                    10010 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_mat,
                            context.getString(R.string.youxiaohuodong),
                            context.getString(R.string.format_met),
                            "--",
                            ContextCompat.getColor(context, R.color.color_EC7445)
                        )
                    }
                    10011 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_weight,
                            context.getString(R.string.weight),
                            context.getString(R.string.format_kg),
                            "--",
                            ContextCompat.getColor(context, R.color.color_F5BA18)
                        )
                    }
                    10000 -> {
                        noneData(
                            viewBinding,
                            R.drawable.step,
                            context.getString(R.string.tip_21_0113_2),
                            context.getString(R.string.format_step),
                            "--",
                            ContextCompat.getColor(context, R.color.normal_color)
                        )
                    }
                    10001 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_heart,
                            context.getString(R.string.heart_rate),
                            context.getString(R.string.format_heart),
                            "--",
                            ContextCompat.getColor(context, R.color.color_F22C4D)
                        )
                    }
                    // The placeholder uses format_bloodPress2 rather than format_bloodPress,
                    // because noneData supplies a single value where the data card supplies two.
                    10002 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_blood_pressure,
                            context.getString(R.string.blood_pressure),
                            context.getString(R.string.format_bloodPress2),
                            "--",
                            ContextCompat.getColor(context, R.color.color_F5BA18)
                        )
                    }
                    10003 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_bloodoxygen,
                            context.getString(R.string.oxygen),
                            context.getString(R.string.format_bloodOxygen),
                            "--",
                            ContextCompat.getColor(context, R.color.color_EC7445)
                        )
                    }
                    10004 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_blood_bloodsugar,
                            context.getString(R.string.tip_21_0427_06),
                            context.getString(R.string.format_bloodSugar),
                            "--",
                            ContextCompat.getColor(context, R.color.color_EC7445)
                        )
                    }

                    10006 -> {
                        noneData(
                            viewBinding,
                            R.drawable.main_pressure,
                            context.getString(R.string.home_pilaodu),
                            context.getString(R.string.format_pressure1),
                            "--",
                            ContextCompat.getColor(context, R.color.normal_color)
                        )
                    }

                    // Sleep cannot go through noneData, which supplies one value, because
                    // format_sleep takes two; it fills both slots with "--" through format2.
                    10005 -> {
                        viewBinding.viewMain.ivMainIcon.setImageResource(R.drawable.main_sleep)
                        viewBinding.viewMain.tvMainTitle.text = context.getString(R.string.sleep)
                        viewBinding.viewMain.tvMainDate.text = DateUtils.getCurrentTimeFormat()
                        viewBinding.viewMain.tvData.text = TextFormatColorUtils.format2(
                            context.getString(R.string.format_sleep),
                            "--",
                            "--",
                            ContextCompat.getColor(context,R.color.color_8A57CE)
                        )
                    }

                }
            }
        }
    }

    /**
     * Shared filler for placeholder cards: it sets icon and title, dates the card with the current
     * time, and runs content as the format string with data as its one value in the given colour.
     */
    private fun noneData(
        viewBinding: ItemMainNoneBinding,
        resIcon: Int,
        title: String,
        content: String,
        data: String,
        color: Int
    ) {
        viewBinding.viewMain.ivMainIcon.setImageResource(resIcon)
        viewBinding.viewMain.tvMainTitle.text = title
        // The current time is used because a placeholder has no entity to take a latest time from.
        viewBinding.viewMain.tvMainDate.text = DateUtils.getCurrentTimeFormat()
        viewBinding.viewMain.tvData.text = TextFormatColorUtils.format(
            content,
            data,
            color
        )
    }
}
