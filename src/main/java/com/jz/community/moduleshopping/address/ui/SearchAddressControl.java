/*
 * Runs the keyword address search under an address edit field. Each text change starts an
 * asynchronous input-tips query for the current city code, and tips that have coordinates fill a
 * RecyclerView. Tapping a tip writes it into the field and stores its location as the current
 * community. showUI must run first to find the views and start listening, and setCityCode must
 * supply a non-empty code, otherwise every change just hides the list. currentInputTips marks the
 * one request whose reply still counts, and a selection clears it along with cityCode.
 */
package com.jz.community.moduleshopping.address.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.LocationInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.address.adapter.SearchAddressAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Input tips reach onGetInputtips through the per-request lambda set in searchEditTextListener,
 * which filters out stale replies first.
 */
public class SearchAddressControl implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    private SearchAddressAdapter searchAddressAdapter;
    private Activity mContext;
    private RecyclerView searchNearAddressRecyclerView;
    private String cityCode;
    private EditText etBelongAddressDetail;
    /**
     * The most recent tips request; null means no pending reply should be shown.
     */
    private Inputtips currentInputTips;
    public SearchAddressControl(Activity context) {
        this.mContext = context;
    }

    public void showUI() {
        // Both views come from the activity's layout, so showUI has to run after that layout is
        // set.
        searchNearAddressRecyclerView = mContext.findViewById(R.id.search_near_address_recyclerView);
        etBelongAddressDetail = mContext.findViewById(R.id.et_belong_address_detail);
        //初始化搜索界面
        searchEditTextListener();
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    //搜索编辑状态观察
    @SuppressLint("CheckResult")
    private void searchEditTextListener() {
        // RxTextView emits the current text as soon as it subscribes, so a field that already has
        // text is searched at once.
        RxTextView.textChangeEvents(etBelongAddressDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Empty text or a missing city code hides the list, and nulling
                    // currentInputTips makes any reply still in flight be ignored.
                    if (Preconditions.isNullOrEmpty(s.text().toString()) || Preconditions.isNullOrEmpty(cityCode)) {
                        currentInputTips = null;
                        SHelper.gone(searchNearAddressRecyclerView);
                    } else {
                        //创建一个Inputtips通过关键字检索与POI相关的信息
                        InputtipsQuery inputquery = new InputtipsQuery(s.text().toString(), cityCode);
                        Inputtips inputTips = new Inputtips(mContext, inputquery);
                        currentInputTips = inputTips;
                        inputTips.setInputtipsListener((list, resultCode) -> {
                            // This drops stale replies. Typing "ab" and then "abc" starts two
                            // requests, and if the "ab" reply arrives last it is discarded because
                            // currentInputTips now points at the "abc" request.
                            if (currentInputTips == inputTips) {
                                onGetInputtips(list, resultCode);
                            }
                        });
                        inputTips.requestInputtipsAsyn();
                    }
                });
    }

    //处理搜索地址列表展示
    private void handleSearchAddressAdapter(List<LocationInfo> searchAddressList) {
        // Every result set gets a new layout manager and adapter, so the previous list is
        // replaced, not merged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        searchNearAddressRecyclerView.setLayoutManager(layoutManager);
        searchAddressAdapter = new SearchAddressAdapter(searchAddressList);
        searchNearAddressRecyclerView.setAdapter(searchAddressAdapter);
        searchAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The title and address are joined with no separator, so "Park" and "1 Road"
                // become "Park1 Road"; the caret is then moved to the end.
                String addressDetail = searchAddressAdapter.getData().get(position).getTitle()
                        + searchAddressAdapter.getData().get(position).getAddress();
                etBelongAddressDetail.setText(addressDetail);
                etBelongAddressDetail.setSelection(addressDetail.length());
                // This runs before cityCode is cleared below, so the stored city code is the one
                // the search used.
                saveLocationMsg(ConverterUtils.toString(searchAddressAdapter.getData().get(position).getLongitude()),
                        ConverterUtils.toString(searchAddressAdapter.getData().get(position).getLatitude()),
                        searchAddressAdapter.getData().get(position).getAreaCode());
                //点击完后收起键盘
                CommUtils.hideKeyboard(view, mContext);
                // observeOn posts the text event fired by setText above to a later main-thread
                // turn. That event therefore runs after cityCode is cleared here, and it hides the
                // list instead of searching the chosen text again.
                currentInputTips = null;
                SHelper.gone(searchNearAddressRecyclerView);
                cityCode = "";
            }
        });
    }

    /**
     * 将选择的位置信息存入sp中。
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param areaCode  区域码
     */
    private void saveLocationMsg(String longitude, String latitude, String areaCode) {

        BaseCommLocateInfo locateInfo = new BaseCommLocateInfo();
        locateInfo.lon = longitude;
        locateInfo.lat = latitude;
        locateInfo.areaCode = areaCode;
        // Taken from the field rather than a parameter, so it depends on being called before the
        // selection handler clears cityCode.
        locateInfo.citycode = this.cityCode;
        BaseSpUtils.getInstance().setCurrentCommuity(mContext, locateInfo);

    }


    @Override
    public void onGetInputtips(List<Tip> list, int resultCode) {
        // Only a result code of 1000 shows and refills the list; any other code leaves the list as
        // it was.
        if (resultCode == 1000) {
            SHelper.vis(searchNearAddressRecyclerView);
            loadSearchAddressList(list);
        }
    }

    private void loadSearchAddressList(List<Tip> tipList) {
        List<LocationInfo> locationInfoList = new ArrayList<>();
        LoggerUtils.fLog().i("PoiResultList" + tipList.size());
        for (int i = 0; i < tipList.size(); i++) {
            Tip tip = tipList.get(i);
            //过滤没有经纬度的
            if (Preconditions.isNullOrEmpty(tip.getPoint())) {
                continue;
            }
            String adCode = tip.getAdcode();
            String address = tip.getAddress();
            String title = tip.getName();
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setAddress(address);
            locationInfo.setTitle(title);
            locationInfo.setAreaCode(adCode);
            locationInfo.setLatitude(tip.getPoint().getLatitude());
            locationInfo.setLongitude(tip.getPoint().getLongitude());
            locationInfoList.add(locationInfo);
        }
        handleSearchAddressAdapter(locationInfoList);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
