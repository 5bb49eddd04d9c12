package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in for CityListLoader of the city picker (com.lljjcoder): loads the provinces, cities and districts from
 * the small china_city_data.json that sits beside this class (a few provinces, not the library's whole table).
 */
public class CityListLoader {

    private static volatile CityListLoader instance;

    private final ArrayList<ProvinceBean> proListData = new ArrayList<>();

    public static CityListLoader getInstance() {
        if (instance == null) {
            synchronized (CityListLoader.class) {
                if (instance == null) {
                    instance = new CityListLoader();
                }
            }
        }
        return instance;
    }

    public synchronized void loadProData(Context context) {
        if (!proListData.isEmpty()) {
            return;
        }
        // This stub ignores the context and reads china_city_data.json from the class path beside
        // this class, unlike the library, which reads that file from the app's assets through the
        // context.
        InputStream stream = CityListLoader.class.getResourceAsStream("china_city_data.json");
        if (stream == null) {
            throw new IllegalStateException("china_city_data.json is not on the class path");
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray provinces = new JSONArray(new String(out.toByteArray(), "UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject provinceJson = provinces.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(provinceJson.getString("name"));
                JSONArray cities = provinceJson.getJSONArray("cityList");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject cityJson = cities.getJSONObject(j);
                    CityBean city = new CityBean(cityJson.getString("name"));
                    JSONArray districts = cityJson.getJSONArray("cityList");
                    for (int k = 0; k < districts.length(); k++) {
                        city.getCityList().add(new DistrictBean(districts.getJSONObject(k).getString("name")));
                    }
                    province.getCityList().add(city);
                }
                proListData.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city data can't be read", e);
        }
    }

    public synchronized ArrayList<ProvinceBean> getProListData() {
        return proListData;
    }
}
