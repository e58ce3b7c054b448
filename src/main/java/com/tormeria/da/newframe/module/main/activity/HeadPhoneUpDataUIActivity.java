/*
 * Shows the earbud firmware status given in the intent and drives the OTA progress display.
 * initViews reads the device and update-info extras and chooses between the new-version layout and
 * the up-to-date layout from hasNewVersion. It then registers for BleOrderEvent. Pressing the
 * update button raises the BLE split write size to 120 and starts the download through
 * HeadSetOtaUtil. Progress then arrives as "current_progress" events, and onDestroy sets the split
 * write size back to 20.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeadphoneupdataBinding;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.module.device.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeadPhoneUpDataUIActivity extends BaseActivity<BaseViewModel, ActivityHeadphoneupdataBinding> {

    public String TAG = "HeadPhoneUpDataUIActivity";

    private HeadSetUpdateInfo mHeadSetUpdateInfo;
    private HeadSetDeviceInfo headSetDeviceInfo;

    private boolean isNeedUpDate = false;

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.tvProgress.setTypeface(MyApp.getNumberTypefaceCu());
        // Both extras must be present: the update info is read on the next line, and the device
        // info is read by whichever layout method runs.
        headSetDeviceInfo = (HeadSetDeviceInfo) getIntent().getSerializableExtra("headset_device_info");
        mHeadSetUpdateInfo = (HeadSetUpdateInfo) getIntent().getSerializableExtra("headset_device_ota_info");
        isNeedUpDate = mHeadSetUpdateInfo.hasNewVersion;
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.deviceupdata_shebeibanbenshengji));
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
        mBinding.tv1.setText(StringUtils.getString(R.string.device_zhuyishixiang));
        mBinding.tv2.setText(StringUtils.getString(R.string.device_banbenxinxi));
        mBinding.tv3.setText(StringUtils.getString(R.string.device_xinzengjiyouhua));
        // Setting a click listener makes the button clickable, so the layout that greys it comes after.
        initListener();
        initUpdateView();
        EventBus.getDefault().register(this);
    }

    /**
     * Picks the layout from the flag set in initViews; both branches start with the progress block
     * hidden.
     */
    public void initUpdateView() {
        if (isNeedUpDate) {
            needUpdateView();
        } else {
            noneUpdateView();
        }
    }

    private void initListener() {
        mBinding.btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // larger BLE write chunks while the OTA runs
                BleManager.getInstance().setSplitWriteNum(120);
                // Progress from this download is shown only through "current_progress" events
                // handled in onBleEvent.
                HeadSetOtaUtil.getInstance().downLoad();
            }
        });

        mBinding.mTopBar.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Up-to-date layout: shows the box image and current version stacked vertically, hides the
     * divider and release details, and greys out the button.
     */
    private void noneUpdateView() {
        mBinding.llProgress.setVisibility(View.GONE);
        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        ImageUtil.load(this, headSetDeviceInfo.getBoxImg(), mBinding.ivDeviceImage);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.VERTICAL);
        mBinding.line.setVisibility(View.INVISIBLE);
        mBinding.tvTip.setText(StringUtils.getString(R.string.device_dangqianyishizuixinbanben));
        mBinding.tvValue.setText(String.valueOf(mHeadSetUpdateInfo.getCurrentVersion()));
        mBinding.llMessage.setVisibility(View.INVISIBLE);
        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        mBinding.btnUpdata.setClickable(false);
        mBinding.tvCurrentVersion.setVisibility(View.GONE);
    }

    /**
     * New-version layout: shows the whole-device image and next version side by side, and fills in
     * the notes, a three-line file summary and the current version, with a clickable button.
     */
    private void needUpdateView() {
        mBinding.llProgress.setVisibility(View.GONE);
        ImageUtil.load(this,headSetDeviceInfo.getEntiretyImg(),mBinding.ivDeviceImage);
        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.HORIZONTAL);
        mBinding.tvTip.setText(StringUtils.getString(R.string.deviceupdata_faxianxinbanben));
        mBinding.tvValue.setText(mHeadSetUpdateInfo.getNextVersion());
        mBinding.line.setVisibility(View.VISIBLE);
        mBinding.llMessage.setVisibility(View.VISIBLE);
        mBinding.tvNote.setText(mHeadSetUpdateInfo.getNoteMsg());
        // Release time is multiplied by 1000L, treating it as seconds and giving milliseconds for
        // DateUtils. The long literal keeps the product in long even if the getter returns an int;
        // 1,700,000,000 seconds gives 1,700,000,000,000, which is beyond int range.
        String nextFile=StringUtils.getString(R.string.device_banbenhao) + mHeadSetUpdateInfo.getNextVersion()+"\n"
                +StringUtils.getString(R.string.device_wenjiandaxiao)+CommonUtil.Kb2Mb(mHeadSetUpdateInfo.getFileSize())+"\n"
                +StringUtils.getString(R.string.device_fabushijian)+ DateUtils.toString(mHeadSetUpdateInfo.getReleaseTime() * 1000L, "yyyy.MM.dd");
        mBinding.tvFileMessage.setText(nextFile);
        mBinding.tvNewMessage.setText(mHeadSetUpdateInfo.getUpdateMsg());
        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_00bbff_r12);
        mBinding.btnUpdata.setClickable(true);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        mBinding.tvCurrentVersion.setText(StringUtils.getString(R.string.tip53)+mHeadSetUpdateInfo.getCurrentVersion());

    }

    /**
     * Only "current_progress" is handled. Integer.parseInt throws NumberFormatException if the
     * event value is not a plain integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent event) {
        switch (event.getType()) {
            case "current_progress":
                setOTAProgressUI(Integer.parseInt(event.getValue()));
                break;

        }
    }

    /**
     * Swaps the device image for the progress ring; a progress of 45 sets the ring to 45 and the
     * text to "45%".
     */
    public void setOTAProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_1123_1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sets the write split back to 20 on every exit, whether or not an update was started.
        BleManager.getInstance().setSplitWriteNum(20);
    }
}
