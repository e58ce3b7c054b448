/*
 * Shows recommended course sections in a horizontal list with rounded corners. A button opens the
 * full course list, and tapping a section opens its training list. The first lazy load asks the
 * view model with refresh false, and refresh() asks with true. Either way the observed LiveData
 * replaces the adapter's items.
 */
package com.tormeria.da.view.home

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormeria.common.base.BaseFragment
import com.tormeria.da.course.activity.CourseListActivity
import com.tormeria.da.course.activity.CourseTrainListActivity
import com.tormeria.da.course.adapter.HomeCourseAdapter
import com.tormeria.da.databinding.FragmentHomeCourseBinding
import com.tormeria.da.util.ViewUtils

class HomeCourseFragment :
    BaseFragment<HomeCourseViewModel, FragmentHomeCourseBinding>() {

    private val mAdapter = HomeCourseAdapter()

    /**
     * Gives other classes access to this fragment's views.
     */
    fun getBinding(): FragmentHomeCourseBinding {
        return mBinding
    }

    override fun initViews() {
        mBinding.btnAll.setOnClickListener { startActivity(Intent(requireContext(), CourseListActivity::class.java)) }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The tapped section's id is passed under the "id" extra.
            startActivity(Intent(requireContext(), CourseTrainListActivity::class.java).putExtra("id", item.id))
        }

        ViewUtils.setViewRoundedCorner(mBinding.recy)
        mBinding.recy.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recy.adapter = mAdapter
    }

    override fun lazyLoadData() {
        mViewModel.getRecommendList(false)
    }
    fun refresh(){
        mViewModel.getRecommendList(true)
    }
    override fun addObserve() {
        mViewModel.getRecommendListData().observe(this) {
            mAdapter.setNewInstance(it)
        }
    }

}
