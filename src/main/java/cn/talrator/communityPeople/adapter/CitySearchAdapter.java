/*
 * Filters a fixed community list through Android's Filter. performFiltering builds the matches off
 * the UI thread, and publishResults swaps them in and redraws. Until the first filter runs,
 * results is empty and no rows show.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区搜索结果：名称或拼音包含输入文字的小区
 */
public class CitySearchAdapter extends BaseAdapter implements Filterable {
	private final Context context;
	private final List<CityLocation> cities;
	/**
	 * Replaced whole by publishResults, never edited in place.
	 */
	private List<CityLocation> results = new ArrayList<CityLocation>();

	public CitySearchAdapter(Context context, List cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.cross_country_item, parent, false);
		((TextView) view.findViewById(R.id.tv_item)).setText(results.get(position).getName());
		return view;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Lowering the key leaves Chinese names unchanged and makes pinyin matching
				// case-insensitive, so "Bei" matches pinyin "beijing". An empty key matches every
				// community.
				String key = constraint.toString().toLowerCase();
				List<CityLocation> found = new ArrayList<CityLocation>();
				for (CityLocation c : cities) {
					if (c.getName().contains(key) || c.getPinyin().toLowerCase().contains(key)) {
						found.add(c);
					}
				}
				FilterResults fr = new FilterResults();
				fr.values = found;
				fr.count = found.size();
				return fr;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults fr) {
				// A fresh list is built on each filter, so getView never sees a list that is still
				// being filled.
				results = (List<CityLocation>) fr.values;
				notifyDataSetChanged();
			}
		};
	}
}
