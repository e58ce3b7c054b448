/*
 * Manages DialBgModel records keyed by device mac and file path, hiding entries whose file is
 * missing and marking one path per device as selected.
 */
package com.tormeria.da.dao;

import com.blankj.utilcode.util.FileUtils;
import com.tormeria.da.model.entity.sql.DialBgModel;
import com.tormeria.da.model.entity.sql.DialBgModel_;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialBgDao {
    public  static  List<DialBgModel>getDialBgList(String mac){
        // The returned list is pruned of entries whose path no longer exists on disk; those stale
        // rows stay in the store.
        List<DialBgModel> list = SQLiteUtil.checkEqual(DialBgModel.class,mac,DialBgModel_.mac);
        Iterator<DialBgModel> iterator = list.iterator();
        while (iterator.hasNext()){
            if (!FileUtils.isFileExists(iterator.next().getPath())){
                iterator.remove();
            }
        }
        return list;
    }
    public static  void save(DialBgModel data){
        SQLiteUtil.save(data);
    }
    /**
     * Sets select to true only where the path equals path and to false on the rest, saving each.
     * Entries with missing files are untouched because getDialBgList has already dropped them.
     */
    public static void select(String mac,String path){
        List<DialBgModel> list = getDialBgList(mac);
        for (DialBgModel m: list){
            m.setSelect(m.getPath().equals(path));
            save(m);
        }
    }
    public static void remove(String mac,String path){
        // Removes every row matching both mac and path, including duplicates.
        Box box = MyApp.getBoxStore().boxFor(DialBgModel.class);
        List<DialBgModel> list = box.query().equal(DialBgModel_.mac,mac).equal(DialBgModel_.path,path).build().find();
        if (list == null) {
            list = new ArrayList<>();
        }
        box.remove(list);
    }
}
