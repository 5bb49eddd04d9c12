package com.lljjcoder.bean;

/**
 * Stand-in for DistrictBean of the city picker (com.lljjcoder): a district by name.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
