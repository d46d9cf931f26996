package com.jz.community.moduleshopping.confirmOrder.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 协议确认结果
 */
public class AgreeInfo extends BaseResponseInfo {
}
