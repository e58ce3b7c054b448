/*
 * Registers door cards read over NFC. An NfcUtils instance is created in initData and shared by
 * onResume, onDestroy and onNewIntent, so it must exist before the screen resumes. Foreground
 * dispatch is enabled on resume so scanned tags arrive as new intents. Each new intent yields a
 * card id that is saved as a CardInfo unless already stored. After a save the screen moves to the
 * card bag and clears the activities held in CacheActivity.
 */
package com.tormeria.da.view.device;

import android.content.Intent;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySearchCCardBinding;
import com.tormeria.da.view.device.nfc.CacheActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.device.nfc.NfcUtils;
import com.tormeria.da.view.device.nfc.bean.CardInfo;

public class SearchCCardActivity extends BaseActivity<BaseViewModel, ActivitySearchCCardBinding> {
    private static final String TAG = "SearchCCardActivity";

    private NfcUtils nfcUtils;

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.setTitle("检测门禁卡");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // Built before onResume needs it; onResume may replace it with a fresh instance if
        // enabling dispatch fails.
        nfcUtils = new NfcUtils(this);
        initListener();
        mBinding.tvContent3.setOnClickListener(view -> {
            Navigator.INSTANCE.start(context, CommonProblemActivity.class);
        });

        addActivity();
    }

    public void addActivity() {
        // The contains check keeps this instance from being added to the shared list twice when
        // initData runs again.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        // One retry: after a toast, a new NfcUtils is built and dispatch enabled again; a second
        // failure is not caught and leaves onResume with the exception.
        try {
            nfcUtils.enableForegroundDispatch(this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "请重试!", Toast.LENGTH_LONG).show();
            nfcUtils = new NfcUtils(this);
            nfcUtils.enableForegroundDispatch(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        try {
            // Failure here is only logged, so teardown still completes.
            nfcUtils.disableForegroundDispatch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The message read from the intent is only logged; the card is identified by tag id
            // alone.
            LogUtils.i(TAG, "readMessage:" + nfcUtils.readMessage(intent));
            // 获取卡的唯一ID
            String uuid = nfcUtils.readNFCId(nfcUtils.getNFCTag(intent));
            LogUtils.i(TAG, "id:" + uuid);
            LogUtils.i(TAG, "nfcTag:" + nfcUtils.getNFCTag(intent).toString());
            // A card already stored under this id stops here with a toast, so rescanning one card
            // never creates a second record.
            CardInfo cardInfo = CardInfoDao.queryById(uuid);
            if (cardInfo != null) {
                Toast.makeText(this, "此卡已经录入卡包", Toast.LENGTH_LONG).show();
                return;
            }
            // New records get a fixed name, background 1 and the tag id as their key.
            cardInfo = new CardInfo();
            cardInfo.setCardName("门卡");
            cardInfo.setBgID(1);
            cardInfo.setNFCCardUID(uuid);
            CardInfoDao.AddCard(cardInfo);
            Navigator.INSTANCE.start(context, CardBagActivity.class);
            // Called after starting the card bag, so the cached screens close behind it.
            CacheActivity.finishActivity();
        } catch (Exception e) {
            Toast.makeText(this, "录入失败,请重试" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
