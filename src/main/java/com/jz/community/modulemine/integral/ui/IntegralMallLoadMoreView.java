package com.jz.community.modulemine.integral.ui;

import com.jz.community.commview.view.CustomLoadMoreView;

/**
 * 积分商城列表底部的加载更多（加载中、加载失败、没有更多）
 */
public class IntegralMallLoadMoreView extends CustomLoadMoreView {
}
