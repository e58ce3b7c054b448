/*
 * Decodes notification packets from a BLE wearable and routes each one to storage, EventBus events
 * or a reply packet. analyzeData handles the 0xad, 0xC3, 0xB0 and 0xea kinds straight from the
 * first byte. Every other message must start with 0xAB and may arrive split over several packets,
 * which are joined in dataBuffer until the declared length is reached. The finished message is
 * dispatched on byte 4, often with byte 5 as a sub-type, to static helpers or to Runnable classes
 * handed to SingleThreadBiz. Those save HealthData, post events or build replies for BleOrderBiz.
 * The reassembly fields and sDeviceInfoModel persist across calls, so packets must be fed in
 * arrival order and a 0x92 reply must come before its 0xCB license reply.
 */
package com.tormeria.da.biz.devicedata;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.TimeUtils;
import com.tormeria.common.GlobalLiveDataManager;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.sport.HttpSportModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.biz.CheckPhoneBiz;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.biz.SingleThreadBiz;
import com.tormeria.da.biz.TimeOutBiz;
import com.tormeria.da.biz.UserInfoToC18Biz;
import com.tormeria.da.biz.healthdata.UpHealthDataBiz;
import com.tormeria.da.course.CourseBizManager;
import com.tormeria.da.dao.BandSportDao;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.BandSportModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.BleDeviceBatteryEvent;
import com.tormeria.da.model.event.DeviceInfoModelEvent;
import com.tormeria.da.model.event.DeviceTakePictureEvent;
import com.tormeria.da.model.event.GetOTAMacEvent;
import com.tormeria.da.model.event.MeasurResultEvent;
import com.tormeria.da.model.event.MtuEvent;
import com.tormeria.da.model.event.RealTimeEvent;
import com.tormeria.da.model.event.RefreshDeviceCurrentDataEvent;
import com.tormeria.da.model.event.SendDialDataEvent;
import com.tormeria.da.model.event.SendImageAnswerEvent;
import com.tormeria.da.model.event.SetQrResultEvent;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.remote.DeviceKeyInfo;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.service.HealthWarningListener;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.ble.Util.BleUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance, obtained through getInstance, carries the packet reassembly state. The
 * decoding helpers and runnables are static, and they share nothing except the static fields
 * sDeviceInfoModel and isEcg.
 */
public class DeviceAnalyzeDataBiz {

    private static DeviceAnalyzeDataBiz instance;
    private static final String TAG         = "DeviceAnalyzeDataBiz";
    /**
     * Holds the message being reassembled, sized to the full length declared in its first packet.
     * Null means no message is in progress, so the next packet must start a new 0xAB message.
     */
    private              byte[]      dataBuffer;
    /**
     * Set to true when a 0x26 message with exactly 20 entries arrives. Nothing in this class sets
     * it back to false.
     */
    public static boolean       isEcg;
    /**
     * Number of bytes of dataBuffer filled so far. The message is complete when this equals
     * dataBuffer.length.
     */
    private int dataBufferIndex;

