/*
 * Shows one course's comments page by page and lets the user post a comment and like or unlike an
 * entry. Loading more increments pageNum and requests that page, and each page that comes back is
 * appended until an empty page ends paging. A like stores the clicked row in clickPos before
 * asking the view model, and the likeData observer later flips that row's like state and count
 * locally, so clickPos must still point at the same row when the reply arrives.
 */
package com.tormeria.da.course.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.base.BaseFragment
import com.tormeria.commonui.TextWatcherAdapter
import com.tormeria.da.R
import com.tormeria.da.course.adapter.CourseCommentAdapter
import com.tormeria.da.course.model.CourseCommentListViewModel
import com.tormeria.da.databinding.FragmentCourseCommentListBinding

class CourseCommentListFragment() :
    BaseFragment<CourseCommentListViewModel, FragmentCourseCommentListBinding>() {
    // The course id goes into the arguments, so a fragment rebuilt by the fragment manager keeps it.
    constructor(courseId: Int) : this() {
        arguments = Bundle().apply { putInt("courseId", courseId) }
    }
    /**
     * requireArguments throws if the fragment was created with the no-argument constructor and
     * given no arguments.
     */
    val courseId by lazy { requireArguments().getInt("courseId") }
    private val mAdapter = CourseCommentAdapter()

    override fun initViews() {
        mBinding.btnPush.setOnClickListener {
            sendComment()
        }
        mBinding.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Posting is allowed only while the input holds text.
                mBinding.btnPush.isEnabled = !TextUtils.isEmpty(mBinding.editText.text.toString())
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickPos = position
            mAdapter.getItem(position).apply {
                // The view model is asked to like the comment when isLike is not 1, and to unlike
                // it otherwise.
                mViewModel.like(id!!, isLike != 1)
            }
        }
        mBinding.recyclerview.adapter = mAdapter

        // 上啦加载更多
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            // pageNum starts at 1, so the first lazyLoadData fetches page 1 and each scroll to the
            // bottom asks for the next page.
            pageNum++
            lazyLoadData()
            // The delay of 60 * 1000 ms ends the loading spinner after one minute as a fallback;
            // the observer normally ends it sooner.
            mBinding.smartRefreshLayout.finishLoadMore(60 * 1000)
        }
    }

    private var pageNum = 1
    override fun lazyLoadData() {
        mViewModel.getCommonList(courseId, pageNum)
    }

    override fun addObserve() {
        mViewModel.courseCommonLiveData.observe(this) {
            val records = it.records
            // A null or empty page marks the list as complete, so further load-more gestures stop.
            if (records.isNullOrEmpty()) {
                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mAdapter.addData(records)
                mBinding.smartRefreshLayout.finishLoadMore()
            }
        }
        mViewModel.sendCommentData.observe(this) {
            ToastUtils.showShort(R.string.course_tip_29)
            mBinding.editText.setText("")
            KeyboardUtils.hideSoftInput(requireActivity())
        }

        mViewModel.likeData.observe(this) {
            mAdapter.getItem(clickPos)
                .apply {
                    // The flag flips first, so the count follows the new value: isLike 0 with
                    // likeNum 5 becomes isLike 1 with likeNum 6.
                    isLike = if (isLike == 1) 0 else 1
                    likeNum = if (isLike == 1) likeNum + 1 else likeNum - 1
                }
            mAdapter.notifyItemChanged(clickPos)
        }
    }

    private var clickPos = -1
    private fun sendComment() {
        mViewModel.sendComment(courseId, mBinding.editText.text.toString())
    }
}
