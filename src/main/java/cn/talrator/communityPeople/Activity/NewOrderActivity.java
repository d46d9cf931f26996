/*
 * Shows new-order tabs in a ViewPager with a tab indicator, and lets the user change the service
 * type from a popup on the title. selectService stores the chosen type and then hands the tab
 * helper a fresh NewOrderTabAdapter.
 */
package cn.talrator.communityPeople.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.ServiceTypePopup;
import cn.talrator.communityPeople.util.Log2;

/**
 * 新订单主页面
 */
public class NewOrderActivity extends FragmentActivity implements View.OnClickListener {
	
    private com.shizhefei.view.indicator.k tabHelper;
    LayoutInflater inflater;
    private TextView titleView; // 标题
    /**
     * Starts at 0; selectService sets it before the adapter is replaced.
     */
    int  selectedService = 0; // 选中要显示的服务类型
	
	private void initTabs() {
		Resources res = getResources();

		ViewPager viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
		com.shizhefei.view.indicator.f indicator = (com.shizhefei.view.indicator.f) findViewById(R.id.fragment_tabmain_indicator);
		indicator.setScrollBar(new com.shizhefei.view.indicator.a.a(getApplicationContext(),
				-65536, 5));
        // Tab titles change between these two colours, both at size 16.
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
		tabHelper.a(new NewOrderTabAdapter(this, getSupportFragmentManager()));
		
		ImageView typeIcon = (ImageView) findViewById(R.id.iv_type_down_icon);
		this.titleView = (TextView) findViewById(R.id.tx_title);
        // 订单类型选择
        typeIcon.setOnClickListener(this);
        this.titleView.setOnClickListener(this);
	}
	
	public void selectService(int type) {
		this.selectedService = type;
		this.tabHelper.a(new NewOrderTabAdapter(this, this
				.getSupportFragmentManager()));
		Log2.debug("selectService:" + type);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tx_title:
        case R.id.iv_type_down_icon:
        	// 订单选择
        	ServiceTypePopup tPopup = new ServiceTypePopup(this, this.titleView);
        	tPopup.show();
            break;
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_new);
		//init views
        this.initTabs();  
	}
	
	
	

}
