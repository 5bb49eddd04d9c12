/*
 * Registers a new station. The user picks a station type, a cabinet count and a single-cabinet
 * layout from bottom dialogs, and types a board number and a network card number. Province, city
 * and district come from a city picker or from a map screen, and the map screen also returns
 * coordinates. The view model is created in initView and fetches the type and layout lists at
 * once; observers copy them into mList and mListData, which the type and layout dialogs read when
 * opened. Confirm checks every field in turn, shows a summary dialog, and only on confirmation
 * builds a NewBuildStationReq and hands it to the view model.
 */
package com.calvafen.cloudcabinet.view.site;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.request.NewBuildStationReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.SingleCabinetRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.site.map.MapLocationActivity;
import com.calvafen.cloudcabinet.weiget.BottomBoxDialog;
import com.calvafen.cloudcabinet.weiget.BottomStringDialog;
import com.calvafen.cloudcabinet.weiget.CommonBuildSiteDialog;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.ArrayList;

/**
 * 建站
 */
public class BuildStationActivity extends BaseAppTitleActivity {

    private         EditText           etBoardNumber;//主板编号
    private         EditText           etNetCard;//物联网卡号
    private         TextView           tvAddress;//详细地址
    private         TextView           dropDownListView;//站点类型
    private         TextView           dropDownSingleView;//单柜格口
    private         TextView           dropBoxNumView;//柜子数量
    private         View               rl_address;//省市区
    private         TextView           tv_address;//省市区
    private         View               btn_sure;//确定
    /**
     * The three names start empty so the concatenated label never shows null before a region is
     * chosen. They are overwritten by initData, the city picker or the map result.
     */
    private         String provinceName = "";//省
    private         String cityName     = "";//市
    private         String districtName = "";//区
    /**
     * Set only in onActivityResult from the map screen. mLatitude alone is checked before
     * submitting, so it acts as the sign that a map location was picked.
     */
    private         String             mLongitude;//经度
    private         String             mLatitude;//纬度
    private         BuildStationViewModel mViewModel;
    /**
     * Filled by the observer in initListener. It stays null until the view model posts a non-empty
     * list, and it is passed unchanged to the type dialog.
     */
    private ArrayList<UnusualOrderBean> mList;
    private ArrayList<SingleCabinetRes> mListData;
    /**
     * Starts as an empty bean so the confirm check can call getDictValueCode directly. It is
     * replaced by the item chosen in the type dialog, and its code becomes the request type.
     */
    private UnusualOrderBean mDataType = new UnusualOrderBean();//站点类型
    /**
     * Starts empty and is replaced by the chosen layout. Its template code and id go into the
     * request as cabinet detail quantity and template id.
     */
    private SingleCabinetRes mData = new SingleCabinetRes();
    /**
     * Request code for the map screen; onActivityResult reads the extras only when the returned
     * code matches it.
     */
    private int REQ_DATE_CODE=1;


    @Override
    public int getLayoutResId() { return R.layout.activity_station_build; }


