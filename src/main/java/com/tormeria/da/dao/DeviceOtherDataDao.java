/*
 * Keeps device data rows in ObjectBox, keyed in practice by the pair typeCategory and timestamp.
 * save adds a row only when the pair is absent, replace deletes any rows with the pair before
 * writing, and both rely on hasData for the check. Each read method builds a query on the same box
 * and sorts it with an in-memory timestamp comparator: newest first when one row is picked, oldest
 * first for most lists. Writes stamp TAG with Constants.getDataBaseKey(), and several pending-flag
 * queries filter on that key, so rows written under another key are left out of them.
 */
package com.tormeria.da.dao;

import android.util.Log;

import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DeviceOtherDataDao {
    /**
     * 当前方法，如果该 timestamp和 typeCategory 在该表中存在就不保存，且不更新， 否则保存
     */

    public static void save(DeviceOtherDataModel deviceOtherDataModel) {
        // An existing pair is neither overwritten nor retagged; the incoming model is simply not
        // written.
        if (!hasData(deviceOtherDataModel.getTypeCategory(), deviceOtherDataModel.getTimestamp())) {
            deviceOtherDataModel.setTAG(Constants.getDataBaseKey());
            SQLiteUtil.save(deviceOtherDataModel);
        }
    }

    public static void save(List<DeviceOtherDataModel> deviceOtherDataModels) {
        for (DeviceOtherDataModel data : deviceOtherDataModels) {
            // Each element is checked against the store on its own, so one call can write some
            // elements and skip others.
            if (!hasData(data.getTypeCategory(), data.getTimestamp())) {
                data.setTAG(Constants.getDataBaseKey());
                SQLiteUtil.save(data);
            }
        }
    }
    /**
     * 当前方法，如果键值有冲突就删除，再插入，如果没有冲突就直接插入
     */
    public static void replace(List<DeviceOtherDataModel> deviceOtherDataModels) {
        for (DeviceOtherDataModel data : deviceOtherDataModels) {
            // A new pair is written with save. For an existing pair, every stored row with it is
            // deleted first and the incoming model is then written with edit, so the incoming
            // model takes the place of the old rows.
            if (!hasData(data.getTypeCategory(), data.getTimestamp())) {
                data.setTAG(Constants.getDataBaseKey());
                SQLiteUtil.save(data);
            }else {
                removeDate(data.getTypeCategory(), data.getTimestamp());
                data.setTAG(Constants.getDataBaseKey());
                SQLiteUtil.edit(data);
            }
        }
    }

    /**
     * 当前方法，如果键值有冲突就删除，再插入，如果没有冲突就直接插入
     */
    public static void replace(DeviceOtherDataModel deviceOtherDataModel) {
        // Unlike the list form, both paths end in SQLiteUtil.edit, and the delete runs only when
        // the pair is already present.
        if (hasData(deviceOtherDataModel.getTypeCategory(), deviceOtherDataModel.getTimestamp())){
            removeDate(deviceOtherDataModel.getTypeCategory(), deviceOtherDataModel.getTimestamp());
        }
        deviceOtherDataModel.setTAG(Constants.getDataBaseKey());
        SQLiteUtil.edit(deviceOtherDataModel);
    }

    /**
     * Failures are printed and rethrown unchecked, so the caller can tell the row was not written.
     */
    public static void edit(DeviceOtherDataModel deviceOtherDataModel){
        try {
            // The original exception is kept as the cause of the RuntimeException.
            SQLiteUtil.edit(deviceOtherDataModel);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public static boolean hasData(String typeCategory, long timestamp){
        // The result is used without a null check, so checkEqual must return a list. One or more
        // matches count as present.
        List<DeviceOtherDataModel> deviceOtherDataModels =  SQLiteUtil.checkEqual(DeviceOtherDataModel.class, DeviceOtherDataModel_.typeCategory, typeCategory, DeviceOtherDataModel_.timestamp, timestamp);
        return !deviceOtherDataModels.isEmpty();
    }
    public static void removeDate(String typeCategory, long timestamp){
        // Deletes every row with exactly this category and timestamp, however many there are.
        SQLiteUtil.remove(DeviceOtherDataModel.class, DeviceOtherDataModel_.typeCategory, typeCategory, DeviceOtherDataModel_.timestamp, timestamp);
    }
    public static void removeBetween(String typeCategory, long timestampStart, long timestampEnd){
        // Deletes the category's rows whose timestamp lies between the two bounds, leaving other
        // categories untouched.
        SQLiteUtil.remove(DeviceOtherDataModel.class, DeviceOtherDataModel_.typeCategory, typeCategory, DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd);
    }
    public static List<DeviceOtherDataModel> getDateList(String typeCategory, long dateTime){
        // Newest first: a larger timestamp returns -1 and so sorts ahead.
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if(o1.getTimestamp() > o2.getTimestamp()){
                    return -1;
                }else if(o1.getTimestamp() < o2.getTimestamp()){
                    return 1;
                }else {
                    return 0;
                }
            }
        };
        return MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .between(DeviceOtherDataModel_.timestamp, dateTime, dateTime + (24 * 60 * 60 * 1000))
                .build().find();
    }

    public static List<DeviceOtherDataModel> getDateList(String typeCategory, long timestampStart, long timestampEnd){
        // Oldest first, the reverse of the single-day overload above.
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if(o1.getTimestamp() > o2.getTimestamp()){
                    return 1;
                }else if(o1.getTimestamp() < o2.getTimestamp()){
                    return -1;
                }else {
                    return 0;
                }
            }
        };
        return MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .between(DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd)
                .build().find();
    }

    public static List<DeviceOtherDataModel> getDateList(String typeCategory, String keyType, long timestampStart, long timestampEnd){
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if(o1.getTimestamp() > o2.getTimestamp()){
                    return 1;
                }else if(o1.getTimestamp() < o2.getTimestamp()){
                    return -1;
                }else {
                    return 0;
                }
            }
        };
        return MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.value3, keyType)
                .between(DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd)
                .build().find();
    }

    public static List<DeviceOtherDataModel> getDateListByLast(String typeCategory, int number) {
        // Logs the requested category on every call under the tag HomePageFragment.
        Log.i("HomePageFragment", "typeCategory: " + typeCategory);
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        // Sorted oldest first and limited to timestamps before the current time, so future-dated
        // rows never count among the last entries.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .less(DeviceOtherDataModel_.timestamp, System.currentTimeMillis())
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .build().find();

        if (list == null) {
            list = new ArrayList<>();
        }
        // Keeps the newest number rows, still oldest first, as a view over the fetched list. With
        // 5 rows and number 3, subList(2, 5) returns the third to fifth oldest. number is expected
        // to be zero or more, and zero gives an empty view.
        if (list.size() <= number) {
            return list;
        } else {
            return list.subList(list.size() - number, list.size());
        }
    }
    public static DeviceOtherDataModel getLastOneData(String typeCategory){
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };

        // Newest first and strictly before now, so index 0 is the latest past row. null means the
        // category has none.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class)
                .query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .less(DeviceOtherDataModel_.timestamp, System.currentTimeMillis())
                .build()
                .find();

        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }

    public static DeviceOtherDataModel getLastOneData(String typeCategory, long timestampStart, long timestampEnd){
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        // Picks newest first as above, but bounds by the range instead of the current time, so a
        // future timestamp inside the range can be returned.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
        .between(DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd)
        .build().find();
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }

    public static DeviceOtherDataModel getLastOneGreaterData(String typeCategory, long timestampStart, long timestampEnd, Float todayData) {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        // value1 must be strictly greater than todayData. The latest such row in the range is
        // returned, or null when none qualifies.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .between(DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd)
                .greater(DeviceOtherDataModel_.value1, todayData)
                .build().find();
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }
    public static DeviceOtherDataModel getLastOneLessData(String typeCategory, long timestampStart, long timestampEnd, Float todayData){
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        // Same pick as getLastOneGreaterData, but value1 must be strictly less than todayData.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .between(DeviceOtherDataModel_.timestamp, timestampStart, timestampEnd)
                .less(DeviceOtherDataModel_.value1, todayData)
                .build().find();
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }
    public static DeviceOtherDataModel getOneData(String typeCategory, long dateTime){
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        // Matches an exact timestamp. When several rows share it, the comparator returns 0 for
        // each pair, so the sort does not decide which one comes first.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.timestamp, dateTime)
                .build().find();
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }

    public static List<DeviceOtherDataModel> getNotUpToServerData(String typeCategory) {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };

        // Returns rows whose isUpToService is still false and whose timestamp is before now,
        // oldest first. Unlike the TAG-filtered queries below, rows under any database key are
        // included.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.isUpToService, false)
                .less(DeviceOtherDataModel_.timestamp, System.currentTimeMillis())
                .build().find();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public static List<DeviceOtherDataModel> getNotUpToOssData(String typeCategory) {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        // Only rows under the current database key are returned, with no time bound, so future
        // timestamps are included. A null result becomes an empty list so callers can iterate
        // directly.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.isUpToServiceFile, false)
                .build().find();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public static List<DeviceOtherDataModel> getNotUpToCzwData(String typeCategory) {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.isUpToCzwService, false)
                .build().find();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }


    public static List<DeviceOtherDataModel> getNotUpToOssData() {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        // Covers every category under the current key whose isUpToServiceFile is still false,
        // oldest first.
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceOtherDataModel_.isUpToServiceFile, false)
                .build().find();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public static List<DeviceOtherDataModel> getNotHealthReportData(String typeCategory) {
        Comparator<DeviceOtherDataModel> c = new Comparator<DeviceOtherDataModel>() {
            @Override
            public int compare(DeviceOtherDataModel o1, DeviceOtherDataModel o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
        List<DeviceOtherDataModel> list = MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).query()
                .sort(c)
                .equal(DeviceOtherDataModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceOtherDataModel_.typeCategory, typeCategory)
                .equal(DeviceOtherDataModel_.isHealthReportService, false)
                .build().find();

        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public static void removeAll(){
        // Clears the whole box regardless of TAG, category or flags.
        MyApp.getBoxStore().boxFor(DeviceOtherDataModel.class).removeAll();
    }
}
