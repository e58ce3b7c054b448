/*
 * Binds each VipPrivilegeModel to a row that shows its image and title, loading the image through
 * ImageUtil with the activity given at construction.
 */
package com.tormeria.da.view.adapter;

import android.app.Activity;

import com.tormeria.common.network.entity.user.VipPrivilegeModel;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.databinding.ItemVipprivilegeBinding;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

public class VipPrivilegeAdapter extends BaseAdapter<VipPrivilegeModel, ItemVipprivilegeBinding> {
    private Activity activity;

    public VipPrivilegeAdapter(Activity activity, List<VipPrivilegeModel> list) {
        super(ItemVipprivilegeBinding::inflate, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder<ItemVipprivilegeBinding> holder, VipPrivilegeModel item) {
        // getImage() is parsed with Integer.valueOf, so it must hold a decimal integer; any other
        // text throws NumberFormatException while the row is bound.
        ImageUtil.load(activity, Integer.valueOf(item.getImage()), holder.getBinding().ivLogo);
        holder.getBinding().tvTitle.setText(item.getTitle());
    }
}
