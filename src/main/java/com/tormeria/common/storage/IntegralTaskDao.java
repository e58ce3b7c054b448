/*
 * Keeps all task records as one JSON string in CacheManager under a single key, plus two day-stamp
 * longs that gate querying and resetting. add flattens the model's four task lists into that list.
 * Every read decodes the whole string and every update re-encodes and rewrites it, so callers get
 * fresh copies rather than shared objects. canQuery with resetQueryTime, and initEventDayTask with
 * resetRefreshTime, each compare a stored stamp with DateUtils.getDayStartTime().
 */
package com.tormeria.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.network.entity.other.IntegralListModel;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskDao {

    private static final String CACHE_KEY = "CACHE_INTEGRAL_TASK";
    public static final String TASK_QUERY_TIME = "TASK_QUERY_TIME";
    public static final String TASK_REFRESH_TIME = "TASK_REFRESH_TIME";

    private static final Gson gson = new Gson();

    /**
     * Replaces the cache with the four lists appended in new-user, every-day, other, then
     * getSginTaskList order, so findTask returns the first match in that order when an id repeats.
     */
    public static void add(IntegralListModel model) {
        removeAll();
        List<IntegralTask> list = new ArrayList<>();

        list.addAll(model.getNewUserTaskList());
        list.addAll(model.getEveryDayTaskList());
        list.addAll(model.getOtherTaskList());
        list.addAll(model.getSginTaskList());

        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }

    public static void removeAll() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

    public static boolean isEmpty() {
        return TextUtils.isEmpty(CacheManager.INSTANCE.getString(CACHE_KEY));
    }

    /**
     * The result is a decoded copy, so changes to it reach the cache only through setTask; null
     * when no task has the id.
     */
    public static IntegralTask findTask(int id) {
        List<IntegralTask> taskList = getTaskList();

        for (IntegralTask integralTask : taskList) {
            if (integralTask.getId() == id) {
                return integralTask;
            }
        }

        return null;
    }

    public static List<IntegralTask> findTasks(int type) {
        List<IntegralTask> taskList = getTaskList();

        List<IntegralTask> list = new ArrayList<>();
        for (IntegralTask integralTask : taskList) {
            if (integralTask.getTaskType() == type) {
                list.add(integralTask);
            }
        }

        return list;
    }

    /**
     * Only the over state and current value are copied, onto every cached task with the same id;
     * an unknown id changes nothing, but the list is still rewritten.
     */
    public static void setTask(IntegralTask task) {
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask listTask : taskList) {
            if (listTask.getId() == task.getId()) {
                listTask.setOver(task.isOver());
                listTask.setCurrentValue(task.getCurrentValue());
            }
        }
        saveList(taskList);
    }

    public static void initEventDayTask() {
        long tomorrow = CacheManager.INSTANCE.getLong(TASK_REFRESH_TIME);
        // A stamp of 0 skips the reset, so resetRefreshTime must store a day value before daily
        // clearing can start.
        if (tomorrow == 0) return;
        long dayStartTime = DateUtils.getDayStartTime();

        // Any difference triggers the reset: stamp 1000 against day value 2000 zeroes the over
        // flag and current value of every cached task, not only every-day ones, and stores 2000,
        // so the next call with 2000 does nothing.
        if (tomorrow != dayStartTime) {
            List<IntegralTask> taskList = getTaskList();

            for (IntegralTask everyDayList : taskList) {
                everyDayList.setOver(0);
                everyDayList.setCurrentValue(0);
            }

            saveList(taskList);
            CacheManager.INSTANCE.saveLong(IntegralTaskDao.TASK_REFRESH_TIME, dayStartTime);
        }
    }

    /**
     * A missing or empty string yields a new empty list; otherwise Gson builds new objects on each
     * call.
     */
    private static List<IntegralTask> getTaskList() {
        String string = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<IntegralTask> list = new ArrayList<>();

        if (!TextUtils.isEmpty(string)) {
            list = gson.fromJson(string, new TypeToken<List<IntegralTask>>() {
            }.getType());
        }

        return list;
    }

    private static void saveList(List<IntegralTask> list) {
        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }

    public static void resetRefreshTime() {
        long dayStartTime = DateUtils.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_REFRESH_TIME, dayStartTime);
    }

    public static void resetQueryTime() {
        long dayStartTime = DateUtils.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_QUERY_TIME, dayStartTime);
    }

    /**
     * Stays true until resetQueryTime stores the current day value, then false until
     * getDayStartTime() returns a different value.
     */
    public static boolean canQuery() {
        long queryTime = CacheManager.INSTANCE.getLong(TASK_QUERY_TIME);
        long dayStartTime = DateUtils.getDayStartTime();
        return queryTime != dayStartTime;
    }
}
