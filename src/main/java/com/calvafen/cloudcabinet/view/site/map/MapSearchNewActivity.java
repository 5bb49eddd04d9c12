/*
 * Turns each edit of the search box into an asynchronous AMap input-tips request and lists only
 * the results that carry coordinates. Tapping a row returns that Tip to the caller and closes the
 * screen. tips and the adapter are parallel lists: onGetInputtips refills both in the same loop,
 * so a row's position is also its index in tips. Only the newest request may refill them, and
 * currentInputtips tracks which one that is.
 */
package com.calvafen.cloudcabinet.view.site.map;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图页的地址搜索：输入关键字列出提示，点选一条带坐标的提示后以 "searchInfo" 返回该 Tip
 */
public class MapSearchNewActivity extends BaseAppTitleActivity implements Inputtips.InputtipsListener {
    private EditText et_map_search;
    private ListView lv_map_search;
    private ArrayAdapter<String> adapter;
    /**
     * Only tips with a point are kept, because the map page reads the point of the returned tip.
     */
    private List<Tip> tips = new ArrayList<>();
    /**
     * The newest request; replies from older ones are dropped. It is set to null when the box
     * empties, so any late reply is ignored then as well.
     */
    private Inputtips currentInputtips;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_search_new;
    }

    @Override
    public void initView() {
        et_map_search = findViewById(R.id.et_map_search);
        lv_map_search = findViewById(R.id.lv_map_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_map_search.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        et_map_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // A box that is empty or holds only spaces clears the list at once instead of
                // sending a request.
                if (TextUtils.isEmpty(keyword)) {
                    currentInputtips = null;
                    tips.clear();
                    adapter.clear();
                    return;
                }
                // The search SDK needs privacy consent set before it is used.
                ServiceSettings.updatePrivacyShow(MapSearchNewActivity.this, true, true);
                ServiceSettings.updatePrivacyAgree(MapSearchNewActivity.this, true);
                // No city is given, so the query is not narrowed to one city.
                final Inputtips inputtips = new Inputtips(MapSearchNewActivity.this, new InputtipsQuery(keyword, ""));
                currentInputtips = inputtips;
                inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        // Typing "ab" and then "abc" starts two requests. If the reply for "ab"
                        // arrives after "abc" was sent, inputtips no longer equals
                        // currentInputtips, and the stale list is skipped.
                        if (inputtips == currentInputtips) {
                            MapSearchNewActivity.this.onGetInputtips(list, rCode);
                        }
                    }
                });
                inputtips.requestInputtipsAsyn();
            }
        });
        lv_map_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row position indexes tips directly; this is valid because rows and tips are
                // added together, one for one.
                intent.putExtra("searchInfo", tips.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("搜索地址");
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Clears before the null check, so a failed or empty reply also empties the list rather
        // than leaving old results on screen.
        tips.clear();
        adapter.clear();
        if (list == null) {
            return;
        }
        for (Tip tip : list) {
            if (tip.getPoint() != null) {
                tips.add(tip);
                // The row text is the name, two spaces, then the district joined directly to the
                // address.
                adapter.add(tip.getName() + "  " + tip.getDistrict() + tip.getAddress());
            }
        }
    }

    @Override
    public void onDebouncingClick(View v) {

    }
}
