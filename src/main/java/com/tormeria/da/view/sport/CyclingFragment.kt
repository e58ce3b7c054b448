/*
 * Sport tab for type 4 built on BaseSportFragment: it supplies the type and the tip
 * R.string.sport_tip3, and passes 16 to AdvManger after the base lazy load.
 */
package com.tormeria.da.view.sport

import com.tormeria.da.R
import com.tormeria.da.databinding.FragmentBaseSportBinding
import com.tormeria.da.manager.AdvManger

class CyclingFragment : BaseSportFragment<BaseSportViewModel, FragmentBaseSportBinding>() {

    override fun getSportType(): Int {
        return 4
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        AdvManger.instance.loadData(requireContext(), "16".toInt())
    }

    override fun getTipText(): Int {
        return R.string.sport_tip3
    }

}
