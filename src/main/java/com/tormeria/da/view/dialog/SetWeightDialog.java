/*
 * A bottom-sheet weight picker shows an integer wheel and a tenths wheel, in kilograms or pounds
 * according to the stored user's unit (1 metric, 2 imperial). For imperial users the constructor
 * converts the incoming weight with Kilo2Lb and rounds it to one decimal. It then builds both
 * lists and preselects from the weight, or from 55 when the weight is -1. OK joins the two
 * selected labels into a float and passes it to the callback in the unit shown. The dialog
 * registers on EventBus in onStart and unregisters in onStop, so a RefreshUnitEvent can relabel
 * the unit text while it is started.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.contrarywind.view.WheelView;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSetweightBinding;
import com.tormeria.da.model.event.RefreshUnitEvent;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWeightDialog extends BaseDialog<DialogSetweightBinding> {


    /**
     * mList1 holds whole numbers starting at "0", so an index equals its value; mList2 holds ".0"
     * to ".9".
     */
    private final List<String> mList1;
    private final List<String> mList2;
    private OnSetWeightCallBack callBack;
    /**
     * Weight in the unit shown; -1 means no value was given.
     */
    private float weight;
    /**
     * position1 is the whole-number index and position2 is the tenths digit.
     */
    private int position1, position2;

    private UserModel userModel;
    /**
     * This private field shadows BaseDialog's mBinding. The constructor inflates this binding and
     * sets it as the content view, so every view used here belongs to it.
     */
    private DialogSetweightBinding mBinding;


    public interface OnSetWeightCallBack {
        void onSelectWeight(float weight);
    }

    public void setCallBack(OnSetWeightCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Runs on the main thread and changes only the unit label; the wheel lists and the weight stay
     * in the unit chosen at construction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUnitEvent(RefreshUnitEvent event) {
        userModel = UserDao.getUser();
        // A unit other than 1 or 2 leaves the label as it is.
        if (userModel.getUnit() == 1) {//1公制 2英制
            mBinding.tvUnit.setText("KG");
        } else if (userModel.getUnit() == 2) {
            mBinding.tvUnit.setText(StringUtils.getString(R.string.lb));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so each start and stop cycle registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
    }

    public SetWeightDialog(Context context, float weight) {
        super(context, 0);
        userModel = UserDao.getUser();
        if (userModel.getUnit() == 1) {//1公制 2英制
            this.weight = weight;
        } else if (userModel.getUnit() == 2) {
            // Formats with Locale.ENGLISH so the decimal separator is '.', which Float.valueOf
            // needs; e.g. a converted 154.32 becomes "154.3" and then 154.3f. With a unit other
            // than 1 or 2, weight keeps its default of 0.
            this.weight = weight == -1 ? -1 : Float.valueOf(String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().Kilo2Lb(weight)));
        }
        setCanceledOnTouchOutside(true);
        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();
        mBinding = DialogSetweightBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        boolean isHeadset = AppConfigManager.isHeadset();
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        mBinding.tvUnit.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.tvOk.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));

        // Metric gives 301 labels, 0 to 300. Any other unit takes the pound branch, where the int
        // i is compared against the double bound and runs 0 to 663, giving 664 labels.
        if (userModel.getUnit() == 1) {//1公制 2英制
            mBinding.tvUnit.setText("KG");
            for (int i = 0; i < 301; i++) {
                mList1.add(String.valueOf(i));
            }
        } else {
            mBinding.tvUnit.setText(StringUtils.getString(R.string.lb));
            for (int i = 0; i < 663.5914026; i++) {
                mList1.add(String.valueOf(i));
            }
        }
        mBinding.tvUnit.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.tvOk.setTextColor(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView1.setTextColorCenter(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter<String>(mList1));
        // Applies the same styling again and installs a fresh adapter over the same list.
        initWheelView(mBinding.mWheelView1, mList1);

        for (int i = 0; i < 10; i++) {
            // Labels ".0" to ".9", so the index equals the tenths digit.
            mList2.add(String.format(".%s", i));
        }

        mBinding.mWheelView2.setTextColorCenter(isHeadset ? context.getResources().getColor(R.color.color_00bbff) : context.getResources().getColor(R.color.normal_color));
        mBinding.mWheelView2.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(30);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter<String>(mList2));
        initWheelView(mBinding.mWheelView2, mList2);

        if (this.weight != -1) {
            // Worked example: a weight of 72.5 gives position1 72 and position2 (725.0 - 720) = 5.
            position1 = (int) this.weight;
            position2 = (int) ((this.weight * 10) - position1 * 10);
        } else {
            // With no weight, index 55 ("55") is selected and position2 keeps its default of 0, so
            // 55.0 shows in either unit.
            position1 = 55;
        }

        mBinding.mWheelView1.setCurrentItem(position1);
        mBinding.mWheelView2.setCurrentItem(position2);
        mBinding.mWheelView1.setOnItemSelectedListener(position -> this.position1 = position);
        mBinding.mWheelView2.setOnItemSelectedListener(position -> this.position2 = position);
        mBinding.tvOk.setOnClickListener(v -> {
            // Joins the labels, e.g. "72" + ".5" gives "72.5" and 72.5f. The value stays in the
            // unit shown; it is not converted back to kilograms.
            this.weight = Float.valueOf(String.format("%s%s", mList1.get(position1), mList2.get(position2)));
            callBack.onSelectWeight(this.weight);
            dismiss();
        });
    }


    private void initWheelView(WheelView wheelView, List<String> list) {
        boolean isHeadset = AppConfigManager.isHeadset();
        wheelView.setTextColorCenter(isHeadset ? getContext().getResources().getColor(R.color.color_00bbff) : getContext().getResources().getColor(R.color.normal_color));
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.textGray));
        wheelView.setTextSize(30);
        wheelView.setCyclic(false);
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.transp));
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits unit updates to the time the dialog
        // is started.
        EventBus.getDefault().register(this);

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
        // Keeps the layout height and forces only the width to the display width.
        int targetHeight = params.height;
        win.setLayout(targetWidth, targetHeight);

        win.setBackgroundDrawable(new ColorDrawable(0));
    }


}
