/*
 * Response holder: two single shops plus a list of food shops.
 */
package cn.talrator.communityPeople.data;

import java.util.List;

/**
 * 楼下小店页：便利店、水果店和餐饮店列表
 */
public class ShopBundle {
	public ShopData shopData;
	public ShopData fruitData;
	public List<ShopData> foodShops;
}
