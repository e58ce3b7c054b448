/*
 * Reads and writes EventModel records directly through the ObjectBox box, with list reads returned
 * oldest first by timeStamp.
 */
package com.tormeria.da.dao;

import com.tormeria.da.model.entity.sql.EventModel;
import com.tormeria.da.remote.MyApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventModelDao {
    public static List<EventModel> getEventModelList() {
        // Applies no filter, so every stored event is loaded and then sorted by ascending
        // timeStamp.
        return MyApp.getBoxStore().boxFor(EventModel.class).query().sort(new Comparator<EventModel>() {
            @Override
            public int compare(EventModel data1, EventModel data2) {
                return data1.getTimeStamp() == data2.getTimeStamp() ? 0 : (data1.getTimeStamp() - data2.getTimeStamp() > 0 ? 1 : -1);
            }
        }).build().find();
    }
    /**
     * Returns at most limit events from the oldest end. With 5 stored events, limit 3 returns the
     * first three and limit 5 or more returns all five; a limit of 0 or below yields an empty
     * list.
     */
    public static List<EventModel> getEventModelListLimit(int limit) {
        List<EventModel> list = MyApp.getBoxStore().boxFor(EventModel.class).query().sort(new Comparator<EventModel>() {
            @Override
            public int compare(EventModel data1, EventModel data2) {
                return data1.getTimeStamp() == data2.getTimeStamp() ? 0 : (data1.getTimeStamp() - data2.getTimeStamp() > 0 ? 1 : -1);
            }
        }).build().find();

        // The loaded list is returned as it is only when limit exceeds its size; otherwise a new
        // list holding the first limit entries is built.
        if (limit > list.size()) {
            return list;
        } else {
            List<EventModel> limited = new ArrayList<>();
            for (int i = 0; i < limit; i++) {
                limited.add(list.get(i));
            }
            return limited;
        }
    }

    /**
     * ObjectBox put inserts a new entity or updates an existing one, depending on its id; the list
     * overload does the same for each element.
     */
    public static void saveEventModel(EventModel eventModel) {
        MyApp.getBoxStore().boxFor(EventModel.class).put(eventModel);
    }

    public static void saveEventModel(List<EventModel> eventModel) {
        MyApp.getBoxStore().boxFor(EventModel.class).put(eventModel);
    }

    public static void deleteEventModel(List<EventModel> eventModel) {
        MyApp.getBoxStore().boxFor(EventModel.class).remove(eventModel);
    }

    public static void deleteEventModel(EventModel eventModel) {
        MyApp.getBoxStore().boxFor(EventModel.class).remove(eventModel);
    }
}
