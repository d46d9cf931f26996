/*
 * Lists the user's messages with pull-to-refresh and load-more, both driven by the refresh
 * layout's callbacks. Requests go to MessageApi for a page of ten items. If no one is logged in,
 * the login screen opens instead of loading.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadMoreListener;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.View.RefreshLayout2;
import cn.talrator.communityPeople.service.MessageApi;
import cn.talrator.communityPeople.service.UserManager;

import java.util.List;

public class MessageActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, LoadMoreListener{
	
	protected ListView listView;
	protected MessageAdapter adapter;
	protected TextView titleView; // 标题
	RefreshLayout2 refreshLayout;
	/**
	 * Zero-based page number sent to MessageApi; onRefresh resets it to 0.
	 */
	int page = 0;//页码
	/**
	 * While set, loadMessages sends no request and only stops the spinners.
	 */
	boolean refreshing = false;
	
	List items;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(R.string.message);
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);
		// 列表初始化
		refreshLayout = (RefreshLayout2) findViewById(R.id.swipe_layout);
		refreshLayout.setOnLoadListener(this);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) findViewById(R.id.lv_list_view);
		adapter = new MessageAdapter(this, this);
		listView.setAdapter(adapter);
		// The empty image is shown while the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty_img));
		// 初始化数据
		if (!UserManager.getInstance(this).isLogin()) {
			// 未登录，跳转到登录界面
			Intent intent = new Intent(this, UserLoginActivity.class);
			startActivity(intent);
		} else {
			loadMessages(false);
		}
	}
	
	private void loadMessages(boolean more) {
		// While refreshing is set, both indicators are stopped and no second request is sent.
		if (refreshing) {
			refreshLayout.setRefreshing(false);
			if (more) {
				refreshLayout.setLoading(false);
			}
			return;
		}
		String token = UserManager.getInstance(this).getToken();
		final MessageApi api = new MessageApi();
		final LoadingDialog loadingDialog = new LoadingDialog(this);
		// The blocking dialog appears only for the first load; refresh and load-more use the
		// layout's own indicators.
		if (!more) {
			loadingDialog.show();
		}
		// Asks for page "page" with 10 items; the callback receives the load mode and the dialog.
		api.request(token, page, 10, new MessageCallback(this, more, loadingDialog));
	}
	
	@Override
	public void onLoadMore() {
		loadMessages(true);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts at page 0 and clears refreshing so the request is not skipped;
		// it passes true, so no dialog appears.
		page = 0;
		refreshing = false;
		loadMessages(true);
	}
	

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_back:
			this.finish();
			return;
		default:
		}
	}

	
}
