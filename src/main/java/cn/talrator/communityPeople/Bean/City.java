/*
 * Plain id and name pair; CityData groups these per province id.
 */
package cn.talrator.communityPeople.Bean;

public class City {
	public int id;
	public String name;
}
