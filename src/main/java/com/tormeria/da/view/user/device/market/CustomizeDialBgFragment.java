/*
 * Shows and manages the grid of saved dial backgrounds for one device, with an add tile placed
 * first when none is present. Picking, adding or deleting a background updates both the in-memory
 * list and DialBgDao. The affected DialBgModel is then posted on EventBus, and
 * CustomizeDialActivity uses it as the preview background. New images come from a picker with
 * cropping, or from the Matisse result that opens the crop activity. For round screens (shapeType
 * 0) the image is cut to an oval PNG before saving, and the crop ratio and output size follow the
 * activity's static resolution.
 */
package com.tormeria.da.view.user.device.market;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.dao.DialBgDao;
import com.tormeria.da.databinding.FragmentCustomizedialbgBinding;
import com.tormeria.da.model.entity.sql.DialBgModel;
import com.tormeria.da.model.event.RefreshCustomizeDialEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.pictureselector.PictureSelectorUtil;
import com.tormeria.da.view.adapter.DialBgAdapter;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeDialBgFragment extends BaseFragment<BaseViewModel, FragmentCustomizedialbgBinding> implements DialBgAdapter.OnDialBgAdapterCallBack {

    private String mac;
    private List<DialBgModel> mList;
    private DialBgAdapter adapter;

    /**
     * The list travels as a serialised argument, so the fragment works on its own copy read back
     * in initData.
     */
    public static CustomizeDialBgFragment newInstance(String mac, List<DialBgModel> list) {
        CustomizeDialBgFragment fragment = new CustomizeDialBgFragment();
        Bundle args = new Bundle();
        args.putString("mac", mac);
        args.putSerializable("dialBgModelList", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mac = getArguments().getString("mac");
        mList = (List<DialBgModel>) getArguments().getSerializable("dialBgModelList");

        // Guarded so a repeated initData does not register twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The add tile is inserted at index 0 only when the list has none. For example, [A, B]
        // becomes [add, A, B], so real backgrounds then start at index 1.
        boolean needsAddBtn = true;
        for (DialBgModel model : mList) {
            if (model.isAdd()) {
                needsAddBtn = false;
            }
        }
        if (needsAddBtn) {
            mList.add(0, new DialBgModel(true));
        }

        // Each cell is a third of the window width, matching the three-column grid.
        int width = UIHelper.getWindowWidth(getActivity()) / 3;
        adapter = new DialBgAdapter(getActivity(), mList, width, this);
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickItem(int position, DialBgModel model) {
        // The add tile opens the picker only after storage permission is granted; a denial shows
        // the permission tip instead.
        if (model.isAdd()) {
            //添加新的表盘背景，先判断存储权限是否打开
            PermissionsManager.INSTANCE.queryFilePermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    addImage();
                }

                @Override
                public void onDenied() {
                    CommonTipDialog.showPermissionsTip(mContext, null);
                }
            });
        } else {
            //选择表盘背景
            int size = mList.size();
            // Exactly one entry ends up selected, the tapped one; all others, including the add
            // tile, are cleared.
            for (int i = 0; i < size; i++) {
                mList.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
            // The selection is stored for this MAC before it is posted, so a reload of the
            // activity picks the same background in initPath.
            DialBgDao.select(mac, model.getPath());
            EventBus.getDefault().post(model);
        }
    }

    @Override
    public void onDelItem(int position, DialBgModel model) {
        // The item is removed from the list and from storage before the selection check, so the
        // remaining indexes are already shifted.
        mList.remove(position);
        adapter.notifyDataSetChanged();

        DialBgDao.remove(model.getMac(), model.getPath());

        if (model.isSelect()) {
            //当前删除的背景是选中的
            if (mList.size() > 1) {
                // Index 1 is the first real background when the add tile sits at index 0; size > 1
                // means at least one real background is left.
                onClickItem(1, mList.get(1));   //模拟点击第一个背景
            } else {
                //再无背景可选中
                EventBus.getDefault().post(new DialBgModel("", "", false));
            }
        }
    }

    /**
     * The cropped file is used when the picker cropped the image, otherwise the original file
     * path.
     */
    private void addImage() {
        PictureSelectorUtil.selectPicSingleWithCrop(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() < 1) {
                    return;
                }
                LocalMedia localMedia = result.get(0);
                if (localMedia == null) {
                    return;
                }
                String filePath;
                if (localMedia.isCut()) {
                    filePath = localMedia.getCutPath();
                } else {
                    filePath = localMedia.getRealPath();
                }
                Log.i("dialbg", "filePath: " + filePath);

                ContentResolver resolver = mContext.getContentResolver();
                File dialBgFile = null;

                // Round screens decode the image, cut it to an oval and save it as PNG; other
                // shapes copy the file bytes unchanged.
                if (CustomizeDialActivity.shapeType == 0) {
                    //圆形
                    try {
                        byte[] data = CommonUtil.readStream(new FileInputStream(filePath));
                        Bitmap bitmap = CropImage.toOvalBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        dialBgFile = CommonUtil.createFile(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //其它形状
                    try {
                        byte[] data = CommonUtil.readStream(new FileInputStream(filePath));
                        dialBgFile = CommonUtil.createFile(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A read, decode or write failure leaves no file, and nothing is added.
                if (dialBgFile == null) {
                    return;
                }

                // A new image becomes selected, and is posted to the activity, only when nothing
                // else in the list is selected.
                boolean isSelect = true;
                for (DialBgModel model : mList) {
                    if (model.isSelect()) {
                        isSelect = false;
                        break;
                    }
                }
                final DialBgModel dialBgModel = new DialBgModel(mac, dialBgFile.getAbsolutePath(), isSelect);
                mList.add(dialBgModel);
                DialBgDao.save(dialBgModel);
                adapter.notifyDataSetChanged();
                if (isSelect) {
                    EventBus.getDefault().post(dialBgModel);
                }
            }

            @Override
            public void onCancel() {
                Log.i("dialbg", "filePath: 取消");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A Matisse result for request 10001 is not used directly; its first URI is passed on
            // to the crop screen, whose result returns as request 203.
            case 10001:
                if (data == null) {
                    return;
                }
                List<Uri> resultList = Matisse.obtainResult(data);
                if (resultList == null || resultList.isEmpty()) {
                    return;
                }
                Uri sourceUri = resultList.get(0);
                CropImageOptions cropOptions = new CropImageOptions();
                //裁剪界面显示方框边框、四角
                cropOptions.guidelines = CropImageView.Guidelines.ON;
                // The crop frame and output size follow the device resolution with a fixed ratio.
                // RESIZE_INSIDE keeps the output within width by height.
                cropOptions.aspectRatioX = CustomizeDialActivity.resolution[0];
                cropOptions.aspectRatioY = CustomizeDialActivity.resolution[1];
                cropOptions.cropShape = 0 == CustomizeDialActivity.shapeType ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE;   //裁剪区域的形状：椭圆形\矩形
                cropOptions.fixAspectRatio = true;  //固定宽高比例
                cropOptions.outputRequestWidth = CustomizeDialActivity.resolution[0];
                cropOptions.outputRequestHeight = CustomizeDialActivity.resolution[1];
                cropOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                //打开裁剪界面
                Intent intent = new Intent(mContext, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
                break;
            case 203:
                // Any failure in this branch is logged and nothing is added.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                ContentResolver resolver = mContext.getContentResolver();

                Uri uri = result.getUri();
                File dialBgFile = null;
                try {
                    // Same saving rules as addImage: oval PNG for round screens, raw bytes
                    // otherwise, and selected only if nothing else is.
                    if (CustomizeDialActivity.shapeType == 0) {
                        //圆形
                        byte[] b = CommonUtil.readStream(resolver.openInputStream(uri));
                        Bitmap bitmap = CropImage.toOvalBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        dialBgFile = CommonUtil.createFile(bytes);
                    } else {
                        //其它形状
                        byte[] b = CommonUtil.readStream(resolver.openInputStream(uri));
                        dialBgFile = CommonUtil.createFile(b);
                    }

                    if (dialBgFile == null) {
                        return;
                    }

                    boolean isSelect = true;
                    for (DialBgModel model : mList) {
                        if (model.isSelect()) {
                            isSelect = false;
                            break;
                        }
                    }
                    final DialBgModel dialBgModel = new DialBgModel(mac, dialBgFile.getAbsolutePath(), isSelect);
                    mList.add(dialBgModel);
                    DialBgDao.save(dialBgModel);
                    adapter.notifyDataSetChanged();
                    if (isSelect) {
                        EventBus.getDefault().post(dialBgModel);
                    }
                } catch (Exception e) {
                    Log.e("dialbg", "failed to add cropped dial background", e);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCustomizeDialEvent(RefreshCustomizeDialEvent event) {
        // Fired after every preview redraw in CustomizeDialActivity; any exception from the
        // refresh is swallowed.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
