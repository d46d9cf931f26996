/*
 * Shows one shop's detail screen for the id passed in the "shopId" intent extra. initView reads
 * that id and styles the header and grade views. initData then starts three tasks (shop info,
 * favorite status, grades), and each callback fills its own views. All three are skipped when the
 * id is empty. mShopInfo stays null until the info callback runs, so sharing and dialing depend on
 * that timing. The favorite label doubles as state: a click reads it to choose the action, and
 * after the update the status is queried again so the label matches the server.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetUserAttentionShopTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpadateShopFavorateTask;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shop.bean.ShopGradeBean;
import com.jz.community.moduleshopping.shop.model.ShopInfo;
import com.jz.community.moduleshopping.shop.task.GetShopDataTask;
import com.jz.community.moduleshopping.shop.task.GetShopGradeTask;
import com.jz.community.moduleshopping.shop.view.BitmapTransformation;
import com.jz.community.moduleshopping.shop.view.DialogShare;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * ARouter opens this screen by this path; callers must also put the "shopId" extra, or every task
 * below is skipped.
 */
@Route(path = "/moduleShopping/Shop_details")
public class ShopDetailsActivity extends BaseMvpActivity {

    @BindView(R2.id.top_view)
    View mTopView;
    @BindView(R2.id.tv_back)
    TextView mTvBack;
    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.iv_shop_icon)
    ImageView mIvShopIcon;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_shop_goods_number)
    TextView mTvShopGoodsNumber;
    @BindView(R2.id.tv_shop_type)
    TextView mTvShopType;
    @BindView(R2.id.tv_shop_grade)
    TextView mTvShopGrade;
    @BindView(R2.id.ll_grade_root)
    LinearLayout mLlGradeRoot;
    @BindView(R2.id.tv_enshrine_shop)
    TextView mTvEnshrineShop;
    @BindView(R2.id.tv_shop_comprehensive_grade)
    TextView mTvShopComprehensiveGrade;
    @BindView(R2.id.tv_shop_comprehensive_grade_hint)
    TextView mTvShopComprehensiveGradeHint;
    @BindView(R2.id.tv_shop_goods_comprehensive_grade)
    TextView mTvShopGoodsComprehensiveGrade;
    @BindView(R2.id.tv_shop_service_comprehensive_grade)
    TextView mTvShopServiceComprehensiveGrade;
    @BindView(R2.id.tv_shop_express_comprehensive_grade)
    TextView mTvShopExpressComprehensiveGrade;
    @BindView(R2.id.tv_shop_describe)
    TextView mTvShopDescribe;
    @BindView(R2.id.tv_customer_service_phone)
    TextView mTvCustomerServicePhone;
    @BindView(R2.id.iview_call_phone)
    ImageView mIviewCallPhone;
    @BindView(R2.id.iview_call_serivce)
    ImageView mIviewCallSerivce;
    @BindView(R2.id.tv_shop_open_time)
    TextView mTvShopOpenTime;
    @BindView(R2.id.tv_ll_shop_goods_number_root)
    LinearLayout mLlShopGoodsNumberRoot;
    @BindView(R2.id.btn_look_all_commodity)
    Button mBtnLookAllCommodity;
    @BindView(R2.id.bg_imageView)
    ImageView mBgImageView;
    @BindView(R2.id.bg_imageView_masking)
    ImageView mBgImageViewMasking;
    @BindView(R2.id.view_hint)
    View view_hint;

    /**
     * Set only in the shop-info callback; null before that callback runs or when the task delivers
     * null.
     */
    private ShopInfo mShopInfo;
    /**
     * Null when the extra is absent; the tasks, customer service and the goods-list launch all
     * test it before use.
     */
    private String mShopId;


    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter: all data comes from the task classes started in initData.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_new_shop_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mShopId = getIntent().getStringExtra("shopId");
        // The goods-count row is hidden here, so the count written later in setShopInforData never
        // shows.
        mLlShopGoodsNumberRoot.setVisibility(View.GONE);

        //设置DIN字体为综合数字字体
        Typeface typeFace =  Typeface.createFromAsset(getAssets(),"DIN_Alternate_Bold.ttf");
        // One typeface object is shared by the four grade numbers.
        mTvShopComprehensiveGrade.setTypeface(typeFace);
        mTvShopGoodsComprehensiveGrade.setTypeface(typeFace);
        mTvShopServiceComprehensiveGrade.setTypeface(typeFace);
        mTvShopExpressComprehensiveGrade.setTypeface(typeFace);
        // Makes the status bar transparent and uses top_view as its placeholder, so the header
        // image can extend under it.
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .statusBarColor(R.color.transparent)
                .addTag("Color").init();

        initTitleHeight();
    }

    private void initTitleHeight() {
        //顶部图控制器
        ViewGroup.LayoutParams layoutParams = mBgImageView.getLayoutParams();
        // Status bar height plus 160dp; e.g. a 24px bar and dp2px giving 320px at density 2 make
        // 344px.
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dp2px(this, 160);
        mBgImageView.setLayoutParams(layoutParams);
        // Both views receive the same LayoutParams instance, so the mask always covers exactly the
        // background image.
        mBgImageViewMasking.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams viewHintLayoutParams = view_hint.getLayoutParams();
        // Same base as the background but 125dp, so this view stops 35dp above the image's bottom
        // edge.
        viewHintLayoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this) + QMUIDisplayHelper.dp2px(this, 125);
        view_hint.setLayoutParams(viewHintLayoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
        // Three independent requests; nothing orders their callbacks, and each writes a separate
        // set of views.
        getShopInforTask();
        getShopFavorateTask();
        getGetShopGradeTask();
    }

    private void getShopInforTask() {
        if (!TextUtils.isEmpty(mShopId)) {
            new GetShopDataTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    // Stored before display so share and dial can use it; a null result is stored
                    // too and setShopInforData ignores it.
                    mShopInfo = (ShopInfo) result;
                    setShopInforData(mShopInfo);
                }
            }).execute(new String[]{mShopId});
        }
    }

    private void getShopFavorateTask() {
        if (!TextUtils.isEmpty(mShopId)) {
            new GetUserAttentionShopTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) result;

                    // A null result, e.g. a failed request, is shown as not collected.
                    if (shopCollectBean != null && shopCollectBean.isCollection()) {
                        mTvEnshrineShop.setText("已收藏");
                    } else {
                        mTvEnshrineShop.setText("+  收藏");
                    }
                }
            }).execute(new String[]{mShopId});
        }
    }

    private void setShopInforData(ShopInfo shopInfo) {
        if (shopInfo != null) {
            // Logo with 20px rounded corners.
            Glide.with(this).load(shopInfo.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mIvShopIcon);
            // The background falls back to the logo when the index image is empty, then gets
            // BitmapTransformation with radius 20.0F.
            Glide.with(this).load(TextUtils.isEmpty(shopInfo.getIndexImage()) ? shopInfo.getLogo() : shopInfo.getIndexImage())
                    .apply(RequestOptions.bitmapTransform(new BitmapTransformation(this, 20.0F)))
                    .into(mBgImageView);

            mTvShopName.setText(shopInfo.getName());
            mTvShopGoodsNumber.setText(String.valueOf(shopInfo.getOnlineGoodsCount()));
            mTvShopType.setText(shopInfo.getShopTypeName());
            mTvCustomerServicePhone.setText(shopInfo.getContact_tel());
            // The open-time field shows the shop's creation time.
            mTvShopOpenTime.setText(shopInfo.getCreateTime());
            // An empty introduction is replaced by a fixed default sentence.
            mTvShopDescribe.setText(TextUtils.isEmpty(shopInfo.getIntroduce()) ? "本店为社区人优质店铺" : shopInfo.getIntroduce());
        }
    }

    private void shareShop() {
        // mShopInfo is passed as is, so it is still null if share is tapped before the info
        // callback.
        DialogShare.newInstance(mShopInfo).show(getSupportFragmentManager(), "dialogGoodsSiz");
    }

    private void customService(){
        // Short-circuit: the id is checked only when showIsLoginDialog returns true.
        if(BaseUserUtils.showIsLoginDialog(this) && !Preconditions.isNullOrEmpty(mShopId)) {
            CustomServerUtils.startCustomServerActivity(this,mShopId, 1, "", "");
        }
    }

    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call; a null number
        // gives "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse  ("tel:" + phoneNumber));
        startActivity(intent);
    }


    @OnClick({R2.id.tv_back, R2.id.tv_share, R2.id.iview_call_phone, R2.id.iview_call_serivce, R2.id.tv_enshrine_shop, R2.id.btn_look_all_commodity})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.tv_share) {
            shareShop();
        } else if (viewId == R.id.iview_call_phone) {
            // shop info may not be loaded yet
            if (mShopInfo != null) {
                // Dials getMobile(), which is a separate getter from the contact_tel shown in
                // mTvCustomerServicePhone.
                callPhone(mShopInfo.getMobile());
            }
        } else if (viewId == R.id.iview_call_serivce) {
            customService();
        } else if (viewId == R.id.tv_enshrine_shop) {
            // The action comes from the current label: the collected text sends "1", any other
            // text (including before the status loads) sends "0". Example: label "+  收藏" gives
            // "0", and a success shows the collect message.
            String action = "已收藏".equals(mTvEnshrineShop.getText().toString()) ? "1" : "0";
            updateShopFavorate(action);
        } else if (viewId == R.id.btn_look_all_commodity) {
            if (!TextUtils.isEmpty(mShopId)) {
                Intent intent = new Intent(ShopDetailsActivity.this, GoodsListActivity.class);
                intent.putExtra("shopId", mShopId);
                startActivity(intent);
                // This screen finishes after launching the list, so back from the list skips it.
                finish();
            } else {
                WpToast.s(this,"店铺信息出错无法查看更多商品");
            }
        }
    }

    private void updateShopFavorate(final String action) {
        if (!TextUtils.isEmpty(mShopId)) {
            new UpadateShopFavorateTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) result;

                    // Only a non-null result with code 200 counts as success.
                    if (shopCollectBean != null && shopCollectBean.getCode() == 200) {
                        WpToast.l(getBaseContext(),"0".equals(action) ? "店铺收藏成功" : "取消收藏成功");
                    } else {
                        WpToast.l(getBaseContext(),"操作失败");
                    }
                    // Re-queries status whatever the outcome, so the label follows the server
                    // instead of assuming the toggle worked.
                    getShopFavorateTask();
                }
            }).execute(new String[]{action, mShopId});
        }
    }

    private void getGetShopGradeTask() {

        if (!TextUtils.isEmpty(mShopId)) {
            new GetShopGradeTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    ShopGradeBean shopGradeBean = (ShopGradeBean) result;

                    if (shopGradeBean != null) {
                        mTvShopGrade.setText(shopGradeBean.getGradeAvg());
                        mTvShopComprehensiveGrade.setText(shopGradeBean.getGradeAvg());
                        mTvShopGoodsComprehensiveGrade.setText(shopGradeBean.getGoodsGrade());
                        mTvShopServiceComprehensiveGrade.setText(shopGradeBean.getServiceAttitude());
                        mTvShopExpressComprehensiveGrade.setText(shopGradeBean.getLogistics());
                        // The hint resource is formatted with the same-grade value plus "%", e.g.
                        // "85" becomes "85%".
                        mTvShopComprehensiveGradeHint.setText(getResources().getString(R.string.shop_shop_comprehensive_grade_hint,
                                shopGradeBean.getSameGrade() + "%"));
                    } else {
                        // A null result resets all five grade numbers to "0.0" and the hint to
                        // "0%".
                        mTvShopGrade.setText("0.0");
                        mTvShopComprehensiveGrade.setText("0.0");
                        mTvShopGoodsComprehensiveGrade.setText("0.0");
                        mTvShopServiceComprehensiveGrade.setText("0.0");
                        mTvShopExpressComprehensiveGrade.setText("0.0");
                        mTvShopComprehensiveGradeHint.setText(getResources().getString(R.string.shop_shop_comprehensive_grade_hint, "0%"));
                    }
                }
            }).execute(new String[]{mShopId});
        }
    }

}
