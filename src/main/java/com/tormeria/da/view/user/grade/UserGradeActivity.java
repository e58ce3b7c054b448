/*
 * Shows the user's grade level, a progress bar toward the next level and a list of grade entries.
 * A cached model read in initData is drawn when initViews runs, if it is present. loadData then
 * fetches a fresh model, caches it and redraws it through the same showGradeModel path. The title
 * bar's menu button starts a sharing flow that needs login and file permission. Its expand button
 * opens a web page with the grade rules.
 */
package com.tormeria.da.view.user.grade;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.ServiceManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.da.R;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.databinding.ActivityUsergradeBinding;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.GradeAdapter;
import com.tormeria.da.view.app.share.HonorDetailShareActivity;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.List;

public class UserGradeActivity extends BaseActivity<BaseViewModel, ActivityUsergradeBinding> {
    private GradeModel gradeModel;
    private GradeAdapter adapter;
    private List<GradeModel.ListBean> mList;


    @Override
    protected void initData() {
        // The cached model may be null, for example before any successful fetch; showGradeModel
        // then draws nothing until the network result arrives.
        gradeModel = HttpDao.getGradeModel(1);
    }

    @Override
    protected void initViews() {
        mBinding.titleBar.setTitle(StringUtils.getString(R.string.grade_yonghudengji));

        showGradeModel();

        mBinding.titleBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                getInfo();
            }
        });
    }

    @Override
    protected void loadData() {
        new UserNet().getGrade(1, new BaseObserver<GradeModel>() {
            @Override
            public void onSuccess(GradeModel gradeModel) {
                // Stores the fresh model as JSON and records today's date as yyyy-MM-dd before
                // replacing the field and redrawing.
                HttpDao.saveHttpCache("user/auth/grade/getgradeInfo/1", new Gson().toJson(gradeModel));
                PreferencesUtils.putString("user_level_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
                UserGradeActivity.this.gradeModel = gradeModel;


                showGradeModel();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * This is the only render path, used for both cached and fresh data, so it must tolerate being
     * called more than once.
     */
    private void showGradeModel() {
        if (gradeModel == null) {
            return;
        }
        ImageUtil.load(this, gradeModel.getUrl(), mBinding.ivImage);
        // The bar's maximum is the current experience plus what is still needed, so the filled
        // part is the share of the way to the next level. For example, 300 earned and 200 needed
        // gives max 500 and progress 300, which is 60%. The casts drop any fractional part.
        mBinding.mProgressbar.setMax((int)(gradeModel.getNeedExperience() + gradeModel.getExperienceNum()));
        mBinding.mProgressbar.setProgress((int)(gradeModel.getExperienceNum()));
        // Builds the tip from string resources, the remaining experience as a whole number, and
        // the next level number.
        String info = StringUtils.getString(R.string.sport_haixu) + ((int)gradeModel.getNeedExperience()) + StringUtils.getString(R.string.chengzhangzhi) + StringUtils.getString(R.string.sport_shengjiwei) + gradeModel.getLevelNum();
        mBinding.tvTip.setText(info);

        // The first call binds the adapter to the model's own list and keeps that list in mList.
        // Later calls refill that same list object in place, so the adapter's reference stays
        // valid.
        if (adapter == null) {
            mList = gradeModel.getList();
            adapter = new GradeAdapter(this, mList, 0);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mBinding.mRecyclerView.setAdapter(adapter);
        } else {
            mList.clear();
            mList.addAll(gradeModel.getList());
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Looks up the H5 service by its route and opens the rules page, choosing the Chinese or the
     * English page by CommonUtil.isZh().
     */
    private void getInfo() {
        ((H5Service) ServiceManager.INSTANCE.getService("/h5/api")).open(context, new H5Config.Builder().setTitle(StringUtils.getString(R.string.grade_yonghudengjiguize)).setUrl(CommonUtil.isZh() ? "http://h5.wearable.example/gradeRule.html" : "http://h5.wearable.example/gradeRuleEn.html").build() );
    }


    private void share() {

        // Login is checked before the model, so a logged-out user goes to the login screen even
        // when no data has loaded yet.
        if (!UserDao.hasLogin()) {
            Navigator.INSTANCE.start(context, LoginActivity.class);
            return;
        }

        if (gradeModel == null) {
            return;
        }

        PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The share screen receives the current level text, the grade image URL and the
                // grade number.
                Bundle bundle = new Bundle();
                bundle.putString("rankingStr", gradeModel.getNowLevelNum());
                bundle.putString("imageUrl", gradeModel.getUrl());
                bundle.putInt("gradeNum", gradeModel.getGradeNum());
                Navigator.INSTANCE.start(context, HonorDetailShareActivity.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }
        });

    }


}
