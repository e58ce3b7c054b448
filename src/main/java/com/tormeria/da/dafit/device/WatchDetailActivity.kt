/*
 * Shows one watch dial's details and drives its purchase, download and install from a single
 * action button. initData passes the id and mac extras to the view model, whose modelLiveData
 * triggers showDialView; that seeds the model's progress from OTAUtil, and wrapperDialView then
 * picks the button's text, colours and state. EventBus download and OTA events update that same
 * model object in place and redraw it, while payment LiveData from the view model starts the
 * Alipay, WeChat or PayPal flow. If the device disconnects, the screen goes back to MainActivity,
 * and both subscriptions are released in onDestroy.
 */
package com.tormeria.da.dafit.device

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tormeria.common.base.BaseActivity
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.ToastUtils
import com.tormeria.commponent.Navigator
import com.tormeria.commponent.module.device.DeviceState
import com.tormeria.commponent.module.device.DeviceStateListener
import com.tormeria.da.R
import com.tormeria.da.biz.AutoInstallBiz
import com.tormeria.da.dafit.device.model.WatchDetailViewModel
import com.tormeria.da.databinding.ActivityWatchDetailsBinding
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.model.event.DownLoadEvent
import com.tormeria.da.model.event.OTAEvent
import com.tormeria.da.model.event.StateRefreshEvent
import com.tormeria.da.module.event.PageEventConstants
import com.tormeria.da.module.event.PageEventManager
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.StringUtils
import com.tormeria.da.util.aliPay.AliPayUtil
import com.tormeria.da.util.dial.DialUtil
import com.tormeria.da.util.nordicsemi.OTAUtil
import com.tormeria.da.view.MainActivity
import com.tormeria.da.view.PaypalCheckActivity
import com.tormeria.da.view.dialog.PayTypeDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchDetailActivity : BaseActivity<WatchDetailViewModel, ActivityWatchDetailsBinding>() {
    /**
     * Name of the screen that opened this one, or null when the extra is absent; onBackPressed
     * compares it against four names.
     */
    private val fromClass by lazy {
        intent.getStringExtra("fromClass")
    }

    /**
     * Any state other than STATE_CONNECTED opens MainActivity and closes this screen.
     */
    private val stateListener = object : DeviceStateListener {
        override fun onStateChange(state: DeviceState) {
            if (state.state != DeviceState.STATE_CONNECTED) {
                Navigator.start(context, MainActivity::class.java)
                finish()
            }
        }
    }


    override fun initViews() {
        // The subscriber methods below only receive download and OTA events after this call;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        DeviceManager.getInstance().registerStateChangeListener(stateListener)
        mBinding.mTopBar.setTitle(getString(R.string.tip80))
        mBinding.mTopBar.ivBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.tvProgress.setOnClickListener {
            // Does nothing until the view model has delivered a model. Once file permission is
            // granted, a paid dial (type 2) opens the pay-type dialog for a non-VIP user; free
            // dials, and paid dials for VIP users, are queued straight for installation.
            mViewModel.modelLiveData.value?.let { model ->
                PermissionsManager.queryFilePermission(object : PermissionsManager.Callback {
                    override fun onGranted() {
                        if (model.type == 2
                            && UserDao.isVip() == false
                        ) {
                            PayTypeDialog.showPayTypeDialog(context, model, object : PayTypeDialog.OnPayTypeDialogCallBack {
                                override fun aliPay(dialModel: DialModel) {
                                    mViewModel.aliPay(dialModel)
                                }

                                override fun weChatPay(dialModel: DialModel) {
                                    mViewModel.weChatPay(dialModel)
                                }

                                override fun paypal(dialModel: DialModel) {
                                    mViewModel.paypal(dialModel)
                                }

                                override fun googlePay(dialModel: DialModel) {

                                }

                            })
                            // The paid and free branches report different page events, each
                            // carrying the dial id as text.
                            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_TOLL, model.id.toString())
                        } else {
                            AutoInstallBiz.getInstance().enqueueDial(model)
                            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_DETAIL_FREE, model.id.toString())
                        }
                    }

                    override fun onDenied() {

                    }
                })

            }
        }
    }


    override fun addObserve() {
        // Every model value, the first load included, goes through the progress check in
        // showDialView rather than being drawn directly.
        mViewModel.modelLiveData.observe(this) { dialModel ->
            showDialView(dialModel)
        }

        mViewModel.aliPayLiveData.observe(this) { s ->
            AliPayUtil.getInstance().pay(this, s)
        }

        // Creates a WeChat API instance for each emitted request, registers the app, then sends
        // the pay request.
        mViewModel.weChatLiveData.observe(this) { payReq ->
            val wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID") //第二个参数就是你注册的那个appId
            wxApi.registerApp("WECHAT_APP_ID")
            wxApi.sendReq(payReq)
        }

        mViewModel.paypalLiveData.observe(this) {
            PaypalCheckActivity.pay(this, it.payHref, it.orderNo)
        }
    }

    override fun initData() {
        // Both extras are required: if either is missing, the non-null assertion throws before
        // loading starts.
        val id = intent.getStringExtra("id")!!
        val mac = intent.getStringExtra("mac")!!
        mViewModel.loadData(id, mac)
    }

    /**
     * Picks up an install that is already running. If OTAUtil is installing a DialModel with the
     * same id, its progress is copied in; otherwise progress becomes -1, which wrapperDialView
     * treats as idle. Example: OTA object id 7 at 40% and dial id 7 gives 40, while dial id 8
     * gives -1.
     */
    private fun showDialView(dialModel: DialModel) {
        val otaObject = OTAUtil.getInstance().getObject()
        val id = if (otaObject is DialModel) otaObject.id else 0
        if (id == dialModel.id && OTAUtil.getInstance().isInstalling) {
            dialModel.progress = OTAUtil.getInstance().progress
        } else {
            dialModel.progress = -1
        }
        wrapperDialView(dialModel)
    }

    private fun wrapperDialView(dialModel: DialModel) {
        ImageUtil.load(this, dialModel.imgUrl, mBinding.ivWatchDetailIcon)
        mBinding.tvDialName.text = dialModel.name

        var type: String = if (dialModel.type == 2) {
            getString(R.string.tip86) + "  " + getString(R.string.tip_21_0623_03)
        } else {
            getString(R.string.tip82)
        }
        mBinding.tvLabel1.text = type
        mBinding.tvLabel2.text = CommonUtil.Kb2Mb(dialModel.fileSize)
        mBinding.tvLabel3.text = String.format(
            "%s%s",
            dialModel.downNum,
            getString(R.string.tip88)
        )

        Log.i("devlog", "--->>>" + dialModel.progress)
        // Any progress other than -1 means a transfer is running, so the progress bar takes over
        // the button.
        if (dialModel.progress != -1) {
            val type = getString(R.string.tip85)
            setProgress(type, dialModel.progress)
        } else {
            // For a paid dial, VIP users see the same label as a free install. Everyone else sees
            // the price with two decimals: in yuan when CommonUtil.isZh() is true, otherwise in
            // dollars, so 6.5 becomes "￥ 6.50".
            if (dialModel.type == 2) {
                mBinding.downloadProgress.visibility = View.GONE
                if (UserDao.isVip()) {
                    mBinding.tvProgress.text = getString(R.string.tip_21_0623_03)
                } else {
                    mBinding.tvProgress.text = if (CommonUtil.isZh()) {
                        String.format("￥ %.2f", dialModel.price)
                    } else {
                        String.format("＄ %.2f", dialModel.dollar)
                    }
                }
                mBinding.tvProgress.setTextColor(context.resources.getColor(R.color.white))
                mBinding.tvProgress.setBackgroundResource(R.drawable.shape_ec7445_r12)
            } else {
                // The order of the free-dial checks matters: isStep == 1 wins first and disables
                // the button, then a file already on disk, and only then the VIP or plain download
                // label.
                if (dialModel.isStep == 1) {
                    mBinding.downloadProgress.visibility = View.GONE
                    mBinding.tvProgress.text = getString(R.string.tip77)
                    mBinding.tvProgress.setTextColor(resources.getColor(R.color.normal_color))
                    mBinding.tvProgress.setBackgroundResource(R.drawable.shape_gray_r12)
                    mBinding.tvProgress.isEnabled = false
                } else if (FileUtils.isFileExists(dialModel.getFilePath())) {
                    mBinding.downloadProgress.visibility = View.GONE
                    mBinding.tvProgress.text = getString(R.string.tip56)
                    mBinding.tvProgress.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvProgress.setBackgroundResource(R.drawable.shape_ec7445_r12)
                } else {
                    if (UserDao.isVip()) {
                        mBinding.downloadProgress.visibility = View.GONE
                        mBinding.tvProgress.text = getString(R.string.tip_21_0623_03)
                        mBinding.tvProgress.setTextColor(context.resources.getColor(R.color.white))
                        mBinding.tvProgress.setBackgroundResource(R.drawable.shape_ec7445_r12)
                    } else {
                        mBinding.downloadProgress.visibility = View.GONE
                        mBinding.tvProgress.text = getString(R.string.tip76)
                        mBinding.tvProgress.setTextColor(context.resources.getColor(R.color.white))
                        mBinding.tvProgress.setBackgroundResource(R.drawable.shape_ec7445_r12)
                    }
                }
            }
        }
    }

    /**
     * Shows the bar and writes the button as text, three dots, the number and a percent sign, so
     * 42 gives "<text>...42%". onOTAEvent calls this directly, so those calls leave the model's
     * progress unchanged.
     */
    fun setProgress(text: String, progress: Int) {
        mBinding.downloadProgress.visibility = View.VISIBLE
        mBinding.downloadProgress.progress = progress
        mBinding.tvProgress.text = "$text..." + progress + "%"
        mBinding.tvProgress.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12)
        mBinding.tvProgress.setTextColor(resources.getColor(R.color.normal_color))
    }

    /**
     * Runs on the main thread and ignores events for other dials or events that arrive before a
     * model is loaded. A progress event stores its value on the model, while success and failure
     * reset it to -1. Every matching event then redraws from the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadEvent(event: DownLoadEvent) {
        mViewModel.modelLiveData.value?.let {
            if (event.dialModel.id == it.id) {
                when (event.type) {
                    "下载进度" -> {
                        it.setProgress(event.progress)
                    }
                    "下载成功" -> {
                        it.setProgress(-1)
                    }
                    "下载失败" -> {
                        it.setProgress(-1)
                    }
                }
                wrapperDialView(it)
            }
        }
    }


    /**
     * Handles only events whose object is a DialModel with the shown id. Start and progress events
     * redraw the bar only. Failure resets progress and reports an event. Success also calls
     * setIsStep(1), which leads wrapperDialView to the disabled state, and posts StateRefreshEvent
     * with the id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOTAEvent(event: OTAEvent) {
        mViewModel.modelLiveData.value?.let {
            if (event.getObject() !is DialModel) return
            val dialModel = event.getObject() as DialModel
            if (it.id != dialModel.id) return
            when (event.type) {
                "开始OTA" -> {
                    val type = StringUtils.getString(R.string.tip75)
                    setProgress(type, 0)
                }
                "正在OTA" -> {
                    val type = StringUtils.getString(R.string.tip75)
                    setProgress(type, event.progress)
                }
                "OTA失败" -> {
                    it.setProgress(-1)
                    wrapperDialView(it)
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_FAIL, it.id.toString())
                }
                "OTA成功" -> {
                    it.setProgress(-1)
                    it.setIsStep(1)
                    wrapperDialView(it)
                    EventBus.getDefault().post(StateRefreshEvent(it.id))
                    Log.i("info", "success: " + it.id)
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DIAL_SUCCESS, it.id.toString())
                }
            }
        }
    }


    /**
     * Leaving is blocked with a toast only when this screen was opened from one of the four listed
     * screens and its dial is still installing. Package type 1 is checked through OTAUtil and type
     * 2 through DialUtil. Each return exits onBackPressed itself, which skips super.
     */
    override fun onBackPressed() {
        mViewModel.modelLiveData.value?.let {
            if (!TextUtils.isEmpty(fromClass) && (fromClass == "WatchMarketActivity"
                                || fromClass == "DialHotFragment"
                                || fromClass == "MineDialFragment"
                                || fromClass == "DialTypeActivity")) {
                if (it.packageType == 1 && OTAUtil.getInstance().isInstalling(it.id)) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1))
                    return
                } else if (it.packageType == 2 && DialUtil.getInstance().isStart(it.id)) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_1102_1))
                    return
                }
            }
        }
        super.onBackPressed()
    }


    /**
     * Removes the EventBus and device listener registrations made in initViews, so no callbacks
     * reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        DeviceManager.getInstance().unregisterStateChangeListener(stateListener)
    }
}
