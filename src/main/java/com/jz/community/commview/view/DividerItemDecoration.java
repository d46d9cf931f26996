/*
 * Same-named subclass of the support-library DividerItemDecoration that only forwards its
 * constructor, so it draws exactly what the base draws.
 */
package com.jz.community.commview.view;

import android.content.Context;

/**
 * 列表分割线：主题的 listDivider，orientation 为 1（竖直列表）时画在每项下方
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
