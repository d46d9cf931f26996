/*
 * Shows the user's coupons in two swipeable tabs, each backed by a CouponListFragment whose coupon
 * type is the tab index. initView builds one fragment per entry in titles, hands them to a
 * CommonViewPagerAdapter and links the pager to the sliding tab strip. addListener wires the back
 * icon to close the screen and the find text to open an explanation page in BaseX5WebActivity
 * through toWebView.
 */
package com.jz.community.moduleshopping.coupon.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;

@Route(path = "/moduleShopping/coupon")
public class CouponListActivity extends BaseMvpActivity {

    @BindView(R2.id.coupon_list_back)
    ImageView couponListBack;
    @BindView(R2.id.coupon_list_title)
    TextView couponListTitle;
    @BindView(R2.id.coupon_list_find)
    TextView couponListFind;
    @BindView(R2.id.coupon_list_toolbar)
    Toolbar couponListToolbar;
    @BindView(R2.id.coupon_list_tab)
    SlidingTabLayout couponListTab;
    @BindView(R2.id.coupon_list_vp)
    ViewPager couponListVp;

    /**
     * The array index of each title is also the couponType given to its fragment, so reordering
     * these changes which type each tab loads.
     */
    private String[] titles={"可用", "历史"};

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_coupon_list;
    }

    @Override
    protected void initView() {

        setImmersionBar(couponListToolbar);
        couponListTitle.setText ("我的优惠券");

        CommonViewPagerAdapter adapter=new CommonViewPagerAdapter (getSupportFragmentManager ());

        // The loop index i is both the fragment's couponType and its position in the adapter.
        for(int i=0;i<titles.length;i++){
            adapter.addFragment (CouponListFragment.newInstance (i),i);
        }

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // destroy and rebuild the other page's view.
        couponListVp.setOffscreenPageLimit(2);
        couponListVp.setAdapter(adapter);

        // This runs after setAdapter because the tabs are built from the pager's pages together
        // with this titles array.
        couponListTab.setViewPager(couponListVp,titles);

        couponListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the shared static coupon type to the selected page
                CouponListFragment.newInstance (position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void addListener() {

        couponListBack.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                CouponListActivity.this.finish ();
            }
        });

        couponListFind.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The fixed url and the title are passed to toWebView, which opens them in the web
                // activity.
                toWebView ("https://api.community.example/chn/templates/integral/content?type=7006","优惠券说明");
            }
        });
    }

    /**
     * Extras are looked up by plain string keys, so "url", "title" and "isTitle" must stay in step
     * with what the receiving web activity reads.
     */
    private void toWebView(String url,String title) {
        Intent intent = new Intent (this, BaseX5WebActivity.class);
        intent.putExtra ("url", url);
        intent.putExtra ("title", title);
        intent.putExtra ("isTitle",true);
        startActivity (intent);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
