/*
 * Shows a share screen with two tabs, a video fragment and a card fragment, which both get the
 * same arguments Bundle. The two start functions pick the mode through the "from" extra. With 0
 * the caller's CourseSportShareBean is already in the intent extras, and initViews builds the
 * pager from them straight away. With 1 only an id is sent: loadData requests the course details,
 * and the observer builds a CourseSportShareBean and then the pager. The title bar menu shares
 * through whichever fragment is on screen.
 */
package com.tormeria.da.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.tormeria.common.base.BaseActivity
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.R
import com.tormeria.da.course.bean.CourseSportShareBean
import com.tormeria.da.course.fragment.CSportShareCardFragment
import com.tormeria.da.course.fragment.CSportShareVideoFragment
import com.tormeria.da.course.model.CourseSportShareViewModel
import com.tormeria.da.databinding.ActivityCourseSportShareBinding
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.view.sport.ViewPager2Adapter

class CourseSportShareActivity : BaseActivity<CourseSportShareViewModel, ActivityCourseSportShareBinding>() {

    companion object {
        fun start(context: Context, bean: CourseSportShareBean) {
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            // "from" 0 marks the bean mode, which initViews handles.
            bundle.putSerializable("from", 0)
            context.startActivity(
                Intent(context, CourseSportShareActivity::class.java)
                    .putExtras(bundle)
            )
        }

        fun start(context: Context, id: Int) {
            val bundle = Bundle()
            bundle.putSerializable("id", id)
            // "from" 1 marks the id mode, which loadData and the details observer handle.
            bundle.putSerializable("from", 1)
            context.startActivity(
                Intent(context, CourseSportShareActivity::class.java)
                    .putExtras(bundle)
            )
        }
    }

    /**
     * With no extra this defaults to 0, the bean mode.
     */
    private val from : Int by lazy {
        intent.getIntExtra("from",0)
    }

    private val id : Int by lazy {
        intent.getIntExtra("id",-1)
    }

    override fun loadData() {

        // downloadUrl is requested in both modes; only the id mode also fetches details.
        mViewModel.downloadUrl()
        if (from == 1){
            mViewModel.getMovementCourseDetails(id)
        }
    }

    override fun addObserve() {
        mViewModel.movementCourseDetailsResult.observe(this){
            // The name field joins the course name and the converted motionDuration with a comma.
            with(CourseSportShareBean(it.video, it.keyword, it.name + "," + CommonUtil.convertSecond(it.motionDuration), it.saveType, it.actionCount, it.consumeKcal, it.avgHeartRate,it.shareImg, it.createTime)){
                val bundle = Bundle()
                bundle.putSerializable("bean", this)
                initViewPager(bundle)
            }
        }
    }
    override fun initViews() {
        if (from == 0){
            initViewPager()
        }
    }

    /**
     * With a null bundle the fragments receive the activity's own intent extras, which is how the
     * bean mode passes its bean.
     */
    private fun initViewPager(bundle: Bundle? = null) {
        val titleArray = arrayOf(
            getString(R.string.course_tip_09),
            getString(R.string.course_tip_10)
        )

        val adapter = ViewPager2Adapter(this)
        adapter.addFragment(CSportShareVideoFragment().apply { arguments = (bundle ?: intent.extras) })
            .addFragment(CSportShareCardFragment().apply { arguments = (bundle ?: intent.extras) })

        mBinding.viewPager2.adapter = adapter
        // A limit of 2 covers both pages, so neither fragment is dropped when the other tab is
        // shown.
        mBinding.viewPager2.offscreenPageLimit = 2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titleArray[position]
        }.attach()
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                onClickShare()
            }
        })
    }

    private fun onClickShare() {
        // The fragment is found by the tag "f" plus the current position; if it matches neither
        // fragment type, the click does nothing.
        val fragment = supportFragmentManager.findFragmentByTag("f" + mBinding.viewPager2.currentItem)
        if (fragment is CSportShareVideoFragment) {
            fragment.share()
        }
        if (fragment is CSportShareCardFragment) {
            fragment.share()
        }
    }
}
