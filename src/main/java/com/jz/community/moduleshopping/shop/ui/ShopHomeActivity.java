/*
 * Shows a shop's home screen. A collapsing header holds the shop's logo, background image, name,
 * goods count, type, grade and favourite toggle, and sits above a two-tab pager with ShopFragment
 * and ShopGoodFragment, both built from the "shopId" intent extra. initView builds the pager and
 * sizes the header, initData starts the shop-info and grade tasks, and onResume reloads the
 * favourite state each time the screen comes back. Each task reports through an
 * ITaskCallbackListener that fills header views. An app-bar offset listener fades in a white title
 * bar as the header collapses, and the to-top button resets that look together with both
 * fragments' scroll positions.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetUserAttentionShopTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpadateShopFavorateTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.adapter.CommonViewPagerAdapter;
import com.jz.community.moduleshopping.orderList.bean.OrderCustomServiceInfo;
import com.jz.community.moduleshopping.shop.bean.ShopGradeBean;
import com.jz.community.moduleshopping.shop.fragment.ShopFragment;
import com.jz.community.moduleshopping.shop.fragment.ShopGoodFragment;
import com.jz.community.moduleshopping.shop.model.ShopInfo;
import com.jz.community.moduleshopping.shop.task.GetShopDataTask;
import com.jz.community.moduleshopping.shop.task.GetShopGradeTask;
import com.jz.community.moduleshopping.shop.view.BitmapTransformation;
import com.jz.community.moduleshopping.shop.view.DialogShare;
import com.jz.community.moduleshopping.shop.view.ShopPopupwindwUtils;
import com.qmuiteam.qmui.util.QMUIColorHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 商铺首页
 */
