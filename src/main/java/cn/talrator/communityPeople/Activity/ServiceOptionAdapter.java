/*
 * Single-choice list over the wash sale page's serviceOptions. The checked row is the one at
 * selectedServiceIndex, and tapping a row moves the selection there and redraws.
 */
package cn.talrator.communityPeople.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.ServiceOption;
import cn.talrator.communityPeople.util.StringUtils;

/**
 * 洗衣服务单选列表：点一行即选中它
 */
class ServiceOptionAdapter extends BaseAdapter {
	private final WashSaleActivity activity;

	ServiceOptionAdapter(WashSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the activity's list live, so the options must be set before the list is shown;
		// AddressCallback assigns them before calling initServiceList.
		return activity.serviceOptions.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.serviceOptions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; new ones come from the platform single-choice item, which is a
		// CheckedTextView.
		CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
		ServiceOption option = (ServiceOption) getItem(position);
		// The row text is the wash_service_option string filled with the option name and the price
		// formatted by StringUtils.
		view.setText(activity.getString(R.string.wash_service_option, option.name, StringUtils.formatPrice(option.price)));
		// At most one row is checked; for example, index 1 checks only the second row.
		view.setChecked(position == activity.selectedServiceIndex);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.selectedServiceIndex = position;
				// Redraws so the old row unchecks and the tapped row checks.
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
