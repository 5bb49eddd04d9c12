/*
 * Lets the user pick an address on an AMap map and returns it to the calling screen through
 * setResult, with the extras address, longitude, latitude, province, city and district. onCreate
 * must run initView, initDatas and initListener in that order, because the listeners use the map,
 * views and adapter those steps create; initPermission then starts a location fix. A successful
 * fix, a finished user pan (through reverse geocoding) or a GPS button press each start a fresh
 * POI search around a point, and the results fill the address list. The isSearchData flag keeps
 * camera moves made by the code itself from starting another search. The result comes either from
 * the list via the send button or from the separate search page via onActivityResult.
 */
package com.calvafen.cloudcabinet.view.site.map;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.adapter.AddressAdapter;
import com.calvafen.cloudcabinet.utils.DataConversionUtils;
import com.calvafen.cloudcabinet.utils.OnItemClickLisenter;
import com.calvafen.cloudcabinet.utils.SPUtilsNew;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择地址的地图页
 *
 */
public class MapLocationActivity extends AppCompatActivity {


    /**
     * Obtained from the MapView in initDatas; initListener registers camera and click listeners on
     * it, so initDatas must run first.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private MapView mapView;
    /**
     * Gates reverse geocoding on camera-move end. Programmatic moves clear it first so the
     * resulting callback skips the search and re-arms it; a map tap sets it directly.
     */
    private boolean isSearchData = false;
    /**
     * Created lazily by refleshMark with a transparent icon and then only repositioned.
     */
    private Marker marker;
    private Marker locationGpsMarker;//定位的标记点
    private GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener;
    /**
     * Zoom level reused by moveMapCamera; it starts at 15 and is replaced by the zoom seen after
     * each user pan that triggers a search.
     */
    private float zoom=15;

    /**
     * Request code for MapSearchNewActivity; onActivityResult only handles results that carry it.
     */
    private static final int SEARCHREQUESTCODE = 1001;

    /**
     * Page count from the last successful POI result; it starts at 0, so page 0 is always allowed
     * on a refresh.
     */
    private int searchAllPageNum;

    private ImageView imgBack;
    private ImageView imgSearch;
    private ImageView imgLocation;
    private ImageView imgCenterLocation;
    private Button btnSend;
    private RecyclerView recyclerView;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private onPoiSearchLintener onPoiSearchLintener;
    /**
     * Rows of the address list. After a refresh the first row is userSelectPoiItem (when set),
     * followed by the search hits.
     */
    private List<PoiItem> poiItems;//搜索结果
    /**
     * Reset to 0 on a refresh search and incremented for a follow-up page.
     */
    private int searchNowPageNum;//已经查询到的页码
    private AddressAdapter addressAdapter;

