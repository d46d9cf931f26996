/*
 * Builds the points-mall screen. It shows the user's points balance, a grid of coupons that can be
 * bought with points, three price-band tabs of goods lists, and the daily sign-in state. initView
 * registers for EventBus events, and onDestroy unregisters. addListener wires the rules and
 * history entries. initData loads the coupon grid once and builds the tab pager. onResume
 * refreshes the balance and sign-in state each time the screen returns. Tapping a coupon opens
 * IntegralCouponExchangePop. Its confirm callback runs IntegralExchangeTask, and on success the
 * item is marked exchanged in the adapter.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.integralGoods.adapter.IntegralCouponAdapter;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralCouponInfo;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralExchangeCouponInfo;
import com.jz.community.moduleshopping.integralGoods.bean.SignDataBean;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralCouponTask;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralTask;
import com.jz.community.moduleshopping.integralGoods.task.IntegralExchangeTask;
import com.jz.community.moduleshopping.integralGoods.task.SignTask;
import com.jz.community.moduleshopping.integralGoods.ui.view.IntegralCouponExchangePop;
import com.jz.community.moduleshopping.integralGoods.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商城
 */

@Route(path = "/moduleShopping/integralGoods")
public class IntegralHomeActivity extends BaseMvpActivity {

    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.integral_tab_layout)
    SlidingTabLayout integralTabLayout;
    @BindView(R2.id.integral_viewpager)
    WrapContentHeightViewPager integralViewpager;
    @BindView(R2.id.integral_coupon_recyclerView)
    RecyclerView integralCouponRecyclerView;
    @BindView(R2.id.integral_point_iv)
    ImageView integralPointIv;
    @BindView(R2.id.usable_point_name_tv)
    TextView usablePointNameTv;
    @BindView(R2.id.usable_point_tv)
    TextView usablePointTv;
    @BindView(R2.id.integral_point_layout)
    RelativeLayout integralPointLayout;
    @BindView(R2.id.integral_coupon_history_tv)
    TextView integralCouponHistoryTv;
    @BindView(R2.id.integral_sign_iv)
    ImageView integralSignIv;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R2.id.integral_goods_more_layout)
    LinearLayout integralGoodsMoreLayout;
    @BindView(R2.id.integral_exchange_coupon_layout)
    LinearLayout integralExchangeCouponLayout;
    @BindView(R2.id.integral_NestedScrollView)
    ScrollView integral_NestedScrollView;

    /**
     * Tab labels for the price bands. The array length sets both the pager's page count and how
     * many goods fragments initViewPager creates. Index i maps to price type i + 1.
     */
    private String[] titles = new String[]{"0-499", "500-1999", "2000以上"};
    private List<Fragment> fragments = new ArrayList<>();
    private IntegralGoodsFragment integralGoodsFragment;
    /**
     * 1-based price band of the selected tab. It starts at 1 to match the first tab and is passed
     * as "disType" when opening the full goods list.
     */
    private int pageInPos = 1;

    @Override
    protected void initView() {
        super.initView();
        initTitle("积分商城", "");
        setImmersionBar(titleToolbar);
        titleRightIv.setImageResource(R.mipmap.integral);
        SHelper.vis(titleRightIv);
        // Registration is needed for the AppEvent subscriber below to receive events. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; every request here goes through a task with an
        // ITaskCallbackListener callback.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_integral_home_goods_layout;
    }

    @Override
    protected void addListener() {
        super.addListener();

        // The title's right icon opens the points rules page in BaseX5WebActivity, passing the
        // page address and title as the "url" and "title" extras.
        titleRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BaseX5WebActivity.class);
                intent.putExtra("url", "https://api.shop.example/chn/templates/integral/content?type=7002");
                intent.putExtra("title", "积分规则");
                startActivity(intent);
            }
        });
        integralCouponHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralHomeActivity.this, IntegralExchangeHistoryActivity.class));
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // The coupon grid loads only once per creation, while the balance and sign-in state reload
        // in onResume.
        getIntegralCouponInfo();
        initViewPager();
    }

    private void initViewPager() {
        // getItem reads from the fragments list, which the loop below fills before setAdapter is
        // called. The list needs at least titles.length entries, or getItem would go out of range.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager treat every page as changed on a
                // data-set change, so pages are rebuilt instead of reused.
                return POSITION_NONE;
            }
        };

        // With the three titles this creates fragments for types 1, 2 and 3. The
        // integralGoodsFragment field ends up referring to the last one.
        for (int i = 0; i < titles.length; i++) {
            integralGoodsFragment = IntegralGoodsFragment.newInstance(i + 1);
            fragments.add(integralGoodsFragment);
        }

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // destroy and reload the goods lists.
        integralViewpager.setOffscreenPageLimit(3);
        integralViewpager.setAdapter(adapter);
        integralTabLayout.setViewPager(integralViewpager, titles);
        integralTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is converted to the 1-based band, so selecting the middle tab
                // (position 1) sets pageInPos to 2, the "500-1999" band.
                pageInPos = position + 1;
                integral_NestedScrollView.scrollTo(0, 10);
                ((IntegralGoodsFragment) fragments.get(position)).setDisPriceType(pageInPos);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void getIntegralDatas() {
        // Only a logged-in user triggers a balance request. Otherwise the balance simply shows
        // "0".
        if (BaseUserUtils.getIsLogin(IntegralHomeActivity.this)) {
            GetIntegralTask getIntegralTask = new GetIntegralTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    IntegralBalance integralBalance = (IntegralBalance) result;
                    if (!Preconditions.isNullOrEmpty(integralBalance)) {
                        String integer = integralBalance.getIntegral();
                        usablePointTv.setText(integer);
                        // The balance string is also stored through BaseSpUtils so other screens
                        // can read the latest value.
                        BaseSpUtils.getInstance().setIntegralNum(IntegralHomeActivity.this, integer);
                    }
                }
            });
            getIntegralTask.execute("0");
        } else {
            usablePointTv.setText("0");
        }
    }

    /**
     * 查询当前积分可兑换的优惠券
     */
    private void getIntegralCouponInfo() {
        if (BaseUserUtils.getIsLogin(IntegralHomeActivity.this)) {
            GetIntegralCouponTask getIntegralCouponTask = new GetIntegralCouponTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    IntegralCouponInfo integralCouponInfo = (IntegralCouponInfo) result;
                    // A non-empty result shows the coupon section and binds its content. An empty
                    // result, or a logged-out user, hides the whole section.
                    if (!Preconditions.isNullOrEmpty(integralCouponInfo)) {
                        SHelper.vis(integralExchangeCouponLayout);
                        IntegralCouponInfo.EmbeddedBean _embedded = integralCouponInfo.get_embedded();

                        handleBindAdapter(_embedded);
                    } else {
                        SHelper.gone(integralExchangeCouponLayout);
                    }
                }
            });
            getIntegralCouponTask.execute("0");
        } else {
            SHelper.gone(integralExchangeCouponLayout);
        }
    }

    private IntegralCouponAdapter integralGoodsAdapter;

    private void handleBindAdapter(IntegralCouponInfo.EmbeddedBean _embedded) {
        // The first call builds a two-column grid, the adapter and the click listeners. Every
        // later call only appends the new content to the existing adapter.
        if (integralGoodsAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            integralCouponRecyclerView.setLayoutManager(gridLayoutManager);
            integralGoodsAdapter = new IntegralCouponAdapter(_embedded.getContent());
            integralGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

            integralCouponRecyclerView.setAdapter(integralGoodsAdapter);

            // The item's button and the item itself both open the same exchange popup for that
            // position.
            integralGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.integral_btn) {
                        // The listeners capture the _embedded from the first call, and the popup
                        // indexes its content list by the clicked position.
                        integralCouponPop(_embedded, position);
                    }
                }
            });
            integralGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    integralCouponPop(_embedded, position);
                }
            });
        } else {
            integralGoodsAdapter.addData(_embedded.getContent());
        }
    }

    private void integralCouponPop(IntegralCouponInfo.EmbeddedBean _embedded, int position) {
        // The popup receives the whole coupon list plus the clicked position, and
        // integralPointLayout is passed to its constructor.
        IntegralCouponExchangePop integralCouponExchangePop = new IntegralCouponExchangePop(this, integralPointLayout);
        integralCouponExchangePop.handleShowData(_embedded.getContent(), position);
        integralCouponExchangePop.setIntegralCouponListener(new IntegralCouponExchangePop.IntegralCouponListener() {
            @Override
            public void integralCouponResult() {
                // The coupon id is turned into a string by concatenation, so an id of 15 becomes
                // "15".
                IntegralExchangeCouponState(_embedded.getContent().get(position).getId() + "", position);
            }
        });
    }

    /**
     * 兑换优惠券并更新兑换状态
     */
    private void IntegralExchangeCouponState(String id, int position) {
        IntegralExchangeTask integralExchangeTask = new IntegralExchangeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IntegralExchangeCouponInfo integralExchangeCouponInfo = (IntegralExchangeCouponInfo) result;
                // Success is judged by whether the response carries coupon info. On success the
                // adapter item at the same position gets exchange flag 1 and the grid is redrawn.
                // On failure the server's message is shown instead.
                if (!Preconditions.isNullOrEmpty(integralExchangeCouponInfo.getCouponInfo())) {
                    integralGoodsAdapter.getData().get(position).setExchange(1);
                    WpToast.l(IntegralHomeActivity.this, "兑换成功");
                    integralGoodsAdapter.notifyDataSetChanged();
                } else {
                    WpToast.l(IntegralHomeActivity.this, integralExchangeCouponInfo.getMessage());
                }
            }
        });
        integralExchangeTask.execute(id);
    }

    /**
     * Opens the full goods list for the currently selected price band, passed as the "disType"
     * extra.
     */
    @OnClick(R2.id.integral_btn)
    public void integralGoodsMoreLayoutClick() {
        startActivity(new Intent(this, IntegralGoodsActivity.class).putExtra("disType", pageInPos));
    }

    @OnClick(R2.id.integral_sign_iv)
    public void integralSignIvClick() {
        RouterCommonUtils.startNoParameterActivity("/moduleMine/sign");
    }

    @OnClick(R2.id.integral_point_layout)
    public void integralPointLayoutClick() {
        // The my-points page opens only when showIsLoginDialog returns true.
        if (BaseUserUtils.showIsLoginDialog(IntegralHomeActivity.this)) {
            RouterCommonUtils.startNoParameterActivity("/moduleMine/myIntegral");
        }
    }

    /**
     * Events tagged 4006 switch the sign icon to its already-signed image and disable it. Events
     * with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        switch (event.tag) {
            case 4006:
                integralSignIv.setImageResource(R.mipmap.integral_already_sign);
                integralSignIv.setEnabled(false);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so a balance or sign-in change made on another
        // screen shows up when the user comes back.
        getIntegralDatas();
        updateSignState();
    }

    private void updateSignState() {
        // The sign status is queried only when the stored sign flag is true. Status "0" shows the
        // sign image and "1" shows the already-signed image, and both disable the icon. Any other
        // status leaves the icon unchanged.
        if (BaseSpUtils.getInstance().getIsSign(this)) {
            SignTask task = new SignTask(this, result -> {
                SignDataBean data = (SignDataBean) result;
                if (!Preconditions.isNullOrEmpty(data)) {
                    if (!Preconditions.isNullOrEmpty(data.getStatus()) && !RxDataTool.isNullString(data.getStatus())) {
                        if (data.getStatus().equals("0")) {
                            integralSignIv.setImageResource(R.mipmap.integral_sign);
                            integralSignIv.setEnabled(false);
                        } else if (data.getStatus().equals("1")) {
                            integralSignIv.setImageResource(R.mipmap.integral_already_sign);
                            integralSignIv.setEnabled(false);
                        }
                    }
                }
            });
            task.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so the event bus drops its
        // reference to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
