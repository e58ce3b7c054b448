/*
 * Builds a screen for the health warning service that is not yet opened. It sets its fixed texts,
 * then asks the server for a total count to fill one line of text. It calls AdvManger with id 13
 * and then wires the listeners. The experience button asks the server to open the service. Only on
 * success does it move to FamilyContactInformationActivity, passing on the caller's "openType".
 * Page start and end events are sent on resume and pause.
 */
package com.tormeria.da.view.health.healthWarning;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.healthwarning.GuardTotalCountModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHealthwarningServiceUnopenBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.StringUtils;

public class HealthWarningServiceUnOpenActivity extends BaseActivity<BaseViewModel, ActivityHealthwarningServiceUnopenBinding> {

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0720_03));

        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0720_08));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0720_09));
        mBinding.tvExperience.setText(StringUtils.getString(R.string.tip_21_0720_10));

        // The count arrives asynchronously, so tvOpenCount stays unset until a response comes.
        // Both callbacks wrap the value in the same two strings, tip_21_0720_11 and
        // tip_21_0720_12.
        new UserNet().getTotalGuardCount(new BaseObserver<GuardTotalCountModel>() {
            @Override
            public void onSuccess(GuardTotalCountModel model) {
                // "--" is the placeholder kept when the model is null. The failure path shows it
                // too, so the user sees the same line with no error text.
                String guardHomes = "--";
                if (null != model)
                    guardHomes = model.getGuardHomes();

                mBinding.tvOpenCount.setText(StringUtils.getString(R.string.tip_21_0720_11) + guardHomes + StringUtils.getString(R.string.tip_21_0720_12));
            }

            @Override
            public void onFail(int errorCode, String message) {
                mBinding.tvOpenCount.setText(StringUtils.getString(R.string.tip_21_0720_11) + "--" + StringUtils.getString(R.string.tip_21_0720_12));
            }
        });

        int id = Integer.parseInt("13");
        AdvManger.Companion.getInstance().loadData(this, id);
        // Listeners are attached after the texts are set and the count request has gone out.
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });

        mBinding.tvExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends its own request. Navigation waits for the server's reply, so a
                // failed request leaves the user on this screen.
                new UserNet().openHealthWarning(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        Bundle bundle = new Bundle();
                        // Forwards the "openType" extra this activity was started with, using 0
                        // when it is absent.
                        bundle.putInt("openType", getIntent().getIntExtra("openType", 0));
                        Navigator.INSTANCE.start(context, FamilyContactInformationActivity.class, bundle);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // Shows the server's failure message as given, with the error code
                        // ignored.
                        ToastUtils.showToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This start event pairs with the end event in onPause, so each recorded span covers one
        // stretch of the page in the foreground.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HEALTH_WARNING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HEALTH_WARNING);
    }
}
