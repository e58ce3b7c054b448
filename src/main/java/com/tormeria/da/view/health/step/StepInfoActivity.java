/*
 * Shows the user's best day values and lifetime totals for steps, distance and calories, loaded by
 * one request to the health API. initViews sets the static labels and the back action, then
 * subscribes to getStepDescInfo through NetworkScheduler's transformer. onSuccess writes each
 * value with its unit, or dashes where the value is zero, and onFail writes dashes in all nine
 * value fields.
 */
package com.tormeria.da.view.health.step;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.health.StepInfoDesc;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityStepinfoBinding;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.Locale;

public class StepInfoActivity extends BaseActivity<BaseViewModel, ActivityStepinfoBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(getString(R.string.qinyou_jibu));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.tv6.setText(getString(R.string.step_bushuzuiduo));
        mBinding.tv7.setText(getString(R.string.step_julizuichang));
        mBinding.tv8.setText(getString(R.string.step_reliangzuigao));
        mBinding.tv9.setText(getString(R.string.step_wodezongzhanji));
        mBinding.tv10.setText(getString(R.string.step_leijibushu));
        mBinding.tv11.setText(getString(R.string.step_leijijuli));
        mBinding.tv12.setText(getString(R.string.step_leijireliang));
        // Back closes this screen.
        mBinding.mTopBar.setCallBack(this::finish);
        RetrofitManager.Companion.getInstance().apiHealth()
                .getStepDescInfo()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<StepInfoDesc>() {
                    @Override
                    public void onSuccess(StepInfoDesc msg) {
                        super.onSuccess(msg);
                        // appTime is in seconds; multiplying by 1000L keeps the product in long,
                        // so a count near two billion seconds does not overflow int. Zero means no
                        // record and shows dashes. All three date fields read the same appTime.
                        mBinding.tvStepTime.setText(msg.getAppTime() == 0 ? "----.--.--" : DateUtils.toString(msg.getAppTime() * 1000L, "yyyy.MM.dd"));
                        mBinding.tvKmTime.setText(msg.getAppTime() == 0 ? "----.--.--" : DateUtils.toString(msg.getAppTime() * 1000L, "yyyy.MM.dd"));
                        mBinding.tvKcalTime.setText(msg.getAppTime() == 0 ? "----.--.--" : DateUtils.toString(msg.getAppTime() * 1000L, "yyyy.MM.dd"));
                        // A zero best step count shows as dashes followed by the step unit.
                        mBinding.tvMaxStep.setText(msg.getMaxStep() == 0 ? "--" + getString(R.string.set_bu) : msg.getMaxStep() + getString(R.string.set_bu));
                        // Unit setting 1 picks the unit_gongli label, any other value the mile
                        // label; Locale.ENGLISH keeps a dot as the decimal separator, e.g. 2.5
                        // shows as 2.50 on any device.
                        mBinding.tvMaxKm.setText(msg.getMaxDistance() == 0 ? "--" + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile) : String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.getInstance().Km2Mile(msg.getMaxDistance())) + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
                        // The energy unit text is appended as it comes from UnitConvertUtils; the
                        // number itself is not converted.
                        mBinding.tvMaxKcal.setText(msg.getMaxKcal() == 0 ? "--" + UnitConvertUtils.getInstance().getEnergyUnit() : msg.getMaxKcal() + UnitConvertUtils.getInstance().getEnergyUnit());
                        // Totals follow the same rules as the best values above: zero shows dashes
                        // with the unit.
                        mBinding.tvTotalStep.setText(msg.getCountStep() == 0 ? "--" + getString(R.string.set_bu) : msg.getCountStep() + getString(R.string.set_bu));
                        mBinding.tvTotalKm.setText(msg.getCountDistance() == 0 ? "--" + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile) : String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.getInstance().Km2Mile(msg.getCountDistance())) + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
                        mBinding.tvTotalKcal.setText(msg.getCountKcal() == 0 ? "--" + UnitConvertUtils.getInstance().getEnergyUnit() : msg.getCountKcal() + UnitConvertUtils.getInstance().getEnergyUnit());

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure writes the same placeholders that zeros get on success, so after
                        // either result each of the nine value fields holds data or dashes.
                        super.onFail(code, msg);
                        mBinding.tvStepTime.setText("----.--.--");
                        mBinding.tvKmTime.setText("----.--.--");
                        mBinding.tvKcalTime.setText("----.--.--");
                        mBinding.tvMaxStep.setText("--" + getString(R.string.set_bu));
                        mBinding.tvMaxKm.setText("--" + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
                        mBinding.tvMaxKcal.setText("--" + UnitConvertUtils.getInstance().getEnergyUnit());

                        mBinding.tvTotalStep.setText("--" + getString(R.string.set_bu));
                        mBinding.tvTotalKm.setText("--" + getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
                        mBinding.tvTotalKcal.setText("--" + UnitConvertUtils.getInstance().getEnergyUnit());

                    }
                });
    }

}
