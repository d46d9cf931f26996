/*
 * Runs the home screen: a banner carousel, a community list, the location label and a hint that
 * asks the user to pick a location. onCreate binds click handlers and fills the list and carousel
 * from the local database through initData. It then starts the advert and notice requests and
 * resolves the location. updateCommunities and updateBanners save a non-empty list to the database
 * before redrawing it. The auto-scroll task is posted in onResume and removed in onPause and
 * onStop, so none stays queued once the screen leaves the foreground.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.App.CommGroupApplication;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.NoScrollListView;
import cn.talrator.communityPeople.adapter.BannerClickListener;
import cn.talrator.communityPeople.adapter.BannerPagerAdapter;
import cn.talrator.communityPeople.adapter.CommunityAdapter;
import cn.talrator.communityPeople.Bean.Banner;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.service.AdvertApi;
import cn.talrator.communityPeople.service.NoticeApi;
import cn.talrator.communityPeople.service.UserManager;
import cn.talrator.communityPeople.util.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class HomeActivity extends Activity implements View.OnClickListener,
		BannerClickListener {

	ViewPager viewPager;// 自动轮播显示的view
	LinearLayout dotLayout;// 轮播的小圆点
	/**
	 * Carousel pages, banners.size() + 2 of them; page p shows banner p - 1 (see onBannerClick),
	 * so pages 0 and size + 1 are the two extra end pages.
	 */
	List<ImageView> bannerViews; // 广告页面
	/**
	 * One dot per banner, with the same index as its banner; updateDots relies on this match.
	 */
	List<ImageView> dotViews; // 圆点指示器

	private List communities;
	List<Banner> banners; // 广告位信息
	private NoScrollListView communityListView;
	private CommunityAdapter communityAdapter;
	/**
	 * Set true in initLocation while a location lookup is pending; showLocNote shows nothing while
	 * it is set.
	 */
	boolean locating; // 正在定位
	private CityLocation location;
	/**
	 * showLocNote shows the hint only while this is zero or less.
	 */
	int noteCount; // 提示次数
	TextView locNote;
	/**
	 * Starts at 1, the same page both carousel builders select first.
	 */
	int currentPage = 1; // 轮播广告的页码
	boolean resumed = false; // onresume/onpause
	/**
	 * In milliseconds: the first auto-scroll runs 5 s after onResume.
	 */
	private final int autoScrollDelay = 5000; // 定时任务触发间隔
	/**
	 * updateBanners sets this false while it rebuilds the carousel and true once the adapter and
	 * first page are set; setupBannerView leaves it unchanged.
	 */
	Boolean bannersReady = false; // 是否初始化完成
	
	/**
	 * Created during activity construction on the main thread, so posted tasks run on the UI
	 * thread.
	 */
	Handler autoScrollHandler = new Handler();
	Runnable autoScrollTask = new AutoScrollTask(this);


	/**
	 * One listener shared by setupBannerView and updateBanners.
	 */
	ViewPager.OnPageChangeListener pageListener = new BannerPageListener(this);
	// 显示位置选择提示
	Handler locNoteHandler = new AutoScrollHandler(this);

	/**
	 * 选择小区提示
	 */
	private void showLocationDialog(CityLocation location) {
		// The dialog is passed to both button listeners; the message inserts location.getName()
		// into the location_OK string.
		Dialog dialog = new Dialog(this, R.style.commonDialog);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.location_dialog, null);

		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		title.setText(R.string.select_community);
		TextView msg = (TextView) view.findViewById(R.id.dialog_msg);
		msg.setText(getResources().getString(R.string.location_OK,
				location.getName()));

		Button btn_no = (Button) view.findViewById(R.id.btn_cancle);
		btn_no.setText(R.string.location_bt_no);
		btn_no.setOnClickListener(new LocationCancelListener(this, dialog));

		Button btn_yse = (Button) view.findViewById(R.id.btn_ok);
		btn_yse.setText(R.string.location_bt_OK);
		btn_yse.setOnClickListener(new LocationConfirmListener(this, dialog));

		dialog.setOnKeyListener(new LocationKeyListener(this));

		dialog.setContentView(view);
		// Taps outside are ignored, so the dialog closes only through its buttons or key handling.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 保存并显示新的小区列表
	 */
	private void updateCommunities(List list) {
		// A null or empty result leaves both the database and the shown list untouched, so cached
		// data is kept.
		if (list == null || list.size() == 0) {
			return;
		}
		// Saved first, so the next initData loads this list from the database.
		CommGroupApplication.getInstance().getDbHelper().saveCommunities(list);
		communities = list;
		// initCommunityList creates an adapter only when the cache had entries, so one may not
		// exist yet; otherwise the existing one is reused and refreshed.
		if (communityAdapter == null) {
			communityAdapter = new CommunityAdapter(this, communities);
			communityListView.setAdapter(communityAdapter);
		} else {
			communityAdapter.setData(list);
			communityAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 保存并显示新的banner广告
	 */
	private void updateBanners(List list) {
		if (list == null || list.size() == 0) {
			return;
		}
		CommGroupApplication.getInstance().getDbHelper().saveBanners(list);
		// The carousel counts as not ready until the adapter and first page are set at the end.
		bannersReady = false;
		banners = list;
		// The views are looked up again because setupBannerView returns early on an empty cache
		// and leaves them unset.
		viewPager = (ViewPager) findViewById(R.id.mViewPager);
		dotLayout = (LinearLayout) findViewById(R.id.ll_dian);
		// Old dots and pages are cleared so a rebuild does not stack views on the previous ones.
		dotLayout.removeAllViews();
		viewPager.removeAllViews();
		bannerViews = new ArrayList<ImageView>();

		// 轮播广告初始化
		for (int i = 0; i < banners.size() + 2; i++) {
			// Example: 3 banners give 5 pages, indices 0 to 4; pages 1 to 3 show banners 0 to 2.
			ImageView iv = new ImageView(this);
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			iv.setLayoutParams(mParams);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews.add(iv);
		}

		// 设置标志图标对应页面展示
		dotViews = new ArrayList<ImageView>();
		for (int i = 0; i < banners.size(); i++) {
			ImageView dotView = new ImageView(this);
			// The tag holds the dot's index as text.
			dotView.setTag(i + "");
			dotView.setBackgroundResource(R.drawable.feature_point);
			dotLayout.addView(dotView);
			dotViews.add(dotView);
		}

		viewPager.setAdapter(new BannerPagerAdapter(bannerViews,
				this));
		viewPager.setOnPageChangeListener(pageListener);
		// Page 1 is the first real banner, not the extra page 0.
		viewPager.setCurrentItem(1);
		bannersReady = true;
	}

	/**
	 * 绑定界面点击事件监听
	 */
	private void bindClickListeners() {
		// 打开选择位置页面
		ImageView ivLoc = (ImageView) findViewById(R.id.im_loc_more);
		// The arrow icon and the location text share one case in onClick, which opens the location
		// picker.
		ivLoc.setOnClickListener(this);
		TextView tvLoc = (TextView) findViewById(R.id.tx_loc);
		tvLoc.setOnClickListener(this);
		// 打开投诉页面
		View suggest = findViewById(R.id.tx_suggetsion);
		suggest.setOnClickListener(this);
	}

	/**
	 * 加载城市信息，启动定位
	 */
	private void initLocation() {
		UserManager um = UserManager.getInstance(this);
		// With a saved location only its name is shown; otherwise locating is set so showLocNote
		// stays quiet while the lookup runs.
		if (um.hasLocation()) {
			((TextView) findViewById(R.id.tx_loc)).setText(um.getLocation()
					.getName());
		} else {
			locating = true;
			um.locate(new LocationLoadCallback(this, um));
		}
	}

	private void initCommunityList() {
		// The list view is looked up even when the cache is empty, so updateCommunities can attach
		// an adapter later.
		communityListView = (NoScrollListView) findViewById(R.id.list);
		if (communities == null || communities.size() == 0) {
			return;
		} else {
			communityAdapter = new CommunityAdapter(this, communities);
			communityListView.setAdapter(communityAdapter);
		}
	}

	/**
	 * 加载小区列表
	 * 
	 * @return
	 */
	private List loadCommunities() {
		return CommGroupApplication.getInstance().getDbHelper().getCommunities();
	}

	private List loadBanners() {
		return CommGroupApplication.getInstance().getDbHelper().getBanners();
	}

	/**
	 * 加载banner广告信息
	 */
	private void loadAdverts() {
		new AdvertApi().request(new AdvertCallback(this));
	}

	/**
	 * 加载公告
	 */
	private void loadNotices() {
		new NoticeApi().request(new NoticeCallback(this));
	}

	/**
	 * Order matters: cached data is shown first, so the screen has content before the advert and
	 * notice requests return.
	 */
	public void initData() {
		// These empty lists are replaced at once by the database results; initCommunityList and
		// setupBannerView both check for null or empty.
		communities = new ArrayList();
		banners = new ArrayList<Banner>();
		communities = loadCommunities();
		banners = loadBanners();
		initCommunityList();
		setupBannerView();
		loadAdverts();
		loadNotices();
	}

	/**
	 * 设置圆点
	 */
	public void updateDots(int position) {
		// position is a banner index from 0 to size - 1; any other value sets every dot to the
		// normal image. Example: with 3 banners, position 1 highlights the middle dot.
		for (int i = 0; i < banners.size(); i++) {
			if (position == i) {
				 dotViews.get(i).setBackgroundResource(R.drawable.feature_point_cur);
			} else {
				 dotViews.get(i).setBackgroundResource(R.drawable.feature_point);
			}
		}
	}

	/**
	 * Builds the carousel from cached banners the same way updateBanners does, without saving or
	 * touching bannersReady; an empty cache leaves the pager as it is.
	 */
	public void setupBannerView() {
		if (banners == null || banners.size() == 0) {
			return;
		} else {
			viewPager = (ViewPager) findViewById(R.id.mViewPager);
			dotLayout = (LinearLayout) findViewById(R.id.ll_dian);
			dotLayout.removeAllViews();
			viewPager.removeAllViews();
			bannerViews = new ArrayList<ImageView>();

			// 轮播广告初始化
			for (int i = 0; i < banners.size() + 2; i++) {
				ImageView iv = new ImageView(this);
				ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				iv.setLayoutParams(mParams);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				bannerViews.add(iv);
			}

			// 设置标志图标对应页面展示
			dotViews = new ArrayList<ImageView>();
			for (int i = 0; i < banners.size(); i++) {
			ImageView dotView = new ImageView(this);
				dotView.setTag(i + "");
				dotView.setBackgroundResource(R.drawable.feature_point);
				dotLayout.addView(dotView);
				// 将小圆点添加到集合中
				dotViews.add(dotView);
			}

			viewPager.setAdapter(new BannerPagerAdapter(bannerViews,
					this));
			viewPager.setOnPageChangeListener(pageListener);
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	public void onBannerClick(int position) {
		// Without a saved location, a banner tap only shows the hint.
		if (UserManager.getInstance(this).hasLocation()) {
			Log2.debug("view position:" + position);
			// Page p shows banner p - 1 because of the extra leading page; page 1 opens the module
			// of banners.get(0).
			jumpToModule(banners.get(position - 1).moduleId);
		} else {
			showLocNote();
		}
	}

	// 按模块编号打开对应页面
	private void jumpToModule(int mode) {
		Intent intent;
		// Only the three ids below open a screen; any other id does nothing.
		switch (mode) {
		case 270:
			intent = new Intent(this, DownstairsShopActivity.class);
			startActivity(intent);
			break;
		case 52:
			intent = new Intent(this, WashMainActivity.class);
			startActivity(intent);
			break;
		case 219:
			intent = new Intent(this, ExpressActivity.class);
			startActivity(intent);
			break;
		default:
			return;
		}
	}

	public void showLocNote() { 
		// The hint appears only when noteCount is zero or less and no location lookup is pending.
		if (noteCount > 0) {// 已经提示过，忽略
			return;
		}
		if (locating) {//正在定位
			return;
		}
		// Makes the hint visible, then posts message 0 to locNoteHandler after 500 ms.
		locNote = (TextView) findViewById(R.id.main_loc_note);
		locNote.setVisibility(View.VISIBLE);
		noteCount = 0;
		locNoteHandler.sendEmptyMessageDelayed(0, 500);
	}

	// 选择位置active

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one onClick uses for SelectLocActivity; a cancelled pick keeps the
		// current label and saved location.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			location = (CityLocation) data.getSerializableExtra("location");
			String loc = location.getName();
			((TextView) findViewById(R.id.tx_loc)).setText(loc);// loc
			// 保存位置
			UserManager.getInstance(this).saveLocation(location);
		}
	}

	@Override
	public void onClick(View v) {
		Log2.debug("view id:" + v.getId());
		// The location icon and text fall through to one case; the picker is started for a result,
		// so its choice reaches onActivityResult.
		switch (v.getId()) {
		case R.id.im_loc_more: // 位置更多
		case R.id.tx_loc: // 选择小区
			Intent intent = new Intent(this, SelectLocActivity.class);
			Log2.debug("start selcect loc activity");
			startActivityForResult(intent, 0);
			break;
		case R.id.tx_suggetsion:// 投诉
			// The intent variable declared in the case above is in scope for the whole switch, so
			// it is reused here.
			intent = new Intent(this, SuggestionActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Listeners are bound and cached data shown before the location lookup starts.
		bindClickListeners();
		initData();
		initLocation();
	}

	@Override
	protected void onPause() {
		Log2.debug("HomeActivity onPause");
		// Removes any queued scroll task so none runs while the screen is paused.
		autoScrollHandler.removeCallbacks(autoScrollTask);
		resumed = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log2.debug("HomeActivity onResume");
		// Schedules the first auto-scroll 5 s after resuming; onPause and onStop remove it again.
		autoScrollHandler.postDelayed(autoScrollTask, autoScrollDelay);
		resumed = true;
		UserManager um = UserManager.getInstance(this);
		// The label is refreshed because the saved location may have changed while this screen was
		// paused.
		if (um.hasLocation()) {// 刷新显示位置
			((TextView) findViewById(R.id.tx_loc)).setText(um.getLocation().getName());
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		autoScrollHandler.removeCallbacks(autoScrollTask);
		resumed = false;
		super.onStop();
	}

}
