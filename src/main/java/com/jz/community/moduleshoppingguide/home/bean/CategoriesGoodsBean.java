/*
 * Reuses BaseGoodsInfo unchanged as the result type for category goods requests.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;

public class CategoriesGoodsBean extends BaseGoodsInfo{
}
