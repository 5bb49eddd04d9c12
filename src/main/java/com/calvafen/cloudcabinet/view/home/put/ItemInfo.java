/*
 * Holds the display name of one demo pager page. getDefaultList builds a new three-page list on
 * each call, so a caller can change its copy without affecting others.
 */
package com.calvafen.cloudcabinet.view.home.put;

import java.util.ArrayList;

/**
 * ViewPager 演示页的一页
 */
public class ItemInfo {
    public String name;

    public ItemInfo(String name) {
        this.name = name;
    }

    public static ArrayList<ItemInfo> getDefaultList() {
        ArrayList<ItemInfo> list = new ArrayList<>();
        list.add(new ItemInfo("第一页"));
        list.add(new ItemInfo("第二页"));
        list.add(new ItemInfo("第三页"));
        return list;
    }
}
