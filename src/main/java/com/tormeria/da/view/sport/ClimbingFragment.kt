/*
 * Supplies sport type 5 and a tip string to BaseSportFragment, and after the base lazy load also
 * asks AdvManger to load data with code 17.
 */
package com.tormeria.da.view.sport

import com.tormeria.da.R
import com.tormeria.da.databinding.FragmentBaseSportBinding
import com.tormeria.da.manager.AdvManger

class ClimbingFragment:BaseSportFragment<BaseSportViewModel, FragmentBaseSportBinding>() {

    override fun getSportType(): Int {
        return 5
    }
    override fun getTipText(): Int {
        return R.string.sport_tip4
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        AdvManger.instance.loadData(requireContext(), 17)
    }
}
