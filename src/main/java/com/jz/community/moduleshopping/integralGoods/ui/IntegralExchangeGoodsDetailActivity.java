/*
 * Shows one points-exchange product, lets the user pick a quantity, and opens the confirm screen
 * when they exchange. initData reads goodsId and starts a refresh; onRefresh loads the product
 * into newIntegralInfo, and that callback fills the image, text, quantity range, sale-time state
 * and web page. onResume separately fetches the user's points balance into local storage.
 * isUserIntegral compares that balance with quantity times unit points when the button is pressed.
 * The click then branches on goods type: type 0 checks stock and type 1 asks the server whether
 * exchange is allowed, and either success passes newIntegralInfo as JSON to the confirm screen.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetGoodsSkuTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.widget.AmountView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralConfirmResultInfo;
import com.jz.community.moduleshopping.integralGoods.bean.NewIntegralInfo;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralCouponConfirmExchangeTask;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralTask;
import com.jz.community.moduleshopping.integralGoods.task.GetNewIntegralGoodsTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

/**
 * Reachable by this route path; callers must supply a "goodsId" string extra, which is read in
 * initData and used for every load.
 */
@Route(path = "/moduleShopping/IntegralGoodsDetail")
public class IntegralExchangeGoodsDetailActivity extends BaseMvpActivity implements OnRefreshListener {


    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;

    //上下拉刷新
    @BindView(R2.id.integral_goods_refresh)
    SmartRefreshLayout integralGoodsRefresh;

