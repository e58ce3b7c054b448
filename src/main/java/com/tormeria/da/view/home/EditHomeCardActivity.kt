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


    private val adapter1 = CustomizeHomeAdapter()
    private val adapter2 = CustomizeHomeAdapter()

    override fun initData() {
        mViewModel.getCard()
    }

    override fun addObserve() {

        mViewModel.showData.observe(this) {
            adapter1.setNewInstance(it?.toMutableList())
        }

        mViewModel.noShowData.observe(this) {
            adapter2.setNewInstance(it?.toMutableList())
        }

    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack {
            finish()
        }

        // Only the shown list can be reordered by drag; hidden cards change only by tapping.
        adapter1.draggableModule.run {
            isDragEnabled = true
        }
        mBinding.recyclerView.adapter = adapter1
        adapter1.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            // Persists the new order once the drop finishes, not on every intermediate move.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtils.d("onItemDragEnd position = $pos")
                //拖拽结束，保存数据
                saveData()
                setResult(Activity.RESULT_OK)
            }

        })
        mBinding.recyclerview2.adapter = adapter2


        adapter1.setOnItemChildClickListener { _, _, position ->
            val data = adapter1.getItem(position)
            // Hidden cards get positions counted downward from zero, taken before the add: with 2
            // already hidden, this one gets -2.
            data.position =0-adapter2.itemCount
            adapter1.remove(data)
            adapter2.addData(data)
            saveData()
        }
        adapter2.setOnItemChildClickListener { _, _, position ->
            val data = adapter2.getItem(position)
            // Taken before the add, so it equals the card's index at the end of the shown list:
            // with 3 shown, it gets 3.
            data.position =adapter1.itemCount
            adapter1.addData(data)
            adapter2.remove(data)
            saveData()
        }


    }

    /**
     * Always saves both full lists, and marks the result OK so the caller knows cards changed.
     */
    private fun saveData(){
        mViewModel.saveData(adapter1.data, adapter2.data)
        setResult(Activity.RESULT_OK)
    }
}
