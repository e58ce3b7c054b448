/*
 * Stores band sport records in the ObjectBox store reached through MyApp.getBoxStore(). A record
 * is skipped when its type and timestamp are already present. Rows for one device MAC can be read
 * back while their isUpToService flag is still false. save runs hasData before it stamps TAG and
 * writes.
 */
package com.tormeria.da.dao;

import com.tormeria.da.model.entity.sql.BandSportModel;
import com.tormeria.da.model.entity.sql.BandSportModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class BandSportDao {

    public static void save(BandSportModel bandSportModel) {
        // Only type and timestamp are compared, so a record with the same pair under a different
        // MAC also counts as existing and is dropped.
        if (hasData(bandSportModel)) {
            return;//已存在
        }
        bandSportModel.setTAG(Constants.getDataBaseKey());
        SQLiteUtil.save(bandSportModel);
    }

    public static boolean hasData(BandSportModel bandSportModel) {
        List<BandSportModel> list = MyApp.getBoxStore()
                .boxFor(BandSportModel.class)
                .query()
                .equal(BandSportModel_.type, bandSportModel.getType())
                .equal(BandSportModel_.timestamp, bandSportModel.getTimestamp())
                .build()
                .find();
        return list != null && !list.isEmpty();
    }

    public static void edit(BandSportModel model){
        SQLiteUtil.edit(model);
    }

    public static List<BandSportModel> getNoUpToServiceDateListByAll(String macAddress) {
        List<BandSportModel> list = MyApp.getBoxStore()
                .boxFor(BandSportModel.class)
                .query()
                .equal(BandSportModel_.mac, macAddress)
                .equal(BandSportModel_.isUpToService, false)
                .build()
                .find();
        // Rows under any TAG are returned, unsorted, and a null result becomes an empty list.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
    public static void removeAll(){
        MyApp.getBoxStore().boxFor(BandSportModel.class).removeAll();
    }
}
