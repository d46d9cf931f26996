/*
 * Callback that receives a goods category choice: two GoodsLableBean values, the category id and
 * name, and a list of attribute values.
 */
package com.jz.community.moduleshopping.shop.Interface;

import com.jz.community.moduleshopping.shop.bean.GoodsLableBean;

import java.util.List;

public interface GoodsCategorySelectListener {
    void GoodsCategorySelect(GoodsLableBean goodsLableBean, GoodsLableBean goodsLableBean2, String categoryId, String categoryName, List<GoodsLableBean> attribute_value);
}
