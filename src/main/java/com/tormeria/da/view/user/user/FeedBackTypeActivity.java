/*
 * Offers a fixed list of seven feedback categories, returns the tapped one to the calling screen
 * as an activity result, then closes. Each entry pairs a display name, an optional second string
 * and a numeric problem type. The numbers are not in list order, so the caller must read
 * problemTypeNum rather than rely on the position.
 */
package com.tormeria.da.view.user.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityFeedbacktypeBinding;
import com.tormeria.da.model.entity.other.FeedBackTypeModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.FeedBackTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeActivity extends BaseActivity<BaseViewModel, ActivityFeedbacktypeBinding> implements FeedBackTypeAdapter.OnFeedBackTypeCallBack {

    private List<FeedBackTypeModel> mList;
    private FeedBackTypeAdapter adapter;

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The third argument is the problem type number sent back. Only the first two entries
        // carry a second string; the rest pass null.
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_04), StringUtils.getString(R.string.tip_21_0619_01), 5));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_05), StringUtils.getString(R.string.tip_21_0619_02), 3));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_06), null, 4));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_07), null, 7));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_08), null, 6));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_09), null, 2));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_10), null, 1));
        adapter = new FeedBackTypeAdapter(mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        this.mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0618_09));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0619_03));
        this.mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    @Override
    public void toFeedBackType(int position, FeedBackTypeModel model) {
        Intent intent = new Intent();
        intent.putExtra("typeName", mList.get(position).getTypeName());
        intent.putExtra("problemTypeNum", mList.get(position).getProblemTypeNum());
        setResult(RESULT_OK, intent);
        finish();
    }
}
