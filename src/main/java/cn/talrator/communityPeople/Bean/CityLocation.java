/*
 * Read-only after construction, with private fields and getters only. Its pinyin drives
 * LocationData's letter groups and CitySearchAdapter's matching, and being Serializable lets it
 * travel in a Bundle.
 */
package cn.talrator.communityPeople.Bean;

import java.io.Serializable;

/**
 * 小区：名称、id 和名称的拼音（按拼音首字母分组、搜索）
 */
public class CityLocation implements Serializable {
	private String name;
	private int id;
	private String pinyin;

	public CityLocation(String name, int id, String pinyin) {
		this.name = name;
		this.id = id;
		this.pinyin = pinyin;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public String getPinyin() {
		return pinyin;
	}
}
