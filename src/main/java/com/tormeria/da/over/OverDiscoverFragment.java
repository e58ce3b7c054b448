/*
 * Builds the discover tab from a list of titles and keywords fetched from the network. It creates
 * one VideoSDK fragment per title and shows them in a ViewPager with linked tabs. On a network
 * failure it falls back to five built-in categories. On success it loads only when both lists are
 * non-empty and of equal length; otherwise nothing is shown. loadFragment runs once per fragment
 * instance. Page-start and page-end events and per-tab events use headset or normal constants
 * depending on whether the host is HeadsetActivity.
 */
package com.tormeria.da.over;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentDiscoverBinding;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.util.StringUtils;
import com.tormeria.module.over.VideoSDK;

import java.util.Arrays;
import java.util.List;

public class OverDiscoverFragment extends BaseFragment<BaseViewModel, FragmentDiscoverBinding> {
    private static final String TAG = "OverDiscoverFragment";
    private FragmentStatePagerAdapter fragmentAdapter;

    private List<Fragment> fragmentList;
    private List<String> titles;
    /**
     * Starts at 1 to match the initial setCurrentItem(1) and is updated on every page selection.
     */
    public int positionId = 1;

    @Override
    public void initData() {
        LogUtils.i(TAG, "initData: ");
        // VideoSDK is initialized before initLoad because loadFragment calls VideoSDK.getFragment.
        VideoSDK.init(getActivity());
        initLoad();
    }

    @Override
    public void initViews() {
        LogUtils.i(TAG, "initViews: ");
        mBinding.tvTitle.setText(StringUtils.getString(R.string.main_faxian));
        mBinding.ivJuBao.setOnClickListener(new View.OnClickListener() {  //举报
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), JuBaoActivity.class));
            }
        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden true ends the page and false starts it. The constant is the ear variant when the
        // host activity is HeadsetActivity and the plain one otherwise.
        if (hidden) {
            PageEventManager.get().onPageEnd(
                    getActivity() instanceof HeadsetActivity ? PageEventConstants.PAGE_EAR_DISCOVER : PageEventConstants.PAGE_DISCOVER
            );
        } else {
            PageEventManager.get().onPageStart(
                    getActivity() instanceof HeadsetActivity ? PageEventConstants.PAGE_EAR_DISCOVER : PageEventConstants.PAGE_DISCOVER
            );
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(
                getActivity() instanceof HeadsetActivity ? PageEventConstants.PAGE_EAR_DISCOVER : PageEventConstants.PAGE_DISCOVER
        );
    }


    protected void initLoad() {

        UserNet net = new UserNet();
        net.getYoutubeList(new BaseObserver<BasicResponse.YoutubeListResponse>() {
            @Override
            public void onFail(int code, String msg) {
                LogUtils.w(TAG, "YouTube msg = " + msg);
                // The fallback keyword and title arrays both have five entries; loadFragment uses
                // only the titles to build pages, and the keywords only for sizing and logging.
                String[] stringK = new String[]{"fitness", "sports", "dance", "automobile", "technology"};
                String[] stringT = new String[]{"Fitness", "Sports", "Dance", "Automobile", "Technology"};
                loadFragment(stringK, stringT);
            }

            @Override
            public void onSuccess(BasicResponse.YoutubeListResponse result) {
                List<String> listK = result.getKeyWord();
                List<String> listT = result.getTitle();
                LogUtils.i(TAG, "onSuccess: listK  = " + listK);
                LogUtils.i(TAG, "onSuccess: listT  = " + listT);

                // All four conditions must hold; for example, 3 keywords and 2 titles load
                // nothing, and the failure fallback is not used either, so the pager stays empty.
                if (listK != null && listK.size() > 0 && listT != null && listT.size() > 0 && listK.size() == listT.size()) {
                    String[] stringK = new String[listK.size()];
                    String[] stringT = new String[listT.size()];
                    // Copies both lists in parallel by index, which relies on the equal-length
                    // check above.
                    for (int i = 0; i < listK.size(); i++) {
                        stringK[i] = listK.get(i);
                        stringT[i] = listT.get(i);
                    }

                    loadFragment(stringK, stringT);
                }
            }
        });

    }

    public void loadFragment(String[] stringK, String[] stringT) {
        // Once pages exist, later calls return at once, so a second response cannot rebuild the
        // pager.
        if (fragmentList != null && fragmentList.size() > 0) return;
        LogUtils.i(TAG, "loadFragment: stringK = " + TextUtils.join(",", stringK));
        LogUtils.i(TAG, "loadFragment: stringT = " + TextUtils.join(",", stringT));
        // The array is sized by the keyword count but filled by title count, so callers must pass
        // arrays of equal length.
        Fragment[] fragments = new Fragment[stringK.length];
        for (int i = 0; i < stringT.length; i++) {
            // Each page is created from its display title, not from its keyword.
            fragments[i] = VideoSDK.getFragment(stringT[i]);
        }
        // Arrays.asList returns fixed-size lists backed by the arrays, so pages cannot be added or
        // removed later.
        titles = Arrays.asList(stringT);
        fragmentList = Arrays.asList(fragments);
        initViewPager();
    }


    private void initViewPager() {


        // Uses the child fragment manager because the pages are nested inside this fragment.
        fragmentAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                // Returns the prebuilt instance for each position instead of creating a new
                // fragment.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Parcelable saveState() {
                // Returning null stops the adapter from saving any page state.
                return null;
            }
        };


        mBinding.drawViewPager.setAdapter(fragmentAdapter);
        // Opens on the second tab, index 1, which is why positionId starts at 1.
        mBinding.drawViewPager.setCurrentItem(1);
        // Keeps up to six pages on each side of the current one alive, which covers all pages in
        // the five-item fallback.
        mBinding.drawViewPager.setOffscreenPageLimit(6);
        // The tab labels come from getPageTitle, that is, from titles.
        mBinding.newsTopTab.setupWithViewPager(mBinding.drawViewPager);


        mBinding.drawViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionId = position;
                //视频
                //推荐
                //运动
                //汽车
                //科技
                //护理
                switch (position) {
                    case 0:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_VIDEO : PageEventConstants.EVENT_DISCOVER_VIDEO);
                        break;
                    case 1:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_RECOMMEND : PageEventConstants.EVENT_DISCOVER_RECOMMEND);
                        break;
                    case 2:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_SPORTS : PageEventConstants.EVENT_DISCOVER_SPORTS);
                        break;
                    case 3:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_CAR : PageEventConstants.EVENT_DISCOVER_CAR);
                        break;
                    case 4:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_TECHNOLOGY : PageEventConstants.EVENT_DISCOVER_TECHNOLOGY);
                        break;
                    case 5:
                        PageEventManager.get().onEventMessage(getActivity() instanceof HeadsetActivity ? PageEventConstants.EVENT_EAR_DISCOVER_CARE : PageEventConstants.EVENT_DISCOVER_CARE);
                        break;
                    default:
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