@Route(path = "/moduleShopping/Shop_home")
public class ShopHomeActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Tab labels by position: index 0 pairs with mShopFragment and index 1 with mShopGoodFragment,
     * matching the positions passed to addFragment in initView.
     */
    private String[] titles = {"首页", "商品"};
    @BindView(R.id.btn_to_top)
    Button mBtnToTop;
    /**
     * Created in initView; getListDdataNumber and scorlTop call into it directly, so they rely on
     * initView having run first.
     */
    private ShopFragment mShopFragment;
    private ShopGoodFragment mShopGoodFragment;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.shop_home_tab)
    SlidingTabLayout mShopHomeTab;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_shop_name)
    TextView mTvTitleShopName;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_shop_grade)
    TextView mTvShopGrade;
    @BindView(R.id.tv_shop_goods_number)
    TextView mTvShopGoodsNumber;
    @BindView(R.id.top_view)
    View mTopView;
    private int titleHeight;
    @BindView(R.id.tv_shop_type)
    TextView mTvShopType;
    @BindView(R.id.tv_enshrine_shop)
    TextView mTvEnshrineShop;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.bg_image_view)
    ImageView mBgImageView;
    /**
     * Kept so the anonymous offset listener can hand the activity to QMUIStatusBarHelper.
     */
    private Activity mActivity;
    @BindView(R.id.ll_grade_root)
    LinearLayout mLlGradeRoot;
    @BindView(R.id.bg_image_view_masking)
    ImageView mBgImageViewMasking;
    @BindView(R.id.rl_shop_data_root)
    RelativeLayout mRlShopDataRoot;
    @BindView(R.id.ll_shop_name_root)
    LinearLayout mLlShopNameRoot;

    /**
     * Starts null and is handed back to ShopPopupwindwUtils on each tap of the more button, which
     * returns the popup to keep; onClick dismisses it after each handled item.
     */
    private PopupWindow mPopup;
    /**
     * Every task below runs only when this is non-empty, so a missing extra leaves the header
     * unfilled and the favourite button inert.
     */
    private String shopid;
    /**
     * Null until GetShopDataTask completes, so before that the customer-service item does nothing
     * and share builds its dialog from null.
     */
    private ShopInfo mShopInfo;
    private OrderCustomServiceInfo orderCustomServiceInfo;
    private Animation mAnimation;
    private int width;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_shop_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        /**
         * 设置为透明导航栏
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void initView() {
        super.initView();

        mActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Read once here and passed to both fragments, the detail route and every task.
        shopid = getIntent().getStringExtra("shopId");

        mShopFragment = ShopFragment.newInstance(shopid);

        mShopGoodFragment = ShopGoodFragment.newInstance(shopid, 0);

        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        commonViewPagerAdapter.addFragment(mShopFragment,0);
        commonViewPagerAdapter.addFragment(mShopGoodFragment,1);

        // A limit of 2 keeps both fragments alive, so getDataCount and scorllTop can be called on
        // either one whatever tab is showing.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(commonViewPagerAdapter);
        mShopHomeTab.setViewPager(mViewpager, titles);
        // Makes the status bar transparent and uses top_view as its area, so the header image runs
        // under it; initTitleHeight adds the status-bar height to match.
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.transparent).addTag("Color").init();
        initTitleHeight();

    }

    /**
     * 获取到该页面的数据长度
     */
    private int getListDdataNumber() {
        // Gives the item count of the visible tab only; any index other than 0 or 1 yields 0,
        // which keeps the to-top button hidden.
        int currentItem = mViewpager.getCurrentItem();
        if (currentItem == 0) {
            return mShopFragment.getDataCount();
        } else if (currentItem == 1) {
            return mShopGoodFragment.getDataCount();
        }
        return 0;
    }

    /**
     * 设置头部高度（沉浸式头部）
     */
    private void initTitleHeight() {
        ViewGroup.LayoutParams layoutParams = mBgImageView.getLayoutParams();
        // Example: with a 72px status bar and 160dp = 480px at density 3, the height becomes
        // 552px, covering the status bar plus the header.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dp2px(this, 160);
        mBgImageView.setLayoutParams(layoutParams);
        // Both views get the same LayoutParams object, so the mask always has exactly the image's
        // height.
        mBgImageViewMasking.setLayoutParams(layoutParams);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and grows negative as the bar collapses, so
                // alpha runs from 0 downward. Example: at density 2, 72dp is 144px, so an offset
                // of -108px gives -0.75 and -144px gives -1.0; only the absolute value is used
                // below.
                float alpha = (float) verticalOffset / (float) QMUIDisplayHelper.dp2px(getBaseContext(), 72);
                // Past 0.7 the header is mostly white, so icons, tab colours and status-bar text
                // switch to dark variants to stay readable.
                if (Math.abs(alpha) > 0.7) {
                    QMUIStatusBarHelper.setStatusBarLightMode(mActivity);
                    mTvBack.setBackgroundResource(R.mipmap.shop_icon_back_black);
                    mTvMore.setBackgroundResource(R.mipmap.shop_icon_more_black);
                    mShopHomeTab.setIndicatorColor(getResources().getColor(R.color.login_red));
                    mShopHomeTab.setTextSelectColor(getResources().getColor(R.color.login_red));
                    mShopHomeTab.setTextUnselectColor(getResources().getColor(R.color.font_black));
                } else {
                    QMUIStatusBarHelper.setStatusBarDarkMode(mActivity);
                    // Scaling here caps alpha at 0.56 in this branch (0.7 × 0.8), so the 0.9 check
                    // below can only pass in the light branch and the title shows from a raw 0.375
                    // instead of 0.3.
                    alpha *= 0.8f;
                    mTvBack.setBackgroundResource(R.mipmap.shop_icon_back);
                    mTvMore.setBackgroundResource(R.mipmap.shop_icon_more);
                    mShopHomeTab.setIndicatorColor(getResources().getColor(R.color.white));
                    mShopHomeTab.setTextSelectColor(getResources().getColor(R.color.white));
                    mShopHomeTab.setTextUnselectColor(getResources().getColor(R.color.white));
                }
                if (Math.abs(alpha) > 0.3) {
                    SHelper.vis(mTvTitleShopName);
                } else {
                    SHelper.invis(mTvTitleShopName);
                }

                // The to-top button appears only when nearly collapsed and the visible list holds
                // more than 4 items; otherwise it is removed from layout.
                if (Math.abs(alpha) > 0.9) {
                    if (getListDdataNumber() > 4) {
                        SHelper.vis(mBtnToTop);
                    } else {
                        SHelper.gone(mBtnToTop);
                    }

                } else {
                    SHelper.gone(mBtnToTop);
                }

                // Maps alpha to 0–255 and caps it, since offsets beyond 72dp give values above 1.
                // Example: a raw -0.5 becomes -0.4 after scaling, giving 102, so the white bars
                // are about 40% opaque.
                int mAlpha = Math.min(255, (int) (Math.abs(alpha) * 255));
                mTopView.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), mAlpha));
                mTitleRoot.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), mAlpha));
                mShopHomeTab.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), mAlpha));

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The two requests are independent; each callback fills only its own views, so either may
        // finish first.
        getShopInforTask();
        getGetShopGradeTask();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a favourite change made on another screen shows when the user
        // returns.
        getShopFavorateTask();
    }

    @OnClick({R.id.tv_back, R.id.tv_more, R.id.ll_shop_name_root, R.id.tv_enshrine_shop, R.id.rl_shop_data_root, R.id.btn_to_top})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_more) {
            mPopup = ShopPopupwindwUtils.showPopupWindow(this, mTvMore, this, mPopup);
        } else if (id == R.id.ll_shop_name_root || id == R.id.rl_shop_data_root) {
            ARouter.getInstance().build("/moduleShopping/Shop_details").withString("shopId", shopid).navigation();
        } else if (id == R.id.tv_enshrine_shop) {
            // The action comes from the label text: "1" (cancel) when it reads exactly "已收藏",
            // otherwise "0" (collect). It therefore depends on the strings set in
            // getShopFavorateTask.
            updateShopFavorate("已收藏".equals(mTvEnshrineShop.getText().toString()) ? "1" : "0");
        } else if (id == R.id.btn_to_top) {
            slideTop();
        }
    }

    private void slideTop() {

        // Scrolls both fragments, not just the visible one, so switching tabs afterwards also
        // starts at the top.
        scorlTop();

        SHelper.gone(mBtnToTop);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

            // Offset 0 is the fully expanded position; setting it directly expands the app bar
            // without scrolling through intermediate offsets.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }

        // Reapplies by hand the same expanded-state look the offset listener sets for alpha near
        // zero: white icons and tabs, hidden title, fully transparent bars.
        mTvBack.setBackgroundResource(R.mipmap.shop_icon_back);
        mTvMore.setBackgroundResource(R.mipmap.shop_icon_more);
        mShopHomeTab.setIndicatorColor(getResources().getColor(R.color.white));
        mShopHomeTab.setTextSelectColor(getResources().getColor(R.color.white));
        mShopHomeTab.setTextUnselectColor(getResources().getColor(R.color.white));

        SHelper.invis(mTvTitleShopName);
        mTopView.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), 0));
        mTitleRoot.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), 0));
        mShopHomeTab.setBackgroundColor(QMUIColorHelper.setColorAlpha(getResources().getColor(R.color.white), 0));


    }

    private void scorlTop() {
        mShopFragment.scorllTop();
        mShopGoodFragment.scorllTop();
    }


    /*
     * 获取商家信息
     * */
    private void getShopInforTask() {
        if (!TextUtils.isEmpty(shopid)) {
            new GetShopDataTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    // The result is cast unchecked and may be null; setShopInforData skips all
                    // updates in that case.
                    mShopInfo = (ShopInfo) result;
                    setShopInforData(mShopInfo);
                }
            }).execute(shopid);
        }

    }

    /*
     * 获取收藏信息
     * */
    private void getShopFavorateTask() {
        if (!TextUtils.isEmpty(shopid)) {
            new GetUserAttentionShopTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) data;
                    // A null result is treated the same as not collected.
                    if (shopCollectBean != null && shopCollectBean.isCollection()) {
                        mTvEnshrineShop.setText("已收藏");
                    } else {
                        mTvEnshrineShop.setText("+  收藏");
                    }
                }
            }).execute(shopid);
        }

    }

    /*
     * 更新商铺数据
     * */
    private void setShopInforData(ShopInfo mShopInfo) {
        if (mShopInfo != null) {

            // RoundedCorners takes the radius in pixels, so the logo corners are 10px whatever the
            // screen density.
            Glide.with(this).load(mShopInfo.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mIvShopIcon);

            // Falls back to the logo when the shop has no index image, so the background is never
            // loaded from an empty value.
            Glide.with(this).load(TextUtils.isEmpty(mShopInfo.getIndexImage()) ? mShopInfo.getLogo() : mShopInfo.getIndexImage())
                    .apply(RequestOptions.bitmapTransform(new BitmapTransformation(this, 20)))
                    .into(mBgImageView);

            mTvShopName.setText(mShopInfo.getName());
            mTvTitleShopName.setText(mShopInfo.getName());
            // String.valueOf is needed because setText with an int would be read as a string
            // resource id.
            mTvShopGoodsNumber.setText(String.valueOf(mShopInfo.getOnlineGoodsCount()));
            mTvShopType.setText(mShopInfo.getShopTypeName());
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These ids belong to the popup items, since this activity is the listener passed to
        // ShopPopupwindwUtils.showPopupWindow.
        if (id == R.id.tv_messaging) {
            //消息
            if (BaseSpUtils.getInstance().getIsLogin(this)) {
                RouterCommonUtils.startNoParameterActivity("/moduleMine/message");
            } else {
                BaseUserUtils.showIsLoginDialog(this);
            }
            mPopup.dismiss();
        } else if (id == R.id.tv_go_home) {
            //前往首页
            RouterCommonUtils.startNoParameterActivity("/appModule/home");
            EventBus.getDefault().post(new AppEvent(4010));
            mPopup.dismiss();
        } else if (id == R.id.tv_customer_services) {
            //联系客服
            if (BaseUserUtils.showIsLoginDialog(this)) {
                if (mShopInfo != null) {
                    CustomServerUtils.startCustomServerActivity(this, mShopInfo.getId(), 1, "", "");
                }
            }
            mPopup.dismiss();
        } else if (id == R.id.tv_share) {
            //分享
            DialogShare dialog = DialogShare.newInstance(mShopInfo);
            dialog.show(getSupportFragmentManager(), "dialogGoodsSiz");
            mPopup.dismiss();
        }
    }


    /**
     * 收藏/取消收藏
     *
     * @param action 0:收藏 1:取消收藏
     */
    private void updateShopFavorate(final String action) {
        if (!TextUtils.isEmpty(shopid)) {
            new UpadateShopFavorateTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) data;
                    // Only code 200 counts as success; the success text is chosen by the action
                    // sent, "0" for collect and anything else for cancel.
                    if (null != shopCollectBean && (shopCollectBean.getCode() == 200)) {
                        WpToast.l(getBaseContext(), "0".equals(action) ? "店铺收藏成功" : "取消收藏成功");
                    } else {
                        WpToast.l(getBaseContext(), "操作失败");
                    }
                    // Reloads the favourite state from the server whatever the outcome, so the
                    // label reflects the real state rather than the assumed result of the toggle.
                    getShopFavorateTask();
                }
            }).execute(action, shopid);
        }

    }

    /*
     * 获取商铺评分等级
     * */

    private void getGetShopGradeTask() {
        if (!TextUtils.isEmpty(shopid)) {
            new GetShopGradeTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopGradeBean shopGradeBean = (ShopGradeBean) data;
                    if (shopGradeBean != null) {
                        // Shows the average with the "分" suffix; a null result falls back to
                        // "0.0分".
                        mTvShopGrade.setText(shopGradeBean.getGradeAvg() + "分");
                    } else {
                        mTvShopGrade.setText("0.0分");
                    }
                }
            }).execute(shopid);
        }

    }
}
