/*
 * Stores and queries step-count records in the ObjectBox store from MyApp.getBoxStore().
 * saveCommonData turns the cumulative stepAll reading of a new record into a per-record step delta
 * by looking up the latest earlier record of the same day. It also stamps the record with
 * Constants.getDataBaseKey() so the TAG-filtered upload queries return it. A separate current-data
 * row, marked by a fixed dataType string, is replaced as a whole by saveCurrentDate and read back
 * by getCurrentDate. The list queries sort matches in memory by timestamp and turn a null result
 * into an empty list.
 */
package com.tormeria.da.dao;

import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DeviceStepDao {
    public static void edit(DeviceStepModel data) {
        SQLiteUtil.edit(data);
    }

    /**
     * A record whose dataType and timestamp already exist is dropped; the existing row is neither
     * updated nor replaced.
     */
    public static void saveCommonData(DeviceStepModel data) {
        DeviceStepModel checkData = getData(data.getDataType(), data.getTimestamp());
        if (checkData != null) {
            return;
        } else {
            // Round-trips the timestamp through yyyy-MM-dd and appends 00:00:00 to get midnight of
            // the record's own day.
            long dayStart = DateUtils.String2Data(DateUtils.toString(data.getTimestamp(), "yyyy-MM-dd") + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
            // Searches from midnight up to one hour before the new record, newest first, so the
            // head is the latest reading at least an hour older than this one. This query is not
            // restricted by dataType or TAG.
            List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query()
                    .sort((data1, data2) -> data1.getTimestamp() == data2.getTimestamp() ? 0 : (data1.getTimestamp() - data2.getTimestamp() > 0 ? -1 : 1))
                    .between(DeviceStepModel_.timestamp, dayStart, data.getTimestamp() - (60 * 60 * 1000))
                    .build().find();
            DeviceStepModel lastStepModel = dataList.size() > 0 ? dataList.get(0) : null;
            int lastStepAll = 0;
            if (lastStepModel != null) {
                lastStepAll = lastStepModel.getStepAll();
            }
            // stepAll is cumulative, so the delta is the new total minus the previous one. For
            // example, 5200 after 4800 gives 400, and no earlier record gives 5200. A smaller
            // total, such as 4000 after 4800, gives a negative value that is stored as 0.
            int step = data.getStepAll() - lastStepAll;
            data.setStep(step >= 0 ? step : 0);
            data.setTAG(Constants.getDataBaseKey());
            SQLiteUtil.save(data);
        }
    }

    /**
     * Matches dataType and timestamp exactly and returns the first hit, or null.
     */
    public static DeviceStepModel getData(String dataType, long timestamp) {
        List<DeviceStepModel> dataList = SQLiteUtil.checkEqual(DeviceStepModel.class,
                DeviceStepModel_.dataType, dataType,
                DeviceStepModel_.timestamp, timestamp);
        return dataList.isEmpty() ? null : dataList.get(0);
    }

    /**
     * Removing first means the new snapshot replaces every earlier current-data row instead of
     * adding another one.
     */
    public static void saveCurrentDate(DeviceStepModel data) {
        removeCurrentDate();
        data.setTAG(Constants.getDataBaseKey());
        SQLiteUtil.save(data);
    }

    public static void removeCurrentDate() {
        // Deletes all rows whose dataType equals the fixed current-data literal; getCurrentDate
        // reads the same literal, so both must change together.
        SQLiteUtil.remove(DeviceStepModel.class, DeviceStepModel_.dataType, "当前运动数据");
    }

    public static void removeAll() {
        MyApp.getBoxStore().boxFor(DeviceStepModel.class).removeAll();
    }

    public static DeviceStepModel getCurrentDate() {
        List<DeviceStepModel> dataList = SQLiteUtil.checkEqual(DeviceStepModel.class, "当前运动数据", DeviceStepModel_.dataType);
        return dataList.isEmpty() == true ? null : dataList.get(0);
    }

    /**
     * 计步数据
     */
    public static List<DeviceStepModel> getDateListByOneDay(long date) {
        Comparator<DeviceStepModel> comparator = new Comparator<DeviceStepModel>() {
            @Override
            public int compare(DeviceStepModel deviceStepModel1, DeviceStepModel deviceStepModel2) {
                return deviceStepModel1.getTimestamp() > deviceStepModel2.getTimestamp() ? -1 : (deviceStepModel1.getTimestamp() < deviceStepModel2.getTimestamp() ? 1 : 0);
            }
        };
        // Returns newest first, covering date through date plus 24 hours (86,400,000 ms); with a
        // midnight date this spans that calendar day.
        List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query().sort(comparator).between(DeviceStepModel_.timestamp, date, date + 24 * 3600 * 1000).build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Returns rows pending server upload: current TAG, isUpToService false, timestamp before now
     * and stepAll above 0, so zero-count rows are never returned. Results are oldest first.
     */
    public static List<DeviceStepModel> getNotUpToServerData() {
        Comparator<DeviceStepModel> comparator = new Comparator<DeviceStepModel>() {
            @Override
            public int compare(DeviceStepModel deviceStepModel1, DeviceStepModel deviceStepModel2) {
                return deviceStepModel1.getTimestamp() > deviceStepModel2.getTimestamp() ? 1 : (deviceStepModel1.getTimestamp() < deviceStepModel2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query().sort(comparator)
                .equal(DeviceStepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceStepModel_.isUpToService, false)
                .less(DeviceStepModel_.timestamp, System.currentTimeMillis())
                .greater(DeviceStepModel_.stepAll, 0)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Returns current-TAG rows not yet sent as a file, oldest first, with no time bound.
     */
    public static List<DeviceStepModel> getNotUpToOssData() {
        Comparator<DeviceStepModel> comparator = new Comparator<DeviceStepModel>() {
            @Override
            public int compare(DeviceStepModel deviceStepModel1, DeviceStepModel deviceStepModel2) {
                return deviceStepModel1.getTimestamp() > deviceStepModel2.getTimestamp() ? 1 : (deviceStepModel1.getTimestamp() < deviceStepModel2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query().sort(comparator)
                .equal(DeviceStepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceStepModel_.isUpToServiceFile, false)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Same as getNotUpToOssData but keyed on isUpToCzwService.
     */
    public static List<DeviceStepModel> getNotUpToCzwData() {
        Comparator<DeviceStepModel> comparator = new Comparator<DeviceStepModel>() {
            @Override
            public int compare(DeviceStepModel deviceStepModel1, DeviceStepModel deviceStepModel2) {
                return deviceStepModel1.getTimestamp() > deviceStepModel2.getTimestamp() ? 1 : (deviceStepModel1.getTimestamp() < deviceStepModel2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query().sort(comparator)
                .equal(DeviceStepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceStepModel_.isUpToCzwService, false)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Returns all rows between startDate and endDate regardless of TAG or flags, oldest first.
     */
    public static List<DeviceStepModel> getStepList(long startDate, long endDate) {
        Comparator<DeviceStepModel> comparator = (data1, data2) -> data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
        List<DeviceStepModel> dataList = MyApp.getBoxStore().boxFor(DeviceStepModel.class).query().sort(comparator)
                .between(DeviceStepModel_.timestamp, startDate, endDate)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }
}