    @Override
    public void initView() {
        etBoardNumber = (EditText) findViewById(R.id.et_board_number);
        etNetCard = (EditText) findViewById(R.id.et_net_card);
        tvAddress = (TextView) findViewById(R.id.tv_detail_address);
        dropDownListView = (TextView) findViewById(R.id.drop_down_list_view);
        dropDownSingleView = (TextView) findViewById(R.id.drop_down_single_view);
        dropBoxNumView= (TextView) findViewById(R.id.drop_box_num_view);
        rl_address = findViewById(R.id.rl_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        btn_sure = findViewById(R.id.btn_sure);
        // Both fetches start here. LiveData hands its latest value to an observer attached later,
        // so a response that arrives before initListener's observers are attached still reaches
        // them.
        mViewModel = new ViewModelProvider(this,getDefaultViewModelProviderFactory()).get(BuildStationViewModel.class);
        mViewModel.getUnusualTypeList();
        mViewModel.getSingleCabinetList();
    }

    @Override
    public void initListener() {
        // The address row, confirm button and detail-address field all go through
        // onDebouncingClick, which branches on view id. The three dropdowns below use plain click
        // listeners instead.
        applyDebouncingClickListener(rl_address, btn_sure, tvAddress);
        //异常类型
        mViewModel.unusualOrderBean.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> unusualOrderBeans) {
                mList=unusualOrderBeans;
            }
        });
        //单柜列表
        mViewModel.mSingleCabinet.observe(this, new Observer<ArrayList<SingleCabinetRes>>() {
            @Override
            public void onChanged(ArrayList<SingleCabinetRes> singleCabinetRes) {
                mListData=singleCabinetRes;
            }
        });
        //站点类型
        dropDownListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast0(mList);
            }
        });
        //柜子数量
        dropBoxNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast1();
            }
        });
        //单柜格口
        dropDownSingleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast2();
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("建站");
        // The stored region is used only when a province is present, and only the province is
        // tested. Otherwise the names stay empty and the label shows an empty string.
        if(AppConfig.province!=null){
            provinceName=AppConfig.province;
            cityName=AppConfig.city;
            districtName=AppConfig.district;
        }

        tv_address.setText(provinceName + cityName + districtName);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rl_address) {
            //省市区选择器
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
            // PRO_CITY_DIS makes the picker show three levels, so onSelected receives province,
            // city and district together.
            jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            cityPicker.init(this);
            cityPicker.setConfig(jdCityConfig);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // The names are kept separately because the request sends them as three
                    // fields; the label only shows them joined.
                    provinceName = province.getName();
                    cityName = city.getName();
                    districtName = district.getName();
                    tv_address.setText(province.getName() + city.getName() + district.getName());
                }

                @Override
                public void onCancel() {

                }
            });
            cityPicker.showCityPicker();
        } else if (v.getId() == R.id.btn_sure) {
            // The checks run in this order and each stops at its first failure with a toast. So
            // the user sees one message at a time, and submitConfirm runs only when every check
            // passes.
            if(TextUtils.isEmpty(mDataType.getDictValueCode())||mDataType.getDictValueCode()==null){
                BToast.showText("站点类型不能为空");
                return;
            }
            if (TextUtils.isEmpty(etBoardNumber.getText().toString().trim())) {
                BToast.showText("主板编号不能为空");
                return;
            }
            if (TextUtils.isEmpty(etNetCard.getText().toString().trim())) {
                BToast.showText("物联网卡号不能为空");
                return;
            }
            // This checks the shown region label, so a region set by initData, the picker or the
            // map all satisfy it.
            if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                BToast.showText("省市区不能为空");
                return;
            }
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                BToast.showText("详细地址不能为空");
                return;
            }
            if (TextUtils.isEmpty(dropBoxNumView.getText().toString().trim())) {
                BToast.showText("柜子数量不能为空");
                return;
            }
            // The layout passes if it has a template code or, failing that, a non-null id. The
            // default empty SingleCabinetRes has neither and is rejected.
            if(TextUtils.isEmpty(mData.getTemplateCode())||mData.getTemplateCode()==null){
                if(mData.getId()==null) {
                    BToast.showText("单柜格口不能为空");
                    return;
                }
            }
            // Latitude is set only on return from the map screen, so this check requires a trip
            // through the map even when address text is present.
            if(TextUtils.isEmpty(mLatitude)||mLatitude==null){
                BToast.showText("未知经纬度");
                return;
            }
            submitConfirm();
        }else if (v.getId()==R.id.tv_detail_address){
            Intent intent = new Intent();
            intent.setClass(this, MapLocationActivity.class);
            // The picked location comes back in onActivityResult under REQ_DATE_CODE.
            startActivityForResult(intent,REQ_DATE_CODE);
        }
    }


    //提交确认
    private void submitConfirm(){
        // The summary dialog gets display strings and the chosen layout. Nothing is sent until the
        // user confirms in it.
        new CommonBuildSiteDialog(this,R.style.dialogs,mDataType.getDictValue(),etBoardNumber.getText().toString(),etNetCard.getText().toString(),tvAddress.getText().toString(),dropBoxNumView.getText().toString().trim(),mData,
                new CommonBuildSiteDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog,boolean confirm) {
                       if(confirm){
                           // The values are read from the views again at confirm time. The board
                           // number fills both the cabinet code and the cabinet name.
                           NewBuildStationReq req=new NewBuildStationReq();
                           req.setCabinetCode(etBoardNumber.getText().toString().trim());
                           req.setCabinetDtlQty(mData.getTemplateCode());
                           req.setCabinetName(etBoardNumber.getText().toString().trim());
                           req.setSimcard(etNetCard.getText().toString().trim());
                           req.setCabinetQty(dropBoxNumView.getText().toString().trim());
                           req.setCabinetTemplateId(mData.getId());
                           req.setProvince(provinceName);
                           req.setCity(cityName);
                           req.setDistrict(districtName);
                           req.setAddress(tvAddress.getText().toString().trim());
                           req.setLongitude(mLongitude);
                           req.setLatitude(mLatitude);
                           req.setType(mDataType.getDictValueCode());
                           mViewModel.newBuildStation(req, BuildStationActivity.this);
                       }
                        // The dialog is dismissed in both branches. On confirm the request is
                        // already queued, and the view model closes this activity when it
                        // succeeds.
                        dialog.dismiss();
                    }
                }).setTitle("提示").show();
    }

    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQ_DATE_CODE && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String address = bundle.getString("address");//返回获取的地址
                mLongitude = bundle.getString("longitude");//返回获取的经度
                mLatitude = bundle.getString("latitude");//返回获取的纬度
                // The character 市 is stripped from the province, so a returned value such as 北京市
                // is stored as 北京.
                String tempProvinceName = bundle.getString("province").replace("市", "");
                String tempProvinceCity = bundle.getString("city");//返回获取的城市
                String tempTownName = bundle.getString("district");
                // The stored province, city and district change only when the map returned a
                // non-empty province, and the label below always shows the stored values.
                if(!TextUtils.isEmpty(tempProvinceName)){
                    provinceName=tempProvinceName;
                    cityName=tempProvinceCity;
                    districtName=tempTownName;

                }
                tv_address.setText(provinceName + cityName + districtName);
                // The detail address is replaced only when a latitude came back and the map
                // supplied a non-empty address. Without a latitude the old text stays and a toast
                // is shown.
                if(!TextUtils.isEmpty(mLatitude)&&mLatitude!=null) {
                    if (!TextUtils.isEmpty(address)) {
                        tvAddress.setText(address);
                    }
                }else{
                    BToast.showText("未知经纬度");
                }
            }
    }


    /**
     * 站点类型
     */
    private void toast0(ArrayList<UnusualOrderBean> mList) {
        // Choosing an item updates mDataType, which the confirm check and the request read, and
        // puts its display value in the dropdown.
        DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
        dialog.setData(mList);
        dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
            @Override
            public void onClick(UnusualOrderBean data) {
                mDataType=data;
                dropDownListView.setText(data.getDictValue());
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    /**
     * 柜子数量
     */
    private void toast1() {
        // The cabinet count is limited to the fixed choices 1 to 8. The chosen label text is what
        // is later sent as the cabinet quantity.
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        BottomStringDialog dialog = new BottomStringDialog();
        dialog.setData(list);
        dialog.setOnclickListener(new BottomStringDialog.onOnclickListener() {
            @Override
            public void onClick(String data) {
                dropBoxNumView.setText(data);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    /**
     * 单柜格口
     */
    private void toast2() {
        BottomBoxDialog dialog = new BottomBoxDialog();
        dialog.setData(mListData);
        dialog.setOnclickListener(new BottomBoxDialog.onOnclickListener() {
            @Override
            public void onClick(SingleCabinetRes data) {
                mData=data;
                // Null fields become empty strings so the label never shows null. Comparing on the
                // constant side means a null template type just gets no prefix.
                String code=data.getTemplateCode()!=null?data.getTemplateCode():"";
                String max=data.getMaxQty()!=null?data.getMaxQty():"";
                String middle=data.getNormalQty()!=null?data.getNormalQty():"";
                String min=data.getMinQty()!=null?data.getMinQty():"";
                String type1=data.getTemplateType();
                String type="";
                if("1".equals(type1)){
                    type="单面柜  ";
                }
                if("2".equals(type1)){
                    type="双面柜  ";
                }
                // Example: type "2", code "A1", max "4", normal "6" and min "10" give "双面柜  A1
                // 大4中6小10".
                dropDownSingleView.setText(type+code+"  大"+max+"中"+middle+"小"+min);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }
}
