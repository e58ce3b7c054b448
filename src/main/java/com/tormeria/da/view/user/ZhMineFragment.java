/*
 * Builds and runs the "mine" profile screen in its Chinese-mode layout, with the user header, VIP
 * status, grade progress, medal row, points, a health-report banner, a floating bottom ad and a
 * grid of entries that open other screens. The setup methods register for EventBus, cache the
 * medal list, build the slide animations for the bottom ad, set texts, wire click and scroll
 * listeners, and fire the network requests. Each successful user request writes into UserDao or
 * HttpDao and then calls showUserView, which redraws the header from that stored data. The fields
 * medalList, myAdModel and the two animation flags are shared between the callbacks, the scroll
 * listener and the click handler. EventBus registration in initData is paired with unregistration
 * in onDestroy.
 */
package com.tormeria.da.view.user;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.AdModel;
import com.tormeria.common.network.entity.UpAppModel;
import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.network.entity.user.UserIntegralInfo;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.MyDataActivity;
import com.tormeria.da.R;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.databinding.FragmentMineZhBinding;
import com.tormeria.da.h5.AgentWebActivity;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.net.AboutAyanomonoNet;
import com.tormeria.da.net.AdNet;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.MedalUtils;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.help.EditHelpActivity;
import com.tormeria.da.view.app.setting.AboutActivity;
import com.tormeria.da.view.app.setting.SettingActivity;
import com.tormeria.da.view.dialog.GoToAppStoreDialog;
import com.tormeria.da.view.dialog.HealthReportDialog;
import com.tormeria.da.view.user.grade.UserGradeActivity;
import com.tormeria.da.view.user.medal.MedalActivity;
import com.tormeria.da.view.user.medal.MedalDetailActivity;
import com.tormeria.da.view.user.rank.RankActivity;
import com.tormeria.da.view.user.report.ReportActivity;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.view.user.user.QrActivity;
import com.tormeria.da.view.user.user.UserInfoActivity;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面 中文模式
 */
public class ZhMineFragment extends BaseFragment<MineViewModel, FragmentMineZhBinding> {

    private static final String TAG = "ZhMineFragment";
    /**
     * Starts from the cached HttpDao list and is replaced by the view model's result; it decides
     * which of the five medal slots are filled and which medal each slot's click opens.
     */
    private List<MedalModel.MedalListBean> medalList;
    /**
     * Slide-in and slide-out animations for llVipBottom, created once in initData and started only
     * from the scroll listener.
     */
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;
    /**
     * Each flag is true only while its animation runs; the animation listeners set it, and the
     * scroll listener reads it so repeated scroll events don't restart an animation already in
     * progress.
     */
    private boolean animationShow = false;
    private boolean animationHide = false;
    /**
     * First entry of the floating ad response; it stays null until that request succeeds, and
     * tapping llVipBottom does nothing while it is null.
     */
    private AdModel myAdModel;

    @Override
    public void initData() {
        // Needed for onRefreshUserInfoEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Cached list so the medal row can be drawn before the network reply arrives.
        medalList = HttpDao.getMedalList();
        // Each animator scales ivVip from 1.0 to 1.1 and back on one axis, and both repeat without
        // end.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mBinding.ivVip, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mBinding.ivVip, "scaleY", 1.0f, 1.1f, 1.0f);
        //表示动画播放的次数 设置为INFINITE或者-1表示无限播放
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        // X goes from 1.0 to 0.0 of the view's own width, so the bar starts one full width to the
        // right and slides into place over 500 ms; Y stays fixed.
        translateAniShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAniShow.setRepeatMode(Animation.REVERSE);
        translateAniShow.setDuration(500);
        translateAniShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationShow = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationShow = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The reverse of the show animation: X goes from 0.0 to 1.0 of the view's width, moving
        // the bar one full width to the right.
        translateAniHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAniHide.setRepeatMode(Animation.REVERSE);
        translateAniHide.setDuration(500);
        translateAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationHide = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationHide = false;
                // INVISIBLE rather than GONE matters here, because the scroll listener slides the
                // bar back only when it is INVISIBLE; GONE, set by the close button, a failed ad
                // request or an ad status of 0, keeps it out of the scroll cycle.
                mBinding.llVipBottom.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // A null bean keeps the cached list and shows its size as the count, or 0 when there is no
        // cache; for example, 3 cached medals and a null result show 3. Otherwise the server list
        // replaces medalList and the server count is shown, which may differ from the list length.
        mViewModel.getMineMedal().observe(this, bean -> {
            if (bean == null) {
                showMedalList(medalList != null ? medalList.size() : 0);
            } else {
                medalList = bean.getList();
                showMedalList(bean.getCount());
            }

        });
    }

