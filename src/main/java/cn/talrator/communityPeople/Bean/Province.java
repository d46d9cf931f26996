/*
 * Plain id and name; the id keys CityData.cities and is what loadCities receives.
 */
package cn.talrator.communityPeople.Bean;

public class Province {
	public int id;
	public String name;
}
