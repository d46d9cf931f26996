/*
 * Home screen for the washing service: it shows a grid of service items, each opening a web page
 * for that service, plus links to the order screen and a process-notes page. loadServices renders
 * straight from serviceList when it already holds items, otherwise shows a loading dialog and
 * requests the list through ServiceListRequest with a ServiceListCallback. renderItems builds one
 * view per ServiceItem and records it in itemViews in the same order, so a view's position in
 * itemViews is its item's position in serviceList. onClick treats any view other than the three
 * fixed ones as a service item.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.base.BaseX5WebActivity;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.ServiceListRequest;
import cn.talrator.communityPeople.Bean.ServiceItem;
import cn.talrator.communityPeople.util.ImageLoader;

import java.util.ArrayList;

public class WashMainActivity extends Activity implements View.OnClickListener {

	private View backView, goWashView,noteView;
	
	private GridLayout serviceGrid;
	/**
	 * Raw list; renderItems and openServiceDetail cast each element to ServiceItem, so only
	 * ServiceItem objects may be stored here.
	 */
	ArrayList serviceList;
	
	/**
	 * Parallel to serviceList: index i holds the view built for serviceList.get(i).
	 */
	private ArrayList itemViews;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wash_main);
		((TextView)findViewById(R.id.title_name)).setText(R.string.wash_main_title);
		backView = findViewById(R.id.title_back);
		backView.setOnClickListener(this);
		
		noteView = findViewById(R.id.wash_main_note_title3);
		noteView.setOnClickListener(this);
		
		goWashView = findViewById(R.id.wash_main_go_wash);
		goWashView.setOnClickListener(this);
		
		serviceGrid = (GridLayout) findViewById(R.id.wash_main_gridlayout);
		loadServices();
	}
	
	
	private View  createItemView(String title1, String title2, int imgRes){
		// Inflated with a null parent, so the root's layout attributes are not applied until the
		// view is added to the grid.
		LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.wash_main_item, null);
		TextView tv = (TextView)container.findViewById(R.id.wash_main_item_title1);
		tv.setText(title1);
		tv = (TextView)container.findViewById(R.id.wash_main_item_title2);
		tv.setText(title2);
		
		ImageView img = (ImageView) container.findViewById(R.id.wash_main_item_img);
		ImageLoader.loadImage(imgRes, img);
		
		container.setOnClickListener(this);
		// Requires itemViews to be created first, which renderItems does before calling this
		// method.
		itemViews.add(container);
		
		return container;
	}
	
	
	final void renderItems(){
		// Recreated on each call; capacity is sized to the number of services.
		itemViews = new ArrayList(serviceList.size());
		
		for( Object o : serviceList ){
			ServiceItem si = (ServiceItem)o;
			View itemView = createItemView(si.title, si.subtitle,si.imageRes);
			serviceGrid.addView(itemView);
		}
		
	}
	
	
	
	/**
	 * 进入服务详情界面
	 */
	private void openServiceDetail(View v) {
		// Matches by identity: a click on the third item view stops at i = 2 and opens
		// serviceList.get(2).
		for ( int i = 0;  i < itemViews.size(); ++i ){
			if ( v != itemViews.get(i))
				continue;
			ServiceItem si = (ServiceItem)serviceList.get(i);
			// The service id is inserted into the wash_main_item_url format string.
			String ul = getString(R.string.wash_main_item_url, si.id)  ;
			Intent intent = new Intent(WashMainActivity.this, BaseX5WebActivity.class);
			intent.putExtra("url", ul);
			intent.putExtra("title", si.title);
			
			startActivity(intent);
			break;
		}
	}
	
	
	private void loadServices(){
		// Lazily created on first load.
		if ( serviceList== null ){
			serviceList = new ArrayList();
		}
		// A non-empty list means the data is already there, so items are rendered without a
		// network request.
		if( (!serviceList.isEmpty()) ){
			renderItems();
			return;
		}
		LoadingDialog dlg = new LoadingDialog(this, getString(R.string.load_wait));
		dlg.showLoading();
		
		ServiceListRequest req = new ServiceListRequest();
		// Nothing is rendered on this path; the callback receives the activity and the
		// still-visible dialog.
		req.request( new ServiceListCallback(this, dlg) );
	}

	
	public void onClick(View v) {
		if ( v == backView ){
			finish();
		}else if ( v == goWashView ){
			startActivity(new Intent(WashMainActivity.this, WashSaleActivity.class));
		}else if( v == noteView ){
			String url = getString(R.string.wash_liucheng_rul);
			Intent intent = new Intent(WashMainActivity.this, BaseX5WebActivity.class);
			intent.putExtra("url",url);
			intent.putExtra("title", getString(R.string.wash_liucheng_title));
			startActivity(intent);
		}else{
			// Views not found in itemViews fall through the loop and do nothing.
			openServiceDetail(v);
		}
		
		
	}
}
