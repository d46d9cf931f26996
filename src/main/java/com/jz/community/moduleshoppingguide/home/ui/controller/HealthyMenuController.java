/*
 * Keeps two copies of the same sort menu in step. The constructor binds the first group of views
 * and setViews binds the second. onClick turns a tap on either copy into a sort type and
 * direction. setMenuClick then restyles both groups through HealthyUtils.setSort with the same
 * arguments and reports the choice to the registered listener. The price direction is held in
 * isPriceUp, which both copies share, so toggling price on one copy carries over to the other.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.utils.HealthyUtils;

/**
 * 排序菜单控制，两组菜单视图同步显示
 */
public class HealthyMenuController implements View.OnClickListener{

    private Context context;
    private LinearLayout layout;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private ImageView imageView1;

    private LinearLayout layout_1;
    private TextView textView1_1;
    private TextView textView2_1;
    private TextView textView3_1;
    private TextView textView4_1;
    private ImageView imageView1_1;

    /** 价格是否向上  false 是向下 */
    public boolean isPriceUp = false;
    /** 点击事件 排序*/
    private OnClickListener onClickListener;
    /**
     * Receives the sort type (0 comprehensive, 1 price, 2 sales, 3 new, as the click handlers send
     * them) and indexEnd, which is 1 only when a price tap finds isPriceUp already true, and 0
     * otherwise.
     */
    public interface OnClickListener{
        void onClick(int type,int indexEnd);
    }

    /**
     * Expects at least six views in this order: container layout, four text views, then the image
     * view. Each is cast, so a different order throws ClassCastException. Only the layout and the
     * first, third and fourth text views get this as click listener; the second text view and the
     * image view are kept only for restyling.
     */
    public HealthyMenuController(Context context, View... view) {
        this.context = context;
        layout = (LinearLayout) view[0];
        textView1 = (TextView) view[1];
        textView2 = (TextView) view[2];
        textView3 = (TextView) view[3];
        textView4 = (TextView) view[4];
        imageView1 = (ImageView) view[5];

        layout.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
    }

    /**
     * Takes the second copy in the same six-view order as the constructor. Until this runs, the
     * second-group fields are null, yet setMenuClick passes them to setSort on every menu change.
     */
    public void setViews(View... view) {
        layout_1 = (LinearLayout) view[0];
        textView1_1 = (TextView) view[1];
        textView2_1 = (TextView) view[2];
        textView3_1 = (TextView) view[3];
        textView4_1 = (TextView) view[4];
        imageView1_1 = (ImageView) view[5];

        layout_1.setOnClickListener(this);
        textView1_1.setOnClickListener(this);
        textView3_1.setOnClickListener(this);
        textView4_1.setOnClickListener(this);
    }


    /**
     * The id checks are independent ifs, and each id matches at most one of them. Every branch
     * except price resets isPriceUp to false after notifying, so the next price tap starts again
     * from indexEnd 0.
     */
    @Override
    public void onClick(View v) {
        /** 综合排序点击事件 0*/
        if(v.getId() == R.id.sort_title_comprehensive_text){
            setMenuClick(0,0);
            isPriceUp = false;
        }
        /** 价格升降排序点击事件 1*/
        if(v.getId() == R.id.sort_title_price_layout){
            // Toggle trace: with isPriceUp false, a tap sets it true and sends (1,0); the next tap
            // finds it true, sets it false and sends (1,1); a third tap sends (1,0) again.
            if (isPriceUp) {
                isPriceUp = false;
                setMenuClick(1,1);
            } else {
                isPriceUp = true;
                setMenuClick(1,0);
            }
        }
        /** 销量排序点击事件 2*/
        if(v.getId() == R.id.sort_title_sales_volume_text){
            setMenuClick(2,0);
            isPriceUp = false;
        }

        /** 新品排序点击事件 3*/
        if(v.getId() == R.id.sort_title_new_text){
            setMenuClick(3,0);
            isPriceUp = false;
        }

        /** 综合排序点击事件 0*/
        if(v.getId() == R.id.sort_title_comprehensive_text1){
            setMenuClick(0,0);
            isPriceUp = false;
        }
        /** 价格升降排序点击事件 1*/
        if(v.getId() == R.id.sort_title_price_layout1){
            if (isPriceUp) {
                isPriceUp = false;
                setMenuClick(1,1);
            } else {
                isPriceUp = true;
                setMenuClick(1,0);
            }
        }
        /** 销量排序点击事件 2*/
        if(v.getId() == R.id.sort_title_sales_volume_text1){
            setMenuClick(2,0);
            isPriceUp = false;
        }

        /** 新品排序点击事件 3*/
        if(v.getId() == R.id.sort_title_new_text1){
            setMenuClick(3,0);
            isPriceUp = false;
        }
    }

    /** 排序 */
    public void setMenuClick(int type,int indexEnd) {
        // Both groups get the same type, indexEnd and the two color resources, which keeps the two
        // copies showing the same selection.
        HealthyUtils.setSort(context,type,indexEnd,R.color.login_red,R.color.color_333333,layout,textView1
                ,textView2,textView3,textView4,imageView1);
        HealthyUtils.setSort(context,type,indexEnd,R.color.login_red,R.color.color_333333,layout_1,textView1_1
                ,textView2_1,textView3_1,textView4_1,imageView1_1);
        // The listener is optional; both groups are restyled even when none is set. For non-price
        // taps the callback runs before onClick resets isPriceUp, so during the callback isPriceUp
        // still holds its value from before the click.
        if(null != onClickListener){
            onClickListener.onClick(type,indexEnd);
        }
    }

    /** 点击事件 排序 */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
