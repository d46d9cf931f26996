/*
 * Plain holder with public fields and no logic; id is numeric and the rest are strings.
 */
package cn.talrator.communityPeople.Bean;

/**
 * 一件快递：快递公司、单号、取件码（待取件才有）、时间
 */
public class ExpressInfo {
	public int id;
	public String company;
	public String expressNo;
	public String pickupCode;
	public String time;
}
