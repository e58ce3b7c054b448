/*
 * Abstract base for a three-tab dial customization screen, with background, style and position
 * fragments in a ViewPager under highlighted tab labels, and an install button that shows push
 * progress. Subclasses pass the data to initViewPager, implement instal, and move the button
 * through startPush, setProgress and installFail or installSuccess. The static resolution array,
 * filled from the intent, and the static shapeType are read by the static showStyle. showStyle
 * uses them to size and space a style preview image once Glide has decoded it.
 */
package com.tormeria.da.view.user.device.market;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.device.DialPositionModel;
import com.tormeria.common.network.entity.device.DialStyleModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityCustomizedialBinding;
import com.tormeria.da.model.entity.sql.DialBgModel;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomizeDialUIActivity extends BaseActivity<BaseViewModel, ActivityCustomizedialBinding> {
    private List<Fragment> fragmentList;
    /**
     * Static, so initData overwrites it for every caller of showStyle; index 0 and index 1 are
     * compared as a pair against the listed sizes.
     */
    public static int[] resolution = {0, 0};
    /**
     * Chooses the preview margins in showStyle: 0 bases them on the root width, 1 and 2 on the
     * root height. It is not assigned in this class.
     */
    public static int shapeType = 0;

    @Override
    protected void initData() {
        // getIntArrayExtra returns null when the intent has no "resolution" extra.
        resolution = getIntent().getIntArrayExtra("resolution");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip81));
        mBinding.tvLabel1.setText(StringUtils.getString(R.string.tip_1021_1));
        mBinding.tvLabel2.setText(StringUtils.getString(R.string.tip_1021_2));
        mBinding.tvLabel3.setText(StringUtils.getString(R.string.tip_1021_3));

        initBtnInstall();

        initListener();
    }

    protected void initListener() {
        // Back goes through onBackPressed, so any back handling a subclass overrides also applies;
        // the menu does nothing.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {

            }
        });

        mBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Rows 1 to 3 map to pages 0 to 2, which are the background, style and position fragments
        // in fragmentList order.
        mBinding.llItem1.setOnClickListener(v -> mBinding.mViewPager.setCurrentItem(0));
        mBinding.llItem2.setOnClickListener(v -> mBinding.mViewPager.setCurrentItem(1));
        mBinding.llItem3.setOnClickListener(v -> mBinding.mViewPager.setCurrentItem(2));

        mBinding.btnInstall.setOnClickListener(v -> instal());
    }

    //自定义表盘 安装按钮
    public void initBtnInstall() {
        // This is the idle look: progress is hidden, the default label is set and the filled
        // background is used. It is applied again when an install ends.
        mBinding.mProgressBar.setVisibility(View.GONE);
        mBinding.btnInstall.setText(StringUtils.getString(R.string.tip56));
        mBinding.btnInstall.setTextColor(getResources().getColor(R.color.white));
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_ec7445_r12);
    }

    /**
     * Fragments the FragmentManager already holds, such as those restored after recreation, are
     * reused so they are not added twice. Only the missing fragments are built from the given
     * data.
     */
    public void initViewPager(DeviceModel deviceModel,
                              List<DialBgModel> bgList,
                              List<DialStyleModel> styleList,
                              List<DialPositionModel> positionList) {
        fragmentList = mFragmentManager.getFragments();
        if (fragmentList == null || fragmentList.isEmpty()) {
            fragmentList = new ArrayList<>();
        }
        // When exactly three fragments are held they are used as-is in manager order. Otherwise
        // each missing type is inserted at its index; for example, if only the style fragment is
        // held, the result is [bg, style, position].
        if (fragmentList.size() != 3) {
            for (int i = 0; i < 3; i++) {
                if (!findFragment(i))
                    fragmentList.add(i, getFragment(i, deviceModel, bgList, styleList, positionList));
            }
        }
        // getItem returns the held instances rather than creating new ones, so reused fragments
        // keep their state.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(mFragmentManager) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        mBinding.mViewPager.setAdapter(adapter);
        // A limit of three keeps all pages alive, so their EventBus subscriptions and selection
        // state survive tab switches.
        mBinding.mViewPager.setOffscreenPageLimit(3);
        // Syncs the tab highlight with the starting page without waiting for a page change.
        selectChange();
    }

    /**
     * Matches by class, not by position, so index 0 is true when a background fragment is anywhere
     * in the list.
     */
    private boolean findFragment(int i) {
        for (Fragment fg : fragmentList) {
            if (i == 0 && fg instanceof CustomizeDialBgFragment)
                return true;
            if (i == 1 && fg instanceof CustomizeDialStyleFragment)
                return true;
            if (i == 2 && fg instanceof CustomizeDialPositionFragment)
                return true;
        }
        return false;
    }

    /**
     * Index 0 needs a non-null deviceModel for its MAC, and any index other than 0 or 1 builds the
     * position fragment.
     */
    private Fragment getFragment(int i,
                                 DeviceModel deviceModel,
                                 List<DialBgModel> bgList,
                                 List<DialStyleModel> styleList,
                                 List<DialPositionModel> positionList) {
        if (i == 0) {
            return CustomizeDialBgFragment.newInstance(deviceModel.getMac(), bgList);
        }
        if (i == 1) {
            return CustomizeDialStyleFragment.newInstance(styleList);
        } else {
            return CustomizeDialPositionFragment.newInstance(positionList);
        }
    }

    /**
     * Only the current tab gets the highlight color and a visible underline; the other two are
     * grayed and their underlines kept invisible so the layout does not shift.
     */
    public void selectChange() {
        int nIndex = mBinding.mViewPager.getCurrentItem();
        mBinding.tvLabel1.setTextColor(getResources().getColor(nIndex == 0 ? R.color.normal_color : R.color.textGray));
        mBinding.tvLabel2.setTextColor(getResources().getColor(nIndex == 1 ? R.color.normal_color : R.color.textGray));
        mBinding.tvLabel3.setTextColor(getResources().getColor(nIndex == 2 ? R.color.normal_color : R.color.textGray));
        mBinding.line1.setVisibility(nIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.line2.setVisibility(nIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.line3.setVisibility(nIndex == 2 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Disabling the button blocks a second push while one is running; progress starts at 0.
     */
    public void startPush() {
        mBinding.btnInstall.setEnabled(false);
        setProgress(StringUtils.getString(R.string.tip75), 0);
    }

    public void setProgress(String tip, int nprogress) {
        mBinding.mProgressBar.setVisibility(View.VISIBLE);
        mBinding.mProgressBar.setProgress(nprogress);
        // For example, tip "T" with 45 gives the label "T...45%".
        mBinding.btnInstall.setText(tip + "..." + nprogress + "%");
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12);
        mBinding.btnInstall.setTextColor(getResources().getColor(R.color.normal_color));
    }

    /**
     * Re-enables the button and restores the idle look, the same steps as installSuccess.
     */
    public void installFail() {
        mBinding.btnInstall.setEnabled(true);
        initBtnInstall();
    }

    public void installSuccess() {
        mBinding.btnInstall.setEnabled(true);
        initBtnInstall();
    }

    /**
     * finalPos 1, 2 and 3 show the top, center and bottom view. For any other value all three are
     * hidden, yet the image is still laid out into the bottom view.
     */
    public static void showStyle(Activity activity, int rootWidth, int rootHeight,
                                 ImageView ivStyleTop, ImageView ivStyleCenter, ImageView ivStyleBottom, String url, int finalPos) {
        ivStyleTop.setVisibility(finalPos == 1 ? View.VISIBLE : View.INVISIBLE);
        ivStyleCenter.setVisibility(finalPos == 2 ? View.VISIBLE : View.INVISIBLE);
        ivStyleBottom.setVisibility(finalPos == 3 ? View.VISIBLE : View.INVISIBLE);

        //图片宽度
        int width = -1;
        // The listed resolutions get half the root width, except 80x160 and 135x240, which get two
        // thirds. With rootWidth 300 that is 150 or 200; any other resolution keeps -1.
        if ((CustomizeDialUIActivity.resolution[0] == 240 && CustomizeDialUIActivity.resolution[1] == 240)
                || (CustomizeDialUIActivity.resolution[0] == 360 && CustomizeDialUIActivity.resolution[1] == 360)) {
            width = rootWidth / 2;
        } else if (CustomizeDialUIActivity.resolution[0] == 80 && CustomizeDialUIActivity.resolution[1] == 160) {
            width = rootWidth * 2 / 3;
        } else if (CustomizeDialUIActivity.resolution[0] == 135 && CustomizeDialUIActivity.resolution[1] == 240) {
            width = rootWidth * 2 / 3;
        } else if (CustomizeDialUIActivity.resolution[0] == 240 && CustomizeDialUIActivity.resolution[1] == 288) {
            width = rootWidth / 2;
        } else if (CustomizeDialUIActivity.resolution[0] == 240 && CustomizeDialUIActivity.resolution[1] == 283) {
            width = rootWidth / 2;
        } else if (CustomizeDialUIActivity.resolution[0] == 320 && CustomizeDialUIActivity.resolution[1] == 380) {
            width = rootWidth / 2;
        } else if (CustomizeDialUIActivity.resolution[0] == 320 && CustomizeDialUIActivity.resolution[1] == 385) {
            width = rootWidth / 2;
        }
        final int finalWidth = width;


        //选择样式图片尺寸
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Picks the same view that the visibility step above made visible for finalPos 1
                // to 3.
                ImageView mCurr = null;
                if (finalPos == 1) {
                    mCurr = ivStyleTop;
                } else if (finalPos == 2) {
                    mCurr = ivStyleCenter;
                } else {
                    mCurr = ivStyleBottom;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCurr.getLayoutParams();
                // A width of -1 equals MATCH_PARENT in Android layout params.
                params.width = finalWidth;
                // The height keeps the bitmap's aspect ratio: width 150 with a 400x200 bitmap
                // gives 150*200/400 = 75. An unmatched resolution gets wrap-content height.
                params.height = finalWidth < 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : finalWidth * resource.getHeight() / resource.getWidth();

                // With rootWidth 300, shape 0 gets 50 px top and bottom margins; with rootHeight
                // 360, shapes 1 and 2 get 30 px. Other shape values keep the view's existing
                // margins.
                if (CustomizeDialUIActivity.shapeType == 0) {
                    params.setMargins(0, rootWidth / 6, 0, rootWidth / 6);
                } else if (CustomizeDialUIActivity.shapeType == 1) {
                    params.setMargins(0, rootHeight / 12, 0, rootHeight / 12);
                } else if (CustomizeDialUIActivity.shapeType == 2) {
                    params.setMargins(0, rootHeight / 12, 0, rootHeight / 12);
                }
                mCurr.setLayoutParams(params);
                // The Glide request above is used only to measure the bitmap; ImageUtil then loads
                // the same url into the sized view.
                ImageUtil.load(activity, url, mCurr);
            }
        });
    }

    /**
     * Called by the install button. The implementation drives the button through startPush,
     * setProgress and installFail or installSuccess.
     */
    protected abstract void instal();
}
