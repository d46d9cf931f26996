/*
 * goods may be null; ShopingContentView treats a null list as empty.
 */
package cn.talrator.communityPeople.Bean;

import java.util.List;

/**
 * 店铺里的一类商品
 */
public class FoodInfo {
	public int id;
	public String name;
	public int imageId;
	public List<Goods> goods;
}
