/*
 * Builds a four-level region picker in code: a row of level tabs with a close label, a thin
 * indicator line, and one list that shows the names of whichever level is current.
 * AddressDictManager supplies each level's list through the four set...List callbacks; a list
 * click records the chosen position, clears every deeper level and asks the manager for the next
 * level, and the reply either shows that level or, when empty, ends the pick. callbackInternal
 * reports the chosen objects and their positions, and updateTabs repaints the tabs after every
 * change.
 */
package com.jz.community.moduleshopping.address.smarttop.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.community.moduleshopping.address.smarttop.bean.City;
import com.jz.community.moduleshopping.address.smarttop.bean.County;
import com.jz.community.moduleshopping.address.smarttop.bean.Province;
import com.jz.community.moduleshopping.address.smarttop.bean.Street;
import com.jz.community.moduleshopping.address.smarttop.manager.AddressDictManager;
import com.jz.community.moduleshopping.address.smarttop.utils.Dev;
import com.jz.community.moduleshopping.address.smarttop.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区、街道四级地址选择：上方为各级标签，下方为当前级别的列表。
 * 选完街道，或下一级没有数据时，回调 OnAddressSelectedListener。
 */
public class AddressSelector implements AdapterView.OnItemClickListener,
        AddressDictManager.RegionsProvinceListener, AddressDictManager.RegionsCityListener,
        AddressDictManager.RegionsCountyListener, AddressDictManager.RegionsStreetListener {

    /**
     * Positions of the four levels; they index tabs and are compared with tabIndex.
     */
    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_COUNTY = 2;
    private static final int INDEX_STREET = 3;

    private final Context context;
    private final AddressDictManager addressDictManager;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final View indicator;
    private final ListView listView;
    /**
     * The adapter was built on this list, so showLevel refills it in place and then notifies the
     * adapter.
     */
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    /**
     * Lists for each level as the manager last delivered them; a deeper list is set to null
     * whenever a higher level is chosen again.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<County> counties;
    private List<Street> streets;
    /**
     * Chosen position in each list, -1 while unchosen; updateTabs and callbackInternal look up a
     * list entry only for an index of 0 or more.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int streetIndex = -1;
    /**
     * Level whose names the list currently shows; onItemClick reads it to know which level a click
     * belongs to, and updateTabs colors that tab as selected.
     */
    private int tabIndex = INDEX_PROVINCE;

    private int textSelectedColor;
    private int textUnSelectedColor;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    /**
     * Fired by the close label; the selector itself dismisses nothing.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * Positions come with -1 for every level the pick did not reach.
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provinceIndex, int cityIndex, int countyIndex, int townIndex);
    }

    /**
     * Colors are resolved first because updateTabs, called at the end, paints the tabs with them,
     * and the four listeners are registered on the manager before loadProvinceList so its reply
     * can reach setProvinceList.
     */
    public AddressSelector(Context context) {
        this.context = context;
        textSelectedColor = ContextCompat.getColor(context, android.R.color.holo_red_dark);
        textUnSelectedColor = ContextCompat.getColor(context, android.R.color.black);

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFFFFFFFF);

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(Dev.dp2px(context, 10), Dev.dp2px(context, 12), Dev.dp2px(context, 10), Dev.dp2px(context, 12));
            // Each tab reopens its level; showLevel ignores a city, county or street level whose
            // list has not arrived.
            tab.setOnClickListener(v -> showLevel(index));
            tabLayout.addView(tab);
            tabs[i] = tab;
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(Dev.dp2px(context, 10), Dev.dp2px(context, 12), Dev.dp2px(context, 10), Dev.dp2px(context, 12));
        close.setOnClickListener(v -> {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        });
        // Width 0 with weight 1 lets the close label take the rest of the row, and END gravity
        // puts its text at the right edge.
        tabLayout.addView(close, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        close.setGravity(Gravity.END);
        view.addView(tabLayout);

        indicator = new View(context);
        // The indicator starts in the selected text color; later setTextSelectedColor calls do not
        // change it, only setIndicatorBackgroundColor does.
        indicator.setBackgroundColor(textSelectedColor);
        view.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dev.dp2px(context, 1)));

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The list height is fixed at 300 dp whatever the number of names.
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dev.dp2px(context, 300)));

        addressDictManager = new AddressDictManager(context);
        addressDictManager.setRegionsProvinceListener(this);
        addressDictManager.setRegionsCityListener(this);
        addressDictManager.setRegionsCountyListener(this);
        addressDictManager.setRegionsStreetListener(this);
        // Paints the province tab with the placeholder prompt before any data arrives; the other
        // tabs start hidden because no index is set yet.
        updateTabs();
        addressDictManager.loadProvinceList();
    }

    public View getView() {
        return view;
    }

    /**
     * The value goes straight to TextView.setTextSize, which reads it in scaled pixels; only the
     * level tabs change, not the close label or the list rows.
     */
    public void setTextSize(float dp) {
        for (TextView tab : tabs) {
            tab.setTextSize(dp);
        }
    }

    /**
     * Takes a color resource id, resolved through ContextCompat, not a color value.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Resolved from a resource id, then updateTabs repaints the tabs at once.
     */
    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /**
     * Always switches to the province level, even for a null list, which then shows as empty.
     */
    @Override
    public void setProvinceList(List<Province> provinceList) {
        provinces = provinceList;
        showLevel(INDEX_PROVINCE);
    }

    /**
     * A null or empty city list means the chosen province has no deeper level, so the pick ends
     * with only the province set; otherwise the list moves on to cities.
     */
    @Override
    public void setCityList(List<City> cityList) {
        cities = cityList;
        if (Lists.isEmpty(cityList)) {
            callbackInternal();
        } else {
            showLevel(INDEX_CITY);
        }
    }

    /**
     * Same rule one level down: no counties ends the pick with province and city set.
     */
    @Override
    public void setCountyList(List<County> countyList) {
        counties = countyList;
        if (Lists.isEmpty(countyList)) {
            callbackInternal();
        } else {
            showLevel(INDEX_COUNTY);
        }
    }

    /**
     * No streets ends the pick at the county; otherwise the street level is shown.
     */
    @Override
    public void setStreetList(List<Street> streetList) {
        streets = streetList;
        if (Lists.isEmpty(streetList)) {
            callbackInternal();
        } else {
            showLevel(INDEX_STREET);
        }
    }

    /**
     * position indexes the list of the level in tabIndex. Choosing at one level resets every
     * deeper index to -1 and drops the deeper lists, so stale names cannot reach the tabs or the
     * callback; the list itself changes only when the manager's reply reaches a set...List method.
     * Example: picking position 3 while provinces show sets provinceIndex 3 and cityIndex -1, and
     * asks for the cities of provinces.get(3).id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (tabIndex) {
            case INDEX_PROVINCE:
                provinceIndex = position;
                cityIndex = countyIndex = streetIndex = -1;
                cities = null;
                counties = null;
                streets = null;
                addressDictManager.getCityList(provinces.get(position).id);
                break;
            case INDEX_CITY:
                cityIndex = position;
                countyIndex = streetIndex = -1;
                counties = null;
                streets = null;
                addressDictManager.getCountyList(cities.get(position).id);
                break;
            case INDEX_COUNTY:
                countyIndex = position;
                streetIndex = -1;
                streets = null;
                addressDictManager.getStreetList(counties.get(position).id);
                break;
            // Street is the last level, so its choice ends the pick directly.
            default:
                streetIndex = position;
                callbackInternal();
                break;
        }
        // Runs after every click so the chosen name replaces the placeholder and the next tab
        // appears even before the next list arrives.
        updateTabs();
    }

    /**
     * Builds the names first and returns early when a city, county or street list is null, leaving
     * tabIndex and the shown list unchanged; the province level instead shows an empty list.
     */
    private void showLevel(int index) {
        List<String> levelNames = new ArrayList<>();
        switch (index) {
            case INDEX_PROVINCE:
                if (provinces != null) for (Province p : provinces) levelNames.add(p.name);
                break;
            case INDEX_CITY:
                if (cities == null) return;
                for (City c : cities) levelNames.add(c.name);
                break;
            case INDEX_COUNTY:
                if (counties == null) return;
                for (County c : counties) levelNames.add(c.name);
                break;
            default:
                if (streets == null) return;
                for (Street s : streets) levelNames.add(s.name);
                break;
        }
        // tabIndex changes only once the names are ready, so an ignored tap does not move the
        // selected tab.
        tabIndex = index;
        names.clear();
        names.addAll(levelNames);
        adapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        // Each tab shows the chosen name of its level, or the placeholder prompt when none is
        // chosen.
        String[] selected = {
                provinceIndex >= 0 ? provinces.get(provinceIndex).name : null,
                cityIndex >= 0 ? cities.get(cityIndex).name : null,
                countyIndex >= 0 ? counties.get(countyIndex).name : null,
                streetIndex >= 0 ? streets.get(streetIndex).name : null};
        // A tab is visible once the level above it is chosen. Example: provinceIndex 2 and
        // cityIndex -1 give true, true, false, false, so the city tab shows the prompt and the
        // county and street tabs stay hidden.
        boolean[] visible = {true, provinceIndex >= 0, cityIndex >= 0, countyIndex >= 0};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(selected[i] != null ? selected[i] : "请选择");
            tabs[i].setVisibility(visible[i] ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == tabIndex ? textSelectedColor : textUnSelectedColor);
        }
    }

    /**
     * Unchosen levels become null objects and -1 positions. Example: a province at position 5
     * whose city list came back empty gives onAddressSelected(province, null, null, null) and
     * selectorAreaPosition(5, -1, -1, -1). Nothing here closes the dialog; that is left to the
     * listeners.
     */
    private void callbackInternal() {
        if (listener != null) {
            Province province = provinceIndex >= 0 ? provinces.get(provinceIndex) : null;
            City city = cityIndex >= 0 ? cities.get(cityIndex) : null;
            County county = countyIndex >= 0 ? counties.get(countyIndex) : null;
            Street street = streetIndex >= 0 ? streets.get(streetIndex) : null;
            listener.onAddressSelected(province, city, county, street);
        }
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex, countyIndex, streetIndex);
        }
    }
}