    @Override
    public void initViews() {
        LogUtils.i(TAG, "initViews");
        // Sizes the status-bar spacer to the system status bar height so the content starts below
        // it.
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, -1, UIHelper.getStatusBarHeight());

        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0116_3));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0116_4));
        mBinding.tv6.setText(StringUtils.getString(R.string.ranking));
        mBinding.tv7.setText(StringUtils.getString(R.string.health_reports));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0116_5));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0116_6));
        mBinding.tv10.setText(StringUtils.getString(R.string.setting_shezhi));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0116_7));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0116_8));
        mBinding.tv13.setText(StringUtils.getString(R.string.setting_guanyu));
        mBinding.tv13.setText(StringUtils.getString(R.string.setting_guanyu));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0517_04));
        mBinding.tv15.setText(StringUtils.getString(R.string.tip_21_0617_01));
        // Joins two strings into one HTML text, with the second part in orange (#F96623).
        mBinding.tv16.setText(Html.fromHtml(StringUtils.getString(R.string.tip_22_0118_03) + "<font color=\"#F96623\">" + StringUtils.getString(R.string.tip_22_0118_04) + "</font>"));
        // The ID text is filled and then hidden at once, so it does not show on this screen.
        mBinding.tvColorId.setText("彩之物ID： " + UserDao.getColorUId());
        mBinding.tvColorId.setVisibility(View.GONE);
        mBinding.tvIntegralString.setText(StringUtils.getString(R.string.tip_21_0519_01));
        mBinding.ivGiveIntegralString.setText(StringUtils.getString(R.string.tip_21_0709_liu_25));
        mBinding.tvLuckDrawString.setText(StringUtils.getString(R.string.tip_21_0709_liu_26));

        //中文模式隐藏健康报告
        mBinding.llReport.setVisibility(View.GONE);
        // With llReport gone, its ll_report case in onViewClicked cannot be reached by tapping,
        // and the health report is reached through rlHealthReport instead.
        mBinding.rlHealthReport.setVisibility(View.VISIBLE);

        // Wires the scroll and click listeners after the texts are set, and then preloads ad data
        // through AdvManger.
        initListener();
        //预加载
        AdvManger.Companion.getInstance().loadData(mContext, Integer.parseInt("20"));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged covers this fragment being shown or hidden without a resume, such as a
        // tab switch, so the page timing is ended on hide and restarted on show.
        super.onHiddenChanged(hidden);
        if (hidden) {
            PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE);
        } else {
            PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from stored user data on every resume, so changes made on other screens appear
        // without waiting for the network.
        showUserView();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE);
    }

    @Override
    public void loadData() {
        // The callback returns null because it is a function type that expects a return value,
        // which this caller ignores.
        AdNet.INSTANCE.requestDetailAdBanner("18", result -> {
            if (result != null && result.size() > 0) {
                mBinding.healthReportBannerLayout.setVisibility(View.VISIBLE);
                // Keeps the same order as result, so banner position i refers to result.get(i) in
                // the click listener below.
                List<String> pictures = new ArrayList<>(result.size());
                for (int i = 0; i < result.size(); i++) {
                    pictures.add(result.get(i).getImg());
                }
                mBinding.healthReportBanner.setImages(pictures)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Glide loads each entry, whether it is a URL or another source
                                // Glide accepts, into the banner's image view.
                                Glide.with(context).load(path).into(imageView);
                            }
                        })
                        .setOnBannerListener(position -> {
                            // A page id of "28" opens the health report dialog. Other items open a
                            // web page unless their jump type is "-1", and the analytics event is
                            // recorded in both of those cases, even when no page is opened.
                            if (result.get(position).getPageId().equals("28")) {
                                HealthReportDialog.showHealthReportDialog(mContext, getActivity());
                            } else {
                                if (!"-1".equals(result.get(position).getJumpType())) {
                                    WebActivity.openByUrl(getActivity(), result.get(position).getName(), result.get(position).getUrl());
                                }
                                PageEventManager.get().onEventMessage(PageEventConstants.PAGE_MINE_HEALTH_REPORT);
                            }
                        })
                        .start();

            } else {
                // A null or empty result hides the whole banner block.
                mBinding.healthReportBannerLayout.setVisibility(View.GONE);
            }
            return null;
        });


        //底部浮动广告位
        new AboutAyanomonoNet().postAdList("16", new BaseObserver<List<AdModel>>() {
            @Override
            public void onSuccess(List<AdModel> result) {
                // Only the first ad is used. An empty list leaves llVipBottom as it is, while a
                // failure hides it.
                if (result != null && result.size() > 0) {
                    myAdModel = result.get(0);
                    showLuckyDrawInfo(myAdModel);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // GONE, so the scroll listener never brings the bar back after a failed request.
                mBinding.llVipBottom.setVisibility(View.GONE);
            }
        });

        //获取勋章墙
        mViewModel.getMineMedalList();
        //获取用户等级
        new UserNet().getGrade(1, new BaseObserver<GradeModel>() {
            @Override
            public void onSuccess(GradeModel result) {
                // Caches the grade as JSON, and stores the fetch date as yyyy-MM-dd, before
                // showUserView reads the grade through HttpDao.getGradeModel(1).
                HttpDao.saveHttpCache("user/auth/grade/getgradeInfo/1", new Gson().toJson(result));
                PreferencesUtils.putString("user_level_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
                showUserView();
            }

            @Override
            public void onFail(int code, String message) {
                // Shows the server's failure message as a toast; the header keeps whatever grade
                // was cached earlier.
                ToastUtils.showToast(message);
            }
        });

        //积分接口
        new UserNet().getUserIntegralInfo(new BaseObserver<UserIntegralInfo>() {
            @Override
            public void onSuccess(UserIntegralInfo result) {
                // The integral score is merged into the stored user. The event is posted only when
                // a user exists, and because this fragment is subscribed too, showUserView runs
                // once from the event and once directly below.
                UserDao.saveUserByIntegral(result);
                if (UserDao.getUser() != null) {
                    EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                }
                showUserView();
            }
        });

        // This return is the last step, so the banner, ad, medal, grade and integral requests
        // above are already started; only the membership request is skipped when
        // canGetMembersUserInfo is false.
        if (!new UserNet().canGetMembersUserInfo()) {
            return;
        }

        new UserNet().getMembersUserInfo(new BaseObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                // Same pattern as the integral reply: merge the VIP data into the stored user,
                // notify subscribers, store the date, then redraw.
                UserDao.saveUserByVip(result);
                if (UserDao.getUser() != null) {
                    EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                }
                //保存更新时间
                PreferencesUtils.putString("user_vip_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
                showUserView();

            }
        });
    }


    /**
     * A status of 0 hides the bar with GONE, and any other status shows it. The ad image is loaded
     * into ivVip in both cases.
     */
    private void showLuckyDrawInfo(AdModel adModel) {
        if (adModel.getStatus() == 0) {
            mBinding.llVipBottom.setVisibility(View.GONE);
        } else {
            mBinding.llVipBottom.setVisibility(View.VISIBLE);
        }
        ImageUtil.load(getActivity(), adModel.getImg(), mBinding.ivVip);
    }


    private void initListener() {
        // At scrollY 0, a bar that was slid out (INVISIBLE) and is not already sliding in slides
        // back in, and VISIBLE is set right after startAnimation so the view is drawn during the
        // slide. Any other scroll position slides a visible bar out, and the animationHide flag
        // stops restarts, because the view stays VISIBLE until the slide ends. For example,
        // scrolling 0→120 hides the bar, and scrolling back to 0 shows it again.
        mBinding.mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    if (!animationShow && mBinding.llVipBottom.getVisibility() == View.INVISIBLE) {
                        mBinding.llVipBottom.startAnimation(translateAniShow);
                        mBinding.llVipBottom.setVisibility(View.VISIBLE);
                    }
                } else if (!animationHide && mBinding.llVipBottom.getVisibility() == View.VISIBLE) {
                    mBinding.llVipBottom.startAnimation(translateAniHide);
                }
            }
        });
        // Every clickable view goes to onViewClicked, which switches on the view id.
        mBinding.llGrade.setOnClickListener(this::onViewClicked);
        mBinding.tvName.setOnClickListener(this::onViewClicked);
        mBinding.ivAvatar.setOnClickListener(this::onViewClicked);
        mBinding.imQr.setOnClickListener(this::onViewClicked);
        mBinding.llMedal.setOnClickListener(this::onViewClicked);
        mBinding.llQuanzi.setOnClickListener(this::onViewClicked);
        mBinding.llRanking.setOnClickListener(this::onViewClicked);
        mBinding.llReport.setOnClickListener(this::onViewClicked);
        mBinding.llData.setOnClickListener(this::onViewClicked);
        mBinding.llUser.setOnClickListener(this::onViewClicked);
        mBinding.llSetting.setOnClickListener(this::onViewClicked);
        mBinding.llIssue.setOnClickListener(this::onViewClicked);
        mBinding.llUpdata.setOnClickListener(this::onViewClicked);
        mBinding.llAbout.setOnClickListener(this::onViewClicked);
        mBinding.ivImage1.setOnClickListener(this::onViewClicked);
        mBinding.ivImage2.setOnClickListener(this::onViewClicked);
        mBinding.ivImage3.setOnClickListener(this::onViewClicked);
        mBinding.ivImage4.setOnClickListener(this::onViewClicked);
        mBinding.ivImage5.setOnClickListener(this::onViewClicked);
        mBinding.llVip.setOnClickListener(this::onViewClicked);
        mBinding.llVipBottom.setOnClickListener(this::onViewClicked);
        mBinding.ivClose.setOnClickListener(this::onViewClicked);
        mBinding.llMyOrder.setOnClickListener(this::onViewClicked);
        mBinding.llIntegral.setOnClickListener(this::onViewClicked);
        mBinding.llGiveIntegral.setOnClickListener(this::onViewClicked);
        mBinding.llLuckDraw.setOnClickListener(this::onViewClicked);

        mBinding.rlHealthReport.setOnClickListener(this::onViewClicked);
    }

    private void showUserView() {
        // Renders only from UserDao and the cached grade, never from a response object, so any
        // caller can invoke it after saving data.
        UserModel user = UserDao.getUser();
        if (user != null) {
            //加载头像
            ImageUtil.load(getActivity(), user.getAvatar(), mBinding.ivAvatar);
            // An isVip value of 1 shows the VIP badge; any other value shows the hidden variant.
            mBinding.imIsVip.setImageResource(user.getIsVip() == 1 ? R.mipmap.icon_isvip_zh_show : R.mipmap.icon_isvip_zh_hide);

            mBinding.tvName.setText(user.getNickname());
            mBinding.tvId.setVisibility(View.VISIBLE);
            mBinding.tvId.setText("ID：" + user.getUid());
            mBinding.tvGrade.setText("LV" + user.getLevelNum());

            GradeModel gradeModel = HttpDao.getGradeModel(1);
            if (gradeModel != null) {
                // The progress bar's max is the current plus the still-needed experience. For
                // example, 300 gained and 200 needed gives a max of 500, a progress of 300 and the
                // text "300/500". The casts drop any fraction.
                mBinding.mProgressBar.setMax((int) (gradeModel.getNeedExperience() + gradeModel.getExperienceNum()));
                mBinding.mProgressBar.setProgress((int) (gradeModel.getExperienceNum()));
                mBinding.tvGradeTip.setText((int) gradeModel.getExperienceNum() + "/" + (int) (gradeModel.getNeedExperience() + gradeModel.getExperienceNum()));
            }

            String showContent;


            // Only isVip == 1 counts as a member; every other value takes the non-member texts.
            if (user.getIsVip() != 1) {
                //不是会员
                showContent = StringUtils.getString(R.string.tip_21_0709_liu_24);
                mBinding.tbOpenVip.setText(StringUtils.getString(R.string.tip_21_0517_03));
            } else {
                //是会员
                long diffSeconds = user.getDueTime() - System.currentTimeMillis() / 1000;
                if (diffSeconds > 7 * 24 * 60 * 60) {
                    //提前续费
                    showContent = StringUtils.getString(R.string.tip_21_0526_liu_2);
                    mBinding.tbOpenVip.setText(StringUtils.getString(R.string.tip_21_0602_liu_3));
                } else {
                    //会员需要续费
                    showContent = StringUtils.getString(R.string.tip_21_0709_liu_23);
                    mBinding.tbOpenVip.setText(StringUtils.getString(R.string.tip_21_0524_liu_3));
                }
            }

            mBinding.tvWearfit.setText("Wearfit · VIP");
            mBinding.mMarqueeView.setText(showContent);

            mBinding.tvMedalCount.setTextColor(getResources().getColor(R.color.color_999999));
            mBinding.ivJiantou.setImageResource(R.mipmap.ic_jiantou_right_999999);
            // Writes the count from the user record; showMedalList below writes the same text
            // again with this number, but only when medalList is non-empty.
            mBinding.tvMedalCount.setText(StringUtils.getString(R.string.tip_21_0116_9) + " " + user.getMedalNum() + " " + StringUtils.getString(R.string.tip_21_0116_10));

            showMedalList(user.getMedalNum());

            //显示积分
            mBinding.tvIntegral.setText(String.valueOf(user.getIntegralScore()));
        } else {
            // Logged-out branch: default avatar, placeholder name and hidden ID. Grade, medal, VIP
            // and points views are not touched here.
            ImageUtil.load(getActivity(), R.mipmap.image_default_avatar, mBinding.ivAvatar);
            mBinding.tvName.setText(StringUtils.getString(R.string.tip6));
            mBinding.tvId.setVisibility(View.GONE);
        }
    }

    /**
     * medalNum is used only in the count text; which of the five slots appear depends on medalList
     * alone. For example, 3 medals fill slots 1 to 3 and set slots 4 and 5 to GONE. Each slot
     * prefers the drawable from MedalUtils and falls back to the medal's image URL when that is
     * null.
     */
    private void showMedalList(int medalNum) {
        if (medalList == null || medalList.isEmpty()) {
            mBinding.llMedalContent.setVisibility(View.GONE);
        } else {
            mBinding.tvMedalCount.setText(StringUtils.getString(R.string.tip_21_0116_9) + " " + medalNum + " " + StringUtils.getString(R.string.tip_21_0116_10));
            mBinding.llMedalContent.setVisibility(View.VISIBLE);
            if (medalList.size() >= 1) {
                mBinding.ivImage1.setVisibility(View.VISIBLE);
                Object drawable = MedalUtils.getMedalDrawable(mContext, medalList.get(0));
                ImageUtil.load(getActivity(), drawable == null ? medalList.get(0).getMedalImage() : drawable, mBinding.ivImage1);
            } else {
                mBinding.ivImage1.setVisibility(View.GONE);

            }
            if (medalList.size() >= 2) {
                mBinding.ivImage2.setVisibility(View.VISIBLE);
                Object drawable = MedalUtils.getMedalDrawable(mContext, medalList.get(1));
                ImageUtil.load(getActivity(), drawable == null ? medalList.get(1).getMedalImage() : drawable, mBinding.ivImage2);
            } else {
                mBinding.ivImage2.setVisibility(View.GONE);
            }
            if (medalList.size() >= 3) {
                mBinding.ivImage3.setVisibility(View.VISIBLE);
                Object drawable = MedalUtils.getMedalDrawable(mContext, medalList.get(2));
                ImageUtil.load(getActivity(), drawable == null ? medalList.get(2).getMedalImage() : drawable, mBinding.ivImage3);
            } else {
                mBinding.ivImage3.setVisibility(View.GONE);
            }
            if (medalList.size() >= 4) {
                mBinding.ivImage4.setVisibility(View.VISIBLE);
                Object drawable = MedalUtils.getMedalDrawable(mContext, medalList.get(3));
                ImageUtil.load(getActivity(), drawable == null ? medalList.get(3).getMedalImage() : drawable, mBinding.ivImage4);
            } else {
                mBinding.ivImage4.setVisibility(View.GONE);
            }
            if (medalList.size() >= 5) {
                mBinding.ivImage5.setVisibility(View.VISIBLE);
                Object drawable = MedalUtils.getMedalDrawable(mContext, medalList.get(4));
                ImageUtil.load(getActivity(), drawable == null ? medalList.get(4).getMedalImage() : drawable, mBinding.ivImage5);
            } else {
                mBinding.ivImage5.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Most entries require a login and open LoginActivity instead when there is none; issue,
     * setting, update, about, my data, the lucky draw, the bottom ad and close do not check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_qr:
                //个人二维码
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, QrActivity.class);
                }
                break;
            case R.id.ivAvatar:
            case R.id.tvName:
            case R.id.ll_user:
                //用户信息
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, UserInfoActivity.class);
                }
                break;
            case R.id.iv_image1:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    // A slot without a medal at its index falls back to the medal wall by
                    // simulating a click on llMedal, which runs the ll_medal case with its own
                    // login check.
                    if (medalList == null || medalList.size() < 1) {
                        mBinding.llMedal.callOnClick();
                    } else {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the medal as a Serializable under the key
                        // "MedalListBean"; the other four slots do the same with their index.
                        bundle.putSerializable("MedalListBean", medalList.get(0));
                        Navigator.INSTANCE.start(mContext, MedalDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_image2:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    if (medalList == null || medalList.size() < 2) {
                        mBinding.llMedal.callOnClick();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MedalListBean", medalList.get(1));
                        Navigator.INSTANCE.start(mContext, MedalDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_image3:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    if (medalList == null || medalList.size() < 3) {
                        mBinding.llMedal.callOnClick();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MedalListBean", medalList.get(2));
                        Navigator.INSTANCE.start(mContext, MedalDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_image4:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    if (medalList == null || medalList.size() < 4) {
                        mBinding.llMedal.callOnClick();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MedalListBean", medalList.get(3));
                        Navigator.INSTANCE.start(mContext, MedalDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.iv_image5:
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    if (medalList == null || medalList.size() < 5) {
                        mBinding.llMedal.callOnClick();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MedalListBean", medalList.get(4));
                        Navigator.INSTANCE.start(mContext, MedalDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.llIntegral:
            case R.id.llGiveIntegral:
                // return here and break below both end the handler; the login redirect simply
                // skips IntegrationActivity.
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                    return;
                }
                Navigator.INSTANCE.start(mContext, IntegrationActivity.class);
                break;
            case R.id.llLuckDraw:
                String url;
                // The page and its lang parameter follow the app language, and the user token is
                // put into the query string through %s.
                if (!CommonUtil.isZh()) {
                    url = String.format("https://h5.luckdraw.example/luckdraw/indexen.html?token=%s&lang=en", UserDao.getToken());
                } else {
                    url = String.format("https://h5.luckdraw.example/luckdraw/index.html?token=%s&lang=zh", UserDao.getToken());
                }
                // Records the analytics event before opening the page, and it does so whether or
                // not the user is logged in.
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_POINTS_DRAW);
                AgentWebActivity.openByUrl(getActivity(), "", url, true);
                break;
            case R.id.ll_grade:
                //等级
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, UserGradeActivity.class);
                }
                break;
            case R.id.ll_medal:
                //勋章墙
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, MedalActivity.class);
                }
                break;
            case R.id.ll_ranking:
                //排行榜
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, RankActivity.class);
                }
                break;
            case R.id.ll_report:
                //健康报告
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", StringUtils.getString(R.string.qinyou_jiankangbaogao));
                    // The report screen is given a title and an empty mac value.
                    bundle.putString("mac", "");
                    Navigator.INSTANCE.start(mContext, ReportActivity.class, bundle);
                }
                break;
            case R.id.ll_issue:
                //问题与建议
                Navigator.INSTANCE.start(mContext, EditHelpActivity.class);
                break;
            case R.id.ll_setting:
                //设置
                Navigator.INSTANCE.start(mContext, SettingActivity.class);
                break;
            case R.id.ll_updata:
                //检查更新
                checkApk();
                break;
            case R.id.ll_about:
                //关于
                Navigator.INSTANCE.start(mContext, AboutActivity.class);
                break;
            case R.id.ll_vip:
                //vip
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_MINE_VIP);
                    Navigator.INSTANCE.start(mContext, BecomeVIPActivity.class);
                }
                break;
            case R.id.ll_vip_bottom:
                //底部vip
                if (myAdModel != null) {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_MINE_FLOAT_ICON);
                    WebActivity.openByUrl(getActivity(), "", myAdModel.getUrl());
                }
                break;
            case R.id.ll_data:
                //我的数据
                Navigator.INSTANCE.start(mContext, MyDataActivity.class);
                break;
            case R.id.iv_close:
                //关闭部分广告位
                mBinding.llVipBottom.setVisibility(View.GONE);
                break;
            case R.id.ll_myOrder:
                //我的订单
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    Navigator.INSTANCE.start(mContext, MyOrderActivity.class);
                }

                break;
            case R.id.rlHealthReport:
                //健康报告中心
                if (!UserDao.hasLogin()) {
                    Navigator.INSTANCE.start(mContext, LoginActivity.class);
                } else {
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_HEALTH_REPORT_CENTER);
                    CzwH5Helper.openHealthReportH5(mContext);
                }
                break;
        }
    }


    //用户信息发生了改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        // Only type 1 triggers a redraw; this fragment's own posts from loadData all use 1.
        if (event.getType() == 1) {
            showUserView();
        }
    }

    /**
     * 检测APK版本
     */
    private void checkApk() {
        // Shows the app store dialog with the returned model on success, and shows the failure
        // message as a toast otherwise.
        new SysNet().checkApk(new BaseObserver<UpAppModel>() {
            @Override
            public void onSuccess(UpAppModel upAppModel) {
                GoToAppStoreDialog.showGoToAppStoreDialog(mContext, getActivity(), upAppModel);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so events stop reaching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
