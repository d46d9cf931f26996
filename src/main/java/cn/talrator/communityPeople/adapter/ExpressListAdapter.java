/*
 * Binds a list of ExpressInfo to express_list_item rows: the title shows company and number, and
 * the second line shows either a formatted pickup code or the time, depending on a mode flag set
 * by the caller.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.ExpressInfo;
import cn.talrator.communityPeople.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递列表：取件类的列表显示取件码，寄件列表显示时间
 */
public class ExpressListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Read on every bind, but setting it does not refresh the list, so set it before setItems, or
	 * rows already shown keep the old text until the next refresh.
	 */
	private boolean pickupType;
	private List<ExpressInfo> items = new ArrayList<ExpressInfo>();

	public ExpressListAdapter(Context context) {
		this.context = context;
	}

	public void setPickupType(boolean pickupType) {
		this.pickupType = pickupType;
	}

	public void setItems(List<ExpressInfo> items) {
		// Keeps the caller's list itself, not a copy.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.express_list_item, parent, false);
		ExpressInfo item = items.get(position);
		((TextView) view.findViewById(R.id.tx_title)).setText(item.company + "  " + item.expressNo);
		((TextView) view.findViewById(R.id.tx_content)).setText(pickupType
				? context.getString(R.string.express_pickup_code, item.pickupCode) : item.time);
		return view;
	}
}
