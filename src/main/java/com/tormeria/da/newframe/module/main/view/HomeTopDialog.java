/*
 * A popup menu dialog placed at the top-right of the screen that lists MenuBean rows (text plus
 * icon) in a RecyclerView. initViews binds the items to DialogAdapter. Each row click reports its
 * position to the callback and then closes the dialog. onStart sizes the window to 35% of the
 * display width and offsets it from the corner.
 */
package com.tormeria.da.newframe.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogHomeTopBinding;
import com.tormeria.da.databinding.ItemDialogBinding;

import java.util.List;

public class HomeTopDialog extends BaseDialog<DialogHomeTopBinding> {
    private final Context mContext;
    /**
     * Must be non-null, because every row click calls it.
     */
    public OnHomeTopDialogCallBack cb;
    public List<MenuBean> items;

    public HomeTopDialog(Context context, List<MenuBean> items, HomeTopDialog.OnHomeTopDialogCallBack cb) {
        super(context, R.style.BaseDialog2);
        mContext = context;
        this.items = items;
        this.cb = cb;
    }


    public void showMenuDialog() {
        // Dismissing first means that calling this while the menu is open closes it and shows it
        // again.
        dismissMenuDialog();
        show();
    }

    /**
     * Synchronized on the dialog instance; the isShowing check skips dismiss when the dialog is
     * not on screen.
     */
    public synchronized void dismissMenuDialog() {
        if (isShowing())
            dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        mBinding.rvDialog.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvDialog.setAdapter(new HomeTopDialog.DialogAdapter(items));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Example: on a 1080-pixel-wide display the width becomes (int)(1080 * 0.35) = 378 pixels.
        int width = (int) (dm.widthPixels * 0.35); // 设置宽度
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        // With TOP|RIGHT gravity these pixel offsets are measured from the top edge and the right
        // edge.
        attributes.y = 150;
        attributes.x = 20;
        window.setAttributes(attributes);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    class DialogAdapter extends BaseAdapter<HomeTopDialog.MenuBean, ItemDialogBinding> {
        public DialogAdapter(List<HomeTopDialog.MenuBean> list) {
            super(ItemDialogBinding::inflate, list);
        }


        @Override
        protected void convert(BaseViewHolder<ItemDialogBinding> holder, HomeTopDialog.MenuBean bean) {
            ItemDialogBinding binding = holder.getBinding();
            binding.tvText.setText(bean.text);
            binding.ivIcon.setImageResource(bean.icon);
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the click happens, and the menu closes after
                    // the callback returns.
                    cb.onItemClick(getItemPosition(bean));
                    dismissMenuDialog();
                }
            });
            // Hides the divider on the last row only; for example, with 4 items the row at
            // position 3 hides it. The VISIBLE branch is needed because recycled rows may have
            // been hidden earlier.
            if (getItemCount() - 1 == getItemPosition(bean)){
                binding.line.setVisibility(View.INVISIBLE);
            }else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }
    }


    // MenuBean类 用于构建内容
    public static class MenuBean {
        /**
         * Read directly by DialogAdapter; icon is passed to setImageResource, so it must be a
         * drawable resource id.
         */
        String text;
        int icon;

        public MenuBean(String text, int icon) {
            this.text = text;
            this.icon = icon;
        }
    }

    /**
     * 回调接口类
     */
    public interface OnHomeTopDialogCallBack {
        /**
         * index is the zero-based position of the clicked item in items.
         */
        void onItemClick(int index);
    }

}
