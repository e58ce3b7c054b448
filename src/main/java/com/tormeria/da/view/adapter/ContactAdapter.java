/*
 * Binds contact rows showing a name, a phone number with any "+86" prefix removed, and an SOS icon
 * chosen by the contact's flag. Delete and SOS taps go to the callback with the model.
 * DraggableModule marks the adapter for the list library's drag support.
 */
package com.tormeria.da.view.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.module.DraggableModule;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemContactBinding;
import com.tormeria.da.model.entity.other.ContactModel;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

public class ContactAdapter extends BaseAdapter<ContactModel, ItemContactBinding> implements DraggableModule {

    private final Activity activity;
    private final OnContactAdapterCallBack callBack;

    public ContactAdapter(Activity activity, List<ContactModel> list, OnContactAdapterCallBack callBack) {
        super(ItemContactBinding::inflate, list);
        this.callBack = callBack;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder<ItemContactBinding> holder, ContactModel item) {
        holder.getBinding().tvName.setText(item.getName());
        String phone = item.getPhone();
        // The prefix is removed only for display; the model keeps it. Example: "+86123" shows as
        // "123". A null phone throws here.
        if (phone.startsWith("+86")) phone = phone.substring(3);
        holder.getBinding().tvPhone.setText(phone);
        // The icon only reflects isSos. Changing the flag is left to the callback.
        ImageUtil.load(activity, item.isSos() ? R.mipmap.ic_sos_show : R.mipmap.ic_sos_hide, holder.getBinding().ivSos);
        // Both callbacks get the model instead of a position, so the lookup stays right after
        // items are dragged.
        holder.getBinding().ivDel.setOnClickListener(v -> callBack.onClickDel(item));
        holder.getBinding().ivSos.setOnClickListener(v -> callBack.onClickSOS(item));
    }

    public interface OnContactAdapterCallBack {
        public void onClickSOS(ContactModel contactModel);

        public void onClickDel(ContactModel contactModel);
    }
}
