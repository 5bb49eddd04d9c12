package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * Stand-in for CityBean of the city picker (com.lljjcoder): a city by name with its districts.
 */
public class CityBean {

    private final String name;
    private final ArrayList<DistrictBean> cityList = new ArrayList<>();

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
