package com.jz.community.commview.view;

/**
 * 卡片（瀑布流）商品列表的加载更多，与 CustomLoadMoreView 同样的三种状态
 */
public class CardLoadMoreView extends CustomLoadMoreView {
}
