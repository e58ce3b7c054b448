/*
 * Lets the user pick one of twelve card backgrounds and returns the choice to the caller. The
 * starting choice arrives as the integer extra bgID, defaulting to 1. It is kept in the bgID field
 * and marked by showing the matching ivSelect image. Each click on one of the twelve ibCardBg
 * buttons moves the mark and updates the field. Leaving through the back key or the top bar's back
 * callback puts the current bgID into a result intent with RESULT_OK before finishing.
 */
package com.tormeria.da.view.device;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityCardBgShowBinding;

public class CardBgShowActivity extends BaseActivity<BaseViewModel, ActivityCardBgShowBinding> implements View.OnClickListener {
    
    private static final String TAG = "CardBgShowActivity";
    
    /**
     * Currently chosen background number; the views handle 1 to 12, and this is the value handed
     * back to the caller on exit.
     */
    private int bgID;
    
    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.setTitle("显示");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // A missing extra falls back to 1, so the first marker is shown. initLister must run after
        // this line because it reads bgID to place the marker.
        bgID = getIntent().getIntExtra("bgID",1);
        LogUtils.i(TAG,"-------bgID:"+bgID);
        initLister();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the result before finishing so the caller receives the latest bgID, for example 7
        // after ibCardBg7 was tapped. Other keys skip this block and go straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent result = new Intent();
            result.putExtra("bgID",bgID);
            setResult(RESULT_OK, result);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public void initLister(){
        // The top bar's back callback sends the same result as the hardware back key, so both ways
        // out report the selection.
        mBinding.mTopBar.setCallBack(() -> {
            Intent result = new Intent();
            result.putExtra("bgID",bgID);
            setResult(RESULT_OK, result);
            finish();
        });
        mBinding.ibCardBg1.setOnClickListener(this);
        mBinding.ibCardBg2.setOnClickListener(this);
        mBinding.ibCardBg3.setOnClickListener(this);
        mBinding.ibCardBg4.setOnClickListener(this);
        mBinding.ibCardBg5.setOnClickListener(this);
        mBinding.ibCardBg6.setOnClickListener(this);
        mBinding.ibCardBg7.setOnClickListener(this);
        mBinding.ibCardBg8.setOnClickListener(this);
        mBinding.ibCardBg9.setOnClickListener(this);
        mBinding.ibCardBg10.setOnClickListener(this);
        mBinding.ibCardBg11.setOnClickListener(this);
        mBinding.ibCardBg12.setOnClickListener(this);
        // All twelve markers are hidden first so that at most one is visible after the switch
        // below.
        mBinding.ivSelect1.setVisibility(View.INVISIBLE);
        mBinding.ivSelect2.setVisibility(View.INVISIBLE);
        mBinding.ivSelect3.setVisibility(View.INVISIBLE);
        mBinding.ivSelect4.setVisibility(View.INVISIBLE);
        mBinding.ivSelect5.setVisibility(View.INVISIBLE);
        mBinding.ivSelect6.setVisibility(View.INVISIBLE);
        mBinding.ivSelect7.setVisibility(View.INVISIBLE);
        mBinding.ivSelect8.setVisibility(View.INVISIBLE);
        mBinding.ivSelect9.setVisibility(View.INVISIBLE);
        mBinding.ivSelect10.setVisibility(View.INVISIBLE);
        mBinding.ivSelect11.setVisibility(View.INVISIBLE);
        mBinding.ivSelect12.setVisibility(View.INVISIBLE);
        // A bgID outside 1..12 matches no case and leaves every marker hidden.
        switch (bgID){
            case 1:
                mBinding.ivSelect1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.ivSelect2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.ivSelect3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.ivSelect4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mBinding.ivSelect5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mBinding.ivSelect6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mBinding.ivSelect7.setVisibility(View.VISIBLE);
                break;
            case 8:
                mBinding.ivSelect8.setVisibility(View.VISIBLE);
                break;
            case 9:
                mBinding.ivSelect9.setVisibility(View.VISIBLE);
                break;
            case 10:
                mBinding.ivSelect10.setVisibility(View.VISIBLE);
                break;
            case 11:
                mBinding.ivSelect11.setVisibility(View.VISIBLE);
                break;
            case 12:
                mBinding.ivSelect12.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    
    @Override
    public void onClick(View v) {
        // Clearing every marker before the switch leaves exactly one marker visible for a matched
        // button. If the id matches no case, all markers stay hidden and bgID is unchanged.
        mBinding.ivSelect1.setVisibility(View.INVISIBLE);
        mBinding.ivSelect2.setVisibility(View.INVISIBLE);
        mBinding.ivSelect3.setVisibility(View.INVISIBLE);
        mBinding.ivSelect4.setVisibility(View.INVISIBLE);
        mBinding.ivSelect5.setVisibility(View.INVISIBLE);
        mBinding.ivSelect6.setVisibility(View.INVISIBLE);
        mBinding.ivSelect7.setVisibility(View.INVISIBLE);
        mBinding.ivSelect8.setVisibility(View.INVISIBLE);
        mBinding.ivSelect9.setVisibility(View.INVISIBLE);
        mBinding.ivSelect10.setVisibility(View.INVISIBLE);
        mBinding.ivSelect11.setVisibility(View.INVISIBLE);
        mBinding.ivSelect12.setVisibility(View.INVISIBLE);
        // Each button id maps to its number. For example, ib_card_bg_3 shows ivSelect3 and sets
        // bgID to 3, which the back exits then return.
        switch (v.getId()){
            case R.id.ib_card_bg_1:
                mBinding.ivSelect1.setVisibility(View.VISIBLE);
                bgID = 1;
                break;
            case R.id.ib_card_bg_2:
                mBinding.ivSelect2.setVisibility(View.VISIBLE);
                bgID = 2;
                break;
            case R.id.ib_card_bg_3:
                mBinding.ivSelect3.setVisibility(View.VISIBLE);
                bgID = 3;
                break;
            case R.id.ib_card_bg_4:
                mBinding.ivSelect4.setVisibility(View.VISIBLE);
                bgID = 4;
                break;
            case R.id.ib_card_bg_5:
                mBinding.ivSelect5.setVisibility(View.VISIBLE);
                bgID = 5;
                break;
            case R.id.ib_card_bg_6:
                mBinding.ivSelect6.setVisibility(View.VISIBLE);
                bgID = 6;
                break;
            case R.id.ib_card_bg_7:
                mBinding.ivSelect7.setVisibility(View.VISIBLE);
                bgID = 7;
                break;
            case R.id.ib_card_bg_8:
                mBinding.ivSelect8.setVisibility(View.VISIBLE);
                bgID = 8;
                break;
            case R.id.ib_card_bg_9:
                mBinding.ivSelect9.setVisibility(View.VISIBLE);
                bgID = 9;
                break;
            case R.id.ib_card_bg_10:
                mBinding.ivSelect10.setVisibility(View.VISIBLE);
                bgID = 10;
                break;
            case R.id.ib_card_bg_11:
                mBinding.ivSelect11.setVisibility(View.VISIBLE);
                bgID = 11;
                break;
            case R.id.ib_card_bg_12:
                mBinding.ivSelect12.setVisibility(View.VISIBLE);
                bgID = 12;
                break;
        }
    }
}
