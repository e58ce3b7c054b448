/*
 * Fills the cards of a health report list, one card per item, covering steps, sleep, heart rate,
 * blood pressure and blood oxygen in a "day" and a "normal" variant where both exist. The
 * constructor pairs each type constant with a view-binding inflater, and convert picks a bind
 * method from the concrete binding class of the holder. Each bind method sets fixed label texts,
 * gives llMain the same white shadowed background, shows the item's time string, sets up the
 * card's chart through static helpers of the matching health fragment, and fills the number views
 * from item data cast to the matching HomeFeature info class. A zero value is shown as "--" (or
 * "--%"). The dataType and beginTime passed at construction are shared by all cards and steer
 * chart setup for most of them.
 */
package com.tormeria.da.view.adapter;

import android.graphics.Color;

import androidx.viewbinding.ViewBinding;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo;
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo;
import com.tormeria.common.network.entity.health.HomeFeatureStepInfo;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commonui.viewHolder.BaseMultiAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.biz.TempBiz;
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.databinding.ItemReportBloodoxygenDayBinding;
import com.tormeria.da.databinding.ItemReportBloodoxygenNormalBinding;
import com.tormeria.da.databinding.ItemReportBloodpressureDayBinding;
import com.tormeria.da.databinding.ItemReportBloodpressureNormalBinding;
import com.tormeria.da.databinding.ItemReportHeartDayBinding;
import com.tormeria.da.databinding.ItemReportHeartNormalBinding;
import com.tormeria.da.databinding.ItemReportSleepDayBinding;
import com.tormeria.da.databinding.ItemReportSleepNormalBinding;
import com.tormeria.da.databinding.ItemReportStepBinding;
import com.tormeria.da.model.entity.other.ReportItemModel;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenDayFragment;
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenNormalFragment;
import com.tormeria.da.view.health.bloodPressure.BloodPressureDayFragment;
import com.tormeria.da.view.health.bloodPressure.BloodPressureNormalFragment;
import com.tormeria.da.view.health.heart.HeartDayNewFragment;
import com.tormeria.da.view.health.heart.HeartNormalNewFragment;
import com.tormeria.da.view.health.sleep.SleepActivity;
import com.tormeria.da.view.health.sleep.SleepDayFragment;
import com.tormeria.da.view.health.sleep.SleepNormalFragment;
import com.tormeria.da.view.health.step.StepNormalFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 健康数据报告adapter
 */
public class ReportAdapter extends BaseMultiAdapter<ReportItemModel> {
    /**
     * 代表什么类型的数据，如日（"day"）
     */
    private final String dataType;
    /**
     * Start of the report period, read as milliseconds since the epoch by new Date; only the blood
     * oxygen "normal" card uses it, for both its chart date and its chart values.
     */
    private final long beginTime;

    /**
     * View type keys registered in the constructor; each of the nine values 0 to 8 is distinct and
     * maps to exactly one binding class.
     */
    public static final int TYPE_STEP = 0;
    public static final int TYPE_SLEEP_DAY = 1;
    public static final int TYPE_SLEEP_NORMAL = 2;
    public static final int TYPE_HEART_DAY = 3;
    public static final int TYPE_HEART_NORMAL = 4;
    public static final int TYPE_BLOOD_PRESSURE_DAY = 5;
    public static final int TYPE_BLOOD_PRESSURE_NORMAL = 6;
    public static final int TYPE_BLOOD_OXYGEN_DAY = 7;
    public static final int TYPE_BLOOD_OXYGEN_NORMAL = 8;

    /**
     * Every type constant is paired with its binding's inflate method here. Convert tells cards
     * apart only by the binding class these produce, so a new card type needs both a registration
     * here and a matching instanceof branch in convert.
     */
    public ReportAdapter(List<ReportItemModel> data, String dataType, long beginTime) {
        super(data);
        this.dataType = dataType;
        this.beginTime = beginTime;


        addViewBinding(TYPE_STEP, ItemReportStepBinding::inflate);
        addViewBinding(TYPE_SLEEP_DAY, ItemReportSleepDayBinding::inflate);
        addViewBinding(TYPE_SLEEP_NORMAL, ItemReportSleepNormalBinding::inflate);
        addViewBinding(TYPE_HEART_DAY, ItemReportHeartDayBinding::inflate);
        addViewBinding(TYPE_HEART_NORMAL, ItemReportHeartNormalBinding::inflate);
        addViewBinding(TYPE_BLOOD_PRESSURE_DAY, ItemReportBloodpressureDayBinding::inflate);
        addViewBinding(TYPE_BLOOD_PRESSURE_NORMAL, ItemReportBloodpressureNormalBinding::inflate);
        addViewBinding(TYPE_BLOOD_OXYGEN_DAY, ItemReportBloodoxygenDayBinding::inflate);
        addViewBinding(TYPE_BLOOD_OXYGEN_NORMAL, ItemReportBloodoxygenNormalBinding::inflate);
    }

