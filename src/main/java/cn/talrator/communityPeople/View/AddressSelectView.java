/*
 * Lets the user pick a province and then a city from two spinners filled from the city data held
 * by UserManager. onFinishInflate inflates the layout, attaches the selection listeners and fills
 * the province spinner, and loadCities fills the city spinner for one province. setDefaultProvince
 * stores a province and city name and posts message 1 to the handler after one second.
 * selectProvince and selectCity match those names against the spinner items and record the chosen
 * Province and City for the getters.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.City;
import cn.talrator.communityPeople.Bean.CityData;
import cn.talrator.communityPeople.Bean.Province;
import cn.talrator.communityPeople.adapter.RegionAdapter;
import cn.talrator.communityPeople.net.UserManager;

import java.security.InvalidParameterException;
import java.util.List;

public class AddressSelectView extends LinearLayout
{
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    Province selectedProvince;
    City selectedCity;

    private Context context;

    boolean selectionPending;
    private String defaultProvince;
    private String defaultCity;

    private Handler handler = new AddressSelectHandler(this);


    public AddressSelectView(Context context) {
        this(context, null);
    }

    public AddressSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.selectionPending = false;
    }

    private void loadProvinces() {
        CityData cityData= UserManager.getInstance(this.context).getCityData();
        if(cityData!=null) {
            RegionAdapter adapterProvince = new RegionAdapter(this.context, cityData.provinces, null);
            provinceSpinner.setAdapter(adapterProvince);
        }else{
            Toast.makeText(this.context,"Load City Data Fail!",Toast.LENGTH_SHORT).show();
        }
    }

    final void loadCities(int provinceId) {
        CityData cityData= UserManager.getInstance(this.context).getCityData();
        if(cityData!=null) {
            // Replaces the city spinner's whole adapter with the list stored under provinceId in
            // cityData.cities.
            RegionAdapter adapterCity = new RegionAdapter(this.context, null, (List) cityData.cities.get(provinceId));
            citySpinner.setAdapter(adapterCity);
        }else{
            Toast.makeText(this.context,"Load Province Data Fail!",Toast.LENGTH_SHORT).show();
        }
    }

    final void selectProvince() {
        RegionAdapter provinceAdapter=(RegionAdapter)this.provinceSpinner.getAdapter();
        if(provinceAdapter!=null){
            int provinceCount=provinceAdapter.getCount();
            for(int i=0;i<provinceCount;i++){
                Province province=(Province)provinceAdapter.getItem(i);
                if(province!=null){
                    String provinceName=province.name;
                    // An item matches on an exact name, or when the default begins with the item's
                    // name, e.g. default "AbcX" matches item "Abc", and the first match in adapter
                    // order wins. defaultProvince must already be set by setDefaultProvince, or
                    // startsWith throws a NullPointerException.
                    if(provinceName.equals(defaultProvince) || defaultProvince.startsWith(provinceName)){
                        provinceSpinner.setSelection(i,true);
                        this.selectedProvince=province;
                        return;
                    }
                }
            }
        }
    }

    final void selectCity() {
        RegionAdapter cityAdapter=(RegionAdapter)this.citySpinner.getAdapter();
        // Unlike selectProvince this has no null check, so loadCities must have set the city
        // adapter first.
        int cityCount=cityAdapter.getCount();
        for(int i=0;i<cityCount;i++){
            City city=(City)cityAdapter.getItem(i);
            if(city!=null){
                String cityName=city.name;
                if(cityName.equals(defaultCity) || defaultCity.startsWith(cityName)){
                    this.citySpinner.setSelection(i,true);
                    this.selectedCity=city;
                    return;
                }
            }
        }
        // Reached only when no city matched; after a successful match selectionPending keeps its
        // value.
        this.selectionPending = false;

    }

    /**
     * Null until selectCity finds a match.
     */
    public City getCity() {
        return this.selectedCity;
    }

    public Province getProvince() {
        return this.selectedProvince;
    }

    @Override
    protected void onFinishInflate() {
        View layout = LayoutInflater.from(context).inflate(R.layout.address_select_view, this);
        provinceSpinner = (Spinner) layout.findViewById(R.id.addr_selected_prov);
        // The listeners are attached before loadProvinces sets the adapter, so they are in place
        // for any selection event that setting the adapter triggers.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));

        citySpinner = (Spinner) layout.findViewById(R.id.addr_selected_city);
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));

        loadProvinces();

        super.onFinishInflate();
    }

    public void setDefaultProvince(String[] address) {
        // Requires exactly two entries, province name then city name, e.g. {"Abc", "Def"}; null or
        // any other length throws.
        if ((address != null) && (address.length == 2)) {
            this.defaultProvince = address[0];
            this.defaultCity = address[1];
            // the defaults are applied later by the handler
            this.handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        throw new InvalidParameterException("Address is null or not length 2!");
    }



}
