/*
 * A custom title bar that reads its styled attributes once in the constructor, inflates its layout
 * into itself and sets up a back button, title, text menu, image menu and expand button. Each
 * button's click goes to the one OnTopBarCallBack given to setCallBack, and clicks do nothing
 * until one is set. The setters later change both the stored field and the shown view.
 */
package com.tormeria.commonui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeria.commonui.databinding.LayoutMyTitleBarBinding;

/**
 * 自定义头部
 */
public class MyTitleBar extends RelativeLayout {
    /**
     * Drawable resource id, where 0 means keep the layout's own back image.
     */
    private int backImage;
    private String titleText;//标题文字
    private int titleColor;//标题字体颜色
    private float titleSize;//标题字体大小
    private String menuText;//按钮文字
    private int menuTextColor;
    private float menuTextSize;//按钮文字大小
    private int menuImage;//按钮图片
    private int menuExpandImage;//按钮展开提示


    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvMenu;
    private ImageView ivMenu;

    private OnTopBarCallBack callBack;

    LayoutMyTitleBarBinding mBinding;


    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取明明空间中声明的属性参数；
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TopBar, 0, 0);
        backImage = typedArray.getResourceId(R.styleable.TopBar_backImage, 0);
        titleText = typedArray.getString(R.styleable.TopBar_titleText);
        // A default of 0 is taken as unset further down, so the layout's colour stays unless the
        // attribute gives a non-zero colour.
        titleColor = typedArray.getColor(R.styleable.TopBar_titleColor, 0);
        // The 18sp default is turned into pixels here, for example 54px when the scaled density is
        // 3, so it is later applied with COMPLEX_UNIT_PX to avoid scaling twice.
        titleSize = typedArray.getDimension(R.styleable.TopBar_titleSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));

        menuText = typedArray.getString(R.styleable.TopBar_menuText);
        // Unlike the title colour, this one always has a real default and is always applied.
        menuTextColor = typedArray.getColor(R.styleable.TopBar_menuTextColor, getResources().getColor(R.color.color_333333));
        menuTextSize = typedArray.getDimension(R.styleable.TopBar_menuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        menuImage = typedArray.getResourceId(R.styleable.TopBar_menuImage, 0);
        menuExpandImage = typedArray.getResourceId(R.styleable.TopBar_menuExpandImage, 0);
        typedArray.recycle();
        //标题栏留出状态栏的位置
        setPadding(0, getStatusBarHeight(), 0, 0);
        // Attaching to this view puts the layout's children straight into this RelativeLayout.
        mBinding = LayoutMyTitleBarBinding.inflate(LayoutInflater.from(context), this, true);


        ivBack = mBinding.backImg;
        if (backImage != 0) {
            ivBack.setImageResource(backImage);
        }
        mBinding.backImg.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickBack();
            }
        });

        tvTitle = mBinding.title;
        tvTitle.setText(titleText);
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        tvMenu = mBinding.menuText;
        tvMenu.setText(menuText);
        tvMenu.setTextColor(menuTextColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tvMenu.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickMenu();
            }
        });
        // A null or empty menu text removes the text button from the layout.
        tvMenu.setVisibility(TextUtils.isEmpty(menuText) ? View.GONE : View.VISIBLE);


        ivMenu = mBinding.menuImg;
        if (menuImage != 0) {
            // In the constructor the menu image is set as the view background.
            ivMenu.setBackgroundResource(menuImage);
        }
        // The listener sits on the wrapping container, so a tap anywhere in it counts, and it
        // calls the same onClickMenu as the text button.
        mBinding.layoutMenuImg.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickMenu();
            }
        });
        mBinding.layoutMenuImg.setVisibility(menuImage == 0 ? View.GONE : View.VISIBLE);


        //展开按钮
        if (menuExpandImage != 0) {
            mBinding.menuImgExpand.setBackgroundResource(menuExpandImage);
        }
        mBinding.layoutMenuExpand.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickExpand();
            }
        });
        // With no expand image the whole expand container is gone, so onClickExpand cannot fire.
        mBinding.layoutMenuExpand.setVisibility(menuExpandImage == 0 ? View.GONE : View.VISIBLE);

    }


    public void setCallBack(OnTopBarCallBack callBack) {
        this.callBack = callBack;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMenu() {
        return tvMenu;
    }

    public ImageView getIvMenu() {
        return ivMenu;
    }

    /**
     * Passing 0 hides both the image and its wrapping container.
     */
    public void setIvMenu(int menuImage) {
        this.menuImage = menuImage;
        getIvMenu().setImageResource(this.menuImage);
        // Both the inner image and its wrapping layoutMenuImg follow the new image.
        getIvMenu().setVisibility(this.menuImage == 0 ? GONE : View.VISIBLE);
        mBinding.layoutMenuImg.setVisibility(this.menuImage == 0 ? GONE : View.VISIBLE);
    }

    /**
     * Only the view changes, and the titleText field keeps its old value, unlike in setTitleText.
     */
    public void setTitle(String text) {
        getTvTitle().setText(text);
    }

    public void setTitleDrawableLeftImg(int resId) {
        // resId goes in the right-hand slot of the title's compound drawables, and 0 clears it.
        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleText(String text) {
        this.titleText = text;
        getTvTitle().setText(this.titleText);
    }

    public void setMenuText(String text) {
        this.menuText = text;
        getTvMenu().setText(this.menuText);
        getTvMenu().setVisibility(TextUtils.isEmpty(this.menuText) ? GONE : View.VISIBLE);
    }

    public void setStatusBarColor(int color) {

    }

    /**
     * INVISIBLE keeps the space the views take up. Only the inner image and the text change, not
     * layoutMenuImg or the expand button.
     */
    public void isShowMenu(boolean show) {
        ivMenu.setVisibility(show ? VISIBLE : INVISIBLE);
        tvMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Only onClickBack has to be implemented, since the menu and expand callbacks do nothing by
     * default.
     */
    public interface OnTopBarCallBack {
        void onClickBack();

        default void onClickMenu() {
        }

        default void onClickExpand() {
        }
    }


    /**
     * Cached height in pixels, where 0 means it has not been looked up yet.
     */
    private int statusBarHeight;

    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            Resources resources = getResources();
            // The height comes from the platform's own "status_bar_height" dimension.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
