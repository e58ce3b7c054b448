/*
 * Lists the cards returned by CardInfoDao and opens an editor for the card that is tapped.
 * initData sets the title and a vertical layout manager. onResume reloads the list each time the
 * screen comes back, so edits made in CardEditActivity show up, and closes the screen when no card
 * is stored. The title bar's menu opens CardBagNoCardActivity. The adapter and itemClick share the
 * same list, so adapter positions index straight into cardInfoList.
 */
package com.tormeria.da.view.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityCardBagBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.device.nfc.bean.CardInfo;

import java.util.List;

public class CardBagActivity extends BaseActivity<BaseViewModel, ActivityCardBagBinding> {

    private static final String TAG = "CardBagActivity";
    private RecyclerView rvCardBag;
    /**
     * Replaced on every onResume. itemClick reads from it using the row's adapter position.
     */
    private List<CardInfo> cardInfoList;
    private CardBagAdapter cardBagAdapter;
    @Override
    protected void initData() {
        super.initData();
        this.setStatusBarColor(false);
        mBinding.setTitle(StringUtils.getString(R.string.device_card_holder));
        mBinding.mTopBar.setStatusBarColor(this.getResources().getColor(R.color.bg));
        initLisenter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCardBag = mBinding.rvCardBag;
        rvCardBag.setLayoutManager(linearLayoutManager);
    }
    /**
     * Builds a fresh adapter on each call instead of notifying the old one. An exception from the
     * query or the list is caught and printed, leaving the earlier adapter in place.
     */
    public void initCardBag(){
        try {
            cardInfoList =  CardInfoDao.queryAllCard();
            for (int i = 0; i < cardInfoList.size(); i++) {
                LogUtils.d(TAG,"cardInfoList:"+cardInfoList.get(i).getBgID());
            }
            // An empty result closes the screen before any adapter is set.
            if (cardInfoList.size() < 1){
                finish();
                return;
            }
            cardBagAdapter = new CardBagAdapter(cardInfoList);

            rvCardBag.setAdapter(cardBagAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG,"onResume");
        // Reloading here, not in initData, refreshes the list after returning from the edit or add
        // screens.
        initCardBag();
    }


    public void initLisenter(){
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // The menu button opens the screen for adding a card.
                Navigator.INSTANCE.start(context, CardBagNoCardActivity.class);
            }
        });


    }

    /**
     * Maps the tapped row view to its adapter position and sends that card, serialized under
     * "cardInfo", to CardEditActivity. The view must be a direct child of rvCardBag for the
     * position to resolve.
     */
    public void itemClick(View view) {
        //获得子视图的位置
        int position = rvCardBag.getChildAdapterPosition(view);
        CardInfo cardInfo = cardInfoList.get(position);
        LogUtils.d(TAG,"cardInfo :"+cardInfo.toString());

        Bundle bundle = new Bundle();
        bundle.putSerializable("cardInfo",cardInfo);
        Navigator.INSTANCE.start(context, CardEditActivity.class,bundle);

    }


    /**
     * Keeps the list reference it is given, the same object as the activity's cardInfoList.
     */
    public class CardBagAdapter extends RecyclerView.Adapter<CardBagViewHolder> {

        private final List<CardInfo> cardInfos;

        public CardBagAdapter(List<CardInfo> cardInfos) {
            this.cardInfos = cardInfos;
        }

        @Override
        public CardBagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CardBagActivity.this).inflate(R.layout.item_cardbag, parent, false);
            return new CardBagViewHolder(view);
        }


        @Override
        public void onBindViewHolder(CardBagViewHolder holder, int position) {
            if (cardInfos != null) {
                holder.tv_card_name.setText(cardInfos.get(position).getCardName());
                // bgID values 1 to 12 each pick one card colour drawable. Any other value leaves
                // the holder's background as it was.
                switch (cardInfos.get(position).getBgID()){
                    case 1:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color1);
                        break;
                    case 2:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color2);
                        break;
                    case 3:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color3);
                        break;
                    case 4:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color4);
                        break;
                    case 5:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color5);
                        break;
                    case 6:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color6);
                        break;
                    case 7:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color7);
                        break;
                    case 8:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color8);
                        break;
                    case 9:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color9);
                        break;
                    case 10:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color10);
                        break;
                    case 11:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color11);
                        break;
                    case 12:
                        holder.iv_card_bg.setBackgroundResource(R.drawable.ic_card_color12);
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return cardInfos.size();
        }
    }


    /**
     * Looks up the row's views once per inflated item, so binding does no repeated lookups.
     */
    public class CardBagViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_card_name;
        private final ImageView iv_card_bg;
        private final ConstraintLayout cl_item;
        public CardBagViewHolder(View view) {
            super(view);

            tv_card_name = view.findViewById(R.id.tv_card_name);
            iv_card_bg = view.findViewById(R.id.iv_card_bg);
            cl_item = view.findViewById(R.id.cl_item);
        }
    }
}
