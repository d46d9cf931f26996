/*
 * Collects a delivery address (recipient name, phone, region text, detail text and a default flag)
 * and sends it as a new address or as an update to an existing one. initData picks the mode:
 * launch extras prefill the fields and region codes and make submit run UpdateAddressTask, while
 * without extras the stored login info prefills name and phone and submit runs AddAddressTask.
 * Tapping the region field opens a BottomDialog whose onAddressSelected callback stores the four
 * region codes, shows the joined names and starts GetAdCodeTask, whose reply updates
 * searchAddressControl and saves a location through BaseSpUtils. When a task reply has a non-empty
 * address, saveUserMsg sets the activity result and the activity finishes. The isDefault string
 * follows the checkbox as "0" or "-1" and is sent with every request.
 */
package com.jz.community.moduleshopping.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.address.bean.AdCodeInfo;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.smarttop.bean.City;
import com.jz.community.moduleshopping.address.smarttop.bean.County;
import com.jz.community.moduleshopping.address.smarttop.bean.Province;
import com.jz.community.moduleshopping.address.smarttop.bean.Street;
import com.jz.community.moduleshopping.address.smarttop.widget.AddressSelector;
import com.jz.community.moduleshopping.address.smarttop.widget.BottomDialog;
import com.jz.community.moduleshopping.address.smarttop.widget.OnAddressSelectedListener;
import com.jz.community.moduleshopping.address.task.AddAddressTask;
import com.jz.community.moduleshopping.address.task.GetAdCodeTask;
import com.jz.community.moduleshopping.address.task.UpdateAddressTask;

/**
 * Serves as its own listener for address selection, dialog close and selector positions, so the
 * dialog set up in showRegionAddressDialog calls straight back into this activity.
 */
