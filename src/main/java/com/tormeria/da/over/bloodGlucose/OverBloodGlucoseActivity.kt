/*
 * Shows a blood-glucose overview screen: a tab-driven pager of three
 * OverBloodGlucoseNormalFragment pages ("day", "week", "month") above a list of health articles
 * fetched from UserNet. initData builds the pager and binds it to the tabs, initViews wires the
 * article adapter and the title-bar and save-button listeners, and loadData fills the list. mList
 * and the lateinit adapter are shared between initViews and the network callback, so onSuccess
 * relies on initViews having created the adapter first. tv9 is shown only while the article list
 * is non-empty.
 */
package com.tormeria.da.over.bloodGlucose

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.other.HeathInfoModel
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commponent.Navigator
import com.tormeria.da.R
import com.tormeria.da.databinding.ActivityBloodglucoseOverBinding
import com.tormeria.da.h5.WebActivity
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.net.UserNet
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.adapter.HealthGuideAdapter
import com.tormeria.da.view.dialog.CommonTipDialog
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseAddActivity
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseInfoActivity
import org.greenrobot.eventbus.EventBus

class OverBloodGlucoseActivity : BaseActivity<BaseViewModel, ActivityBloodglucoseOverBinding>() {

    /**
     * Holds the pager pages in tab order. The pager adapter hands back these same instances rather
     * than creating new ones, so index 0, 1 and 2 must line up with the tab labels set in the
     * mediator below.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    private var mList: MutableList<HeathInfoModel> = arrayListOf()
    private lateinit var adapter: HealthGuideAdapter

    override fun initData() {
        super.initData()
        fragments.add(OverBloodGlucoseNormalFragment.newInstance("day"))
        fragments.add(OverBloodGlucoseNormalFragment.newInstance("week"))
        fragments.add(OverBloodGlucoseNormalFragment.newInstance("month"))

        mBinding.viewPage.offscreenPageLimit = 4
        // Swiping is disabled, so pages change only when a tab is selected.
        mBinding.viewPage.isUserInputEnabled = false
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Here autoRefresh is true, so tabs are rebuilt when the adapter's data changes, and
        // smoothScroll is false, so selecting a tab jumps to its page without animating.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPage, true, false
        ) { tab, i ->
            when (i) {
                // Any position past 2 keeps a tab with no text.
                0 -> {
                    tab.setText(R.string.pilao_ri)
                }

                1 -> {
                    tab.setText(R.string.pilao_zhou)
                }

                2 -> {
                    tab.setText(R.string.pilao_yue)
                }
            }
        }.attach()

        mBinding.tabLayout.tabRippleColor =
            ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent))
    }

    override fun initViews() {
        mBinding.mTopBar.setStatusBarColor(resources.getColor(R.color.transp))
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0427_15))
        mBinding.btnSave.text = StringUtils.getString(R.string.ke_0730_1)
        mBinding.tv9.text = StringUtils.getString(R.string.tip_21_0622_liu_4)
        // Each click logs an article-detail event and then opens a web page built from the item's
        // title and description; t!! throws if the clicked item is null.
        adapter = HealthGuideAdapter(this, mList, { position, t ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_SUGAR_ARTICLE_DETAIL)
            WebActivity.openByText(this,t!!.infoTitle,t.infoDesc)
        })

        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        mBinding.mRecyclerView.adapter = adapter

        // mList starts empty here, so tv9 stays hidden until loadData delivers a non-empty list.
        mBinding.tv9.visibility = if (!mList.isEmpty()) View.VISIBLE else View.GONE


        initListener()
    }

    override fun loadData() {
        // The "14" argument is passed through unchanged as the list category for getHeathInfoList.
        UserNet().getHeathInfoList("14", object : BaseObserver<List<HeathInfoModel>>() {
            override fun onSuccess(data: List<HeathInfoModel>) {
                // mList and the adapter each get their own copy of data; mList is read only for
                // the tv9 visibility check.
                mList = data.toMutableList()
                adapter.setNewInstance(data.toMutableList())
                mBinding.tv9.visibility = if (!mList.isEmpty()) View.VISIBLE else View.GONE
            }

            // On failure the header is hidden but any items already in the adapter are left in
            // place.
            override fun onFail(code: Int, msg: String) {
                mBinding.tv9.visibility = View.GONE
            }
        })
    }
    //分享
    private fun share() {
    }
    fun initListener(){
        mBinding.mTopBar.setCallBack(object :MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finishAfterTransition()
            }

            // Sharing requires the file permission first; if it is denied, a permission tip dialog
            // is shown instead.
            override fun onClickMenu() {
                PermissionsManager.queryFilePermission(object : PermissionsManager.Callback{
                    override fun onGranted() {
                        share()
                    }

                    override fun onDenied() {
                        CommonTipDialog.showPermissionsTip(getContext(),null)
                    }

                })


            }

            override fun onClickExpand() {
                Navigator.start(getContext(), BloodGlucoseInfoActivity::class.java)
            }

        })
        mBinding.btnSave.setOnClickListener {
            Navigator.start(getContext(), BloodGlucoseAddActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // onPageStart here and onPageEnd in onPause bracket each visible period of this screen for
        // the page event tracker.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }
    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
