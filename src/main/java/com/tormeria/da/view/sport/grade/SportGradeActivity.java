/*
 * Shows the user's level for one sport. Cached grade data is shown first, and a server fetch then
 * replaces it and refreshes the cache. The intent's "type" selects the sport. Type 1 is sent as 2
 * for both the cache lookup and the request, and it shares type 2's title. showGradeModel fills
 * the image, the progress bar, the remaining-distance tip and the level list. It creates the
 * adapter on its first call and refills the same list afterwards.
 */
package com.tormeria.da.view.sport.grade;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.databinding.ActivitySportgradeBinding;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.GradeAdapter;

import java.util.List;

public class SportGradeActivity extends BaseActivity<BaseViewModel, ActivitySportgradeBinding> {
    private int type;
    private List<GradeModel.ListBean> mList;
    private GradeAdapter adapter;

    @Override
    protected void initData() {
        // A missing extra gives 0, which matches no title case and is passed on as 0.
        type = getIntent().getIntExtra("type", 0);
        // Cached data is shown right away. A null cache result leaves the screen empty until
        // loadData succeeds.
        GradeModel gradeModel = HttpDao.getGradeModel(type == 1 ? 2 : type);
        showGradeModel(gradeModel);
    }

    @Override
    protected void initViews() {
        switch (type) {
            case 1:
            case 2:
                mBinding.titleBar.setTitle(StringUtils.getString(R.string.sport_paobudengji));
                break;
            case 3:
                mBinding.titleBar.setTitle(StringUtils.getString(R.string.sport_buxingdengji));
                break;
            case 4:
                mBinding.titleBar.setTitle(StringUtils.getString(R.string.sport_qixingdengji));
                break;
            case 5:
                mBinding.titleBar.setTitle(StringUtils.getString(R.string.sport_pashandengji));
                break;
            default:
                break;
        }

        mBinding.titleBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        UserNet userNet = new UserNet();
        // Type 1 asks for type 2's grade, so both read and write the same cache key.
        userNet.getGrade(type == 1 ? 2 : type, new BaseObserver<GradeModel>() {
            @Override
            public void onSuccess(GradeModel gradeModel) {
                // The response is cached under the sport's own key (read back in initData), and the fetch day
                // is stored as yyyy-MM-dd.
                HttpDao.saveHttpCache("user/auth/grade/getgradeInfo/" + (type == 1 ? 2 : type), new Gson().toJson(gradeModel));
                PreferencesUtils.putString("user_level_time_str", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
                showGradeModel(gradeModel);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the message is shown, and whatever was drawn from the cache
                // stays on screen.
                ToastUtils.showToast(msg);
            }
        });
    }

    private void showGradeModel(GradeModel gradeModel) {
        // A null model is ignored, so a cache miss changes nothing.
        if (gradeModel == null)
            return;
        ImageUtil.load(this, gradeModel.getUrl(), mBinding.ivImage);
        // The bar's max is the next level's initial value and its progress is the current
        // experience, both truncated to int. For example, 120.7 out of 200.0 draws as 120/200.
        mBinding.mProgressbar.setMax((int) gradeModel.getNextInitialNum());
        mBinding.mProgressbar.setProgress((int) gradeModel.getExperienceNum());
        // The tip joins a label, the needed experience passed through Km2Mile and printed to two
        // decimals, a unit string (unit_gongli when getUnit is 1, otherwise mile), a second label,
        // and the level number.
        String tipText = StringUtils.getString(R.string.sport_haixu) +
                String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(gradeModel.getNeedExperience())) +
                StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.unit_gongli : R.string.mile) +
                StringUtils.getString(R.string.sport_shengjiwei) +
                gradeModel.getLevelNum();
        mBinding.tvTip.setText(tipText);
        // The first call keeps the model's own list as the adapter's backing list. Later calls
        // clear and refill that same list, so the adapter's reference stays valid and
        // notifyDataSetChanged redraws it.
        if (adapter == null) {
            mList = gradeModel.getList();
            adapter = new GradeAdapter(this, mList, type);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mBinding.mRecyclerView.setAdapter(adapter);
        } else {
            mList.clear();
            mList.addAll(gradeModel.getList());
            adapter.notifyDataSetChanged();
        }

    }
}
