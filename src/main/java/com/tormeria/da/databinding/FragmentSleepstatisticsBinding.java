/*
 * Builds typed, non-null references to every view the sleep statistics layout declares, so other
 * code can reach them without repeated lookups. Both inflate overloads create the view tree from
 * R.layout.fragment_sleepstatistics and pass it to bind. bind looks up each child by id in a fixed
 * order and only then calls the private constructor. A view missing from the tree stops binding at
 * the first absent id and throws, so no instance ever exists with a null field. getRoot hands back
 * the NestedScrollView that bind received.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.commonui.progress.CircleProgressBar;
import com.tormeria.da.R;
import com.youth.banner.Banner;

/**
 * Holds one final field per id in the layout; each is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentSleepstatisticsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LinearLayoutCompat bannerLayout;
    @NonNull
    public final LinearLayout llRiskState;
    @NonNull
    public final LinearLayout llValue;
    @NonNull
    public final CircleProgressBar mCircleProgressBar;
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * A ScrollView found among the root's descendants, distinct from the NestedScrollView held in
     * rootView.
     */
    @NonNull
    public final ScrollView mScrollView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv9;
    @NonNull
    public final TextView tvAims;
    @NonNull
    public final TextView tvDeep;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvHourTip;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvParams;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRiskContent;
    @NonNull
    public final TextView tvRiskTitle;
    @NonNull
    public final TextView tvShallow;
    @NonNull
    public final TextView tvSober;
    @NonNull
    public final ViewPager2 viewPage;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; the parameter order matches the field order and the single call in bind.
     */
    private FragmentSleepstatisticsBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
            @NonNull LinearLayoutCompat bannerLayout, @NonNull LinearLayout llRiskState,
            @NonNull LinearLayout llValue, @NonNull CircleProgressBar mCircleProgressBar,
            @NonNull RecyclerView mRecyclerView, @NonNull ScrollView mScrollView, @NonNull TabLayout tabLayout,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv9, @NonNull TextView tvAims, @NonNull TextView tvDeep,
            @NonNull TextView tvHour, @NonNull TextView tvHourTip, @NonNull TextView tvMin, @NonNull TextView tvMore,
            @NonNull TextView tvParams, @NonNull TextView tvRecordTime, @NonNull TextView tvRiskContent,
            @NonNull TextView tvRiskTitle, @NonNull TextView tvShallow, @NonNull TextView tvSober,
            @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.llRiskState = llRiskState;
        this.llValue = llValue;
        this.mCircleProgressBar = mCircleProgressBar;
        this.mRecyclerView = mRecyclerView;
        this.mScrollView = mScrollView;
        this.tabLayout = tabLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv9 = tv9;
        this.tvAims = tvAims;
        this.tvDeep = tvDeep;
        this.tvHour = tvHour;
        this.tvHourTip = tvHourTip;
        this.tvMin = tvMin;
        this.tvMore = tvMore;
        this.tvParams = tvParams;
        this.tvRecordTime = tvRecordTime;
        this.tvRiskContent = tvRiskContent;
        this.tvRiskTitle = tvRiskTitle;
        this.tvShallow = tvShallow;
        this.tvSober = tvSober;
        this.viewPage = viewPage;
    }

    /**
     * Returns the exact view bind received, whether it came from one of the inflate overloads or
     * was passed to bind directly.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached to nothing and the caller must add it to a
     * hierarchy itself.
     */
    @NonNull
    public static FragmentSleepstatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because it is dereferenced to add
     * the root.
     */
    @NonNull
    public static FragmentSleepstatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here while still supplying parent lets the inflater build the root's
        // LayoutParams from parent without attaching it, and makes inflate return the layout's own
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment_sleepstatistics, parent, false);
        if (attachToParent) {
            // Adding the root by hand gives the same end state as inflating attached, but keeps
            // root, not parent, as the value handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's NestedScrollView root; otherwise the cast at the end throws
     * ClassCastException, and only after all lookups have succeeded.
     */
    @NonNull
    public static FragmentSleepstatisticsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported by id below.
        int id;
        // The block ends in a return, so reaching the code after it always means one lookup came
        // back null and id holds that lookup's id.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches below rootView, and its generic result is cast to the
            // local's declared type, so a view with this id but a different class fails with
            // ClassCastException rather than returning null.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            LinearLayoutCompat bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.llRiskState;
            LinearLayout llRiskState = ViewBindings.findChildViewById(rootView, id);
            if (llRiskState == null) {
                break missingId;
            }

            id = R.id.llValue;
            LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.mCircleProgressBar;
            CircleProgressBar mCircleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mCircleProgressBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mScrollView;
            ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mScrollView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Lookups run in field order, so when several ids are absent only the first is
            // reported; with both tv1 and tv2 missing, the exception names tv1 and tv2 is never
            // checked.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tv_aims;
            TextView tvAims = ViewBindings.findChildViewById(rootView, id);
            if (tvAims == null) {
                break missingId;
            }

            id = R.id.tv_deep;
            TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
            if (tvDeep == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_hourTip;
            TextView tvHourTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHourTip == null) {
                break missingId;
            }

            id = R.id.tv_min;
            TextView tvMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_params;
            TextView tvParams = ViewBindings.findChildViewById(rootView, id);
            if (tvParams == null) {
                break missingId;
            }

            id = R.id.tvRecordTime;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tvRiskContent;
            TextView tvRiskContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskContent == null) {
                break missingId;
            }

            id = R.id.tvRiskTitle;
            TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskTitle == null) {
                break missingId;
            }

            id = R.id.tv_shallow;
            TextView tvShallow = ViewBindings.findChildViewById(rootView, id);
            if (tvShallow == null) {
                break missingId;
            }

            id = R.id.tv_sober;
            TextView tvSober = ViewBindings.findChildViewById(rootView, id);
            if (tvSober == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Every local is non-null by this point; the cast relies on the root-type precondition
            // of bind.
            return new FragmentSleepstatisticsBinding((NestedScrollView) rootView, banner, bannerLayout,
                    llRiskState, llValue, mCircleProgressBar, mRecyclerView, mScrollView, tabLayout, tv1, tv2, tv3,
                    tv4, tv5, tv9, tvAims, tvDeep, tvHour, tvHourTip, tvMin, tvMore, tvParams, tvRecordTime,
                    tvRiskContent, tvRiskTitle, tvShallow, tvSober, viewPage);
        }
        // getResourceName turns the numeric id into a name of the form package:id/banner when the
        // banner lookup failed, so the message names the view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view always ends here with an unchecked exception, so
        // callers need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
