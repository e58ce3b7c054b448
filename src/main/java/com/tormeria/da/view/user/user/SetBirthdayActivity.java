/*
 * Lets the user pick a birthday on a three-wheel date picker. Depending on isInit, it either hands
 * the date back as a yyyy-MM-dd string or carries it forward in the sign-up chain. initViews reads
 * the intent extras, seeds birthdayStr from a seconds timestamp or a fixed default, positions and
 * styles the wheels, and then wires the listeners. The date listener keeps birthdayStr in step
 * with the wheels, so Next always sends the latest selection. With isInit set, Next forwards area,
 * token, sex and birthday to SetHeightActivity; otherwise it returns the string as the "result"
 * extra.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.NoViewModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySetbirthdayBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年龄
 */

public class SetBirthdayActivity extends BaseActivity<NoViewModel, ActivitySetbirthdayBinding> {

    private int areaId;
    private String token;
    private boolean isInit;
    private int sex;
    /**
     * Holds the current choice as yyyy-MM-dd text. It is the only value Next sends, so each branch
     * of initViews leaves it set before the listeners are attached.
     */
    private String birthdayStr; //1990-08-01

    @Override
    public void initViews() {
        // -1 marks an absent extra. The value is read as seconds, so it is multiplied by 1000 to
        // get the milliseconds the formatter takes.
        long birthday = getIntent().getLongExtra("birthday", -1);
        if (birthday != -1) {
            //long 秒
            birthdayStr= DateUtils.toString(birthday * 1000,"yyyy-MM-dd");
        }
        // These extras matter only when isInit is true, where Next passes them on to the height
        // screen; sex defaults to 1 when missing.
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 1);

        // isHeadset picks one of two colour and background sets, applied to the selected wheel
        // text, the three unit labels and the Next button.
        boolean isHeadset = AppConfigManager.isHeadset();
        mBinding.mWheelDatePicker.setSelectedItemTextColor(getResources().getColor(isHeadset ?
                R.color.color_00bbff : R.color.normal_color));
        mBinding.llNext.setBackground(getResources().getDrawable(isHeadset ?
                R.drawable.shape_00bbff_r12 : R.drawable.shape_ec7445_r12));
        mBinding.mWheelDatePicker.setCurved(true);

        int year;
        int month;
        int day;

        // With no birthday, fall back to 1 August 1990. The format call gives "1990-08-01", and
        // Next sends that string if the wheel is never moved.
        if (TextUtils.isEmpty(birthdayStr)) {
            year = 1990;
            month = 8;
            day = 1;
            LogUtils.e(TAG,"initViews: year = " + year + ","  +"month = " + month + ", day = " + day);
            birthdayStr = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
        } else {
            Calendar calendar = DateUtils.String2Calendar(birthdayStr, "yyyy-MM-dd");
            year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added: August parses as 7 and the wheel gets 8,
            // matching the default branch's month = 8.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }
        LogUtils.e(TAG,"initViews: year = " + year + ","  +"month = " + month + ", day = " + day);
        LogUtils.e(TAG,"birthdayStr = " + birthdayStr);
        mBinding.mWheelDatePicker.setSelectedYear(year);
        mBinding.mWheelDatePicker.setSelectedMonth(month);
        mBinding.mWheelDatePicker.setSelectedDay(day);

        // Each of the three unit labels gets its own text but the same colour, 26 px top padding
        // and item text size 100.
        mBinding.mWheelDatePicker.getTextViewYear().setText(StringUtils.getString(R.string.pilao_nian));
        mBinding.mWheelDatePicker.getTextViewYear().setTextColor(getResources().getColor(isHeadset ? R.color.color_00bbff : R.color.normal_color));
        mBinding.mWheelDatePicker.getTextViewYear().setPadding(0, 26, 0, 0);
        mBinding.mWheelDatePicker.getWheelYearPicker().setItemTextSize(100);

        mBinding.mWheelDatePicker.getTextViewMonth().setText(StringUtils.getString(R.string.pilao_yue));
        mBinding.mWheelDatePicker.getTextViewMonth().setTextColor(getResources().getColor(isHeadset ? R.color.color_00bbff : R.color.normal_color));
        mBinding.mWheelDatePicker.getTextViewMonth().setPadding(0, 26, 0, 0);
        mBinding.mWheelDatePicker.getWheelMonthPicker().setItemTextSize(100);

        mBinding.mWheelDatePicker.getTextViewDay().setText(StringUtils.getString(R.string.pilao_ri));
        mBinding.mWheelDatePicker.getTextViewDay().setTextColor(getResources().getColor(isHeadset ? R.color.color_00bbff : R.color.normal_color));
        mBinding.mWheelDatePicker.getTextViewDay().setPadding(0, 26, 0, 0);
        mBinding.mWheelDatePicker.getWheelDayPicker().setItemTextSize(100);

        // The back button and its divider show only inside the sign-up chain.
        mBinding.btnLast.setVisibility(isInit ? View.VISIBLE : View.GONE);
        mBinding.line.setVisibility(isInit ? View.VISIBLE : View.GONE);

        initListener();
    }

    private void initListener() {
        // Each wheel change reformats the picked Date into birthdayStr, replacing the seeded
        // value.
        mBinding.mWheelDatePicker.setOnDateSelectedListener((picker, date) -> birthdayStr = DateUtils.toString(date,"yyyy-MM-dd"));
        mBinding.btnLast.setOnClickListener(view -> finish());
        mBinding.btnNext.setOnClickListener(view -> {
            // Outside the chain the screen only returns the string to its caller under "result".
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", birthdayStr);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // In the chain, the extras gathered so far plus the birthday go to
                // SetHeightActivity, which reads them back by these same keys; the page event is
                // sent after navigation is started.
                final Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                bundle.putString("birthday", birthdayStr);
                Navigator.INSTANCE.start(context, SetHeightActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_BIRTH);
            }
        });
    }


}
