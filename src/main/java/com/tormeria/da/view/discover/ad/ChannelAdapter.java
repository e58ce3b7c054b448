/*
 * Adapts a list of channel name strings to a RecyclerView, colours the row at position 1 blue, and
 * reorders rows through the ItemTouch callbacks. onItemMove changes the list passed to the
 * constructor in place before notifying the move. Click callbacks receive the holder's adapter
 * position read at click time.
 */
package com.tormeria.da.view.discover.ad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.da.R;

import java.util.Collections;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelVH> implements ItemTouch {
    /**
     * The constructor assigns the caller's list as is. Outside changes to it show only after the
     * adapter is notified.
     */
    public List<String> mList;
    public Context context;
    private OnItemClickListener mOnItemClickListener;
    private final int mPosition;

    public ChannelAdapter(List<String> list,int position, Context context) {
        this.mList = list;
        this.context = context;
        this.mPosition = position;
    }

    private final static String TAG = "ChannelAdapter";

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item between the two positions by one. For example, moving
        // from 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            // Moving back from 3 to 1 in [A,B,C,D] swaps (3,2) then (2,1), giving [A,D,B,C].
            for (int i = fromPosition; i > toPosition; i--) {
                Log.e(TAG, "onItemMove: i = " + i);
                Collections.swap(mList, i, i - 1);
            }
        }
        String[] mPicStrings = mList.toArray(new String[0]);
        // The list is reordered before notifying, so a later rebind reads the new order.
        // notifyItemMoved does not rebind, so the blue colour stays on whichever views had it
        // until rows are rebound.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Left empty: a dismiss leaves the list and the display unchanged.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ChannelVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // resolved against the RecyclerView.
        return new ChannelVH(LayoutInflater.from(this.context).inflate(R.layout.item_channel, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelVH holder, int position) {

        holder.textView.setText(mList.get(position));
        // The highlight follows the position, not the text, so it lands on whichever string is
        // currently second.
        if (position == 1) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_1890ff));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }

        //如果设置了监听器，调用监听器的onClick方法
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemLayout.setOnClickListener(v -> {
                // The position is read at click time so that rows moved after binding report their
                // current index. A click while the position is pending or removed is ignored. A
                // listener set after a row was bound reaches that row only once it is rebound.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Log.e(TAG, "onBindViewHolder: position = " + currentPosition);
                mOnItemClickListener.onItemClick(v, currentPosition);
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ChannelVH extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final ConstraintLayout itemLayout;

        public ChannelVH(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
