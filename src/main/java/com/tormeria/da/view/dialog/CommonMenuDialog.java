/*
 * Shows a top-anchored list menu of text-and-icon rows and reports the tapped row's index. The
 * constructor only stores the arrays and the callback. onCreate builds the list, and onStart
 * stretches the window across the screen. Each row's click calls the callback with its position,
 * then closes the dialog. showMenuDialog and dismissMenuDialog wrap show and dismiss so they are
 * safe to call whatever the current visibility.
 */
package com.tormeria.da.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogCommonMenuBinding;

public class CommonMenuDialog extends Dialog {
    /**
     * Parallel arrays: row i shows items[i] with icons[i], so icons must be at least as long as
     * items, or binding a row throws.
     */
    private final String[] items;
    private final int[] icons;

    /**
     * Called without a null check on every row tap, so it must not be null.
     */
    private final OnCommonMenuDialogCallBack cb;
    private DialogCommonMenuBinding mBinding;
    private final Context mContext;

    public interface OnCommonMenuDialogCallBack {
        void onItemClick(int position);
    }

    public CommonMenuDialog(Context context,String[] item, int[] icon, OnCommonMenuDialogCallBack cb) {
        super(context, R.style.BaseDialog2);
        this.cb = cb;
        items = item;
        icons= icon;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_menu);
        RecyclerView dialog_select = findViewById(R.id.recyclerview);
        dialog_select.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_select.setAdapter(new DialogAdapter(mContext,items,icons));
        // The binding inflates the layout again and its root replaces the content view set just
        // above. The list actually on screen is mBinding.recyclerview.
        mBinding = DialogCommonMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.recyclerview.setAdapter(new DialogAdapter(mContext, items, icons));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // The window is anchored to the top edge at full display width, keeping its attribute
        // height.
        window.setGravity(Gravity.TOP);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels,window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    class DialogAdapter extends RecyclerView.Adapter<DialogViewHolder>{

        private final Context mContext;
        private final String[] item;
        private final int[] icon;

        public DialogAdapter(Context context, String[] item, int[] icon) {
            mContext = context;
            this.item = item;
            this.icon = icon;
        }

        @NonNull
        @Override
        public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DialogViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog,null));
        }

        @Override
        public void onBindViewHolder(@NonNull DialogViewHolder holder, final int position) {
            // The position captured here is the one at bind time, and it is what onItemClick
            // receives.
            holder.tv_text.setText(item[position]);
            holder.iv_icon.setImageResource(icon[position]);
            holder.item_layout.setOnClickListener(v -> {
                // The callback runs before the menu is dismissed.
                cb.onItemClick(position);
                dismissMenuDialog();
            });
            // Only the last row hides its divider, for example positions 0 and 1 of three rows.
            // INVISIBLE keeps the divider's space. The else branch is needed because recycled
            // holders may come from the last row.
            if (item.length - 1 == position){
                holder.line.setVisibility(View.INVISIBLE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return item.length;
        }
    }






    static class DialogViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_text;
        private final ImageView iv_icon;
        private final ConstraintLayout item_layout;
        private final View line;

        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            item_layout = itemView.findViewById(R.id.item_layout);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Dismissing first means a second call while the menu is showing does not stack dialogs.
     */
    public void showMenuDialog() {
        dismissMenuDialog();
        show();
    }

    public void dismissMenuDialog() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
