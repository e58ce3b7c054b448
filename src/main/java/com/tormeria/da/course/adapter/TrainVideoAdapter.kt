/*
 * Creates video item views for a RecyclerView, one per CourseActionVoBean in the stored list.
 * Binding only records the adapter position in the holder; no bean data reaches the views here.
 * setTrainVideoAdapter stores the list reference without notifying the adapter. The count is 0
 * until a list is set.
 */
package com.tormeria.da.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.da.R
import com.tormeria.da.course.widget.TrainVideoPreloadView

class TrainVideoAdapter : RecyclerView.Adapter<TrainVideoAdapter.ViewHolder>() {

    private var mVideoBeans: MutableList<out CourseDetailBean.CourseActionVoBean>? = null

    fun setTrainVideoAdapter(videoBeans: MutableList<out CourseDetailBean.CourseActionVoBean>) {
        mVideoBeans = videoBeans
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_train_video_item,
            parent,
            false
        );// 视频item布局
        return ViewHolder(view);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is kept on the holder so code holding the holder can tell which item it
        // shows.
        holder.mPosition = position
    }


    override fun getItemCount(): Int {
        return mVideoBeans?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mPosition = 0
        lateinit var mPlayerContainer: FrameLayout
        lateinit var mPreView: TrainVideoPreloadView

        init {
            mPreView = itemView.findViewById(R.id.videoView)
            mPlayerContainer = itemView.findViewById<FrameLayout>(R.id.container)
            // Storing the holder as the view's tag lets code that has only the item view reach its
            // preload view and player container.
            itemView.tag = this
        }
    }


}
