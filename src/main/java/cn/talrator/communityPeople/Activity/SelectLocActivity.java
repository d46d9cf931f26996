/*
 * Lets the user pick a location, either from nearby places or from a city list with search. It
 * returns the choice as a CityLocation under "location" with RESULT_OK. onCreate builds the views
 * with an empty placeholder header, then starts loading location data and the city list through
 * callbacks built with this activity. bindCityList fills the pinned-header city list and shows the
 * index blade from locationData. showGpsHeader swaps the placeholder for a header built from
 * locations, whose first entry is the current position and whose other entries are nearby places.
 * Typing in the search box switches to a filtered list over cities.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.LocationData;
import cn.talrator.communityPeople.View.BladeView;
import cn.talrator.communityPeople.View.NoScrollGridView;
import cn.talrator.communityPeople.View.PinnedHeaderListView;
import cn.talrator.communityPeople.adapter.CityAdapter;
import cn.talrator.communityPeople.adapter.CitySearchAdapter;
import cn.talrator.communityPeople.net.AddressLoader;
import cn.talrator.communityPeople.net.CityApi;
import cn.talrator.communityPeople.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLocActivity extends Activity implements TextWatcher, View.OnClickListener {

    PinnedHeaderListView cityList;
    List locations;
    EditText searchEdit;
    CitySearchAdapter searchAdapter;
    CityAdapter cityAdapter;
    InputMethodManager inputManager;

    private ImageButton clearButton;
    private TextView titleView;
    private ImageView backButton;
    private BladeView bladeView;
    private View cityContainer;
    private View searchContainer;
    private ListView searchList;
    private View emptyHeader;
    private View gpsHeader;
    private TextView gpsLocView;

    private List cities;
    private List districts;
    private List hotCities;
    /**
     * Maps a blade letter to a section index in the city list; -1 means the letter has no section.
     */
    Map groupIndex;
    private Map cityIndexMap;
    /**
     * Source of all city data read by bindCityList, so it must be set before that call.
     */
    LocationData locationData;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText(R.string.select_community);
        backButton = (ImageView) findViewById(R.id.title_back);
        backButton.setOnClickListener(this);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(this);
        clearButton = (ImageButton) findViewById(R.id.ib_clear_text);
        clearButton.setOnClickListener(this);
        cityContainer = findViewById(R.id.city_content_container);
        searchContainer = findViewById(R.id.search_content_container);

        cityList = (PinnedHeaderListView) findViewById(R.id.citys_list);
        cityList.setEmptyView(findViewById(R.id.citys_list_empty));
        addEmptyHeader();

        bladeView = (BladeView) findViewById(R.id.citys_bladeview);
        bladeView.setOnItemClickListener(new BladeView.OnItemClickListener() {

            @Override
            public void onItemClick(String s) {
                if (s != null && groupIndex != null) {
                    // The lookup result is unboxed directly, so each letter the blade can send
                    // needs a key in groupIndex.
                    int section = ((Integer) groupIndex.get(s)).intValue();
                    if (section != -1) {
                        // Header views come before section rows, so the header count is added;
                        // e.g. with one header present, section 2 selects position 3.
                        cityList.setSelection(cityList.getHeaderViewsCount() + section);
                    }
                }
            }
        });
        // Hidden until bindCityList has data for it to index.
        bladeView.setVisibility(View.GONE);

        searchList = (ListView) findViewById(R.id.search_list);
        searchList.setEmptyView(findViewById(R.id.search_empty));
        searchContainer.setVisibility(View.GONE);
        searchList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the results hides the keyboard; returning false lets the list still
                // scroll and take clicks.
                inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                return false;
            }
        });
        cityList.setOnItemClickListener(new CityItemClickListener(this));

        searchList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    final void lookupCity(double longitude, double latitude) {
        // lookup takes latitude first, so the arguments are swapped from this method's longitude,
        // latitude order.
        new AddressLoader().lookup(latitude, longitude, new AddressLookupCallback(this));
    }

    /**
     * The first entry of the locations is the GPS location, the grid shows the rest.
     *
     * @param index position in the grid
     */
    private void selectNearbyLocation(int index) {
        // Grid position 0 maps to locations index 1, skipping the current-position entry.
        returnLocation((CityLocation) locations.get(index + 1));
    }

    void returnLocation(CityLocation location) {
        // 返回定位信息
        Intent intent = new Intent();
        intent.putExtra("location", location);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void addEmptyHeader() {
        emptyHeader = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.location_gps_contains_empty, cityList, false);
        // Added as a non-selectable header, so the list shows this placeholder before any location
        // data arrives.
        cityList.addHeaderView(emptyHeader, null, false);
    }

    final void showGpsHeader() {
        // The placeholder is removed once and the GPS header is inflated and added once; later
        // calls only refresh its contents.
        if (emptyHeader != null) {
            cityList.removeHeaderView(emptyHeader);
            emptyHeader = null;
        }
        if (gpsHeader == null) {
            gpsHeader = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.location_gps_contains, cityList, false);
            cityList.addHeaderView(gpsHeader, null, false);
            gpsHeader.findViewById(R.id.refresh).setOnClickListener(this);
        }
        TextView tx_title2 = (TextView) gpsHeader.findViewById(R.id.tile2);
		// 定位方式
        if(ImageLoader.isGpsEnabled(this))
            tx_title2.setText(R.string.location_type_gps);
        else
            tx_title2.setText(R.string.location_type_network);

        gpsLocView = (TextView) gpsHeader.findViewById(R.id.tx_gps_loc);
        // With no locations the text is cleared and no click listener is set, so the current
        // position cannot be picked.
        if (locations == null || locations.isEmpty()) {
            gpsLocView.setText("");
        } else {
            String gpsLoc = ((CityLocation) locations.get(0)).getName();
            gpsLocView.setText(gpsLoc);
            gpsLocView.setOnClickListener(this);
        }
        // 小区列表(每行一个小区显示)
        ArrayList items = new ArrayList();
        // The grid starts from index 1; e.g. three locations give a grid of two cells, for entries
        // 1 and 2.
        for (int i = 1; locations != null && i < locations.size(); i++) {
            Map item = new HashMap();
            item.put("txt", ((CityLocation) locations.get(i)).getName());
            items.add(item);
        }
        NoScrollGridView cl = (NoScrollGridView) gpsHeader.findViewById(R.id.cross_commnunity);
        SimpleAdapter crossAdapter = new SimpleAdapter(SelectLocActivity.this, items, R.layout.cross_country_item, new String[]{"txt"}, new int[]{R.id.tv_item});
        cl.setAdapter(crossAdapter);

        cl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                selectNearbyLocation(position);
            }
        });
    }

    /**
     * 开启定位
     */
    final void startLocating() {
        // Each call starts a new thread running LocatingTask, so the UI thread is not blocked.
        new Thread(new LocatingTask(this)).start();
    }

    final void bindCityList() {
        // Assigned here rather than in initViews; the keyboard-hiding code in the touch listener
        // and the clear button uses it.
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        cities = locationData.getCities();
        districts = locationData.getDistricts();
        cityIndexMap = locationData.getCityIndexMap();
        hotCities = locationData.getHotCities();
        groupIndex = locationData.getGroupIndex();

        cityAdapter = new CityAdapter(this, cities, cityIndexMap, districts, hotCities);
        cityList.setAdapter(cityAdapter);
        cityList.setOnScrollListener(cityAdapter);
        cityList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.biz_plugin_weather_list_group_item, cityList, false));
        bladeView.setVisibility(View.VISIBLE);
    }

    private void loadCityList() {
        new CityApi().request(new CityListCallback(this));
    }

    private void loadLocationData() {
        new AddressLoader().load(new LocationDataCallback(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tx_gps_loc:
                // Returns the GPS entry whose name is shown.
                if (locations != null && !locations.isEmpty()) {
                    returnLocation((CityLocation) locations.get(0));
                }
                // Also runs when there are no locations, closing the screen without setting a
                // result.
                finish();
                break;
            case R.id.refresh:
                // Refresh empties locations first, so showGpsHeader redraws with blank text and an
                // empty grid until new data arrives.
                locations.clear();
                showGpsHeader();
                loadCityList();
                break;
            case R.id.ib_clear_text:
                // Setting empty text fires onTextChanged with an empty string, which switches back
                // to the city list.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    searchEdit.setText("");
                    inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        initViews();
        loadLocationData();
        loadCityList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new search adapter over cities is built on every text change, then filtered with the
        // full current text.
        searchAdapter = new CitySearchAdapter(this, cities);
        searchList.setAdapter(searchAdapter);
        searchList.setTextFilterEnabled(true);
        // Search shows only when cities has at least one entry and the text is non-empty;
        // otherwise the city list returns and the clear button hides.
        if (cities != null && cities.size() >= 1 && !TextUtils.isEmpty(s)) {
            clearButton.setVisibility(View.VISIBLE);
            cityContainer.setVisibility(View.INVISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            searchAdapter.getFilter().filter(s);
        } else {
            cityContainer.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.INVISIBLE);
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Built with this activity when the activity object is constructed, before onCreate runs.
     */
    Handler handler = new LocationHandler(this);
}
