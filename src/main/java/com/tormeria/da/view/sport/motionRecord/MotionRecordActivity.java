/*
 * Builds one expandable section per month, from the current month back to a fixed first month, and
 * fetches a month's movement records only when its section is first tapped. The tapped position is
 * kept in index, loadData sends it with that month's start time, and the view model hands it back
 * with the records so setData fills that same section. A section that already holds records just
 * toggles open or closed. Tapping a record opens the course share screen for movement type 6 and
 * the path record screen for any other type.
 */
package com.tormeria.da.view.sport.motionRecord;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.network.entity.sport.MovementByMonthModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.course.activity.CourseSportShareActivity;
import com.tormeria.da.databinding.ActivityMotionrecordBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.view.adapter.MotionRecordTimeAdapter;
import com.tormeria.da.view.sport.map.PathRecordActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MotionRecordActivity extends BaseActivity<MotionRecordViewModel, ActivityMotionrecordBinding> implements MotionRecordTimeAdapter.OnMotionRecordTimeAdapterCallBack{
    private final MotionRecordTimeAdapter adapter=new MotionRecordTimeAdapter();
    /**
     * Starts at 0, so a loadData call before any tap fetches the newest month, which sits at
     * position 0.
     */
    private int index=0;

    @Override
    public void initViews() {
        mBinding.topBar.setCallBack(this::finish);
        final List<MovementByMonthModel> data=new ArrayList<>();
        Date now=TimeUtils.getNowDate();
        Date end= DateUtils.String2Data("2020-5-1","yyyy-MM-dd");
        // one section per month, from the current month back to the first supported month
        while (now.getTime()>= end.getTime()){
            data.add(new MovementByMonthModel(DateUtils.toString(now,"yyyy-MM"),false,now.getTime()));
            // Each step moves back one month while keeping the day and time, so the
            // first-supported month itself still gets a section because its timestamp stays at or
            // after the end date.
            now=new Date(DateUtils.addMonth(now.getTime(),-1));
        }
        adapter.setNewInstance(data);
        adapter.setCallBack(this);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onClickSection(position));

        AdvManger.Companion.getInstance().loadData(this, Integer.parseInt("26"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible span is reported once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_SPORT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_SPORT);
    }

    @Override
    public void loadData() {
        // The timestamp is in milliseconds and is divided by 1000 to send seconds.
        mViewModel.getMotion(index, adapter.getItem(index).getTimestamp()/1000);
    }

    @Override
    public void addObserve() {
        // The response goes to the section index held when loadData asked for it, so index must be
        // set before loadData runs.
        mViewModel.getMotionData().observe(this, result -> setData(result.getFirst(), result.getSecond()));
    }

    private void onClickSection(int position) {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_HISTORY);
        index=position;
        final MovementByMonthModel model=adapter.getItem(index);
        // A month whose fetch returned no records stays empty, so every tap on it fetches again
        // instead of toggling.
        if(model.getItem()==null||model.getItem().isEmpty()){
            loadData();
        }else{
            model.setShow(!model.isShow());
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onClickItem(int index, MovementModel item) {
        if(item.getMovementType()==6)
            CourseSportShareActivity.Companion.start(this,item.id);
        else {
            Intent intent=new Intent(this,PathRecordActivity.class);
            intent.putExtra("movementType",item.getMovementType());
            intent.putExtra("syncId",item.getSyncId());
            startActivity(intent);
        }
    }

    private void setData(int position, List<MovementModel> data){
        LogUtils.d(TAG,"运动记录数据："+data);

        final MovementByMonthModel model=adapter.getItem(position);
        // Forces the section open even if it was closed, since a fetch follows only a tap that
        // asked to see it.
        model.setShow(true);
        model.setItem(data);
        adapter.notifyItemChanged(position);

    }
}
