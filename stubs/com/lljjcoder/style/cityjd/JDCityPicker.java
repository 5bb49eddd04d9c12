/*
 * Each level's dialog opens only after an item of the level before it is picked, and picking a
 * district is the only path to onSelected. init must run first, since choose builds its dialogs on
 * the stored context. A province or city with no children shows an empty list that can only be
 * cancelled.
 */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.List;

/**
 * Stand-in for JDCityPicker of the city picker (com.lljjcoder citypickerview), which no registry here serves: asks
 * for the province, then the city, then the district, each in a plain list dialog, and hands the three choices to
 * onSelected; cancelling any of the dialogs calls onCancel.
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        CityListLoader.getInstance().loadProData(context);
    }

    /**
     * The config is stored but never read, so its show type has no effect here.
     */
    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<ProvinceBean> provinces = CityListLoader.getInstance().getProListData();
        choose("选择省份", provinces, new Chosen() {
            @Override
            public void on(int which) {
                final ProvinceBean province = provinces.get(which);
                choose("选择城市", province.getCityList(), new Chosen() {
                    @Override
                    public void on(int which) {
                        final CityBean city = province.getCityList().get(which);
                        choose("选择区县", city.getCityList(), new Chosen() {
                            @Override
                            public void on(int which) {
                                DistrictBean district = city.getCityList().get(which);
                                if (listener != null) {
                                    listener.onSelected(province, city, district);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void choose(String title, List<?> items, final Chosen chosen) {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.on(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private interface Chosen {
        void on(int which);
    }
}
