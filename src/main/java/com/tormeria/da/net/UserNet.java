/*
 * Sends user, membership, points, family-member and health-warning requests, and keeps local
 * points and grade data in step. Many methods build a request map or body stamped with the current
 * epoch second and the device language. They then run the Retrofit call through
 * NetworkScheduler.INSTANCE.compose() and subscribe the caller's observer. getGrade and
 * getIntegralList may answer from local storage instead, calling observer.onSuccess directly on
 * the calling thread. The static helpers work only on local data: removeLookAdTask edits a task
 * list in place, and saveLocalScore marks tasks finished and adds their scores to the stored user.
 */
package com.tormeria.da.net;

import android.text.TextUtils;

import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.api.UserService;
import com.tormeria.common.network.entity.BasicRequest;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.friend.FamilyMemberModel;
import com.tormeria.common.network.entity.friend.FriendUserAllDataBean;
import com.tormeria.common.network.entity.friend.MemberMangerResponse;
import com.tormeria.common.network.entity.healthwarning.GuardTotalCountModel;
import com.tormeria.common.network.entity.healthwarning.GuardianOrderModel;
import com.tormeria.common.network.entity.healthwarning.GuardianPackagePriceModel;
import com.tormeria.common.network.entity.healthwarning.HealthWaring;
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.common.network.entity.other.IntegralListModel;
import com.tormeria.common.network.entity.sport.SportResultModel;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.network.entity.user.SaveBatchIntegralRecordModel;
import com.tormeria.common.network.entity.user.UserIntegralInfo;
import com.tormeria.common.network.entity.user.UserIntegralRecordModel;
import com.tormeria.common.network.entity.user.VipPayModel;
import com.tormeria.common.network.entity.user.VipPriceModel;
import com.tormeria.common.storage.IntegralTaskDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.common.utils.TimeUtils;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.util.PreferencesUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserNet {

    /**
     * Resolved once, when a UserNet is constructed, and reused by the membership, points and grade
     * calls. The friend, health and guard calls instead ask RetrofitManager for their service on
     * every call.
     */
    private UserService mUserService = RetrofitManager.Companion.getInstance().apiUser();

    /**
     * @param type     运动类型
     * @param syncId   同步ID，为空时不传
     * @param maxType  最大值类型，为0时不传
     * @param maxValue 最大值，为空时不传
     */
    public void getSportDetail(int type, String syncId, int maxType, String maxValue, BaseObserver<SportResultModel> observer) {
        // Only movementType is always present. The optional keys are added just when they carry a
        // value, so the server sees them absent rather than empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("movementType", type);
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves syncId out.
        if (!TextUtils.isEmpty(syncId)) {
            params.put("syncId", syncId);
        }
        // maxType and maxValue are sent only as a pair. maxType 2 with maxValue "" sends neither,
        // and so does maxType 0 with maxValue "10". maxType goes out as a string.
        if(maxType!=0&&!TextUtils.isEmpty(maxValue)){
            params.put("maxType", String.valueOf(maxType));
            params.put("maxValue",maxValue);
        }
        RetrofitManager.Companion.getInstance().apiHealth().getSportDetail(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Decides whether a grade request must go to the network. Only type 1 is limited: it returns
     * false when the preference "user_level_time_str" equals today's date as yyyy-MM-dd, and true
     * when that preference is empty or holds another day. Any other type always returns true.
     */
    private boolean canGetGrade(int type) {
        if(type != 1){
            return true;
        }
        String time = PreferencesUtils.getString("user_level_time_str");
        if(TextUtils.isEmpty(time)){
            return true;
        }
        return !time.equals(DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd"));
    }

    /**
     * 获取等级
     */
    public void getGrade(int Type, BaseObserver<GradeModel> observer) {
        // When type 1 was already fetched today, the grade is read from HttpDao with key 1 and
        // handed to observer.onSuccess synchronously. If nothing is cached, the method falls
        // through to the network request, so the caller still gets an answer.
        if(!canGetGrade(Type)){
            GradeModel model = HttpDao.getGradeModel(1);
            if(model != null){
                observer.onSuccess(model);
                return;
            }
        }
        mUserService.getGrade(Type)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取健康信息列表
     */
    public void getHeathInfoList(String time, BaseObserver<List<HeathInfoModel>> observer) {
        // Passes the caller's time string unchanged, along with the device language.
        RetrofitManager.Companion.getInstance().apiHealth().getHeathInfoList(time,SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Returns true only when "user_vip_time_str" equals today's yyyy-MM-dd date; an empty value
     * gives false. This is the opposite sense of canGetGrade, which returns true when a fresh
     * request is needed.
     */
    public boolean canGetMembersUserInfo(){
        String time = PreferencesUtils.getString("user_vip_time_str");
        if(TextUtils.isEmpty(time)){
            return false;
        }
        return time.equals(DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd"));
    }

    public void findUserInformation(String account, BaseObserver<FamilyMemberModel> observer) {
        RetrofitManager.Companion.getInstance().apiFriend().findUserInformation(account)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getMemberManage(BaseObserver<MemberMangerResponse> observer) {
        RetrofitManager.Companion.getInstance().apiFriend().memberManage()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);

    }

    public void getHandleNumber(BaseObserver<Integer> observer) {
        RetrofitManager.Companion.getInstance().apiFriend().getHandleNumber()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHealthyInfo(BaseObserver<FriendUserAllDataBean> observer) {
        // The day is sent as an eight-digit integer parsed from today's date formatted as
        // yyyyMMdd. The second argument is always "0".
        RetrofitManager.Companion.getInstance().apiFriend()
                .getFamilyHealthDetailInfo(Integer.parseInt(TimeUtils.INSTANCE.toString(new Date(System.currentTimeMillis()),"yyyyMMdd")),"0")
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getMembersUserInfo(BaseObserver<UserModel> observer) {
        // The body carries the current epoch second as a string plus the language. The kinds list
        // and agreement calls below build the same body.
        mUserService.getMembersUserInfoRx(new BasicRequest.MembersUserInfo(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getMembersKindList(BaseObserver<List<VipPriceModel>> observer) {
        mUserService.getMembersKindList(new BasicRequest.MembersUserInfo(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage())).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getMemberAgreement(BaseObserver<String> observer) {
        mUserService.getMemberAgreement(new BasicRequest.MembersUserInfo(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage())).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }


    public void membersPayed(String orderNo, BaseObserver<UserModel> observer) {
        // appTime goes in as a string here, and signData is always sent empty.
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf((System.currentTimeMillis() / 1000)));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("orderNo", orderNo);
        map.put("signData", "");
        mUserService.membersPayed(map).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    //购买会员
    public void openVIP(int membersKindId,int membersTypeId,String payType,int userId, BaseObserver<VipPayModel> priceModBaseObserver) {
        Map<String, Object> map = new HashMap<>();
        // Unlike most maps in this class, appTime is put as a Long rather than a string, and the
        // ids are Integers, so all three serialize as numbers. clientType is the fixed string "2".
        map.put("appTime", System.currentTimeMillis() / 1000);
        map.put("clientType", "2");
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("membersKindId", membersKindId);
        map.put("membersTypeId", membersTypeId);
        map.put("payType", payType);
        map.put("userId", userId);
        mUserService.openVip(map).compose(NetworkScheduler.INSTANCE.compose()).subscribe(priceModBaseObserver);
    }

    public void getIntegralAgreement(BaseObserver<String> observer) {
        Map<String, Object> map = new HashMap<>();
        // Appending "" turns the epoch second into a string, matching the String.valueOf form used
        // elsewhere.
        map.put("appTime", System.currentTimeMillis() / 1000 + "");
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        mUserService.getIntegralAgreement(map).compose(NetworkScheduler.INSTANCE.compose()).subscribe(observer);
    }

    public void getUserIntegralInfo(BaseObserver<UserIntegralInfo> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf((System.currentTimeMillis() / 1000)));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        mUserService.getUserIntegralInfo(map).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getIntegralList(BaseObserver<IntegralListModel> observer) {
        // The request is skipped only when IntegralTaskDao says it may not query and its store is
        // not empty. The observer then receives onSuccess(null) synchronously, so any observer
        // passed here must handle a null model. An empty store always forces a request.
        if (!IntegralTaskDao.canQuery() && !IntegralTaskDao.isEmpty()) {
            observer.onSuccess(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Unlike the other points calls, appTime is the start of the current day from DateUtils
        // rather than the current second.
        map.put("appTime", DateUtils.getDayStartTime());
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        mUserService.getIntegralList(map).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Removes every task whose id is 11 from the given list, in place. Removing through the
     * iterator keeps the loop from throwing ConcurrentModificationException. The list must support
     * removal; an unmodifiable list would throw UnsupportedOperationException.
     */
    public static void removeLookAdTask(List<IntegralTask> list) {
        for (Iterator<IntegralTask> iterator = list.iterator(); iterator.hasNext(); ) {
            IntegralTask task = iterator.next();
            if (task.getId() == 11) {
                iterator.remove();
            }
        }
    }

    public void getUserIntegralRecordList(int curPage, int pageSize, BaseObserver<UserIntegralRecordModel> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf((System.currentTimeMillis() / 1000)));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        // curPage and pageSize are passed through unchecked, as Integers.
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        mUserService.getUserIntegralRecordList(map).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void integralSgin(int serialDays, BaseObserver<Integer> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf((System.currentTimeMillis() / 1000)));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        // serialDays is sent under the key "sginCount", and sginTime is the start of today from
        // DateUtils.
        map.put("sginCount", serialDays);
        map.put("sginTime", DateUtils.getDayStartTime());
        mUserService.integralSgin(map).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void saveBatchIntegralRecord(List<SaveBatchIntegralRecordModel> list, BaseObserver<Object> observer) {
        // Only uploads the records. Updating local task state and score is done separately, by
        // saveLocalScore.
        mUserService.saveBatchIntegralRecord(list).compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Applies a batch of earned points locally. The score total is summed over all records, and
     * each record whose task is found in IntegralTaskDao has that task marked over (1) and saved.
     * Records without a local task still count toward the total. For records scoring 5 and 10 and
     * a stored score of 100, the user is saved with 115. If UserDao has no user, the tasks are
     * still marked but the points are not added.
     */
    public static void saveLocalScore(List<SaveBatchIntegralRecordModel> list) {
        int needAddScore = 0;
        for (SaveBatchIntegralRecordModel m : list) {
            needAddScore = needAddScore + m.getTaskScore();
            //同时修改任务状态
            IntegralTask task = IntegralTaskDao.findTask(m.getTaskId());
            if (task != null) {
                task.setOver(1);
                IntegralTaskDao.setTask(task);
            }
        }
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            userModel.setIntegralScore(needAddScore + userModel.getIntegralScore());
            UserDao.saveUser(userModel);
        }
    }

    /**
     * 获取健康预警信息
     */
    public void getHealthWarning(BaseObserver<HealthWarningModel> observer) {
        // Reading, opening and deleting the health warning all send the same HealthWaring body of
        // epoch second string and language; the three calls differ only in endpoint.
        RetrofitManager.Companion.getInstance().apiGuard().getHealthWarningRx(new HealthWaring(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void openHealthWarning(BaseObserver<Object> observer){
        RetrofitManager.Companion.getInstance().apiGuard().openHealthWarning(new HealthWaring(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void deleteHealthWarning(BaseObserver<Object> observer){
        RetrofitManager.Companion.getInstance().apiGuard().deleteHealthWarning(new HealthWaring(String.valueOf((System.currentTimeMillis() / 1000)),
                SystemUtils.getLanguage().getLanguage()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 绑定联系人
     */
    public void addHealthWarningContact(String contactNumber, String contactType, BaseObserver<HealthWarningModel> observer) {
        Map<String, Object> map = new HashMap<>();
        // Every guard map puts appTime as a string built by concatenation and puts the language
        // under "locale".
        map.put("appTime", (System.currentTimeMillis() / 1000) + "");
        map.put("contactNumber", contactNumber);
        map.put("contactType", contactType);
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.Companion.getInstance().apiGuard().addHealthWarningContact(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取守护总次数
     */
    public void getTotalGuardCount(BaseObserver<GuardTotalCountModel> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", (System.currentTimeMillis() / 1000) + "");
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.Companion.getInstance().apiGuard().getTotalGuardCount(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取守护套餐列表
     */
    public void getGuardianPackageInfo(BaseObserver<List<GuardianPackagePriceModel>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", (System.currentTimeMillis() / 1000) + "");
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.Companion.getInstance().apiGuard().getGuardianPackageInfo(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 创建守护订单
     */
    public void createGuardOrder(String guardProductId, String payType, BaseObserver<GuardianOrderModel> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", (System.currentTimeMillis() / 1000) + "");
        // clientType is the fixed string "2", as in openVIP.
        map.put("clientType", "2");
        map.put("guardProductId", guardProductId);
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("payType", payType);
        RetrofitManager.Companion.getInstance().apiGuard().createOrder(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void guradPayCallback(String orderNo, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", (System.currentTimeMillis() / 1000) + "");
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("orderNo", orderNo);
        // As in membersPayed, signData is always sent as an empty string alongside the order
        // number.
        map.put("signData", "");
        RetrofitManager.Companion.getInstance().apiGuard().guardPayCall(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getYoutubeList(BaseObserver<BasicResponse.YoutubeListResponse> observer) {
        // Takes no request parameters and uses only the shared mUserService.
        mUserService.getYoutubeList()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
