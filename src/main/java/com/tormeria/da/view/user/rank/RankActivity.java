/*
 * Shows a paged step ranking with a header card for the user's own entry. Refresh resets pageNum
 * to 1 and load-more increments it; both call loadData, and the result observer replaces or
 * appends rows based on pageNum. clickPos records which entry was liked, and the praise-result
 * observer flips that entry's like state locally. Share hides the header, cuts the list to five
 * rows and snapshots the scroll view to a JPEG for the share screen, then restores the screen.
 */
package com.tormeria.da.view.user.rank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.network.entity.RankingModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.AppPath;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityRankBinding;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.view.adapter.RankAdapter2;
import com.tormeria.da.view.app.share.RankingShareActivity;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankViewModel, ActivityRankBinding> {

    private final RankAdapter2 mAdapter = new RankAdapter2();
    private RankingModel rankModel;
    private int pageNum = 1;
    /**
     * -1 means the header's own entry; otherwise it is an adapter position. It must be set before
     * rankPraise is called, because the result observer reads it to know which entry to update.
     */
    private int clickPos = -1;

    @Override
    public void initViews() {
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });

        mBinding.llLike.setOnClickListener(v -> {
            if (rankModel == null) {
                return;
            }
            clickPos = -1;
            //顶部的点赞按钮
            RankingModel.ListBean listBean = rankModel.getMyRanking().get(0);
            setLike(listBean);
        });

        mBinding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickPos = position;
            RankingModel.ListBean listBean = mAdapter.getItem(position);
            setLike(listBean);
        });

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++pageNum;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        mViewModel.rank(pageNum);
    }

    @Override
    public void addObserve() {
        mViewModel.getRankResult().observe(this, rankModel -> {
            this.rankModel = rankModel;
            // pageNum is changed before the request is made, so a response is treated as belonging
            // to the most recently requested page: it is replaced on page 1 and appended
            // otherwise.
            if (pageNum == 1) {
                mAdapter.setNewInstance(rankModel.getGlobalRanking());
                showCover(rankModel);
                mBinding.smartRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(rankModel.getGlobalRanking());
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        mViewModel.getRankPraiseResult().observe(this, success -> {
            if (clickPos == -1) {
                //顶部需要同步更新数据
                RankingModel.ListBean listBean = rankModel.getMyRanking().get(0);
                // Toggles the state and moves the count by one in the same direction. For example,
                // isPraise 0 with count 4 becomes 1 with 5, and toggling again gives 0 with 4.
                listBean.setIsPraise(listBean.getIsPraise() == 0 ? 1 : 0);
                listBean.setPraiseCount(listBean.getPraiseCount() + (listBean.getIsPraise() == 1 ? 1 : -1));
                mBinding.ivLike.setImageResource(listBean.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
                mBinding.tvLike.setText(String.valueOf(listBean.getPraiseCount()));
            } else {
                RankingModel.ListBean listBean = mAdapter.getItem(clickPos);
                listBean.setIsPraise(listBean.getIsPraise() == 0 ? 1 : 0);
                listBean.setPraiseCount(listBean.getPraiseCount() + (listBean.getIsPraise() == 1 ? 1 : -1));
                mAdapter.notifyItemChanged(clickPos);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page analytics start here and end in onPause, so each visible period is counted once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_RANK);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_RANK);
    }

    private void setLike(RankingModel.ListBean listBean) {
        // Sends "0" to remove a like that already exists and "1" to add one, with the user id as a
        // string.
        mViewModel.rankPraise(listBean.getIsPraise() == 1 ? "0" : "1", listBean.getUserId() + "");
    }

    private void showCover(RankingModel rankModel) {
        mBinding.ivVip.setVisibility(UserDao.isVip() ? View.VISIBLE : View.INVISIBLE);
        if (pageNum == 1) {
            // The cover shows the top global entry's avatar as both the background and the cover
            // image, and is left unchanged when the list is empty.
            if (rankModel.getGlobalRanking() != null && !rankModel.getGlobalRanking().isEmpty()) {
                RankingModel.ListBean topListBean = rankModel.getGlobalRanking().get(0);
                ImageUtil.load(this, topListBean.getAvatar(), mBinding.ivBg);
                ImageUtil.load(this, topListBean.getAvatar(), mBinding.ivCoverAvatar);
                mBinding.tvCoverName.setText(topListBean.getNickName());
            }
        }

        // The rank number is hidden outside 0..500. For example, 501 or -1 is hidden, and 12 is
        // shown.
        mBinding.tvRank.setVisibility(rankModel.getMyRanking().get(0).getRankingNumber() < 0 || rankModel.getMyRanking().get(0).getRankingNumber() > 500 ? View.GONE : View.VISIBLE);
        mBinding.tvRank.setText(String.valueOf(rankModel.getMyRanking().get(0).getRankingNumber()));
        ImageUtil.load(this, rankModel.getMyRanking().get(0).getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(rankModel.getMyRanking().get(0).getNickName());
        mBinding.tvStepCount.setText(String.valueOf(rankModel.getMyRanking().get(0).getStepCount()));
        mBinding.tvLike.setText(String.valueOf(rankModel.getMyRanking().get(0).getPraiseCount()));
        mBinding.ivLike.setImageResource(rankModel.getMyRanking().get(0).getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);

        // The area value is loaded as an image into the country view, and an empty area hides that
        // view.
        if (!TextUtils.isEmpty(rankModel.getMyRanking().get(0).getArea())) {
            mBinding.ivCountry.setVisibility(View.VISIBLE);
            ImageUtil.load(this, rankModel.getMyRanking().get(0).getArea(), mBinding.ivCountry);
        } else {
            mBinding.ivCountry.setVisibility(View.GONE);
        }
    }

    private void share() {
        // The header being GONE also marks a share as in progress, so taps during the 100 ms
        // window do nothing.
        if (rankModel == null || mBinding.rlTop.getVisibility() == View.GONE) {
            return;
        }
        mBinding.rlTop.setVisibility(View.GONE);
        // At most five rows go into the snapshot. For example, 20 loaded rows give 5, and 3 rows
        // give 3.
        int size = mAdapter.getData().size();
        if (size > 5) {
            size = 5;
        }
        // Keeps a reference to the loaded rows so they can be put back after the capture.
        List<RankingModel.ListBean> allList = mAdapter.getData();
        List<RankingModel.ListBean> shareList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            shareList.add(allList.get(i));
        }
        mAdapter.setNewInstance(shareList);

        // The capture is posted 100 ms later on the main thread, so the hidden header and the
        // shorter list are laid out before the view is drawn to a bitmap.
        ThreadUtils.getMainHandler().postDelayed(() -> {
            Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.nestedScrollView);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // A timestamped file name in the app image cache keeps successive snapshots from
            // overwriting each other.
            String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share.jpg";
            com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            ImageModel contentModel = new ImageModel(path, width, height);

            startActivity(new Intent(context, RankingShareActivity.class)
                    .putExtra("contentImage", contentModel)
                    .putExtra("ranking", rankModel.getMyRanking().get(0).getRankingNumber())
            );
            // The header and the full list come back only after the share screen has been started.
            mBinding.rlTop.setVisibility(View.VISIBLE);
            //还原
            mAdapter.setNewInstance(allList);
        }, 100);
    }


}
