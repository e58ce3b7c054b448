/*
 * Shows the dial style options passed in as arguments in a three-column grid, with the current
 * style marked before the grid is built. initData reads the list, falling back to an empty list.
 * It asks CustomizeDialActivity.getStyle for the current style, selects the entry with the same
 * id, then registers with EventBus and creates the adapter. A tap marks only that entry selected,
 * redraws the grid and posts the chosen model. A RefreshCustomizeDialEvent redraws the grid, and
 * onDestroy unregisters.
 */
package com.tormeria.da.view.user.device.market;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.device.DialStyleModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.databinding.FragmentCustomizedialstyleBinding;
import com.tormeria.da.model.event.RefreshCustomizeDialEvent;
import com.tormeria.da.view.adapter.DialStyleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeDialStyleFragment extends BaseFragment<BaseViewModel, FragmentCustomizedialstyleBinding> implements DialStyleAdapter.OnDialStyleAdapterCallBack {
    private List<DialStyleModel> mList;
    private DialStyleAdapter adapter;

    /**
     * The list is stored under the same key that initData reads back; it must be a serializable
     * implementation such as ArrayList.
     */
    public static CustomizeDialStyleFragment newInstance(List<DialStyleModel> mList) {
        CustomizeDialStyleFragment fg = new CustomizeDialStyleFragment();
        Bundle b = new Bundle();
        b.putSerializable("dialStyleModels", (Serializable) mList);
        fg.setArguments(b);
        return fg;
    }

    @Override
    public void initData() {
        mList = (List<DialStyleModel>) getArguments().getSerializable("dialStyleModels");
        // A missing argument becomes an empty list, so the loops below and the adapter run with
        // zero items.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Can be null, and a null style skips the matching loop entirely.
        DialStyleModel style = CustomizeDialActivity.getStyle(getActivity());

        // A boxed Integer is used so that null means no entry matched.
        Integer pos = null;
        for (int i = 0; null != style && i < mList.size(); i++) {
            // The first entry with an equal id wins; for example, a current style with id 7 stored
            // at index 2 gives pos 2.
            if (style.getId() == mList.get(i).getId()) {
                pos = i;
                break;
            }
        }
        // Flags are rewritten only when a match was found; otherwise the flags already on the
        // passed models are kept.
        for (int i = 0; null != pos && i < mList.size(); i++) {
            mList.get(i).setSelect(pos == i);
        }

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Cells are a third of the window width, one per grid span.
        adapter = new DialStyleAdapter(getActivity(), mList, UIHelper.getWindowWidth(getActivity()) / 3, this);
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickItem(int pos, DialStyleModel model) {
        // Clears every other flag so only the tapped position stays selected.
        for (int i = 0, size = mList.size(); i < size; i++) {
            mList.get(i).setSelect(i == pos);
        }
        adapter.notifyDataSetChanged();
        // Subscribers to DialStyleModel receive the choice.
        EventBus.getDefault().post(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCustomizeDialEvent(RefreshCustomizeDialEvent event) {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
