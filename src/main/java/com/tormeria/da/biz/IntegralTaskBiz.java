/*
 * Routes loyalty-point tasks to screens and records their progress. jumpIntegralTask switches on a
 * task's id, checks login where the task needs a user, logs a page event and opens the matching
 * screen. integralTaskDone updates the task's stored progress through IntegralTaskDao and posts
 * RefreshIntegralEvent; for two ids it also uploads a score record to the server. getSignIntegral
 * reads the sign-in reward table, and getTaskName gives each known id a localized label. Every
 * method is static and shares state only through IntegralTaskDao and EventBus.
 */
package com.tormeria.da.biz;

import android.app.Activity;
import android.os.Bundle;

import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.user.SaveBatchIntegralRecordModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.IntegralTaskDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.h5.AgentWebActivity;
import com.tormeria.da.model.event.RefreshIntegralEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.device.DialHotActivity;
import com.tormeria.da.view.user.grade.UserGradeActivity;
import com.tormeria.da.view.user.medal.MedalActivity;
import com.tormeria.da.view.user.rank.RankActivity;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.view.user.user.UserInfoActivity;
import com.tormeria.module.device.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分任务
 */
public class IntegralTaskBiz {

    /**
     * These ids match IntegralTask.getId(). Ids 5 and 14 both stand for becoming a VIP and share
     * one branch in jumpIntegralTask, but integralTaskDone uploads only 14.
     */
    public static final int TASK_VIP = 5;//成为VIP会员

    //新手任务
    public static final int TASK_USER_INFO = 1;//完善个人信息
    public static final int TASK_FIRST_BIND_DEVICE = 2;//第一次连接手表
    public static final int TASK_FIRST_SHARE = 3;//第一次分享
    public static final int TASK_FIRST_LEARN_COURSE = 4;//第一次学习课程

    //每日任务
    public static final int TASK_EVERYDAY_3KM = 6;//每天步行3km
    public static final int TASK_EVERYDAY_8000_STEP = 7;//每天运动8000步
    public static final int TASK_EVERYDAY_LEARN_COURSE = 8;//每天学习一节课程
    public static final int TASK_EVERYDAY_SHARE = 9;//每天分享
    public static final int TASK_EVERYDAY_3LIKE = 10;//每天点赞排名3次
    public static final int TASK_EVERYDAY_LOOK_AD = 11;//每天观看广告
    public static final int TASK_EVERYDAY_FAMILY_HEALTH = 12;//每天家人健康状态正常

    //其他
    public static final int TASK_OTHER_INSTALL_DIAL = 13;//设置/安装表盘
    public static final int TASK_OTHER_VIP = 14;//成为VIP会员
    public static final int TASK_OTHER_MEDAL = 15;//查看勋章
    public static final int TASK_OTHER_USER_GRADE = 16;//查看用户等级

    /**
     * jumpIntegralTask does nothing for this id; only getTaskName gives it a label.
     */
    public static final int TASK_EVERYDAY_LOOK_AD_VIDEO = 30;//每天观看广告视频

