/*
 * Holds the sorted community list and the hot list, and derives what the letter index needs: each
 * row's letter, each letter's first row, and an A–Z table for the side bar. Every derived call
 * recomputes from cities.
 */
package cn.talrator.communityPeople.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选小区列表的数据：按拼音排好的全部小区和热门小区，以及由它们算出的分组
 */
public class LocationData {
	private List<CityLocation> cities;
	private List<CityLocation> hotCities;

	public List getCities() {
		return cities;
	}

	public List getHotCities() {
		return hotCities;
	}

	/**
	 * 每个小区所在分组的字母（拼音首字母）
	 */
	public List getDistricts() {
		List<String> letters = new ArrayList<String>();
		for (CityLocation c : cities) {
			letters.add(c.getPinyin().substring(0, 1).toUpperCase());
		}
		return letters;
	}

	/**
	 * 字母到该组第一个小区位置
	 */
	public Map getCityIndexMap() {
		Map<String, Integer> index = new HashMap<String, Integer>();
		List<String> letters = getDistricts();
		// Walking backwards lets earlier rows overwrite later ones, so each letter keeps its first
		// position. For example, letters [A, A, B] give A→0 and B→2.
		for (int i = letters.size() - 1; i >= 0; i--) {
			index.put(letters.get(i), i);
		}
		return index;
	}

	/**
	 * 索引条的每个字母到该组第一个小区位置，没有小区的字母为 -1
	 */
	public Map getGroupIndex() {
		Map<String, Integer> index = getCityIndexMap();
		Map<String, Integer> groups = new HashMap<String, Integer>();
		for (char c = 'A'; c <= 'Z'; c++) {
			Integer position = index.get(String.valueOf(c));
			groups.put(String.valueOf(c), position == null ? -1 : position);
		}
		return groups;
	}
}
