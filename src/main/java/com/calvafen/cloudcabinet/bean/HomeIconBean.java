package com.calvafen.cloudcabinet.bean;

/**
 * One tile of the home grid: its label and icon.
 */
public class HomeIconBean {

    private String name;
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
