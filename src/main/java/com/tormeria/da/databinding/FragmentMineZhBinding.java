/*
 * Binds the views of the fragment_mine_zh layout to typed final fields, so callers can reach each
 * view without their own lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind on a tree that is already
 * inflated. bind looks up every required id beneath the root in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. Only when all 68
 * lookups succeed does it call the private constructor, which stores each view. The status bar
 * area is held as a nested StatusbarBinding rather than a raw view, and the root must be a
 * RelativeLayout.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.view.SquareImageView;
import com.tormeria.da.R;
import com.tormeria.da.view.user.MarqueeTextView;
import com.youth.banner.Banner;

public final class FragmentMineZhBinding implements ViewBinding {
    /**
     * The layout's outermost view and the object getRoot returns. bind casts the view it was given
     * to RelativeLayout and passes it in, so this is the same instance the caller handed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library's Banner class. If the view under health_report_banner has another
     * class, bind fails with a ClassCastException at the lookup, not at its null check.
     */
    @NonNull
    public final Banner healthReportBanner;

    /**
     * Typed as the AppCompat LinearLayoutCompat rather than a plain LinearLayout, matching the
     * type bind requests for health_report_bannerLayout.
     */
    @NonNull
    public final LinearLayoutCompat healthReportBannerLayout;

    @NonNull
    public final ImageView imIsVip;

    @NonNull
    public final ImageView imQr;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGiveIntegral;

    /**
     * Despite its iv prefix this field is a TextView, because bind reads ivGiveIntegralString as
     * one, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView ivGiveIntegralString;

    @NonNull
    public final ImageView ivIconVip;

    /**
     * ivImage1 through ivImage5 are five SquareImageView fields, each bound from its own iv_imageN
     * id. All five must be present in the layout for bind to succeed.
     */
    @NonNull
    public final SquareImageView ivImage1;

    @NonNull
    public final SquareImageView ivImage2;

    @NonNull
    public final SquareImageView ivImage3;

    @NonNull
    public final SquareImageView ivImage4;

    @NonNull
    public final SquareImageView ivImage5;

    @NonNull
    public final ImageView ivJiantou;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llGiveIntegral;

    @NonNull
    public final LinearLayout llGrade;

    @NonNull
    public final LinearLayout llIntegral;

    @NonNull
    public final LinearLayout llIntegration;

    @NonNull
    public final LinearLayout llIssue;

    @NonNull
    public final LinearLayout llLuckDraw;

    @NonNull
    public final LinearLayout llMedal;

    @NonNull
    public final LinearLayout llMedalContent;

    @NonNull
    public final LinearLayout llMyOrder;

    @NonNull
    public final LinearLayout llQuanzi;

    @NonNull
    public final LinearLayout llRanking;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llUpdata;

    @NonNull
    public final LinearLayout llUser;

    /**
     * Holds the view found under R.id.ll_vip, not R.id.llVip. bind keeps that view in a local
     * named llVip1 and passes it in the llVip constructor position.
     */
    @NonNull
    public final LinearLayout llVip;

    /**
     * Holds the view found under R.id.llVip. The two ids reach the two fields crosswise, so check
     * which id a handler or visibility change is meant for before moving code between llVip and
     * llVip1.
     */
    @NonNull
    public final LinearLayout llVip1;

    /**
     * A RelativeLayout despite its ll prefix; bind requests that class for ll_vip_bottom.
     */
    @NonNull
    public final RelativeLayout llVipBottom;

    @NonNull
    public final MarqueeTextView mMarqueeView;

    @NonNull
    public final NestedScrollView mNestedScrollView;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RelativeLayout rlHealthReport;

    /**
     * Not a view but a nested StatusbarBinding, built by StatusbarBinding.bind on the view under
     * status_bar_layout. Its child views are reached through that binding, not through this class.
     */
    @NonNull
    public final StatusbarBinding statusBarLayout;

    @NonNull
    public final TextView tbOpenVip;

    @NonNull
    public final TextView tv10;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv13;

    @NonNull
    public final TextView tv14;

    @NonNull
    public final TextView tv15;

    @NonNull
    public final TextView tv16;

    @NonNull
    public final TextView tv17;

    @NonNull
    public final TextView tv18;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tvColorId;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvGradeTip;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralString;

    /**
     * An ImageView despite its tv prefix; bind requests ImageView for R.id.tvLuckDraw.
     */
    @NonNull
    public final ImageView tvLuckDraw;

    @NonNull
    public final TextView tvLuckDrawString;

    @NonNull
    public final TextView tvMedalCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvWearfit;

    private FragmentMineZhBinding(@NonNull RelativeLayout rootView, @NonNull Banner healthReportBanner,
            @NonNull LinearLayoutCompat healthReportBannerLayout, @NonNull ImageView imIsVip,
            @NonNull ImageView imQr, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
            @NonNull ImageView ivGiveIntegral, @NonNull TextView ivGiveIntegralString, @NonNull ImageView ivIconVip,
            @NonNull SquareImageView ivImage1, @NonNull SquareImageView ivImage2, @NonNull SquareImageView ivImage3,
            @NonNull SquareImageView ivImage4, @NonNull SquareImageView ivImage5, @NonNull ImageView ivJiantou,
            @NonNull ImageView ivVip, @NonNull LinearLayout llAbout, @NonNull LinearLayout llData,
            @NonNull LinearLayout llGiveIntegral, @NonNull LinearLayout llGrade, @NonNull LinearLayout llIntegral,
            @NonNull LinearLayout llIntegration, @NonNull LinearLayout llIssue, @NonNull LinearLayout llLuckDraw,
            @NonNull LinearLayout llMedal, @NonNull LinearLayout llMedalContent, @NonNull LinearLayout llMyOrder,
            @NonNull LinearLayout llQuanzi, @NonNull LinearLayout llRanking, @NonNull LinearLayout llReport,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llUpdata, @NonNull LinearLayout llUser,
            @NonNull LinearLayout llVip, @NonNull LinearLayout llVip1, @NonNull RelativeLayout llVipBottom,
            @NonNull MarqueeTextView mMarqueeView, @NonNull NestedScrollView mNestedScrollView,
            @NonNull ProgressBar mProgressBar, @NonNull RelativeLayout rlHealthReport,
            @NonNull StatusbarBinding statusBarLayout, @NonNull TextView tbOpenVip, @NonNull TextView tv10,
            @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
            @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv18,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
            @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvColorId, @NonNull TextView tvGrade,
            @NonNull TextView tvGradeTip, @NonNull TextView tvId, @NonNull TextView tvIntegral,
            @NonNull TextView tvIntegralString, @NonNull ImageView tvLuckDraw, @NonNull TextView tvLuckDrawString,
            @NonNull TextView tvMedalCount, @NonNull TextView tvName, @NonNull TextView tvWearfit) {
        // Only bind calls this constructor, and only after every lookup has returned non-null.
        // Each field is therefore set once to a real view, and the @NonNull marks hold for the
        // binding's whole life.
        this.rootView = rootView;
        this.healthReportBanner = healthReportBanner;
        this.healthReportBannerLayout = healthReportBannerLayout;
        this.imIsVip = imIsVip;
        this.imQr = imQr;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivGiveIntegral = ivGiveIntegral;
        this.ivGiveIntegralString = ivGiveIntegralString;
        this.ivIconVip = ivIconVip;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivJiantou = ivJiantou;
        this.ivVip = ivVip;
        this.llAbout = llAbout;
        this.llData = llData;
        this.llGiveIntegral = llGiveIntegral;
        this.llGrade = llGrade;
        this.llIntegral = llIntegral;
        this.llIntegration = llIntegration;
        this.llIssue = llIssue;
        this.llLuckDraw = llLuckDraw;
        this.llMedal = llMedal;
        this.llMedalContent = llMedalContent;
        this.llMyOrder = llMyOrder;
        this.llQuanzi = llQuanzi;
        this.llRanking = llRanking;
        this.llReport = llReport;
        this.llSetting = llSetting;
        this.llUpdata = llUpdata;
        this.llUser = llUser;
        this.llVip = llVip;
        this.llVip1 = llVip1;
        this.llVipBottom = llVipBottom;
        this.mMarqueeView = mMarqueeView;
        this.mNestedScrollView = mNestedScrollView;
        this.mProgressBar = mProgressBar;
        this.rlHealthReport = rlHealthReport;
        // Stores the nested binding that bind has already built, not the raw status bar view.
        this.statusBarLayout = statusBarLayout;
        this.tbOpenVip = tbOpenVip;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv18 = tv18;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvColorId = tvColorId;
        this.tvGrade = tvGrade;
        this.tvGradeTip = tvGradeTip;
        this.tvId = tvId;
        this.tvIntegral = tvIntegral;
        this.tvIntegralString = tvIntegralString;
        this.tvLuckDraw = tvLuckDraw;
        this.tvLuckDrawString = tvLuckDrawString;
        this.tvMedalCount = tvMedalCount;
        this.tvName = tvName;
        this.tvWearfit = tvWearfit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the object bind received, cast to RelativeLayout. No new view is made per call,
        // so repeated calls give the same instance.
        return rootView;
    }

    /**
     * Form with no parent: the inflated tree gets no layout params from a container and is not
     * attached anywhere, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentMineZhBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false. Because attachToParent is false, the null parent
        // is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies the layout params for the inflated root. attachToParent
     * decides whether the root is then added to that parent.
     */
    @NonNull
    public static FragmentMineZhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
        // would return the parent instead of the layout's own top view, and bind needs that top
        // view to cast it to RelativeLayout and search its children.
        View root = inflater.inflate(R.layout.fragment_mine_zh, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind runs after the root has been added to the parent. If an id is missing, the
        // exception from bind leaves the inflated view already attached.
        return bind(root);
    }

    /**
     * Resolves every required child of a fragment_mine_zh tree that is already inflated. It
     * accepts any View, so it can also wrap a tree that was not inflated by the methods above, as
     * long as that tree's root is a RelativeLayout.
     */
    @NonNull
    public static FragmentMineZhBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path with a single break. id is declared outside the block, so after the jump it still
        // holds the id that failed.
        missingId: {
            // id is set before each lookup, not after, so when a lookup returns null and breaks
            // out, id names exactly that view. For example, if iv_close is absent, id equals
            // R.id.iv_close when the exception is built.
            id = R.id.health_report_banner;
            // findChildViewById searches the views beneath rootView for the id and returns null if
            // none matches. The result type is inferred from the local variable, so a view of the
            // wrong class causes a ClassCastException here instead of reaching the null check.
            Banner healthReportBanner = ViewBindings.findChildViewById(rootView, id);
            // Every view in this layout is required, since each field is @NonNull. One absent id
            // makes the whole bind fail rather than leave a field null.
            if (healthReportBanner == null) {
                break missingId;
            }

            id = R.id.health_report_bannerLayout;
            LinearLayoutCompat healthReportBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (healthReportBannerLayout == null) {
                break missingId;
            }

            id = R.id.im_isVip;
            ImageView imIsVip = ViewBindings.findChildViewById(rootView, id);
            if (imIsVip == null) {
                break missingId;
            }

            id = R.id.im_qr;
            ImageView imQr = ViewBindings.findChildViewById(rootView, id);
            if (imQr == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGiveIntegral;
            ImageView ivGiveIntegral = ViewBindings.findChildViewById(rootView, id);
            if (ivGiveIntegral == null) {
                break missingId;
            }

            id = R.id.ivGiveIntegralString;
            TextView ivGiveIntegralString = ViewBindings.findChildViewById(rootView, id);
            if (ivGiveIntegralString == null) {
                break missingId;
            }

            id = R.id.ivIconVip;
            ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIconVip == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            SquareImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            SquareImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            SquareImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            id = R.id.iv_image4;
            SquareImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage4 == null) {
                break missingId;
            }

            id = R.id.iv_image5;
            SquareImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage5 == null) {
                break missingId;
            }

            id = R.id.iv_jiantou;
            ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.llGiveIntegral;
            LinearLayout llGiveIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llGiveIntegral == null) {
                break missingId;
            }

            id = R.id.ll_grade;
            LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
            if (llGrade == null) {
                break missingId;
            }

            id = R.id.llIntegral;
            LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llIntegral == null) {
                break missingId;
            }

            id = R.id.ll_integration;
            LinearLayout llIntegration = ViewBindings.findChildViewById(rootView, id);
            if (llIntegration == null) {
                break missingId;
            }

            id = R.id.ll_issue;
            LinearLayout llIssue = ViewBindings.findChildViewById(rootView, id);
            if (llIssue == null) {
                break missingId;
            }

            id = R.id.llLuckDraw;
            LinearLayout llLuckDraw = ViewBindings.findChildViewById(rootView, id);
            if (llLuckDraw == null) {
                break missingId;
            }

            id = R.id.ll_medal;
            LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
            if (llMedal == null) {
                break missingId;
            }

            id = R.id.ll_medalContent;
            LinearLayout llMedalContent = ViewBindings.findChildViewById(rootView, id);
            if (llMedalContent == null) {
                break missingId;
            }

            id = R.id.ll_myOrder;
            LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMyOrder == null) {
                break missingId;
            }

            id = R.id.ll_quanzi;
            LinearLayout llQuanzi = ViewBindings.findChildViewById(rootView, id);
            if (llQuanzi == null) {
                break missingId;
            }

            id = R.id.ll_ranking;
            LinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
            if (llRanking == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_updata;
            LinearLayout llUpdata = ViewBindings.findChildViewById(rootView, id);
            if (llUpdata == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            // The ll_vip lookup fills the local llVip1, and the next lookup fills llVip. Arguments
            // are matched by position, so in the constructor call these locals land in the llVip
            // and llVip1 fields respectively.
            id = R.id.ll_vip;
            LinearLayout llVip1 = ViewBindings.findChildViewById(rootView, id);
            if (llVip1 == null) {
                break missingId;
            }

            id = R.id.llVip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.ll_vip_bottom;
            RelativeLayout llVipBottom = ViewBindings.findChildViewById(rootView, id);
            if (llVipBottom == null) {
                break missingId;
            }

            id = R.id.mMarqueeView;
            MarqueeTextView mMarqueeView = ViewBindings.findChildViewById(rootView, id);
            if (mMarqueeView == null) {
                break missingId;
            }

            id = R.id.mNestedScrollView;
            NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mNestedScrollView == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.rlHealthReport;
            RelativeLayout rlHealthReport = ViewBindings.findChildViewById(rootView, id);
            if (rlHealthReport == null) {
                break missingId;
            }

            // The status bar is looked up as a plain View, because the nested binding built just
            // below, not this one, resolves its children.
            id = R.id.status_bar_layout;
            View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLayout == null) {
                break missingId;
            }
            // Runs only after the null check, so StatusbarBinding.bind always receives a real
            // view. If that nested bind throws, the exception leaves this method before any later
            // lookup is tried.
            StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

            // Lookups resume against the outer root after the nested binding is built, so ids
            // inside the status bar area are not among the 68 checked here.
            id = R.id.tbOpenVip;
            TextView tbOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tbOpenVip == null) {
                break missingId;
            }

            id = R.id.tv10;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv13;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = R.id.tv14;
            TextView tv14 = ViewBindings.findChildViewById(rootView, id);
            if (tv14 == null) {
                break missingId;
            }

            id = R.id.tv15;
            TextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv16;
            TextView tv16 = ViewBindings.findChildViewById(rootView, id);
            if (tv16 == null) {
                break missingId;
            }

            id = R.id.tv17;
            TextView tv17 = ViewBindings.findChildViewById(rootView, id);
            if (tv17 == null) {
                break missingId;
            }

            id = R.id.tv18;
            TextView tv18 = ViewBindings.findChildViewById(rootView, id);
            if (tv18 == null) {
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

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tvColorId;
            TextView tvColorId = ViewBindings.findChildViewById(rootView, id);
            if (tvColorId == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_gradeTip;
            TextView tvGradeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeTip == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvIntegral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tvIntegralString;
            TextView tvIntegralString = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralString == null) {
                break missingId;
            }

            id = R.id.tvLuckDraw;
            ImageView tvLuckDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckDraw == null) {
                break missingId;
            }

            id = R.id.tvLuckDrawString;
            TextView tvLuckDrawString = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckDrawString == null) {
                break missingId;
            }

            id = R.id.tv_medalCount;
            TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The last of the 68 required lookups. Passing its null check means every field the
            // constructor needs is available.
            id = R.id.tvWearfit;
            TextView tvWearfit = ViewBindings.findChildViewById(rootView, id);
            if (tvWearfit == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a RelativeLayout. Any other root class
            // throws a ClassCastException here, even after all lookups have succeeded, and no
            // binding is returned.
            return new FragmentMineZhBinding((RelativeLayout) rootView, healthReportBanner,
                    healthReportBannerLayout, imIsVip, imQr, ivAvatar, ivClose, ivGiveIntegral,
                    ivGiveIntegralString, ivIconVip, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5,
                    ivJiantou, ivVip, llAbout, llData, llGiveIntegral, llGrade, llIntegral,
                    llIntegration, llIssue, llLuckDraw, llMedal, llMedalContent, llMyOrder, llQuanzi,
                    llRanking, llReport, llSetting, llUpdata, llUser, llVip1, llVip, llVipBottom,
                    mMarqueeView, mNestedScrollView, mProgressBar, rlHealthReport, binding_statusBarLayout,
                    tbOpenVip, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv4, tv5, tv6, tv7,
                    tv8, tv9, tvColorId, tvGrade, tvGradeTip, tvId, tvIntegral, tvIntegralString,
                    tvLuckDraw, tvLuckDrawString, tvMedalCount, tvName, tvWearfit);
        }
        // Reached only through a break out of the block above. getResourceName turns the numeric
        // id into its full resource name, with package, type and entry, so the message points at
        // the exact id in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called inflate or bind. A
        // partly filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
