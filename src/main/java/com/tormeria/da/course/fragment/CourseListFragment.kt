/*
 * Shows a paged list of courses of one type and opens a course's training list when an entry is
 * tapped. Pull-to-refresh resets pageNum to 1, and loading more increments it; both go through
 * lazyLoadData. The observer uses the layout's loading flag to decide whether a result is appended
 * to the list or replaces it.
 */
package com.tormeria.da.course.fragment

import android.content.Intent
import android.os.Bundle
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tormeria.common.base.BaseFragment
import com.tormeria.da.course.activity.CourseTrainListActivity
import com.tormeria.da.course.adapter.CourseSectionAdapter
import com.tormeria.da.databinding.FragmentCourseListBinding
import com.tormeria.da.view.sport.CourseMainViewModel

class CourseListFragment() :
    BaseFragment<CourseMainViewModel, FragmentCourseListBinding>() {
    // The type goes into the arguments, so a fragment rebuilt by the fragment manager keeps it.
    constructor(type: Int) : this() {
        // Keeping the type in the arguments lets a fragment rebuilt by the system read it through
        // the lazy property below.
        arguments = Bundle().apply { putInt("type", type) }
    }
    val type by lazy { requireArguments().getInt("type") }
    private val mAdapter = CourseSectionAdapter()

    override fun initViews() {
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts from page 1, so the replaced list starts over from the first
                // page.
                pageNum = 1
                lazyLoadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                lazyLoadData()
            }
        })
        mBinding.recyclerview.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // putExtra returns the same Intent, so run hands startActivity the intent carrying the
            // course id.
            startActivity(Intent(context, CourseTrainListActivity::class.java).run {
                putExtra("id", bean.id)
            })
        }
    }

    private var pageNum = 1

    override fun lazyLoadData() {
        mViewModel.getCourseList(type,pageNum)
    }

    override fun addObserve() {
        mViewModel.courseListData.observe(this){list ->
            if (mBinding.smartRefreshLayout.isLoading){
                mAdapter.addData(list)
                mBinding.smartRefreshLayout.finishLoadMore()
            }else{
                mAdapter.setNewInstance(list)
                mBinding.smartRefreshLayout.finishRefresh()
            }
        }
    }
}
