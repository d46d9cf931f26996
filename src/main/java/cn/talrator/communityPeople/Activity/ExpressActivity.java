/*
 * Shows the parcel dashboard: three rows with counts of waiting, sent and received parcels, and a
 * fourth row that opens the send form, each row starting its own screen on click. On every resume
 * a logged-in user gets a fresh count request through ExpressCountRequest and an
 * ExpressCountCallback, and the loading dialog is shown only on the first one. A logged-out user
 * is sent to the login screen with request code 27015. shouldPromptLogin is cleared by
 * onActivityResult and re-armed in onResume, so a cancelled login does not reopen at once.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.service.ExpressCountRequest;
import cn.talrator.communityPeople.net.UserManager;

public class ExpressActivity extends Activity implements View.OnClickListener {
	private RelativeLayout waitingItem,sendedItem,receivedItem,submitItem;
	private TextView waitingCount, sendedCount, receivedCount;
	/**
	 * True from onCreate until the first logged-in resume, which is the only count load that shows
	 * the loading dialog.
	 */
	private boolean firstResume;
	private boolean shouldPromptLogin;
	/**
	 * The first three rows share the child ids mIv, tx_title and tx_count, so the same lookups
	 * fill a different row under each parent.
	 */
	private void initViews(){
		waitingItem = (RelativeLayout)findViewById(R.id.item1);
		((ImageView)waitingItem.findViewById(R.id.mIv)).setBackgroundResource(R.drawable.express_icon_1);
		((TextView)waitingItem.findViewById(R.id.tx_title)).setText(R.string.express_waiting);
		waitingCount = ((TextView)waitingItem.findViewById(R.id.tx_count));
		waitingItem.setOnClickListener(this);
		sendedItem = (RelativeLayout)findViewById(R.id.item2);
		((ImageView)sendedItem.findViewById(R.id.mIv)).setBackgroundResource(R.drawable.express_icon_2);
		((TextView)sendedItem.findViewById(R.id.tx_title)).setText(R.string.express_sended);
		sendedCount = ((TextView)sendedItem.findViewById(R.id.tx_count));
		// Sent and received counts get a fixed opaque text colour, while the waiting count keeps
		// the layout's colour.
		sendedCount.setTextColor(0xff426f42);
		sendedItem.setOnClickListener(this);
		receivedItem = (RelativeLayout)findViewById(R.id.item3);
		((ImageView)receivedItem.findViewById(R.id.mIv)).setBackgroundResource(R.drawable.express_icon_3);
		((TextView)receivedItem.findViewById(R.id.tx_title)).setText(R.string.express_recieved);
		receivedCount = ((TextView)receivedItem.findViewById(R.id.tx_count));
		receivedCount.setTextColor(0xff426f42);
		receivedItem.setOnClickListener(this);
		submitItem = (RelativeLayout)findViewById(R.id.item4);
		submitItem.setOnClickListener(this);
		// The dashboard hides the shared title bar's back button.
		findViewById(R.id.title_back).setVisibility(View.GONE);
	}
	
	/**
	 * Reveals the content area and writes each count in decimal, e.g. showCounts(3, 0, 12) shows
	 * "3", "0" and "12".
	 */
	final void showCounts(int notSend,int sended,int received){
		findViewById(R.id.rl_content_view).setVisibility(View.VISIBLE);
		waitingCount.setText(String.valueOf(notSend));
    	sendedCount.setText(String.valueOf(sended));
    	receivedCount.setText(String.valueOf(received));
	}
	
	private void loadCounts(boolean needShowLoading){
    	// The dialog is always created and handed to the callback, even on silent refreshes where
    	// it is never shown.
    	LoadingDialog dialog = new LoadingDialog(this, getString(R.string.load_wait));
    	if(needShowLoading){
    		dialog.showDialog();
    	}
    	String userId = UserManager.getInstance(this).getUserId();
    	String userName = UserManager.getInstance(this).getUserName();
		ExpressCountRequest countReq = new ExpressCountRequest();
		countReq.execute(userId, userName, new ExpressCountCallback(this, dialog));
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 27015 is the request code onResume uses to open the login screen. Android delivers this
		// result before onResume runs, so clearing shouldPromptLogin here stops onResume from
		// prompting again. The flag is cleared for any result, including a cancel.
		if(requestCode == 27015){
			shouldPromptLogin = false;
		}
		if(requestCode == 27015 && resultCode == Activity.RESULT_OK){
			// On a successful login, a broadcast of this custom action carries changed-index 0 to
			// any receiver registered for it.
			Intent pageIntent = new Intent("android.intent.action.talrator.PageChanged");
			pageIntent.putExtra("changed-index", 0);
			shouldPromptLogin = false;
			sendBroadcast(pageIntent);
		}
	    super.onActivityResult(requestCode, resultCode, intent);
	}
	@Override
	public void onClick(View v) {
		// Only the four rows are registered with this listener, so any other id falls through
		// without action.
		switch (v.getId()) {
		case R.id.item1:
			startActivity(new Intent(ExpressActivity.this, ExpressWaitingListActivity.class));
			break;
		case R.id.item2:
			startActivity(new Intent(ExpressActivity.this,ExpressSenedListActivity.class));
			break;
		case R.id.item3:
			startActivity(new Intent(ExpressActivity.this,ExpressReceivedListActivity.class));
			break;
		case R.id.item4:
			startActivity(new Intent(ExpressActivity.this,ExpressSubmitSendActivity.class));
			break;
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express);
		initViews();
		firstResume = true;
		shouldPromptLogin = true;
	}
	
	@Override
	protected void onResume() {
		if(UserManager.getInstance(this).isLoggedIn()){
			// The first logged-in resume shows the dialog and later ones refresh quietly, e.g.
			// after returning from a list screen.
			if(firstResume){
				loadCounts(true);
				firstResume = false;
			}else{
				loadCounts(false);
			}
		}else{
			if (shouldPromptLogin) {
				Intent loginIntent = new Intent(this, UserLoginActivity.class);
				startActivityForResult(loginIntent, 27015);// 启动登陆
			}else{
				// Reached on the resume right after a cancelled login: it does not prompt this
				// time, but it re-arms the flag so the next resume prompts again.
				shouldPromptLogin = true;
			}
		}
		super.onResume();
	}
}
