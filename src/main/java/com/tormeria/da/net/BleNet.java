/*
 * Wraps the device, user and wake Retrofit services in callback-style calls for device binding,
 * dial and application market queries, orders, firmware update checks and dial payments. Most
 * methods build request arguments from the app language, a seconds-since-epoch timestamp and
 * preference values. They then pass the observable through the shared NetworkScheduler transformer
 * and subscribe the caller's BaseObserver. The dial and application queries share one rule: when
 * the preference is_new_firmware is "0" and the current device from DeviceDao has a non-empty
 * mother Bluetooth name, that name replaces the one the caller passed. The firmware check instead
 * goes through a Retrofit Call with its own response-code handling. The payment methods parse the
 * server reply and record the order in PayModel before notifying the caller.
 */
package com.tormeria.da.net;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.api.DeviceService;
import com.tormeria.common.network.entity.BasicRequest;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.device.AddDevice;
import com.tormeria.common.network.entity.device.DialMarketShowListModel;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.network.entity.device.DialStyleModel;
import com.tormeria.common.network.entity.device.InstallDial;
import com.tormeria.common.network.entity.mine.ApplicationModel;
import com.tormeria.common.network.entity.other.DeviceUpdataModel;
import com.tormeria.common.network.entity.other.MyOrderModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.ResponseErrorUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.wxapi.PayModel;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 硬件相关的网络路由
 */
public class BleNet {

    /**
     * Log tag built from the simple class name, used by the Log.d calls and by the failure log in
     * updateFirmware.
     */
    private static final String TAG = BleNet.class.getSimpleName();

    /**
     * Device API proxy taken once in the constructor and used by every device-side call here;
     * order, firmware and payment calls fetch the user or wake service from RetrofitManager at
     * each call instead.
     */
    private DeviceService service;

    /**
     * Takes the device service from the RetrofitManager singleton at construction, so a BleNet is
     * ready to use as soon as it is created.
     */
    public BleNet() {
        service = RetrofitManager.Companion.getInstance().apiDevice();
    }

