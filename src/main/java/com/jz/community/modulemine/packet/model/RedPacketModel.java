/*
 * Contract for loading one page of red packet records filtered by status, with the result
 * delivered through an OnLoadListener.
 */
package com.jz.community.modulemine.packet.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.packet.bean.RedPacketBean;

public interface RedPacketModel {
    /**
     * 查询红包接口
     */
    void initRedPacketData(int status, int page, int size, OnLoadListener<RedPacketBean> loadListener);
}
