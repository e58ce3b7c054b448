/*
 * Shows a timed progress count while a blank simulated card is generated, then asks the user to
 * confirm in a dialog that cannot be cancelled. Confirming stores a new card, opens the card bag
 * and closes the activities kept in CacheActivity. initData also adds this activity to that list.
 * Stopping the screen cancels the timer.
 */
package com.tormeria.da.view.device;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityGenerateCard2Binding;
import com.tormeria.da.view.device.nfc.CacheActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.device.nfc.bean.CardInfo;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.Random;

public class GenerateCard2Activity extends BaseActivity<BaseViewModel, ActivityGenerateCard2Binding> {

    private static final String TAG = "GenerateCard2Activity";

    private CountDownTimer countDownTimer;
    /**
     * Starts at 10 and grows by 20 to 25 on each tick, for example 10, then 32, then 57. onFinish
     * then shows 100 whatever the sum reached.
     */
    int progressPercent = 10;

    @Override
    protected void initData() {
        super.initData();

        setStatusBarColor(false);

        mBinding.setTitle("生成空白模拟卡");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        initListener();

        Random random = new Random();

        // Runs for 3000 ms with a tick about every 1000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                // 生成一个在 20 到 25 之间的随机整数
                int randomNumber = random.nextInt(25 - 20 + 1) + 20;
                progressPercent += randomNumber;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在主线程中更新UI
                        mBinding.tvContent1.setText("正在生成..." + progressPercent + "%");
                    }
                });
            }

            @Override
            public void onFinish() {
                // 在这里处理倒计时结束后的逻辑
                mBinding.tvContent1.setText("正在生成...100%");

                CommonTipDialog dialog = new CommonTipDialog(GenerateCard2Activity.this, "详情", "请找管理员写入数据，否则将会影响使用", new String[]{"知道了"});
                // Not cancelable, so the dialog can only be left through its button.
                dialog.setCancelable(false);
                dialog.show();
                dialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                    @Override
                    public void onFail() {
                        LogUtils.w(TAG, "onFail");
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i(TAG, "onSuccess");
                        //生成的门卡加入数据库
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setCardName("门卡");
                        cardInfo.setBgID(1);
                        cardInfo.setNFCCardUID("");
                        // The card is stored under the name 门卡 with an empty NFC UID and
                        // background id 1.
                        CardInfoDao.AddCard(cardInfo);

                        Navigator.INSTANCE.start(context, CardBagActivity.class, new Bundle());

                        // Closes the activities registered in CacheActivity, which include this
                        // one through addActivity.
                        CacheActivity.finishActivity();
                    }
                });
            }
        };

        // 开始倒计时
        countDownTimer.start();

        addActivity();
    }

    public void addActivity() {
        // Guarded so the same instance is not added twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        // Cancelling here means that leaving before the three seconds end skips onFinish, so no
        // dialog appears and no card is stored.
        super.onStop();

        // 取消倒计时
        countDownTimer.cancel();
    }
}
