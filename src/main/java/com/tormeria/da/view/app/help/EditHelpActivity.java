/*
 * Collects a help request made of a problem type, free text and up to four images, then hands it
 * to EditHelpViewModel.postHttp. The type comes back from FeedBackTypeActivity through the
 * activity-result launcher. The picked images live only as the tag on llImgs, which the slot
 * handlers and postFeedback both read through getSelectionData. The isFromEar intent flag picks
 * both equipmentType and the page-event name logged in onResume and onPause. A post result
 * observed in addObserve closes the screen, and backing out with unsent text first asks whether to
 * submit.
 */
package com.tormeria.da.view.app.help;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.commonui.TextWatcherAdapter;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityEdithelpBinding;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.pictureselector.PictureSelectorUtil;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.user.user.FeedBackTypeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditHelpActivity extends BaseActivity<EditHelpViewModel, ActivityEdithelpBinding> {
    /**
     * Its callback fills tvType and problemTypeNum only on RESULT_OK, so cancelling the type
     * screen keeps the previous choice.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Stays 0 until a type is returned, and 0 is also the fallback when the returned intent lacks
     * the extra.
     */
    private int problemTypeNum;
    /**
     * One reference shared by both dialog builders, so opening either dialog dismisses any dialog
     * still showing.
     */
    private CommonBottomTipDialog commonBottomTipDialog;
    private boolean isFromEar;//从ear-mine进入
    /**
     * 设备类型：从耳机入口进入为3，否则为2
     */
    private int equipmentType = -1;
    /**
     * Each slot's drawable captured when its handler is attached, so slots beyond the current
     * selection can be reset to their empty look.
     */
    private final Map<View, Drawable> emptySlotImages = new HashMap<>();

    @Override
    public void initData() {
        // AndroidX requires registerForActivityResult to run before the activity is started, so
        // the launcher cannot be created lazily in the click handler.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                String typeName = result.getData().getStringExtra("typeName");
                mBinding.tvType.setText(typeName);
                problemTypeNum = result.getData().getIntExtra("problemTypeNum", 0);
            }
        });
    }

    @Override
    public void initViews() {
        // The same headset check picks the submit button's active colour in the text watcher
        // below.
        if (AppConfigManager.isHeadset()) {
            mBinding.ivImage.setImageResource(R.mipmap.ic_mine_faq);
        } else {
            mBinding.ivImage.setImageResource(R.mipmap.ic_mine_faq2);
        }
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // Explode window transitions need API 21, hence the guard; finishAfterTransition in the
        // dialog callbacks plays the exit transition set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode().setDuration(300));
            getWindow().setExitTransition(new Explode().setDuration(300));
        }
        initListener();

        // equipmentType stays -1 until this runs; the same flag also picks the page-event name.
        isFromEar = getIntent().getBooleanExtra("isFromEar", false);
        if (isFromEar) {
            equipmentType = 3;
        } else {
            equipmentType = 2;
        }
    }

    private void initListener() {
        mBinding.mTopBar.setCallBack(this::onBackPressed);
        // The FAQ page path ends in zh or en, chosen by CommonUtil.isZh.
        mBinding.llFaq.setOnClickListener(view -> {
            String lang = CommonUtil.isZh() ? "zh" : "en";
            WebActivity.openByUrl(context, StringUtils.getString(R.string.tip_21_0118_03), "http://h5.faq-host.example/faq/" + lang);
        });

        // Only recolours the button, grey while empty and the brand accent otherwise; submit
        // re-checks the content itself.
        mBinding.etContent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                    mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_dddddd_r12));
                } else {
                    if (AppConfigManager.isHeadset()) {
                        mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_00aaff_r12));
                    } else
                        mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_ec7445_r12));
                }
            }
        });

        // Every slot opens the same multi-select picker, so tapping any slot edits the whole
        // selection rather than just that image.
        setImageViewCLick(mBinding.ivImage1);
        setImageViewCLick(mBinding.ivImage2);
        setImageViewCLick(mBinding.ivImage3);
        setImageViewCLick(mBinding.ivImage4);
        mBinding.tvSubmit.setOnClickListener(v -> submit());
        mBinding.llType.setOnClickListener(view -> {
            Intent intent = new Intent(this, FeedBackTypeActivity.class);
            activityResultLauncher.launch(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    /**
     * Returns a new empty list when nothing has been picked, so callers never get null; the cast
     * relies on llImgs' tag holding only the picker's result list.
     */
    private List<LocalMedia> getSelectionData() {
        List<LocalMedia> selectionData = new ArrayList<>();
        if (mBinding.llImgs.getTag() != null) {
            selectionData = (List<LocalMedia>) mBinding.llImgs.getTag();
        }
        return selectionData;
    }

    /**
     * Must run before any image is loaded into the slot, or emptySlotImages would save a picked
     * image as the empty look.
     */
    private void setImageViewCLick(View imageView) {
        emptySlotImages.put(imageView, ((ImageView) imageView).getDrawable());
        imageView.setOnClickListener(view -> {
            PictureSelectorUtil.selectPicMultiple(this, 4, getSelectionData(), new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    mBinding.llImgs.setTag(result);
                    for (int i = 0; i < result.size(); i++) {
                        ImageView slotView = null;
                        if (i == 0)
                            slotView = mBinding.ivImage1;
                        if (i == 1)
                            slotView = mBinding.ivImage2;
                        if (i == 2)
                            slotView = mBinding.ivImage3;
                        if (i == 3)
                            slotView = mBinding.ivImage4;
                        if (slotView != null) {
                            ImageUtil.loadImage(slotView, result.get(i).getPath());
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        });
        // Seeds the picker with the current selection, limited to 4, then stores the result and
        // refreshes all four slots. For example, with 2 results slots 1–2 load those paths and
        // slots 3–4 get their saved empty drawables back. Cancelling changes nothing.
        imageView.setOnClickListener(view -> {
            PictureSelectorUtil.selectPicMultiple(this, 4, getSelectionData(), new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    mBinding.llImgs.setTag(result);
                    for (int i = 0; i < 4; i++) {
                        ImageView slotView = null;
                        if (i == 0)
                            slotView = mBinding.ivImage1;
                        if (i == 1)
                            slotView = mBinding.ivImage2;
                        if (i == 2)
                            slotView = mBinding.ivImage3;
                        if (i == 3)
                            slotView = mBinding.ivImage4;
                        if (slotView != null) {
                            if (i < result.size()) {
                                ImageUtil.load(slotView, result.get(i).getPath());
                            } else {
                                slotView.setImageDrawable(emptySlotImages.get(slotView));
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        });
    }

    /**
     * Stops at the first missing field with a toast, checking the type before the content; images
     * are optional.
     */
    private void submit() {
        if (TextUtils.isEmpty(mBinding.tvType.getText().toString())) {
            ToastUtils.showShort(R.string.tip_21_0630_01);
            return;
        }
        if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            ToastUtils.showShort(R.string.tip9);
            return;
        }
        postFeedback();
    }

    /**
     * Sends both the type number and its displayed name, plus the image list, which may be empty.
     */
    private void postFeedback() {
        List<LocalMedia> mImgList = getSelectionData();
        mViewModel.postHttp(problemTypeNum, mBinding.tvType.getText().toString(), mBinding.etContent.getText().toString(), mImgList, equipmentType);
    }

    @Override
    public void addObserve() {
        // Any emitted value closes the screen; the value itself is not inspected.
        mViewModel.getPostResult().observe(this, b -> finish());
    }

    /**
     * Shows a one-button notice whose callback leaves with the exit transition.
     */
    public void showCommonBottomTipDialog() {
        if (null != commonBottomTipDialog) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(this, "", StringUtils.getString(R.string.help_tip3), new String[]{StringUtils.getString(R.string.dialog_wozhidaole)});
        commonBottomTipDialog.setCallBack(() -> finishAfterTransition());
        commonBottomTipDialog.show();
    }

    /**
     * onFail leaves without sending, and onSuccess runs submit, which still validates the type and
     * content.
     */
    private void showWhetherToSubmitTipDialog() {
        if (null != commonBottomTipDialog) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(this, "", getString(R.string.tip_21_0129_03),
                new String[]{StringUtils.getString(R.string.qinyou_quxiao), StringUtils.getString(R.string.qinyou_queding)});
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onFail() {
                finishAfterTransition();

            }

            @Override
            public void onSuccess() {
                submit();
            }
        });
        commonBottomTipDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The top bar's back also routes here, so typed text is never dropped without the prompt.
        if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            finish();
        } else {
            showWhetherToSubmitTipDialog();
        }
    }
}
