/*
 * Shows the points centre: the user's point total, a seven-step sign-in strip, three task lists
 * and entry points for records, the agreement page and a lottery web page. The point summary is
 * read from the locally saved user in UserDao. Fresh data flows from getUserIntegralInfo, then
 * getIntegralList, into the DAOs, and back to the screen through showUserIntegralInfo and
 * refreshIntegralTaskList. Signing in and claiming task rewards post to the server and, on
 * success, update the local copy before redrawing. Two looping scale animations pulse the lottery
 * icon and the sign-in button; the button's animation runs only while signing is allowed.
 */
package com.tormeria.da.view.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.other.IntegralListModel;
import com.tormeria.common.network.entity.user.SaveBatchIntegralRecordModel;
import com.tormeria.common.network.entity.user.UserIntegralInfo;
import com.tormeria.common.storage.IntegralTaskDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.ServiceManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.biz.UserBiz;
import com.tormeria.da.databinding.ActivityIntegrationBinding;
import com.tormeria.da.h5.AgentWebActivity;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.event.RefreshIntegralEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.IntegrationAdapter;
import com.tormeria.da.view.dialog.IntegrationSignDialog;
import com.tormeria.da.view.user.user.IntegrationRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Des 积分中心
 */
public class IntegrationActivity extends BaseActivity<BaseViewModel, ActivityIntegrationBinding> implements IntegrationAdapter.OnIntegrationAdapterCallBack {

    private static final String TAG = "IntegrationActivity";

    /**
     * One adapter per task list; adapter, adapter2 and adapter3 serve task types 1, 2 and 3, each
     * over the matching list field below.
     */
    private IntegrationAdapter adapter, adapter2, adapter3;
    private List<IntegralTask> list, list2, list3;
    /**
     * Cached user from the last showUserIntegralInfo call; integralSign does nothing while it is
     * null.
     */
    private UserModel userModel;
    //抽奖图标与签到按钮动画
    private AnimatorSet animatorSet, animatorSet2;

