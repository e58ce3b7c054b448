/*
 * A bottom-anchored dialog lets the user pick a whole number from 1 to 100 on a wheel, starting at
 * the value passed to the constructor. The constructor builds the labels, applies colours that
 * depend on AppConfigManager.isHeadset(), and wires the wheel and OK button. Tapping OK stores the
 * value with SPUtils under "short_video_num_like_key", passes it to the callback, then dismisses.
 * onStart stretches the window to the display width each time the dialog is shown.
 */
package com.tormeria.da.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetShortVideoLikeDialog extends Dialog {

    /**
     * Labels "1" to "100", so wheel index i always stands for the value i + 1.
     */
    private final List<String> mList;
    WheelView mWheelView;
    private OnSetShortVideoLikeCallBack callBack;
    /**
     * Holds the 1-based value, not a wheel index; the wheel listener keeps it current so OK reads
     * the latest choice.
     */
    private int mlikeNum;
    TextView tvOk;
    TextView tv2;

    public interface OnSetShortVideoLikeCallBack {
        void onSelectVideoLikeNum(int num);
    }

    public void setCallBack(OnSetShortVideoLikeCallBack callBack) {
        this.callBack = callBack;
    }

    public SetShortVideoLikeDialog(Context context, int likeNum) {
        super(context);
        mlikeNum = likeNum;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_setheight);
        mWheelView = findViewById(R.id.mWheelView);
        tvOk = findViewById(R.id.tv_ok);
        tv2 = findViewById(R.id.tv2);
        tvOk.setText(StringUtils.getString(R.string.device_wancheng));

        mList = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            mList.add(String.valueOf(i));
        }

        boolean isHeadset = AppConfigManager.isHeadset();

        tv2.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.color_ec7445));
        tvOk.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.color_ec7445));
        mWheelView.setTextColorCenter(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.color_ec7445));
        mWheelView.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mWheelView.setTextSize(30);
        mWheelView.setDividerColor(context.getResources().getColor(R.color.transp));
        mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));

        // Converts the 1-based value to a wheel index, e.g. likeNum 5 selects index 4, whose label
        // is "5".
        mWheelView.setCurrentItem(mlikeNum - 1);
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Turns the index back into a value: index 0 gives 1 and index 99 gives 100.
                mlikeNum = index + 1;
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("short_video_num_like_key", mlikeNum);
                // callBack is called without a null check, so setCallBack must be called before OK
                // can be tapped; the value is already stored by then.
                callBack.onSelectVideoLikeNum(mlikeNum);
                dismiss();
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        // 设置窗口动画
        win.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics dm = new DisplayMetrics();
        Display display = win.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置窗口宽度为充满全屏
        int targetWidth = dm.widthPixels;
        // Keeps the height the layout already asked for, so only the width is forced.
        int targetHeight = params.height;
        win.setLayout(targetWidth, targetHeight);
        // A transparent background means only the layout's own drawing shows around the content.
        win.setBackgroundDrawable(new ColorDrawable(0));

    }


}
