/*
 * Stores and queries device sleep records in the ObjectBox store obtained from
 * MyApp.getBoxStore(), with writes going through SQLiteUtil. saveCommonData uses getDeviceSleep to
 * find an existing record with the same dataType and timestamp before saving. It stamps new
 * records with Constants.getDataBaseKey() so the TAG-filtered upload queries return them. The read
 * methods each build a timestamp-range or flag query, sort the matches in memory with a
 * Comparator, and replace a null result with an empty list. The upload-oriented queries share one
 * window: from 15 hours before the start of the given day up to the current time.
 */
package com.tormeria.da.dao;

import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DeviceSleepDao {
    public static void edit(DeviceSleepModel data) {
        SQLiteUtil.edit(data);
    }

    /**
     * Keeps one record per dataType and timestamp. If a match exists with the same duration, the
     * call returns without writing; otherwise the old row is removed by id and the new one is
     * saved. Only the first match that getDeviceSleep returns is checked.
     */
    public static void saveCommonData(DeviceSleepModel data) {
        DeviceSleepModel checkData = getDeviceSleep(data.getDataType(), data.getTimestamp());
        if (checkData != null) {
            if (checkData.getDuration() == data.getDuration()) {
                return;
            } else {
                SQLiteUtil.remove(DeviceSleepModel.class, checkData.getId());
            }
        }
        // TAG must be set before saving, because getNotUpToOssData and getNotUpToCzwData only
        // return rows whose TAG equals the current database key.
        data.setTAG(Constants.getDataBaseKey());
        SQLiteUtil.save(data);
    }

    /**
     * Returns the first record matching both dataType and timestamp exactly, or null when none
     * matches; no sort is applied here.
     */
    public static DeviceSleepModel getDeviceSleep(int dataType, long timestamp) {
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().equal(DeviceSleepModel_.dataType, dataType).equal(DeviceSleepModel_.timestamp, timestamp).build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList.isEmpty() ? null : dataList.get(0);
    }

    /**
     * 获取一天的睡眠数据
     */
    public static List<DeviceSleepModel> getDateListByOneDay(long dateStart) {
        // Orders newest first.
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? -1 : (data1.getTimestamp() < data2.getTimestamp() ? 1 : 0);
            }
        };
        // The window runs from 21 to 33 hours after dateStart (offsets 75,600,000 and 118,800,000
        // ms). For a midnight dateStart it covers 21:00 that evening to 09:00 the next morning,
        // spanning one night.
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator).between(DeviceSleepModel_.timestamp, dateStart + 21 * 3600 * 1000, dateStart + 33 * 3600 * 1000).build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Returns every record for the given mac in the window, oldest first; unlike the overload
     * below, it does not check isUpToService.
     */
    public static List<DeviceSleepModel> getNotUpToServerData(String mac, long date) {
        String dateStr = DateUtils.toString(date, "yyyy-MM-dd");
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving midnight of the
        // date's day. Subtracting 15 hours (54,000,000 ms) moves the start to 09:00 the previous
        // day, so any time on the 10th gives a start of 09:00 on the 9th.
        long dayStart = DateUtils.String2Data(dateStr,"yyyy-MM-dd").getTime() - 15*3600*1000;
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        // greater and less are strict, so records stamped exactly at dayStart or at the current
        // time are excluded, and the upper bound also drops future timestamps.
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .equal(DeviceSleepModel_.mac, mac)
                .greater(DeviceSleepModel_.timestamp, dayStart)
                .less(DeviceSleepModel_.timestamp, System.currentTimeMillis())
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Uses the same window and oldest-first order as the mac overload, but covers all devices and
     * keeps only rows whose isUpToService flag is still false.
     */
    public static List<DeviceSleepModel> getNotUpToServerData(long date) {
        String dateStr = DateUtils.toString(date, "yyyy-MM-dd");
        long dayStart = DateUtils.String2Data(dateStr,"yyyy-MM-dd").getTime() - 15*3600*1000;
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .greater(DeviceSleepModel_.timestamp, dayStart)
                .equal(DeviceSleepModel_.isUpToService, false)
                .less(DeviceSleepModel_.timestamp, System.currentTimeMillis())
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Returns all records with a timestamp between startDate and endDate, oldest first, with no
     * device, TAG or upload filter.
     */
    public static List<DeviceSleepModel> getSleepList(long startDate, long endDate) {
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .between(DeviceSleepModel_.timestamp, startDate, endDate)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Loads every sleep record and sorts it newest first just to take the head, so cost grows with
     * the whole table; returns null when the table is empty.
     */
    public static DeviceSleepModel getLastOneData() {
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? -1 : (data1.getTimestamp() < data2.getTimestamp() ? 1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator).build().find();
        return dataList == null || dataList.isEmpty() ? null : dataList.get(0);
    }

    /**
     * Returns rows pending the file upload: current TAG, isUpToServiceFile false, and a timestamp
     * inside the window from 15 hours before day start to now, oldest first.
     */
    public static List<DeviceSleepModel> getNotUpToOssData(long date) {
        String dateStr = DateUtils.toString(date, "yyyy-MM-dd");
        long dayStart = DateUtils.String2Data(dateStr,"yyyy-MM-dd").getTime() - 15*3600*1000;
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .equal(DeviceSleepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceSleepModel_.isUpToServiceFile, false)
                .greater(DeviceSleepModel_.timestamp, dayStart)
                .less(DeviceSleepModel_.timestamp, System.currentTimeMillis())
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Mirrors getNotUpToOssData(long) but selects on the isUpToCzwService flag instead of
     * isUpToServiceFile.
     */
    public static List<DeviceSleepModel> getNotUpToCzwData(long date) {
        String dateStr = DateUtils.toString(date, "yyyy-MM-dd");
        long dayStart = DateUtils.String2Data(dateStr,"yyyy-MM-dd").getTime() - 15*3600*1000;
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .equal(DeviceSleepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceSleepModel_.isUpToCzwService, false)
                .greater(DeviceSleepModel_.timestamp, dayStart)
                .less(DeviceSleepModel_.timestamp, System.currentTimeMillis())
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Applies the same TAG and isUpToServiceFile filter as the dated overload but with no time
     * window, so it returns every pending row, including any future-stamped ones.
     */
    public static List<DeviceSleepModel> getNotUpToOssData() {
        Comparator<DeviceSleepModel> comparator = new Comparator<DeviceSleepModel>() {
            @Override
            public int compare(DeviceSleepModel data1, DeviceSleepModel data2) {
                return data1.getTimestamp() > data2.getTimestamp() ? 1 : (data1.getTimestamp() < data2.getTimestamp() ? -1 : 0);
            }
        };
        List<DeviceSleepModel> dataList = MyApp.getBoxStore().boxFor(DeviceSleepModel.class).query().sort(comparator)
                .equal(DeviceSleepModel_.TAG, Constants.getDataBaseKey())
                .equal(DeviceSleepModel_.isUpToServiceFile, false)
                .build().find();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * Clears the whole sleep box regardless of TAG or device.
     */
    public static void removeAll() {
        MyApp.getBoxStore().boxFor(DeviceSleepModel.class).removeAll();
    }
}
