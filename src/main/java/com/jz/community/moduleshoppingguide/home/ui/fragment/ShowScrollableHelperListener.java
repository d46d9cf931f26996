/*
 * Lets a ScrollableLayout treat a given RecyclerView as its current scrolling child. Construct it
 * with the list, then call addScrollableHelperListener with the layout so the layout's helper asks
 * this object for the view.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jz.community.commview.view.scrollablelayoutlib.ScrollableHelper;
import com.jz.community.commview.view.scrollablelayoutlib.ScrollableLayout;

public  class ShowScrollableHelperListener implements ScrollableHelper.ScrollableContainer {
    private RecyclerView showListRecycler;
    public ShowScrollableHelperListener(RecyclerView showListRecycler){
        this.showListRecycler = showListRecycler;
    }

    public void addScrollableHelperListener(ScrollableLayout scrollableLayout){
        // Registers this wrapper, so getScrollableView is what the helper consults afterwards.
        scrollableLayout.getHelper().setCurrentScrollableContainer(this);
    }
    @Override
    public View getScrollableView() {
        return showListRecycler;
    }
}
