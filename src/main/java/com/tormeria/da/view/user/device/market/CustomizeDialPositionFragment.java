/*
 * Shows the dial position options passed in as arguments in a three-column grid and reports the
 * user's pick. newInstance stores the list in the argument bundle, and initData reads it back,
 * registers with EventBus and builds the adapter. A tap marks only the tapped entry selected,
 * redraws the grid and posts the chosen model on EventBus. A RefreshCustomizeDialEvent redraws the
 * grid from the same list, and onDestroy unregisters.
 */
package com.tormeria.da.view.user.device.market;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.entity.device.DialPositionModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.databinding.FragmentCustomizedialpositionBinding;
import com.tormeria.da.model.event.RefreshCustomizeDialEvent;
import com.tormeria.da.view.adapter.DialPositionAdapter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeDialPositionFragment extends BaseFragment<BaseViewModel, FragmentCustomizedialpositionBinding> implements DialPositionAdapter.OnDialPositionAdapterCallBack {
    private List<DialPositionModel> mList;
    private DialPositionAdapter adapter;

    /**
     * The cast to Serializable means the caller must pass a serializable list implementation such
     * as ArrayList, or a ClassCastException is thrown here.
     */
    public static CustomizeDialPositionFragment newInstance(List<DialPositionModel> mList) {
        CustomizeDialPositionFragment fg = new CustomizeDialPositionFragment();
        Bundle b = new Bundle();
        b.putSerializable("dialPositionModelList", (Serializable) mList);
        fg.setArguments(b);
        return fg;
    }

    @Override
    public void initData() {
        // The adapter and onClickItem both work on this one list object, so selection flags set
        // later are what the grid draws.
        mList = (List<DialPositionModel>) getArguments().getSerializable("dialPositionModelList");

        // The guard stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The cell width is a third of the window width to match the three grid spans, so a 1080
        // px wide window gives 360 px cells.
        adapter = new DialPositionAdapter(getActivity(), mList, UIHelper.getWindowWidth(getActivity()) / 3, this);
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickItem(int pos, DialPositionModel model) {
        // Tapping position 2 in a five-item list leaves index 2 as the only selected entry.
        for (int i = 0, size = mList.size(); i < size; i++) {
            mList.get(i).setSelect(i == pos);
        }
        adapter.notifyDataSetChanged();
        // The model itself is the event, so it reaches subscribers to DialPositionModel.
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

        EventBus.getDefault().unregister(this);
    }
}
