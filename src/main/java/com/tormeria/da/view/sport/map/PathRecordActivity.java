package com.tormeria.da.view.sport.map;

import android.text.TextUtils;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.sport.SportResultModel;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityPathrecordBinding;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished workout's route and summary. The record is asked for by "movementType" plus either
 * "syncId" (one workout) or "maxType" and "maxValue" (the best record of that kind).
 */
public class PathRecordActivity extends BaseActivity<BaseViewModel, ActivityPathrecordBinding> {
    private final AMapPathRecordFragment fragment = new AMapPathRecordFragment();

    @Override
    protected void initViews() {
        // The included map layout's root is the fragment container.
        selectFragment(R.id.map_layout, fragment, 0);
    }

    @Override
    protected void loadData() {
        new UserNet().getSportDetail(getIntent().getIntExtra("movementType", 0), getIntent().getStringExtra("syncId"),
                getIntent().getIntExtra("maxType", 0), getIntent().getStringExtra("maxValue"), new BaseObserver<SportResultModel>() {
                    @Override
                    public void onSuccess(SportResultModel model) {
                        float distance = TextUtils.isEmpty(model.getDistance()) ? 0 : Float.parseFloat(model.getDistance());
                        mBinding.mainLayout.tvDistance.setText(String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(distance))
                                + StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile));
                        int duration = model.getMotionDuration();
                        mBinding.mainLayout.tvTime.setText(String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60));
                        mBinding.mainLayout.tvKcal.setText(model.getConsumeKcal() + " kcal");
                        // Points are "lat,lng" joined by ';', as StartSportActivity uploads them.
                        List<SportResultModel.ChartBean> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(model.getLocations())) {
                            for (String point : model.getLocations().split(";")) {
                                String[] latLng = point.split(",");
                                SportResultModel.ChartBean bean = new SportResultModel.ChartBean();
                                bean.setX(latLng[0]);
                                bean.setY(latLng[1]);
                                list.add(bean);
                            }
                        }
                        fragment.setLocationList(list);
                    }
                });
    }
}
