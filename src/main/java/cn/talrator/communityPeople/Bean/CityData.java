/*
 * Plain holder with public fields; both stay null until assigned.
 */
package cn.talrator.communityPeople.Bean;

import java.util.List;
import java.util.Map;

/**
 * 省份列表，和按省份 id 分组的城市
 */
public class CityData {
	public List<Province> provinces;
	public Map<Integer, List<City>> cities;
}
