/*
 * Binds Address rows and reports each tap to one OnItemActionListener as an op code with the row
 * position: 0 edit, 1 delete, 2 toggle default, 3 pick the row in select mode. The adapter never
 * changes addresses itself; every tap redraws the list.
 */
package cn.talrator.communityPeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：每行可编辑、删除、设为默认；选择模式下点一行即选中它
 */
public class AddressAdapter extends BaseAdapter {
	private final Context context;
	private List<Address> addresses = new ArrayList<Address>();
	private boolean selectMode;
	private OnItemActionListener listener;

	public AddressAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the given list by reference and redraws from it.
	 */
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	/**
	 * Does not redraw; only rows bound afterwards pick up the new mode.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public void setOnItemActionListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 默认地址的位置，没有时为 -1
	 */
	public int getDefaultPosition() {
		// The first row flagged isDefault == 1 wins; for example, flags [0, 1, 1] give 1.
		for (int i = 0; i < addresses.size(); i++) {
			if (addresses.get(i).isDefault == 1) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.address_manager_item, parent, false);
		Address a = addresses.get(position);
		((TextView) view.findViewById(R.id.tx_name)).setText(a.name);
		((TextView) view.findViewById(R.id.tx_phone)).setText(a.phone);
		((TextView) view.findViewById(R.id.tx_addr)).setText(a.province + " " + a.city + " " + a.district + " " + a.street);
		((CheckBox) view.findViewById(R.id.addr_item_default)).setChecked(a.isDefault == 1);
		// Listeners are rebound on every bind, so a recycled row reports its current position.
		bindAction(view.findViewById(R.id.addr_item_edit), 0, position);
		bindAction(view.findViewById(R.id.addr_item_delete), 1, position);
		bindAction(view.findViewById(R.id.addr_item_default), 2, position);
		if (selectMode) {
			bindAction(view, 3, position);
		}
		return view;
	}

	private void bindAction(View view, final int opCode, final int position) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemAction(opCode, position);
				}
				// Redraws after any action. For the default CheckBox, this resets its self-toggled
				// check to the data's isDefault.
				notifyDataSetChanged();
			}
		});
	}
}
