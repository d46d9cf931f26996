/*
 * Plain holder with public fields. Under the HHMM rule, openTime 930 reads as 09:30 and closeTime
 * 2200 as 22:00; pictures lists several image ids.
 */
package cn.talrator.communityPeople.Bean;

import java.util.List;

/**
 * 店铺信息；价格单位元，营业时间为 HHMM 整数，图片为服务器图片 id
 */
public class ShopInfo {
	public int id;
	public String name;
	public int imageId;
	public int logo;
	public int score;
	public int commentCount;
	public int monthlySales;
	public double minPrice;
	public double deliveryFee;
	public int deliveryTime;
	public double freeDeliveryPrice;
	public String buyNote;
	public String location;
	public String telephone;
	public int openTime;
	public int closeTime;
	public String intro;
	public List<Integer> pictures;
}
