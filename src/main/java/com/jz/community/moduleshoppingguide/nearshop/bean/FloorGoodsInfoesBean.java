package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * Goods of a downstairs shop found by title.
 */
public class FloorGoodsInfoesBean extends BaseResponseInfo {

}
