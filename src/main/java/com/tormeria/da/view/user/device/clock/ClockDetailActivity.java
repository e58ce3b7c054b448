/*
 * Edits one alarm entry and hands it back to the launching screen through the activity result. The
 * entry comes in as an optional clock model with a list position. If it is present, its hour,
 * minute, eight-character repeat string and remind flag are loaded into two wheels, eight
 * checkboxes and a switch. Save, delete and back all end in setResult plus finish, or in nothing
 * for a new alarm. For an existing alarm, saving or backing out with edits first goes through a
 * confirmation dialog. A device state listener is registered in initData and removed in onDestroy,
 * and it closes the screen when the device is no longer connected.
 */
package com.tormeria.da.view.user.device.clock;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityClockdetailBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.other.ClockModel;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.ArrayWheelAdapter;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 闹钟详细
 */
public class ClockDetailActivity extends BaseActivity<BaseViewModel, ActivityClockdetailBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Kept in a field so that opening a second prompt can dismiss the first one.
     */
    private CommonBottomTipDialog commonBottomTipDialog;
    /**
     * A JSON copy of the incoming model. It is only checked for emptiness in onBackPressed, to
     * tell a new alarm from an existing one.
     */
    private String jsonData;
    private ClockModel clockModel;
    private List<String> listHour;
    private List<String> listMin;
    /**
     * Index of the edited entry in the caller's list, echoed back in results. It defaults to 0
     * when the extra is absent.
     */
    private int position;
    private String mac;
    int control = -1;


    @Override
    protected void initData() {
        // Registered before anything else, so a disconnect during editing closes the screen. This
        // is paired with the unregister in onDestroy.
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        clockModel = (ClockModel) getIntent().getSerializableExtra("clockModel");
        position = getIntent().getIntExtra("position", 0);


        if (clockModel != null) {
            // A remind flag of 1 turns the switch on; any other value leaves it off.
            mBinding.mSwitch3.setChecked(clockModel.getRemindFlags() == 1);
            jsonData = new Gson().toJson(clockModel);
        }

        // The wheel entries are zero-padded strings whose index equals their value, so
        // setCurrentItem(hour) selects that hour directly. Locale.ENGLISH keeps the digits ASCII
        // so the later Float parse succeeds.
        listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String s = String.format(Locale.ENGLISH, "%02d", i);
            listHour.add(s);
        }
        listMin = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String s = String.format(Locale.ENGLISH, "%02d", i);
            listMin.add(s);
        }
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(getString(R.string.clock_bianjinaozhong));
        mBinding.mCheckBoxNone.setText(getString(R.string.clock_buchongfu));
        mBinding.tv1.setText(getString(R.string.clock_shanchu));
        mBinding.tv2.setText(getString(R.string.assistant_baocun));
        mBinding.tv3.setText(getString(R.string.lrh_21_1103_05));
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mWheelViewHour.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelViewHour.setTextColorOut(getResources().getColor(R.color.textBlack));
        mBinding.mWheelViewHour.setTextSize(30);
        mBinding.mWheelViewHour.setCyclic(false);
        mBinding.mWheelViewHour.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelViewHour.setAdapter(new ArrayWheelAdapter<>(listHour));
        mBinding.mWheelViewMin.setTextColorCenter(getResources().getColor(R.color.normal_color));
        mBinding.mWheelViewMin.setTextColorOut(getResources().getColor(R.color.textBlack));
        mBinding.mWheelViewMin.setTextSize(30);
        mBinding.mWheelViewMin.setCyclic(false);
        mBinding.mWheelViewMin.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelViewMin.setAdapter(new ArrayWheelAdapter<>(listMin));
        mBinding.mCheckBox1.setText(CommonUtil.getWeekStr(1, context));
        mBinding.mCheckBox2.setText(CommonUtil.getWeekStr(2, context));
        mBinding.mCheckBox3.setText(CommonUtil.getWeekStr(3, context));
        mBinding.mCheckBox4.setText(CommonUtil.getWeekStr(4, context));
        mBinding.mCheckBox5.setText(CommonUtil.getWeekStr(5, context));
        mBinding.mCheckBox6.setText(CommonUtil.getWeekStr(6, context));
        mBinding.mCheckBox7.setText(CommonUtil.getWeekStr(7, context));

        // Listeners are not attached yet, so restoring the checkboxes here does not trigger the
        // none/weekday exclusion in onCheckedChanged.
        if (clockModel != null) {
            // The stored hour and minute are used directly as wheel indexes, so they must lie in
            // 0–23 and 0–59.
            mBinding.mWheelViewHour.setCurrentItem(clockModel.getHour());
            mBinding.mWheelViewMin.setCurrentItem(clockModel.getMin());

            // In the repeat layout, index 0 is the "none" box and indexes 1–7 map to mCheckBox7
            // down to mCheckBox1. For example, "01000001" checks mCheckBox7 and mCheckBox1. A
            // shorter string leaves the rest unchecked, and characters past index 7 are ignored.
            for (int i = 0, len = clockModel.getRepeat().length(); i < len; i++) {

                String code = clockModel.getRepeat().substring(i, i + 1);
                switch (i) {
                    case 0:
                        mBinding.mCheckBoxNone.setChecked(code.equals("1"));
                        break;
                    case 1:
                        mBinding.mCheckBox7.setChecked(code.equals("1"));
                        break;
                    case 2:
                        mBinding.mCheckBox6.setChecked(code.equals("1"));
                        break;
                    case 3:
                        mBinding.mCheckBox5.setChecked(code.equals("1"));
                        break;
                    case 4:
                        mBinding.mCheckBox4.setChecked(code.equals("1"));
                        break;
                    case 5:
                        mBinding.mCheckBox3.setChecked(code.equals("1"));
                        break;
                    case 6:
                        mBinding.mCheckBox2.setChecked(code.equals("1"));
                        break;
                    case 7:
                        mBinding.mCheckBox1.setChecked(code.equals("1"));
                        break;
                }
            }
        } else {
            // A new alarm starts at the current time. "HH" gives 00–23, so "07" parses to index 7.
            Date time = new Date();
            mBinding.mWheelViewHour.setCurrentItem(Integer.valueOf(DateUtils.toString(time, "HH")));
            mBinding.mWheelViewMin.setCurrentItem(Integer.valueOf(DateUtils.toString(time, "mm")));
        }

        // Called last, after the model's state has been applied to the widgets.
        initListener();
    }

    protected void initListener() {

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {
            }
        });


        mBinding.mCheckBoxNone.setOnCheckedChangeListener(this);
        mBinding.mCheckBox1.setOnCheckedChangeListener(this);
        mBinding.mCheckBox2.setOnCheckedChangeListener(this);
        mBinding.mCheckBox3.setOnCheckedChangeListener(this);
        mBinding.mCheckBox4.setOnCheckedChangeListener(this);
        mBinding.mCheckBox5.setOnCheckedChangeListener(this);
        mBinding.mCheckBox6.setOnCheckedChangeListener(this);
        mBinding.mCheckBox7.setOnCheckedChangeListener(this);

        // For an existing alarm, only the position is returned as the delete result. For a new
        // alarm, the screen closes with no result set.
        mBinding.llDel.setOnClickListener(v -> {
            if (clockModel != null) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        });

        // An existing alarm needs confirmation and returns its position. A new alarm returns only
        // the model, with no position.
        mBinding.llSave.setOnClickListener(v -> {
            if (clockModel != null) {
                showCommonBottomTipDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("clockModel", getClockModel());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }


        });

        mBinding.mSwitch3.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            control= isChecked ? 1:0;

        });

    }

    public void showCommonBottomTipDialog() {
        // Dismissing the old dialog avoids stacking two prompts when save is tapped twice or back
        // is pressed after save.
        if (commonBottomTipDialog != null) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(context, "", getString(R.string.dialog_tip1), new String[]{getString(R.string.help_quxiao), getString(R.string.assistant_baocun)});
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                // Confirming returns both the rebuilt model and the position so the caller can
                // replace that entry. onFail does nothing, which leaves the user on the screen.
                Intent intent = new Intent();
                intent.putExtra("clockModel", getClockModel());
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail() {
            }
        });
        commonBottomTipDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Keeps "none" and the weekdays mutually exclusive. Checking "none" clears all seven
        // weekdays, and checking any weekday clears "none". Unchecking never re-checks anything,
        // so every box can end up unchecked. Each setChecked(false) here re-enters this method
        // with isChecked false and returns at once.
        switch (compoundButton.getId()) {
            case R.id.mCheckBoxNone:
                if (!isChecked) return;
                mBinding.mCheckBox1.setChecked(false);
                mBinding.mCheckBox2.setChecked(false);
                mBinding.mCheckBox3.setChecked(false);
                mBinding.mCheckBox4.setChecked(false);
                mBinding.mCheckBox5.setChecked(false);
                mBinding.mCheckBox6.setChecked(false);
                mBinding.mCheckBox7.setChecked(false);
                break;
            case R.id.mCheckBox7:
            case R.id.mCheckBox6:
            case R.id.mCheckBox5:
            case R.id.mCheckBox4:
            case R.id.mCheckBox3:
            case R.id.mCheckBox2:
            case R.id.mCheckBox1:
                if (!isChecked) return;
                mBinding.mCheckBoxNone.setChecked(false);
                break;
        }
    }

    private ClockModel getClockModel() {
        // Each wheel index maps back to its string and then to an int; for example, index 9 gives
        // "09" and then 9.
        int hour = Float.valueOf(listHour.get(mBinding.mWheelViewHour.getCurrentItem())).intValue();
        int min = Float.valueOf(listMin.get(mBinding.mWheelViewMin.getCurrentItem())).intValue();

        // Builds the same eight-character layout that initViews parses. For example, "none" off
        // with mCheckBox7 and mCheckBox1 on gives "01000001".
        String repeat = "" +
                (mBinding.mCheckBoxNone.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox7.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox6.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox5.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox4.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox3.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox2.isChecked() ? "1" : "0") +
                (mBinding.mCheckBox1.isChecked() ? "1" : "0");

        // The remind flag is read from the switch itself, so an untouched switch keeps its shown state.
        return new ClockModel(true, hour, min, "", repeat, mBinding.mSwitch3.isChecked() ? 1 : 0);
    }


    @Override
    public void onBackPressed() {
        // An empty snapshot means no model came in, so the screen closes without a prompt and
        // without a result.
        if (TextUtils.isEmpty(jsonData)) {
            finish();
            return;
        }
        // Rebuilt from the current widgets so it can be compared field by field with the incoming
        // model.
        ClockModel newClockModel = getClockModel();
        // Compares the fields this screen edits, so any difference in time, repeat or remind flag
        // counts as an edit and triggers the save prompt.
        if (newClockModel.getHour() == clockModel.getHour()
                && newClockModel.getMin() == clockModel.getMin()
                && TextUtils.equals(newClockModel.getRepeat(), clockModel.getRepeat())
                && newClockModel.getRemindFlags() == clockModel.getRemindFlags()) {
            finish();
            return;
        }

        showCommonBottomTipDialog();
    }

    /**
     * Any state other than connected opens MainActivity and closes this screen, dropping unsaved
     * edits without setting a result.
     */
    private final DeviceStateListener mStateListener = state -> {
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into a destroyed activity and starting
        // MainActivity from it.
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }



}
