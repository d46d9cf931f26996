/*
 * Lets the user pick an address and returns it to the calling activity. On start it requests the
 * device location, keeps the coordinates and city code, and looks up places at that point to show
 * a highlighted current-location line. A search submitted from the text field queries places near
 * the same stored coordinates and fills the list. Tapping the current-location line or a list item
 * finishes with RESULT_OK and the chosen item under the extra "address".
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.loaction.PoiManager;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.groupbuying.adapter.EditAddressAdapter;

import java.util.ArrayList;

public class EditAddressActivity extends BaseMvpActivity {
    @BindView(R2.id.iv_edit_address_back)
    ImageView ivEditAddressBack;
    @BindView(R2.id.tv_edit_address_title)
    TextView tvEditAddressTitle;
    @BindView(R2.id.coupon_list_toolbar)
    Toolbar couponListToolbar;
    @BindView(R2.id.iv_edit_address_dingwei)
    ImageView ivEditAddressDingwei;
    @BindView(R2.id.tv_edit_address_dingwei)
    TextView tvEditAddressDingwei;
    @BindView(R2.id.rl_edit_address_dingwei)
    RelativeLayout rlEditAddressDingwei;
    @BindView(R2.id.iv_edit_address_sousuo)
    ImageView ivEditAddressSousuo;
    @BindView(R2.id.et_edit_address_sousuo)
    EditText etEditAddressSousuo;
    @BindView(R2.id.iv_edit_address_qingchu)
    ImageView ivEditAddressQingchu;
    @BindView(R2.id.rl_edit_address_sousuo)
    RelativeLayout rlEditAddressSousuo;
    @BindView(R2.id.tv_edit_address_quxiao)
    TextView tvEditAddressQuxiao;
    @BindView(R2.id.tv_edit_address_location)
    TextView tvEditAddressLocation;
    @BindView(R2.id.rv_edit_address_list)
    RecyclerView rvEditAddressList;
    View NullView;
    private SpannableString sStr;
    /**
     * These stay at 0.00, and cityCode stays null, until a location succeeds; a search submitted
     * before then uses those values.
     */
    double lat = 0.00, lon = 0.00;
    EditAddressAdapter addressAdapter;
    private String cityCode;


    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_edit_address;
    }

    @Override
    protected void initView() {
        setImmersionBar(couponListToolbar);
        // Inflated against the list's parent only for layout parameters and not attached; it
        // becomes the adapter's empty view only after a search returns nothing.
        NullView = LayoutInflater.from(EditAddressActivity.this).inflate(R.layout.module_shopping_layout_edit_address_null, (ViewGroup) rvEditAddressList.getParent(), false);
        addressAdapter = new EditAddressAdapter(R.layout.module_shopping_item_edit_address, new ArrayList());
        rvEditAddressList.setLayoutManager(new LinearLayoutManager(EditAddressActivity.this));
        rvEditAddressList.setAdapter(addressAdapter);
    }

    @Override
    protected void initData() {
        beginLocation();
    }

    @Override
    protected void addListener() {
        ivEditAddressBack.setOnClickListener(view -> {
            finish();

        });

        etEditAddressSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int before, int i1) {
                // Any non-empty text, even spaces, shows both controls; empty text hides the clear
                // icon but keeps its space, and removes the cancel text from the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivEditAddressQingchu.setVisibility(View.VISIBLE);
                    tvEditAddressQuxiao.setVisibility(View.VISIBLE);
                } else {
                    ivEditAddressQingchu.setVisibility(View.INVISIBLE);
                    tvEditAddressQuxiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ivEditAddressQingchu.setOnClickListener(view -> {
            // Setting empty text fires the watcher above, which hides the clear and cancel
            // controls.
            etEditAddressSousuo.setText("");
        });
        tvEditAddressQuxiao.setOnClickListener(view -> {
            finish();
        });
        etEditAddressSousuo.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only action id 3 runs a search: the trimmed text goes to the adapter as its keyword,
            // then to the search with the last known city code. Returning false leaves the event
            // unconsumed.
            if (i == 3) {
                String s = etEditAddressSousuo.getText().toString().trim();
                addressAdapter.setKeyword(s);
                beginSearch(s, cityCode);
            }
            return false;
        });
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list item must be Parcelable or this cast throws; the current-location click in
            // lnToCommunity uses the same "address" key.
            bundle.putParcelable("address", (Parcelable) addressAdapter.getData().get(position));
            intent.putExtras(bundle);
            EditAddressActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    /**
     * 定位当前位置并查询周边社区
     */
    private void beginLocation() {
        new LocationManager().getLocation(result -> {
            // Only result id 0 counts as success; any other id leaves lat, lon and cityCode
            // unchanged and shows the failure text.
            if (result.mResultId == 0) {
                lat = result.mLocation.mLatitude;
                lon = result.mLocation.mLongitude;
                cityCode = result.mLocation.mCityCode;
                // The empty keyword and the true flag set this point lookup apart from the keyword
                // search in beginSearch, which passes false.
                lnToCommunity(result.mLocation.mLatitude, result.mLocation.mLongitude, "", result.mLocation.mCityCode);
            } else {
                tvEditAddressDingwei.setText("定位失败");
            }

        }, EditAddressActivity.this);

    }

    /**
     * poi 查询社区
     *
     * @param keyword
     * @param city
     */
    private void beginSearch(String keyword, String city) {
        new PoiManager(EditAddressActivity.this, lat, lon, keyword, false, list -> {
            if (!Preconditions.isNullOrEmpty(list)) {
                // setNewData replaces the list rather than appending, so each search shows only
                // its own results.
                addressAdapter.setNewData(list);
            } else {
                // An empty result clears the previous list data and shows the placeholder view.
                addressAdapter.setNewData(new ArrayList());
                addressAdapter.setEmptyView(NullView);
            }
        }, city);
    }

    /**
     * poi 经纬度查社区
     *
     * @param lat
     * @param lon
     * @param keyword
     * @param city
     */
    private void lnToCommunity(double lat, double lon, String keyword, String city) {
        new PoiManager(EditAddressActivity.this, lat, lon, keyword, true, list -> {
            if (!Preconditions.isNullOrEmpty(list)) {
                // Only the first result is used, both for the header text and as the item returned
                // on click.
                tvEditAddressDingwei.setText(list.get(0).getCityName());
                sStr = new SpannableString("[当前定位] " + list.get(0).getProvinceName() + list.get(0).getCityName() + list.get(0).getAdName() + list.get(0).getSnippet() + list.get(0).getTitle());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff9314"));
                // Indexes 0 to 6 cover the six characters of the bracketed label, so the following
                // space and the address text keep the default colour.
                sStr.setSpan(colorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvEditAddressLocation.setText(sStr);
                // The click listener is attached only in this success branch; the failure branch
                // below sets text but no listener.
                tvEditAddressLocation.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address", list.get(0));
                    intent.putExtras(bundle);
                    EditAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                });
            } else {
                tvEditAddressDingwei.setText("定位失败");
                tvEditAddressLocation.setText("定位失败");
            }
        }, city);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; the screen calls LocationManager and PoiManager directly.
        return null;


    }
}
