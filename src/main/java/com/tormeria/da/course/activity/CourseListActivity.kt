/*
 * Shows one tab per course type. loadData requests the type list from the view model. The observer
 * builds a pager with one CourseListFragment per type, titled with the type name, and links it to
 * the sliding tab layout.
 */
package com.tormeria.da.course.activity

import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.course.CourseType
import com.tormeria.commonui.MyTitleBar
import com.tormeria.da.course.fragment.CourseListFragment
import com.tormeria.da.databinding.ActivityCourseListBinding
import com.tormeria.da.view.sport.CourseMainViewModel
import com.tormeria.da.view.sport.ViewPagerAdapter

class CourseListActivity : BaseActivity<CourseMainViewModel, ActivityCourseListBinding>() {

    override fun loadData() {
        mViewModel.getCourseTypeList()
    }

    override fun addObserve() {
        // The base class observers are kept before this screen's own observer is added.
        super.addObserve()
        mViewModel.courseTypeListData.observe(this){ i->
            showTab(i)
        }
    }

    override fun initViews() {
        mBinding.topBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finish()
            }
        })
    }

    private fun showTab(data: List<CourseType>) {
        // Each emission builds a new adapter, replacing any earlier tabs. An empty list leaves the
        // pager with no pages.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        for (item in data) {
            adapter.addFragment(CourseListFragment(item.id),item.name)
        }
        mBinding.viewpage.adapter = adapter
        // This call must come after the adapter is set, because the tab layout takes its tabs and
        // titles from the pager's adapter.
        mBinding.slidingTabLayout.setViewPager(mBinding.viewpage)
    }
}
