/*
 * Hosts a two-tab pager of watch-face screens for a device passed in the launching intent: a
 * recommended tab built by DialHotFragment and a "mine" tab built by MineDialFragment, both given
 * the device's Bluetooth name and MAC. It records page start and end events in onResume and
 * onPause. It also refuses back navigation while a dial transfer, or an OTA install of a
 * DialModel, is in progress.
 */
package com.tormeria.da.view.device;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityDialhotBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.dial.DialUtil;
import com.tormeria.da.util.nordicsemi.OTAUtil;

import java.util.ArrayList;
import java.util.List;

public class DialHotActivity extends BaseActivity<BaseViewModel, ActivityDialhotBinding> {
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter pagerAdapter;
    private DeviceModel deviceModel;
    private DeviceInfoModel deviceInfoModel;
    @Override
    protected void initData() {
        // Both extras are read here, before initViews, which uses them to build the fragments.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceModel");
        deviceInfoModel = (DeviceInfoModel) getIntent().getSerializableExtra("deviceInfoModel");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.device_biaopanshichang));

        // The fragment order matches the tab titles at the setViewPager call: index 0 is
        // recommended and index 1 is "mine".
        fragmentList = new ArrayList<>();
        fragmentList.add(DialHotFragment.newInstance(deviceInfoModel,deviceModel.getBluetoothName(),deviceModel.getMac(),deviceModel.getMotherBluetoothName()));
        fragmentList.add(MineDialFragment.newInstance(deviceInfoModel.getBandVersionCode(),deviceModel.getBluetoothName(),deviceModel.getMac()));

        pagerAdapter = new FragmentPagerAdapter(mFragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };


        // Wrapped so that a failure while binding the pager or tabs is only printed, and the
        // top-bar callback and ad loading below still run.
        try {
            mBinding.mViewPager.setAdapter(pagerAdapter);

            String[] strings = new String[]{StringUtils.getString(R.string.activity_tuijian),StringUtils.getString(R.string.main_wode)};
            mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager,strings);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Goes through the onBackPressed override, so the toolbar back button is blocked
                // during a transfer just like the system back key.
                onBackPressed();
            }

            @Override
            public void onClickMenu() {

            }
        });

        //请求广告数据
        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("21"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the time counted is the time this page is in the
        // foreground.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_DIAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_DIAL);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked with a toast when DialUtil reports a started transfer, or when OTAUtil
        // is installing an object that is a DialModel; an install of any other object type does
        // not block.
        if (DialUtil.getInstance().isStart()) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1));
        } else if (OTAUtil.getInstance().isInstalling() && OTAUtil.getInstance().getObject() != null && (OTAUtil.getInstance().getObject() instanceof DialModel)) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1));
        } else {
            super.onBackPressed();
        }
    }

}
