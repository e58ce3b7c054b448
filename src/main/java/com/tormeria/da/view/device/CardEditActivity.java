/*
 * Shows one stored card, lets the user rename it, change its background or delete it, and writes
 * its name to an NFC tag. The CardInfo passed in as the serializable extra cardInfo is held in a
 * field. Together with cardName and bgID, it is the shared state that the rename and background
 * results change and save through CardInfoDao. Renaming and background picking run in other
 * activities started with request codes 10002 and 10003, whose results come back through
 * onActivityResult. Syncing first enables NFC foreground dispatch and shows a progress dialog. The
 * tag then arrives in onNewIntent, where cardName is written and the dialog switches to a success
 * or failure state.
 */
package com.tormeria.da.view.device;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityCardEditBinding;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.device.nfc.NfcUtils;
import com.tormeria.da.view.device.nfc.bean.CardInfo;
import com.tormeria.da.view.dialog.CommonTipDialog;

import java.util.List;

public class CardEditActivity extends BaseActivity<BaseViewModel, ActivityCardEditBinding> {
    
    public static final int D_OPEN_TYPE1 = 1;
    public static final int D_OPEN_TYPE2 = 2;
    public static final int D_OPEN_TYPE3 = 3;
    
    private static final String TAG = "CardEditActivity";
    
    /**
     * Name written to the NFC tag on sync and passed to the rename screen; stays empty when no
     * CardInfo extra was supplied.
     */
    private String cardName = "";
    
    /**
     * Background number shown on the card; starts at 1 and is sent to the picker screen as its
     * starting choice.
     */
    private int bgID = 1;
    
    /**
     * Card being edited. The rename and background paths change it in place and save it, so they
     * expect it to be non-null.
     */
    private CardInfo cardInfo;
    
    private NfcUtils nfcUtils;
    /**
     * One sync dialog reused for sync start, success and failure; created on first need.
     */
    private SyDialog syDialog;
    
    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.setTitle("详情");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initLister();
        // Created here so the sync button and onDestroy have it even if reading the card extra
        // below fails.
        nfcUtils = new NfcUtils(this);
        try {
             // A failed cast or read is caught and printed, leaving the default name and
             // background in place.
             cardInfo = (CardInfo)getIntent().getSerializableExtra("cardInfo");
             if (cardInfo != null){
                 cardName = cardInfo.getCardName();
                 bgID = cardInfo.getBgID();
                 mBinding.tvCardName.setText(cardName);
                 mBinding.tvCardName2.setText(cardName);
                 // This also saves cardInfo through CardInfoDao, since updateCardBg persists on
                 // every call.
                 updateCardBg(bgID);
             }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. A null data intent for 10002 still reaches
        // updateCardName, which then only re-saves cardInfo as it is.
        switch(requestCode)
        {
            case 10002:
                updateCardName(data);
                break;
            case 10003:
                if (data != null){
                    // The picker returns its current choice, or 1 if the extra is missing. This
                    // local shadows the field; updateCardBg sets the field itself.
                    int bgID = data.getIntExtra("bgID",1);
                    LogUtils.i(TAG,"bgID:"+bgID);
                    updateCardBg(bgID);
                }
                break;
        }
        
    }
    
    /**
     * Takes the new name from the extra result, shows it in both name views, and stores it in
     * cardInfo and cardName, so a later sync writes the new name to the tag.
     */
    public void updateCardName(Intent data){
        if (data != null){
            String result = data.getStringExtra("result");
            LogUtils.i(TAG,"result: ="+result);
            //更新卡片名称
            mBinding.tvCardName.setText(result);
            cardInfo.setCardName(result);
            mBinding.tvCardName2.setText(result);
            cardName = result;
        }
        //更新数据库
        CardInfoDao.updateCardInfo(cardInfo);
    }
    
