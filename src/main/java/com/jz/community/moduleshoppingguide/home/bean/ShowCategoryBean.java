package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * Categories shown by a channel.
 */
public class ShowCategoryBean extends BaseResponseInfo {

}
