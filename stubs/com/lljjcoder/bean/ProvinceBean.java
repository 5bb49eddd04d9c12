package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * Stand-in for ProvinceBean of the city picker (com.lljjcoder): a province by name with its cities.
 */
public class ProvinceBean {

    private final String name;
    private final ArrayList<CityBean> cityList = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
