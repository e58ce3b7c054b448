package com.tormeria.da.view.user.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivitySelectcountryBinding;

import java.util.Objects;

/**
 * 选择国家/地区.
 * From registration: "param_1" is the located country and "param_2" the current selection; the
 * chosen country goes back under "param_2" with RESULT_OK.
 * With "isInit" (profile not finished): the chosen country's id is carried on as areaId into the
 * profile setup that starts at SetSexActivity.
 */
public class SelectCountryActivity extends BaseActivity<SelectCountryViewModel, ActivitySelectcountryBinding> {

    private boolean isInit;
    private BasicResponse.CountryModel locationCountry;
    private BasicResponse.CountryModel selectCountry;
    private BaseQuickAdapter<BasicResponse.CountryModel, BaseViewHolder> mAdapter;

    @Override
    protected void initData() {
        isInit = getIntent().getBooleanExtra("isInit", false);
        locationCountry = (BasicResponse.CountryModel) getIntent().getSerializableExtra("param_1");
        selectCountry = (BasicResponse.CountryModel) getIntent().getSerializableExtra("param_2");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(getString(R.string.select_country_title));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        mBinding.tvTitle.setText(R.string.select_country_location);
        mBinding.tvTitleTip.setText(R.string.select_country_tip);

        // The located country row shows only when registration passed one in.
        if (locationCountry != null) {
            mBinding.llCurrent.setVisibility(View.VISIBLE);
            mBinding.tvName.setText(locationCountry.getLocale());
            mBinding.llCurrent.setOnClickListener(v -> select(locationCountry));
        } else {
            mBinding.llCurrent.setVisibility(View.GONE);
            mBinding.tvName.setText(R.string.ke_21_8_26_11);
        }

        mAdapter = new BaseQuickAdapter<BasicResponse.CountryModel, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BasicResponse.CountryModel item) {
                TextView tv = holder.getView(android.R.id.text1);
                tv.setText(item.getLocale());
                tv.setTextColor(getResources().getColor(isSelected(item) ? R.color.normal_color : R.color.color_333333));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(mAdapter.getItem(position)));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.btnNext.setOnClickListener(v -> next());
        refreshSelectView();
    }

    @Override
    public void addObserve() {
        mViewModel.getCountryListData().observe(this, list -> mAdapter.setList(list));
    }

    @Override
    protected void loadData() {
        mViewModel.getCountryList();
    }

    private boolean isSelected(BasicResponse.CountryModel model) {
        return selectCountry != null && Objects.equals(selectCountry.getLocale(), model.getLocale());
    }

    private void select(BasicResponse.CountryModel model) {
        selectCountry = model;
        mAdapter.notifyDataSetChanged();
        refreshSelectView();
    }

    /**
     * The tick on the located row follows the selection; Next needs a selection.
     */
    private void refreshSelectView() {
        mBinding.ivSelect.setVisibility(locationCountry != null && isSelected(locationCountry) ? View.VISIBLE : View.GONE);
        mBinding.btnNext.setEnabled(selectCountry != null);
    }

    private void next() {
        if (selectCountry == null) {
            return;
        }
        if (isInit) {
            UserModel user = UserDao.getUser();
            Bundle bundle = new Bundle();
            bundle.putString("token", user == null ? null : user.getToken());
            bundle.putInt("areaId", selectCountry.getId());
            bundle.putBoolean("isInit", true);
            Navigator.INSTANCE.start(this, SetSexActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("param_2", selectCountry);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
