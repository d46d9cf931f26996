/*
 * Renders community rows from LocationData's parallel lists: cities, the letter of each row, and
 * each letter's first row. A row shows its group header when it is that first row. onScroll
 * records the ListView's header-row count and asks PinnedHeaderListView to update. The
 * pinned-header methods then shift positions by that count.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.PinnedHeaderAdapter;
import cn.talrator.communityPeople.View.PinnedHeaderListView;

import java.util.List;
import java.util.Map;

/**
 * 按拼音首字母分组的小区列表：每组第一行带字母标题，滚动时当前组的字母固定在顶部；热门小区带标记
 */
public class CityAdapter extends BaseAdapter implements PinnedHeaderAdapter, AbsListView.OnScrollListener {
	private final Context context;
	private final List<CityLocation> cities;
	/**
	 * Maps each letter to its first row in cities. letters.get(i) must be the letter of
	 * cities.get(i), and every letter must be a key here.
	 */
	private final Map<String, Integer> cityIndexMap;
	private final List<String> letters;
	private final List<CityLocation> hotCities;
	/** 列表头部（定位栏）所占的行数，位置先减去它 */
	private int headerCount;

	public CityAdapter(Context context, List cities, Map cityIndexMap, List letters, List hotCities) {
		this.context = context;
		this.cities = cities;
		this.cityIndexMap = cityIndexMap;
		this.letters = letters;
		this.hotCities = hotCities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private boolean isGroupStart(int position) {
		// Unboxes the stored Integer. With letters [A, A, B] and the map A→0, B→2, rows 0 and 2
		// start groups.
		return cityIndexMap.get(letters.get(position)) == position;
	}

	private boolean isHot(CityLocation city) {
		// A null hot list marks no row; otherwise each row does a linear id match.
		if (hotCities != null) {
			for (CityLocation hot : hotCities) {
				if (hot.getId() == city.getId()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.biz_plugin_weather_list_item, parent, false);
		TextView group = (TextView) view.findViewById(R.id.city_group);
		group.setVisibility(isGroupStart(position) ? View.VISIBLE : View.GONE);
		group.setText(letters.get(position));
		CityLocation city = cities.get(position);
		((TextView) view.findViewById(R.id.city_name)).setText(city.getName());
		view.findViewById(R.id.city_hot).setVisibility(isHot(city) ? View.VISIBLE : View.GONE);
		return view;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// With one header row and letters [A, A, B]: position 1 is row 0, whose next row is no
		// group start, so the state is 1. Position 2 is row 1, whose next row starts B, so the
		// state is 2.
		int row = position - headerCount;
		if (row < 0 || row >= cities.size()) {
			// Positions in the header rows or past the end hide the pinned header.
			return 0;
		}
		if (row + 1 < cities.size() && isGroupStart(row + 1)) {
			return 2;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		TextView text = (TextView) header;
		text.setText(letters.get(position - headerCount));
		// Maps the 0–255 alpha to View's 0–1 range; for example, 128 becomes about 0.5.
		text.setAlpha(alpha / 255f);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Refreshed on every scroll, so header rows added later are counted; the cast requires a
		// ListView.
		headerCount = ((ListView) view).getHeaderViewsCount();
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}
}
