/*
 * Builds six fragment pages in a ViewPager2 whose swiping is turned off, and links it to the
 * TabLayout through a TabLayoutMediator that gives each tab a custom icon view. Pages change
 * through tab taps, setItem, or a ChangeFragmentPositionEvent posted on EventBus. The hasFront
 * flag records whether the activity sits between onResume and onPause. Resuming also forwards
 * onResume to the white-list tip dialog if it is showing. The back key needs two presses within
 * two seconds before the activity finishes.
 */
package com.tormeria.da.view;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.dafit.device.DeviceDaFitFragment;
import com.tormeria.da.dafit.home.HomeDaFitFragment;
import com.tormeria.da.dafit.mine.MineDaFitFragment;
import com.tormeria.da.databinding.ActivityMainBinding;
import com.tormeria.da.databinding.ItemMainTabBinding;
import com.tormeria.da.model.event.ChangeFragmentPositionEvent;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.home.DeviceHomeFragment;
import com.tormeria.da.view.dialog.WhiteListTipDialog;
import com.tormeria.da.view.home.HomePageFragment;
import com.tormeria.da.view.user.ZhMineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the main tabs (home, device, mine, then the device home, mine and home pages that goPage
 * codes 19, 20 and 18 open) in a ViewPager2 that is kept in step with the TabLayout.
 */
public class MainUIActivity extends BaseActivity<BaseViewModel, ActivityMainBinding> {

    private static final String TAG = MainUIActivity.class.getSimpleName();
    /**
     * Static, so the time of the last back press is shared by every instance. Because it starts at
     * 0, the first press always gives a gap far above 2000 ms and shows the toast.
     */
    private static long exitTime = 0;


    @Override
    protected void initData() {
        // With no stored user, HiDataManager's uid is left as it was.
        UserModel user = UserDao.getUser();
        if (user != null)
            HiDataManager.INSTANCE.setUid(user.getUid());
    }

    @Override
    public void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeDaFitFragment());
        fragments.add(new DeviceDaFitFragment());
        fragments.add(new MineDaFitFragment());
        fragments.add(new DeviceHomeFragment());
        fragments.add(new ZhMineFragment());
        fragments.add(new HomePageFragment());
        // A limit of 5 covers every page of this six-page pager, so no tab fragment is dropped
        // when switching tabs.
        mBinding.viewPage.setOffscreenPageLimit(5);
        // With swiping off, the page changes only through tab taps, setItem or the position event.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above, so position must stay within 0..5.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // autoRefresh true rebuilds the tabs if the adapter's data changes. smoothScroll false
        // makes a tab tap jump straight to its page. The switch gives each of the six positions
        // its own icon.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(createItemView(R.drawable.selector_item_home));
                    break;
                case 1:
                    tab.setCustomView(createItemView(R.drawable.selector_item_device));
                    break;
                case 2:
                    tab.setCustomView(createItemView(R.drawable.selector_item_my));
                    break;
                case 3:
                    tab.setCustomView(createItemView(R.drawable.selector_item_device_home));
                    break;
                case 4:
                    tab.setCustomView(createItemView(R.drawable.selector_item_zh_mine));
                    break;
                case 5:
                    tab.setCustomView(createItemView(R.drawable.selector_item_home_page));
                    break;
            }
        }).attach();
    }

    /**
     * Inflates a new tab item on each call, so no two tabs share a view.
     */
    private View createItemView(int imgId) {
        ItemMainTabBinding mainTabBinding = ItemMainTabBinding.inflate(getLayoutInflater());
        mainTabBinding.icon.setImageResource(imgId);
        return mainTabBinding.getRoot();
    }


    /**
     * index must be 0..5. The page changes without animation.
     */
    public void setItem(int index) {
        mBinding.viewPage.setCurrentItem(index, false);
    }

    /**
     * Delivered on the main thread, so the pager can be changed directly. The position is passed
     * on without checks, as in setItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFragmentPositionEvent(ChangeFragmentPositionEvent event) {
        int position = event.getPosition();
        mBinding.viewPage.setCurrentItem(position, false);
    }


    /**
     * True from onResume until onPause, so other code can check whether this activity is in the
     * foreground.
     */
    protected boolean hasFront = false;

    @Override
    protected void onPause() {
        super.onPause();
        hasFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasFront = true;
        // The dialog singleton may be null. onResume is forwarded only while it is showing.
        WhiteListTipDialog whiteListTipDialog = WhiteListTipDialog.getInstance();
        if (whiteListTipDialog != null)
            if (whiteListTipDialog.isShowing())
                whiteListTipDialog.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: exitTime is 0 and a press comes at 10000 ms. The gap of 10000 is above 2000, so
        // the toast shows. A second press at 11500 gives a gap of 1500, so finish runs. exitTime
        // is updated in both branches, so a press after a long pause starts over with the toast.
        // The method returns false and never calls super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - exitTime) > 2000) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip7));
            } else {
                finish();
            }
            exitTime = currentTime;
        }
        return false;
    }


}