    /**
     * 获取所有设备型号名称列表
     *
     * @param baseObserver BaseObserver
     */
    public void getBluetoothNameList(BaseObserver<List<String>> baseObserver) {
        // The only request argument is the language code taken from SystemUtils.getLanguage().
        service.getBluetoothNameList(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 绑定设备
     *
     * @param displayDeviceName 绑定时输入的设备名
     */
    public void addDevice(String deviceId, String deviceName, String displayDeviceName, String projectType, float bandVersionCode, OnAddDeviceCallBack callBack) {
        // AddDevice receives the display name second and the model deviceName fourth, so its order
        // differs from this method's parameters; bandVersionCode is sent as text, e.g. 1.5f
        // becomes "1.5".
        service.addDevice(new AddDevice(deviceId, displayDeviceName, SystemUtils.getLanguage().getLanguage(), deviceName, String.valueOf(bandVersionCode),
                projectType))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<DeviceModel>() {
                    // On success the integral task 2 is marked done before the bound device is
                    // handed to the caller, so the task is recorded even when the caller's
                    // onSuccess fails.
                    @Override
                    public void onSuccess(DeviceModel deviceModel) {
                        IntegralTaskBiz.integralTaskDone(2);
                        callBack.onSuccess(deviceModel);
                    }

                    // Failures are passed through unchanged, with the server code and message.
                    @Override
                    public void onFail(int code, String msg) {
                        callBack.onFail(code, msg);
                    }
                });
    }


    /**
     * 取消绑定设备
     *
     * @param bluetoothName 设备型号
     * @param baseObserver  BaseObserver
     */
    public void untieDevice(String modelId, String deviceProductId, String bluetoothName, String deviceTokenId, BaseObserver<String> baseObserver) {
        // A null or empty token is sent as "", so the request never carries null for it; the other
        // identifiers are passed as given, in the order the service declares.
        service.deleteDevice(TextUtils.isEmpty(deviceTokenId) ? "" : deviceTokenId,
                modelId, bluetoothName, deviceProductId)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 获取用户的设备列表
     *
     * @param baseObserver BaseObserver
     */
    public void getUserDeviceList(BaseObserver<List<DeviceModel>> baseObserver) {
        // Same pattern as getBluetoothNameList: the language code is the only argument and the
        // caller's observer receives the list.
        service.getDeviceList(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 查询表盘列表
     *
     * @param dialClassifyId 表盘分类
     * @param baseObserver   BaseObserver
     */
    public void getDialList(String dialClassifyId,    //表盘分类
                            String type,    //类型
                            String bluetoothName,
                            String projectType,   //项目型号
                            int pageno,        //当前页
                            int pagesize,      //页大小
                            BaseObserver<List<DialModel>> baseObserver) {

        // Mother-name substitution: with a current device, is_new_firmware equal to "0" and a
        // non-empty mother name, e.g. caller name "A" and mother name "B", the request uses "B";
        // in every other case "A" is kept.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        String newBluetoothName = bluetoothName;
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                newBluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        LogUtils.d("getDialShow: bluetoothName = " + newBluetoothName);

        // The major version is stored per project type under projectType + "_majorVersion" and
        // defaults to 6 when absent; a stored value of zero or below is sent as "6", so a stored 0
        // sends "6" and a stored 8 sends "8".
        int majorVersion = PreferencesUtils.getInt(MyApp.getContext(), projectType + "_majorVersion", 6);

        // Page number and page size are sent as strings, the classify id follows the fixed "1",
        // and the last argument is the timestamp in whole seconds.
        service.getDialList(String.valueOf(type), SystemUtils.getLanguage().getLanguage(), newBluetoothName, projectType, String.valueOf(pageno), String.valueOf(pagesize), "1", dialClassifyId, majorVersion <= 0 ? "6" : String.valueOf(majorVersion), String.valueOf(System.currentTimeMillis() / 1000))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);


    }

    /**
     * 获取表盘市场轮播图和表盘列表
     */
    public void getDialMarketShowList(int pageno, String bluetoothName, String projectType, BaseObserver<DialMarketShowListModel> baseObserver) {

        // Uses the same mother-name substitution and major-version fallback as getDialList, but
        // logs through Log.d with TAG instead of LogUtils.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        String newBluetoothName = bluetoothName;
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                newBluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        Log.d(TAG, "getDialMarketShowList: bluetoothName = " + newBluetoothName);

        int majorVersion = PreferencesUtils.getInt(MyApp.getContext(), projectType + "_majorVersion", 6);

        // Argument order here is page, language, name, project type, "1", timestamp, then version,
        // so the version comes last, unlike in getDialList.
        service.getDialMarkerList(String.valueOf(pageno), SystemUtils.getLanguage().getLanguage(), newBluetoothName, projectType, "1", String.valueOf(System.currentTimeMillis() / 1000), majorVersion <= 0 ? "6" : String.valueOf(majorVersion))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    public void getBuyDialList(String type, String bluetoothName, String projectType,
                               BaseObserver<List<DialModel>> baseObserver) {
        // Applies the same substitution and version fallback as the other dial queries, and sends
        // no timestamp.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        String newBluetoothName = bluetoothName;
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                newBluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        Log.d(TAG, "getBuyDialList: bluetoothName = " + newBluetoothName);
        int majorVersion = PreferencesUtils.getInt(MyApp.getContext(), projectType + "_majorVersion", 6);
        service.getBuyDialList(type,
                SystemUtils.getLanguage().getLanguage(),
                newBluetoothName,
                projectType,
                "1",
                majorVersion <= 0 ? "6" : String.valueOf(majorVersion)
        )
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * Downloaded dials, with the language before the Bluetooth name as the service declares.
     */
    public void getDownloadDial(String type, String bluetoothName, String projectType,
                                BaseObserver<List<DialModel>> baseObserver) {
        // Same substitution as getBuyDialList, and the request arguments are built the same way.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        String newBluetoothName = bluetoothName;
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                newBluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        Log.d(TAG, "getDownloadDial: bluetoothName = " + newBluetoothName);
        int majorVersion = PreferencesUtils.getInt(MyApp.getContext(), projectType + "_majorVersion", 6);
        // Its arguments match getBuyDialList exactly; only the service endpoint differs.
        service.getDownloadDialList(
                type,
                SystemUtils.getLanguage().getLanguage(),
                newBluetoothName,
                projectType,
                "1",
                majorVersion <= 0 ? "6" : String.valueOf(majorVersion)
        )
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    public void getCustomizeDialList(String type, String bluetoothName, String projectType,
                                     BaseObserver<List<DialStyleModel>> baseObserver) {
        // Reassigns the bluetoothName parameter directly when the substitution applies; this
        // request carries neither a major version nor a timestamp.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                bluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        Log.d(TAG, "getDownloadDial: bluetoothName = " + bluetoothName);
        service.getCustomizeDialList(
                type,
                SystemUtils.getLanguage().getLanguage(),
                bluetoothName,
                projectType
        )
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 根据表盘id查询描述
     */
    public void getDialdescById(String dialId, String projectType, BaseObserver<DialModel> baseObserver) {
        // projectType goes first and dialId second, followed by the fixed "1", the language and
        // the seconds timestamp.
        service.getDialDescById(projectType, dialId, "1", SystemUtils.getLanguage().getLanguage(), String.valueOf(System.currentTimeMillis() / 1000))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 获取表盘市场列表
     */
    public void getDialShow(
            String type, //类型
            String id,
            DeviceModel deviceModel,
            BaseObserver<List<DialModel>> baseObserver) {
        // The major-version preference key here is built from the device's getMac() value, so the
        // version read is the one stored under that value plus "_majorVersion".
        String projectType = deviceModel.getMac();
        String bluetoothName = deviceModel.getBluetoothName();
        // Checks the substitution against DeviceDao's current device, which it fetches up to three
        // times, and not against the deviceModel argument.
        if (PreferencesUtils.getString("is_new_firmware").equals("0")
                && DeviceDao.getCurrentDevice() != null
                && !TextUtils.isEmpty(DeviceDao.getCurrentDevice().getMotherBluetoothName())) {
            bluetoothName = DeviceDao.getCurrentDevice().getMotherBluetoothName();
        }
        LogUtils.d("getDialShow: bluetoothName = " + bluetoothName);
        String language = SystemUtils.getLanguage().getLanguage();
        int majorVersion = PreferencesUtils.getInt(MyApp.getContext(), projectType + "_majorVersion", 6);
        // Sends the language, id, fixed "1", type and the major version, with values of zero or
        // below replaced by "6".
        service.getDialShow(
                language,
                id,
                "1",
                type,
                majorVersion <= 0 ? "6" : String.valueOf(majorVersion)

        )
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 查询应用列表
     *
     * @param types         应用分类
     * @param bluetoothName 设备型号
     * @param baseObserver  BaseObserver
     */
    public void getApplicationMarketList(String types, String bluetoothName, BaseObserver<List<ApplicationModel>> baseObserver) {
        // Same mother-name substitution as the dial queries; the request sends only the types and
        // the resolved name, with no language.
        DeviceModel deviceModel = DeviceDao.getCurrentDevice();
        String newBluetoothName = bluetoothName;
        if (deviceModel != null
                && PreferencesUtils.getString("is_new_firmware").equals("0")) {
            if (!TextUtils.isEmpty(deviceModel.getMotherBluetoothName())) {
                newBluetoothName = deviceModel.getMotherBluetoothName();
            }
        }
        LogUtils.d("getApplicationMarketList: bluetoothName = " + newBluetoothName);
        service.getApplicationMarketList(types, newBluetoothName)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 购买表盘
     */
    public void installDial(int userId,     //用户id
                            int dialId,     //表盘id
                            int price,      //价格
                            String projectType,  //项目型号
                            float versionAppPhoneSystem,    ///当前手机系统版本
                            int dialClassifyId,   //表盘分类
                            BaseObserver<String> baseObserver) {
        // InstallDial receives the seconds timestamp first and userId last; price and classify id
        // are passed through as ints.
        service.installDial(new InstallDial(System.currentTimeMillis() / 1000, dialId, price, projectType, versionAppPhoneSystem, dialClassifyId, userId))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 查询用户订单
     *
     * @param orderType  订单类型
     * @param pageNumber 页码
     * @param pageSize   分页大小
     * @param callBack   BaseObserver<UserOrderPageVO>
     */
    public void getUserOrderList(int orderType, int pageNumber, int pageSize, BaseObserver<BasicResponse.UserOrderPageVO> callBack) {
        // Goes through the user service rather than the device service; the request bundles order
        // type, language, seconds timestamp, page number and page size in that order.
        RetrofitManager.Companion.getInstance().apiUser().getUserOrderList(new BasicRequest.UserOrder(
                orderType, SystemUtils.getLanguage().getLanguage(), System.currentTimeMillis() / 1000, pageNumber, pageSize
        ))
                .compose(NetworkScheduler.INSTANCE.compose()).subscribe(callBack);
    }

    /**
     * 获取订单详情
     *
     * @param orderId  订单id
     * @param callBack BaseObserver<MyOrderModel>
     */
    public void getOrderDetailsList(long orderId, int orderType, BaseObserver<MyOrderModel> callBack) {
        // Also uses the user service; the order id follows the order type, language and seconds
        // timestamp.
        RetrofitManager.Companion.getInstance().apiUser().getOrderDetailsList(new BasicRequest.UserOrderDetail(
                orderType, SystemUtils.getLanguage().getLanguage(), System.currentTimeMillis() / 1000, orderId
        )).compose(NetworkScheduler.INSTANCE.compose()).subscribe(callBack);
    }


    //更新固件
    private void updateFirmware(BasicRequest.NewUpdateFirmware newUpdateFirmware, OnGetDeviceUpdataCallBack callback) {
        LogUtils.d("updateFirmware = " + newUpdateFirmware.toString());
        // Uses a Retrofit Call with enqueue instead of the Rx pipeline, passing UserDao's token
        // explicitly; the callback is reached through either onResponse or onFailure.
        RetrofitManager.Companion.getInstance().apiWake()
                .newUpdateFirmware(UserDao.getToken(), newUpdateFirmware, SystemUtils.getLanguage().getLanguage())
                .enqueue(new Callback<BasicResponse.DeviceUpdateData>() {
                    @Override
                    public void onResponse(Call<BasicResponse.DeviceUpdateData> call, Response<BasicResponse.DeviceUpdateData> response) {
                        LogUtils.i("onResponse");
                        // Any exception while reading the body, including a code that is null or
                        // not numeric, is caught and reported as 10001 with tip_1026_1, the same
                        // result as a null body or a transport failure.
                        try {
                            if (response.body() != null) {
                                // The code is parsed before the branch so that failures can report
                                // it as a number, e.g. "10008" becomes 10008.
                                int code = Integer.valueOf(response.body().getCode());
                                String msg = response.body().getMsg();
                                // Only "200" yields the DeviceUpdataModel; "10008", logged as
                                // already the latest version, and any other code both go to onFail
                                // with the text from ResponseErrorUtils.
                                if (response.body().getCode().equals("200")) {
                                    LogUtils.i("updateFirmware 接口返回成功");
                                    //成功返回 拿到DeviceUpdataModel
                                    DeviceUpdataModel deviceUpdataModel = response.body().getData();
                                    LogUtils.d("deviceUpdataModel:" + deviceUpdataModel);
                                    callback.onSuccess(deviceUpdataModel);
                                } else if (response.body().getCode().equals("10008")) {
                                    LogUtils.e("updateFirmware 已是最新版本");
                                    callback.onFail(code, ResponseErrorUtils.getErrorMsg(code, msg));
                                } else {
                                    LogUtils.e("updateFirmware 失败");
                                    callback.onFail(code, ResponseErrorUtils.getErrorMsg(code, msg));
                                }
                            } else {
                                callback.onFail(10001, StringUtils.getString(R.string.tip_1026_1));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFail(10001, StringUtils.getString(R.string.tip_1026_1));
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse.DeviceUpdateData> call, Throwable t) {
                        // Transport errors give the caller the same 10001 and tip_1026_1 as a
                        // missing or unreadable body.
                        LogUtils.i(TAG, "onFailure: " + t.getMessage());
                        callback.onFail(10001, StringUtils.getString(R.string.tip_1026_1));
                    }
                });
    }

    /**
     * Builds the firmware query from the device info; the Bluetooth name stays "" when DeviceDao
     * has no current device.
     */
    public void getDeviceUpdata(DeviceInfoModel deviceInfo, OnGetDeviceUpdataCallBack callback) {

        String bluetoothName = "";
        if (DeviceDao.getCurrentDevice() != null)
            bluetoothName = DeviceDao.getCurrentDevice().getBluetoothName();

        LogUtils.d("bluetoothName = " + bluetoothName);
        LogUtils.d("code = " + deviceInfo.getBandVersionCode());
        LogUtils.d("equipmentCode = " + deviceInfo.getEquipmentCode());
        LogUtils.d("equipmentVersion = " + deviceInfo.getOtaVersionCode());
        LogUtils.d("projectType = " + deviceInfo.getBandVersionCode());
        BasicRequest.NewUpdateFirmware newUpdateFirmware = new BasicRequest.NewUpdateFirmware();
        LogUtils.d("新固件模式");
        // projectType and code are both filled from the band version code, and equipmentVersion
        // from the OTA version code, each turned into text by concatenation with "".
        newUpdateFirmware.setEquipmentCode(deviceInfo.getEquipmentCode());
        newUpdateFirmware.setEquipmentVersion(deviceInfo.getOtaVersionCode() + "");
        newUpdateFirmware.setProjectType(deviceInfo.getBandVersionCode() + "");
        newUpdateFirmware.setCode(deviceInfo.getBandVersionCode() + "");
        newUpdateFirmware.setBluetoothName(bluetoothName);

        // Hands the filled request and the caller's callback to updateFirmware, which reports back
        // through that same callback.
        updateFirmware(newUpdateFirmware, callback);
    }

    /**
     * 微信支付接口
     *
     * @param dialModel DialModel
     * @param callback  BaseObserver<PayReq>
     */
    public void weChatAppPay(DialModel dialModel, BaseObserver<PayReq> callback) {
        // The wake service returns the payment parameters as a JSON string keyed by the dial id,
        // which is parsed here into a PayReq.
        RetrofitManager.Companion.getInstance().apiWake()
                .weChatAppPay(dialModel.getId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // Runs the base observer's handling before parsing the reply.
                        super.onSuccess(json);
                        try {
                            JSONObject response = new JSONObject(json);
                            PayReq request = new PayReq();
                            // getString throws JSONException for a missing key, so if appid,
                            // partnerid, prepay_id, nonceStr, timeStamp or paySign is absent the
                            // call ends in onFail with code 0; orderNo uses optString and never
                            // fails here.
                            request.appId = response.getString("appid");
                            request.partnerId = response.getString("partnerid");
                            request.prepayId = response.getString("prepay_id");
                            request.nonceStr = response.getString("nonceStr");
                            request.timeStamp = response.getString("timeStamp");
                            // packageValue is a fixed string and is not read from the reply.
                            request.packageValue = "Sign=WXPay";
                            request.sign = response.getString("paySign");
                            String weChatPayNo = response.optString("orderNo");
                            // The order number is recorded in PayModel under type "DIAL" with the
                            // dial before the caller receives the request.
                            PayModel.getInstance().setDialPay("DIAL", dialModel, weChatPayNo);
                            callback.onSuccess(request);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The JSON error's message becomes the failure text, with code 0.
                            callback.onFail(0, Objects.requireNonNull(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Server or network failures are forwarded unchanged after the base
                        // observer's handling.
                        super.onFail(code, msg);
                        callback.onFail(code, msg);
                    }
                });
    }

    /**
     * 支付宝签名
     *
     * @param dialModel DialModel
     * @param callback  BaseObserver<String>
     */
    public void aliPay(DialModel dialModel, BaseObserver<String> callback) {
        RetrofitManager.Companion.getInstance().apiWake()
                .aliAppPay(dialModel.getId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Both "paySgin" and "orderNo" are read with getString, so either
                            // missing sends code 0 to onFail; only the signature string reaches
                            // the caller.
                            String paySign = jsonObject.getString("paySgin");
                            String aliPayNo = jsonObject.getString("orderNo");
                            // The order is recorded in PayModel as a "DIAL" payment before the
                            // signature is handed on.
                            PayModel.getInstance().setDialPay("DIAL", dialModel, aliPayNo);
                            callback.onSuccess(paySign);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail(0, Objects.requireNonNull(e.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        callback.onFail(code, msg);
                    }
                });
    }

    /**
     * PayPal支付
     *
     * @param dialModel DialModel
     * @param callback  BaseObserver<PaypalResponse>
     */
    public void paypal(DialModel dialModel, BaseObserver<BasicResponse.PaypalResponse> callback) {
        RetrofitManager.Companion.getInstance().apiWake()
                .paypalAppPay(dialModel.getId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<BasicResponse.PaypalResponse>() {
                    @Override
                    public void onSuccess(BasicResponse.PaypalResponse json) {
                        super.onSuccess(json);
                        // The order number is recorded first, then a new PaypalResponse carrying
                        // the same link, token and order number is handed to the caller.
                        PayModel.getInstance().setDialPay("DIAL", dialModel, json.getOrderNo());
                        callback.onSuccess(new BasicResponse.PaypalResponse(
                                json.getPayHref(),
                                json.getToken(),
                                json.getOrderNo()
                        ));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        callback.onFail(code, msg);
                    }
                });
    }


    /**
     * Result callback for addDevice, the only method in this class that takes it.
     */
    public interface OnAddDeviceCallBack {
        void onSuccess(DeviceModel deviceModel);

        void onFail(int code, String msg);
    }

    /**
     * Result callback for getDeviceUpdata; onFail receives either the server's numeric code or
     * 10001 for a missing body, an unreadable body or a transport failure.
     */
    public interface OnGetDeviceUpdataCallBack {
        void onSuccess(DeviceUpdataModel model);

        void onFail(int code, String msg);
    }

    /**
     * 同步订单
     */
    public void syncOrder(String orderNo, BaseObserver<String> callback) {
        // SyncOrder carries the order number and a fixed "1"; the result goes straight to the
        // caller's observer.
        RetrofitManager.Companion.getInstance().apiWake()
                .syncOrder(new BasicRequest.SyncOrder(orderNo, "1"))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(callback);
    }
}
