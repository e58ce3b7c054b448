/*
 * Lets the user enter one blood glucose record by hand, made of a time, a value and one of eight
 * types, then saves it. The fields appTime, glucose and type are the shared state. initData seeds
 * them. The time picker, the value dialog and the type dialog each overwrite one field and call
 * showData to redraw the screen. The save button passes all three fields to BloodGlucoseBiz. Once
 * its completion callback runs, two refresh events are posted and the screen closes.
 */
package com.tormeria.da.view.health.bloodGlucose

import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.utils.DateUtils
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.biz.LanguageBiz
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz
import com.tormeria.da.databinding.ActivityBloodglucoseAddBinding
import com.tormeria.da.model.event.RefreshBloodGlucoseEvent
import com.tormeria.da.model.event.RefreshHomeEvent
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.dialog.SetBloodSugarDialog
import com.tormeria.da.view.dialog.SetObjectDialog
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * @description: 手动添加血糖界面
 */
class BloodGlucoseAddActivity() : BaseActivity<BaseViewModel, ActivityBloodglucoseAddBinding>() {

    /**
     * Record time in epoch milliseconds; it is converted to seconds only when saving.
     */
    private var appTime = 0L
    private var glucose = 0f
    /**
     * Type runs from 1 to 8, matching the branches in showData, while the type dialog works with a
     * 0-based index.
     */
    private var type = 0

    /**
     * Built lazily on first open. The boolean array shows year, month, day, hour and minute and
     * hides seconds. The hour and minute labels depend on the language: Chinese characters under
     * CommonUtil.isZh(), separate letters for "tr", and H and M otherwise.
     */
    private val timePickerView: TimePickerView by lazy {
        //时间选择器
        TimePickerBuilder(
            this
        ) { date: Date, _: View? ->
            //选中事件回调
            appTime = date.time
            // Stores the chosen Date's milliseconds and redraws, so tvTime matches the picked
            // time.
            showData()
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    false
                )
            ) //分别对应年月日时分秒
            .setCancelText(
                StringUtils.getString(R.string.help_quxiao)
            )
            .setSubmitText(
                StringUtils.getString(R.string.qinyou_queding)
            )
            .setLabel(
                StringUtils.getString(R.string.qinyou_nian),
                StringUtils.getString(R.string.qinyou_yue),
                StringUtils.getString(R.string.qinyou_ri),
                if (CommonUtil.isZh()) "时" else if (LanguageBiz.getLanguage() == "tr") "S" else "H",
                if (CommonUtil.isZh()) "分" else if (LanguageBiz.getLanguage() == "tr") "D" else "M",
                ""
            )
            .build()
    }

    /**
     * Created once, with the glucose value at first open, and reused on later opens; new values
     * reach this screen only through the callback set in showSetBloodSugarDialog.
     */
    private val bloodSugarDialog by lazy {
        SetBloodSugarDialog(this, glucose)
    }


    override fun initData() {
        // Defaults are the current time, 5.8 and type 1, so a complete record is shown and can be
        // saved before any edit.
        appTime = System.currentTimeMillis()
        glucose = 5.8f
        type = 1
    }

    override fun initViews() {
        mBinding.mTopBar.setTitle(
            StringUtils.getString(R.string.tip_21_0427_16)
        )
        mBinding.tv1.text = StringUtils.getString(R.string.tip_21_0427_17)
        mBinding.tv2.text = StringUtils.getString(R.string.qinyou_shijian_time)
        mBinding.tv3.text = StringUtils.getString(R.string.tip_21_0427_18)
        mBinding.tv4.text = StringUtils.getString(R.string.tip_21_0427_19)
        mBinding.tv5.text = StringUtils.getString(R.string.tip_21_0427_20)
        mBinding.tv6.text = StringUtils.getString(R.string.tip_21_0427_21)
        mBinding.btnSave.text = StringUtils.getString(R.string.ke_0730_1)
        // Draws the defaults before the listeners are wired.
        showData()
        initListener()
    }

    fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
            }
        })
        mBinding.llTime.setOnClickListener {
            showTimePickerView()
        }
        mBinding.llValue.setOnClickListener {
            showSetBloodSugarDialog()
        }
        mBinding.llType.setOnClickListener {
            // The dialog takes a 0-based selection: type 1 is passed as 0, and picking index 3
            // stores type 4.
            SetObjectDialog.show(
                this,
                arrayOf(
                    StringUtils.getString(R.string.tip_21_0427_22),
                    StringUtils.getString(R.string.tip_21_0427_23),
                    StringUtils.getString(R.string.tip_21_0427_24),
                    StringUtils.getString(R.string.tip_21_0427_25),
                    StringUtils.getString(R.string.tip_21_0427_26),
                    StringUtils.getString(R.string.tip_21_0427_27),
                    StringUtils.getString(R.string.tip_21_0427_28),
                    StringUtils.getString(R.string.tip_21_0427_29),
                ),
                "",
                type - 1
            ) {
                type = it + 1
                showData()
            }
        }
        mBinding.btnSave.setOnClickListener {
            setGlucoseData(appTime, glucose, type)
        }
    }

    private fun showData() {
        mBinding.tvTime.text = DateUtils.toString(appTime, "yyyy-MM-dd HH:mm")
        // Shows two decimals, so 5.8 appears as 5.80; String.format uses the default locale.
        mBinding.tvValue.text = String.format("%.2f", glucose)
        // Each type from 1 to 8 maps to the string at the same position in the list offered by the
        // type dialog; any other value leaves tvType unchanged.
        when (type) {
            1 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_22)
            }

            2 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_23)
            }

            3 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_24)
            }

            4 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_25)
            }

            5 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_26)
            }

            6 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_27)
            }

            7 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_28)
            }

            8 -> {
                mBinding.tvType.text =
                    StringUtils.getString(R.string.tip_21_0427_29)
            }


        }

    }

    private fun setGlucoseData(appTime: Long, glucose: Float, type: Int) {
        // appTime is in milliseconds but seconds are passed here: integer division turns 90500 ms
        // into 90, dropping the fraction.
        BloodGlucoseBiz.saveFalseData(true, appTime / 1000, glucose, type) {
            // runOnUiThread moves the event posts and finish onto the main thread, whatever thread
            // runs the completion callback.
            runOnUiThread {
                EventBus.getDefault().post(RefreshBloodGlucoseEvent())
                EventBus.getDefault().post(RefreshHomeEvent())
                finish()
            }
        }
    }

    private fun showSetBloodSugarDialog() {
        // The lazy instance is reused, so it is dismissed before showing again and its callback is
        // set again on every open.
        bloodSugarDialog.dismiss()
        bloodSugarDialog.setCallBack { glucose ->
            this.glucose = glucose
            showData()
        }
        bloodSugarDialog.show()
    }


    private fun showTimePickerView() {
        val instance = Calendar.getInstance()
        instance.timeInMillis = appTime
        // Seeds the picker with the stored appTime, so it opens on the current record time.
        timePickerView.setDate(instance)
        timePickerView.show()
    }


}
