package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * Answer of joining a circle.
 */
public class AlreadyAddCircleBean extends BaseResponseInfo {

}