    /**
     * Sets the large card background and the small preview to the same drawable; for example, 5
     * uses ic_card_color5 for both. A number outside 1..12 changes neither view but is still
     * stored in the field and in cardInfo, and saved.
     */
    public void updateCardBg(int bgID){
        LogUtils.i(TAG,"bgID:"+bgID);
        switch(bgID)
        {
            case 1:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color1);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color1);
                break;
            case 2:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color2);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color2);
                break;
            case 3:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color3);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color3);
                break;
            case 4:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color4);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color4);
                break;
            case 5:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color5);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color5);
                break;
            case 6:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color6);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color6);
                break;
            case 7:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color7);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color7);
                break;
            case 8:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color8);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color8);
                break;
            case 9:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color9);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color9);
                break;
            case 10:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color10);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color10);
                break;
            case 11:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color11);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color11);
                break;
            case 12:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color12);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color12);
                break;
        }
        this.bgID = bgID;
        cardInfo.setBgID(bgID);
        //更新数据库
        CardInfoDao.updateCardInfo(cardInfo);
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Turns off the foreground dispatch that the sync button enabled; any exception is
            // printed rather than thrown.
            nfcUtils.disableForegroundDispatch(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i(TAG,"onNewIntent");
        try {
            // Reached when foreground dispatch delivers a tag. If the write returns normally the
            // dialog shows style 2; if it throws, the catch shows style 3.
            nfcUtils.writeNFCToTag(cardName, intent);
            if (!isFinishing()){
                LogUtils.i(TAG,"isFinishing ?");
                // Dismissing first makes show() run onStart again, which is where the dialog
                // applies its style. Without this, a dialog still showing from style 1 would keep
                // the progress state.
                if (syDialog != null){
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(2);
                syDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
            // The failure path mirrors the success path but applies style 3.
            if (!isFinishing()){
                LogUtils.e(TAG,"isFinishing ?");
                if (syDialog != null){
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(3);
                syDialog.show();
            }
        }
    }
    
    public void initLister(){
        mBinding.btSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断手机是否支持NFC和有没打开NFC模块
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(CardEditActivity.this);
                // With no adapter, or with NFC switched off, the user is sent to the settings
                // dialog and no dispatch or progress dialog is started.
                if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
                    nfcUtils.showSettingDailog(CardEditActivity.this);
                    return;
                }
                try {
                    // Enabling dispatch routes the next tag to onNewIntent. A failure here is
                    // printed, and the progress dialog is still shown.
                    nfcUtils.enableForegroundDispatch(CardEditActivity.this);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The isFinishing check avoids showing a dialog window for an activity that is
                // closing.
                if (!isFinishing()){
                    if (syDialog == null) {
                        syDialog = new SyDialog(CardEditActivity.this);
                    }
                    syDialog.setStyle(1);
                    syDialog.show();
                }
            }
        });
        
        mBinding.cl1.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("nickName",cardName);
            // Request code 10002 is the one onActivityResult routes to updateCardName.
            Navigator.INSTANCE.start(context, EditCardNameActivity.class,bundle,10002);
        });
        mBinding.cl2.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("bgID",bgID);
            // Request code 10003 is handled in onActivityResult, which applies the returned bgID.
            // The current bgID is passed so the picker marks it.
            Navigator.INSTANCE.start(context, CardBgShowActivity.class,bundle,10003);
        });
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                CardEditActivity.this.finish();
            }
    
            @Override
            public void onClickMenu() {
                // Without a loaded card the menu does nothing, because deletion needs the card's
                // id.
                if (cardInfo != null){
                    LogUtils.i(TAG,"ID:"+cardInfo.getId());
                    CommonTipDialog dialog = new CommonTipDialog(CardEditActivity.this,"","确认删除该门禁卡",new String[]{"取消","删除"});
                    dialog.setCancelable(true);
                    dialog.show();
                    dialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                        @Override
                        public void onFail() {
                            LogUtils.w(TAG,"onFail");
                        }
    
                        @Override
                        public void onSuccess() {
                            // On a successful delete the screen closes, and if no cards remain the
                            // empty-list screen is opened first. A failed delete keeps the screen
                            // open and shows a toast.
                            boolean result = CardInfoDao.deleteCardById(cardInfo.getId());
                            if (result){
                                List<CardInfo> list = CardInfoDao.queryAllCard();
                                if (list.size() < 1){
                                    Navigator.INSTANCE.start(context, CardBagNoCardActivity.class);
                                }
                                finish();
                            }else {
                                Toast.makeText(CardEditActivity.this, "删除失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }
    
    
    
    /**
     * Inner dialog that shows the sync state chosen by setStyle: 1 in progress with an animation,
     * 2 finished, 3 failed. It uses the outer syDialog field, so its buttons and outside-touch
     * setting act on the instance the activity holds.
     */
    public class SyDialog extends Dialog {
    
        private AnimationDrawable animationDrawable;
    
        private TextView tv_ok;
        private ImageView iv_status;
        private TextView tv_title;
        
        private int style;
    
        public SyDialog(Context context) {
            super(context, R.style.BaseDialog);
        }
    
        /**
         * Must be called before show(), because the style is read in onStart.
         */
        public void setStyle(int style) {
            this.style = style;
        }
    
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Runs on the first show, so view lookups and listeners are set up once. Content that
            // changes per show is applied in onStart.
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sy, null);
            setContentView(view);
    
            tv_ok = view.findViewById(R.id.tv_ok);
            ImageButton ib_close = view.findViewById(R.id.ib_close);
            iv_status = view.findViewById(R.id.iv_status);
            tv_title = view.findViewById(R.id.tv_title);
    
            // Both buttons dismiss the dialog and stop the style 1 animation if one was started.
            tv_ok.setOnClickListener(v -> {
                if (syDialog != null){
                    syDialog.dismiss();
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });
            ib_close.setOnClickListener(v -> {
                if (syDialog != null){
                    syDialog.dismiss();
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });
            syDialog.setCanceledOnTouchOutside(false);
        }
    
        @Override
        protected void onStart() {
            // Runs on each show. It anchors the window at the bottom at full screen width with a
            // fully transparent background, then fills in the icon and texts for the style.
            super.onStart();
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);     //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, window.getAttributes().height);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // A style other than 1..3 leaves the views with whatever an earlier show set.
            switch (style) {
                case 1:
                    iv_status.setImageDrawable(getResources().getDrawable(R.drawable.progress_round));
                    // The cast requires progress_round to be an AnimationDrawable. The reference
                    // is kept so the buttons can stop the animation.
                    animationDrawable = (AnimationDrawable) iv_status.getDrawable();
                    animationDrawable.start();
                    tv_title.setText("同步中");
                    tv_ok.setText("");
                    break;
                case 2:
                    iv_status.setImageDrawable(getResources().getDrawable(R.drawable.v_ok));
                    tv_title.setText("同步完成");
                    tv_ok.setText("完成");
                    break;
                case 3:
                    iv_status.setImageDrawable(getResources().getDrawable(R.drawable.v_fail));
                    tv_title.setText("同步失败");
                    tv_ok.setText("完成");
                    break;
            }
        }
    }
    

    
}