    //分享礼物卡片
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;


    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.integral_item_image)
    ImageView integralItemImage;
    @BindView(R2.id.integral_exchange_detail_image_layout)
    LinearLayout integralExchangeDetailImageLayout;

    //积分商品信息
    @BindView(R2.id.integral_item_title)
    TextView integralItemTitle;
    @BindView(R2.id.integral_item_surplus)
    TextView integralItemSurplus;
    @BindView(R2.id.integral_item_tv)
    TextView integralItemTv;
    @BindView(R2.id.integral_limited_grad_item_layout)
    LinearLayout integralLimitedGradItemLayout;
    //数量
    @BindView(R2.id.integral_amount_view)
    AmountView integralAmountView;
    //兑换积分
    @BindView(R2.id.integral_amount_tv)
    TextView integralAmountTv;
    @BindView(R2.id.integral_exchange_btn)
    Button integralExchangeBtn;

    //购买须知
    @BindView(R2.id.integral_notice_tv)
    TextView integralNoticeTv;
    //限购数量
    @BindView(R2.id.integral_goods_limit_num_tv)
    TextView integralGoodsLimitNumTv;

    @BindView(R2.id.integral_goods_time_layout)
    LinearLayout integralGoodsTimeLayout;

    //时间
    @BindView(R2.id.integral_goods_time_tv)
    TextView integralGoodsTimeTv;

    @BindView(R2.id.integral_transparent_iv)
    ImageView integralTransparentIv;

    @BindView(R2.id.integral_goods_detail_bottom_layout)
    LinearLayout integralGoodsDetailBottomLayout;

    //web
    @BindView(R2.id.integral_webview)
    WebView integralWebview;
    /**
     * Product from the latest load. It is null until the first load returns and is replaced,
     * possibly with null, on each pull-to-refresh.
     */
    private NewIntegralInfo newIntegralInfo;
    private String goodsId;
    /**
     * Keeps the quantity even before the product arrives, so the points total can be recomputed
     * once the product loads.
     */
    private int exchangeAmountNum;//兑换数量

    @Override
    protected int getContentView() {
        return R.layout.integral_goods_detail_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("兑换详情", "");
        registerEventBus();
        // Seeds the remembered quantity from the widget's starting amount; the first load uses it
        // to compute the total.
        exchangeAmountNum = integralAmountView.getAmount();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; network work goes through the task classes directly.
        return null;
    }

    @Override
    protected void addListener() {
        super.addListener();
        //计算积分
        integralAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(boolean isIncrease, boolean outV, int num) {
                // calculationExchangeIntegralNum records num even when no product is loaded. The
                // guarded set below keeps the product's own quantity in step, because that
                // quantity travels to the confirm screen.
                calculationExchangeIntegralNum(num);
                if (!Preconditions.isNullOrEmpty(newIntegralInfo)){
                    newIntegralInfo.setExchangeAmountNum(num);
                }
            }
        });
        integralExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exchange goes ahead only if the stored balance covers the cost; isUserIntegral
                // shows the shortfall toast itself.
                if (isUserIntegral()) {
                    handelIntegralExchangeGoodsType(true);
                }
            }
        });
    }


    /**
     * 判断积分商品类型
     * 0：实物商品,1：虚拟商品
     */
    private void handelIntegralExchangeGoodsType(boolean isClick) {
        // Types other than 0 and 1 match no case, so nothing happens, either on click or on load.
        int type = newIntegralInfo.getGoodsType();
        switch (type) {
            case 0:
                if (isClick) {
                    // The stock check sends the widget's current amount as the count, plus buy
                    // type 1.
                    getGoodsSkuStatus(ConverterUtils.toString(integralAmountView.getAmount()), 1);
                } else {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(this, integralItemImage, newIntegralInfo.getGoodsImage());
                }
                break;
            case 1:
                if (isClick) {
                    getIntegralCouponExchangeInfo();
                }else {
                    // Virtual goods hide the detail image area and show a fixed coupon icon in
                    // place of a product image.
                    SHelper.gone(integralExchangeDetailImageLayout);
                    integralItemImage.setImageResource(R.mipmap.icon_integral_coupon);
                }
                break;
        }
    }

    /**
     * 校验库存
     */
    private void getGoodsSkuStatus(String goodsCount, int buyType) {
        new GetGoodsSkuTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo result = (BaseResponseInfo) data;
                // A null result does nothing. Code 200 opens the confirm screen, and any other
                // code shows the server's message.
                if (!Preconditions.isNullOrEmpty(result)) {
                    if (result.getCode() == 200) {
                        toIntegralConfirmDetail();
                    } else {
                        WpToast.l(IntegralExchangeGoodsDetailActivity.this,result.getMessage());
                    }
                }
            }
        }, 1).execute(goodsId, goodsCount, newIntegralInfo.getSkuId());
    }

    /**
     * @Describe获取虚拟商品信息
     */
    private void getIntegralCouponExchangeInfo() {
        new GetIntegralCouponConfirmExchangeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IntegralConfirmResultInfo data = (IntegralConfirmResultInfo) result;
                // A null reply ends silently. Otherwise the server's isExchange flag decides
                // between opening the confirm screen and toasting its message.
                if (Preconditions.isNullOrEmpty(data)) return;
                if (data.isIsExchange()){
                    toIntegralConfirmDetail();
                }else {
                    WpToast.l(IntegralExchangeGoodsDetailActivity.this,data.getMessage());
                }
            }
        }).execute(newIntegralInfo.getGoodsId(),newIntegralInfo.getGoodsType() + "");
    }

    private void toIntegralConfirmDetail() {
        // Sends the whole product, including the chosen quantity, as a JSON string extra under the
        // key integralGoodsInfo.
        startActivity(new Intent(IntegralExchangeGoodsDetailActivity.this, IntegralExchangeConfirmActivity.class).
                putExtra("integralGoodsInfo", JSON.toJSONString(newIntegralInfo)));
    }

    /**
     * 计算兑换商品扣减积分
     */
    private void calculationExchangeIntegralNum(int num) {
        // Stored before the null check so a change made before loading is not lost.
        exchangeAmountNum = num;
        if (Preconditions.isNullOrEmpty(newIntegralInfo)) return;
        newIntegralInfo.setExchangeAmountNum(num);
        // Total is quantity times the per-unit points parsed as a double. For example, 3 × "150"
        // gives 450.0, which roundByScale formats before the points suffix is added.
        double d = num * ConverterUtils.toDouble(newIntegralInfo.getExchangeIntegral());
        integralAmountTv.setText(CharacterUtils.roundByScale(d) + "积分");
    }

    /**
     * 判断积分是否满足
     */
    private boolean isUserIntegral() {
        if (Preconditions.isNullOrEmpty(newIntegralInfo)) return false;
        // Compares the locally saved balance with the quantity times the unit cost. With a balance
        // of 500, a cost of 200 and a quantity of 3, the needed 600 exceeds 500, so it fails. The
        // balance is only refreshed in onResume.
        if (ConverterUtils.toDouble(BaseSpUtils.getInstance().getIntegralNum(this)) >= integralAmountView.getAmount() * ConverterUtils.toDouble(newIntegralInfo.getExchangeIntegral())) {
            return true;
        } else {
            WpToast.l(this," 您的积分不足！");
            return false;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // goodsId must be set before the refresh starts, since onRefresh passes it to the load
        // task.
        goodsId = getIntent().getStringExtra("goodsId");
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        integralGoodsRefresh.setOnRefreshListener(this::onRefresh);
        // autoRefresh triggers onRefresh, which does the first load; there is no separate initial
        // fetch.
        integralGoodsRefresh.autoRefresh();

    }

    private void getIntegralGoodsData( String goodsId) {
        new GetNewIntegralGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Overwritten even when the task returns null, and the refresh indicator stops
                // either way.
                newIntegralInfo = (NewIntegralInfo) data;
                integralGoodsRefresh.finishRefresh();
                if (!Preconditions.isNullOrEmpty(newIntegralInfo)) {
                    // On load, the type branch only sets the image; the click path is taken only
                    // from the button.
                    handelIntegralExchangeGoodsType(false);
                    loadGoodsInfo(newIntegralInfo);
                    calculationExchangeIntegralNum(exchangeAmountNum);
                    loadWebView();
                }

            }
        }).execute(goodsId);

    }

    /**
     * @Describe绑定商品信息
     */
    private void loadGoodsInfo(NewIntegralInfo newIntegralInfo) {
        handleIntegralStock();
        integralItemTitle.setText(newIntegralInfo.getGoodsName());
        integralItemSurplus.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(newIntegralInfo.getExchangeIntegral())) + "积分");
        integralNoticeTv.setText(newIntegralInfo.getPurchaseNotes());
        //兑换份数
        integralItemTv.setText(newIntegralInfo.getExchangeNum() + "份");
        // The limit label is made visible only for a positive limit; otherwise it keeps its layout
        // visibility.
        if (newIntegralInfo.getLimitNum() > 0) {
            SHelper.vis(integralGoodsLimitNumTv);
            integralGoodsLimitNumTv.setText("每个ID限购" + newIntegralInfo.getLimitNum() + "份");
        }
        showIntegralTime();
    }

    /**
     * 设置兑换份数
     */
    private void handleIntegralStock() {

        showExchangeGoodsNum(newIntegralInfo.getExchangeNum(), newIntegralInfo.getLimitNum());

    }

    /**
     * 展示商品数量
     * @param num 数量
     * @param max 每次可买最大数量
     */
    private void showExchangeGoodsNum(int num, int max) {
        // The per-ID limit is passed as the upper argument when positive, otherwise the stock
        // count. With a limit of 5 and stock of 20 it gets 5; with no limit it gets 20. With stock
        // 0, the first argument also drops from 1 to 0.
        if (max > 0) {
            integralAmountView.setAmountNum(1, max, 1);
        } else if (num > 0) {
            integralAmountView.setAmountNum(1, num, 1);
        } else {
            integralAmountView.setAmountNum(0, num, 1);
        }
    }

    private void showIntegralTime() {

      // Sold out: the button becomes grey, disabled and labelled as exhausted, the time row and
      // overlay are hidden, and the start-time checks are skipped.
      if (newIntegralInfo.getExchangeNum()==0){
            integralExchangeBtn.setBackgroundResource(R.drawable.comm_btn_grary_radius);
          SHelper.gone(integralGoodsTimeLayout);
          SHelper.gone(integralTransparentIv);
          integralExchangeBtn.setEnabled(false);
          integralExchangeBtn.setText("已兑完");
          integralExchangeBtn.setTextColor(ContextCompat.getColor(this,R.color.font_gary_999));
          return;
      }

        // Without a start time, the button and time row keep whatever state they already had.
        if (!Preconditions.isNullOrEmpty(newIntegralInfo) &&
                !Preconditions.isNullOrEmpty(newIntegralInfo.getBuyTime())) {
            // Both times are compared as milliseconds from RxTimeTool. A start later than the
            // server's current time shows the start time and overlay and disables the button; only
            // a later refresh can re-enable it.
            if (RxTimeTool.string2Milliseconds(newIntegralInfo.getBuyTime()) > RxTimeTool.string2Milliseconds(newIntegralInfo.getCurrentTime())) {
                SHelper.vis(integralGoodsTimeLayout, integralTransparentIv);
                integralGoodsTimeTv.setText(newIntegralInfo.getBuyTime());
                integralExchangeBtn.setBackgroundResource(R.drawable.comm_btn_radius);
                integralExchangeBtn.setEnabled(false);
            } else if (RxTimeTool.string2Milliseconds(newIntegralInfo.getBuyTime()) == RxTimeTool.string2Milliseconds(newIntegralInfo.getCurrentTime())) {
                integralExchangeBtn.setBackgroundResource(R.drawable.comm_btn_opaque_50_white_radius);
                SHelper.vis(integralGoodsTimeLayout);
                SHelper.gone(integralTransparentIv);
                integralExchangeBtn.setEnabled(true);
            } else {
                SHelper.gone(integralGoodsTimeLayout, integralTransparentIv);
                integralExchangeBtn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is re-fetched each time the screen comes back, so the check in
        // isUserIntegral uses a recent value.
        getIntegralDatas();
    }

    /**
     * 获取积分信息
     */
    private void getIntegralDatas() {
        // Logged-out users skip the fetch, leaving any earlier stored balance in place.
        if (BaseUserUtils.getIsLogin(this)) {
            new GetIntegralTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    IntegralBalance integralBalance = (IntegralBalance) data;
                    if (!Preconditions.isNullOrEmpty(integralBalance)) {
                        String integralNum = integralBalance.getIntegral();
                        //本地保存积分
                        BaseSpUtils.getInstance().setIntegralNum(IntegralExchangeGoodsDetailActivity.this, integralNum);
                    }
                }
            }).execute("0");
        }
    }

    private void loadWebView() {
        // Reloads the product's content link into the web view on every successful refresh.
        integralWebview.loadUrl(newIntegralInfo.getGoodsContentLink());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull reloads the same product using the goodsId read from the intent.
        getIntegralGoodsData( goodsId);
    }
}
