package com.tormeria.da.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.model.AdvEntity;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen pop-up ad on the home page. Of the ads handed in, only enabled platform 2 entries
 * count; the one with the lowest sort that has not been shown today is shown, at most one a day
 * each. A tap on the image opens the ad's page (jumpType holds the address, as for the home menu),
 * a tap beside it closes the dialog.
 */
public class FullDialog extends Dialog {
    private static final String TAG = "FullDialog";
    private static final String SHOW_KEY = "full_dialog_adv_";
    private final Context mContext;

    public FullDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
    }

    /**
     * @param list   the pop-up ads
     * @param margin the space left on each side of the image, in dp
     */
    public void loadDialog(List<AdvEntity> list, int margin) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<AdvEntity> entities = new ArrayList<>();
        for (AdvEntity entity : list) {
            // status 0 is an ad that is switched off
            if (entity != null && entity.getPlatform() != null && entity.getPlatform() == 2
                    && (entity.getStatus() == null || entity.getStatus() != 0)
                    && !TextUtils.isEmpty(entity.getImg())) {
                entities.add(entity);
            }
        }
        Collections.sort(entities, (o1, o2) -> Integer.compare(o1.getSort() == null ? 0 : o1.getSort(), o2.getSort() == null ? 0 : o2.getSort()));
        String today = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd");
        AdvEntity showEntity = null;
        for (AdvEntity entity : entities) {
            if (!today.equals(PreferencesUtils.getString(mContext, SHOW_KEY + entity.getId(), ""))) {
                showEntity = entity;
                break;
            }
        }
        if (showEntity == null) {
            LogUtils.i(TAG, "no pop-up ad left to show today");
            return;
        }
        PreferencesUtils.putString(mContext, SHOW_KEY + showEntity.getId(), today);
        final AdvEntity entity = showEntity;

        FrameLayout root = new FrameLayout(mContext);
        root.setOnClickListener(v -> dismiss());
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int px = UIHelper.dp2px(margin);
        params.setMargins(px, 0, px, 0);
        root.addView(imageView, params);
        imageView.setOnClickListener(v -> {
            dismiss();
            if (!TextUtils.isEmpty(entity.getJumpType())) {
                WebActivity.openByUrl(mContext, entity.getJumpParam(), entity.getJumpType());
            }
        });
        Glide.with(mContext).load(entity.getImg()).into(imageView);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        show();
    }
}