    /**
     * 通过任务id跳转到对应页面
     */
    public static void jumpIntegralTask(Activity activity, IntegralTask model) {
        // Ids without a case, such as TASK_EVERYDAY_LOOK_AD, leave the method without any action.
        switch (model.getId()) {
            case TASK_USER_INFO://完善个人信息
                // A user who is not logged in is sent to the login screen, and neither the page
                // event nor the task screen follows. The same guard repeats for the VIP, like,
                // medal and grade tasks.
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(activity, LoginActivity.class);
                    return;
                }
                // In every case that opens a screen, the page event is logged before navigation.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_1);
                Navigator.INSTANCE.start(activity, UserInfoActivity.class);
                break;
            case TASK_FIRST_BIND_DEVICE://第一次连接手表
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_2);
                Bundle bundle2 = new Bundle();
                // MainActivity is opened with an "index" extra: this case passes 3, the share
                // cases pass 1 and the step cases pass 2.
                bundle2.putInt("index", 3);
                Navigator.INSTANCE.start(activity, MainActivity.class, bundle2);
                break;
            case TASK_FIRST_SHARE://第一次分享
            case TASK_EVERYDAY_SHARE://每天分享
                // One case body serves both ids; the ternary picks the page event that matches the
                // tapped id.
                PageEventManager.get().onEventMessage(model.getId() == TASK_FIRST_SHARE ? PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_3 : PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_4);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 1);
                Navigator.INSTANCE.start(activity, MainActivity.class, bundle1);
                break;
            case TASK_FIRST_LEARN_COURSE://第一次学习课程
            case TASK_EVERYDAY_LEARN_COURSE://每天学习一节课程
                PageEventManager.get().onEventMessage(model.getId() == TASK_EVERYDAY_LEARN_COURSE ? PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_3 : PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_4);
                // Opening the course page counts as learning. Both the first-time and the daily
                // course tasks advance by 1 before the page opens, whichever of the two ids was
                // tapped.
                integralTaskDone(TASK_FIRST_LEARN_COURSE);
                integralTaskDone(TASK_EVERYDAY_LEARN_COURSE);
                String lang = LanguageBiz.getLanguage();
                // Only a system language of exactly "zh" gets the Chinese course page; "zh-tw" and
                // every other language get the English page.
                String url = lang.equals("zh") ? "https://school.wearable.example/course/index/" : "https://school.wearable.example/course/index/index-en.html?lang=en";
                AgentWebActivity.openByUrl(activity, StringUtils.getString(R.string.tip_21_0426_11), url);
                break;
            case TASK_EVERYDAY_3KM://每天步行3km
            case TASK_EVERYDAY_8000_STEP://每天运动8000步
                PageEventManager.get().onEventMessage(model.getId() == TASK_EVERYDAY_3KM ? PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_1 : PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_2);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);
                Navigator.INSTANCE.start(activity, MainActivity.class, bundle);
                break;
            case TASK_VIP://成为VIP会员
            case TASK_OTHER_VIP:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(activity, LoginActivity.class);
                    return;
                }
                PageEventManager.get().onEventMessage(model.getId() == TASK_VIP ? PageEventConstants.EVENT_INTEGRAL_NOVICE_TASK_5 : PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_2);
                Navigator.INSTANCE.start(activity, BecomeVIPActivity.class);
                break;
            case TASK_EVERYDAY_3LIKE://每天点赞排名3次
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(activity, LoginActivity.class);
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_EVERYDAY_TASK_5);
                Navigator.INSTANCE.start(activity, RankActivity.class);
                break;
            // These two cases end with no action.
            case TASK_EVERYDAY_LOOK_AD_VIDEO://每天观看广告视频
                break;
            case TASK_EVERYDAY_FAMILY_HEALTH://每天家人健康状态正常
                break;
            case TASK_OTHER_INSTALL_DIAL://设置/安装表盘
                // Requires a connected watch and shows a toast when there is none. Missing stored
                // records below end the method silently, with no event logged.
                BleDevice connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                if (connectedDevice == null) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));
                    return;
                }
                // The lookups chain by MAC: the connected device's MAC finds the DeviceModel, and
                // that model's MAC finds its DeviceInfoModel.
                DeviceModel deviceModel = DeviceDao.getDevice(connectedDevice.getMac());
                if (deviceModel == null) {
                    return;
                }

                DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceModel.getMac());
                if (deviceInfoModel == null) {
                    return;
                }

                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_1);

                Bundle bundle3 = new Bundle();
                // Both models travel to the dial screen as Serializable extras under these keys.
                bundle3.putSerializable("deviceModel", deviceModel);
                bundle3.putSerializable("deviceInfoModel", deviceInfoModel);
                Navigator.INSTANCE.start(activity, DialHotActivity.class, bundle3);
                break;
            case TASK_OTHER_MEDAL://查看勋章
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(activity, LoginActivity.class);
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_3);
                Navigator.INSTANCE.start(activity, MedalActivity.class);
                break;
            case TASK_OTHER_USER_GRADE://查看用户等级
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(activity, LoginActivity.class);
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_INTEGRAL_OTHER_TASK_4);
                Navigator.INSTANCE.start(activity, UserGradeActivity.class);
                break;
        }
    }

    /**
     * Shortcut that adds 1 to the task's current value.
     */
    public static void integralTaskDone(int taskId) {
        integralTaskDone(taskId, 1, 0);
    }

    /**
     * 积分任务完成
     *
     * @param taskId     任务id
     * @param value      数值
     * @param setOrPlush setOrPlush=0，自增;setOrPlush=1，赋值
     */
    public static void integralTaskDone(int taskId, float value, int setOrPlush) {
        // Returns early when the task is not stored, is already over, or has reached its target.
        IntegralTask model = IntegralTaskDao.findTask(taskId);
        if (model == null) {
            return;
        }
        if (model.isOver() == 1) {
            return;//已经完成的任务不再标记为完成
        }
        // The check runs before the update, so the last step may overshoot. With target 8000 and
        // current 7000, a set of 9000 stores 9000, and every later call returns here.
        if (model.getCurrentValue() >= model.getComparingValue()) {
            return;//避免多次标记为完成
        }
        // Example: target 3, current 2, add mode with value 1. The task becomes 3, is saved and
        // the event is posted; a later call stops at the check above.
        if (setOrPlush == 0) {
            model.addCurrentValue(value);
        } else {
            model.setCurrentValue(value);
        }
        IntegralTaskDao.setTask(model);
        // Posted after the local save so that listeners refresh from the stored task.
        EventBus.getDefault().post(new RefreshIntegralEvent());

        // Only the "other" VIP task and the dial-install task are reported to the server; every
        // other id ends after the local update.
        if (taskId != TASK_OTHER_VIP && taskId != TASK_OTHER_INSTALL_DIAL) {
            return;
        }
        List<SaveBatchIntegralRecordModel> list = new ArrayList<>();
        // The record holds the time in seconds since the epoch, the task id and the task's score.
        list.add(new SaveBatchIntegralRecordModel(System.currentTimeMillis() / 1000, model.getId(), model.getTaskScore()));
        new UserNet().saveBatchIntegralRecord(list, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The local score is stored only after the server accepts the batch. No failure
                // handler is overridden here, so a failed upload changes nothing further locally.
                UserNet.saveLocalScore(list);
                EventBus.getDefault().post(new RefreshIntegralEvent());
            }
        });
    }

    /**
     * @return 获取签到奖励, day即已签到次数, 第一次就传 0
     */
    public static int getSignIntegral(int day) {
        // The reward table is the task list IntegralTaskDao returns for the id
        // TASK_FIRST_LEARN_COURSE, and each entry's score is the reward for one sign-in count. A
        // null or empty list gives 0.
        List<IntegralTask> list = IntegralTaskDao.findTasks(TASK_FIRST_LEARN_COURSE);
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // day is clamped into the list. With 7 entries, -2 reads index 0, 3 reads index 3 and 9
        // reads index 6, so counts past the end keep the last reward.
        if (day < 0) {
            day = 0;
        } else if (day + 1 > list.size()) {
            day = list.size() - 1;
        }
        return list.get(day).getTaskScore();
    }

    /**
     * A null model gives an empty string. Ids 1 to 16 and 30 map to string resources, and any
     * other id keeps the name stored on the model.
     */
    public static String getTaskName(IntegralTask model) {
        if (model == null) {
            return "";
        }
        String name;
        switch (model.getId()) {
            case TASK_USER_INFO:
                name = StringUtils.getString(R.string.tip_21_0602_liu_4);
                break;
            case TASK_FIRST_BIND_DEVICE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_5);
                break;
            case TASK_FIRST_SHARE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_6);
                break;
            case TASK_FIRST_LEARN_COURSE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_7);
                break;
            case TASK_VIP:
                name = StringUtils.getString(R.string.tip_21_0602_liu_8);
                break;
            case TASK_EVERYDAY_3KM:
                name = StringUtils.getString(R.string.tip_21_0602_liu_9);
                break;
            case TASK_EVERYDAY_8000_STEP:
                name = StringUtils.getString(R.string.tip_21_0602_liu_10);
                break;
            case TASK_EVERYDAY_LEARN_COURSE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_11);
                break;
            case TASK_EVERYDAY_SHARE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_12);
                break;
            case TASK_EVERYDAY_3LIKE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_13);
                break;
            case TASK_EVERYDAY_LOOK_AD:
                name = StringUtils.getString(R.string.tip_21_0602_liu_14);
                break;
            case TASK_EVERYDAY_FAMILY_HEALTH:
                name = StringUtils.getString(R.string.tip_21_0602_liu_15);
                break;
            case TASK_OTHER_INSTALL_DIAL:
                name = StringUtils.getString(R.string.tip_21_0602_liu_16);
                break;
            case TASK_OTHER_VIP:
                name = StringUtils.getString(R.string.tip_21_0602_liu_17);
                break;
            case TASK_OTHER_MEDAL:
                name = StringUtils.getString(R.string.tip_21_0602_liu_18);
                break;
            case TASK_OTHER_USER_GRADE:
                name = StringUtils.getString(R.string.tip_21_0602_liu_19);
                break;
            case TASK_EVERYDAY_LOOK_AD_VIDEO:
                name = StringUtils.getString(R.string.yg_21_0911_01);
                break;
            default:
                name = model.getTaskName();
                break;
        }
        return name;
    }

}
