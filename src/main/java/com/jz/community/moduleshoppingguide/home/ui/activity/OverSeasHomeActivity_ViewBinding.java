/*
 * Connects OverSeasHomeActivity to its layout. The constructor looks up every view by id, casts it
 * to the field's type and stores it on the activity. It also attaches click listeners to the
 * back-to-top, back and search buttons, which call the activity's handler methods. unbind reverses
 * this by clearing the activity's view fields and detaching those listeners; it may run only once
 * per binding, because a second call throws.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.banner.Banner;
import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverSeasHomeActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private OverSeasHomeActivity target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners; of these, only
     * the to-top button is also stored on the activity.
     */
    private View toTopBtnView;
    private View titleBtnLeftView;
    private View titleBtnRightView;

    /**
     * Uses the window's decor view as the search root, so every id must already be inflated into
     * the activity's window when this runs.
     */
    @UiThread
    public OverSeasHomeActivity_ViewBinding(OverSeasHomeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OverSeasHomeActivity_ViewBinding(OverSeasHomeActivity target, View source) {
        this.target = target;

        // Reused for each view that needs a click listener, whether or not it is also stored in a
        // field.
        View view;
        // Each lookup fails with an exception naming the field when the id is absent from the
        // layout or the view has another type, so layout and field declarations must change
        // together.
        target.overseas_tool_bar = Utils.findRequiredViewAsType(source, R.id.overseas_tool_bar, "field 'overseas_tool_bar'", Toolbar.class);
        target.overseas_title = Utils.findRequiredViewAsType(source, R.id.overseas_title, "field 'overseas_title'", TextView.class);
        target.overseas_header_introduce_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header_introduce_layout, "field 'overseas_header_introduce_layout'", LinearLayout.class);
        target.overseas_header_select_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header_select_layout, "field 'overseas_header_select_layout'", LinearLayout.class);
        target.overseas_header_select_layout1 = Utils.findRequiredViewAsType(source, R.id.overseas_header_select_layout1, "field 'overseas_header_select_layout1'", LinearLayout.class);
        target.overseas_title1_layout = Utils.findRequiredViewAsType(source, R.id.overseas_title1_layout, "field 'overseas_title1_layout'", LinearLayout.class);
        target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_title1_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
        target.overseas_banner_layout = Utils.findRequiredViewAsType(source, R.id.overseas_banner_layout, "field 'overseas_banner_layout'", RelativeLayout.class);
        target.overseas_banner = Utils.findRequiredViewAsType(source, R.id.overseas_banner, "field 'overseas_banner'", Banner.class);
        target.overseas_title_content_layout = Utils.findRequiredViewAsType(source, R.id.overseas_title_content_layout, "field 'overseas_title_content_layout'", LinearLayout.class);
        target.overseas_header_big_area_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header_big_area_layout, "field 'overseas_header_big_area_layout'", LinearLayout.class);
        target.overseas_header2_recyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_header2_recyclerView, "field 'overseas_header2_recyclerView'", RecyclerView.class);
        target.overseas_header2_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header2_layout, "field 'overseas_header2_layout'", LinearLayout.class);
        target.overseas_header_gift_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header_gift_layout, "field 'overseas_header_gift_layout'", LinearLayout.class);
        target.overseas_gift_recyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_gift_recyclerView, "field 'overseas_gift_recyclerView'", RecyclerView.class);
        target.overseas_header_recommend_layout = Utils.findRequiredViewAsType(source, R.id.overseas_header_recommend_layout, "field 'overseas_header_recommend_layout'", LinearLayout.class);
        target.overseas_recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_recommend_recyclerView, "field 'overseas_recommend_recyclerView'", RecyclerView.class);
        target.overseas_header1_recyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_header1_recyclerView, "field 'overseas_header1_recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.overseas_RefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.overseas_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.overseas_recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The to-top button is found once and used twice: it is cast into the activity field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.overseas_to_top_btn, "field 'overseas_to_top_btn' and method 'overSeasToTopClick'");
        target.overseas_to_top_btn = Utils.castView(view, R.id.overseas_to_top_btn, "field 'overseas_to_top_btn'", Button.class);
        toTopBtnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending on the main thread, so a fast double tap runs overSeasToTopClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overSeasToTopClick();
            }
        });

        // Both sort bar sets are required here, matching the two sets the activity hands to its
        // menu controller.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_layout, "field 'layout1'", LinearLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.sort_title_comprehensive_text, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.sort_title_sales_volume_text, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.sort_title_new_text, "field 'textView4'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'imageView1'", ImageView.class);
        target.layout1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_layout1, "field 'layout1_1'", LinearLayout.class);
        target.textView1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_comprehensive_text1, "field 'textView1_1'", TextView.class);
        target.textView2_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text1, "field 'textView2_1'", TextView.class);
        target.textView3_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_sales_volume_text1, "field 'textView3_1'", TextView.class);
        target.textView4_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_new_text1, "field 'textView4_1'", TextView.class);
        target.imageView1_1 = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image1, "field 'imageView1_1'", ImageView.class);

        // The back and search buttons have no activity field; only the listener and the local
        // reference are kept.
        view = Utils.findRequiredView(source, R.id.overseas_title_btn_left, "method 'overSeasBackClick'");
        titleBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overSeasBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.overseas_title_btn_right, "method 'overSeasSearchClick'");
        titleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overSeasSearchClick();
            }
        });
    }

    /**
     * Releases the binding exactly once; afterwards any activity code that reads these view fields
     * sees null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OverSeasHomeActivity target = this.target;
        // A second call reaches this check because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer holds the activity.
        this.target = null;

        target.overseas_tool_bar = null;
        target.overseas_title = null;
        target.overseas_header_introduce_layout = null;
        target.overseas_header_select_layout = null;
        target.overseas_header_select_layout1 = null;
        target.overseas_title1_layout = null;
        target.titleRecyclerView = null;
        target.overseas_banner_layout = null;
        target.overseas_banner = null;
        target.overseas_title_content_layout = null;
        target.overseas_header_big_area_layout = null;
        target.overseas_header2_recyclerView = null;
        target.overseas_header2_layout = null;
        target.overseas_header_gift_layout = null;
        target.overseas_gift_recyclerView = null;
        target.overseas_header_recommend_layout = null;
        target.overseas_recommend_recyclerView = null;
        target.overseas_header1_recyclerView = null;
        target.smartRefreshLayout = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        target.overseas_to_top_btn = null;
        target.layout1 = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.imageView1 = null;
        target.layout1_1 = null;
        target.textView1_1 = null;
        target.textView2_1 = null;
        target.textView3_1 = null;
        target.textView4_1 = null;
        target.imageView1_1 = null;

        // Listeners are removed so the views no longer call back into the activity, and the
        // references are dropped afterwards.
        toTopBtnView.setOnClickListener(null);
        toTopBtnView = null;
        titleBtnLeftView.setOnClickListener(null);
        titleBtnLeftView = null;
        titleBtnRightView.setOnClickListener(null);
        titleBtnRightView = null;
    }
}