    /**
     * @return DeviceAnalyzeDataBiz 分析设备返回的指令数据实体
     */
    public static DeviceAnalyzeDataBiz getInstance() {
        // Lazy creation, with a second null check inside the class lock so that two first callers
        // cannot each create an instance.
        if (instance == null) {
            synchronized (DeviceAnalyzeDataBiz.class) {
                if (instance == null) {
                    instance = new DeviceAnalyzeDataBiz();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the model decoded from the latest 0x92 reply. When a license must be fetched, the
     * model waits here until the 0xCB reply fills in the license and sends it.
     */
    private static DeviceInfoModel sDeviceInfoModel;

    /**
     * 设备返回数据
     *
     * @param mac
     * @param bytes
     */
    public void analyzeData(final String mac, final byte[] bytes) {

        // Starts as the raw packet and is replaced by the whole reassembled message once the
        // buffer is full. The branches that return early only ever see the raw packet.
        byte[] datas = bytes;

        // The branches compare entries with values such as 0xad and 0xC3, so they rely on each
        // entry being the unsigned byte value 0–255.
        List<Integer> intDatas = CommonUtil.bytesToArrayList(datas);
        // 图片发送应答
        if (intDatas.get(0) == 0xad) {
            // This is a reply to an image block: size is in byte 1, the block index in bytes 2–3
            // and the status in byte 4. The branch returns, so these packets never enter
            // reassembly or the command switch.
            int size = intDatas.get(1);
            int indexMax = intDatas.get(2);
            int index = intDatas.get(3);
            // findex is the two bytes read as a big-endian number, as the block header sends it:
            // indexMax 1 with index 12 gives 268.
            int findex = (indexMax << 8) | index;
            int status = intDatas.get(4);
            LogUtils.i(TAG, "length = " + size + "    index = " + findex + "    status = " + status);
            EventBus.getDefault().post(new SendImageAnswerEvent(size, findex, status));
            return;
        }
        else if (intDatas.get(0) == 0xC3) {
            int type = intDatas.get(4);
            return;
        }
        // 表盘数据
        else if (intDatas.get(0) == 0xB0) {
            int size = intDatas.get(1);
            // The block index comes from bytes 2–3 via CommonUtil.byte2Short, so it is a signed
            // short in whatever byte order that helper uses.
            byte[] b = CommonUtil.subBytes(bytes, 2, 2);
            LogUtils.i(TAG, "bytes = " + CommonUtil.bytesToHexStr(bytes) + "    b = " + CommonUtil.bytesToHexStr(b));
            short index = CommonUtil.byte2Short(b);
            int status = intDatas.get(4);
            LogUtils.i(TAG, "length = " + size + "    index = " + index + "    status = " + status);
            // No return follows this branch. After the event is posted, the same raw packet also
            // reaches the command switch below, keyed on its byte 4.
            EventBus.getDefault().post(new SendDialDataEvent(size, index, status));
        }
        // 用户信息推送
        else if (intDatas.get(0) == 0xea) {
            // Only a byte 4 of 116 starts the user-info push, and any other 0xea packet is
            // dropped. Either way the branch returns before reassembly.
            if (intDatas.get(4) == 116) {
                SingleThreadBiz.getInstance().execute(new UserInfoToC18Runnable(intDatas));
            }
            return;

        } else {
            // 数据分包合并到一块
            if (this.dataBuffer == null) {
                // A message may only begin with 0xAB. A stray packet that arrives while no message
                // is in progress is discarded here.
                if (bytes[0] != (byte) 0xAB) {
                    return;
                }

                // Bytes 1–2 are the payload length, big-endian. For example, 0x00 0x1E gives 30,
                // so the buffer is 33 bytes, counting the 0xAB and the two length bytes.
                int length = (bytes[1] << 8) & 0xFF00 | (bytes[2] & 0xFF);
                // If the first packet is already longer than the declared message, no buffer is
                // created. dataBuffer then stays null and the completeness check below returns.
                if (bytes.length - 3 <= length) {
                    dataBuffer = new byte[length + 3];
                    System.arraycopy(bytes, 0, dataBuffer, 0, bytes.length);
                    dataBufferIndex = bytes.length;
                }

            } else {
                // A continuation that would run past the declared length abandons the partial
                // message. Reassembly restarts with the next packet that begins with 0xAB.
                if (bytes.length - 1 + dataBufferIndex > dataBuffer.length) {
                    this.dataBuffer = null;
                    this.dataBufferIndex = 0;
                    return;
                }

                // Byte 0 of every continuation packet is skipped and only the rest is appended. A
                // 33-byte message sent as a 20-byte packet and then a 14-byte packet fills 20
                // bytes and then 13 more, reaching 33.
                System.arraycopy(bytes, 1, dataBuffer, dataBufferIndex, bytes.length - 1);
                dataBufferIndex += bytes.length - 1;
            }

            LogUtils.d(TAG, "接收数据 dataBufferIndex = " + dataBufferIndex + " ; dataBuffer = " + CommonUtil
                    .bytesToHexStr(dataBuffer));

            // Only a completely filled buffer is dispatched. Otherwise the call returns and waits
            // for further packets.
            if (this.dataBuffer != null && (this.dataBufferIndex == this.dataBuffer.length)) {
                datas = dataBuffer;
                // Clearing the field before dispatch means the finished array handed to the
                // runnables is never written by later packets. The next packet must start a new
                // message.
                dataBuffer = null;
                dataBufferIndex = 0;

                intDatas = CommonUtil.bytesToArrayList(datas);
            } else {
                return;
            }
        }

        LogUtils.d("接收数据 收到数据：" + CommonUtil.bytesToHexStr(datas));

        // Byte 4 is the command. Many commands use byte 5 as a sub-type and carry their values
        // from byte 6 on. Commands not listed fall to default and are ignored.
        switch (intDatas.get(4)) {
            case 0x26:
                if (intDatas.size() == 20) {
                    isEcg = true;
                }
                break;
            case 0x28:
            case 0xA6: //读取OTA MAC地址
                // The OTA MAC is byte 9 to the end of the message, reversed and joined with
                // colons. Bytes 11 22 33 44 55 66 give "66:55:44:33:22:11". This relies on
                // BleUtil.bytesToHexStr separating bytes with single spaces. A message of 9 bytes or
                // fewer yields an empty string.
                String s = BleUtil.bytesToHexStr(datas);
                String[] split = s.split(" ");
                StringBuilder sb = new StringBuilder();
                for (int i = split.length - 1; i >= 9; i--) {
                    Log.i(TAG, split[i]);
                    sb.append(split[i]);
                    if (i != 9) {
                        sb.append(":");
                    }
                }
                String ispMac = sb.toString().toUpperCase();
                LogUtils.i(TAG, "ispMac：" + ispMac);
                EventBus.getDefault().post(new GetOTAMacEvent(ispMac));
                break;
            case 0x31: //单次与实时测量
                LogUtils.i(TAG, "单次与实时测量");
                // Byte 5 picks the single or real-time measurement runnable. A sub-type not listed
                // here is ignored.
                switch (intDatas.get(5)) {
                    case 0x09: //单次心率
                        SingleThreadBiz.getInstance().execute(new SingleHeartRateRunnable(mac, datas, intDatas));
                        break;
                    case 0x0a: //实时心率
                        SingleThreadBiz.getInstance().execute(new RealTimeHeartRateRunnable(mac, datas, intDatas));
                        break;
                    case 0x11: //单次血氧
                        SingleThreadBiz.getInstance().execute(new SingleBloodOxygenRunnable(mac, datas, intDatas));
                        break;
                    case 0x12: //实时血氧
                        SingleThreadBiz.getInstance().execute(new RealTimeBloodOxygenRunnable(mac, datas, intDatas));
                        break;
                    case 0x22: //实时血压
                        SingleThreadBiz.getInstance().execute(new RealTimeBloodPressureRunnable(mac, datas, intDatas));
                        break;
                    case 0x21: //单次血压
                        SingleThreadBiz.getInstance().execute(new SingleBloodPressureRunnable(mac, datas, intDatas));
                        break;
                    case 0x41: //单次免疫力
                        SingleThreadBiz.getInstance().execute(new SingleImmunityRunnable(mac, datas, intDatas));
                        break;
                    case 0x81: //单次体温
                        SingleThreadBiz.getInstance().execute(new SingleTemperatureRunnable(mac, datas, intDatas));
                        break;
                }
                break;
            case 0x32: //一键测量
                SingleThreadBiz.getInstance().execute(new OnceKeyMeasureRunnable(mac, datas, intDatas));
                break;
            case 0x51: //整点数据
                // Byte 5 picks the hourly record type. Each type has its own fixed byte layout,
                // which its runnable decodes.
                if (intDatas.get(5) == 0x08) { //实时数据包
                    SingleThreadBiz.getInstance().execute(new CurrentDataRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x11) {//整点心率
                    SingleThreadBiz.getInstance().execute(new MeasureHeartRateRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x12) { //整点血氧
                    SingleThreadBiz.getInstance().execute(new MeasureBloodOxygenRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x14) { //整点血压
                    SingleThreadBiz.getInstance().execute(new MeasureBloodPressureRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x13) { //整点温度
                    SingleThreadBiz.getInstance().execute(new MeasureTemperatureRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x18) { //整点免疫力
                    SingleThreadBiz.getInstance().execute(new MeasureImmunityRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x20) { //整点计步、卡路里、心率、血氧、血压（低压，高压）
                    SingleThreadBiz.getInstance().execute(new CommonMeasureRunnable(mac, datas, intDatas));
                } else if (intDatas.get(5) == 0x21) { //整点体温、免疫力
                    SingleThreadBiz.getInstance().execute(new MeasureTemperatureImmunityRunnable(mac, datas, intDatas));
                }
                break;
            case 0x52: //睡眠
                SingleThreadBiz.getInstance().execute(new SleepRunnable(mac, datas, intDatas));
                break;
            case 0x79: //拍照
                EventBus.getDefault().post(new DeviceTakePictureEvent());
                break;
            case 0x7D: //查找手机开关
                // Unless DeviceDao.isSupport(16) is true, the find-phone switch in byte 6 is
                // ignored.
                if (!DeviceDao.isSupport(16)) return;
                findPhone(intDatas);
                break;
            case 0x81: //挂断电话
                hangUpPhone(intDatas);
                break;
            case 0x86: //连续体温
                // Only sub-type 0x80 carries a temperature reading. Other 0x86 messages are just
                // logged.
                if (intDatas.get(5) == 0x80) {
                    realTimeTemperature(intDatas);
                }

                LogUtils.i(TAG, "连续体温");
                break;
            case 0x8B: //课程训练
                int trainCmd = intDatas.get(5);
                // Sub-type 2 reports the device's training status in byte 6 and is answered at
                // once through sendTrainResponseStatus. Sub-type 4 carries a training record,
                // decoded by dealDeviceTrainData.
                if (trainCmd == 2) {
                    CourseBizManager.Companion.getInstance().getTrainDeviceStatus().setValue(intDatas.get(6));
                    CourseBizManager.Companion.getInstance().sendTrainResponseStatus();
                } else if (trainCmd == 4) {
                    dealDeviceTrainData(datas);
                }
                break;
            case 0x91: //电池电量
                getBattery(mac, intDatas);
                break;
            case 0x92: // 获取设备信息
                LogUtils.i(TAG, "通知超时开关：关闭");
                try {
                    LogUtils.i(TAG, "0x92 = 01 新固件升级方式 ,0x92 = " + intDatas.get(11));
                    // Byte 11 equal to 1 stores is_new_firmware as "0", and any other value stores
                    // "1". getBandVersionInfo2 reads this flag later. Exceptions in this block are
                    // only printed, so decoding continues.
                    if (intDatas.size() > 11 && intDatas.get(11) == 1) {
                        PreferencesUtils.putString("is_new_firmware", "0");
                    } else {
                        PreferencesUtils.putString("is_new_firmware", "1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The model is stored in the static field rather than posted at once, because a
                // device that needs a license gets its event only after the 0xCB reply.
                sDeviceInfoModel = getBandVersionInfo(mac, intDatas, datas);

                // 不需要获取license时直接发送设备信息
                if (TextUtils.isEmpty(sDeviceInfoModel.getLicense())) {
                    // getBandVersionInfo sets the license to "1" when byte 11 is 2. A non-empty
                    // value here therefore means the event waits for getLicenseNum, while an empty
                    // or null one is normalised to null and sent now.
                    sDeviceInfoModel.setLicense(null);
                    EventBus.getDefault().post(new DeviceInfoModelEvent(sDeviceInfoModel));
                }

                break;
            case 0x99: //音乐控制
                int command = intDatas.get(6);
                LogUtils.i(TAG, "音乐控制    " + command);
                // The command byte is read and logged before the support check. When
                // DeviceDao.isSupport(18) is false, the control is dropped.
                if (!DeviceDao.isSupport(18)) return;

                // In this older form, 0 toggles play/pause, 1 goes to the previous track and 2 to
                // the next. Other values do nothing.
                switch (command) {
                    case 0: //播放
                        LogUtils.i(TAG, "播放歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        break;
                    case 1: //上一首
                        LogUtils.i(TAG, "上一首歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                    case 2: //下一首
                        LogUtils.i(TAG, "下一首歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;
                }
                break;
            case 0x9B: //手环版本信息2
                getBandVersionInfo2(mac, intDatas, datas);
                break;
            case 0x9D: //新音乐控制
                int controlCmd = intDatas.get(6);
                Log.e(TAG, "新音乐控制    " + controlCmd);

                if (!DeviceDao.isSupport(18)) return;

                // Unlike 0x99, this form has separate play and pause codes: 0 sends MEDIA_PLAY, 1
                // sends MEDIA_PAUSE, 2 goes to the previous track and 3 to the next. Higher values
                // do nothing.
                switch (controlCmd) {
                    case 0: //播放
                        Log.e(TAG, "播放歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                        break;
                    case 1: //暂停
                        Log.e(TAG, "暂停歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                        break;
                    case 2: //上一首
                        Log.e(TAG, "上一首歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                    case 3: //下一首
                        Log.e(TAG, "下一首歌曲");
                        controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;
                }
                break;
            case 0xA0: // 事项提醒设置 byte0
                // Each bit of byte 6 is one reminder switch, starting from bit 0. For example,
                // 0x05 turns on the sedentariness and heart-rate switches and turns the other six
                // off. Nothing is saved when no settings row exists for this mac.
                int itemTip = intDatas.get(6);
                DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(mac);
                if (model != null) {
                    model.setSedentarinessWarnControl(itemTip >> 0 & 0x01);
                    model.setDrinkWaterControl(itemTip >> 1 & 0x01);
                    model.setHrWarnControl(itemTip >> 2 & 0x01);
                    model.setLookWarnControl(itemTip >> 3 & 0x01);
                    model.setSportWarnControl(itemTip >> 4 & 0x01);
                    model.setEatWarnControl(itemTip >> 5 & 0x01);
                    model.setBookWarnControl(itemTip >> 6 & 0x01);
                    model.setWalkWarnControl(itemTip >> 7 & 0x01);
                    DeviceSettingDao.save(model);
                }
                break;
            case 0xA7: // 支持的MTU大小
                // The MTU size comes from bytes 6–7 through CommonUtil.byte2Short, and the major
                // version from byte 8. The version is also stored per device, under the mac plus
                // "_majorVersion".
                short mtuSize = CommonUtil.byte2Short(CommonUtil.subBytes(datas, 6, 2));
                int majorVersion = intDatas.get(8);
                EventBus.getDefault().post(new MtuEvent(mtuSize, majorVersion));
                PreferencesUtils.putInt(mac + "_majorVersion", majorVersion);
                break;
            case 0xA8: // 设置二维码结果返回
                // Byte 5 is passed on as the QR type and byte 6 as the result, both unchanged.
                int type = intDatas.get(5);
                int ok = intDatas.get(6);
                EventBus.getDefault().post(new SetQrResultEvent(type, ok));
                break;
            case 0xB7: //运动数据
                LogUtils.i(TAG, "运动数据");
                SingleThreadBiz.getInstance().execute(new SportModelRunnable(mac, datas, intDatas));
                break;
            case 0xC7: // 血糖、呼吸、体重、BMI
                // Byte 5 selects which reply to build. The runnables use nothing else from this
                // message and build their replies from stored data or user settings.
                int dataType = intDatas.get(5);
                switch (dataType) {
                    case 1:
                        SingleThreadBiz.getInstance().execute(new GlucoseRunnable());
                        break;
                    case 2:
                        SingleThreadBiz.getInstance().execute(new BreatheRunnable());
                        break;
                    case 3:
                        SingleThreadBiz.getInstance().execute(new WeightRunnable());
                        break;
                    case 6:
                        SingleThreadBiz.getInstance().execute(new BmiRunnable());
                        break;
                }
                break;
            case 0xC9: // 市场应用支持情况(前5位)
                // The low five bits of byte 6 are stored as 0/1 flags, and higher bits are
                // ignored. For example, 0x13 stores 1, 1, 0, 0, 1 for market_application1 to
                // market_application5.
                int applicationSupport = intDatas.get(6);
                PreferencesUtils.putInt("market_application1", applicationSupport >> 0 & 0x01);
                PreferencesUtils.putInt("market_application2", applicationSupport >> 1 & 0x01);
                PreferencesUtils.putInt("market_application3", applicationSupport >> 2 & 0x01);
                PreferencesUtils.putInt("market_application4", applicationSupport >> 3 & 0x01);
                PreferencesUtils.putInt("market_application5", applicationSupport >> 4 & 0x01);
                break;
            case 0xCB: // 设备license
                LogUtils.i(TAG, "0xCB---进来了");
                // getLicenseNum writes into sDeviceInfoModel, so it relies on a 0x92 reply having
                // been decoded earlier in this process.
                getLicenseNum(mac, intDatas, datas);

                break;
            default:
                break;
        }
    }

    /**
     * 设备课程训练数据：训练结束时上传运动记录，否则更新训练心率
     */
    private void dealDeviceTrainData(byte[] data) {
        // Messages shorter than 29 bytes are ignored. The step count is four bytes little-endian,
        // so 10 27 00 00 gives 10000. kcal is two bytes little-endian, and average heart rate and
        // step frequency are single bytes.
        if (data.length >= 29) {
            int trainType = data[6] & 0xff;
            int step = data[7] & 0xff | (data[8] & 0xff) << 8 | (data[9] & 0xff) << 16 | (data[10] & 0xff) << 24;
            int kcal = data[11] & 0xff | (data[12] & 0xff) << 8;
            int avgHeartRate = data[13] & 0xff;
            int stepFrequency = data[14] & 0xff;
            // Pace and distance are each a whole part plus a second byte read as hundredths. For
            // example, bytes 5 and 30 give 5.30.
            float avgPace = (data[15] & 0xff) + (data[16] & 0xff) / 100.0F;
            float distance = (data[17] & 0xff) + (data[18] & 0xff) / 100.0F;
            // The year is sent as an offset from 2000. All time fields are zero-padded into
            // yyyy-MM-dd HH:mm:ss so that TimeUtils.string2Millis can parse them.
            int year = (data[19] & 0xff) + 2000;
            int month = data[20] & 0xff;
            int day = data[21] & 0xff;
            int hour = data[22] & 0xff;
            int minute = data[23] & 0xff;
            int second = data[24] & 0xff;
            // Duration is little-endian: 0x2C 0x01 gives 44 + 256 = 300. The check value in bytes
            // 27–28 is read big-endian instead.
            int duration = (data[25] & 0xff) + (data[26] & 0xff) * 256;
            int crc = (data[27] & 0xff) * 256 + (data[28] & 0xff);
            String date = year + "-" + String.format(Locale.ENGLISH, "%02d", month) + "-"
                    + String.format(Locale.ENGLISH, "%02d", day);
            String dateTime = date + " " + String.format(Locale.ENGLISH, "%02d", hour) + ":"
                    + String.format(Locale.ENGLISH, "%02d", minute) + ":"
                    + String.format(Locale.ENGLISH, "%02d", second);
            // The record is uploaded only when the training type is 12 and BleUtil.crcTable over
            // the current uid's bytes equals bytes 27–28. Any other record only updates the live
            // training heart rate with its average.
            int uidCrc = BleUtil.crcTable(UserDao.getUid().getBytes());
            if (trainType == 12 && uidCrc == crc) {
                HttpSportModel sportModel = new HttpSportModel();
                sportModel.setFromType("2");
                sportModel.setDistance(distance);
                sportModel.setAvgHeartRate(avgHeartRate);
                sportModel.setAvgDistributionSpeed(avgPace);
                sportModel.setStepFrequency(stepFrequency);
                sportModel.setAvgSpeed(0);
                sportModel.setConsumeKcal(kcal);
                sportModel.setMovementType(1);
                sportModel.setMotionDuration(duration);
                sportModel.setStepCount(step);
                // Both createTime and the batch request argument are in seconds, hence the
                // division by 1000.
                sportModel.setCreateTime(TimeUtils.string2Millis(dateTime) / 1000L);
                List<HttpSportModel> sportList = new ArrayList<>();
                sportList.add(sportModel);
                RetrofitManager.Companion.getInstance().apiHealth()
                        .batchBraceletDatas(String.valueOf(System.currentTimeMillis() / 1000L), sportList)
                        .enqueue(new Callback<BasicResponse.ResultData>() {
                            @Override
                            public void onResponse(Call<BasicResponse.ResultData> call,
                                    Response<BasicResponse.ResultData> response) {
                                // Retrofit calls onResponse for any HTTP reply, whatever its
                                // status, so course-finished is posted without checking the
                                // result. Network failures are only logged.
                                GlobalLiveDataManager.Companion.getInstance().getCourseFinishLiveData().postValue(true);
                            }

                            @Override
                            public void onFailure(Call<BasicResponse.ResultData> call, Throwable e) {
                                LogUtils.e(TAG, e.getMessage());
                            }
                        });
            } else {
                CourseBizManager.Companion.getInstance().getTrainDeviceHeartData().postValue(avgHeartRate);
            }
        }
    }


    /**
     * @param mac
     * @param intList int 数组
     * @param data    原始data数据
     * @return 格式化手环信息
     */
    private static DeviceInfoModel getBandVersionInfo(String mac, List<Integer> intList, byte[] data) {
        DeviceInfoModel model = new DeviceInfoModel();
        model.setMac(mac);

        int otaCode = intList.get(6);
        int secondOtaCode = intList.get(7);
        // The OTA version is byte 6 plus byte 7 as hundredths, passed through a two-decimal
        // string. For example, 1 and 5 give "1.05", stored as 1.05f.
        String otaVersionStr = String.format(Locale.ENGLISH, "%.2f", otaCode + (secondOtaCode / 100F));
        model.setOtaVersionCode(Float.valueOf(otaVersionStr));

        //手环版本号
        int bandVersionCode = 0;
        // When bytes 9 and 10 are both zero, the band version is byte 8. Otherwise bytes 9–10 are
        // printed as hex, the first hex digit is dropped and the rest is parsed as hex. With two
        // digits per byte, 0x12 0x34 becomes "1234", then "234", giving 564.
        if (data[9] == 0 && data[10] == 0) {
            bandVersionCode = intList.get(8);
        } else {
            String bandVersionCodeStr = CommonUtil.bytesToHexStr(CommonUtil.subBytes(data, 9, 2)).replace(" ", "");
            bandVersionCodeStr = bandVersionCodeStr.substring(1);
            if (!TextUtils.isEmpty(bandVersionCodeStr)) {
                bandVersionCode = Integer.valueOf(bandVersionCodeStr, 16);
            }
        }
        model.setBandVersionCode(bandVersionCode);

        //判断是否需要获取license
        if (intList.get(11) == 2) {
            LogUtils.i(TAG, "需要获取license号");
            model.setLicense("1");
            BleOrderBiz.setSendLicenseNum();
        }

        // Bytes 15–18 are optional. A shorter message stores -1 for each missing byte, so older
        // devices still produce a model.
        model.setByte15(intList.size() > 15 ? intList.get(15) : -1);
        model.setByte16(intList.size() > 16 ? intList.get(16) : -1);
        model.setByte17(intList.size() > 17 ? intList.get(17) : -1);
        model.setByte18(intList.size() > 18 ? intList.get(18) : -1);
        return model;
    }

    /**
     * Updates the model already stored for this mac instead of creating one. If none exists, it
     * only logs a warning.
     */
    private static void getBandVersionInfo2(String mac, List<Integer> intList, byte[] datas) {
        DeviceInfoModel model = DeviceInfoDao.getDeviceInfoModel(mac);
        if (model != null) {
            // Bytes 5–7 are copied as they are, and -1 is stored for any byte the message lacks.
            model.setInfo2Byte5(intList.size() > 5 ? intList.get(5) : -1);
            model.setInfo2Byte6(intList.size() > 6 ? intList.get(6) : -1);
            model.setInfo2Byte7(intList.size() > 7 ? intList.get(7) : -1);

            try {
                // The equipment code is read only when the last 0x92 reply set is_new_firmware to
                // "0". With two hex digits per byte, characters 16–27 are message bytes 8–13. A
                // shorter string, or any exception, leaves the code unchanged, and the model is
                // still saved.
                String is_new_firmware = PreferencesUtils.getString("is_new_firmware");
                if (is_new_firmware.equals("0")) {
                    String substring = ByteUtils.bytesToHexString(datas);
                    if (substring.length() >= 28) {
                        String equipmentCode = substring.substring(16, 28);
                        LogUtils.i(TAG, "新固件 equipmentCode =" + equipmentCode);
                        model.setEquipmentCode(equipmentCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            DeviceInfoDao.save(model);
            LogUtils.i(TAG, "手环版本信息2:" + model);
        } else {
            LogUtils.w(TAG, "手环版本信息2:找不到Info信息");
        }
    }

    private static void getLicenseNum(String mac, List<Integer> intList, byte[] data) {
        // The license is the eight bytes 5–12, printed as hex without spaces and upper-cased. It
        // fills the model kept from the 0x92 reply, and the event that analyzeData held back is
        // sent now.
        byte[] b = new byte[]{data[5], data[6], data[7], data[8], data[9], data[10], data[11], data[12]};
        String license = Objects.requireNonNull(BleUtil.bytesToHexStr(b))
                .replace(" ", "").toUpperCase(Locale.ROOT);
        LogUtils.i(TAG, "获取设备 LICENSE---" + license);
        sDeviceInfoModel.setLicense(license);
        EventBus.getDefault().post(new DeviceInfoModelEvent(sDeviceInfoModel));
    }

    /**
     * 电池电量
     */
    private static void getBattery(String mac, List<Integer> intList) {
        // The battery level is byte 7. It is stored under the key for the mac that sent the
        // packet, but the event carries DeviceManager's current device mac.
        int battery = intList.get(7);
        LogUtils.i(TAG, "获取电池电量:" + battery);
        PreferencesUtils.putInt(DeviceKeyInfo.getBatteryKey(mac), battery);
        EventBus.getDefault()
                .post(new BleDeviceBatteryEvent(DeviceManager.getInstance().getCurrentDeviceMac(), battery));
    }


    private static void hangUpPhone(List<Integer> intList) {

    }

    /**
     * 实时体温
     *
     * @param intList
     */
    private static void realTimeTemperature(List<Integer> intList) {
        // The temperature is built as text: byte 6, a dot, then byte 7. So 36 and 5 give 36.5, and
        // 36 and 25 give 36.25. A reading of 50 or more is replaced by 36.5, and a reading of 0 is
        // logged but not posted.
        int tempWhole = intList.get(6);
        int tempFraction = intList.get(7);
        String format = String.format("%s.%s", tempWhole, tempFraction);
        float floatValue = Float.valueOf(format);
        if (floatValue >= 50) { //异常温度值按默认值处理
            floatValue = 36.5f;
        }
        LogUtils.i(TAG, "体温 - 连续" + "    temp1 = " + tempWhole + "    temp2 = " + tempFraction);
        if (floatValue == 0) return;
        EventBus.getDefault().post(new RealTimeEvent("连续体温", floatValue));


    }

    /**
     * 查找手机开关
     */
    private static void findPhone(List<Integer> intList) {
        int findPhoneMsg = intList.get(6); //获取查找手机指令：1查手机，0不查手机
        LogUtils.i(TAG, "查找手机:" + findPhoneMsg);
        if (findPhoneMsg == 1) { //开启查找手机功能
            CheckPhoneBiz.getInstance().startFindPhone();
        } else {
            CheckPhoneBiz.getInstance().stopFindPhone();
        }
    }

    /**
     * 控制音乐
     */
    public static void controlMusic(int key) {

        // A key press is sent as a down event followed by the matching up event, made with
        // KeyEvent.changeAction so both carry the same times and key code.
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, key, 0);
        dispatchMediaKeyToAudioService(downEvent);
        dispatchMediaKeyToAudioService(KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP));

    }

    /**
     * Looks up AudioManager from the application context each time. Any exception is printed and
     * swallowed, so a failed key press does not interrupt packet decoding.
     */
    public static void dispatchMediaKeyToAudioService(KeyEvent event) {
        try{
            AudioManager audioManager = (AudioManager) MyApp.getContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            if (audioManager != null) {
                audioManager.dispatchMediaKeyEvent(event);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /******************************************* 单次测量 **********************************************/

    /**
     * 单次心率
     */
    private static class SingleHeartRateRunnable implements Runnable {
        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SingleHeartRateRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Messages with fewer than 7 entries are ignored, and a heart rate of 0 is treated as
            // no reading.
            if (intDatas.size() >= 7) {

                int heartRate = intDatas.get(6);
                LogUtils.i(TAG, "心率 - 单次:" + heartRate);

                if (heartRate == 0) return;

                long millis = System.currentTimeMillis();
                // The current time is printed as yyyy-MM-dd HH:mm and parsed back, which drops
                // seconds and milliseconds: 10:15:42.300 becomes 10:15:00.000. Readings taken
                // within the same minute therefore share a timestamp.
                millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                        .getTime();
                LogUtils.i(TAG, "保存的时间戳:" + millis + "当前时间戳:" + System.currentTimeMillis());

                // The reading is saved twice. A DeviceOtherDataModel with a millisecond timestamp
                // is what BreatheRunnable later reads back under "心率", and a HealthData record
                // carries the time in seconds.
                DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", heartRate, millis, "单次数据"));
                HealthData data = HealthData.Companion.create(10001, millis / 1000, mac, heartRate);
                HiDataManager.INSTANCE.saveData(data);
                EventBus.getDefault().post(new MeasurResultEvent());

            }
        }
    }

    /**
     * 单次血氧
     */
    private static class SingleBloodOxygenRunnable implements Runnable {
        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SingleBloodOxygenRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            if (intDatas.size() >= 7) {

                // Unlike single heart rate, only HealthData is saved here, so blood oxygen never
                // appears in the DeviceOtherDataDao records.
                int bloodOxygen = intDatas.get(6);
                LogUtils.i(TAG, "血氧 - 单次:" + bloodOxygen);

                if (bloodOxygen == 0) return;

                long millis = System.currentTimeMillis();
                millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                        .getTime();

                HealthData data = HealthData.Companion.create(10003, millis / 1000, mac, bloodOxygen);
                HiDataManager.INSTANCE.saveData(data);
                EventBus.getDefault().post(new MeasurResultEvent());

            }
        }
    }

    /**
     * 单次血压
     */
    private static class SingleBloodPressureRunnable implements Runnable {
        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SingleBloodPressureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Needs at least 8 entries: systolic is in byte 6 and diastolic in byte 7. A zero in
            // either skips the reading.
            if (intDatas.size() > 7) {

                int systolicPressure = intDatas.get(6);
                int diastolicPressure = intDatas.get(7);

                LogUtils.i(TAG, "血压 - 单次" + "    systolicPressure = " + systolicPressure + "    " +
                        "diastolicPressure = " + diastolicPressure);

                if ((systolicPressure == 0) || (diastolicPressure == 0)) return;

                long millis = System.currentTimeMillis();
                millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                        .getTime();

                // createBP takes diastolic before systolic, the reverse of their order in the
                // message.
                HealthData data = HealthData.Companion.createBP(10002, millis / 1000, mac, diastolicPressure, systolicPressure);
                HiDataManager.INSTANCE.saveData(data);
                EventBus.getDefault().post(new MeasurResultEvent());
            }
        }
    }


    /**
     * 单次体温
     */
    private static class SingleTemperatureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SingleTemperatureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Uses the same whole-dot-fraction decoding, 50-or-more substitution and zero skip as
            // realTimeTemperature, then saves with a minute-rounded timestamp and posts
            // MeasurResultEvent.
            int tempWhole = intDatas.get(6);
            int tempFraction = intDatas.get(7);
            String format = String.format("%s.%s", tempWhole, tempFraction);
            float floatValue = Float.valueOf(format);
            LogUtils.i(TAG, "体温 - 单次" + "    temp1 = " + tempWhole + "    temp2 = " + tempFraction);
            if (floatValue >= 50) { //异常温度值按默认值处理
                floatValue = 36.5f;
            }
            if (floatValue == 0) return;
            long millis = System.currentTimeMillis();
            millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                    .getTime();
            HealthData data = HealthData.Companion.create(10007, millis / 1000, mac, floatValue);
            HiDataManager.INSTANCE.saveData(data);
            EventBus.getDefault().post(new MeasurResultEvent());
        }

    }

    /**
     * 单次免疫力
     */
    private static class SingleImmunityRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SingleImmunityRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            int immunity = intDatas.get(6);
            LogUtils.i(TAG, "免疫力 - 单次:" + immunity);
            // Immunity above 100 is capped, so 130 is saved as 100. A value of 0 is skipped.
            if (immunity > 100) {
                immunity = 100;
            }
            if (immunity == 0) {
                return;
            }

            long millis = System.currentTimeMillis();
            millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                    .getTime();
            HealthData data = HealthData.Companion.create(10009, millis / 1000, mac, immunity);
            HiDataManager.INSTANCE.saveData(data);
            EventBus.getDefault().post(new MeasurResultEvent());

        }

    }

    /**
     * 实时血氧
     */
    private static class RealTimeBloodOxygenRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public RealTimeBloodOxygenRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Real-time readings use the exact current time in seconds, not the minute-rounded
            // time. They post no MeasurResultEvent.
            int bloodOxygen = intDatas.get(6);
            LogUtils.i(TAG, "血氧 - 实时:" + bloodOxygen);

            if (bloodOxygen == 0) return;


            HealthData data = HealthData.Companion.create(10003, System.currentTimeMillis() / 1000,
                    mac, bloodOxygen);
            HiDataManager.INSTANCE.saveData(data);

        }

    }

    /**
     * 实时血压
     */
    private static class RealTimeBloodPressureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public RealTimeBloodPressureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Systolic and diastolic come from bytes 6 and 7, as in the single reading. A zero in
            // either skips the sample, and the timestamp is the exact current second.
            int systolicPressure = intDatas.get(6);
            int diastolicPressure = intDatas.get(7);

            LogUtils.i(TAG, "血压 - 实时" + "    systolicPressure = " + systolicPressure + "    " +
                    "diastolicPressure = " + diastolicPressure);

            if ((systolicPressure == 0) || (diastolicPressure == 0)) return;

            HealthData data = HealthData.Companion.createBP(10002,
                    System.currentTimeMillis() / 1000, mac, diastolicPressure, systolicPressure);
            HiDataManager.INSTANCE.saveData(data);
        }

    }

    /**
     * 实时心率
     */
    private static class RealTimeHeartRateRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public RealTimeHeartRateRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // A zero reading is dropped before any storage. Otherwise the value is stored in
            // DeviceOtherDataDao with the exact millisecond time, passed to HealthWarningListener,
            // saved as HealthData and posted as a RealTimeEvent.
            int heartRate = intDatas.get(6);
            if (heartRate == 0) return;
            DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", heartRate, System.currentTimeMillis(), "单次数据"));
            HealthWarningListener.INSTANCE.checkWarningListener((float) heartRate, System.currentTimeMillis(), 1, null);

            LogUtils.i(TAG, "心率 - 实时:" + heartRate);
            HealthData data = HealthData.Companion.create(10001, System.currentTimeMillis() / 1000,
                    mac, heartRate);
            HiDataManager.INSTANCE.saveData(data);

            EventBus.getDefault().post(new RealTimeEvent("实时心率", heartRate));

        }

    }

    /******************************************* 一键测量 **********************************************/

    /**
     * 一键测量
     */
    private static class OnceKeyMeasureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public OnceKeyMeasureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Bytes 6–9 hold heart rate, blood oxygen, systolic and diastolic. Each zero is
            // skipped on its own, but MeasurResultEvent is posted even when all four are zero.
            int heartRate = intDatas.get(6);
            int bloodOxygen = intDatas.get(7);
            int systolicPressure = intDatas.get(8);
            int diastolicPressure = intDatas.get(9);

            LogUtils.i(TAG, "一键测量:    heartRate = " + heartRate + "    bloodOxygen = " + bloodOxygen + "    " +
                    "systolicPressure = " + systolicPressure + "    " +
                    "diastolicPressure = " + diastolicPressure);

            long millis = System.currentTimeMillis();
            millis = DateUtils.String2Data(DateUtils.toString(millis, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                    .getTime();
            if (heartRate != 0) {
                DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", heartRate, millis, "单次数据"));

                HealthData data = HealthData.Companion.create(10001, millis / 1000, mac, heartRate);
                HiDataManager.INSTANCE.saveData(data);
            }
            if (bloodOxygen != 0) {
                HealthData data = HealthData.Companion.create(10003, millis / 1000, mac, bloodOxygen);
                HiDataManager.INSTANCE.saveData(data);
            }
            if (systolicPressure != 0 && diastolicPressure != 0) {
                HealthData data = HealthData.Companion.createBP(10002, millis / 1000, mac, diastolicPressure, systolicPressure);
                HiDataManager.INSTANCE.saveData(data);
            }

            EventBus.getDefault().post(new MeasurResultEvent());
        }

    }

    /******************************************* 实时数据包 **********************************************/

    /**
     * 实时数据包
     */
    private static class CurrentDataRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public CurrentDataRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // The timestamp is the start of the current hour, because "HH:00" is used for both
            // formatting and parsing. So 14:37 becomes 14:00, and every packet within an hour
            // shares one step record time.
            long millis = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-dd HH:00"), "yyyy-MM-dd HH:00")
                    .getTime();
            // Steps and kcal are three bytes each, big-endian. For example, 00 27 10 gives 10000.
            int step = (intDatas.get(6) << 16) + (intDatas.get(7) << 8) + intDatas.get(8);
            int kcal = (intDatas.get(9) << 16) + (intDatas.get(10) << 8) + intDatas.get(11);
            // Sleep values are hours in one byte and minutes in the next, converted to
            // milliseconds: 1 and 30 give 90 minutes, or 5,400,000 ms. These and soberCount are
            // only logged, not saved.
            long shallowSleep = (intDatas.get(12) * 60 + intDatas.get(13)) * 60 * 1000;
            long deepSleep = (intDatas.get(14) * 60 + intDatas.get(15)) * 60 * 1000;
            long soberCount = intDatas.get(16);
            LogUtils.i(TAG, "当前计步、卡路里、睡眠值:    step = " + step + "    " +
                    "kacl = " + kcal + "    " +
                    "shallowSleep = " + shallowSleep + "    " +
                    "deepSleep = " + deepSleep + "    " +
                    "sleepTime = " + (shallowSleep + deepSleep) + "    " +
                    "soberCount = " + soberCount);

            HealthData data = HealthData.Companion.createStep(10000, millis / 1000, mac, step, kcal);
            HiDataManager.INSTANCE.saveData(data);

            EventBus.getDefault().post(new RefreshDeviceCurrentDataEvent());

            // After the step record is saved, the integral task is reported with the current step
            // count and TimeOutBiz.setWake is called.
            IntegralTaskBiz.integralTaskDone(7, step, 1);
            TimeOutBiz.getInstance().setWake();
        }

    }

    /******************************************* 睡眠 **********************************************/

    /**
     * 睡眠
     */
    private static class SleepRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SleepRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // The year is an offset from 2000 and is capped at MyApp.getYear(), so a larger device
            // year is replaced by that value. Month, day, hour and minute follow in bytes 7–10.
            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            int sleepId = intDatas.get(11);
            // Byte 11 is the sleep id, and bytes 12–13 are the sleep time, read through
            // CommonUtil.byte2Short as a signed short.
            short sleepTime = CommonUtil.byte2Short(CommonUtil.subBytes(bytes, 12, 2));
            LogUtils.i(TAG, "入睡时间记录：" + "sleepId:" + sleepId + "    sleepTime:" + sleepTime + "    " + year + "-" + month + "-" + day + " " +
                    hour + ":" + minute);

            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            HealthData data = HealthData.Companion.createSleep(10005, millis / 1000, mac, sleepId, sleepTime);
            HiDataManager.INSTANCE.saveData(data);
            TimeOutBiz.getInstance().setWake();

        }

    }

    /******************************************* 整点测量 **********************************************/

    /**
     * 整点心率
     */
    private static class MeasureHeartRateRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureHeartRateRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            // Byte 11 is the reading, and 0 is skipped. Unlike the single reading, the record is
            // labelled "其他运动数据". TimeOutBiz.setWake runs even when nothing is saved.
            int heartRate = intDatas.get(11);
            LogUtils.i(TAG, "心率 - 用户在手环点击测量返回来的数据:" + heartRate + "    " + year + "-" + month + "-" + day + " " +
                    hour + ":" + minute);
            if (heartRate != 0) {
                DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", heartRate, millis, "其他运动数据"));

                HealthData data = HealthData.Companion.create(10001, millis / 1000, mac, heartRate);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }

    /**
     * 整点血氧
     */
    private static class MeasureBloodOxygenRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureBloodOxygenRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            // Same layout as the hourly heart rate: the time is in bytes 6–10 and the oxygen value
            // in byte 11. Only HealthData is written.
            int bloodOxygen = intDatas.get(11);
            LogUtils.i(TAG, "血氧 - 用户在手环点击测量返回来的数据:" + bloodOxygen + "    " + year + "-" + month + "-" + day + " " +
                    hour + ":" + minute);

            if (bloodOxygen != 0) {
                HealthData data = HealthData.Companion.create(10003, millis / 1000, mac, bloodOxygen);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }

    /**
     * 整点血压
     */
    private static class MeasureBloodPressureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureBloodPressureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            // Systolic is in byte 11 and diastolic in byte 12. Both must be non-zero for the
            // reading to be saved.
            int systolicPressure = intDatas.get(11);
            int diastolicPressure = intDatas.get(12);
            LogUtils.i(TAG, "血压 - 用户在手环点击测量返回来的数据:" + "收缩压" + systolicPressure + "舒张压" + diastolicPressure +
                    "    " + year + "-" + month + "-" + day + " " + hour + ":" + minute);
            if ((systolicPressure != 0) && (diastolicPressure != 0)) {
                HealthData data = HealthData.Companion.createBP(10002, millis / 1000, mac, diastolicPressure, systolicPressure);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }

    /**
     * 整点体温
     */
    private static class MeasureTemperatureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureTemperatureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            // The whole part is in byte 11 and the fraction in byte 12, decoded as text as in
            // realTimeTemperature. So 36 and 7 give 36.7.
            int tempWhole = intDatas.get(11);
            int tempFraction = intDatas.get(12);
            LogUtils.i(TAG, "体温 - 用户在手环点击测量返回来的数据:" + "体温整数" + tempWhole +
                    "体温小数" + tempFraction + "    " + year + "-" + month + "-" + day + " " + hour + ":" + minute);
            String format = String.format("%s.%s", tempWhole, tempFraction);
            float aFloat = Float.valueOf(format);
            if (aFloat >= 50) { //异常温度值按默认值处理
                aFloat = 36.5f;
            }
            if (aFloat != 0) {
                HealthData data = HealthData.Companion.create(10007, millis / 1000, mac, aFloat);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }

    /**
     * 整点免疫力
     */
    private static class MeasureImmunityRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureImmunityRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day, hour,
                    minute), "yyyy-MM-dd HH:mm").getTime();
            // Byte 11 is capped at 100 before logging and saving, and 0 is skipped.
            int immunity = intDatas.get(11);
            if (immunity > 100) {
                immunity = 100;
            }
            LogUtils.i(TAG, "免疫力 - 用户在手环点击测量返回来的数据:" + immunity + "    " + year + "-" + month + "-" + day + " " +
                    hour + ":" + minute);
            if (immunity != 0) {
                HealthData data = HealthData.Companion.create(10009, millis / 1000, mac, immunity);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }


    /**
     * 整点计步、卡路里、心率、血氧、血压（低压，高压）
     */
    private static class CommonMeasureRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public CommonMeasureRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            // In this hourly summary there is no minute byte. Steps and kcal are three-byte
            // big-endian fields at 10–12 and 13–15, and heart rate, oxygen, systolic and diastolic
            // follow at 16–19.
            int step = (intDatas.get(10) << 16) + (intDatas.get(11) << 8) + intDatas.get(12);
            int kcal = (intDatas.get(13) << 16) + (intDatas.get(14) << 8) + intDatas.get(15);
            int heartRate = intDatas.get(16);
            int bloodOxygen = intDatas.get(17);
            int systolicPressure = intDatas.get(18);
            int diastolicPressure = intDatas.get(19);
            // 压力值：按时段取基础值，再加上步数的平方根
            int pressureValue = 30;
            // The base is 5 from 06 to 10, 10 from 11 to 17, 20 from 18 to 23 and 30 otherwise.
            // Hour 14 with 2500 steps gives 10 + 50 = 60, and the total is capped at 100.
            if (6 <= hour && hour < 11) {
                pressureValue = 5;
            } else if (11 <= hour && hour < 18) {
                pressureValue = 10;
            } else if (18 <= hour && hour < 24) {
                pressureValue = 20;
            }
            pressureValue = pressureValue + (int) Math.sqrt(step);
            if (pressureValue > 100) {
                pressureValue = 100;
            }
            LogUtils.i(TAG, "整点测量计步、卡路里、心率、血氧、血压:" + "    步数:" + step + "    卡路里:" + kcal +
                    "    心率:" + heartRate + "    血氧:" + bloodOxygen + "     收缩压" + systolicPressure + "舒张压" + diastolicPressure + "    压力：" + pressureValue + "     " + year + "-" + month + "-" + day + " " + hour);

            // The minute is fixed to 00, so every value in this summary is stamped at the start of
            // the reported hour.
            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:00", year, month, day, hour),
                    "yyyy-MM-dd HH:mm").getTime();

            // Non-zero values are collected and saved in a single saveData call. Nothing is saved
            // when the list is empty.
            List<HealthData> dataList = new ArrayList<>();

            if (step != 0) {
                HealthData data = HealthData.Companion.createStep(10000, millis / 1000, mac, step, kcal);
                dataList.add(data);
            }
            if (heartRate != 0) {
                HealthData data = HealthData.Companion.create(10001, millis / 1000, mac, heartRate);
                dataList.add(data);
            }
            if (bloodOxygen != 0) {
                HealthData data = HealthData.Companion.create(10003, millis / 1000, mac, bloodOxygen);
                dataList.add(data);
            }
            if (systolicPressure != 0 && diastolicPressure != 0) {
                HealthData data = HealthData.Companion.createBP(10002, millis / 1000, mac, diastolicPressure, systolicPressure);
                dataList.add(data);
            }

            if (pressureValue != 0) {
                HealthData data = HealthData.Companion.create(10006, millis / 1000, mac, pressureValue);
                dataList.add(data);
            }

            if (dataList.size() > 0) {
                HiDataManager.INSTANCE.saveData(dataList);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }


    /**
     * 整点体温、免疫力
     */
    private static class MeasureTemperatureImmunityRunnable implements Runnable {

        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public MeasureTemperatureImmunityRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            // Byte 10 holds immunity where the other hourly records hold the minute, and
            // temperature follows in bytes 11–12. The timestamp is therefore the start of the
            // hour.
            int immunity = intDatas.get(10);
            if (immunity > 100) immunity = 100;
            int tempWhole = intDatas.get(11);
            int tempFraction = intDatas.get(12);
            LogUtils.i(TAG, "整点测量体温、免疫力:" + "    免疫力:" + immunity + "    体温整数:" + tempWhole + "    体温小数:" + tempFraction +
                    "    " + year + "-" + month + "-" + day + " " + hour);

            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:00", year, month, day, hour),
                    "yyyy-MM-dd HH:mm").getTime();

            String format = String.format("%s.%s", tempWhole, tempFraction);
            float aFloat = Float.valueOf(format);
            if (aFloat >= 50) { //异常温度值按默认值处理
                aFloat = 36.5f;
            }
            if (aFloat != 0) {
                HealthData data = HealthData.Companion.create(10007, millis / 1000, mac, aFloat);
                HiDataManager.INSTANCE.saveData(data);
            }

            if (immunity != 0) {
                HealthData data = HealthData.Companion.create(10009, millis / 1000, mac, immunity);
                HiDataManager.INSTANCE.saveData(data);
            }
            TimeOutBiz.getInstance().setWake();

        }

    }

    private static class BreatheRunnable implements Runnable {
        @Override
        public void run() {
            // The window starts at midnight today in local time. The query passes it in
            // milliseconds, matching the millisecond timestamps saved with heart rates.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            //查询今天的心率数据
            List<DeviceOtherDataModel> dataModels = DeviceOtherDataDao.getDateList("心率", instance.getTimeInMillis());
            List<DeviceOtherDataModel> resultModels = new ArrayList<>();
            LogUtils.i(TAG, "dataModels.size============" + dataModels.size());
            // When the query finds no heart rate, no breathing reply is sent.
            if (dataModels != null && dataModels.size() > 0) {
                for (int i = 0; i < dataModels.size(); i++) {
                    // Only records within [midnight, midnight + 86,400,000 ms) are kept.
                    if (dataModels.get(i).getTimestamp() < instance.getTimeInMillis() + 86400000 && dataModels.get(i).getTimestamp() >= instance.getTimeInMillis()) {
                        resultModels.add(dataModels.get(i));
                    }
                }
                int resultSize = resultModels.size();
                if (resultSize<24){
                    // With fewer than 24 records, the list is filled to 24 with random heart rates
                    // from 60 to 69, appended after the real ones. With more than 24, all are kept
                    // but only the first 24 fill the packet.
                    for (int i = 0; i < 24-resultSize; i++) {//不足24个时补足
                        resultModels.add(new DeviceOtherDataModel("心率",new Random().nextInt(10)+60,0L,"0"));
                    }
                }

                LogUtils.i(TAG, "dayModels.size============" + resultModels.size());

                List<Integer> breatheData = new ArrayList<>();
                for (int i = 0; i < resultModels.size(); i++) {
                    // Each heart rate is turned into a breathing rate by CommonUtil.getBreathe.
                    // The sorted copy gives the minimum, the maximum and the count outside 10 to
                    // 40, while the packet body below keeps the unsorted order.
                    breatheData.add(CommonUtil.getBreathe(resultModels.get(i).getValue1()));
                }
                Collections.sort(breatheData);//按照从小到大排序
                //获取呼吸速率异常，即呼吸<10 或大于40的个数
                int abnormalCount = 0;
                for (int i = 0; i < breatheData.size(); i++) {
                    Log.e(TAG, "breatheData============"+breatheData.get(i));
                    if (breatheData.get(i) < 10 || breatheData.get(i) > 40) {
                        abnormalCount++;
                    }
                }
                int max = breatheData.get(breatheData.size()-1);
                int min = breatheData.get(0);

                // Reply layout: a fixed header in bytes 0–5, then minimum, maximum and abnormal
                // count in 6–8. The first 11 rates go in 9–19, a zero in 20 and the next 13 in
                // 21–33, 24 rates in all.
                byte[] bytes = new byte[34];
                bytes[0] = (byte) 0xAB;
                bytes[1] = (byte) 0x00;
                bytes[2] = (byte) 0x1E;
                bytes[3] = (byte) 0xFF;
                bytes[4] = (byte) 0xC8;
                bytes[5] = (byte) 0x02;

                bytes[6] = (byte) min;//最小值
                bytes[7] = (byte) max;//最大值
                bytes[8] = (byte) abnormalCount;//异常个数

                for (int i = 0; i < 11; i++) {//前11个数据
                    bytes[i+9]= (byte)CommonUtil.getBreathe(resultModels.get(i).getValue1());
                }

                bytes[20] = (byte) 0x00;

                for (int i = 0; i < 13; i++) {//后13个数据
                    bytes[i+21]= (byte)CommonUtil.getBreathe(resultModels.get(i+11).getValue1());
                }

                Log.d(TAG, "呼吸最大值===========" + max +"呼吸最小值========= "+min+"异常次数========="+abnormalCount);
                Log.d(TAG, "发送呼吸信息 = " + BleUtil.bytesToHexStr(bytes));
                BleOrderBiz.sendBreathe(bytes);
            }
        }
    }

    private static class BmiRunnable implements Runnable {
        @Override
        public void run() {
            // Height is stored in centimetres and converted to metres. When the unit setting is 2,
            // the stored weight is converted from pounds to kilograms first.
            float height = UserDao.getHeight() / 100f;
            float userWeight = UserDao.getWeight();
            if (UnitConvertUtils.getInstance().getUnit() == 2) {
                userWeight = UnitConvertUtils.getInstance().Lb2Kilo(UserDao.getWeight());
            }
            // For example, 70 kg at 175 cm gives 70 / 1.75 / 1.75 ≈ 22.86, which is sent as 22
            // after truncation.
            float BMI = userWeight / height / height;
            LogUtils.i(TAG, "BMI: " + BMI);
            byte[] bytes = new byte[16];
            bytes[0] = (byte) 0xAB;
            bytes[1] = (byte) 0x00;
            bytes[2] = (byte) 0x0D;
            bytes[3] = (byte) 0xFF;
            bytes[4] = (byte) 0xC8;
            bytes[5] = (byte) 0x06;

            bytes[6] = (byte) (int) BMI;//当前BMI值

            bytes[7] = (byte) 1;//体型值
            bytes[8] = (byte) 1;//曲线数量

            // The seven curve points are the truncated BMI plus 0 to 6, so 22 gives 22 to 28 in
            // bytes 9–15.
            for (int i = 0; i < 7; i++) {//循环7次 补充BMI
                bytes[9+i] = (byte) ((byte) (int) BMI + i);
            }

            BleOrderBiz.setSendBmi(bytes);
        }
    }

    private static class WeightRunnable implements Runnable {

        @Override
        public void run() {
            // Reads the last seven stored weight records. When there are none, no reply is sent.
            List<DeviceOtherDataModel> dateListByLast = DeviceOtherDataDao.getDateListByLast("体重", 7);
            byte[] bytes = new byte[24];
            bytes[0] = (byte) 0xAB;
            bytes[1] = (byte) 0x00;
            bytes[2] = (byte) 0x15;
            bytes[3] = (byte) 0xFF;
            bytes[4] = (byte) 0xC8;
            bytes[5] = (byte) 0x03;
            LogUtils.i(TAG,"体重数据条数---"+dateListByLast.size());
            if (dateListByLast.size() == 0) return;
            float value1 = dateListByLast.get(0).getValue1();
            // Each float is split at its decimal point as String.valueOf prints it: 65.5 gives 65
            // and 5, and 65.25 gives 65 and 25. Bytes 6–7 hold the first record.
            String[] split = String.valueOf(value1).split("\\.");
            bytes[6] = (byte) Integer.parseInt(split[0]);
            bytes[7] = (byte) Integer.parseInt(split[1]);
            bytes[8] = (byte) 1;
            bytes[9] = (byte) 2;//曲线图的类型

            // Records fill byte pairs starting at byte 10, so seven records occupy bytes 10 to 23,
            // the end of the array.
            for (int i = 0; i < dateListByLast.size(); i++) {
                float value2 = dateListByLast.get(i).getValue1();
                LogUtils.i(TAG,"体重数据 float---"+value2);
                String[] split2 = String.valueOf(value2).split("\\.");
                bytes[10 + (i * 2)] = (byte) Integer.parseInt(split2[0]);
                bytes[11 + (i * 2)] = (byte) Integer.parseInt(split2[1]);
            }

            BleOrderBiz.setSendWeight(bytes);
        }
    }

    /**
     * 血糖
     */
    private static class GlucoseRunnable implements Runnable {

        @Override
        public void run() {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            //查询今天的血糖数据
            List<DeviceOtherDataModel> dataModels = DeviceOtherDataDao.getDateList("血糖", instance.getTimeInMillis()/1000);
            List<DeviceOtherDataModel> resultModels = new ArrayList<>();
            // When the query returns nothing, no glucose reply is sent.
            if (dataModels != null && dataModels.size() > 0) {
                for (int i = 0; i < dataModels.size(); i++) {
                    if (dataModels.get(i).getTimestamp() *1000 < instance.getTimeInMillis() + 86400000 && dataModels.get(i).getTimestamp() * 1000 >= instance.getTimeInMillis()) {
                        resultModels.add(dataModels.get(i));
                    }
                }
                int resultSize = resultModels.size();
                if (resultSize<24){
                    if (resultSize == 0){
                        for (int i = 0; i < 24-resultSize; i++) {//不足24个时补足
                            resultModels.add(0,new DeviceOtherDataModel("血糖",6.5f,0L,"0"));
                        }
                    } else {
                        // Padding is inserted at the front and uses the first returned record's value.
                        // When no record falls within today, 24 entries of 6.5 are used instead.
                        for (int i = 0; i < 24-resultSize; i++) {//不足24个时补足
                            Float value4 = dataModels.get(0).getValue1();
                            resultModels.add(0,new DeviceOtherDataModel("血糖",value4,0L,"0"));
                        }
                    }
                }

                byte[] bytes = new byte[36];
                List<Float> glucoseData = new ArrayList<>();
                for (int i = 0; i < resultModels.size(); i++) {
                    glucoseData.add(resultModels.get(i).getValue1());
                }
                //前24个数据的平均值是否在正常范围内
                float value = 0;
                // The first 24 entries, padding included, are averaged. An average strictly
                // between 3.9 and 11.1 gives 0, and anything else gives 1. For example, 24 entries
                // of 6.5 average 6.5 and give 0.
                for (int i = 0; i < 24; i++) {
                    value += resultModels.get(i).getValue1();
                }
                double value1 = value/24;
                int isNormal = 0;
                if (value1>3.9 && value1 <11.1 ){//正常
                    isNormal = 0;
                }else {
                    isNormal = 1;
                }

                //按照从小到大排序
                Collections.sort(glucoseData);

                // The minimum and maximum are sent as an integer part and one decimal digit. For
                // example, 7.3 is formatted as "7.3" by the ".0" pattern, giving 7 and 3.
                int maxZhen = glucoseData.get(glucoseData.size() - 1).intValue();
                int minZhen = glucoseData.get(0).intValue();

                DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));//格式化小数
                String maxF = df.format(glucoseData.get(glucoseData.size() - 1).floatValue());//返回的是String类型
                String minF = df.format(glucoseData.get(0).floatValue());//返回的是String类型

                String maxZhen1 = maxF.split("\\.")[1];
                String minZhen1 = minF.split("\\.")[1];
                int floatMax = Integer.parseInt(maxZhen1);
                int floatMin = Integer.parseInt(minZhen1);

                bytes[0] = (byte) 0xAB;
                bytes[1] = (byte) 0x00;
                bytes[2] = (byte) 0x20;
                bytes[3] = (byte) 0xFF;
                bytes[4] = (byte) 0xC8;
                bytes[5] = (byte) 0x01;

                bytes[6] = (byte)minZhen;//最小值整数
                bytes[7] = (byte)floatMin;//最小值小数
                bytes[8] = (byte) maxZhen;//最大值整数
                bytes[9] = (byte)floatMax;//最大值小数
                bytes[10] = (byte)isNormal;//异常范围


                // Body: the first 9 values, truncated to integers, go in bytes 11–19, a zero in
                // byte 20 and the next 15 in bytes 21–35. Fractions are dropped, so 6.5 is sent as
                // 6.
                for (int i = 0; i < 9; i++) {//前9个数据
                    bytes[i+11] = (byte)(int)resultModels.get(i).getValue1();
                }

                bytes[20] = (byte) 0x00;

                for (int i = 0; i < 15; i++) {//后15个数据
                    bytes[i+21] = (byte)(int)resultModels.get(i+9).getValue1();
                }

                Log.d(TAG, "发送血糖信息 = " + BleUtil.bytesToHexStr(bytes));
                BleOrderBiz.sendGlucose(bytes);
            }
        }

    }