    @Override
    protected void initData() {
        // Registration lets onRefreshIntegralEvent redraw the page; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Marks task 1 as done through IntegralTaskBiz, then shows the tasks already stored
        // locally before any network refresh.
        IntegralTaskBiz.integralTaskDone(1);
        refreshIntegralTaskList();
        loadAd();
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0517_04));
        mBinding.mTopBar.setMenuText(StringUtils.getString(R.string.tip_21_0519_29));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0519_01));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0519_02));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0519_03));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0519_06));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0519_07));
        mBinding.tv15.setText(StringUtils.getString(R.string.tip_21_0519_13));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_0519_21));

        // Picks the lottery image for Chinese or for any other language code.
        String language = LanguageBiz.getLanguage();
        if (language.equals("zh")) {
            mBinding.imLottery.setImageResource(R.mipmap.ic_tolottery);
        } else {
            mBinding.imLottery.setImageResource(R.mipmap.ic_tolottery_en);
        }
        animatorSet = createAnimator();
        animatorSet2 = createAnimator();
        //设置动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.imLottery, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.imLottery, "scaleY", 1.0f, 1.1f, 1.0f);
        //设置循环
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // These new sets replace the ones from createAnimator; only these instances are started
        // and paused by the lifecycle methods.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(2000);

        //签到按钮动画
        ObjectAnimator scaleXAnimator02 = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleYAnimator02 = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleY", 1.0f, 1.1f, 1.0f);
        //设置循环
        scaleXAnimator02.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator02.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(scaleXAnimator02, scaleYAnimator02);
        animatorSet2.setDuration(2000);

        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("24"));

        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Fetches the agreement URL from the server first, then opens it in the H5 service
                // with a fixed title.
                new UserNet().getIntegralAgreement(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String url) {

                        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
                        h5Service.open(context, new H5Config.Builder()
                                .setTitle(StringUtils.getString(R.string.tip_21_0519_30))
                                .setUrl(url)
                                .build());
                    }
                });
            }
        });

        mBinding.llIntegrationRecord.setOnClickListener(view -> {
            Navigator.INSTANCE.start(context, IntegrationRecordActivity.class);
        });

        mBinding.llIntegrationExchange.setOnClickListener(view -> {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0602_liu_2));
        });

        //点击签到
        mBinding.tvIntegralSgin.setOnClickListener(view -> {
            integralSign();
        });

        //点击抽奖
        mBinding.imLottery.setOnClickListener(view -> {
            // Opens the lottery web page with the user's token and a zh or en language choice
            // taken from CommonUtil.isZh().
            AgentWebActivity.openByUrl(this, "", CommonUtil.isZh() ? String.format("https://h5.app.example/luckdraw/index.html?token=%s&lang=zh",
                    UserDao.getToken()) : String.format("https://h5.app.example/luckdraw/indexen.html?token=%s&lang=en",
                    UserDao.getToken()), true);
        });
    }

    /**
     * 签到按钮缩放动画
     */
    private AnimatorSet createAnimator() {
        //设置动画
        ObjectAnimator scaleXAnimator02 = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleYAnimator02 = ObjectAnimator.ofFloat(mBinding.tvIntegralSgin, "scaleY", 1.0f, 1.1f, 1.0f);
        //设置循环
        scaleXAnimator02.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator02.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(scaleXAnimator02, scaleYAnimator02);
        animatorSet2.setDuration(2000);
        return animatorSet2;
    }

    /**
     * Refreshes the point summary from the server and then loads the task list. The task list is
     * still requested when the summary call fails.
     */
    @Override
    protected void loadData() {
        super.loadData();
        new UserNet().getUserIntegralInfo(new BaseObserver<UserIntegralInfo>() {
            @Override
            public void onSuccess(UserIntegralInfo userIntegralInfo) {
                // Saves the server figures into the local user before redrawing, because
                // showUserIntegralInfo reads only from UserDao.
                UserDao.saveUserByIntegral(userIntegralInfo);
                if (UserDao.getUser() != null) {
                    // Tells other screens to refresh user info, but only when a local user exists
                    // to refresh.
                    EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                }
                showUserIntegralInfo();
                getIntegralList();
            }

            @Override
            public void onFail(int code, String message) {
                getIntegralList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取最新数据
        showUserIntegralInfo();
        //页面事件埋点
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_INTEGRAL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始播放动画
        if (null != animatorSet) {
            // Starts the lottery pulse if it is idle or was paused in onStop. The sign-in pulse is
            // restarted by showUserIntegralInfo instead.
            if (!animatorSet.isRunning() || animatorSet.isPaused()) {
                animatorSet.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面事件埋点
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_INTEGRAL);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //页面不可见，暂停动画
        if (null != animatorSet && !animatorSet.isPaused()) {
            animatorSet.pause();
        }
        if (null != animatorSet2 && !animatorSet2.isPaused()) {
            animatorSet2.pause();
        }
    }

    /**
     * 获取积分任务列表
     */
    private void getIntegralList() {
        new UserNet().getIntegralList(new BaseObserver<IntegralListModel>() {
            @Override
            public void onSuccess(IntegralListModel integralListModel) {
                // A null model skips the store step but still redraws from what is already stored.
                if (null != integralListModel) {
                    //移除看广告任务
                    UserNet.removeLookAdTask(integralListModel.getEveryDayTaskList());
                    IntegralTaskDao.add(integralListModel);
                    //重置查询的时间
                    IntegralTaskDao.resetQueryTime();
                    //重置每日刷新时间
                    IntegralTaskDao.resetRefreshTime();
                }
                // Reloads all three lists from IntegralTaskDao rather than from the response, so
                // the screen shows exactly what was stored.
                refreshIntegralTaskList();
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only the message is shown; the lists keep their previous contents.
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 展示本地用户信息
     */
    private void showUserIntegralInfo() {
        userModel = UserDao.getUser();
        // Nothing is drawn without a local user, and userModel stays null, which also disables
        // integralSign.
        if (userModel == null) return;
        mBinding.tvIntegral.setText(String.valueOf(userModel.getIntegralScore()));
        mBinding.tvSignCount.setText(StringUtils.getString(R.string.tip_21_0519_04) +
                userModel.getSignCount() + StringUtils.getString(R.string.tip_21_0519_05));

        int signCount = userModel.getSignCount();
        // Marker n is filled once signCount ≥ n. For example, signCount 3 gives markers 1–3 a
        // filled background, white text and the labels "1", "2", "3", while markers 4–7 stay grey
        // and read "+4" to "+7".
        mBinding.tvIntegral1.setBackgroundResource(signCount >= 1 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral2.setBackgroundResource(signCount >= 2 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral3.setBackgroundResource(signCount >= 3 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral4.setBackgroundResource(signCount >= 4 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral5.setBackgroundResource(signCount >= 5 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral6.setBackgroundResource(signCount >= 6 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);
        mBinding.tvIntegral7.setBackgroundResource(signCount >= 7 ? R.drawable.shape_round__1890ff : R.drawable.shape_round__e9eaeb);

        mBinding.tvIntegral1.setTextColor(getResources().getColor(signCount >= 1 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral2.setTextColor(getResources().getColor(signCount >= 2 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral3.setTextColor(getResources().getColor(signCount >= 3 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral4.setTextColor(getResources().getColor(signCount >= 4 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral5.setTextColor(getResources().getColor(signCount >= 5 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral6.setTextColor(getResources().getColor(signCount >= 6 ? R.color.white : R.color.color_333333));
        mBinding.tvIntegral7.setTextColor(getResources().getColor(signCount >= 7 ? R.color.white : R.color.color_333333));

        mBinding.tvIntegral1.setText(signCount >= 1 ? "1" : "+1");
        mBinding.tvIntegral2.setText(signCount >= 2 ? "2" : "+2");
        mBinding.tvIntegral3.setText(signCount >= 3 ? "3" : "+3");
        mBinding.tvIntegral4.setText(signCount >= 4 ? "4" : "+4");
        mBinding.tvIntegral5.setText(signCount >= 5 ? "5" : "+5");
        mBinding.tvIntegral6.setText(signCount >= 6 ? "6" : "+6");
        mBinding.tvIntegral7.setText(signCount >= 7 ? "7" : "+7");

        // UserBiz decides whether signing is allowed now. That single flag drives the pulse, the
        // button's opacity (1 or 0.5), whether it is enabled, and its label.
        boolean canSignStatus = new UserBiz().canSignStatus(userModel);
        //控制动画开启关闭
        if (null != animatorSet2) {
            if (canSignStatus) {
                if (!animatorSet2.isRunning() || animatorSet2.isPaused()) {
                    animatorSet2.start();
                }
            } else {
                if (!animatorSet2.isPaused()) {
                    animatorSet2.pause();
                }
            }
        }
        mBinding.tvIntegralSgin.setAlpha(canSignStatus ? 1f : 0.5f);
        mBinding.tvIntegralSgin.setEnabled(canSignStatus);
        mBinding.tvIntegralSgin.setText(StringUtils.getString(canSignStatus ? R.string.tip_21_0527_liu_1 : R.string.tip_21_0601_liu_1));
    }

    /**
     * 刷新积分任务列表
     */
    private void refreshIntegralTaskList() {
        // The first call builds the adapter over a list fetched from the DAO. Later calls clear
        // and refill that same list object and then notify, so the adapter keeps showing the
        // current contents.
        if (mBinding.mRecyclerView.getAdapter() == null) {
            list = IntegralTaskDao.findTasks(1);
            adapter = new IntegrationAdapter(list, this);
            mBinding.mRecyclerView.setAdapter(adapter);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list.clear();
            list.addAll(IntegralTaskDao.findTasks(1));
            adapter.notifyDataSetChanged();
        }

        //设置新手任务view是否显示
        int i = 0;
        int newVisible = View.GONE;
        while (list != null && i < list.size()) {
            IntegralTask task = list.get(i);
            if (task.isOver() != 1) {
                //如果有一项没完成就显示
                newVisible = View.VISIBLE;
                break;
            }
            i++;
        }
        mBinding.llNewUserTask.setVisibility(newVisible);

        if (mBinding.mRecyclerView2.getAdapter() == null) {
            list2 = IntegralTaskDao.findTasks(2);
            adapter2 = new IntegrationAdapter(list2, this);
            mBinding.mRecyclerView2.setAdapter(adapter2);
            mBinding.mRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list2.clear();
            list2.addAll(IntegralTaskDao.findTasks(2));
            adapter2.notifyDataSetChanged();
        }

        if (mBinding.mRecyclerView3.getAdapter() == null) {
            list3 = IntegralTaskDao.findTasks(3);
            adapter3 = new IntegrationAdapter(list3, this);
            mBinding.mRecyclerView3.setAdapter(adapter3);
            mBinding.mRecyclerView3.setLayoutManager(new LinearLayoutManager(context));
        } else {
            list3.clear();
            list3.addAll(IntegralTaskDao.findTasks(3));
            adapter3.notifyDataSetChanged();
        }
    }

    /**
     * 签到
     */
    private void integralSign() {
        if (userModel == null) return;
        // Sends the next count, read from UserDao rather than the cached model. If 2 days are
        // already signed, 3 is sent.
        int signCount = UserDao.getUser().getSignCount() + 1;
        new UserNet().integralSgin(signCount,
                new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // On success the cached model takes the new count, the current time in
                        // epoch seconds and the score the server returns, and is saved before
                        // redrawing.
                        userModel.setSignCount(signCount);
                        userModel.setAppTime((int) (System.currentTimeMillis() / 1000));
                        userModel.setIntegralScore(integer);
                        UserDao.saveUser(userModel);
                        //展示用户积分信息
                        showUserIntegralInfo();
                        //弹出签到成功dialog
                        IntegrationSignDialog.showIntegrationSignDialog(
                                IntegrationActivity.this,
                                IntegralTaskBiz.getSignIntegral(signCount - 1));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void onClickReceive(int position, IntegralTask integralTask) {
        // A one-entry batch holding the current epoch seconds, the task id and the task score.
        // This local list hides the type-1 list field.
        List<SaveBatchIntegralRecordModel> list =
                new ArrayList<>();
        list.add(new SaveBatchIntegralRecordModel(
                System.currentTimeMillis() / 1000,
                integralTask.getId(),
                integralTask.getTaskScore()
        ));
        new UserNet().saveBatchIntegralRecord(list, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The points are added locally only after the server accepts the batch; then both
                // the summary and the task lists are redrawn.
                UserNet.saveLocalScore(list);
                showUserIntegralInfo();
                refreshIntegralTaskList();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onClickGo(int position, IntegralTask integralTask) {
        IntegralTaskBiz.jumpIntegralTask(this, integralTask);
    }

    /**
     * Delivered on the main thread so it can touch views directly; it redraws the summary and all
     * three task lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIntegralEvent(RefreshIntegralEvent event) {
        showUserIntegralInfo();
        refreshIntegralTaskList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadAd() {
    }
}
