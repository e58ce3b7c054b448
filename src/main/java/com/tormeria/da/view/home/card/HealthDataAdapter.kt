/*
 * Fills the home screen's health cards in a list that mixes several card layouts. The init block
 * pairs each layout key from HealthMultiItemEntity with an inflate function. convert then branches
 * on the binding class it receives. For the generic card it branches again on item.dataType and
 * casts item.entity to the model that data type expects. Chart setup and drawing go to static
 * helpers on the per-metric day fragments, ChartShowBiz and LineChartUtils, while the adapter
 * itself fills the title, time tip, value and unit text. Placeholder cards take their text and
 * icon from the data type through initEmpty and setNoneData.
 */
package com.tormeria.da.view.home.card

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo
import com.tormeria.common.network.entity.health.HomeFeatureTrieInfo
import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo
import com.tormeria.common.network.entity.health.WeightModel
import com.tormeria.commonui.viewHolder.BaseMultiAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.biz.ChartShowBiz
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.databinding.ItemHolderBloodPressureBinding
import com.tormeria.da.databinding.ItemHolderNormalBinding
import com.tormeria.da.databinding.ItemHolderSleepBinding
import com.tormeria.da.databinding.ItemHolderValidBinding
import com.tormeria.da.databinding.ItemHolderWeightBinding
import com.tormeria.da.databinding.LayoutNoneBinding
import com.tormeria.da.model.entity.HealthMultiItemEntity
import com.tormeria.da.model.entity.health.SleepDayModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.LineChartUtils
import com.tormeria.da.util.StringUtils
import com.tormeria.da.util.UnitConvertUtils
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenDayFragment
import com.tormeria.da.view.health.bloodPressure.BloodPressureDayFragment
import com.tormeria.da.view.health.breathe.BreatheDayFragment
import com.tormeria.da.view.health.fatigue.FatigueDayFragment
import com.tormeria.da.view.health.heart.HeartDayNewFragment
import com.tormeria.da.view.health.immunity.ImmunityDayFragment
import com.tormeria.da.view.health.temperature.TemperatureDayFragment
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat

/**
 * The list passed in goes straight to BaseMultiAdapter. Each HealthMultiItemEntity carries a
 * layout key, a numeric dataType and an untyped entity whose concrete class must match what
 * convert casts it to.
 */
