/*
 * Base activity with RxLifecycle support that sends the system back key to onBackPressedSupport,
 * whose default runs the framework back handling, so subclasses override that method instead.
 */
package com.jz.community.basecomm.base;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

/**
 * 所有页面的基类：带 RxLifecycle 的 FragmentActivity，返回键交给 onBackPressedSupport
 */
public class SupportActivity extends RxFragmentActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * 子类可重写返回键的处理，默认关闭页面（有 Fragment 回退栈时先回退）
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
