/*
 * Static helpers that open the PictureSelector gallery restricted to images, with Glide loading,
 * paged loading, image preview and a shared white theme. Each call builds a new selector and
 * delivers the chosen LocalMedia list to the listener the caller passes in. Single selection can
 * either go through ImageCropEngine or through compression with preselected items. Multiple
 * selection also compresses and stops at a caller-given maximum. Colors and drawables come from
 * app resources, resolved through Utils.getApp(), so the application must be available when a
 * helper runs.
 */
package com.tormeria.da.util.pictureselector;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.tormeria.da.R;

import java.util.List;

public class PictureSelectorUtil {


    /**
     * Single image selection followed by ImageCropEngine. With direct return on, tapping one image
     * ends the selection without a confirm step. No compress engine and no preselected data are
     * set here, so the result reflects the crop.
     */
    public static void selectPicSingleWithCrop(Activity context, OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageCropEngine())
                .isDirectReturnSingle(true)
                .forResult(onResultCallbackListener);
    }

    /**
     * Single image selection with no crop. The chosen image goes through ImageCompressEngine, and
     * the items in selectedData start out marked as selected.
     */
    public static void selectPicSingle(Activity context, List<LocalMedia> selectedData, OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectedData)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(onResultCallbackListener);
    }


    /**
     * Multiple image selection capped at maxSelectNum. Once the cap is reached, the max-select
     * mask covers the items that can no longer be chosen. The items in selectedData start out
     * selected and count toward the cap, and the results are compressed.
     */
    public static void selectPicMultiple(Activity context, int maxSelectNum, List<LocalMedia> selectedData, OnResultCallbackListener<LocalMedia> onResultCallbackListener){
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectedData)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .forResult(onResultCallbackListener);
    }
    public static void selectVideoMultiple(Activity context, int maxSelectNum, List<LocalMedia> selectedData, OnResultCallbackListener<LocalMedia> onResultCallbackListener){

    }
    public static void selectAllMultiple(Activity context, int maxSelectNum, List<LocalMedia> selectedData, OnResultCallbackListener<LocalMedia> onResultCallbackListener){

    }
    /**
     * Builds a new style on each call from three parts: the title bar, the bottom navigation bar
     * and the main list. Each part is configured separately and then attached to one
     * PictureSelectorStyle.
     */
    private static PictureSelectorStyle getWhiteStyle(){
        // The title bar is white with black title text, a black back icon, an orange drop-down
        // arrow beside the title and a divider line under the bar.
        TitleBarStyle widgetTitleBarStyle = new TitleBarStyle();
        widgetTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        widgetTitleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        widgetTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        widgetTitleBarStyle.setTitleTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_black));
        widgetTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        widgetTitleBarStyle.setDisplayTitleBarLine(true);
        // The bottom bar has a fixed light background and the count tip on the complete button
        // turned off. The preview, editor and original-image labels get their own colors.
        BottomNavBarStyle widgetBottomBarStyle = new BottomNavBarStyle();
        widgetBottomBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        widgetBottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        widgetBottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b));
        widgetBottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_fa632d));
        widgetBottomBarStyle.setCompleteCountTips(false);
        widgetBottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        widgetBottomBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        // The main list is white, and the white status bar uses dark icons so they stay visible.
        // The checkbox drawables and text colors differ for selected and unselected items. The
        // done label comes from a string resource.
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(ContextCompat.getColor(Utils.getApp(),R.color.ps_color_white));
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(Utils.getApp(),R.color.ps_color_9b));
        mainStyle.setSelectTextColor(ContextCompat.getColor(Utils.getApp(),R.color.ps_color_fa632d));
        mainStyle.setPreviewSelectBackground(R.drawable.select_switch_login);
        mainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        mainStyle.setSelectText(Utils.getApp().getString(R.string.ps_done_front_num));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(Utils.getApp(),R.color.ps_color_white));
        // Attaches the three parts into the single style object passed to setSelectorUIStyle.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(widgetTitleBarStyle);
        selectorStyle.setBottomBarStyle(widgetBottomBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        return selectorStyle;
    }
}
