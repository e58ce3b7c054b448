package com.tormeria.common.network.entity.mine;

import java.util.List;

public class MineMedalBean {
    private int count;
    private List<MedalModel.MedalListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MedalModel.MedalListBean> getList() {
        return list;
    }

    public void setList(List<MedalModel.MedalListBean> list) {
        this.list = list;
    }
}
