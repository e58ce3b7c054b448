/*
 * Shows a course list under two child fragments: an ad banner and a training plan held in
 * R.id.frame. Both lazyLoadData and pull-to-refresh ask the view model for all courses. Refresh
 * also reloads the banner and refreshes the training plan. Course data fills the adapter and ends
 * the refresh, while an error ends it as failed.
 */
package com.tormeria.da.view.sport

import android.content.Intent
import com.tormeria.common.base.BaseFragment
import com.tormeria.common.network.entity.AdModel
import com.tormeria.da.R
import com.tormeria.da.course.activity.CourseListActivity
import com.tormeria.da.course.activity.CourseTrainListActivity
import com.tormeria.da.course.adapter.CourseSectionAdapter
import com.tormeria.da.course.fragment.TrainingPlanFragment
import com.tormeria.da.databinding.FragmentCourseMainBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.manager.AdvManger

class CourseMainFragment :
    BaseFragment<CourseMainViewModel, FragmentCourseMainBinding>(){
    private val mAdapter by lazy { CourseSectionAdapter(mViewModel.getCacheCourse()) }
    /**
     * Built once with the argument 17, so this same banner instance is both shown and reloaded on
     * each refresh.
     */
    private  val adBannerFragment= AdBannerFragment(17)
    override fun lazyLoadData() {
        AdvManger.instance.loadData(requireContext(), 30)
        mViewModel.getAllCourse()
    }

    override fun initViews() {
        adBannerFragment.setOnAdClickListener(object :AdBannerFragment.OnAdClickListener{
            override fun onBannerClick(adModel: AdModel) {
                  // Jump type 1 opens the training plan shown in the child fragment; others open the ad URL
                  if(adModel.jumpType == 1){
                      val fragment = childFragmentManager.findFragmentById(R.id.frame)
                      (fragment as TrainingPlanFragment).onAdBannerClick()
                  }else{
                      WebActivity.openByUrl(requireActivity(),"",adModel.url)
                  }
            }
        })
        // Places the banner into R.id.frameLayout through the child fragment manager.
        childFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, adBannerFragment)
            .commit()


        mBinding.clAllCourse.setOnClickListener {
            startActivity(Intent(context, CourseListActivity::class.java))
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Taps on items of type 0 are ignored; every other item opens its training list.
            if (item.type == 0) return@setOnItemClickListener
            startActivity(Intent(requireContext(), CourseTrainListActivity::class.java).putExtra("id", item.id))
        }
        mBinding.rvCourse.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    private fun refresh(){
        adBannerFragment.lazyLoadData()
        // Requires R.id.frame to hold a TrainingPlanFragment; otherwise this cast throws.
        val fragment = childFragmentManager.findFragmentById(R.id.frame)
        (fragment as TrainingPlanFragment).refresh()
        mViewModel.getAllCourse()
    }

    override fun addObserve() {
        mViewModel.allCourseData.observe(this) {
            mAdapter.setNewInstance(it)
            // Stops the pull-to-refresh spinner once data arrives, whether the load came from lazy
            // load or a refresh.
            mBinding.smartRefreshLayout.finishRefresh()
        }
        mViewModel.errorData.observe(this) {
            // Passing false marks the refresh as failed, so the layout stops waiting when loading
            // errors.
            mBinding.smartRefreshLayout.finishRefresh(false)
        }
    }
}