    /**
     * Bounces the centre pin up 80 and back over 800 ms after each user pan.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Red marker for the row tapped in the list; it is hidden when the user pans or presses the
     * GPS button.
     */
    private Marker selectByListMarker;//列表中选择的地点的标记
    /**
     * Entry built from the current fix or from a reverse-geocode result, inserted at index 0 of
     * poiItems on refresh.
     */
    private PoiItem userSelectPoiItem;
    private View.OnClickListener onClickListener;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        initView();
        initDatas(savedInstanceState);
        initListener();
        initPermission();
    }

    /*透明化状态栏*/
    protected void initStatusBar(){
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView receives the activity lifecycle callbacks explicitly, as the map SDK
        // expects.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result is used whenever data is present and the request
        // code matches.
        if (data != null) {
            if (SEARCHREQUESTCODE == requestCode) {
                // Tip returned by the search page; only its name and point are read.
                Tip t = data.getParcelableExtra("searchInfo");

                // A Location with an empty provider serves only to carry the tip's coordinates
                // into getAddress.
                Location location = new Location("");
                location.setLongitude(t.getPoint().getLongitude());
                location.setLatitude(t.getPoint().getLatitude());

                getAddress(location,t);
            }
        }
    }

    /**
     * Resolves province, city and district with the platform Geocoder, then returns the tip's name
     * and coordinates plus those fields and finishes. Any exception, such as a geocoder failure or
     * an empty address list, is printed and leaves the activity open. Returns null when location
     * is null.
     */
    private List<Address> getAddress(Location location, Tip tip) {
        List<Address> list=null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // At most one result is requested, and only list.get(0) is read below.
                list = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);

                //打印地址结果
                for (int i = 0; i < list.size(); i++) {
                    Log.i("ceshi", "position:" + i + "，省:" + list.get(i).getAdminArea() + "，市：" + list.get(i).getLocality() + "，区：" + list.get(i).getSubLocality());

                }


                // Same extra keys as the send button path; longitude and latitude are put as
                // strings.
                Intent intent = new Intent();
                intent.putExtra("address", tip.getName());
                intent.putExtra("longitude", "" + tip.getPoint().getLongitude());
                intent.putExtra("latitude", "" + tip.getPoint().getLatitude());
                intent.putExtra("province", list.get(0).getAdminArea());
                intent.putExtra("city", list.get(0).getLocality());
                intent.putExtra("district", list.get(0).getSubLocality());

                MapLocationActivity.this.setResult(RESULT_OK, intent);
                MapLocationActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        MapLocationActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Locating is stopped before the map and the client are destroyed.
        stopLocation();
        mapView.onDestroy();
        if(null != poiSearch){
            poiSearch = null;
        }

        if (gson!=null){
            gson=null;
        }

        // The client exists only after startLocation or initLocation ran, hence the null check.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    private void initView(){
        // Makes the status bar translucent and dark before the views are looked up.
        initStatusBar();
        mapView=findViewById(R.id.mapView);
        imgBack=findViewById(R.id.imgBack);
        imgSearch=findViewById(R.id.imgSearch);
        imgLocation=findViewById(R.id.imgLocation);
        imgCenterLocation=findViewById(R.id.imgCenterLocation);
        btnSend=findViewById(R.id.btnSend);
        recyclerView=findViewById(R.id.recyclerView);
    }

    private void initListener(){
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A pan searches only once a fix exists and the flag is armed; before the first
                // fix, pans never reverse-geocode.
                if(null != location && null !=cameraPosition && isSearchData){
                    imgLocation.setImageResource(R.mipmap.location_gps_black);
                    // Kept so later programmatic moves keep the user's zoom.
                    zoom=cameraPosition.zoom;
                    Log.i("yk","zoom="+zoom);
                    if (null != selectByListMarker){
                        selectByListMarker.setVisible(false);
                    }
                    // Reverse-geocodes the new map centre; its listener then refreshes the POI
                    // list, and the pin bounce marks the move.
                    getAddressInfoByLatLong(cameraPosition.target.latitude,cameraPosition.target.longitude);
                    startTransAnimator();
                }
                // Re-arms after a skipped programmatic move. Example: a list tap clears the flag,
                // the camera animates, this callback skips the search and sets the flag, and the
                // next user pan searches.
                if(!isSearchData){
                    isSearchData=true;
                }
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap arms the flag so the next camera-move end searches even if a programmatic
                // move had cleared it.
                isSearchData = true;
            }
        });

        onPoiSearchLintener =new onPoiSearchLintener();

        // On a successful reverse geocode, turns the result into the top row and starts a refresh
        // POI search with an empty keyword in the result's city, centred on the queried point.
        onGeocodeSearchListener =new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if(i == AMapException.CODE_AMAP_SUCCESS && null != regeocodeResult){
                    userSelectPoiItem= DataConversionUtils.changeToPoiItem(regeocodeResult);
                    doSearchQuery(true,"",regeocodeResult.getRegeocodeAddress().getCity(),new LatLonPoint(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()));
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        };

        // Stops after the first callback, so each startLocation yields one fix even though the
        // options request continuous updates. On success it stores the fix, saves it as JSON under
        // "locationInfo", and runs doWhenLocationSucess; on an error code it shows a toast and
        // logs the code.
        aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    try {
                        //停止定位
                        stopLocation();
                        if (amapLocation.getErrorCode() == 0) {
                            location=amapLocation;
                            SPUtilsNew.putString(MapLocationActivity.this,"locationInfo",gson.toJson(location));
                            doWhenLocationSucess();
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                            showToastWithErrorInfo(amapLocation.getErrorCode());
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };

        // Clearing the flag makes the camera animation to the tapped row skip reverse geocoding,
        // so the list is not replaced; a red marker then marks the row.
        addressAdapter.setOnItemClickLisenter(new OnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                try {
                    isSearchData = false;
                    imgLocation.setImageResource(R.mipmap.location_gps_black);
                    moveMapCamera(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude());
                    refleshSelectByListMark(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves all four buttons and dispatches on view id.
                switch (view.getId()){
                    case R.id.imgBack:
                        finish();
                        break;
                    case R.id.imgSearch:
                        Intent intent = new Intent(MapLocationActivity.this,MapSearchNewActivity.class);
                        startActivityForResult(intent, SEARCHREQUESTCODE);
                        break;
                    // Turns the GPS icon green and hides the red marker; it reuses a cached fix if
                    // there is one, otherwise it starts locating.
                    case R.id.imgLocation:
                        imgLocation.setImageResource(R.mipmap.location_gps_green);
                        if(null != selectByListMarker){
                            selectByListMarker.setVisible(false);
                        }
                        if(null == location){
                            startLocation();
                        }else{
                            doWhenLocationSucess();
                        }
                        break;
                    case R.id.btnSend:
                        // Does nothing while the list is empty.
                        if (null != poiItems && poiItems.size() > 0 && null != addressAdapter) {
                            PoiItem p = null;
                            // The selection is clamped into range. Example: -1 becomes 0; with 31
                            // rows, 35 becomes 30.
                            int selectPositon = addressAdapter.getSelectPositon();
                            if(selectPositon >= 0){
                                if(selectPositon >= poiItems.size()){
                                    selectPositon = poiItems.size() - 1;
                                }
                            }else{
                                selectPositon = 0;
                            }
                            p = poiItems.get(selectPositon);
                            Intent intent1 = new Intent();
                            // Here the address is the item's snippet, whereas the search path
                            // sends the tip's name.
                            intent1.putExtra("address", p.getSnippet());
                            intent1.putExtra("longitude", "" + p.getLatLonPoint().getLongitude());
                            intent1.putExtra("latitude", "" + p.getLatLonPoint().getLatitude());
                            intent1.putExtra("province", p.getProvinceName());
                            intent1.putExtra("city", p.getCityName());
                            intent1.putExtra("district", p.getAdName());

                            MapLocationActivity.this.setResult(RESULT_OK, intent1);
                            MapLocationActivity.this.finish();
                        }
                        break;
                }
            }
        };

        imgBack.setOnClickListener(onClickListener);
        imgSearch.setOnClickListener(onClickListener);
        imgLocation.setOnClickListener(onClickListener);
        btnSend.setOnClickListener(onClickListener);
    }

    private void initDatas(Bundle savedInstanceState) {
        // The saved state goes to mapView.onCreate before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap =mapView.getMap();
        uiSettings=aMap.getUiSettings();
        // Hides the zoom buttons and the built-in location button, shows the scale bar, and leaves
        // the SDK's own location layer off.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(false);
        poiItems=new ArrayList<PoiItem>();
        // The cast holds because poiItems was just created as an ArrayList.
        addressAdapter=new AddressAdapter(this, (ArrayList<PoiItem>) poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        gson=new Gson();

        // Keyframes 0, -80, 0 move the pin up and back to where it started.
        objectAnimator=ObjectAnimator.ofFloat(imgCenterLocation,"translationY",0,-80,0);
        objectAnimator.setDuration(800);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client is created once and reused. The privacy consent flags are set before it is
        // constructed, and creation errors are only printed, leaving the client null.
        if (null == locationClient) {
            try {
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                //初始化client
                locationClient = new AMapLocationClient(this.getApplicationContext());
                locationClient.setLocationOption(getDefaultOption());
                //设置定位监听
                locationClient.setLocationListener(aMapLocationListener);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private AMapLocationClientOption getDefaultOption(){
        // High-accuracy continuous mode with a 2 s interval and a 30 s network timeout, plus
        // reverse-geocoded address data; the listener stops after the first result.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // Static setter, so the protocol applies to the location client globally rather than to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setMockEnable(true);//设置是否允许模拟位置
        return mOption;
    }

    private void initPermission() {
        // The check runs only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Locating starts directly only when all four permissions are granted; otherwise they
            // are requested with code 321 and handled in onRequestPermissionsResult.
            int checkSelfPermission_storage = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int checkSelfPermission_access_fineLocation = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int checkSelfPermission_access_coarseLocation = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int checkSelfPermission_loca = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
            if (checkSelfPermission_storage == PackageManager.PERMISSION_GRANTED && checkSelfPermission_access_fineLocation == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission_access_coarseLocation == PackageManager.PERMISSION_GRANTED && checkSelfPermission_loca == PackageManager.PERMISSION_GRANTED){
                startLocation();
            }else {
                ActivityCompat.requestPermissions(this,permissions,321);
            }
        }
    }

    //声明定位参数对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位回调监听器
    private AMapLocationListener aMapLocationListener;
    private AMapLocation location;
    /**
     * Order matters: index 1 is fine location and index 2 coarse location in initPermission and
     * onRequestPermissionsResult.
     */
    private String[] permissions={ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * Ensures the client exists, reapplies the default options and starts; results arrive in
     * aMapLocationListener.
     */
    public void startLocation(){
        initLocation();
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Null-safe, so it can run from onDestroy before any client exists.
     */
    private void stopLocation(){
        // 停止定位
        if(null != locationClient){
            locationClient.stopLocation();
        }
    }

    /**
     * Clears the flag so the camera animation to the fix does not reverse-geocode, makes the fix
     * the top row, refreshes the POI search around it and places the blue marker.
     */
    private void doWhenLocationSucess() {
        isSearchData=false;
        userSelectPoiItem=DataConversionUtils.changeToPoiItem(location);
        doSearchQuery(true,"",location.getCity(),new LatLonPoint(location.getLatitude(),location.getLongitude()));
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refleshLocationMark(location.getLatitude(), location.getLongitude());
    }

    private void startTransAnimator(){
        // Skips starting while a bounce is running, so quick pans do not restart it.
        if(null != objectAnimator && !objectAnimator.isRunning()){
            objectAnimator.start();
        }
    }

    /**
     * Uses the stored zoom, so a move to a row or fix keeps the last user zoom.
     */
    private void moveMapCamera(double latitude, double lngitude){
        if(null != aMap){
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,lngitude),zoom));
        }
    }

    /**
     * Each marker helper adds its marker on first use and only moves it afterwards.
     */
    private void refleshMark(double latitude, double lngitude){
        if(null == marker){
            marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude,lngitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), android.R.color.transparent)))
                    .draggable(true));
        }
        marker.setPosition(new LatLng(latitude,lngitude));
        aMap.invalidate();
    }

    private void refleshLocationMark(double latitude, double lngitude){
        if(null == locationGpsMarker){
            locationGpsMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude,lngitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_blue)))
                    .draggable(true));
        }
        locationGpsMarker.setPosition(new LatLng(latitude,lngitude));
        aMap.invalidate();
    }

    /**
     * The red marker is shown again because pans and the GPS button hide it.
     */
    private void refleshSelectByListMark(double latitude, double lngitude){
        if(null == selectByListMarker){
            selectByListMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude,lngitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_red)))
                    .draggable(true));
        }
        selectByListMarker.setPosition(new LatLng(latitude,lngitude));
        if(!selectByListMarker.isVisible()){
            selectByListMarker.setVisible(true);
        }
        aMap.invalidate();
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(boolean isRefsh, String keyWord, String currentCity, LatLonPoint lp) {
        // A new query per call, with up to 30 items per page. It is stored before the page check,
        // so a late result from an older query no longer matches in onPoiSearched.
        query = new PoiSearch.Query(keyWord, "", currentCity);// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        // Paging example: with searchAllPageNum 2, a refresh requests page 0, and follow-up calls
        // request pages 1 and 2; the next call reaches 3 and returns without searching.
        if(isRefsh){
            searchNowPageNum=0;
        }else{
            searchNowPageNum++;
        }
        if(searchNowPageNum > searchAllPageNum){
            return;
        }
        query.setPageNum(searchNowPageNum);// 设置查询页码
        // Privacy flags are set before the PoiSearch is constructed.
        ServiceSettings.updatePrivacyShow(MapLocationActivity.this,true,true);
        ServiceSettings.updatePrivacyAgree(MapLocationActivity.this,true);
        try {
            poiSearch = new PoiSearch(this, query);
            // One listener instance is shared, so it holds the flag of the most recent request.
            onPoiSearchLintener.IsReflsh(isRefsh);
            poiSearch.setOnPoiSearchListener(onPoiSearchLintener);
            // With a centre point the search is bounded to 10000 m around it; without one, only
            // the city limits it.
            if (lp != null) {
                // 设置搜索区域为以lp点为圆心，其周围10000米范围
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));
            }
            // Results arrive later in onPoiSearched.
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取地址，或取地址信息从经纬度
     */
    private void getAddressInfoByLatLong(double latitude, double longitude) {
        // Issues an asynchronous reverse geocode within 100 m, in AMap coordinates; its result
        // goes to onGeocodeSearchListener.
        ServiceSettings.updatePrivacyShow(MapLocationActivity.this,true,true);
        ServiceSettings.updatePrivacyAgree(MapLocationActivity.this,true);
        try {
            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude,longitude), 100f,
                    GeocodeSearch.AMAP));
            geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);

        }catch (AMapException e){
            e.printStackTrace();
        }
    }

    /**
     * Handles POI results; the refresh flag decides whether the list is rebuilt or extended.
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener{

        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh){
            this.isReflsh=isReflsh;
        }
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {}

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // Stored even when the result belongs to an older query, and used by
                    // doSearchQuery's page limit.
                    searchAllPageNum= result.getPageCount();
                    // Results from any query other than the latest are discarded.
                    if (result.getQuery().equals(query)) {// 是否是同一条
                        // A refresh clears the list and puts the user point first; a follow-up
                        // page only appends.
                        if(isReflsh){
                            if(null != poiItems) {
                                poiItems.clear();//清除POI信息
                                if(null != userSelectPoiItem){
                                    poiItems.add(0,userSelectPoiItem);
                                }
                            }
                        }
                        poiItems.addAll(result.getPois());// 追加当前页的poiitem数据

                        if(null != addressAdapter){
                            // Hands the list to the adapter and scrolls back to the top row.
                            addressAdapter.setList(poiItems);
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Known codes 4, 7, 12, 18 and 19 get a specific hint; any other code shows the generic text
     * with the code.
     */
    private void showToastWithErrorInfo(int errCode){
        String strErrorInfo="定位错误码："+errCode;
        switch(errCode){
            case 4:
                strErrorInfo="请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                strErrorInfo="请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 12:
                strErrorInfo="请在设备的设置中开启app的定位权限。";
                break;
            case 18:
                strErrorInfo="建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                strErrorInfo="建议手机插上sim卡，打开WIFI开关";
                break;
        }
        Toast.makeText(getApplicationContext(), strErrorInfo,Toast.LENGTH_LONG).show();
    }

    /**
     * 权限申请回调
     * @param requestCode 申请权限回调码
     * @param permissions 申请权限
     * @param grantResults 申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by initPermission is handled.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Location starts when either the fine or the coarse location permission is granted.
            if (grantResults[1] != PackageManager.PERMISSION_GRANTED && grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                //请求权限未成功
                Toast toast=Toast.makeText(this,"请开启权限",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }else {
                startLocation();
            }
        }
    }
}
