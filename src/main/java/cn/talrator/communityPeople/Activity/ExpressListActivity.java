/*
 * Base screen for the parcel lists. Subclasses give a status code and say whether rows show pickup
 * details. onCreate builds a pull-to-refresh list whose ExpressListAdapter gets that flag, then
 * loads the first page. loadPage sends the user id, status, page number and page size to
 * ExpressListRequest, with an ExpressListCallback that receives the shown loading dialog.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.View.RefreshLayout;
import cn.talrator.communityPeople.adapter.ExpressListAdapter;
import cn.talrator.communityPeople.service.ExpressListRequest;
import cn.talrator.communityPeople.net.UserManager;

import java.util.ArrayList;

public abstract class ExpressListActivity extends Activity implements View.OnClickListener{
	protected ListView listView;
	protected TextView titleView;
	protected ExpressListAdapter adapter;
	/**
	 * Number of rows requested per page.
	 */
	int pageSize = 8;
	RefreshLayout refreshLayout;
    /**
     * Page index sent with each request, set to 0 in onCreate; a value of -1 makes loadPage send
     * nothing and show no dialog.
     */
    int page;
    ArrayList items;
    
    final void loadPage(){
    	if(page != -1){
    		LoadingDialog dialog = new LoadingDialog(this, getString(R.string.load_wait));
    		dialog.showDialog();
    		UserManager mUserManager = UserManager.getInstance(this);
        	String userId = mUserManager.getUserId();
        	int status = getStatusType();
        	ExpressListRequest expressListRequest = new ExpressListRequest();
        	expressListRequest.execute(userId, status, page, pageSize, new ExpressListCallback(this, dialog));
    	}
    }
    /**
     * Read once in onCreate and passed to the adapter before it is attached to the list.
     */
    protected abstract boolean isPickupType();
    
    protected abstract int getStatusType();
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_listview);
		titleView = (TextView)findViewById(R.id.title_name);
		((ImageView)findViewById(R.id.title_back)).setOnClickListener(this);
		page = 0;
		items = new ArrayList();
		refreshLayout = (RefreshLayout)findViewById(R.id.express_list_RefreshLayout);
		refreshLayout.setOnLoadListener(new RefreshLoadListener(this));
		listView = refreshLayout.getListView();
		adapter = new ExpressListAdapter(this);
		adapter.setPickupType(isPickupType());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExpressItemClickListener(this));
		loadPage();
	}
}
