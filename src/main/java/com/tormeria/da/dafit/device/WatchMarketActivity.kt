/*
 * Shows a paged list of watch dials from the server for one device, and keeps each row's install
 * and download state in step with EventBus events. initData reads a mac from the intent and
 * reloads the device and its info from storage by that mac. It then attaches the adapter and
 * requests page 1; the load-more listener raises pageNum and fetches the next page of 10. Both
 * subscribers find rows in the adapter's data and notify position + 1, because a header view sits
 * at adapter position 0. Registering with EventBus in initData is paired with unregistering in
 * onDestroy.
 */
package com.tormeria.da.dafit.device

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.common.storage.DeviceDao
import com.tormeria.common.storage.DeviceInfoDao
import com.tormeria.common.storage.model.DeviceInfoModel
import com.tormeria.common.storage.model.DeviceModel
import com.tormeria.commonui.MyTitleBar
import com.tormeria.commponent.Navigator
import com.tormeria.da.biz.AutoInstallBiz
import com.tormeria.da.dafit.device.adapter.WatchAdapter
import com.tormeria.da.dafit.device.model.WatchMarketViewModel
import com.tormeria.da.dafit.home.view.WrapLinearLayoutManager
import com.tormeria.da.databinding.ActivityWatchMarketBinding
import com.tormeria.da.databinding.ViewHeaderWatchBinding
import com.tormeria.da.model.event.DownLoadEvent
import com.tormeria.da.model.event.StateRefreshEvent
import com.tormeria.da.net.BleNet
import com.tormeria.da.view.user.device.market.CustomizeDialActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchMarketActivity : BaseActivity<WatchMarketViewModel, ActivityWatchMarketBinding>() {

    var deviceModel: DeviceModel? = null
    var deviceInfoModel: DeviceInfoModel? = null

    /**
     * Passed unchanged as the first argument of every getDialList request.
     */
    private val dailType: String = "7"
    /**
     * Shared page counter: the load-more listener raises it before a request, and onFail lowers it
     * by one when a later page fails.
     */
    private var pageNum: Int = 1

    override fun addObserve() {
        mViewModel.watchListLiveData.observe(this) {
            Log.i("WatchMarket", "---->>> ${Gson().toJson(it)}")
        }
    }

    override fun initData() {
        // Registration happens before the early return below, so the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this)
        // The header takes adapter position 0, so every item in data is displayed one position
        // later.
        watchAdapter.addHeaderView(initHeaderView(), 0)
        // Only the mac of the intent's model is used; both models are then reloaded from storage
        // by that mac.
        deviceInfoModel = intent.getSerializableExtra("deviceInfoModel") as DeviceInfoModel?
        deviceModel = DeviceDao.getDevice(deviceInfoModel?.mac)
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceInfoModel?.mac)
        // If either lookup fails, the adapter is never attached and no page is requested, although
        // the header was already added.
        if (deviceInfoModel == null || deviceModel == null) {
            return
        }

        loadAdapter()
        loadData(pageNum)
    }

    private fun initHeaderView(): View {
        val binding = ViewHeaderWatchBinding.inflate(layoutInflater)
        binding.install.setOnClickListener {
            CustomizeDialActivity.go(this, deviceInfoModel?.mac)
        }
        return binding.root
    }

    fun loadData(pageNum: Int) {
        BleNet().getDialList(
            dailType,
            deviceInfoModel?.bandVersionCode.toString(),
            deviceModel?.bluetoothName,
            deviceModel?.mac,
            pageNum,
            10,
            object : BaseObserver<MutableList<DialModel>>() {
                override fun onFail(code: Int, msg: String) {
                    Log.i("WatchMarket", "------------>>>表盘市场列表失败 ${code}  ${msg}")
                    // A failed page 1 leaves the counter at 1 and leaves load-more state alone. A
                    // failed page 3 sets the counter back to 2, so the next load-more asks for
                    // page 3 again.
                    if (pageNum > 1) {
                        this@WatchMarketActivity.pageNum = pageNum - 1
                        watchAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onSuccess(data: MutableList<DialModel>?) {

                    Log.i(
                        "WatchMarket",
                        "----------->>>表盘市场列表： ${pageNum} ${data?.size}"
                    )
                    // A null list is ignored; an empty list ends paging.
                    data?.run {
                        if (size == 0) {
                            // no more pages
                            watchAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            val list = ArrayList<DialModel>()
                            // Each dial goes through AutoInstallBiz.setDialType before it is
                            // appended, so rows reach the adapter after that call has run on them.
                            forEach {
                                AutoInstallBiz.setDialType(it)
                                list.add(it)
                            }
                            watchAdapter.addData(list)
                            watchAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            })
    }

    var watchAdapter = WatchAdapter()

    private fun loadAdapter() {
        mBinding.rvWatch.adapter = watchAdapter
        mBinding.rvWatch.layoutManager = WrapLinearLayoutManager(this)

        // ScaleIn replays on every bind because isAnimationFirstOnly is false. Change animations
        // are off, so the frequent notifyItemChanged calls for progress don't run the item
        // animator's change animation.
        watchAdapter?.isAnimationFirstOnly = false
        (mBinding.rvWatch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        watchAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        watchAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Incremented before the request; onFail undoes this for pages above 1.
            ++pageNum
            Log.i("devtag", "--> $pageNum")
            loadData(pageNum)
        }

        watchAdapter?.loadMoreModule?.isAutoLoadMore = true
        // Auto load-more also fires when the first page doesn't fill the list.
        watchAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true

        watchAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = watchAdapter.data[position]
            // The detail screen receives the dial id, the device mac and this class's simple name,
            // all as strings.
            val bundle = Bundle()
            bundle.putString("id", model.id.toString())
            bundle.putString("mac", deviceModel!!.mac)
            bundle.putString("fromClass", this.javaClass.simpleName)
            Navigator.start(this, WatchDetailActivity::class.java, bundle)
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {

            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * eventBus，状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdapterStatus(state: StateRefreshEvent) {
        // Resets every "已安装" row to "请安装" with isStep 0, then marks rows whose id equals state.id
        // as "已安装" with isStep 1. After the loop, only matching rows carry "已安装".
        val list = watchAdapter.data

        if (list.isNullOrEmpty()) {
            return
        }

        // positions are shifted by one because of the header view
        for (i in list.indices) {
            if (list[i].dialType == "已安装") {
                Log.i("info", "安装前--->>> ${list[i].name} ${list[i].dialType}")
                list[i].dialType = "请安装"
                list[i].isStep = 0
                AutoInstallBiz.setDialType(list[i])
                Log.i("info", "安装前 更新前--->>> ${list[i].name} ${list[i].dialType} $i")
                // i + 1 skips the header at position 0; for example, data index 0 is adapter
                // position 1.
                watchAdapter?.notifyItemChanged(i + 1)
                Log.i("info", "安装前 更新后--->>> ${list[i].name} ${list[i].dialType} $i")

            }
            if (list[i].id == state.id) {
                Log.i("info", "安装后--->>> ${list[i].name} ${list[i].dialType} $i")
                list[i].dialType = "已安装"
                list[i].isStep = 1
                // A row that was already installed and matches is reset and then set again, so it
                // ends as installed.
                AutoInstallBiz.setDialType(list[i])
                Log.i("info", "安装后 更新前--->>> ${list[i].name} ${list[i].dialType} $i")
                watchAdapter?.notifyItemChanged(i + 1)
                Log.i("info", "安装后 更新后--->>> ${list[i].name} ${list[i].dialType} $i")
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadEvent(event: DownLoadEvent) {
        val list = watchAdapter.data

        if (!list.isNullOrEmpty()) {
            var position = -1
            // The loop doesn't break, so if an id appears twice, the last match is the one
            // updated.
            for (i in list.indices) {
                if (list[i].id == event.dialModel.id) {
                    position = i
                }
            }
            if (position == -1) {
                return
            } else {

                // A progress event sets the row to "下载中" and copies the event's progress. Failure
                // and success both return it to "请安装", and any other type changes nothing.
                when (event.type) {
                    "下载进度" -> {
                        list[position].dialType = "下载中"
                        list[position].progress = event.progress
                        watchAdapter?.notifyItemChanged(position + 1)
                    }
                    "下载失败" -> {
                        list[position].dialType = "请安装"
                        watchAdapter?.notifyItemChanged(position + 1)
                    }
                    "下载成功" -> {
                        list[position].dialType = "请安装"
                        watchAdapter?.notifyItemChanged(position + 1)

                    }
                }
            }
        }

    }

}
