/*
 * Step tab for sport type 3 on BaseSportFragment, with the tip R.string.sport_tip2, passing 15 to
 * AdvManger after the base lazy load.
 */
package com.tormeria.da.view.sport

import com.tormeria.da.R
import com.tormeria.da.databinding.FragmentBaseSportBinding
import com.tormeria.da.manager.AdvManger

class StepFragment : BaseSportFragment<BaseSportViewModel, FragmentBaseSportBinding>() {


    override fun lazyLoadData() {
        super.lazyLoadData()
        AdvManger.instance.loadData(requireContext(), "15".toInt())
    }

    override fun getSportType(): Int {
        return 3
    }

    override fun getTipText(): Int {
        return R.string.sport_tip2
    }


}
