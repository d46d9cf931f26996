/*
 * Shows a grid of business apps loaded by BusinessLoader behind a loading dialog, with the dialog
 * and this activity passed to BusinessListCallback. populateGrid builds one clickable tile per
 * entry in items and keeps them in itemViews at matching indexes. Tapping a tile launches the
 * item's app if its package is installed. Otherwise it shows a ChoiceDialog built from the item's
 * name and download URL.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.ChoiceDialog;
import cn.talrator.communityPeople.Bean.ConfirmDialogInfo;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.data.BusinessItem;
import cn.talrator.communityPeople.data.BusinessLoader;
import cn.talrator.communityPeople.util.ImageLoader;
import cn.talrator.communityPeople.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BuinsessJoinActivity extends Activity implements View.OnClickListener {
	private View backButton;
	/**
	 * Index i holds the tile for items.get(i), which lets onClick map a tapped view back to its
	 * item.
	 */
	private View[] itemViews;
	ArrayList items;

	/**
	 * items must be set before this runs, since the array is sized from it. Each call adds tiles
	 * to the grid without removing earlier ones.
	 */
	final void populateGrid() {
		TextView textView;
		BusinessItem item;
		GridLayout gridLayout = (GridLayout) findViewById(R.id.buisness_gridlayout);
		LayoutInflater inflater = LayoutInflater.from(this);
		itemViews = new View[items.size()];
		for (int i = 0; i < itemViews.length; ++i) {
			item = (BusinessItem) items.get(i);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.buisness_join_item, null);
			ImageLoader.loadImage(item.icon, (ImageView) layout.findViewById(R.id.item_img));
			textView = (TextView) layout.findViewById(R.id.item_title);
			textView.setText(item.name);
			layout.setClickable(true);
			layout.setOnClickListener(this);
			gridLayout.addView(layout);
			itemViews[i] = layout;
		}
	}
	
	/**
	 * An empty package name is treated as not installed. Otherwise installed packages are scanned
	 * for an exact name match.
	 */
	private boolean isAppInstalled(String packageName){
		if (StringUtils.isEmpty(packageName)){
			return false;
		}
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		if (packs != null && !packs.isEmpty()){
			for (PackageInfo pack : packs){
				if (pack.packageName.equals(packageName)){
					return true;
				}
			}
		}
		return false;
	}
	
	private void loadItems(){
		LoadingDialog dialog = new LoadingDialog(this, getString(R.string.load_wait));
		dialog.show();
		new BusinessLoader().load(new BusinessListCallback(this, dialog));
	}
	
	/**
	 * Launcher activities are queried, and each exported one in the package is started through the
	 * same intent. A package with two launcher entries starts both, and one with none starts
	 * nothing.
	 */
	private void launchApp(String packageName){
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
		if (list != null && !list.isEmpty()){
			for (ResolveInfo ri : list){
				if (ri.activityInfo.exported){
					if (ri.activityInfo.packageName.equals(packageName)){
				        intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
				        startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else {
			BusinessItem item;
			// The tapped view is matched to its item by identity against itemViews.
			for (int i = 0; i < itemViews.length; ++i) {
				if (v == itemViews[i]) {
					item = (BusinessItem) items.get(i);
					if (!StringUtils.isEmpty(item.packageName) && isAppInstalled(item.packageName)){
						launchApp(item.packageName);
					}else{
						// The four strings are the item name, a download prompt containing that
						// name, then OK and Cancel labels.
						ConfirmDialogInfo info = new ConfirmDialogInfo(true, item.name,
								item.downloadUrl);
						String[] texts = new String[] { item.name, getResources().getString(R.string.app_download_note, item.name),
								getString(android.R.string.ok), getString(android.R.string.cancel) };
						new ChoiceDialog(this, info).show(texts);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buiness_join);
		((TextView) findViewById(R.id.title_name)).setText(R.string.buissness_join_title);
		backButton = findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		loadItems();
	}
}
