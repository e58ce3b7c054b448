/*
 * Lets the user enter a family contact, either an e-mail address or a phone number, and registers
 * it for health warnings. The "contactNum" extra read in initData decides whether initViews
 * prefills the input or only shows a hint. initListener wires the title bar's back button and the
 * confirm button. On confirm, the input is classified and sent through UserNet. A successful
 * response is stored via HealthWarningDao, and the "openType" extra then decides whether
 * HealthWarningServiceOpenActivity is opened or the screen returns RESULT_OK; a failure shows the
 * server's message.
 */
package com.tormeria.da.view.health.healthWarning;

import android.os.Bundle;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;
import com.tormeria.common.storage.HealthWarningDao;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityFamilycontactinformationBinding;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

public class FamilyContactInformationActivity extends BaseActivity<BaseViewModel, ActivityFamilycontactinformationBinding> {
    /**
     * Contact passed in by the launching intent; null when the extra is absent, and only used to
     * prefill the input.
     */
    private String contactNum;

    @Override
    protected void initData() {
        contactNum = getIntent().getStringExtra("contactNum");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle( StringUtils.getString(R.string.tip_21_0720_13));
        mBinding.tv1.setText( StringUtils.getString(R.string.tip_21_0720_15));

        // An absent or empty extra leaves the field blank with a hint instead of setting empty
        // text.
        if(contactNum==null || contactNum.isEmpty()){
            mBinding.edContact.setHint( StringUtils.getString(R.string.tip_21_0720_14));
        }else {
            mBinding.edContact.setText(contactNum);
        }
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        mBinding.tvOk.setOnClickListener(v->{
            // Reads the current input, shadowing the field, so what the user typed or edited here
            // is what gets sent.
            String contactNum = mBinding.edContact.getText().toString();
            if(contactNum==null || contactNum.isEmpty()){
                Toast.makeText(context, StringUtils.getString(R.string.tip_21_0727_01),Toast.LENGTH_SHORT).show();
            }else {
                // 1 = e-mail, 2 = phone number
                int contactType;
                // E-mail is tested before phone, so a string passing both checks is sent as type
                // 1; input matching neither shows a toast and sends nothing.
                if (CommonUtil.isValidEmail(contactNum)) {
                    contactType = 1;
                } else if(CommonUtil.isValidPhone(contactNum)) {
                    contactType = 2;
                } else {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip50));
                    return;
                }
                // The type travels as a string, so a phone number is sent with "2".
                new UserNet().addHealthWarningContact(contactNum, String.valueOf(contactType),
                        new BaseObserver<HealthWarningModel>() {
                            @Override
                            public void onSuccess(HealthWarningModel healthWarningModel) {
                                // The returned model is persisted before either navigation branch
                                // runs.
                                HealthWarningDao.saveHealthWarning(healthWarningModel);
                                // openType defaults to 0 when the launching intent carries no such
                                // extra; since contactNum is non-empty here, 0 starts the
                                // service-open screen and any other value returns RESULT_OK to the
                                // caller and closes this screen.
                                int openType = getIntent().getIntExtra("openType",0);
                                if(contactNum==null || contactNum.isEmpty() || openType==0){
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("openType",openType);
                                    Navigator.INSTANCE.start(context, HealthWarningServiceOpenActivity.class);
                                }else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(int errCode, String msg) {
                                // Shows the server message while the screen stays open, so the
                                // user can correct the input and confirm again.
                                ToastUtils.showToast(msg);
                            }
                        });
            }
        });
    }
}
