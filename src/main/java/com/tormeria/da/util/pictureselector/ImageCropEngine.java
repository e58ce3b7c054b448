/*
 * Launches UCrop on the image the picture selector is currently cropping, so that it can be
 * cropped square. Each crop writes a new JPEG into a "UCrop" folder under the app image cache. The
 * crop screen gets the paths of the whole selection and uses Glide to load both its thumbnails and
 * its working bitmaps. Crop options fix a 1:1 ratio with a circular dimmed overlay and hidden
 * controls.
 */
package com.tormeria.da.util.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.tormeria.common.utils.AppPath;
import com.tormeria.da.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class ImageCropEngine implements CropEngine {
    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        String currentCropPath=currentLocalMedia.getAvailablePath();
        Uri inputUri;
        // Content and http paths are already URIs and are parsed as they are; any other path is
        // treated as a local file and wrapped as a file URI.
        if(PictureMimeType.isContent(currentCropPath)|| PictureMimeType.isHasHttp(currentCropPath)){
            inputUri=Uri.parse(currentCropPath);
        }else{
            inputUri=Uri.fromFile(new File(currentCropPath));
        }
        // Each crop gets a new file name built from the "ucrop_" prefix by the library helper,
        // with ".jpg" added afterwards.
        String suffix= DateUtils.getCreateFileName("ucrop_");
        suffix+=".jpg";
        Uri destinationUri=Uri.fromFile(new File(getSandboxPath(),suffix));
        UCrop.Options options=buildOptions();
        // The available path of every item in the selection is passed to UCrop, in the selection's
        // order, alongside the current image.
        ArrayList<String> dataCropSource=new ArrayList<>();
        for(int i=0;i<dataSource.size();i++){
            dataCropSource.add(dataSource.get(i).getAvailablePath());
        }
        UCrop uCrop=UCrop.of(inputUri,destinationUri,dataCropSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).override(180,180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Loads a bitmap no larger than the given bounds. The callback receives the
                // bitmap, or null if loading fails, and is skipped when it is null.
                Glide.with(context).asBitmap().override(maxWidth,maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(call!=null){
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if(call!=null){
                            call.onCall(null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });
        // Starts from the fragment's host activity with the fragment and the request code, so the
        // crop result is routed back to that fragment.
        uCrop.start(fragment.getActivity(),fragment,requestCode);
    }


    /**
     * Creates the output folder on first use and returns it with a trailing separator. The result
     * of mkdirs is not checked.
     */
    private String getSandboxPath() {
        File sandboxFile=new File(AppPath.getAppImageCache(),"UCrop");
        if(!sandboxFile.exists()){
            sandboxFile.mkdirs();
        }

        return sandboxFile.getAbsolutePath()+ File.separator;
    }

    /**
     * Builds a fresh option set on each call: a circular dim over a 1:1 crop area, no frame, grid
     * or bottom controls, and a white status bar with dark icons.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options=new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.isDarkStatusBarBlack(true);
        options.withAspectRatio(1,1);
        options.setStatusBarColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        return options;
    }
}