public class AddAddressActivity extends BaseMvpActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

    @BindView(R2.id.title_toolbar)
    Toolbar commitOrderToolbar;
    @BindView(R2.id.et_belong_address)
    TextView etBelongAddress;
    @BindView(R2.id.et_belong_address_detail)
    EditText etBelongAddressDetail;
    @BindView(R2.id.et_goods_receipt_name)
    NameEditText etGoodsReceiptName;
    @BindView(R2.id.et_goods_receipt_phone)
    EditText etGoodsReceiptPhone;
    @BindView(R2.id.cb_isDefault_address)
    CheckBox cbIsDefaultAddress;
    @BindView(R2.id.button_commit_address)
    Button buttonCommitAddress;
    @BindView(R2.id.iv_clean_message1)
    ImageView ivCleanMessage1;
    @BindView(R2.id.iv_clean_message)
    ImageView ivCleanMessage;
    @BindView(R2.id.ll_location_address)
    RelativeLayout llLocationAddress;
    @BindView(R2.id.location_iv)
    ImageView locationIv;
    /**
     * Holds only the most recent dialog, because each tap on the region field builds a new one;
     * dialogclose and onAddressSelected dismiss whichever is current.
     */
    private BottomDialog dialog;
    /**
     * Created in initSearchControl at the end of initData; the geocode callback in getAdodeData
     * calls it, so it must exist before a region reply arrives.
     */
    private SearchAddressControl searchAddressControl;
    /**
     * Region codes for each level are set by onAddressSelected. In edit mode they also come from
     * the extras.
     */
    private String cityCode;
    private String provinceCode;
    private String areaCode;
    private String townCode;
    /**
     * Launch extras; when not empty the screen is in edit mode, and the submit handler checks this
     * again to choose update over add.
     */
    private Bundle bundle;
    /**
     * Address id taken from the extras; only the update request sends it.
     */
    private String id;
    /**
     * "0" while the checkbox is checked and "-1" otherwise; set by the checkbox listener, by
     * handleCheckState and, in edit mode, first from the extras.
     */
    private String isDefault;
    /**
     * Request code for LocationActivity, matched again in onActivityResult.
     */
    private static final int CODE_COMMUNITY=1;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_add_goods_receipt;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; every request runs as a task with an inline callback.
        return null;
    }

    @Override
    protected void initView() {
        initTitle("收货地址", "");
        setImmersionBar(commitOrderToolbar);

    }

    @Override
    protected void addListener() {
        // Covers only later changes; handleCheckState sets the starting value at the end of
        // initData.
        cbIsDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefault = "0";

                }else {
                    isDefault = "-1";
                }
            }
        });
        locationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAddressActivity.this, LocationActivity.class);
                // The picked place returns through onActivityResult under this request code.
                startActivityForResult(intent,CODE_COMMUNITY);
            }
        });

        ivCleanMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etGoodsReceiptPhone.setText("");
            }
        });

        ivCleanMessage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etGoodsReceiptName.setText("");
            }
        });

        buttonCommitAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are trimmed, so input made only of spaces counts as empty in the
                // checks that follow.
                String userName = etGoodsReceiptName.getEditableText().toString().trim();
                String userTel = etGoodsReceiptPhone.getEditableText().toString().trim();
                String address = etBelongAddress.getText().toString().trim();
                String addressDetails = etBelongAddressDetail.getText().toString().trim();
                // isHasEmptyData returns true only when every check passed; on any failure it has
                // already shown a toast and no request is sent.
                if (isHasEmptyData(userName, userTel, address, addressDetails)) {
                    CommUtils.hideKeyboard(v, AddAddressActivity.this);
                    if (!Preconditions.isNullOrEmpty(bundle)){
                        // The region codes are the current field values, which stay the ones from
                        // the extras unless a region was picked in the dialog this time.
                        updateUserAddress(userName, userTel,  address, addressDetails, provinceCode, cityCode, areaCode, townCode);
                    }else {
                        addUserAddress(userName, userTel,  address, addressDetails, provinceCode, cityCode, areaCode, townCode);
                    }
                }
            }
        });
        etBelongAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegionAddressDialog();
            }
        });
    }

    private void updateUserAddress(String userName, String userTel, String address, String addressDetails, String provinceCode, String cityCode, String areaCode, String townCode) {
        // Arguments are sent in this order: address, isDefault, name, phone, id, detail, then the
        // province, city, area and town codes; the add request uses the same order without id.
        new UpdateAddressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                BaseAddressInfo baseAdresseInfo = (BaseAddressInfo) o;
                // A reply with a non-empty address counts as success; a reply without one shows
                // its message and keeps the screen open, and a null reply does nothing.
                if (!Preconditions.isNullOrEmpty(baseAdresseInfo) && !Preconditions.isNullOrEmpty(baseAdresseInfo.getAddress())) {
                    saveUserMsg(address, addressDetails, userName, userTel, cityCode, baseAdresseInfo.getLatitude(), baseAdresseInfo.getLongitude(), baseAdresseInfo.getServiceType(), baseAdresseInfo.getId(), baseAdresseInfo.getServiceData());
                    WpToast.l(AddAddressActivity.this, "更新成功");
                    finish();
                } else if (!Preconditions.isNullOrEmpty(baseAdresseInfo)) {
                    WpToast.l(AddAddressActivity.this, baseAdresseInfo.getMessage());
                }
            }
        }).execute(address,isDefault,userName,userTel,id,addressDetails,provinceCode,cityCode,areaCode,townCode);
    }

    private void addUserAddress(String userName, String userTel, String address, String addressDetails, String provinceCode, String cityCode, String areaCode, String townCode) {

        // Same callback handling as the update path, except for the success toast text.
        new AddAddressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                BaseAddressInfo baseAdresseInfo = (BaseAddressInfo) o;
                if (!Preconditions.isNullOrEmpty(baseAdresseInfo) && !Preconditions.isNullOrEmpty(baseAdresseInfo.getAddress())) {
                    saveUserMsg(address, addressDetails, userName, userTel, cityCode, baseAdresseInfo.getLatitude(), baseAdresseInfo.getLongitude(), baseAdresseInfo.getServiceType(), baseAdresseInfo.getId(), baseAdresseInfo.getServiceData());
                    WpToast.l(AddAddressActivity.this, "添加成功");
                    finish();
                } else if (!Preconditions.isNullOrEmpty(baseAdresseInfo)) {
                    WpToast.l(AddAddressActivity.this, baseAdresseInfo.getMessage());
                }
            }
        }).execute(address,isDefault,userName,userTel,addressDetails,provinceCode,cityCode,areaCode,townCode);
    }

    /**
     * The "address" extra is the region text followed directly by the detail with no separator,
     * e.g. "PC" and "Room 1" give "PCRoom 1"; lat, lon, serviceType, id and serviceData come from
     * the server reply, not from the geocode lookup. The result code -1 equals RESULT_OK, and
     * finishing is left to the caller.
     */
    private void saveUserMsg(String address, String addressDetails, String userName, String userTel, String cityCode, String lat, String lon, int serviceType, String addressId, String serviceData) {
        Intent intent = new Intent();
        intent.putExtra("address", address+addressDetails);
        intent.putExtra("addressName", userName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("serviceData", serviceData);
        intent.putExtra("addressId", addressId);
        intent.putExtra("addressPhone", userTel);
        intent.putExtra("isSelf", true);
        intent.putExtra("isUserAddress", true);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("serviceType", serviceType);
        setResult(-1, intent);
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: name, phone present,
     * phone format via CommUtils.isPhone, region text, then detail; the last two share one
     * message.
     */
    private boolean isHasEmptyData(String userName, String userTel, String address, String addressDetails) {
        if (Preconditions.isNullOrEmpty(userName)) {
            WpToast.l(this, getString(R.string.name_cannot_be_empty));
            return false;
        }
        if (Preconditions.isNullOrEmpty(userTel)) {
            WpToast.l(this, "手机号码不能为空");
            return false;
        }
        if (!CommUtils.isPhone(userTel)) {
            WpToast.l(this, getString(R.string.set_valid_tel));
            return false;
        }
        if (Preconditions.isNullOrEmpty(address)) {
            WpToast.l(this, getString(R.string.fill_in_detailed_address));
            return false;
        }
        if (Preconditions.isNullOrEmpty(addressDetails)) {
            WpToast.l(this, getString(R.string.fill_in_detailed_address));
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh dialog on every tap and registers this activity for selection, dismissal and
     * area positions; indicator, selected and unselected text all use the red color resource.
     */
    private void showRegionAddressDialog() {
        dialog = new BottomDialog(AddAddressActivity.this);
        dialog.setOnAddressSelectedListener(AddAddressActivity.this);
        dialog.setDialogDismisListener(this);
        dialog.setTextSize(14);
        dialog.setIndicatorBackgroundColor(R.color.red);
        dialog.setTextSelectedColor(R.color.red);
        dialog.setTextUnSelectedColor(R.color.red);
        dialog.setSelectorAreaPositionListener(this);
        dialog.show();
    }

    @Override
    public void selectorAreaPosition(int provinceIndex, int cityIndex, int countyIndex, int townIndex) {
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each missing level yields an empty code and an empty name; e.g. province P and city C with
     * no county or street give codes P.id, C.id, "", "" and the text "PC". The geocode request
     * starts before the text is shown, and its reply arrives later.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        provinceCode = Preconditions.isNullOrEmpty(province) ? "" : province.id;
        cityCode = Preconditions.isNullOrEmpty(city) ? "" : city.id;
        areaCode = Preconditions.isNullOrEmpty(county) ? "" : county.id;
        townCode = Preconditions.isNullOrEmpty(street) ? "" : street.id;
        String areaStr = (Preconditions.isNullOrEmpty(province) ? "" : province.name)
                + (Preconditions.isNullOrEmpty(city) ? "" : city.name)
                + (Preconditions.isNullOrEmpty(county) ? "" : county.name)
                + (!Preconditions.isNullOrEmpty(street) ? street.name : "");
        //获取地址对应经纬度
        getAdodeData(areaStr, Preconditions.isNullOrEmpty(city) ? "" : city.name);
        etBelongAddress.setText(areaStr);
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Sends the joined region text and the city name; from a reply with at least one geocode it
     * uses only the first. Its adcode goes to searchAddressControl, and its location is split on
     * the comma with the first part as longitude and the second as latitude, e.g. "116.4,39.9"
     * gives lon "116.4" and lat "39.9". A reply with no geocodes changes nothing.
     */
    private void getAdodeData(String areaStr,String city) {
        new GetAdCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                AdCodeInfo adCodeInfo = (AdCodeInfo) o;
                if (!Preconditions.isNullOrEmpty(adCodeInfo) && !Preconditions.isNullOrEmpty(adCodeInfo.getGeocodes())) {
                    searchAddressControl.setCityCode(adCodeInfo.getGeocodes().get(0).getAdcode());
                    String[] split = adCodeInfo.getGeocodes().get(0).getLocation().split(",");
                    //保存定位信息
                    saveLocationMsg(split[0],split[1]);
                }
            }
        }).execute(areaStr,city);
    }

    /**
     * Only lon and lat are filled in a new BaseCommLocateInfo before it is passed to
     * setCurrentCommuity; its other fields keep their defaults.
     */
    private void saveLocationMsg(String lon, String lat) {
        BaseCommLocateInfo baseCommLocateInfo = new BaseCommLocateInfo();
        baseCommLocateInfo.lon =lon;
        baseCommLocateInfo.lat =lat;
        BaseSpUtils.getInstance().setCurrentCommuity(AddAddressActivity.this, baseCommLocateInfo);
    }

    /**
     * In edit mode the id, default flag, name, phone and region data come from the extras;
     * otherwise name and phone come from stored login info when present. Afterwards the cursor
     * moves to the end of the name, isDefault is matched to the checkbox and the search control is
     * created.
     */
    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if(!Preconditions.isNullOrEmpty(bundle)){
            id = bundle.getString("id");
            isDefault = bundle.getString("isDefault");
            etGoodsReceiptName.setText(bundle.getString("name"));
            etGoodsReceiptPhone.setText(bundle.getString("phone"));
            updateReceivingAddress();
            handelIsDefaultAddress(isDefault);
        }else {
            LoginBaseInfo bean = BaseSpUtils.getInstance().getUserBaseInfo(this);
            if(!Preconditions.isNullOrEmpty(bean)){
                etGoodsReceiptName.setText(bean.getName());
                etGoodsReceiptPhone.setText(bean.getMobi());
            }
        }
        if(!Preconditions.isNullOrEmpty(etGoodsReceiptName.getText())){
            etGoodsReceiptName.setSelection(etGoodsReceiptName.getText().toString().length());
        }

        handleCheckState();
        initSearchControl();

    }

    /**
     * Only the exact string "0" checks the box; null or any other value clears it.
     */
    private void handelIsDefaultAddress(String isDefault) {
        if ("0".equals(isDefault)){
            cbIsDefaultAddress.setChecked(true);
        }else {
            cbIsDefaultAddress.setChecked(false);
        }
    }

    private void initSearchControl() {
        searchAddressControl = new SearchAddressControl(this);
        searchAddressControl.showUI();
    }

    /**
     * When the extras have an empty city code, both address text fields are cleared, while the
     * province, area and town codes read here are still kept.
     */
    private void updateReceivingAddress() {
        String address = bundle.getString("address");
        String addressDetails = bundle.getString("addressDetails");
        cityCode=bundle.getString("cityCode");
        provinceCode = bundle.getString("provinceCode");
        areaCode = bundle.getString("areaCode");
        townCode = bundle.getString("townCode");
        if (Preconditions.isNullOrEmpty(cityCode)) {
            etBelongAddress.setText("");
            etBelongAddressDetail.setText("");
        } else {
            etBelongAddress.setText(address);
            etBelongAddressDetail.setText(addressDetails);
        }
    }


    /**
     * In add mode the checkbox's starting state from the layout sets the first isDefault value; in
     * edit mode it reflects the flag applied by handelIsDefaultAddress.
     */
    private void handleCheckState() {
        if (cbIsDefaultAddress.isChecked()){
            isDefault = "0";
        }else{
            isDefault = "-1";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picked in LocationActivity fills the detail field, title then address, as a
        // picked search tip does; the region and its codes still come from the region dialog.
        if (requestCode == CODE_COMMUNITY && resultCode == RESULT_OK) {
            BaseCommLocateInfo locateInfo = data.getParcelableExtra("comm_location");
            etBelongAddressDetail.setText(locateInfo.name + locateInfo.snippet);
        }
    }

}
