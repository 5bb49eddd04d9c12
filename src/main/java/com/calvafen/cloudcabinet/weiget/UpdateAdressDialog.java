/*
 * Lets the user edit either the sender or the receiver contact of an order, chosen by the type
 * argument: 0 means sender and 1 means receiver. Name, phone and address can be typed in, parsed
 * out of free text pasted into the content box, or, for the address alone, picked as province,
 * city and district from a city picker. On confirm all three fields must be non-empty. The order
 * read from the arguments is then updated in place and passed with the type to the ICallBack
 * before the dialog closes. onCreateView runs initView, initListener and initData in that order.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.AdressUtils.SmartAddressUtil;
import com.calvafen.cloudcabinet.utils.BToast;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

public class UpdateAdressDialog extends DialogFragment implements IBaseView{
    private View view;
    private ImageView iv_close;
    private EditText et_content;
    private TextView bt_empty;
    private TextView bt_search;
    private EditText et_name;
    private EditText et_tel;
    private TextView et_adress;
    private Button bt_confirm;
    private ICallBack mCallBack;
    private UserCabinetOrderInfo mData;
    private int mType;
    /**
     * These region parts are set only by the city picker. They stay empty until a region is
     * picked, and confirm writes them into the order as they stand.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Puts the order and the type into the arguments; the type decides which half of the order
     * confirm writes.
     */
    public static UpdateAdressDialog getInstance(UserCabinetOrderInfo data,int type) {
        UpdateAdressDialog dialog = new UpdateAdressDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data",data);
        bundle.putInt("extra_type",type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        et_name = view.findViewById(R.id.et_name);
        et_tel = view.findViewById(R.id.et_tel);
        et_adress = view.findViewById(R.id.et_adress);
        et_content = view.findViewById(R.id.et_content);
        bt_empty = view.findViewById(R.id.bt_empty);
        bt_search = view.findViewById(R.id.bt_search);
        bt_confirm = view.findViewById(R.id.bt_confirm);
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the paste box; fields already filled from it keep their text.
                et_content.setText("");
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box is filled from the clipboard by SmartAddressUtil itself.
                new SmartAddressUtil(getContext(),et_content) {
                    @Override
                    public void onAddressResult(AddressBean address) {
                        // A parsed result overwrites the three fields but not the region parts, so
                        // the stored province, city and district keep whatever the picker last
                        // set.
                        et_name.setText(address.getName());
                        et_tel.setText(address.getMobile());
                        et_adress.setText(address.getAddress());
                    }
                };
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order name, phone, address. The first empty field shows a
                // toast and leaves the dialog open.
                if(TextUtils.isEmpty(et_name.getText().toString())){
                    BToast.showText("姓名不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(et_tel.getText().toString())){
                    BToast.showText("电话不能为空！");
                    return;
                }
                if(TextUtils.isEmpty(et_adress.getText().toString())){
                    BToast.showText("地址不能为空！");
                    return;
                }
                // Any type other than 0 or 1 changes nothing on the order, yet the callback below
                // still receives it.
                switch (mType){
                    case 0:
                        mData.setSendName(et_name.getText().toString());
                        mData.setSendTel(et_tel.getText().toString());
                        mData.setSendAddr(et_adress.getText().toString());
                        mData.setSendProvince(provinceName);
                        mData.setSendCity(cityName);
                        mData.setSendDistrict(districtName);
                        break;
                    case 1:
                        mData.setReceiveName(et_name.getText().toString());
                        mData.setReceiveTel(et_tel.getText().toString());
                        mData.setReceiveAddr(et_adress.getText().toString());
                        mData.setReceiveProvince(provinceName);
                        mData.setReceiveCity(cityName);
                        mData.setReceiveDistrict(districtName);
                        break;
                }
                // Without a listener the edits stay only on the order object, and the dialog still
                // closes.
                if(mCallBack !=null){
                    mCallBack.dataListener(mData,mType);
                }
                dismiss();
            }
        });
        et_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap and shows the province, city and district
                // levels.
                JDCityPicker cityPicker = new JDCityPicker();
                JDCityConfig cityConfig = new JDCityConfig.Builder().build();
                cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                cityPicker.init(getContext());
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                        provinceName = province.getName();
                        cityName = city.getName();
                        districtName = district.getName();
                        // The field shows the three names joined with no separator, so "A", "B"
                        // and "C" display as "ABC".
                        et_adress.setText(province.getName() + city.getName() + district.getName());
                        getDialog().show();
                    }

                    @Override
                    public void onCancel() {
                        getDialog().show();
                    }
                });
                //显示
                cityPicker.showCityPicker();
                // The dialog hides while the picker is open. Both picker outcomes show it again,
                // and a cancel keeps the previous region values.
                getDialog().hide();
            }
        });
    }

    @Override
    public void initData() {
        mData = (UserCabinetOrderInfo) getArguments().getSerializable("extra_data");
        // getInt returns 0 when the key is missing, and 0 selects the sender side.
        mType = getArguments().getInt("extra_type");
    }

    public void setlistener(ICallBack listener){
        this.mCallBack = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_upadte_adress;
    }

    public  interface ICallBack{
        void dataListener(UserCabinetOrderInfo data,int type);
    }
}
