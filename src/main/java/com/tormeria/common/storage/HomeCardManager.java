/*
 * Stores the home-card layout for each device MAC as one JSON list of CardStoreBean. getList
 * lazily creates and saves a default layout for a MAC it has not seen, taken from the device's
 * supported features when DeviceDao knows it. A card is shown when its position is zero or more
 * and hidden when it is negative, and both views are sorted by position. remove, forceSave and
 * connectSave notify the single registered listener; lazy creation and clear do not.
 */
package com.tormeria.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.HomeCardModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HomeCardManager {
    private static final String TAG = "HomeCardManager";
    /**
     * One key holds the layouts for all MACs, so every write rewrites every device's layout.
     */
    private static final String CACHE_KEY = "home_car_cache_key";
    private static final String SUPPORT_KEY = "support_key";

    private static final Gson gson = new Gson();
    /**
     * Static and single-slot: registering a listener replaces the previous one for every caller.
     */
    private static ChangeListener mListener;
    /**
     * Ascending by position, so shown cards come 0, 1, 2 and hidden ones from most negative
     * upward.
     */
    private static final Comparator<HomeCardModel> COMPARATOR = (o1, o2) -> o1.getPosition() - o2.getPosition();

    /**
     * The instance is created once, when getInstance first touches Holder, through JVM class
     * initialisation.
     */
    private static final class Holder {
        private static final HomeCardManager INSTANCE = new HomeCardManager();
    }

    private HomeCardManager() {

    }

    public static HomeCardManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * May create and save a default layout as a side effect. For example, positions [2, -1, 0]
     * give shown cards in the order 0, 2.
     */
    public List<HomeCardModel> getShowCards(String mac) {
        List<HomeCardModel> list = getList(mac);
        List<HomeCardModel> homeCardModels = new ArrayList<>();
        for (HomeCardModel model : list) {
            if (model.getPosition() >= 0) {
                homeCardModels.add(model);
            }
        }
        Collections.sort(homeCardModels, COMPARATOR);
        return homeCardModels;
    }

    /**
     * Same source as getShowCards; the positions in that example give a single hidden card, the
     * one at -1.
     */
    public List<HomeCardModel> getHideCards(String mac) {
        List<HomeCardModel> list = getList(mac);
        List<HomeCardModel> homeCardModels = new ArrayList<>();
        for (HomeCardModel model : list) {
            if (model.getPosition() < 0) {
                homeCardModels.add(model);
            }
        }
        Collections.sort(homeCardModels, COMPARATOR);
        return homeCardModels;
    }

    /**
     * With nothing stored it returns without notifying. Otherwise it removes every entry for the
     * MAC and notifies even if none matched.
     */
    public void remove(String mac) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<CardStoreBean> list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        Iterator<CardStoreBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            CardStoreBean bean = iterator.next();
            if (bean.mac.equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
        if (mListener != null) {
            mListener.onChange();
        }
    }

    /**
     * Updates only existing entries and leaves isSyncSupport as it was. An unknown MAC creates no
     * entry, but the list is still saved and the listener still fires.
     */
    public void forceSave(String mac, List<HomeCardModel> homeCards) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<CardStoreBean> list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        for (CardStoreBean bean : list) {
            if (bean.mac.equals(mac)) {
                bean.homeCards = homeCards;
            }
        }
        saveList(list);

        if (mListener != null) {
            mListener.onChange();
        }
    }

    /**
     * Applies once per MAC. A default from getList starts with isSyncSupport false. The first call
     * stores the cards and sets it true, and later calls return before saving or notifying. An
     * unknown MAC adds nothing but still triggers a save and a notification.
     */
    public void connectSave(String mac, List<HomeCardModel> homeCards) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            LogUtils.w(TAG, "connectSave json is empty");
            return;
        }
        List<CardStoreBean> list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        for (CardStoreBean bean : list) {
            if (bean.mac.equals(mac)) {
                if (bean.isSyncSupport) {
                    return;
                }
                bean.isSyncSupport = true;
                bean.homeCards = homeCards;
            }
        }
        saveList(list);

        if (mListener != null) {
            mListener.onChange();
        }
    }

    /**
     * Returns the stored card list for a known MAC, or a freshly created default, saving it before
     * returning.
     */
    private List<HomeCardModel> getList(String mac) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<CardStoreBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
            }.getType());
            for (CardStoreBean bean : list) {
                if (bean.mac.equals(mac)) {
                    return bean.homeCards;
                }
            }
        }
        // The new entry is appended to the saved list, so layouts stored for other macs are kept.
        CardStoreBean bean = createInitCard(mac);
        list.add(bean);
        saveList(list);
        return bean.homeCards;
    }

    /**
     * Uses the device's support list when DeviceDao knows the MAC. Otherwise it uses a fixed set
     * of twelve card types with sequential positions 0 to 11. isSyncSupport starts false, so a
     * later connectSave can still replace the layout.
     */
    private static CardStoreBean createInitCard(String mac) {
        CardStoreBean cardStoreBean = new CardStoreBean();
        cardStoreBean.mac = mac;
        List<HomeCardModel> list = new ArrayList<>();
        DeviceModel deviceModel = DeviceDao.getDevice(mac);
        if (deviceModel != null) {
            list = convertSupportList(deviceModel.getSupportList());
        } else {
            // Each position is the list size before the add, so type 6 lands at 5 and type 5,
            // added last, at 11.
            list.add(new HomeCardModel(0, list.size()));
            list.add(new HomeCardModel(1, list.size()));
            list.add(new HomeCardModel(2, list.size()));
            list.add(new HomeCardModel(3, list.size()));
            list.add(new HomeCardModel(4, list.size()));
            list.add(new HomeCardModel(6, list.size()));
            list.add(new HomeCardModel(7, list.size()));
            list.add(new HomeCardModel(8, list.size()));
            list.add(new HomeCardModel(9, list.size()));
            list.add(new HomeCardModel(10, list.size()));
            list.add(new HomeCardModel(11, list.size()));
            list.add(new HomeCardModel(5, list.size()));
        }
        cardStoreBean.homeCards = list;
        cardStoreBean.isSyncSupport = false;
        return cardStoreBean;
    }

    // Maps device support ids to home card types, in the order the device reports them
    public static List<HomeCardModel> convertSupportList(List<Integer> deviceModelSupportList) {
        List<HomeCardModel> list = new ArrayList<>();
        for (int i : deviceModelSupportList) {
            // Unknown ids are skipped and take no position, so positions stay contiguous. For
            // example, [30, 99, 46] gives type 8 at 0 and type 3 at 1. A repeated id yields a
            // repeated card.
            switch (i) {
                case 46:
                    list.add(new HomeCardModel(3, list.size()));//血氧
                    break;
                case 47:
                    list.add(new HomeCardModel(0, list.size()));//步数
                    break;
                case 48:
                    list.add(new HomeCardModel(7, list.size()));//睡眠
                    break;
                case 49:
                    list.add(new HomeCardModel(11, list.size()));//主动测量
                    break;

                case 31:
                    list.add(new HomeCardModel(10, list.size()));//体温
                    break;
                case 66:
                    list.add(new HomeCardModel(9, list.size()));//心电图
                    break;
                case 30:
                    list.add(new HomeCardModel(8, list.size()));//心率
                    break;
                case 64:
                    list.add(new HomeCardModel(6, list.size()));//血压
                    break;
                case 7:
                    list.add(new HomeCardModel(1, list.size()));//运动模式
                    break;
                case 5:
                    list.add(new HomeCardModel(2, list.size()));//压力
                    break;
                case 4:
                    list.add(new HomeCardModel(5, list.size()));//呼吸率
                    break;
                case 3:
                    list.add(new HomeCardModel(4, list.size()));//呼吸训练
                    break;
            }
        }
        return list;
    }

    private void saveList(List<CardStoreBean> list) {
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_KEY, json);
    }

    /**
     * Drops the layouts for all MACs without notifying the listener; the next read recreates
     * defaults.
     */
    public void clear() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

    public void registerListener(ChangeListener listener) {
        mListener = listener;
    }

    public void unregisterListener() {
        mListener = null;
    }

    public interface ChangeListener {
        void onChange();
    }

    /**
     * Gson serialises these fields; isSyncSupport records whether connectSave has already stored
     * this MAC's layout.
     */
    private static final class CardStoreBean {
        public String mac;
        public boolean isSyncSupport;
        public List<HomeCardModel> homeCards;
    }
}
