/*
 * Hosts the headset home screen: four tab pages and the location permission flow that runs at
 * start-up. initData marks the connection state, restores the device service, then starts the
 * permission chain. Only once foreground location is granted does the chain ask for background
 * location and, for users whose info value is 2, open country selection. initViews builds the
 * pages and their icon tabs. Back presses use a static two-second flag to turn two presses into a
 * jump to the home screen, and onNewIntent can switch pages from an "index" extra.
 */
package com.tormeria.da.newframe.module.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHeadsetBinding;
import com.tormeria.da.databinding.ItemMainTabBinding;
import com.tormeria.da.newframe.module.main.fragment.HeadSetHomeFragment;
import com.tormeria.da.newframe.module.main.fragment.HeadSetMineFragment;
import com.tormeria.da.over.OverDiscoverFragment;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.sport.TabSportFragment;
import com.tormeria.da.view.user.user.SelectCountryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Headset home screen: four tab pages in a non-swipeable ViewPager2 with a bottom TabLayout.
 * Location permissions are requested on start.
 */
public class HeadsetActivity extends BaseActivity<BaseViewModel, ActivityHeadsetBinding> {

    private static final String TAG = "HeadsetActivity";

    @Override
    protected void initData() {
        // Hands this activity to the data-binding layout as its variable, so layout expressions
        // can reach its public methods.
        mBinding.setActivity(this);
        // Stores the string "4" under connect_state on every start, replacing any earlier value.
        PreferencesUtils.putString("connect_state", "4");

        MyApp.restoreDeviceService(MyApp.getContext());

        mFragmentManager = getSupportFragmentManager();

        // Runs last, after the device service is restored, so a user who goes off to the country
        // screen leaves a set-up home screen behind.
        requestPermissionsWithLocation();
    }

    /**
     * 申请位置权限
     */
    private void requestPermissionsWithLocation() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

        };

        // isGranted is false if either permission is missing, and then both are requested
        // together.
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Re-enters after the grant. isGranted now passes, so the else branch
                            // runs background location and country selection. The second pass does
                            // not request again, so this cannot loop.
                            requestPermissionsWithLocation();
                        }

                        @Override
                        public void onDenied() {
                            // On denial the method only logs. Background location and country
                            // selection are both skipped until the next start.
                            LogUtils.w(TAG, "requestPermissionsWithLocation 拒绝定位权限了");
                        }
                    }).request();
        } else {
            // Android 10 以上单独申请后台定位权限
            requestPermissionsWithBackgroundLocation();

            // getUser may give null, for example before login. Then the country screen is skipped.
            UserModel user = UserDao.getUser();
            if (user != null && user.getInfo() == 2) {
                //选择国家
                selectCountry();
            }

        }
    }

    /**
     * 选择国家
     */
    private void selectCountry() {
        Bundle bundle = new Bundle();
        // isInit=true is passed so SelectCountryActivity can tell it was opened from this start-up
        // flow.
        bundle.putBoolean("isInit", true);
        Navigator.INSTANCE.start(context, SelectCountryActivity.class,bundle);
    }


    /**
     * 申请后台定位权限
     */
    private void requestPermissionsWithBackgroundLocation() {
        // ACCESS_BACKGROUND_LOCATION is a separate runtime permission only from Android 10 (Q) on,
        // so older versions skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        };

        if (!PermissionUtils.isGranted(permissions)) {
            // The result callback is empty, so a denial here changes nothing in this screen.
            PermissionUtils.permission(permissions)
                    .callback((isAllGranted, granted, deniedForever, denied) -> {
                    }).request();
        }
    }

    @Override
    protected void initViews() {
        View statusBarLayout = mBinding.statusBarLayout.statusBar;
        // Sizes the status bar placeholder to full width and the system status bar height, so
        // content starts below it.
        UIHelper.setViewSize(statusBarLayout
                , ViewGroup.LayoutParams.MATCH_PARENT
                , UIHelper.getStatusBarHeight());
        statusBarLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HeadSetHomeFragment());
        fragments.add(new TabSportFragment());
        fragments.add(new OverDiscoverFragment());
        fragments.add(new HeadSetMineFragment());

        // A limit of 3 with four pages keeps every page alive, so switching tabs never recreates
        // a fragment.
        mBinding.viewPage.setOffscreenPageLimit(3);
        // Swiping is off, so the page changes only through the tabs, setItem or onNewIntent.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions map straight to the list: 0 home, 1 sport, 2 discover, 3 mine.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // autoRefresh=true rebuilds tabs if the adapter changes. smoothScroll=false makes a tab
        // tap jump straight to its page without scrolling through the pages between.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true
                , false,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setCustomView(createItemView(R.string.main_shouye
                                    , R.drawable.selector_item_head_phone_home));
                            break;
                        case 1:
                            tab.setCustomView(createItemView(R.string.main_yundong
                                    , R.drawable.selector_item_head_phone_sport));
                            break;
                        case 2:
                            tab.setCustomView(createItemView(R.string.main_faxian
                                    , R.drawable.selector_item_head_phone_find));
                            break;
                        case 3:
                            tab.setCustomView(createItemView(R.string.main_wode
                                    , R.drawable.selector_item_head_phone_my));


                            break;
                        default:
                            break;
                    }

                }).attach();
    }

    /**
     * Inflates one tab item and sets its selector icon, which follows the tab's selected state.
     */
    private View createItemView(int titleText, int icon) {
        ItemMainTabBinding binding = ItemMainTabBinding.inflate(getLayoutInflater());
        binding.icon.setImageResource(icon);
        return binding.getRoot();
    }

    FragmentManager mFragmentManager;

    //底部点击
    public void setItem(int position) {
            // false jumps without animation, the same as a tab tap.
            mBinding.viewPage.setCurrentItem(position, false);
    }


    /**
     * 点击两次退出应用
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();      //调用双击退出函数


        }
        return false;
    }

    /**
     * Static, so it is shared by every instance of this activity. It is true only during the two
     * seconds after a first back press.
     */
    private static boolean isExit = false;

    /**
     * 点击两次退出应用
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtils.showToast(StringUtils.getString(R.string.tip7));

            tExit = new Timer();
            final Timer timer = tExit;


            // After 2000 ms the task clears the flag and cancels its own Timer, ending that
            // timer's thread. Presses at 0 ms and 1500 ms go home; presses at 0 ms and 2500 ms
            // each show the toast.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    timer.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务


        } else {
            // A second press inside the window opens the launcher instead of finishing, so the app
            // moves to the background with this activity kept.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i(TAG, "onNewIntent");
        // A missing extra gives -1. Only 1 to 3 switch the page, so 0 or -1 leave the current
        // page, and index 2 shows the discover tab with the default smooth scroll.
        int index = intent.getIntExtra("index", -1);
        if (index >= 1 && index <= 3) {
            mBinding.viewPage.setCurrentItem(index);
        }

    }


}
