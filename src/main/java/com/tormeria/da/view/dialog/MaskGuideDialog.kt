/*
 * Shows a full-screen, non-cancellable guide of three pages in a ViewPager2 and records in the app
 * config that it has been seen. A child click on page 0 or 1 moves the pager forward one page. A
 * child click on page 2 sets isGuide and dismisses the dialog. A page-change callback passes every
 * scroll offset and selection to stickyIndicator, so the indicator follows the pager.
 */
package com.tormeria.da.view.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.tormeria.common.storage.AppConfigManager
import com.tormeria.commonui.dialog.BaseDialog
import com.tormeria.da.R
import com.tormeria.da.bean.MaskGuideBean
import com.tormeria.da.databinding.DialogMaskGuideBinding
import com.tormeria.da.view.adapter.MaskGuideAdapter

class MaskGuideDialog(
    context: Context
) :
    BaseDialog<DialogMaskGuideBinding>(context, R.style.fullDialog) {

    override fun initData() {
        super.initData()
        // Back and outside taps are both disabled, so the last-page child click is the only way to
        // close this dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let { w ->
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // With three pages and a limit of 3, all pages stay created while the user swipes.
        mBinding.viewPager.setOffscreenPageLimit(3)
        val adapter =
            MaskGuideAdapter(mutableListOf(MaskGuideBean(0), MaskGuideBean(1), MaskGuideBean(2)))
        adapter.setOnItemChildClickListener { _, _, position ->
            when (position) {
                // Last page: mark the guide as shown and close
                2 -> {
                    // The current config is fetched, its flag is set, and the same object is
                    // handed to edit before the dialog closes.
                    val config = AppConfigManager.getConfig()
                    config.isGuide = true
                    AppConfigManager.edit(config)
                    dismiss()
                }

                else -> {
                    // Position 0 moves to page 1 and position 1 moves to page 2.
                    mBinding.viewPager.setCurrentItem(position + 1)
                }
            }
        }
        mBinding.viewPager.setAdapter(adapter)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mBinding.stickyIndicator.setOnPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.stickyIndicator.setOnPageSelected(position)
            }
        })
    }

}