    private static class SportModelRunnable implements Runnable {
        private final byte[] bytes;
        private final List<Integer> intDatas;
        private final String mac;

        public SportModelRunnable(String mac, byte[] datas, List<Integer> intDatas) {
            this.mac = mac;
            this.bytes = datas;
            this.intDatas = intDatas;
        }

        @Override
        public void run() {
            // Byte 5 is the sport type. The start time comes from bytes 6–10, with the year capped
            // at MyApp.getYear() as in the hourly records.
            int type = intDatas.get(5);

            int year = intDatas.get(6) + 2000;
            if (year > MyApp.getYear()) {
                year = MyApp.getYear();
            }
            int month = intDatas.get(7);
            int day = intDatas.get(8);
            int hour = intDatas.get(9);
            int minute = intDatas.get(10);

            long millis = DateUtils.String2Data(String.format("%04d-%02d-%02d %02d:%02d", year, month, day,
                    hour, minute), "yyyy-MM-dd HH:mm").getTime();

            // Duration in seconds, steps and kcal are two-byte fields at 11, 13 and 15, read
            // through CommonUtil.byte2Short as signed shorts.
            short exerciseTimeSecond = CommonUtil.byte2Short(CommonUtil.subBytes(bytes, 11, 2));
            short step = CommonUtil.byte2Short(CommonUtil.subBytes(bytes, 13, 2));
            short kcal = CommonUtil.byte2Short(CommonUtil.subBytes(bytes, 15, 2));

            int value1 = intDatas.get(17);
            float value2 = intDatas.get(18);
            LogUtils.i(TAG, "value1 = " + value1 + ",value2 = " + value2);
            // Distance is byte 17 plus byte 18 as hundredths, rounded to two decimals. For
            // example, 3 and 45 give 3.45.
            float distance = Float.valueOf(String.format(Locale.ENGLISH, "%.2f", value1 + (value2 / 100)));

            BandSportModel bandSportModel = new BandSportModel(
                    mac,
                    type,
                    millis,
                    exerciseTimeSecond,
                    step,
                    kcal,
                    distance);

            LogUtils.i(TAG, "运动模式3.0    type = " + type + "    timestamp = " + millis + "    " +
                    "exerciseTimeSecond = " + exerciseTimeSecond + "    " +
                    "step = " + step + "    " +
                    "kcal = " + kcal + "    " +
                    "distance = " + distance);

            BandSportDao.save(bandSportModel);

            UpHealthDataBiz upHealthDataBiz = new UpHealthDataBiz();
            upHealthDataBiz.setBatchBraceletDatas();


        }

    }

    private static class UserInfoToC18Runnable implements Runnable {

        private final List<Integer> datas;

        public UserInfoToC18Runnable(List<Integer> datas) {
            this.datas = datas;
        }

        @Override
        public void run() {
            // Runs when an 0xea packet has byte 4 equal to 116. The stored user and the raw
            // entries are passed to UserInfoToC18Biz, and nothing happens when no user is stored.
            UserModel user = UserDao.getUser();
            if (user != null) {
                UserInfoToC18Biz.getInstance().pushClient(user, datas);
            }
        }
    }

}
