package com.jz.community.commview.view.widget;

import com.jz.community.commview.view.CustomLoadMoreView;

/**
 * 健康厨房商品列表的加载更多，与 CustomLoadMoreView 同样的三种状态
 */
public class HealthyLoadMoreView extends CustomLoadMoreView {
}
