/*
 * Stateless factory for the placeholder pages a list shows instead of rows: an empty message, a
 * load error and a missing location. Each method inflates a fresh view against parent without
 * attaching it, so the caller decides where it goes, and wires up the given click handlers.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jz.community.commview.R;

/**
 * 列表的状态视图（作适配器的空视图用）：无数据、加载失败、未定位
 */
public class MyStateView {

    /**
     * 无数据：显示 text，点击整页回调 listener（可为空）
     */
    public View getNoDataView(Context context, ViewGroup parent, String text, View.OnClickListener listener) {
        // parent only supplies the layout params here; the view is not added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.commview_callback_empty, parent, false);
        ((TextView) view.findViewById(R.id.empty_tv)).setText(text);
        // Without a listener the empty page stays plain text with no click handler.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    /**
     * 加载失败：点击整页重试
     */
    public View getErrorView(Context context, ViewGroup parent, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.commview_callback_error, parent, false);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * 未定位：第一个按钮手动选择社区，第二个重新定位
     */
    public View getLocationView(Context context, ViewGroup parent, View.OnClickListener chooseListener, View.OnClickListener locateListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.commview_callback_location, parent, false);
        // Each button gets its own handler, while the page itself gets none.
        view.findViewById(R.id.empty_loc_btn1).setOnClickListener(chooseListener);
        view.findViewById(R.id.empty_loc_btn2).setOnClickListener(locateListener);
        return view;
    }
}
