/*
 * Shows power-saving setup guidance. initViews fills the title bar, tip text and button label, has
 * setData pick one vendor's list of captioned images, and shows that list in a vertical
 * RecyclerView. The button hands off to AutoStartBiz.gotoPowerSaving, and the back arrow closes
 * the screen. addWhiteList is a separate entry point that opens the system battery-optimization
 * settings when the platform offers them. mList is the only state, filled once before the adapter
 * is built.
 */
package com.tormeria.da.view.app.hold;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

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

public class PowerSavingActivity extends BaseActivity<BaseViewModel, ActivityAutostartBinding> {

  /**
   * Request code passed with the battery-optimization settings launch in addWhiteList, so a
   * returned result can be told apart from other requests started by this activity.
   */
  private static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE = 1;


  /**
   * Caption-and-image rows for the adapter. It is created empty in initViews, filled by setData,
   * and stays empty on devices that match none of the vendor checks.
   */
  private List<ImageTextModel> mList;

  @Override
  protected void initViews() {

    mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.white));
    mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip121));

    mBinding.tvTip.setText(StringUtils.getString(R.string.tip124));
    mBinding.btnGo.setText(StringUtils.getString(R.string.tip123));

    // The list must exist before setData adds to it. setData runs before the adapter is created,
    // so the adapter is constructed with the finished rows.
    mList = new ArrayList<>();
    setData();
    ImageTextAdapter adapter = new ImageTextAdapter(this, mList);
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

    // Leaves the actual navigation to AutoStartBiz, which receives this activity.
    mBinding.btnGo.setOnClickListener(view -> {
      AutoStartBiz.gotoPowerSaving(this);
    });

  }

  // Step-by-step guide images for the vendor's power-saving settings
  private void setData() {

    // The checks run in order, and only the first match adds rows: five on the first two vendors,
    // four on the other two, and none otherwise, which leaves the RecyclerView blank.
    if (AutoStartBiz.isXiaomi()) {

      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip125), "https://assets.example/cdn/app/powerSaving/xiaomi-1.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip126), "https://assets.example/cdn/app/powerSaving/xiaomi-2.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip127), "https://assets.example/cdn/app/powerSaving/xiaomi-3.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip128), "https://assets.example/cdn/app/powerSaving/xiaomi-4.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip129), "https://assets.example/cdn/app/powerSaving/xiaomi-5.jpg"));


    } else if (AutoStartBiz.isHuawei()) {

      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip130), "https://assets.example/cdn/app/powerSaving/huawei-1.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip131), "https://assets.example/cdn/app/powerSaving/huawei-2.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip132), "https://assets.example/cdn/app/powerSaving/huawei-3.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip133), "https://assets.example/cdn/app/powerSaving/huawei-4.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip134), "https://assets.example/cdn/app/powerSaving/huawei-5.jpg"));


    } else if (AutoStartBiz.isOPPO()) {

      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip135), "https://assets.example/cdn/app/powerSaving/oppo-1.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip136), "https://assets.example/cdn/app/powerSaving/oppo-2.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip137), "https://assets.example/cdn/app/powerSaving/oppo-3.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip138), "https://assets.example/cdn/app/powerSaving/oppo-4.jpg"));


    } else if (AutoStartBiz.isVIVO()) {

      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip139), "https://assets.example/cdn/app/powerSaving/vivo-1.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip140), "https://assets.example/cdn/app/powerSaving/vivo-2.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip141), "https://assets.example/cdn/app/powerSaving/vivo-3.jpg"));
      mList.add(new ImageTextModel(StringUtils.getString(R.string.tip142), "https://assets.example/cdn/app/powerSaving/vivo-4.jpg"));

    }

  }

  /**
   * Public and takes a View, the shape of a click handler. Below API 23 the intent stays null and
   * nothing happens, because the battery-optimization settings action only exists from that level
   * on.
   */
  public void addWhiteList(View view) {
    Intent powerSaveWhitelistIntent = null;

    if (Build.VERSION.SDK_INT >= 23) {
      powerSaveWhitelistIntent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }

    if (null != powerSaveWhitelistIntent) {
      PackageManager
        packageManager = getPackageManager();
      // Resolving with MATCH_DEFAULT_ONLY first skips the launch on builds with no such settings
      // screen, where starting it would throw. The try/catch still absorbs any other launch
      // failure by printing the stack trace.
      ResolveInfo resolveInfo = packageManager.resolveActivity(powerSaveWhitelistIntent, PackageManager.MATCH_DEFAULT_ONLY);
      if (null != resolveInfo) {
        try {
          startActivityForResult(powerSaveWhitelistIntent, REQUEST_IGNORE_BATTERY_OPTIMIZATIONS_CODE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

}
