/*
 * Entry screen of the card holder when no card is stored, offering two ways to add one. Each tap
 * first checks the PackageManager FEATURE_NFC flag. Without NFC a toast is shown instead of
 * navigating; with it, cl_1 opens ControlCardActivity and cl_2 opens ControlCard2Activity. On
 * setup the activity also registers itself once in CacheActivity's list.
 */
package com.tormeria.da.view.device;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityNoCardBagBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.nfc.CacheActivity;

/**
 * 卡套-暂无卡片
 */
public class CardBagNoCardActivity extends BaseActivity<BaseViewModel, ActivityNoCardBagBinding> implements View.OnClickListener {



    @Override
    protected void initData() {
        super.initData();
        this.setStatusBarColor(false);
        mBinding.setTitle(StringUtils.getString(R.string.device_card_holder));
        mBinding.mTopBar.setStatusBarColor(this.getResources().getColor(R.color.bg));

        mBinding.cl1.setOnClickListener(this);
        mBinding.cl2.setOnClickListener(this);

        initListener();

        // Registration runs after the listeners are set.
        addActivity();
    }

    /**
     * The contains check stops the same instance from being added to CacheActivity's list twice.
     */
    public void addActivity(){
        if (!CacheActivity.activityList.contains(this)){
            CacheActivity.addActivity(this);
        }
    }





    @Override
    public void onClick(View v) {
        PackageManager pm = getPackageManager();
        // NFC support is checked on every tap, before the clicked view's id is read.
        boolean isNFC = pm.hasSystemFeature(PackageManager.FEATURE_NFC);
        if(!isNFC){
            Toast.makeText(this, "手机设备不支持NFC功能", Toast.LENGTH_SHORT).show();
        }else {
            switch (v.getId()) {
                case R.id.cl_1:
                    Navigator.INSTANCE.start(context, ControlCardActivity.class);
                    break;

                case R.id.cl_2:
                    Navigator.INSTANCE.start(context, ControlCard2Activity.class);
                    break;
                default:
                    break;
            }
        }
    }



    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });
    }


}
