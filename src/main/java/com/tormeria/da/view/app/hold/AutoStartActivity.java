/*
 * Shows a step-by-step guide for turning on app auto-start, listing captioned screenshots in a
 * RecyclerView through ImageTextAdapter. The steps are chosen by the first device-brand check in
 * AutoStartBiz that matches. The go button calls AutoStartBiz.aotoStart, and the top bar's back
 * button just finishes the activity.
 */
package com.tormeria.da.view.app.hold;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoStartBiz;
import com.tormeria.da.databinding.ActivityAutostartBinding;
import com.tormeria.da.model.entity.other.ImageTextModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ImageTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class AutoStartActivity extends BaseActivity<BaseViewModel, ActivityAutostartBinding> {

    /**
     * Filled once by setData before the adapter is built and never changed afterwards, so the
     * adapter needs no change notifications.
     */
    private List<ImageTextModel> mList;
    private ImageTextAdapter adapter;

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip95));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip122));
        mBinding.btnGo.setText(StringUtils.getString(R.string.tip123));

        // setData appends to mList, so the list must exist first, and it must be filled before
        // being handed to the adapter.
        mList = new ArrayList<>();
        setData();
        adapter = new ImageTextAdapter(AutoStartActivity.this, mList);

        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);

        // Only back is handled; the menu callback does nothing.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });

        mBinding.btnGo.setOnClickListener(view -> {
            AutoStartBiz.aotoStart(this);
        });
    }

    /**
     * Brand checks run in order and the first match wins, giving three to five steps. On a device
     * matching none of them, mList stays empty, so the RecyclerView shows nothing while the tip
     * and the go button still appear.
     */
    private void setData() {

        if (AutoStartBiz.isXiaomi()) {
            // Each entry pairs a localized step caption with a remote screenshot, added in the
            // order the steps are shown.
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip103), "https://static.example/cdn/installInfo/xiaomi-1.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip104), "https://static.example/cdn/installInfo/xiaomi-2.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip105), "https://static.example/cdn/installInfo/xiaomi-3.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip106), "https://static.example/cdn/installInfo/xiaomi-4.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip107), "https://static.example/cdn/installInfo/xiaomi-5.jpg"));
        } else if (AutoStartBiz.isHuawei()) {
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip108), "https://static.example/cdn/installInfo/huawei-1.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip109), "https://static.example/cdn/installInfo/huawei-2.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip110), "https://static.example/cdn/installInfo/huawei-3.jpg"));
        } else if (AutoStartBiz.isOPPO()) {
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip112), "https://static.example/cdn/installInfo/oppo-1.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip113), "https://static.example/cdn/installInfo/oppo-2.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip114), "https://static.example/cdn/installInfo/oppo-3.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip115), "https://static.example/cdn/installInfo/oppo-4.jpg"));
        } else if (AutoStartBiz.isVIVO()) {
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip116), "https://static.example/cdn/installInfo/vivo-1.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip117), "https://static.example/cdn/installInfo/vivo-2.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip118), "https://static.example/cdn/installInfo/vivo-3.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip119), "https://static.example/cdn/installInfo/vivo-4.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip120), "https://static.example/cdn/installInfo/vivo-5.jpg"));
        }  else if (AutoStartBiz.isSamsung()) {
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip_21_0426_1), "https://static.example/cdn/installInfo/samsung-1.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip_21_0426_2), "https://static.example/cdn/installInfo/samsung-2.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip_21_0426_3), "https://static.example/cdn/installInfo/samsung-3.jpg"));
            mList.add(new ImageTextModel(StringUtils.getString(R.string.tip_21_0426_4), "https://static.example/cdn/installInfo/samsung-4.jpg"));
        }
    }

}
