/*
 * Shows the delivery address for an order, switching between a filled panel with name, phone and
 * address text and a placeholder panel when any of them is empty. The constructor inflates the
 * layout and picks an address at once, either from UserManager's cached list or, when that list is
 * null, through a load with DefaultAddressCallback. Clicks open the address manager or editor for
 * a result, or the login screen, and setAddr replaces the shown address with one passed in.
 */
package cn.talrator.communityPeople.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Activity.AddressEditActivity;
import cn.talrator.communityPeople.Activity.AddressManagerActivity;
import cn.talrator.communityPeople.Activity.UserLoginActivity;
import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.StringUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public class DeliverAddressView extends LinearLayout implements View.OnClickListener {
    private View addSubmitView;
    private View noAddressView;

    private String name;
    private String phone;
    private String addressText;

    Context context;
    boolean addressLoading;
    private Address addr;

    public DeliverAddressView(Context context)
    {
        this(context, null, 0);
    }

    public DeliverAddressView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public DeliverAddressView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        addressLoading = false;

        initView();
    }

    private void initView() {
        View localView = LayoutInflater.from(this.context).inflate(R.layout.deliver_addr_view, this);
        this.addSubmitView = localView.findViewById(R.id.add_submit_addr);
        this.noAddressView = localView.findViewById(R.id.add_no_addr);
        getDefaultAddress();
        refreshView();
    }

    private void refreshView()
    {
        // If any of the three fields is empty the placeholder shows; only the visible panel gets
        // this click listener, so clicks arrive from one of the two ids handled in onClick.
        if ((StringUtils.isEmpty(this.name)) || (StringUtils.isEmpty(this.phone)) || (StringUtils.isEmpty(this.addressText))) {
            this.addSubmitView.setVisibility(View.GONE);
            this.noAddressView.setVisibility(View.VISIBLE);
            this.noAddressView.findViewById(R.id.submit_no_addr_arrow).setOnClickListener(this);
            return;
        }
        this.addSubmitView.setVisibility(View.VISIBLE);
        this.addSubmitView.setOnClickListener(this);
        this.noAddressView.setVisibility(View.GONE);

        ((TextView)this.addSubmitView.findViewById(R.id.tx_name)).setText(this.name);
        ((TextView)this.addSubmitView.findViewById(R.id.tx_phone)).setText(this.phone);
        ((TextView)this.addSubmitView.findViewById(R.id.tx_addr)).setText(this.addressText);
    }

    private void getDefaultAddress() {
        UserManager userManager = UserManager.getInstance(this.context);
        // A null list means the addresses have not been fetched yet; an empty list is passed on
        // and leaves the view unchanged.
        ArrayList addrList = (ArrayList)userManager.getAddresses();
        if (addrList == null)
            userManager.loadAddresses(new DefaultAddressCallback(this));
        else
            setDefaultAddr(addrList);
    }

    final void setDefaultAddr(ArrayList addr) {
        if ((addr == null) || (addr.isEmpty())) return;
        for (Address address : (ArrayList<Address>)addr) {
            // Takes the first address whose isDefault is 1; any later defaults are ignored.
            if (address.isDefault != 1) continue;
            this.name = address.name;
            this.phone = address.phone;
            // Joins the parts with tabs, e.g. province "P", city "C", district "D", street "S"
            // give "P\tC\tD\tS"; a null part appears as the text "null", so this field is never
            // null once set.
            this.addressText = new StringBuilder(String.valueOf(address.province)).append("\t").append(address.city).append("\t").append(address.district).append("\t").append(address.street).toString();
            this.addr = address;
            refreshView();
            break;
        }

        // Falls back to the first list entry when no default was found or the default lacks a name
        // or phone; values left by an earlier setAddr also count as set and suppress this
        // fallback.
        if ((this.name == null) || (this.phone == null) || (this.addressText == null)) {
            this.addr = (Address)addr.get(0);
            this.name = this.addr.name;
            this.phone = this.addr.phone;
            this.addressText = new StringBuilder(String.valueOf(this.addr.province)).append("\t").append(this.addr.city).append("\t").append(this.addr.district).append("\t").append(this.addr.street).toString();
            refreshView();
        }
    }

    public Address getAddr() {
        return this.addr;
    }

    @Override
    public void onClick(View paramView)
    {
        // While addressLoading is set, every click only shows a toast.
        if (this.addressLoading)
            Toast.makeText(this.context, this.context.getResources().getString(R.string.address_not_get), Toast.LENGTH_SHORT).show();
        else
            switch (paramView.getId()) {
                // Request code 2 with the select-addr extra; the context must be an Activity for
                // this cast to succeed.
                case R.id.add_submit_addr:
                    Intent intent1 = new Intent(this.context, AddressManagerActivity.class);
                    intent1.putExtra("select-addr", true);
                    ((Activity)this.context).startActivityForResult(intent1, 2);
                    return;
                case R.id.submit_no_addr_arrow:
                    // Signed-in users open the editor with request code 1; others get the login
                    // screen with no result expected.
                    if (UserManager.getInstance(this.context).isLoggedIn())
                        ((Activity)this.context).startActivityForResult(new Intent(this.context, AddressEditActivity.class), 1);
                    else
                        this.context.startActivity(new Intent(this.context, UserLoginActivity.class));
                    break;
            }
    }

    public void setAddr(Address addr) {
        // Rejects null rather than clearing the view, so this method cannot return the panel to
        // the placeholder.
        if (addr == null) {
            throw new InvalidParameterException("Invalid Addr Data!");
        }
        this.name = addr.name;
        this.phone = addr.phone;
        this.addressText = new StringBuilder(String.valueOf(addr.province)).append("\t").append(addr.city).append("\t").append(addr.district).append("\t").append(addr.street).toString();
        this.addr = addr;
        refreshView();
    }
}
