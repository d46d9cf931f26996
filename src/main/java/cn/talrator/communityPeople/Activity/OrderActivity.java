/*
 * Shows order tabs in a ViewPager with a tab indicator and a type popup on the title. Below them
 * are two FrameLayouts holding a service order list and an ironing order list. initTabs wires the
 * tabs, the popup and both list adapters. showXinonggeTab, showXiyiTab and hideAllTabs switch
 * which list is visible.
 */
package cn.talrator.communityPeople.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.OrderTypePopup;
import cn.talrator.communityPeople.adapter.IroningOrderAdapter;
import cn.talrator.communityPeople.adapter.ServiceOrderAdapter;

/**
 * @description 订单页面
 */
public class OrderActivity extends FragmentActivity implements View.OnClickListener {

	private com.shizhefei.view.indicator.k tabHelper;
	LayoutInflater inflater;
	private TextView titleView; // 标题
	private ListView xinonggeList;
	private ListView xiyiList;
	private FrameLayout xiyiLayout;
	private FrameLayout xinonggeLayout;
	
	private void initTabs() {
		Resources res = getResources();

		ViewPager viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
		com.shizhefei.view.indicator.f indicator = (com.shizhefei.view.indicator.f) findViewById(R.id.fragment_tabmain_indicator);
		indicator.setScrollBar(new com.shizhefei.view.indicator.a.a(getApplicationContext(),
				-65536, 5));
        int selectColor = res.getColor(R.color.orange);
        int unSelectColor = res.getColor(R.color.tab_top_unselect_text);
		indicator.setOnTransitionListener(new com.shizhefei.view.indicator.b.a().a(selectColor, unSelectColor)
				.a(16.0F, 16.0F));

		// Keeps up to four pages on each side of the current one alive instead of recreating them
		// on swipe.
		viewPager.setOffscreenPageLimit(4);
		tabHelper = new com.shizhefei.view.indicator.k(indicator,
				viewPager);
		inflater = LayoutInflater.from(getApplicationContext());
		tabHelper.a(new OrderTabAdapter(this, getSupportFragmentManager()));
		
		ImageView typeIcon = (ImageView) findViewById(R.id.iv_type_down_icon);
		this.titleView = (TextView) findViewById(R.id.tx_title);
        // 订单类型选择
        typeIcon.setOnClickListener(this);
        this.titleView.setOnClickListener(this);
        
        // 服务订单列表
        this.xinonggeLayout = (FrameLayout) findViewById(R.id.fl_xinongge_order);
        this.xiyiLayout = (FrameLayout) findViewById(R.id.fl_xiyi_order);
        // Both layouts hold a view with the id lv_list_view, so each list is found inside its own
        // FrameLayout rather than from the activity.
        this.xinonggeList = (ListView) this.xinonggeLayout.findViewById(R.id.lv_list_view);
        this.xiyiList = (ListView) this.xiyiLayout.findViewById(R.id.lv_list_view);
        this.xinonggeList.setAdapter(new ServiceOrderAdapter(this));
        this.xiyiList.setAdapter(new IroningOrderAdapter(this));
	}
	
	/**
	 * With these three methods at most one of the two lists is visible at a time.
	 */
	public void showXinonggeTab() {
		this.xiyiLayout.setVisibility(View.GONE);
		this.xinonggeLayout.setVisibility(View.VISIBLE);
	}
	
	public void showXiyiTab() {
		this.xinonggeLayout.setVisibility(View.GONE);
		this.xiyiLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides both lists, e.g. when neither order type applies.
	 */
	public void hideAllTabs() {
		this.xinonggeLayout.setVisibility(View.GONE);
		this.xiyiLayout.setVisibility(View.GONE);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tx_title:
        case R.id.iv_type_down_icon:
        	// 订单选择
        	OrderTypePopup popup = new OrderTypePopup(this, this.titleView);
        	popup.show();
            break;
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		//init views
        this.initTabs();  
	}
	
	
	
}
