/*
 * Plays a two-second progress animation on a circular bar with a percentage label, then closes the
 * screen. initViews wires the top bar's back action to finish() and starts the timer. Each tick
 * mirrors the timer's percent onto the bar and label. onDestroy cancels the timer so it stops
 * touching views after the screen is gone.
 */
package com.tormeria.da.course.activity

import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.NoViewModel
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityAddTrainplanBinding
import com.tormeria.da.util.AdvancedCountdownTimer

class AddTrainPlanActivity : BaseActivity<NoViewModel, ActivityAddTrainplanBinding>() {

    private var mCountDownTimer: AdvancedCountdownTimer? = null

    override fun initViews() {
        mBinding.topBar.setCallBack {
            finish()
        }
        startCountTimer()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a running timer from calling onTick or onFinish on a destroyed
        // activity.
        mCountDownTimer?.cancel()
    }

    private fun startCountTimer(){
        val period = 300  //毫秒
        val total: Long = 2000  //毫秒
        // Ticks arrive about every 300 ms until 2000 ms have passed; onFinish then forces 100% and
        // calls finish().
        mCountDownTimer = object : AdvancedCountdownTimer(total, period.toLong()) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                mBinding.circleProgressBar.setProgressA(percent)
                mBinding.tvProgress.text = "$percent%"
            }

            override fun onFinish() {
                mBinding.circleProgressBar.setProgressA(100)
                mBinding.tvProgress.text = "100%"
                mBinding.tvTip.text = getString(R.string.course_tip_52)
                finish()
            }

            override fun onCancel() {
            }
        }.start()
    }
}
