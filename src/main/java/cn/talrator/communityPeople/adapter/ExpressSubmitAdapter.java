/*
 * Single-choice list of ServiceItem rows using the platform's single-choice layout; the adapter
 * itself owns the selection, which changes when a row is tapped and is read back through
 * getSelectedPosition.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.talrator.communityPeople.Bean.ServiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄件服务单选列表：点一行即选中它
 */
public class ExpressSubmitAdapter extends BaseAdapter {
	private final Context context;
	private List<ServiceItem> items = new ArrayList<ServiceItem>();
	private int selectedPosition;

	public ExpressSubmitAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<ServiceItem> items) {
		this.items = items;
		// A new list always starts with its first row selected; for an empty list the position
		// stays 0 even though no item exists, and getItem answers that position with null.
		selectedPosition = 0;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 超出范围时为 null
	 */
	@Override
	public Object getItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
		ServiceItem item = items.get(position);
		view.setText(item.subtitle == null ? item.title : item.title + "  " + item.subtitle);
		view.setChecked(position == selectedPosition);
		// The listener is replaced on each bind, so a recycled row always selects its current
		// position; the refresh redraws every row so only one stays checked.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPosition = position;
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
