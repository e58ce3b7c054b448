/*
 * Shows a banner of ads for one ad position: the view model loads the ads, the observed list
 * supplies the image URLs for the banner, and a tapped slide's position is mapped back to its ad
 * and passed to the click listener.
 */
package com.tormeria.da.view.sport

import com.tormeria.common.base.BaseFragment
import com.tormeria.common.network.entity.AdModel
import com.tormeria.da.databinding.FragmentBannberAdBinding
import com.tormeria.da.util.GlideImageLoader

class AdBannerFragment(val adId: Int = 0) :
    BaseFragment<AdBannerViewModel, FragmentBannberAdBinding>() {

    var listener: OnAdClickListener? = null

    override fun lazyLoadData() {
        mViewModel.getAds(adId)
    }

    override fun addObserve() {
        mViewModel.adData.observe(this) {
            showBanner(it)
        }
    }

    interface OnAdClickListener {
        fun onBannerClick(adModel: AdModel)
    }

    fun setOnAdClickListener(onAdClickListener: OnAdClickListener) {
        this.listener = onAdClickListener
    }

    private fun showBanner(data: List<AdModel>?) {
        mBinding.banner.tag = data
        val list = ArrayList<String>()
        data?.forEach { list.add(it.img) }
        mBinding.banner
            .setImages(list)
            .setImageLoader(GlideImageLoader())
            .setOnBannerListener { callBack(it) }
            .start()
    }

    private fun callBack(pos: Int) {
        listener?.apply {
            // The banner position indexes the latest list held in adData, which has the same order
            // as the image list built in showBanner.
            onBannerClick(mViewModel.adData.value!![pos])
        }
    }
}
