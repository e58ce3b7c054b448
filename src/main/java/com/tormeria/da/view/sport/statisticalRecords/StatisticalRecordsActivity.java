/*
 * Shows a history screen for one sport type: a header of totals and best values fetched once for
 * that type, and a newest-first list of months that expand to show that month's records. initData
 * builds the month rows and loads the newest month. loadData fetches the summary, and
 * showStatisticalRecords writes it into the header and sets menu2MaxType and menu3MaxType. Tapping
 * a month goes through onClickSection, which sets index so getMovementList can reuse that row's
 * cached list or fetch it, and setData then expands the row. Tapping a best-value tile or a record
 * opens PathRecordActivity with the matching extras.
 */
package com.tormeria.da.view.sport.statisticalRecords;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.network.entity.health.StatisticalRecordsModel;
import com.tormeria.common.network.entity.sport.MovementByMonthModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityStatisticalrecordsBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.adapter.MotionRecordTimeAdapter;
import com.tormeria.da.view.sport.grade.SportGradeActivity;
import com.tormeria.da.view.sport.map.PathRecordActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticalRecordsActivity extends BaseActivity<BaseViewModel, ActivityStatisticalrecordsBinding> implements MotionRecordTimeAdapter.OnMotionRecordTimeAdapterCallBack {

    /**
     * Sport type from the intent. initData turns 2 into 1, and 1, 3, 4 and 5 each choose their own
     * title, labels, page events and header values; any other value fills none of the
     * switch-driven views.
     */
    private int type;
    private MotionRecordTimeAdapter adapter;
    /**
     * Row of mList that the next getMovementList call reads and caches under. It starts at 0, so
     * the load in initData targets the newest month.
     */
    private int index = 0;
    /**
     * Record lists keyed by row position as a string, e.g. "0" for the newest month. Only
     * successful responses are stored, so a month that failed is requested again on the next tap.
     */
    private Map<String, List<MovementModel>> cache;
    /**
     * Null until loadData succeeds; onViewClicked reads it to fill the maxValue extra.
     */
    private StatisticalRecordsModel statisticalRecordsModel;
    /**
     * Both stay 0 until showStatisticalRecords runs, and 0 matches none of the allowed values in
     * onViewClicked, so the second and third tiles ignore clicks before the summary arrives.
     */
    private int menu2MaxType, menu3MaxType;
    /**
     * Picks the EAR page-event constants over the SPORT ones in onResume and onPause.
     */
    private boolean isFromEar;
    /**
     * Month rows shown by the adapter, newest first; setData and onClickSection change an entry's
     * shown state and items, then refresh that one row.
     */
    private List<MovementByMonthModel> mList;

    @Override
    protected void initData() {
        // Type 2 is folded into 1 here, so both send "1" to the summary request and use the same
        // labels and page events.
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            type = 1;
        }
        isFromEar = getIntent().getBooleanExtra("isFromEar", false);
        mList = new ArrayList<>();
        cache = new HashMap<>();
        // date starts at the first day of the current month. Each pass adds a row labelled yyyy-MM
        // and steps one month back, and the loop ends once it passes 2020-05-01. For example, in
        // 2020-07 the rows are 2020-07, 2020-06 and 2020-05.
        Date date = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy-MM-01"), "yyyy-MM-dd");
        Date startDate = DateUtils.String2Data("2020-5-1", "yyyy-MM-dd");
        while (date.getTime() >= startDate.getTime()) {
            mList.add(new MovementByMonthModel(DateUtils.toString(date, "yyyy-MM"),
                    false, date.getTime()));
            long timestamp = DateUtils.addMonth(date.getTime(), -1);
            date = new Date(timestamp);
        }
        adapter = new MotionRecordTimeAdapter();
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setCallBack(this);
        // A child click inside a month row toggles that month; taps on single records come back
        // through onClickItem, registered by setCallBack above.
        adapter.setOnItemChildClickListener((a, view, position) -> onClickSection(position));
        adapter.setNewInstance(mList);
        mBinding.mRecyclerView.setAdapter(adapter);
        // Loads the newest month at once. index is still 0 here, which matches row 0, so the
        // result is cached under and shown in that row.
        if (!mList.isEmpty()) {
            getMovementList(mList.get(0));
        }
    }

    @Override
    protected void initViews() {
        mBinding.tvTotalValue.setTypeface(MyApp.getNumberTypefaceCu());
        mBinding.tvTotalKcal.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTotalKM.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvCount.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTabValue1.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTabValue2.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTabValue3.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvTabValue4.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.sport_leijixiaohao));
        mBinding.tv2.setText(StringUtils.getString(R.string.sport_leijicishu));

        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        int width = UIHelper.getWindowWidth(context);
        // Keeps the top area at a 900:1125 ratio of the window width. Multiplying before dividing
        // keeps the integer result exact enough: a width of 1080 gives 900 * 1080 / 1125 = 864.
        int height = 900 * width / 1125;
        UIHelper.setViewSize(mBinding.rlTop, ViewGroup.LayoutParams.MATCH_PARENT, height);

        // Types 1, 3 and 4 differ only in the title and first tile label. In case 5, the total and
        // the second and third tile labels change, matching the altitude and distance values that
        // showStatisticalRecords writes for that type. Each unit check picks one of two strings
        // depending on whether getUnit returns 1.
        switch (type) {
            case 1:
            case 2:
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.sport_paobujilu));
                mBinding.tvTotalValueTip.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_leijijuligongli : R.string.sport_leijijuliyingli));
                mBinding.tvTotalTip.setText(StringUtils.getString(R.string.sport_leijiyongshi));
                mBinding.tvTabTitle1.setText(StringUtils.getString(R.string.sport_dangqianpaobudengji));
                mBinding.tvTabTitle2.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_dancizuiyuanjuligongli : R.string.sport_dancizuiyuanjuliyingli));
                mBinding.tvTabTitle3.setText(StringUtils.getString(R.string.sport_dangcizuichangyongshi));
                mBinding.tvTabTitle4.setText(StringUtils.getString(R.string.sport_dancizuigaoreliangqianka));
                break;
            case 3:
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.sport_buxingjilu));
                mBinding.tvTotalValueTip.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_leijijuligongli : R.string.sport_leijijuliyingli));
                mBinding.tvTotalTip.setText(StringUtils.getString(R.string.sport_leijiyongshi));
                mBinding.tvTabTitle1.setText(StringUtils.getString(R.string.sport_dangqianzouludengji));
                mBinding.tvTabTitle2.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_dancizuiyuanjuligongli : R.string.sport_dancizuiyuanjuliyingli));
                mBinding.tvTabTitle3.setText(StringUtils.getString(R.string.sport_dangcizuichangyongshi));
                mBinding.tvTabTitle4.setText(StringUtils.getString(R.string.sport_dancizuigaoreliangqianka));
                break;
            case 4:
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.sport_qixingjilu));
                mBinding.tvTotalValueTip.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_leijijuligongli : R.string.sport_leijijuliyingli));
                mBinding.tvTotalTip.setText(StringUtils.getString(R.string.sport_leijiyongshi));
                mBinding.tvTabTitle1.setText(StringUtils.getString(R.string.sport_dangqianqixingdengji));
                mBinding.tvTabTitle2.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_dancizuiyuanjuligongli : R.string.sport_dancizuiyuanjuliyingli));
                mBinding.tvTabTitle3.setText(StringUtils.getString(R.string.sport_dangcizuichangyongshi));
                mBinding.tvTabTitle4.setText(StringUtils.getString(R.string.sport_dancizuigaoreliangqianka));
                break;
            case 5:
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.sport_pashanjilu));
                mBinding.tvTotalValueTip.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_leijipashengmi : R.string.sport_leijipashengyingchi));
                mBinding.tvTotalTip.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_leijilichenggongli : R.string.sport_leijilichengyingli));
                mBinding.tvTabTitle1.setText(StringUtils.getString(R.string.sport_dangqianpashandengji));
                mBinding.tvTabTitle2.setText(StringUtils.getString(R.string.sport_dancizuigaopasheng));
                mBinding.tvTabTitle3.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ?
                        R.string.sport_dancizuiyuanjuligongli : R.string.sport_dancizuiyuanjuliyingli));
                mBinding.tvTabTitle4.setText(StringUtils.getString(R.string.sport_dancizuigaoreliangqianka));
                break;
        }
        initListener();
        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("25"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause picks the same constant for the same type and isFromEar, so every page start has
        // a matching page end. A type outside 1 to 5 reports neither.
        switch (type) {
            case 1:
            case 2:
                PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_RUN_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_RUN);
                break;
            case 3:
                PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_WALK_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_WALK);
                break;
            case 4:
                PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_RIDE_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_RIDE);
                break;
            case 5:
                PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_CLIMB_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_CLIMB);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        switch (type) {
            case 1:
            case 2:
                PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_RUN_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_RUN);
                break;
            case 3:
                PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_WALK_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_WALK);
                break;
            case 4:
                PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_RIDE_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_RIDE);
                break;
            case 5:
                PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_SPORT_CLIMB_HISTORY : PageEventConstants.PAGE_SPORT_HISTORY_CLIMB);
                break;
        }
    }

    @Override
    protected void loadData() {
        // Fetches the summary for the current type. On success the model is kept for onViewClicked
        // before the header is drawn; on failure only a fixed toast is shown and the header is
        // left as it was.
        RetrofitManager.Companion.getInstance().apiSport()
                .getStatisticalRecords(String.valueOf(type))
                .compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseObserver<StatisticalRecordsModel>() {
            @Override
            public void onSuccess(StatisticalRecordsModel model) {
                statisticalRecordsModel = model;
                showStatisticalRecords();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
            }
        });
    }

    protected void initListener() {
        // Back closes the screen; the menu button calls share.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });

        // All four tiles share onViewClicked, which tells them apart by view id.
        mBinding.llMenu1.setOnClickListener(this::onViewClicked);
        mBinding.llMenu2.setOnClickListener(this::onViewClicked);
        mBinding.llMenu3.setOnClickListener(this::onViewClicked);
        mBinding.llMenu4.setOnClickListener(this::onViewClicked);

    }

    public void onViewClicked(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_menu1:
                bundle = new Bundle();
                bundle.putInt("type", type);
                Navigator.INSTANCE.start(context, SportGradeActivity.class, bundle);
                break;
            case R.id.ll_menu2:
                // showStatisticalRecords writes "--" when a best value is 0, so a tile with no
                // record never opens a path page.
                if (mBinding.tvTabValue2.getText().toString().contains("--")) return;
                // 1: longest distance, 4: highest altitude
                if (!(menu2MaxType == 1 || menu2MaxType == 4)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("movementType", type);
                bundle.putInt("maxType", menu2MaxType);
                // For distance, the raw model value is sent, not the Km2Mile-converted number
                // shown on the tile.
                if (menu2MaxType == 1) {
                    bundle.putString("maxValue", String.valueOf(statisticalRecordsModel.getMaxDistance()));
                } else if (menu2MaxType == 4) {
                    bundle.putString("maxValue", String.valueOf(statisticalRecordsModel.getMaxAltitude()));
                }
                Navigator.INSTANCE.start(context, PathRecordActivity.class, bundle);
                break;
            case R.id.ll_menu3:
                // The duration placeholder "--:--:--" also contains "--", so this check covers it
                // as well as the plain "--" used for type 5.
                if (mBinding.tvTabValue3.getText().toString().contains("--")) return;
                // 2: longest duration, 1: longest distance
                if (!(menu3MaxType == 2 || menu3MaxType == 1)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("movementType", type);
                bundle.putInt("maxType", menu3MaxType);
                if (menu3MaxType == 2) {
                    bundle.putString("maxValue", String
                            .valueOf(statisticalRecordsModel.getMaxMotionDuration()));
                } else if (menu3MaxType == 1) {
                    bundle.putString("maxValue", String.valueOf(statisticalRecordsModel.getMaxDistance()));
                }
                Navigator.INSTANCE.start(context, PathRecordActivity.class, bundle);
                break;
            case R.id.ll_menu4:
                // This tile always opens with maxType 3, for every sport type, so it needs no
                // stored max type.
                if (mBinding.tvTabValue4.getText().toString().contains("--")) return;
                bundle = new Bundle();
                bundle.putInt("movementType", type);
                // 3: highest calorie consumption
                bundle.putInt("maxType", 3);
                bundle.putString("maxValue", String.valueOf(statisticalRecordsModel.getMaxConsumeKcal()));
                Navigator.INSTANCE.start(context, PathRecordActivity.class, bundle);
                break;
        }
    }

    private void share() {
    }

    @SuppressLint("SetTextI18n")
    private void showStatisticalRecords() {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                mBinding.tvTotalValue.setText(String.format("%.2f",
                        UnitConvertUtils.getInstance().Km2Mile(statisticalRecordsModel.getSumDistance())));
                // Splits the total seconds into whole hours plus a remainder below 3600, and
                // formats the remainder with the mm:ss pattern. For 3725 s, hour is 1 and the
                // remainder is 125, so the text is "1:02:05". The remainder times 1000 stays under
                // 3,600,000, which fits in an int.
                int hour = statisticalRecordsModel.getSumMotionDuration() / 3600;
                int seconds = statisticalRecordsModel.getSumMotionDuration() % 3600;
                mBinding.tvTotalKM.setText(hour + ":" + CommonUtil.convertDate(new Date(seconds * 1000), "mm:ss"));

                // menu2MaxType and menu3MaxType record which maxType each tile opens in
                // onViewClicked. They must match the value the tile displays.
                menu2MaxType = 1;
                mBinding.tvTabValue2.setText(statisticalRecordsModel.getMaxDistance() == 0 ? "--" :
                        String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(statisticalRecordsModel.getMaxDistance())));

                menu3MaxType = 2;
                // A zero duration shows "--:--:--". Otherwise the seconds are turned into
                // milliseconds and formatted with the HH:mm:ss pattern.
                mBinding.tvTabValue3.setText(statisticalRecordsModel.getMaxMotionDuration() == 0 ? "--:--:--" :
                        CommonUtil.convertDate(new Date(statisticalRecordsModel.getMaxMotionDuration() * 1000),
                                "HH:mm:ss"));

                break;
            case 5:
                // Type 5 shows the summed altitude through Meter2Foot with one decimal as the main
                // value, and the summed distance in tvTotalKM.
                mBinding.tvTotalValue.setText(String.format("%.1f",
                        UnitConvertUtils.getInstance().Meter2Foot(statisticalRecordsModel.getSumAltitude())));
                mBinding.tvTotalKM.setText(String.format("%.1f",
                        UnitConvertUtils.getInstance().Km2Mile(statisticalRecordsModel.getSumDistance())));

                menu2MaxType = 4;
                // Altitude is shown as the raw model value with no unit conversion, and the same
                // raw value is what onViewClicked sends.
                mBinding.tvTabValue2.setText(statisticalRecordsModel.getMaxAltitude() == 0 ? "--" :
                        String.valueOf(statisticalRecordsModel.getMaxAltitude()));
                menu3MaxType = 1;
                mBinding.tvTabValue3.setText(statisticalRecordsModel.getMaxDistance() == 0 ? "--" :
                        String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(statisticalRecordsModel.getMaxDistance())));
                break;
        }
        // The int cast drops any fraction, so 152.9 would show as 152.
        mBinding.tvTotalKcal.setText((int) statisticalRecordsModel.getSumConsumeKcal() + "");
        mBinding.tvCount.setText(statisticalRecordsModel.getCount() + "");

        ImageUtil.load(this, statisticalRecordsModel.getGradeLevelUrl(), mBinding.ivTabValue1);
        mBinding.tvTabValue1.setText(statisticalRecordsModel.getGradeLevel());
        // A zero best shows "--", which keeps the fourth tile from opening. Otherwise the value is
        // shown as stored.
        mBinding.tvTabValue4.setText(statisticalRecordsModel.getMaxConsumeKcal() == 0 ? "--" :
                statisticalRecordsModel.getMaxConsumeKcal() + "");
    }

    /**
     * The argument supplies only the month's timestamp. Which row is read from or stored in cache
     * comes from the index field.
     */
    public void getMovementList(MovementByMonthModel movementByMonthModel) {
        if (cache.containsKey(String.valueOf(index))) {
            setData(index, cache.get(String.valueOf(index)));
            return;
        }
        final int row = index;
        // initData built each month from date.getTime(), a millisecond count, and the division by
        // 1000 sends whole seconds to the request.
        new HealthNet().getMovementList(type, movementByMonthModel.getTimestamp() / 1000, new BaseObserver<List<MovementModel>>() {
            @Override
            public void onFail(final int code, final String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(final List<MovementModel> list) {
                // Only a successful response is cached. It is stored under the row it was asked
                // for, even if another row was tapped meanwhile.
                cache.put(String.valueOf(row), list);
                setData(row, list);
            }
        });
    }


    private void onClickSection(int postion) {
        // The loop only reads the tapped row. flag becomes the opposite of its current shown
        // state, so true means the row is closed and should open.
        int size = mList.size();
        boolean flag = false;
        for (int i = 0; i < size; i++) {
            if (i == postion) {
                flag = !mList.get(i).isShow();
                break;
            }
        }
        // index must be set before getMovementList, because that method reads the field, not the
        // argument.
        if (flag) {
            // Opening always goes through getMovementList, which uses the cached list when there
            // is one, so only the first open of a month hits the network.
            index = postion;
            getMovementList(mList.get(postion));
        } else {
            // Closing happens in place. The row's items and its cache entry are kept, so opening
            // it again needs no request.
            mList.get(postion).setShow(flag);
            adapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void onClickItem(int position, MovementModel movementModel) {
        // Unlike the tiles, a record tap opens the path page by the record's own movement type and
        // syncId, not by maxType and maxValue.
        Bundle bundle = new Bundle();
        bundle.putInt("movementType", movementModel.getMovementType());
        bundle.putString("syncId", movementModel.getSyncId());
        Navigator.INSTANCE.start(context, PathRecordActivity.class, bundle);
    }

    private void setData(int index, List<MovementModel> list) {
        // The index parameter hides the field, so the row given by the caller is updated, even if
        // the field has moved on since the request. The row is marked shown, given its list, and
        // only that row is refreshed.
        mList.get(index).setShow(true);
        mList.get(index).setItem(list);
        adapter.notifyItemChanged(index);
    }
}
