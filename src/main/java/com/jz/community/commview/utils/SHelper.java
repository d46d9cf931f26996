package com.jz.community.commview.utils;

/**
 * 视图显示隐藏、尺寸换算：与 com.jz.community.basecomm.utils.SHelper 是同一个工具，这里沿用它
 */
public class SHelper extends com.jz.community.basecomm.utils.SHelper {
}
