/*
 * Checks the place picker by feeding the screen's own POI search callback two made-up results,
 * because no map or POI service runs in tests. The test then lays out the list, reads the second
 * row and taps it. It checks that the picked place comes back as the activity result and is also
 * stored as the current community.
 */
package com.jz.community.basecomm.loaction;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pick a place: AMap's map and POI servers do not run here, so the test hands the screen's
 * own search callback the POI results; the screen lists them and returns the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void listsPoiResultsAndReturnsThePickedPlace() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(poi("钟楼", 34.2610, 108.9427, "东大街1号"));
        pois.add(poi("大雁塔", 34.2181, 108.9599, "雁塔路"));

        // The page size, page number and query arguments are null or fixed. Only the POI list
        // matters to the rows.
        activity.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 50, 1, pois), 1000);
        // Runs the tasks that the callback posted to the main thread. Without this the adapter may
        // not yet hold the two POIs.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.request_location_address_list);
        // A RecyclerView binds no view holders until it is measured and laid out. Without these
        // two calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // The second row joins city, district and snippet with spaces. For the second POI that
        // gives the expected three words.
        assertEquals("西安市 雁塔区 雁塔路", ((TextView) second.itemView.findViewById(R.id.location_item_text2)).getText().toString());

        second.itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BaseCommLocateInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("comm_location");
        assertEquals("大雁塔", picked.name);
        // The area code is the POI's district code, set by poi(), not its city code.
        assertEquals("610113", picked.areaCode);
        assertEquals("大雁塔", BaseSpUtils.getInstance().getCurrentCommuity(activity).name);
    }

    /**
     * Each POI gets the same province, city and district. Only the title, the point and the
     * snippet tell them apart.
     */
    private static PoiItem poi(String title, double lat, double lon, String snippet) {
        PoiItem item = new PoiItem(title, new LatLonPoint(lat, lon), title, snippet);
        item.setProvinceName("陕西省");
        item.setProvinceCode("610000");
        item.setCityName("西安市");
        item.setCityCode("029");
        item.setAdName("雁塔区");
        item.setAdCode("610113");
        return item;
    }
}