class HealthDataAdapter(data: MutableList<HealthMultiItemEntity>) :
    BaseMultiAdapter<HealthMultiItemEntity>(data) {

    /**
     * convert tells cards apart only by the binding class these inflate functions produce. A new
     * layout key therefore needs an entry here and a matching `is` branch in convert, or its items
     * get no content.
     */
    init {
        // 健康数据
        addViewBinding(
            HealthMultiItemEntity.NORMAL_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemHolderNormalBinding.inflate(layoutInflater, parent, attachToParent)
            })
        // 睡眠数据
        addViewBinding(
            HealthMultiItemEntity.SLEEP_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemHolderSleepBinding.inflate(layoutInflater, parent, attachToParent)
            })
        // 有效活动
        addViewBinding(
            HealthMultiItemEntity.VALID_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemHolderValidBinding.inflate(layoutInflater, parent, attachToParent)
            })
        // 空白模板
        addViewBinding(
            HealthMultiItemEntity.NONE_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                LayoutNoneBinding.inflate(layoutInflater, parent, attachToParent)
            })
        // 体重模板
        addViewBinding(
            HealthMultiItemEntity.WEIGHT_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemHolderWeightBinding.inflate(layoutInflater, parent, attachToParent)
            })
        // 血压模板
        addViewBinding(
            HealthMultiItemEntity.BLOOD_PRESSURE_LAYOUT,
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemHolderBloodPressureBinding.inflate(layoutInflater, parent, attachToParent)
            })
    }

    /**
     * Each branch writes the same four text slots (tvTitle, tvTip, tvValue1, tvTip1) where the
     * layout has them. Every text a branch uses must be set on every bind, because holders are
     * reused across items.
     */
    override fun convert(holder: BaseViewHolder<ViewBinding>, item: HealthMultiItemEntity) {
        val mBinding = holder.binding
        if (mBinding is ItemHolderNormalBinding) {
            // The codes handled here are 0, 2, 5, 6, 7, 8, 9 and 10, and any other code sets
            // nothing on the card. Code 4 (blood pressure), 3 (weight), 1 (sleep) and 11 (valid
            // activity) use their own layouts further down.
            when (item.dataType) {
                // 运动记录
                0 -> {
                    mBinding.tvTitle.text = context.getString(R.string.home_yundongjilv)
                    mBinding.tvValue1.text = "2.2"
                    mBinding.tvTip1.text = context.getString(R.string.sport_gongli)
                }

                // 心率
                2 -> {
                    // A hard cast, so an entity of another class throws ClassCastException while
                    // binding.
                    val heartBean = item.entity as HomeFeatureHeartbeatInfo
                    // The chart is configured first and only then given data, so showChartData
                    // draws onto an already prepared chart.
                    HeartDayNewFragment.initLineChart(context, mBinding.mLineChart, true)
                    HeartDayNewFragment.showChartData(
                        context,
                        heartBean,
                        mBinding.mLineChart,
                        true
                    )
                    mBinding.tvTitle.text = context.getString(R.string.home_xinlv)
                    mBinding.tvTip.text = heartBean.endTime
                    mBinding.tvValue1.text = heartBean.nearHeartBeat.toString()
                    mBinding.tvTip1.text = context.getString(R.string.qinyou_cifenzhong)
                }

                // 血氧
                5 -> {
                    val oxygenInfo = item.entity as HomeFeatureOxygenInfo
                    BloodOxygenDayFragment.initLineChart(context, mBinding.mLineChart, true)
                    mBinding.tvTitle.text = context.getString(R.string.home_xueyang)
                    mBinding.tvTip.text = oxygenInfo.endTime
                    mBinding.tvValue1.text = oxygenInfo.nearOxygen.toString()
                    mBinding.tvTip1.text = "%"
                }

                // 血糖
                6 -> {
                    // Blood glucose ignores item.entity. The value comes from the latest stored
                    // record fetched by DeviceOtherDataDao, and the chart points come from
                    // BloodGlucoseBiz, both looked up again on every bind.
                    val lastOneData = DeviceOtherDataDao.getLastOneData("血糖")
                    val glucoseModels =
                        BloodGlucoseBiz.loadCurrentDayData(
                            "month",
                            System.currentTimeMillis()
                        )
                    val glucoseModelArrayList =
                        BloodGlucoseBiz.subString3(glucoseModels)
                    mBinding.tvTitle.text = context.getString(R.string.tip_21_0427_15)
                    LineChartUtils.initLineChart(
                        context,
                        glucoseModelArrayList,
                        mBinding.mLineChart
                    )
                    LineChartUtils.showChartData(
                        context,
                        glucoseModelArrayList,
                        mBinding.mLineChart
                    )
                    // The tip shows today's date as MM/dd, not the time of the stored record.
                    mBinding.tvTip.text =
                        SimpleDateFormat("MM/dd")
                            .format(System.currentTimeMillis())
                    // With no stored record the value shows "--". Otherwise it has two decimals,
                    // for example 5.678 becomes "5.68". String.format uses the default locale, so
                    // the decimal separator can be a comma.
                    mBinding.tvValue1.text =
                        if (lastOneData != null) String.format(
                            "%.2f",
                            lastOneData.value1
                        ) else "--"
                    mBinding.tvTip1.text = "mmol/L"
                }
                // 呼吸频率
                9 -> {
                    // The breathing card reads the same heartbeat model class. Its value is
                    // derived from nearHeartBeat through CommonUtil.getBreathe rather than read
                    // from a dedicated field.
                    val breatheBean = item.entity as HomeFeatureHeartbeatInfo
                    Log.i("HomePageFragment", "呼吸频率: " + Gson().toJson(breatheBean))
                    BreatheDayFragment.initLineChart(context, mBinding.mLineChart, true)
                    mBinding.tvTitle.text = context.getString(R.string.tip_21_0628_liu_1)
                    mBinding.tvTip.text = breatheBean.endTime
                    mBinding.tvValue1.text =
                        CommonUtil.getBreathe(breatheBean.nearHeartBeat).toString()
                    mBinding.tvTip1.text = context.getString(R.string.youxiaohuodong_ci)
                }

                // 疲劳度
                7 -> {
                    val tireInfo = item.entity as HomeFeatureTrieInfo
                    FatigueDayFragment.initLineChart(context, mBinding.mLineChart)
                    mBinding.tvTitle.text = context.getString(R.string.home_pilaodu)
                    mBinding.tvTip.text = tireInfo.endTime
                    mBinding.tvValue1.text = tireInfo.nearTire.toString()
                    mBinding.tvTip1.text = context.getString(R.string.home_zhengchang)
                }

                // 体温
                8 -> {
                    val tempInfo = item.entity as HomeFeatureTemperatureInfo
                    TemperatureDayFragment.initLineChart(context, mBinding.mLineChart)
                    TemperatureDayFragment.showChartData(
                        context,
                        tempInfo,
                        mBinding.mLineChart
                    )
                    mBinding.tvTitle.text = context.getString(R.string.tiwen)
                    mBinding.tvTip.text = tempInfo.endTime
                    // Temperature unit setting 0 selects ℃ and any other value selects ℉. The
                    // number is converted by getTemperature before formatting, for example 36.48
                    // with setting 0 gives "36.5℃". The unit is already in the value text, so
                    // tvTip1 is cleared.
                    val tempStr =
                        if (UnitConvertUtils.getInstance()
                                .temperatureUnit == 0
                        ) "℃" else "℉"
                    val avg = UnitConvertUtils.getInstance()
                        .getTemperature(tempInfo.nearTemperature)
                    mBinding.tvValue1.text = String.format("%.1f%s", avg, tempStr)
                    mBinding.tvTip1.text = ""
                }

                10 -> {
                    // 免疫力
                    val immunityInfo = item.entity as HomeFeatureImmunityInfo
                    ImmunityDayFragment.initLineChart(context, mBinding.mLineChart)
                    ImmunityDayFragment.showChartData(
                        context,
                        immunityInfo,
                        mBinding.mLineChart
                    )
                    mBinding.tvTitle.text = context.getString(R.string.mianyili)
                    mBinding.tvTip.text = immunityInfo.endTime

                    // The percent sign is appended directly to the number, so tvTip1 is cleared
                    // for the same reason as in the temperature branch.
                    mBinding.tvValue1.text = immunityInfo.nearImmunity.toString() + "%"
                    mBinding.tvTip1.text = ""
                }

                else -> {}
            }
        } else if (mBinding is ItemHolderSleepBinding) {
            // The sleep card reads its title, its time text and its bar data all from
            // SleepDayModel.
            val sleepInfo = item.entity as SleepDayModel
            mBinding.tvTitle.text = context.getString(R.string.sleep)
            mBinding.tvTip.text = sleepInfo.timeStr
            val sleepModelEntities = ArrayList<DeviceSleepModel>()
            // When baseChartModelList is null the bar chart is not given a new list.
            if (sleepInfo.baseChartModelList != null) {
                for (baseChartModel in sleepInfo.baseChartModelList) {
                    // Each chart point becomes a DeviceSleepModel built from its other value and
                    // its x position converted with toInt().
                    sleepModelEntities.add(
                        DeviceSleepModel(
                            baseChartModel.other,
                            baseChartModel.getX().toInt()
                        )
                    )
                }
                mBinding.mSleepBarChart.setList(sleepModelEntities)
            }
        } else if (mBinding is ItemHolderWeightBinding) {
            // Visibility is set on every bind so that a reused holder always shows the weight
            // chart.
            mBinding.mLineChart.visibility = View.VISIBLE
            val weightBean = item.entity as WeightModel
            ChartShowBiz.initHomeWeightChart(context, mBinding.mLineChart)
            ChartShowBiz.setHomeWeightChartData(context, weightBean, mBinding.mLineChart)
            mBinding.tvTitle.text = context.getString(R.string.home_tizhong)
            val nowWeight = weightBean.nowWeight
            mBinding.tvTip.text =
                StringUtils.getString(R.string.tip_21_0429_01)
            // The value comes from Kilo2Lb on nowWeight and is shown with one decimal. The unit
            // label beside it is picked separately: unit setting 1 gives the gongjin string and
            // any other setting gives lb.
            mBinding.tvValue1.text = String.format(
                "%.1f",
                UnitConvertUtils.getInstance()
                    .Kilo2Lb(nowWeight)
            )
            mBinding.tvTip1.text = context.getString(
                if (UnitConvertUtils.getInstance()
                        .unit == 1
                ) R.string.set_gongjin else R.string.lb
            )
        } else if (mBinding is ItemHolderBloodPressureBinding) {
            Log.i("HealthDataAdapter", "开始更新血压数据")
            val bloodBean = item.entity as HomeFeaturePressureInfo

            BloodPressureDayFragment.initLineChart(
                context,
                mBinding.mLineChart,
                true
            )

            mBinding.tvTitle.text = context.getString(R.string.qinyou_xueya)
            mBinding.tvTip.text = bloodBean.endTime

            // Only averageSystolic is tested for null; when it is null both numbers are replaced
            // by the "--/--" placeholder.
            if (bloodBean.averageSystolic != null) {
                mBinding.tvValue1.text =
                    String.format(
                        "%d/%d",
                        bloodBean.averageSystolic,
                        bloodBean.averageDiastolic
                    )
            } else {
                mBinding.tvValue1.text = "--/--"
            }
            mBinding.tvTip1.text = context.getString(R.string.qinyou_haomigongzhu)
        } else if (mBinding is ItemHolderValidBinding) {
            // 有效活动，按序号 1..7 取值
            mBinding.tvTitle.text = context.getString(R.string.youxiaohuodong)
            mBinding.tvTip.text = context.getString(R.string.home_tip4)
            val validBean = item.entity as HomeFeatureValidActiveInfo
            val list = validBean.list
            // The bar view always gets seven entries, one for each x from 1 to 7. For example, a
            // list holding only x=3 with y=40 gives [0, 0, 40, 0, 0, 0, 0].
            val resultList = ArrayList<Float?>()
            for (i in 0..6) {
                resultList.add(getValidBean(list, i + 1))
            }
            mBinding.mStepBarView.setData(resultList)
            // The total comes from allSum as given and is not summed from the seven bars.
            mBinding.tvValue1.text = validBean.allSum.toString()
            mBinding.tvTip1.text = "MET-min"
        } else if (mBinding is LayoutNoneBinding) {
            // Placeholder cards reuse the data type code to pick which metric's text and icon to
            // show.
            initEmpty(mBinding, item.dataType)
        }
    }

    /**
     * Maps the data type codes 0 to 11 to a title, a description and an icon. Any other code
     * leaves the placeholder views as they were.
     */
    private fun initEmpty(binding: LayoutNoneBinding, type: Int) {
        when (type) {
            2 -> setNoneData(
                binding,
                context.getString(R.string.home_xinlv),
                context.getString(R.string.heart_desc),
                R.mipmap.ic_home_hr
            )

            4 -> setNoneData(
                binding,
                context.getString(R.string.home_xueya),
                context.getString(R.string.blood_pressure_desc),
                R.mipmap.ic_home_bloodpressure
            )

            5 -> setNoneData(
                binding,
                context.getString(R.string.home_xueyang),
                context.getString(R.string.bloodOxygen_desc),
                R.mipmap.ic_home_bloodoxygen
            )

            0 -> setNoneData(
                binding,
                context.getString(R.string.home_yundongjilv),
                context.getString(R.string.heart_desc),
                R.mipmap.ic_home_hr
            )

            6 -> setNoneData(
                binding,
                context.getString(R.string.tip_21_0427_06),
                context.getString(R.string.blood_sugar_desc),
                R.mipmap.ic_home_bloodglucose
            )

            // Logs under the same tag as the breathing branch in convert, so both the data case
            // and the empty case of this card can be followed in one log filter.
            9 -> {
                Log.i("HomePageFragment", "无呼吸频率")
                setNoneData(
                    binding,
                    context.getString(R.string.tip_21_0628_liu_1),
                    context.getString(R.string.breathe_desc),
                    R.mipmap.ic_home_hx
                )
            }

            8 -> setNoneData(
                binding,
                context.getString(R.string.tiwen),
                context.getString(R.string.temperature_desc),
                R.mipmap.ic_home_temperature
            )

            11 -> setNoneData(
                binding,
                context.getString(R.string.youxiaohuodong),
                context.getString(R.string.meituo_desc),
                R.mipmap.ic_home_validactivity
            )

            7 -> setNoneData(
                binding,
                context.getString(R.string.home_pilaodu),
                context.getString(R.string.pressure_desc),
                R.mipmap.ic_home_fatigue
            )

            10 -> setNoneData(
                binding,
                context.getString(R.string.mianyili),
                context.getString(R.string.immunity_desc),
                R.mipmap.ic_home_immunity
            )

            1 -> setNoneData(
                binding,
                context.getString(R.string.sleep),
                context.getString(R.string.sleep_desc),
                R.mipmap.ic_home_sleep
            )

            3 -> setNoneData(
                binding,
                context.getString(R.string.home_tizhong),
                context.getString(R.string.heart_desc),
                R.mipmap.ic_home_weight
            )

            else -> {}
        }

    }

    /**
     * Sets all three placeholder views together, so a reused holder shows no leftover title,
     * description or icon from another card.
     */
    private fun setNoneData(mBinding: LayoutNoneBinding, title: String, desc: String, icon: Int) {
        mBinding.tvHolderTitle.text = title
        mBinding.tvHolderDesc.text = desc
        mBinding.ivHolderIcon.setImageResource(icon)
    }

    /**
     * Linear search for the first entry whose xByInt equals x, so among duplicates the earliest
     * entry wins. A null list or an x that is never found yields 0f, which the bar view gets as a
     * zero bar rather than a gap.
     */
    private fun getValidBean(
        beans: List<HomeFeatureValidActiveInfo.ListBean>?,
        x: Int
    ): Float {
        if (beans == null) return 0f
        for (i in beans.indices) {
            if (beans[i].xByInt == x) {
                return beans[i].yByFloat
            }
        }
        return 0f
    }

}
