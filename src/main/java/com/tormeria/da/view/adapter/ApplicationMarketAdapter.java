/*
 * Binds each application row: a divider hidden on the first row, an install button that is
 * disabled and relabelled once installed, and an icon, name and tip chosen as described below. Row
 * and install clicks go to the callback with the item's position at click time.
 */
package com.tormeria.da.view.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.tormeria.common.network.entity.mine.ApplicationModel;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemApplicationmarketBinding;
import com.tormeria.da.util.StringUtils;

/**
 * Lists applications. Built-in apps with ids 1 to 5 use bundled icons and strings; store apps (those
 * with an appId) and any other id use the model's image URL, name and description.
 */
public class ApplicationMarketAdapter extends BaseAdapter<ApplicationModel, ItemApplicationmarketBinding> {

    /**
     * Receives every row and install click. It is set once in the constructor.
     */
    private final OnApplicationClickCallBack callBack;

    public ApplicationMarketAdapter(OnApplicationClickCallBack callBack) {
        super(ItemApplicationmarketBinding::inflate);
        this.callBack = callBack;
    }


    @Override
    protected void convert(BaseViewHolder<ItemApplicationmarketBinding> holder, ApplicationModel item) {
        // The divider line is hidden only for the row at position 0.
        holder.getBinding().line.setVisibility(getItemPosition(item) == 0 ? View.INVISIBLE : View.VISIBLE);
        // Installed apps get a disabled button, so onInstallClick can fire only for apps that are
        // not installed.
        holder.getBinding().tvInstall.setEnabled(!item.isInstall());
        if (item.isInstall()) {
            holder.getBinding().tvInstall.setText(StringUtils.getString(R.string.tip77));
        } else {
            holder.getBinding().tvInstall.setText(StringUtils.getString(R.string.tip56));
        }
        // Clearing first stops a Glide load started for the recycled view's previous item from
        // landing later over the bundled icon set below.
        Glide.with(getContext()).clear(holder.getBinding().ivApplicationImage);
        // A non-null appId forces 0, which reaches default. Example: appId set and id 3 gives 0,
        // so the URL image is used. appId null and id 3 gives the breath icon. appId null and id 7
        // gives default.
        switch (item.getAppId() != null ? 0 : item.getId()) {
            case 1:
                holder.getBinding().ivApplicationImage.setImageResource(R.mipmap.icon_application_yam2);
                holder.getBinding().tvApplicationName.setText(StringUtils.getString(R.string.tip_21_0819_01));
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip_21_0819_04));
                break;
            case 2:
                holder.getBinding().ivApplicationImage.setImageResource(R.mipmap.icon_application_bs);
                holder.getBinding().tvApplicationName.setText(StringUtils.getString(R.string.tip_21_0819_02));
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip_21_0819_05));
                break;
            case 3:
                holder.getBinding().ivApplicationImage.setImageResource(R.mipmap.icon_application_breath);
                holder.getBinding().tvApplicationName.setText(StringUtils.getString(R.string.tip_21_0819_03));
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip_21_0819_06));
                break;
            case 5:
                holder.getBinding().ivApplicationImage.setImageResource(R.mipmap.icon_application_meteorological);
                holder.getBinding().tvApplicationName.setText(StringUtils.getString(R.string.meteorological));
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.meteorological_tips));
                break;
            case 4:
                holder.getBinding().ivApplicationImage.setImageResource(R.mipmap.icon_application_video_control);
                holder.getBinding().tvApplicationName.setText(StringUtils.getString(R.string.video_control));
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.video_control_tips));
                break;
            default:
                // Store apps and unknown ids load their icon through Glide into the recycled view.
                Glide.with(getContext()).load(item.getImgUrl()).into(holder.getBinding().ivApplicationImage);
                holder.getBinding().tvApplicationName.setText(item.getApplicationName());
                holder.getBinding().tvTip.setText(item.getDescInfo());
                break;
        }

        // The position is looked up when clicked, not when bound, so it reflects any moves since
        // binding.
        holder.getBinding().llMain.setOnClickListener(v -> callBack.onItemClick(getItemPosition(item), item));
        holder.getBinding().tvInstall.setOnClickListener(v -> callBack.onInstallClick(getItemPosition(item), item));

    }

    public interface OnApplicationClickCallBack {
        public void onItemClick(int index, ApplicationModel applicationModel);

        public void onInstallClick(int index, ApplicationModel applicationModel);
    }
}
