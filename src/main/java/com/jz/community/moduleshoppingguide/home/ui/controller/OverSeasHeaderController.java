/*
 * Inflates the overseas header layout with no parent on every getView call, so each call returns a
 * new, unattached view that the caller must add.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jz.community.moduleshoppingguide.R;

public class OverSeasHeaderController {
    private Context context;

    public OverSeasHeaderController(Context context) {
        this.context = context;
    }

    public View getView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_overseas_header_data, null);

        return rootView;
    }
}
