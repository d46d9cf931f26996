/*
 * Opens a dialog for a tapped express entry, titled with its company and showing a new copy of
 * that entry's row.
 */
package cn.talrator.communityPeople.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.talrator.communityPeople.Bean.ExpressInfo;

/**
 * 点一件快递显示它的详情
 */
class ExpressItemClickListener implements AdapterView.OnItemClickListener {
	private final ExpressListActivity activity;

	ExpressItemClickListener(ExpressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ExpressInfo item = (ExpressInfo) parent.getItemAtPosition(position);
		// Passing null as convertView asks the adapter for a new row instead of reusing one, so
		// the dialog does not hold a view already attached to the list.
		View row = activity.adapter.getView(position, null, activity.listView);
		new AlertDialog.Builder(activity).setTitle(item.company).setView(row)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
