/*
 * Reuses the auto-start layout to show a single fixed guide step, a literal caption and image
 * instead of a per-brand list. The go button calls AutoStartBiz.gotoPowerSaving.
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
import com.tormeria.da.view.adapter.ImageTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends BaseActivity<BaseViewModel, ActivityAutostartBinding> {


    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        // Unlike AutoStartActivity, no title, tip or button text is set here. The list is built
        // once and never changed after being handed to the adapter.
        List<ImageTextModel> list = new ArrayList<>();
        list.add(new ImageTextModel("1.找到\"安全中心\"并打开", "http://files.example/image_temp.png"));


        ImageTextAdapter adapter= new ImageTextAdapter(LockActivity.this, list);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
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
            AutoStartBiz.gotoPowerSaving(this);
        });

    }
}
