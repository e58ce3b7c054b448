/*
 * Lets the user reorder home cards and move them between a draggable shown list and a hidden list,
 * each with its own CustomizeHomeAdapter. initData asks the view model for the cards, and the
 * showData and noShowData observers fill the two adapters. Each drag end or move click passes both
 * adapters' current lists to the view model's saveData and marks the result OK for the caller.
 */
package com.tormeria.da.view.home

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.log.LogUtils
import com.tormeria.da.databinding.ActivityEditHomeCardBinding
import com.tormeria.da.view.adapter.CustomizeHomeAdapter
import com.tormeria.da.view.home.viewmodel.EditHomeCardViewModel

class EditHomeCardActivity  : BaseActivity<EditHomeCardViewModel, ActivityEditHomeCardBinding>() {


    private val shownAdapter = CustomizeHomeAdapter()
    private val hiddenAdapter = CustomizeHomeAdapter()

    override fun initData() {
        mViewModel.getCard()
    }

    override fun addObserve() {

        mViewModel.showData.observe(this) {
            // toMutableList gives the adapter its own mutable copy, so later remove and addData
            // calls leave the list held by the LiveData unchanged.
            shownAdapter.setNewInstance(it?.toMutableList())
        }

        mViewModel.noShowData.observe(this) {
            hiddenAdapter.setNewInstance(it?.toMutableList())
        }

    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack {
            finish()
        }

        shownAdapter.draggableModule.run {
            isDragEnabled = true
        }
        mBinding.recyclerView.adapter = shownAdapter
        // Only the shown list can be dragged, so only its order changes by dragging.
        shownAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.d("onItemDragEnd position = $pos")
                //拖拽结束，保存数据
                saveData()
                setResult(Activity.RESULT_OK)
            }

        })
        mBinding.recyclerview2.adapter = hiddenAdapter


        shownAdapter.setOnItemChildClickListener { _, _, position ->
            val data = shownAdapter.getItem(position)
            // The position comes from the hidden count before the card is added, so with two
            // hidden cards it becomes -2.
            data.position =0-hiddenAdapter.itemCount
            shownAdapter.remove(data)
            hiddenAdapter.addData(data)
            saveData()
        }
        hiddenAdapter.setOnItemChildClickListener { _, _, position ->
            val data = hiddenAdapter.getItem(position)
            // The position comes from the shown count before adding, so with three shown cards the
            // new card gets 3, its index at the end.
            data.position =shownAdapter.itemCount
            shownAdapter.addData(data)
            hiddenAdapter.remove(data)
            saveData()
        }


    }

    private fun saveData(){
        mViewModel.saveData(shownAdapter.data, hiddenAdapter.data)
        setResult(Activity.RESULT_OK)
    }
}
