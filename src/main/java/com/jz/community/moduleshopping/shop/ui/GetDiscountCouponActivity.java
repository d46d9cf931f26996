/*
 * Shows a shop's coupons and lets the user claim them one at a time or all at once, with a
 * title-bar popup for messages, home, customer service and sharing. initView reads the shop id
 * from the intent and sets up the list adapter, and initData then loads the coupons through
 * GetShopDiscountCouponListTask. The adapter's data is the shared state: a coupon counts as
 * claimable when its history status is 4, and getIds collects those ids. A single claim marks its
 * row as status 3, while a bulk claim clears the list and reloads it from the server. Popup item
 * clicks reach onClick because the activity passes itself as the popup's listener.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.baseCoupon.BaseCouponInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetReceiveCouponTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsCouponAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;
import com.jz.community.moduleshopping.orderList.bean.CouponReceiveBean;
import com.jz.community.moduleshopping.orderList.task.CouponReceiveTask;
import com.jz.community.moduleshopping.shop.model.ShopInfo;
import com.jz.community.moduleshopping.shop.task.GetShopDataTask;
import com.jz.community.moduleshopping.shop.task.GetShopDiscountCouponListTask;
import com.jz.community.moduleshopping.shop.view.ShopPopupwindwUtils;
import com.jz.community.sharesdk.share.ShareApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by this path; callers must put the shop id in the "shopId" extra.
 */
