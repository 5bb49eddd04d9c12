/*
 * Lets the user search for nearby cabinets. The result list comes from
 * SearchCloudCabinetViewModel, and it is reloaded on resume, on pull-to-refresh, on load-more and
 * whenever the search position changes. Typing into et_input asks the map SDK's Inputtips for
 * address suggestions in AppConfig.city, which then replace the result list in rv_pio. Picking a
 * suggestion copies its coordinates and district into the view model and reloads cabinets around
 * it, while clearing the input restores the AppConfig position. Action events posted by the view
 * model drive the refresh layout and the loading, empty and error states, and each result row can
 * open navigation in an external map app.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both map SDK listeners, but only onGetInputtips does work; the two POI search
 * callbacks have empty bodies.
 */
public class SearchCloudCabinetActivity extends BaseAppTitleActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {


    private EditText et_input;
    private View iv_search;
    private View iv_clear_phone;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    /**
     * Suggestion list that is shown in place of recycler_view while tips for non-empty input are
     * displayed; the two views are always toggled together.
     */
    private RecyclerView rv_pio;
    private BaseQuickAdapter<CloudCabinetInfo, BaseViewHolder> mAdapter;
    private SearchCloudCabinetViewModel mViewModel;
    /**
     * Created on the first non-empty tips response and reused afterwards, so its divider and
     * layout manager are set up only once.
     */
    private BaseQuickAdapter<Tip, BaseViewHolder> pioAdapter;

