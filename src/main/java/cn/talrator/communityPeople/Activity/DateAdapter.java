/*
 * Lists seven day offsets, 0 to 6, for the wash time picker; labels and dates come from the
 * activity, and the selected day is highlighted. Tapping a day records it, resets the time choice
 * to the first slot, rebuilds that day's available times and redraws both lists.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 可预约的一周日期；选中某天后按该天重排可选时段
 */
class DateAdapter extends BaseAdapter {
	/**
	 * This is a fixed row count; positions 0 to 6 are passed as the day offset to formatDate and
	 * dayLabel.
	 */
	private static final int DAYS = 7;
	private final Context context;
	private final WashTimeSelectedActivity activity;

	DateAdapter(Context context, WashTimeSelectedActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return DAYS;
	}

	@Override
	public Object getItem(int position) {
		return activity.formatDate(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when given; otherwise the platform's activated list item is
		// inflated, and it is a TextView.
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false));
		view.setText(activity.dayLabel(position) + "\n" + activity.formatDate(position));
		// The activated state marks the selected day; for example, with selectedDayOffset 2 only
		// the third row is activated.
		view.setActivated(position == activity.selectedDayOffset);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.selectedDayOffset = position;
				// Reset because the previous index referred to the old day's time list.
				activity.selectedTimeIndex = 0;
				activity.timeList = activity.buildAvailableTimes();
				activity.timeAdapter.setTimes(activity.timeList);
				// Redraws the date rows so the activated highlight moves to the tapped day.
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
