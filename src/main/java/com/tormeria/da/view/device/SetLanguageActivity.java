/*
 * Lets the user pick a device language. A DeviceSettingModel arrives in the intent under the key
 * used by newInstance, and the list shown comes from SetLanguageViewModel. The view model's
 * LiveData holds the current language and drives the two header text views. initViews seeds that
 * value from the stored setting. Confirming a row in the dialog updates the LiveData, sends a BLE
 * language code, writes the name into the model and saves it through DeviceSettingDao.
 */
package com.tormeria.da.view.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivitySetLanguageVBinding;
import com.tormeria.da.databinding.ItemLanguageBinding;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.viewmodel.Language;
import com.tormeria.da.view.device.viewmodel.SetLanguageViewModel;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

public class SetLanguageActivity extends BaseActivity<BaseViewModel, ActivitySetLanguageVBinding> {
    private static final String TAG = "SetLanguageActivity";
    private List<Language> mLanguageList;
    /**
     * Created directly rather than through a provider; its LiveData is the single source for the
     * header text.
     */
    private SetLanguageViewModel mViewModel = new SetLanguageViewModel();
    private DeviceSettingModel deviceSettingModel;
    private AlertDialog.Builder builder;

    public static void newInstance(Activity context, DeviceSettingModel deviceSettingModel) {
        Bundle bundle = new Bundle();
        // The key must match the getSerializableExtra call in initData, or the model arrives as
        // null.
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(context, SetLanguageActivity.class, bundle);
    }

    @Override
    protected void initData() {
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        //设置观察者
        mViewModel.getLanguage().observe(this, language ->{
            mBinding.tv1.setText(language.getLanguages());
            mBinding.tv2.setText(language.getZh_lg());
        });
    }

    @Override
    protected void initViews() {
        MyTitleBar mToolBar = findViewById(R.id.mTopBar);
        mToolBar.setTitle(StringUtils.getString(R.string.lrh_21_1026_06));
        mToolBar.setCallBack(() -> finish());

        final RecyclerView recyclerView = findViewById(R.id.rv_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mLanguageList = mViewModel.getList();
        //创建适配器
        LanguageAdapter mAdapter = new LanguageAdapter(mLanguageList);
        recyclerView.setAdapter(mAdapter);

        //设置点击事件
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            LogUtils.i(TAG, "position = " + position);
            // The row's fields are copied into a new object, so the LiveData value is not the list
            // element itself.
            Language language = new Language();
            language.setLanguages(mLanguageList.get(position).getLanguages());
            language.setZh_lg(mLanguageList.get(position).getZh_lg());
            builder = new AlertDialog.Builder(context);
            builder.setMessage("是否将语言更换为" + language.getZh_lg());
            builder.setNegativeButton("保留当前", null);
            builder.setPositiveButton("更改", (dialog1, witch) -> {
                mViewModel.getLanguage().setValue(language);
                // The code is 0 only when zh_lg equals "简体中文" exactly; any other row, for example
                // a second list entry, sends 1.
                BleOrderBiz.setSetLanguageSettings(mLanguageList.get(position).getZh_lg().equals("简体中文") ? 0 : 1);
                // The stored name is zh_lg, which is what the start-up lookup in initViews matches
                // against.
                deviceSettingModel.setLanguage(mLanguageList.get(position).getZh_lg());
                DeviceSettingDao.save(deviceSettingModel);
            });
            builder.create().show();
        });
        // The header starts at the stored language, or at 简体中文 when none is stored.
        Language language = new Language("简体中文", "简体中文");
        if (deviceSettingModel != null) {
            // Matching is by zh_lg against the stored name; the first match wins, and with no
            // match the default stays.
            for (Language item : mLanguageList) {
                if (item.getZh_lg().equals(deviceSettingModel.getLanguage())) {
                    language = new Language(item.getZh_lg(), item.getLanguages());
                    break;
                }
            }
        }
        // Triggers the observer from initData, which fills tv1 and tv2.
        mViewModel.getLanguage().setValue(language);
    }

    /**
     * 配置 适配器
     */
    public class LanguageAdapter extends BaseAdapter<Language, ItemLanguageBinding> {

        public LanguageAdapter(List<Language> data) {
            // Rows are inflated through ItemLanguageBinding::inflate, and the list passed in is
            // the same one the click handler indexes by position.
            super(ItemLanguageBinding::inflate, data);
        }

        @Override
        protected void convert(BaseViewHolder<ItemLanguageBinding> viewHolder, Language item) {
            // Each row shows zh_lg in tvZh and languages in tvLanguages, matching the fields
            // copied in the click handler.
            viewHolder.getBinding().tvZh.setText(item.getZh_lg());
            viewHolder.getBinding().tvLanguages.setText(item.getLanguages());
        }

    }
}
