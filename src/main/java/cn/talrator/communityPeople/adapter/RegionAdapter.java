/*
 * Spinner adapter over either a province list or a city list, showing each entry's name; getView
 * and getDropDownView share one bind method and differ only in the platform layout they inflate.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.City;
import cn.talrator.communityPeople.Bean.Province;

import java.util.List;

/**
 * 省份或城市的下拉列表（两个列表给一个，另一个为 null）
 */
public class RegionAdapter extends BaseAdapter {
	private final Context context;
	private final List<Province> provinces;
	private final List<City> cities;

	public RegionAdapter(Context context, List<Province> provinces, List<City> cities) {
		this.context = context;
		this.provinces = provinces;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		// Provinces win when both lists are given; when both are null the count is 0, so no row is
		// ever bound.
		List list = provinces != null ? provinces : cities;
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces != null ? provinces.get(position) : cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
	}

	private View bind(int position, View convertView, ViewGroup parent, int layout) {
		// Both platform layouts have a TextView as root, which makes this cast work; the text is
		// the name of the entry at position, taken from whichever list is set.
		TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
		view.setText(provinces != null ? provinces.get(position).name : cities.get(position).name);
		return view;
	}
}