    @Override
    public void initView() {
        et_input = (EditText) findViewById(R.id.et_input);
        iv_search = findViewById(R.id.iv_search);
        iv_clear_phone = findViewById(R.id.iv_clear_phone);
        loading_layout = (LoadingLayout) findViewById(R.id.loading_layout);

        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        rv_pio = (RecyclerView) findViewById(R.id.rv_pio);
        mViewModel = new ViewModelProvider(this).get(SearchCloudCabinetViewModel.class);
        // Binds one cabinet row: name, address, distance, one chip per slot type with its count,
        // the navigation button, and a nested list of the cabinet's sub-cabinets.
        mAdapter = new BaseQuickAdapter<CloudCabinetInfo, BaseViewHolder>(R.layout.item_cloud_cabinet) {
            @Override
            protected void convert(BaseViewHolder helper, final CloudCabinetInfo item) {
                helper.setText(R.id.tv_community, item.getCabinetName());
                helper.setText(R.id.tv_cabinet_address, item.getAddress());
                helper.setText(R.id.tv_distance, item.getDis() + "m");
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                if (item.getQryTypeAndQtyResList() != null) {
                    // The box area is shown only when the type/quantity list exists. ll_content is
                    // emptied first because a recycled holder still carries the chips of its
                    // previous item.
                    helper.setGone(R.id.ll_box, true);

                    ll_content.removeAllViews();
                    String typeString = "";
                    for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                        LinearLayout linearLayout = new LinearLayout(SearchCloudCabinetActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // This one params object, with a 10px right margin, is shared by the row
                        // container and both of its text views.
                        layoutParams.setMargins(0, 0, 10, 0);
                        linearLayout.setLayoutParams(layoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        GruopQryBean gruopQryBean = item.getQryTypeAndQtyResList().get(i);

                        // Maps type codes 0 to 4 to the label shown on the chip.
                        switch (gruopQryBean.getType()) {
                            case 0:
                                typeString = "小";
                                break;
                            case 1:
                                typeString = "中";
                                break;
                            case 2:
                                typeString = "大";
                                break;
                            case 3:
                                typeString = "捆扎带";
                                break;
                            case 4:
                                typeString = "信报格";
                                break;

                        }
                        TextView textView = new TextView(SearchCloudCabinetActivity.this);
                        textView.setText(typeString);
                        textView.setBackground(getResources().getDrawable(R.drawable.bg_search_cabinet));
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setTextSize(14f);
                        textView.setPadding(10, 0, 10, 0);
                        textView.setLayoutParams(layoutParams);

                        TextView textView1 = new TextView(SearchCloudCabinetActivity.this);
                        textView1.setTextColor(getResources().getColor(R.color.col_999));
                        // Concatenating with an empty string turns the quantity into text,
                        // whatever type getQty returns.
                        textView1.setText("" + gruopQryBean.getQty());
                        textView1.setTextSize(14f);
                        textView1.setPadding(0, 0, 24, 0);
                        textView1.setLayoutParams(layoutParams);


                        linearLayout.addView(textView);
                        linearLayout.addView(textView1);
                        ll_content.addView(linearLayout);
                    }
                } else {
                    helper.setGone(R.id.ll_box, false);
                }
                // Registers iv_navi for child clicks. The listener set just below looks up the row
                // by position and passes its latitude, longitude and address to checkGaodeMap.
                helper.addOnClickListener(R.id.iv_navi);
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.iv_navi) {
                            // Coordinates are held as strings and parsed here with Double.valueOf,
                            // which throws NumberFormatException on a non-numeric value.
                            checkGaodeMap(Double.valueOf(mAdapter.getItem(position).getLatitude()), Double.valueOf(mAdapter.getItem(position).getLongitude()),
                                    mAdapter.getItem(position).getAddress());
                        }
                    }
                });
                RecyclerView rv_cloud_cabinet = helper.getView(R.id.rv_cloud_cabinet);
                BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder> boxAdapter;
                // A recycled holder's nested RecyclerView already has an adapter, so that adapter
                // is reused and only its data is replaced.
                if (rv_cloud_cabinet.getAdapter() == null) {
                    boxAdapter = new BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder>(R.layout.item_cloud_cabinet_search_box) {
                        @Override
                        protected void convert(BaseViewHolder helper, CloudCabinetBoxInfo item) {
                            // The selection marker of the shared box layout is hidden on this
                            // screen.
                            helper.setGone(R.id.tv_select, false);
                            helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                            // Builds the prefix followed by one "label-qty; " part per entry. For
                            // example, type 0 with qty 3 and type 2 with qty 1 give the prefix
                            // plus "小-3; 大-1; ". A type outside 0 to 4 adds only the "-qty; "
                            // part.
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("可用格口：");
                            if (item.getQryTypeAndQtyResList() != null) {
                                for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                                    GruopQryBean gruopQryBean = item.getQryTypeAndQtyResList().get(i);
                                    switch (gruopQryBean.getType()) {
                                        case 0:
                                            stringBuffer.append("小");
                                            break;
                                        case 1:
                                            stringBuffer.append("中");
                                            break;
                                        case 2:
                                            stringBuffer.append("大");
                                            break;
                                        case 3:
                                            stringBuffer.append("捆扎带");
                                            break;
                                        case 4:
                                            stringBuffer.append("信报格");
                                            break;

                                    }
                                    stringBuffer.append("-" + gruopQryBean.getQty() + "; ");
                                }
                            }
                            helper.setText(R.id.tv_box_info, stringBuffer);
                        }
                    };

                } else {
                    boxAdapter = (BaseQuickAdapter) rv_cloud_cabinet.getAdapter();
                }

                rv_cloud_cabinet.setAdapter(boxAdapter);
                // setNewData replaces whatever sub-cabinets the previously bound item showed in
                // this nested list.
                boxAdapter.setNewData(item.getComCabinetList());
                rv_cloud_cabinet.setLayoutManager(new LinearLayoutManager(mContext));

            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh uses type 2, which fetches from offset 0 and replaces the list.
                // Load-more below uses type 3, which appends from the current list size.
                mViewModel.getListData(2);
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });
    }

    /**
     * If the package com.autonavi.minimap is installed, starts navigation to the given point
     * through its URI scheme. Otherwise it shows a toast and opens that package's store page.
     */
    private void checkGaodeMap(double lat, double lon, String location) {

        if (isInstallApk(SearchCloudCabinetActivity.this, "com.autonavi.minimap")) {
            // The place name is percent-encoded before it is appended to the URI.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("&poiname=").append(Uri.encode(location))
                    .append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&dev=").append(0);

            Intent intent = null;

            try {
                // Intent.getIntent parses the assembled URI string into an intent. A
                // URISyntaxException is only logged, and nothing is started.
                intent = Intent.getIntent(stringBuffer.toString());
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");

            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Without an app that handles market: URIs, startActivity throws
            // ActivityNotFoundException, which is logged.
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", "" + e.getMessage());
            }
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input means no searched place. The position falls back to the AppConfig
            // values, the first page reloads from offset 0, and the result list replaces the tips.
            if (TextUtils.isEmpty(s.toString())) {
                mViewModel.latitude = String.valueOf(AppConfig.latitude);
                mViewModel.longitude = String.valueOf(AppConfig.longitude);
                mViewModel.province = String.valueOf(AppConfig.province);
                mViewModel.city = String.valueOf(AppConfig.city);
                mViewModel.district = String.valueOf(AppConfig.district);
                mViewModel.getListData(1);
                recycler_view.setVisibility(View.VISIBLE);
                rv_pio.setVisibility(View.GONE);
            } else {
                // Each change that leaves non-empty text sends an asynchronous tips request, whose
                // answer arrives in onGetInputtips.
                searchAddress(et_input.getText().toString());

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the field has text.
            if (!TextUtils.isEmpty(s)) {
                iv_clear_phone.setVisibility(View.VISIBLE);
            } else {
                iv_clear_phone.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void initListener() {
        // iv_search clicks pass through the base class's debouncing and arrive in
        // onDebouncingClick.
        applyDebouncingClickListener(iv_search);
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other editor
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAddress(et_input.getText().toString());
                    hideKeyboard(et_input);
                    return true;
                }
                return false;
            }
        });
        et_input.addTextChangedListener(textWatcher);

        // Each emission replaces the adapter data. For load-more, the view model posts the whole
        // grown list, not just the new page.
        mViewModel.listData.observe(this, new Observer<ArrayList<CloudCabinetInfo>>() {
            @Override
            public void onChanged(ArrayList<CloudCabinetInfo> items) {
                mAdapter.setNewData(items);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", "" + event.getAction());
                // Every event first closes the refresh header or load-more footer, so a pending
                // pull or page load ends its animation.
                smart_refresh_layout.closeHeaderOrFooter();
                // Code 10 disables both gestures while the loading view is shown. Any other code
                // re-enables refresh, but load-more comes back only with code 14.
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Mirrors the flag the view model set from the size of the last page, so the
                // footer stops offering more pages after a short page.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Codes 1 and 2 show and dismiss the waiting dialog. Codes 10 to 14 switch
                // loading_layout between loading, no network, empty, load failure and content.
                // Other codes only affect the refresh layout above.
                switch (event.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    default:
                        break;
                }
            }
        });
        iv_clear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the text watcher, which resets the position to
                // AppConfig and reloads the first page.
                et_input.setText("");
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to the window of the given view.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.search_cloud_cabinet);
        // Seeds the view model with the AppConfig position, the same values the text watcher
        // restores when the input is cleared.
        mViewModel.latitude = String.valueOf(AppConfig.latitude);
        mViewModel.longitude = String.valueOf(AppConfig.longitude);
        mViewModel.province = String.valueOf(AppConfig.province);
        mViewModel.city = String.valueOf(AppConfig.city);
        mViewModel.district = String.valueOf(AppConfig.district);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_cloud_cabinet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen comes back to the foreground, replacing the
        // current list.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        // Same handling as the IME search action: request tips for the current text, then hide the
        // keyboard.
        if (v.getId() == R.id.iv_search) {
            searchAddress(et_input.getText().toString());
            hideKeyboard(et_input);
        }
    }

    private void searchAddress(String search) {
        // Empty input only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(et_input.getText().toString())) {
            BToast.showText("请输入地址");
            return;
        }
        // Tips are restricted to AppConfig.city by setCityLimit(true).
        InputtipsQuery inputquery = new InputtipsQuery(search, AppConfig.city);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(SearchCloudCabinetActivity.this, inputquery);
        // The activity is the listener, so the answer comes back in onGetInputtips.
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A non-empty answer makes sure the tips adapter exists and shows the tips list. An empty
        // answer switches back to the results.
        if (list.size() > 0) {
            if (pioAdapter == null) {
                pioAdapter = new BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_pio) {
                    @Override
                    protected void convert(BaseViewHolder helper, Tip item) {
                        helper.setText(R.id.tv_address, item.getDistrict() + item.getName() + item.getAddress());
                    }

                };
                rv_pio.setAdapter(pioAdapter);
                rv_pio.addItemDecoration(new RecycleViewDivider(
                        this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_26707070)));
                rv_pio.setLayoutManager(new LinearLayoutManager(this));
            }
            // The click listener is set again on every response and reads the tapped tip from
            // pioAdapter by position.
            pioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Tip tip = pioAdapter.getItem(position);
                    // A tip without a point keeps the previous coordinates. Province and city are
                    // always reset to AppConfig.
                    if (tip.getPoint() != null) {
                        mViewModel.latitude = String.valueOf(tip.getPoint().getLatitude());
                        mViewModel.longitude = String.valueOf(tip.getPoint().getLongitude());
                    }
                    mViewModel.province = String.valueOf(AppConfig.province);
                    mViewModel.city = String.valueOf(AppConfig.city);
                    // For a district such as "A市B区", splitting on "市" gives ["A", "B区"], so
                    // district becomes "B区". If nothing follows 市, the trailing empty part is
                    // dropped, parts has length 1, and district keeps its old value.
                    if (tip.getDistrict().contains("市")) {
                        // district is the part after the city name
                        String[] parts = tip.getDistrict().split("市");
                        if (parts.length > 1) {
                            mViewModel.district = String.valueOf(parts[1]);
                        }
                    }
                    mViewModel.getListData(1);
                    // The watcher is detached while the chosen address is written, since setText
                    // would otherwise fire a new tips request for that text. It is reattached
                    // afterwards.
                    et_input.removeTextChangedListener(textWatcher);
                    et_input.setText(tip.getDistrict() + tip.getName() + tip.getAddress());
                    // Places the cursor after the inserted address.
                    et_input.setSelection(et_input.getText().length());
                    et_input.addTextChangedListener(textWatcher);
                    // Clears the tips so the hidden list holds no stale entries.
                    pioAdapter.setNewData(null);
                    hideKeyboard(et_input);
                    rv_pio.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                }

            });
            // The answer is asynchronous. If the input was cleared in the meantime, the result
            // list stays visible instead of the tips.
            if (!TextUtils.isEmpty(et_input.getText())) {
                recycler_view.setVisibility(View.GONE);
                rv_pio.setVisibility(View.VISIBLE);

            }
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            rv_pio.setVisibility(View.GONE);
        }
        // Applies the answer, including an empty list, once the adapter exists. Before the first
        // non-empty answer, there is no adapter to update.
        if (pioAdapter != null) {
            pioAdapter.setNewData(list);
        }
    }

    /**
     * Scans all installed packages and returns true on the first exact package-name match, or
     * false if none matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