    /**
     * Dispatches on the runtime class of the holder's binding, not on the item, so a binding class
     * with no branch is left unbound. Each bind method casts item.getData() to one info class, so
     * an item whose data does not match its card's binding fails with a ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, ReportItemModel item) {
        ViewBinding binding = holder.getBinding();
        if (binding instanceof ItemReportStepBinding) {
            bindStepData((ItemReportStepBinding) binding, item);
        } else if (binding instanceof ItemReportSleepDayBinding) {
            bindSleepDayData((ItemReportSleepDayBinding) binding, item);
        } else if (binding instanceof ItemReportSleepNormalBinding) {
            bindSleepNormaData((ItemReportSleepNormalBinding) binding, item);
        } else if (binding instanceof ItemReportHeartDayBinding) {
            bindHeartDayData((ItemReportHeartDayBinding) binding, item);
        } else if (binding instanceof ItemReportHeartNormalBinding) {
            bindHeartNormalData((ItemReportHeartNormalBinding) binding, item);
        } else if (binding instanceof ItemReportBloodpressureDayBinding) {
            bindBloodPressureDayData((ItemReportBloodpressureDayBinding) binding, item);
        } else if (binding instanceof ItemReportBloodpressureNormalBinding) {
            bindBloodPressureNormalData((ItemReportBloodpressureNormalBinding) binding, item);
        } else if (binding instanceof ItemReportBloodoxygenDayBinding) {
            bindBloodOxygenDayData((ItemReportBloodoxygenDayBinding) binding, item);
        } else if (binding instanceof ItemReportBloodoxygenNormalBinding) {
            bindBloodOxygenNormalData((ItemReportBloodoxygenNormalBinding) binding, item);
        }
    }


    /**
     * Step card. The chart is initialised from dataType, and both texts come from
     * HomeFeatureStepInfo: total steps in tvAllStep and average steps in tvDayAvgStep.
     */
    private void bindStepData(ItemReportStepBinding binding, ReportItemModel item) {
        StepNormalFragment.initChart(dataType, binding.mNormalBarChart, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_jibu));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_zongbushu));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_bu));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_bu));
        binding.tvTip.setText(StringUtils.getString(R.string.qinyou_rijunbushu));

        // The same background call appears in every bind method, with a white fill, the
        // translucent black "#33000000" shadow colour, values of 12 and 2 from UIHelper.dp2px, and
        // zero offsets; change them all together so the cards keep one look.
        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        int countStep = ((HomeFeatureStepInfo) item.getData())
                .getCountStep();
        // A count of 0 is shown as "--", so 0 steps and no data look the same; 8421 is shown as
        // "8421".
        binding.tvAllStep.setText(countStep == 0 ? "--" : String.valueOf(countStep));
        // The app's number typeface from MyApp is applied to each numeric view; the other bind
        // methods do the same for their figure views.
        binding.tvAllStep.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvDayAvgStep.setTypeface(MyApp.getNumberTypefaceXi());
        // dataType must be non-null, because equals is called on it. "day" sets the tip to the
        // goal-steps label and any other value sets the daily-average label. Both branches show
        // getAvgStep with the same "--" rule, so only the label differs.
        if (dataType.equals("day")) {
            binding.tvTip.setText(StringUtils.getString(R.string.qinyou_mubiaobushu));
            int avgStep = ((HomeFeatureStepInfo) item.getData())
                    .getAvgStep();
            binding.tvDayAvgStep.setText(avgStep == 0 ? "--" : String.valueOf(avgStep));
        } else {
            binding.tvTip.setText(StringUtils.getString(R.string.qinyou_rijunbushu));
            int avgStep = ((HomeFeatureStepInfo) item.getData())
                    .getAvgStep();
            binding.tvDayAvgStep.setText(avgStep == 0 ? "--" : String.valueOf(avgStep));
        }
    }

    /**
     * Sleep card for a single day. This is the only sleep variant that draws chart data; its time
     * tip uses the total sleep time, not the daily average.
     */
    private void bindSleepDayData(ItemReportSleepDayBinding binding, ReportItemModel item) {
        SleepDayFragment.initChart(binding.mSleepBarDayChart, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_shuimian));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_rijunshichang));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_qingxing));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_qianshui));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_shenshui));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        // The info is turned into a day model by SleepBiz and drawn on the chart that initChart
        // prepared above, so initChart has to run first.
        SleepDayFragment.showChartData(SleepBiz.sleepInfo2SleepDayModel((HomeFeatureSleepInfo) item.getData()),
                binding.mSleepBarDayChart);
        // SleepActivity.setTimeTip splits the given sleep time count across tvHour, tvHourTip and
        // tvMin; this card passes getSleepTimeCount.
        SleepActivity.setTimeTip(((HomeFeatureSleepInfo) item.getData()).getSleepTimeCount(),
                binding.tvHour, binding.tvHourTip, binding.tvMin);
        binding.tvHour.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvMin.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvShallow.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvSober.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvDeep.setTypeface(MyApp.getNumberTypefaceXi());
        int avgDayDeepSleepShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayDeepSleepShare();
        int avgDayLightSleepShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayLightSleepShare();
        int avgDayAwakeShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayAwakeShare();
        // Dashes appear only when all three shares are zero. If any share is non-zero, all three
        // are printed, so deep 0, light 70, awake 30 shows "0%", "70%", "30%", while 0, 0, 0 shows
        // "--%" three times.
        if (avgDayDeepSleepShare == 0 && avgDayLightSleepShare == 0 && avgDayAwakeShare == 0) {
            binding.tvDeep.setText("--%");
            binding.tvShallow.setText("--%");
            binding.tvSober.setText("--%");
        } else {
            binding.tvDeep.setText(avgDayDeepSleepShare + "%");
            binding.tvShallow.setText(avgDayLightSleepShare + "%");
            binding.tvSober.setText(avgDayAwakeShare + "%");
        }
    }

    /**
     * Sleep card for week or longer periods. The chart here is only initialised from dataType, and
     * the figures come from the same share getters as the day card, with the time tip taken from
     * getAvgDaySleepTimeCount.
     */
    private void bindSleepNormaData(ItemReportSleepNormalBinding binding, ReportItemModel item) {
        SleepNormalFragment.initChart(dataType, binding.mSleepBarNormalChart, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_shuimian));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_rijunshichang));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_qingxing));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_qianshui));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_shenshui));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        SleepActivity.setTimeTip(((HomeFeatureSleepInfo) item.getData()).getAvgDaySleepTimeCount(),
                binding.tvHour, binding.tvHourTip, binding.tvMin);
        binding.tvHour.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvMin.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvShallow.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvSober.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvDeep.setTypeface(MyApp.getNumberTypefaceXi());
        int avgDayDeepSleepShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayDeepSleepShare();
        int avgDayLightSleepShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayLightSleepShare();
        int avgDayAwakeShare = ((HomeFeatureSleepInfo) item.getData()).getAvgDayAwakeShare();
        // Same all-zero rule as the day card: one non-zero share makes all three print as numbers.
        if (avgDayDeepSleepShare == 0 && avgDayLightSleepShare == 0 && avgDayAwakeShare == 0) {
            binding.tvDeep.setText("--%");
            binding.tvShallow.setText("--%");
            binding.tvSober.setText("--%");
        } else {
            binding.tvDeep.setText(avgDayDeepSleepShare + "%");
            binding.tvShallow.setText(avgDayLightSleepShare + "%");
            binding.tvSober.setText(avgDayAwakeShare + "%");
        }
    }

    /**
     * Heart rate card for one day. It combines a scale view beside a line chart with the day's
     * highest, average and lowest heart rate.
     */
    private void bindHeartDayData(ItemReportHeartDayBinding binding, ReportItemModel item) {
        // The indicator is turned off before initView. The scale gets dataType, a null second
        // argument, and six descending values from 220 to 0 that sit 45 apart except for the last
        // gap of 40.
        binding.mBaseScaleView.setDrawIndicator(false);
        binding.mBaseScaleView.initView(dataType, null, new float[]{220f, 175f, 130f, 85f, 40f, 0f});
        binding.mBaseScaleView.setBaseColor(R.color.color_ff3333);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xinlv));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_zuigaoxinlv));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_cifenzhong));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_pingjunxinlv));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_cifenzhong));
        binding.tv6.setText(StringUtils.getString(R.string.qinyou_zuidixinlv));
        binding.tv7.setText(StringUtils.getString(R.string.qinyou_cifenzhong));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        // The line chart must be initialised before showChartData draws onto it. showChartData
        // returns the plotted values, which the scale view below depends on.
        HeartDayNewFragment.initLineChart(getContext(), binding.mLineChart, false);
        //绘制图表
        float[] values = HeartDayNewFragment.showChartData(getContext(),
                (HomeFeatureHeartbeatInfo) item.getData(),
                binding.mLineChart, false);
        // The values returned by the chart are passed through GraphicsUtils.getYaxis to build the
        // scale view's axis, so the scale matches what was drawn; the second argument is a new
        // empty list.
        binding.mBaseScaleView.setDataAndRefresh(GraphicsUtils.getYaxis(values), new ArrayList<>());

        //绑定数据
        int theDayMax = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayMax();
        int theDayMin = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayMin();
        int theDayAvg = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayAvg();

        binding.tvHighestHeart.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvLowestHeart.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgHeart.setTypeface(MyApp.getNumberTypefaceXi());
        // A value of 0 for max, min or average shows "--"; for example max 132, min 0, avg 78
        // shows "132", "--", "78".
        binding.tvHighestHeart.setText(theDayMax == 0 ? "--" : String.valueOf(theDayMax));
        binding.tvLowestHeart.setText(theDayMin == 0 ? "--" : String.valueOf(theDayMin));
        binding.tvAvgHeart.setText(theDayAvg == 0 ? "--" : String.valueOf(theDayAvg));
    }

    /**
     * Heart rate card for longer periods. The bar chart is only initialised from dataType, and the
     * three figures use the same fields and "--" rule as the day card.
     */
    private void bindHeartNormalData(ItemReportHeartNormalBinding binding, ReportItemModel item) {
        HeartNormalNewFragment.initChart(dataType, binding.mNormalBarView, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xinlv));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_zuigaoxinlv));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_cifenzhong));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_pingjunxinlv));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_cifenzhong));
        binding.tv6.setText(StringUtils.getString(R.string.qinyou_zuidixinlv));
        binding.tv7.setText(StringUtils.getString(R.string.qinyou_cifenzhong));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        int theDayMax = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayMax();
        int theDayMin = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayMin();
        int theDayAvg = ((HomeFeatureHeartbeatInfo) item.getData()).getTheDayAvg();

        binding.tvHighestHeart.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvLowestHeart.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgHeart.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvHighestHeart.setText(theDayMax == 0 ? "--" : String.valueOf(theDayMax));
        binding.tvLowestHeart.setText(theDayMin == 0 ? "--" : String.valueOf(theDayMin));
        binding.tvAvgHeart.setText(theDayAvg == 0 ? "--" : String.valueOf(theDayAvg));
    }

    /**
     * Blood pressure card for one day. Unlike the heart card, the scale view is given the literal
     * "day" instead of dataType, with the same 220-to-0 values and an orange colour resource.
     */
    private void bindBloodPressureDayData(ItemReportBloodpressureDayBinding binding, ReportItemModel item) {
        binding.mBaseScaleView.setDrawIndicator(false);
        binding.mBaseScaleView.initView("day", null, new float[]{220f, 175f, 130f, 85f, 40f, 0f});
        binding.mBaseScaleView.setBaseColor(R.color.color_ff7700);

        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xueya));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_pingjunshousuoya));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_pingjunshuzhangya));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        // Only the line chart setup is called for this card; the figures below are all it fills
        // from the item.
        BloodPressureDayFragment.initLineChart(getContext(), binding.mLineChart, false);
        // 先初始化
        int shou = 0;
        int shu = 0;
        // The averages are boxed and may be null. Both are unboxed only when both are non-null,
        // which avoids a NullPointerException. If either is missing, both stay 0, so systolic 120
        // with a null diastolic shows "--" for both.
        if (((HomeFeaturePressureInfo) item.getData()).getAverageSystolic() != null
                && ((HomeFeaturePressureInfo) item.getData()).getAverageDiastolic() != null) {
            shou = ((HomeFeaturePressureInfo) item.getData()).getAverageSystolic();
            shu = ((HomeFeaturePressureInfo) item.getData()).getAverageDiastolic();
        }

        binding.tvAvgSystolicEntry.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgDiastoliEntry.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgSystolicEntry.setText(shou == 0 ? "--" : String.valueOf(shou));
        binding.tvAvgDiastoliEntry.setText(shu == 0 ? "--" : String.valueOf(shu));
    }

    /**
     * Blood pressure card for longer periods. It uses a dot chart initialised from dataType, plus
     * the same null and zero handling as the day card.
     */
    private void bindBloodPressureNormalData(ItemReportBloodpressureNormalBinding binding, ReportItemModel item) {
        BloodPressureNormalFragment.initChart(dataType, binding.mNormalDotView, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xueya));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_pingjunshousuoya));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_pingjunshuzhangya));
        binding.tv5.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());
        int shou = 0;
        int shu = 0;
        if (((HomeFeaturePressureInfo) item.getData()).getAverageSystolic() != null
                && ((HomeFeaturePressureInfo) item.getData()).getAverageDiastolic() != null) {
            shou = ((HomeFeaturePressureInfo) item.getData()).getAverageSystolic();
            shu = ((HomeFeaturePressureInfo) item.getData()).getAverageDiastolic();
        }

        binding.tvAvgSystolicEntry.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgDiastoliEntry.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgSystolicEntry.setText(shou == 0 ? "--" : String.valueOf(shou));
        binding.tvAvgDiastoliEntry.setText(shu == 0 ? "--" : String.valueOf(shu));
    }

    /**
     * Blood oxygen card for one day. The scale gets the literal "day" and six descending values
     * from 100 to 70, 6 apart, with a yellow colour resource.
     */
    private void bindBloodOxygenDayData(ItemReportBloodoxygenDayBinding binding, ReportItemModel item) {
        binding.mBaseScaleView.setDrawIndicator(false);
        binding.mBaseScaleView.initView("day", null, new float[]{100f, 94f, 88f, 82f, 76f, 70f});
        binding.mBaseScaleView.setBaseColor(R.color.color_ffbb00);

        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xueyang));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_zuigaoxueyang));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_pingjunxueyang));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_zuidixueyang));


        //背景
        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);

        //时间
        binding.tvTime.setText(item.getTimeStr());

        //图表
        BloodOxygenDayFragment.initLineChart(getContext(), binding.mLineChart, false);

        //3个数据
        int theDayMax = ((HomeFeatureOxygenInfo) item.getData()).getTheDayMax();
        int theDayMin = ((HomeFeatureOxygenInfo) item.getData()).getTheDayMin();
        int theDayAvg = ((HomeFeatureOxygenInfo) item.getData()).getTheDayAvg();

        binding.tvHighestBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvLowestBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvHighestBloodOxygen.setText(theDayMax == 0 ? "--%" : theDayMax + "%");
        binding.tvLowestBloodOxygen.setText(theDayMin == 0 ? "--%" : theDayMin + "%");
        binding.tvAvgBloodOxygen.setText(theDayAvg == 0 ? "--%" : theDayAvg + "%");
    }

    /**
     * Blood oxygen card for longer periods. This is the only bind method that reads beginTime.
     */
    private void bindBloodOxygenNormalData(ItemReportBloodoxygenNormalBinding binding, ReportItemModel item) {
        BloodOxygenNormalFragment.initChart(dataType, binding.mNormalBarView, false);
        binding.tv1.setText(StringUtils.getString(R.string.qinyou_xueyang));
        binding.tv2.setText(StringUtils.getString(R.string.qinyou_zuigaoxueyang));
        binding.tv3.setText(StringUtils.getString(R.string.qinyou_pingjunxueyang));
        binding.tv4.setText(StringUtils.getString(R.string.qinyou_zuidixueyang));

        ShadowDrawable.setShadowDrawable(binding.llMain, Color.parseColor("#FFFFFF"),
                UIHelper.dp2px(12f), Color.parseColor("#33000000"), UIHelper.dp2px(2f), 0, 0);
        binding.tvTime.setText(item.getTimeStr());

        // The same beginTime feeds both the Date given to the chart and TempBiz.oxygenInfo2ints.
        // dataType is passed to both as well, so the converted values line up with the chart's
        // period and start.
        Date date = new Date(beginTime);
        // initChart above has to run before this draws the converted values into the bar view.
        BloodOxygenNormalFragment.showChartData(dataType, date,
                TempBiz.oxygenInfo2ints(((HomeFeatureOxygenInfo) item.getData()), dataType, beginTime),
                binding.mNormalBarView, false);

        binding.tvHighestBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvLowestBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        binding.tvAvgBloodOxygen.setTypeface(MyApp.getNumberTypefaceXi());
        int theDayMax = ((HomeFeatureOxygenInfo) item.getData()).getTheDayMax();
        int theDayMin = ((HomeFeatureOxygenInfo) item.getData()).getTheDayMin();
        int theDayAvg = ((HomeFeatureOxygenInfo) item.getData()).getTheDayAvg();
        // The same percent rule as the day card applies: 0 becomes "--%", and any other value gets
        // a "%" suffix.
        binding.tvHighestBloodOxygen.setText(theDayMax == 0 ? "--%" : theDayMax + "%");
        binding.tvLowestBloodOxygen.setText(theDayMin == 0 ? "--%" : theDayMin + "%");
        binding.tvAvgBloodOxygen.setText(theDayAvg == 0 ? "--%" : theDayAvg + "%");
    }

}
