/*
 * Fetches the province, city, county and street levels of a region hierarchy through
 * GetRegionsTask. Each response's content entries become id/name beans, and the list goes to the
 * listener for that level. Each loader replaces its level's list field before sending the request
 * and fills that list when the result arrives. The get...Bean lookups then search that field and
 * return a fresh bean. The constructor's context must be an Activity, because every request casts
 * it to one.
 */
package com.jz.community.moduleshopping.address.smarttop.manager;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.bean.RegionsInfo;
import com.jz.community.moduleshopping.address.smarttop.bean.City;
import com.jz.community.moduleshopping.address.smarttop.bean.County;
import com.jz.community.moduleshopping.address.smarttop.bean.Province;
import com.jz.community.moduleshopping.address.smarttop.bean.Street;
import com.jz.community.moduleshopping.address.task.GetRegionsTask;

import java.util.ArrayList;
import java.util.List;

public class AddressDictManager {
    /**
     * Each list field is null until its level's loader first runs, so call the loader before that
     * level's lookup; a for-each over null throws.
     */
    private List<Province> provinceList;
    private List<City> cityList;
    private List<County> countyList;
    private List<Street> streetList;
    private Context context;
    /**
     * The city, county and street callbacks all overwrite this field, so it holds whichever of
     * those responses arrived last.
     */
    private RegionsInfo regionsInfo;

    public void setRegionsCityListener(RegionsCityListener regionsCityListener) {
        this.regionsCityListener = regionsCityListener;
    }

    private RegionsCityListener regionsCityListener;

    public void setRegionsStreetListener(RegionsStreetListener regionsStreetListener) {
        this.regionsStreetListener = regionsStreetListener;
    }

    public void setRegionsCountyListener(RegionsCountyListener regionsCountyListener) {
        this.regionsCountyListener = regionsCountyListener;
    }

    private RegionsStreetListener regionsStreetListener;
    private RegionsCountyListener regionsCountyListener;
    /**
     * Each listener is called directly once its level's data arrives, so it must be set before
     * that loader's response comes back.
     */
    private RegionsProvinceListener regionsProvinceListener;

    public void setRegionsProvinceListener(RegionsProvinceListener regionsProvinceListener) {
        this.regionsProvinceListener = regionsProvinceListener;
    }

    public AddressDictManager(Context context) {
        this.context = context;
    }

    public interface RegionsStreetListener {
        void setStreetList(List<Street> streetList);
    }

    public interface RegionsCountyListener {
        void setCountyList(List<County> countyList);
    }



    public interface RegionsCityListener {
        void setCityList(List<City> cityList);
    }

    public interface RegionsProvinceListener {
        void setProvinceList(List<Province> provinceList);
    }

