/*
 * Lists time-slot strings for WashTimeSelectedActivity and keeps the chosen slot in the activity's
 * selectedTimeIndex, so the activity reads the choice straight from that field. Each row's
 * activated state mirrors that index.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 所选日期还可预约的时段，点一个即选中它
 */
class TimeAdapter extends BaseAdapter {
	private final Context context;
	private final WashTimeSelectedActivity activity;
	private List times;

	TimeAdapter(Context context, WashTimeSelectedActivity activity, List times) {
		this.context = context;
		this.activity = activity;
		this.times = times;
	}

	/**
	 * selectedTimeIndex is left as it was, so the same position stays highlighted in the new list.
	 */
	void setTimes(List times) {
		this.times = times;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public Object getItem(int position) {
		return times.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false));
		view.setText((String) times.get(position));
		view.setActivated(position == activity.selectedTimeIndex);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Redrawing every row is what clears the old highlight; for example, tapping row 2
				// after row 0 re-binds both rows.
				activity.selectedTimeIndex = position;
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
