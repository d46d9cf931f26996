/*
 * Timer callback that reloads the goods detail data of the activity it was built with on every
 * tick, and ignores the tick number passed in.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import com.jz.community.basecomm.task.RxTimer;

/**
 * 实现了doAction接口的实体类
 */
class GoodsDetailTimerAction implements RxTimer.DoAction {

    final NewGoodDetailActivity activity;

    GoodsDetailTimerAction(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void action(long number) {
        //定时任务执行的方法
        activity.loadGoodsDetailData();
    }
}