    /**
     * 获取省列表数据
     */
    public void loadProvinceList() {
        // The list is assigned before the request is sent, so getProvinceBean finds an empty list
        // and returns null until the response fills it.
        provinceList = new ArrayList<>();

        // Passes "0" in the slot where the other loaders pass the parent id; the listener is
        // notified only when the result passes the isNullOrEmpty check.
        new GetRegionsTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                RegionsInfo provinceInfos = (RegionsInfo) result;
                if (!Preconditions.isNullOrEmpty(provinceInfos)) {
                    for (RegionsInfo.EmbeddedBean.ContentBean contentBean : provinceInfos.get_embedded().getContent()) {
                        Province province = new Province();
                        province.id = contentBean.getId();
                        province.name = contentBean.getName();
                        provinceList.add(province);
                    }
                    regionsProvinceListener.setProvinceList(provinceList);
                }

            }
        }).execute(new String[]{"0", "1"});

    }

    /**
     * 获取省
     */
    public Province getProvinceBean(String provinceId) {

        // Linear search by exact id; the match is returned as a new Province with only id and name
        // set, so changing it leaves the stored list unchanged.
        for (Province province : provinceList) {
            if (province.id.equals(provinceId)) {
                Province province1 = new Province();
                province1.id = province.id;
                province1.name = province.name;
                return province1;
            }
        }
        return null;
    }

    /**
     * 获取城市列表数据
     */
    public void getCityList(String parentId) {
        // A new list on every call, also stored in the field, acts as a request token that marks
        // which request is the newest.
        final List<City> requestCityList = new ArrayList<>();
        cityList = requestCityList;
        new GetRegionsTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                regionsInfo = (RegionsInfo) result;
                // Calls for parent A and then parent B give two lists. If A's response arrives
                // after B's call, A's list no longer equals cityList, so A's cities are dropped
                // and the listener sees only B's.
                if (requestCityList == cityList && !Preconditions.isNullOrEmpty(regionsInfo)) {
                    for (RegionsInfo.EmbeddedBean.ContentBean contentBean : regionsInfo.get_embedded().getContent()) {
                        City city = new City();
                        city.id = contentBean.getId();
                        city.name = contentBean.getName();
                        requestCityList.add(city);
                    }
                    regionsCityListener.setCityList(requestCityList);
                }
            }
        }).execute(new String[]{parentId, "1"});

    }

    /**
     * 获取城市
     */
    public City getCityBean(String cityId) {
        // Searches only the list from the most recent getCityList call; returns null if that
        // response hasn't arrived yet or no id matches.
        for (City city : cityList) {
            if (city.id.equals(cityId)) {
                City city1 = new City();
                city1.id = city.id;
                city1.name = city.name;
                return city1;
            }
        }
        return null;
    }

    /**
     * 获取县或者区列表
     */
    public void getCountyList(String parentId) {
        // Same token scheme as for cities: a newer getCountyList call makes any older response
        // stale.
        final List<County> requestCountyList = new ArrayList<>();
        countyList = requestCountyList;
        new GetRegionsTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                regionsInfo = (RegionsInfo) result;
                // A stale response is ignored entirely: nothing is added and the county listener
                // is not called.
                if (requestCountyList == countyList && !Preconditions.isNullOrEmpty(regionsInfo)) {
                    for (RegionsInfo.EmbeddedBean.ContentBean contentBean : regionsInfo.get_embedded().getContent()) {
                        County county = new County();
                        county.id = contentBean.getId();
                        county.name = contentBean.getName();
                        requestCountyList.add(county);
                    }
                    regionsCountyListener.setCountyList(requestCountyList);
                }
            }
        }).execute(new String[]{parentId, "1"});

    }

    /**
     * 区或者县名称
     */
    public County getCountyBean(String countyId) {
        // Returns a new County with only id and name set, or null when the latest county list has
        // no such id.
        for (County county : countyList) {
            if (county.id.equals(countyId)) {
                County province1 = new County();
                province1.id = county.id;
                province1.name = county.name;
                return province1;
            }
        }
        return null;
    }

    /**
     * 获取街道列表
     */
    public void getStreetList(String parentId) {
        // Same token scheme: a later getStreetList call replaces the field, so the earlier
        // request's result gets discarded.
        final List<Street> requestStreetList = new ArrayList<>();
        streetList = requestStreetList;
        new GetRegionsTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                regionsInfo = (RegionsInfo) result;
                // Street results reach the listener only if this is still the newest street
                // request and the response passes the isNullOrEmpty check.
                if (requestStreetList == streetList && !Preconditions.isNullOrEmpty(regionsInfo)) {
                    for (RegionsInfo.EmbeddedBean.ContentBean contentBean : regionsInfo.get_embedded().getContent()) {
                        Street street = new Street();
                        street.id = contentBean.getId();
                        street.name = contentBean.getName();
                        requestStreetList.add(street);
                    }
                    regionsStreetListener.setStreetList(requestStreetList);
                }
            }
        }).execute(new String[]{parentId, "1"});

    }

    /**
     * 街道名称
     */
    public Street getStreetBean(String streetId) {
        // Looks only in the newest street list; returns a new Street with only id and name set, or
        // null when nothing matches.
        for (Street street : streetList) {
            if (street.id.equals(streetId)) {
                Street street1 = new Street();
                street1.id = street.id;
                street1.name = street.name;
                return street1;
            }
        }
        return null;
    }
}
