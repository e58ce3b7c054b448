/*
 * Drives a multi-layout guide list: init registers one inflater for each key 0, 1 and 2 and marks
 * btnNext as a clickable child. Only the third layout is changed in convert, which sets its
 * image's start margin from the screen width.
 */
package com.tormeria.da.view.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPUtils
import com.tormeria.commonui.viewHolder.BaseMultiAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.bean.MaskGuideBean
import com.tormeria.da.databinding.AdapterItemGuide1Binding
import com.tormeria.da.databinding.AdapterItemGuide2Binding
import com.tormeria.da.databinding.AdapterItemGuide3Binding
import com.tormeria.da.util.ScreenUtils
import kotlin.math.roundToInt

class MaskGuideAdapter(list: MutableList<MaskGuideBean>) : BaseMultiAdapter<MaskGuideBean>(list) {

    init {
        addViewBinding(0,AdapterItemGuide1Binding::inflate)
        addViewBinding(1,AdapterItemGuide2Binding::inflate)
        addViewBinding(2,AdapterItemGuide3Binding::inflate)
        addChildClickViewIds(R.id.btnNext)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: MaskGuideBean) {
        val binding= holder.binding
        if(binding is AdapterItemGuide3Binding){
            // The divisor is 5 when the android_find_switches preference is 1, which is also its
            // default when unset, and 4 otherwise. On a 1080-wide screen that gives 216 or 270,
            // plus 10, for a margin of 226 or 280.
            val requiredWidth=ScreenUtils.getScreenWidth(context)*1f/ if(SPUtils.getInstance().getInt("android_find_switches", 1) == 1) 5 else 4
            (binding.ivGuide.layoutParams as ViewGroup.MarginLayoutParams).marginStart = requiredWidth.roundToInt() + 10
        }
    }

}
