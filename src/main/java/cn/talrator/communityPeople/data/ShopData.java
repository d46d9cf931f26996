/*
 * Plain holder pairing one shop's info with its list of food categories.
 */
package cn.talrator.communityPeople.data;

import cn.talrator.communityPeople.Bean.FoodInfo;
import cn.talrator.communityPeople.Bean.ShopInfo;

import java.util.List;

/**
 * 一家店：店铺信息和它的商品分类
 */
public class ShopData {
	public ShopInfo shop;
	public List<FoodInfo> foods;
}