@Route(path = "/moduleShopping/Shop_discount_coupon_list")
public class GetDiscountCouponActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_back)
    ImageButton mTitleBackLeft;
    @BindView(R2.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R2.id.btn_look_all_commodity)
    Button mBtnLookAllCommodity;

    /**
     * Comes from the intent; when it is empty, the coupon list, the shop info and customer service
     * calls are all skipped.
     */
    private String mShopid;
    private GoodsCouponAdapter mGoodsCouponAdapter;
    /**
     * Returned by ShopPopupwindwUtils and passed back on each open, so the same popup instance can
     * be reused.
     */
    private PopupWindow mPopup;

    private Animation mAnimation;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_shop_get_discount_coupon_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);

        // Read before initData runs, because getShopDiscountCouponListTask needs it.
        mShopid = getIntent().getStringExtra("shopId");

        mTitleName.setText("领取优惠券");
        mTitleBackLeft.setVisibility(View.VISIBLE);
        mTitleRightIv.setVisibility(View.VISIBLE);
        // The adapter starts empty; rows arrive when the list task completes.
        mGoodsCouponAdapter = new GoodsCouponAdapter(new ArrayList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGoodsCouponAdapter);

        initSetListener();
    }

    private void initSetListener() {
        mGoodsCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the claim button of a row triggers a request, and only when that coupon is
                // still claimable (status 4); for example, tapping a row already marked 3 does
                // nothing.
                if (view.getId() == R.id.coupon_gt_click_tv) {
                    if (mGoodsCouponAdapter.getData().get(position).getHistoryStatus() == 4) {
                        getReceiveCouponTask(mGoodsCouponAdapter.getData().get(position).getId(), position);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getShopDiscountCouponListTask();
    }

    /**
     * Loads the list when the activity starts and again after each bulk claim; with no shop id, no
     * request is made and the list stays as it is.
     */
    private void getShopDiscountCouponListTask() {
        if (!TextUtils.isEmpty(mShopid)) {
            new GetShopDiscountCouponListTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    GoodsCouponInfo mGoodsCouponInfo = (GoodsCouponInfo) result;
                    // The list replaces the adapter data only when it has at least one item; a
                    // null result, null embedded data or an empty list shows the empty view
                    // instead.
                    if (mGoodsCouponInfo != null && mGoodsCouponInfo.get_embedded() != null && mGoodsCouponInfo.get_embedded().getContent() != null && mGoodsCouponInfo.get_embedded().getContent().size() > 0) {
                        mGoodsCouponAdapter.setNewData(mGoodsCouponInfo.get_embedded().getContent());
                    }else{
                        mGoodsCouponAdapter.setEmptyView(noDataView(mRecyclerView
                                , R.mipmap.ic_not_normal,getString(R.string.no_data_empty)
                                , null, null));
                    }

                    // The bulk-claim button is enabled with a colored background only when some
                    // coupon is still at status 4, and otherwise it is greyed out and disabled.
                    if (!TextUtils.isEmpty(getIds())) {
                        mBtnLookAllCommodity.setEnabled(true);
                        mBtnLookAllCommodity.setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_left_to_rigth);
                    } else {
                        mBtnLookAllCommodity.setBackgroundResource(R.drawable.shop_more_discount_coupon_shade_bg_gray);
                        mBtnLookAllCommodity.setEnabled(false);
                    }
                }
            }).execute(mShopid);
        }
    }

    /**
     * Claims one coupon by id; position is final so the callback can update the same adapter row
     * when the reply arrives.
     */
    private void getReceiveCouponTask(String id, final int position) {
        new GetReceiveCouponTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                BaseCouponInfo mBaseCouponInfo = (BaseCouponInfo) result;

                // A null or empty reply ends here with no toast, and the row and button keep their
                // current state.
                if (Preconditions.isNullOrEmpty(mBaseCouponInfo)) {
                    return;
                }
                if (!Preconditions.isNullOrEmpty(mBaseCouponInfo.getCouponInfo())) {
                    WpToast.l(GetDiscountCouponActivity.this.getBaseContext(),"领券成功");

                    // The row changes to status 3 locally, without a reload, so its button stops
                    // counting as claimable in getIds and in the click check.
                    mGoodsCouponAdapter.getData().get(position).setHistoryStatus(3);
                    mGoodsCouponAdapter.notifyDataSetChanged();
                } else {
                    WpToast.l(GetDiscountCouponActivity.this.getBaseContext(),mBaseCouponInfo.getMessage());
                }

                // Hides the bulk-claim button once no status-4 coupon remains, for example after
                // the last claimable coupon is claimed here.
                if (!TextUtils.isEmpty(getIds())) {
                    mBtnLookAllCommodity.setVisibility(View.VISIBLE);
                } else {
                    mBtnLookAllCommodity.setVisibility(View.GONE);
                }
            }
        }).execute(id);
    }

    /**
     * Claims every status-4 coupon in one request, sending the ids joined by getIds.
     */
    private void couponReceive() {
        String ids = getIds();
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // The claimable count is taken before the request so the reply can be compared with it;
        // for example, 3 requested and 3 returned shows the all-claimed toast, while 3 requested
        // and 2 returned shows a count of 2.
        int claimable = 0;
        for (int i = 0; i < mGoodsCouponAdapter.getData().size(); i++) {
            if (mGoodsCouponAdapter.getData().get(i).getHistoryStatus() == 4) {
                claimable++;
            }
        }
        final int requested = claimable;
        // Inside this lambda, this means the activity itself, so the toasts can use it directly.
        new CouponReceiveTask(this, result -> {
            CouponReceiveBean mCouponReceiveBean = (CouponReceiveBean) result;

            // A null reply and a reply with no embedded content both show the same missed-out
            // toast.
            if (Preconditions.isNullOrEmpty(mCouponReceiveBean)) {
                WpToast.l(this,"手慢了没抢到");
            } else if (!Preconditions.isNullOrEmpty(mCouponReceiveBean.get_embedded()) && !Preconditions.isNullOrEmpty(mCouponReceiveBean.get_embedded().getContent())) {
                // Returning as many items as were requested shows the all-claimed message. Any
                // other nonzero count is shown as a number.
                if (mCouponReceiveBean.get_embedded().getContent().size() >= requested) {
                    WpToast.l(this,"全部抢到了");
                } else {
                    WpToast.l(this,"抢到" + mCouponReceiveBean.get_embedded().getContent().size() + "张");
                }
            } else {
                WpToast.l(this,"手慢了没抢到");
            }

            // The list is cleared and fetched again in every outcome, so row states come from the
            // server and not from the reply.
            mGoodsCouponAdapter.getData().clear();
            mGoodsCouponAdapter.notifyDataSetChanged();
            getShopDiscountCouponListTask();
        }).execute(ids);
    }

    /**
     * 获取所有未领取的优惠券的id，拼接为字符串
     */
    private String getIds() {
        // Scans the current adapter data, so the result changes after a single claim sets a row to
        // 3 or a reload replaces the list; callers treat an empty result as nothing to claim.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mGoodsCouponAdapter.getData().size(); i++) {
            if (mGoodsCouponAdapter.getData().get(i).getHistoryStatus() == 4) {
                list.add(mGoodsCouponAdapter.getData().get(i).getId());
            }
        }
        return ArrayUtil.listToString(list);
    }

    /**
     * All three title and footer views are bound to this one method and told apart by view id.
     */
    @OnClick({R2.id.title_back, R2.id.title_right_iv, R2.id.btn_look_all_commodity})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        } else if (i == R.id.title_right_iv) {
            // The activity is passed as the click listener, so taps on the popup's items are
            // handled in onClick below.
            mPopup = ShopPopupwindwUtils.showPopupWindow(this, mTitleRightIv, this, mPopup);
        } else if (i == R.id.btn_look_all_commodity) {
            couponReceive();
        }
    }

    /**
     * Handles the popup's items: messages, home, customer service and share.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_messaging) {
            // Opening messages requires a login; otherwise the login dialog is shown.
            if (BaseSpUtils.getInstance().getIsLogin(this)) {
                RouterCommonUtils.startNoParameterActivity("/moduleMine/message");
            } else {
                BaseUserUtils.showIsLoginDialog(this);
            }
        } else if (id == R.id.tv_go_home) {
            // Opens home through the router and posts an AppEvent to the EventBus so other
            // subscribers can react.
            RouterCommonUtils.startNoParameterActivity("/appModule/home");
            EventBus.getDefault().post(new AppEvent(4010));
        } else if (id == R.id.tv_customer_services) {
            // Customer service opens only when showIsLoginDialog returns true and a shop id is
            // present.
            if (BaseUserUtils.showIsLoginDialog(GetDiscountCouponActivity.this)) {
                if (!Preconditions.isNullOrEmpty(mShopid)) {
                    CustomServerUtils.startCustomServerActivity(GetDiscountCouponActivity.this, mShopid, 1, "", "");
                }
            }
        } else if (id == R.id.tv_share) {
            // Sharing first fetches the shop info, because the share fields come from it.
            getShopInforTask();
        }
    }


    /**
     * 分享小程序
     */
    private void shareShop(ShopInfo shopInfo) {
        // Fills a ShareInfo from the shop's WeChat link, name, address and logo, and hands it to
        // ShareApi as a WeChat mini-program share.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setLink(shopInfo.getWeChatLink());
        shareInfo.setSubject(shopInfo.getName());
        shareInfo.setText(shopInfo.getAddress());
        shareInfo.setImageUrl(shopInfo.getLogo());
        ShareApi.getInstance().shareWeiXinSmallRoutine(this, shareInfo);
    }

    /**
     * 获取店铺信息并分享
     */
    private void getShopInforTask() {
        // Fetches the shop by id and shares it in the callback; with no shop id, nothing happens.
        if (!TextUtils.isEmpty(mShopid)) {
            new GetShopDataTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    ShopInfo info = (ShopInfo) result;
                    shareShop(info);
                }
            }).execute(mShopid);
        }
    }

    /**
     * No presenter is used; this screen does its work through tasks.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
