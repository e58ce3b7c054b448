package com.tormeria.common.network.entity.other;

import com.tormeria.common.storage.model.IntegralTask;
import java.util.List;

public class IntegralListModel {
    private List<IntegralTask> newUserTaskList;
    private List<IntegralTask> everyDayTaskList;
    private List<IntegralTask> otherTaskList;
    private List<IntegralTask> sginTaskList;

    public List<IntegralTask> getNewUserTaskList() {
        return newUserTaskList;
    }

    public void setNewUserTaskList(List<IntegralTask> newUserTaskList) {
        this.newUserTaskList = newUserTaskList;
    }

    public List<IntegralTask> getEveryDayTaskList() {
        return everyDayTaskList;
    }

    public void setEveryDayTaskList(List<IntegralTask> everyDayTaskList) {
        this.everyDayTaskList = everyDayTaskList;
    }

    public List<IntegralTask> getOtherTaskList() {
        return otherTaskList;
    }

    public void setOtherTaskList(List<IntegralTask> otherTaskList) {
        this.otherTaskList = otherTaskList;
    }

    public List<IntegralTask> getSginTaskList() {
        return sginTaskList;
    }

    public void setSginTaskList(List<IntegralTask> sginTaskList) {
        this.sginTaskList = sginTaskList;
    }
}
