/*
 * Hosts a swipe-locked ViewPager2 holding one RunFragment, with the title bar's back button routed
 * to the normal back handling.
 */
package com.tormeria.da.dafit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tormeria.common.base.BaseActivity
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.databinding.ActivitySportBinding
import com.tormeria.da.view.sport.BaseSportViewModel
import com.tormeria.da.view.sport.RunFragment

class SportActivity : BaseActivity<BaseSportViewModel, ActivitySportBinding>() {
    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {

            }

        })
        // The adapter reads this list by index, so getItemCount and createFragment stay in step
        // with it as long as every page is added here.
        val list = arrayListOf<RunFragment>()
        list.add(RunFragment())
        with(mBinding) {
            viewPage.offscreenPageLimit = 4
            // Swiping is off, so only code can change the page.
            viewPage.isUserInputEnabled = false
            viewPage.adapter = object : FragmentStateAdapter(this@SportActivity) {
                override fun getItemCount(): Int {
                    return list.size
                }

                override fun createFragment(position: Int): Fragment {
                    return list.get(position)
                }
            }
        }
    }

    override fun initData() {
    }
}
