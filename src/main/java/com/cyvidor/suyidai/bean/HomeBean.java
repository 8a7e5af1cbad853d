/*
 * Represents one section of a multi-type list: the adapter reads getItemType, fixed by the
 * constructor and never changed, to pick one of the four TYPE_ layouts, and the section's rows
 * come from two lists of MarketBean.RecordsBean. Both lists start null and are stored by reference
 * when set.
 */
package com.cyvidor.suyidai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeBean implements MultiItemEntity {

    public static final int TYPE_HOT = 0;
    public static final int TYPE_TOP = 1;
    public static final int TYPE_NEW = 2;
    public static final int TYPE_RECOMMEND = 3;
    private int itemType;

    public HomeBean(int itemType) {
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    private List<MarketBean.RecordsBean> speedBeans;

    public List<MarketBean.RecordsBean> getSpeedBeans() {
        return speedBeans;
    }

    public void setSpeedBeans(List<MarketBean.RecordsBean> speedBeans) {
        this.speedBeans = speedBeans;
    }

    private List<MarketBean.RecordsBean> hotList;

    public List<MarketBean.RecordsBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<MarketBean.RecordsBean> hotList) {
        this.hotList = hotList;
    }

}
