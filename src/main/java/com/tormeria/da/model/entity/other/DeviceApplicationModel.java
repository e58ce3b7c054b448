package com.tormeria.da.model.entity.other;

import com.tormeria.common.network.entity.mine.ApplicationModel;

import java.io.Serializable;
import java.util.List;

/**
 * 手表应用市场: the applications offered for the current watch, handed to the market screen as one extra.
 */
public class DeviceApplicationModel implements Serializable {
    private List<ApplicationModel> applicationModelList;

    public DeviceApplicationModel(List<ApplicationModel> applicationModelList) {
        this.applicationModelList = applicationModelList;
    }

    public List<ApplicationModel> getApplicationModelList() {
        return applicationModelList;
    }

    public void setApplicationModelList(List<ApplicationModel> applicationModelList) {
        this.applicationModelList = applicationModelList;
    }
}
