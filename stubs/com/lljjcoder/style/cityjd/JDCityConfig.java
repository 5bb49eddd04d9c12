package com.lljjcoder.style.cityjd;

/**
 * Stand-in for JDCityConfig of the city picker (com.lljjcoder): how many levels the picker asks for.
 */
public class JDCityConfig {

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public enum ShowType {
        /** province, city and district */
        PRO_CITY_DIS
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
