/*
 * Shows one product's detail page. initDatas reads the product URL and flags from the launching
 * Intent, creates the add-to-cart pop and asks the presenter for the product. When
 * showGoodsDetailInfo delivers it, loadGoodsDetail starts many separate tasks: coupons, reviews,
 * notes, postage, gifts, cart count, favourite state, test report, other shop goods and flash-sale
 * data. Each task's callback fills one section. These callbacks share fields such as
 * mGoodsDetailInfo, skuInfos, goodsPrice, discountPrice and seckillGoodsListBean with the price,
 * stock and pop logic. Scrolling drives both the toolbar fade and which of four section tabs is
 * highlighted. A flash-sale countdown either reloads the whole product or rebuilds the pop when it
 * ends.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseVideoMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.bean.baseCartInfo.NewAddCartInfo;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.bean.baseShareInfo.BaseGoodShareIdInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.glideConfig.BannerGlideImageLoader;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.AddCartTask;
import com.jz.community.basecomm.task.GetGoodsShareIDTask;
import com.jz.community.basecomm.task.GetUserAttentionGoodsTask;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTimer;
import com.jz.community.basecomm.task.UpadateGoodsFavorateTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.BaseX5WebViewUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.advice.AdviceUtils;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.basecomm.utils.widget.VideoPlayer;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.banner.Transformer;
import com.jz.community.commview.view.GradationScrollView;
import com.jz.community.commview.view.recyclerView.RecycleViewDivider;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.examine.bean.Examine;
import com.jz.community.moduleshopping.examine.task.GetExamineTask;
import com.jz.community.moduleshopping.examine.ui.GoodDetailExamineActivity;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsEvaluateAdapter;
import com.jz.community.moduleshopping.goodsDetail.adapter.ShopDetailAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsNote;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;
import com.jz.community.moduleshopping.goodsDetail.enums.GoodsAddCartType;
import com.jz.community.moduleshopping.goodsDetail.presenter.GoodsDetailPresenter;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsCouponTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsEvaluateTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsNoteTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsPremiumTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetLimitGoodsTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetShopPostageTask;
import com.jz.community.moduleshopping.goodsDetail.ui.view.GoodsDetailAddCartPop;
import com.jz.community.moduleshopping.goodsDetail.ui.view.GoodsDetailCouponPop;
import com.jz.community.moduleshopping.goodsDetail.ui.view.GoodsDetailGivePop;
import com.jz.community.moduleshopping.goodsDetail.ui.view.LabelImageView;
import com.jz.community.moduleshopping.goodsDetail.ui.view.ShareGoodsPopUp;
import com.jz.community.moduleshopping.goodsDetail.utils.GoodsDetailUtils;
import com.jz.community.moduleshopping.identityCard.ui.view.GoodsTaxesDialog;
import com.jz.community.moduleshopping.shop.bean.ShopGradeBean;
import com.jz.community.moduleshopping.shop.task.GetShopGradeTask;
import com.jz.community.moduleshopping.shopCart.task.GetCartNunTask;
import com.jz.community.moduleshopping.shopCart.ui.ShopCartActivity;
import com.jz.community.moduleshopping.timeLimit.bean.SeckillGoodsListBean;
import com.jz.community.moduleshopping.timeLimit.net.LimitNetApi;
import com.jz.community.sharesdk.share.ShareApi;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情
 */
@Route(path = "/moduleShopping/goodsDetail")
public class NewGoodDetailActivity extends BaseVideoMvpActivity<GoodsDetailView.View, GoodsDetailPresenter> implements GoodsDetailView.View, GradationScrollView.ScrollViewListener, RadioGroup.OnCheckedChangeListener {

    //商品
    @BindView(R2.id.gt_top_banner)
    Banner gtTopBanner;   //banner
    @BindView(R2.id.gt_top_give_layout)
    LinearLayout gtTopGiveLayout;   //赠品包装
    @BindView(R2.id.give_flow_layout)
    FlowLayout giveFlowLayout;
    @BindView(R2.id.give_more_tv)
    TextView giveMoreTv;
    @BindView(R2.id.gt_top_name)
    TextView gtTopName;  //标题
    @BindView(R2.id.gt_top_msg_ll)
    LinearLayout gtTopMsgLl;  //标签包装
    @BindView(R2.id.gt_top_points)
    TextView gtTopPoints;  //积分
    @BindView(R2.id.gt_top_points_ll)
    LinearLayout gtTopPointsLl;  //积分包装
    @BindView(R2.id.gt_top_sale_rl)
    RelativeLayout gtTopSaleRl;  //发售时间包装
    @BindView(R2.id.gt_top_sale_tv)
    TextView gtTopSaleTv;   //发售时间
    @BindView(R2.id.gt_top_limit_reminding_tv)
    TextView gtTopLimitRemindingTv;  //发售时间提醒
    @BindView(R2.id.gt_top_taxes_ll)
    LinearLayout gtTopTaxesLl;   //购税包装
    @BindView(R2.id.gt_taxes_tv)
    TextView gtTaxesTv;  //购税
    @BindView(R2.id.gt_top_explain)
    TextView gtTopExplain; //保障
    @BindView(R2.id.gt_top_explain_ll)
    LinearLayout gtTopExplainLl;//保障包装
    @BindView(R2.id.gt_top_spec)
    TextView gtTopSpec;  //规格
    @BindView(R2.id.gt_top_spec_ll)
    LinearLayout gtTopSpecLl;  //规格包装
    @BindView(R2.id.gt_top_freight_tv)
    TextView gtTopFreightTv;  //邮费
    @BindView(R2.id.gt_top_freight_ll)
    LinearLayout gtTopFreightLl;   //邮费包装
    @BindView(R2.id.gt_top_freight)
    TextView gtTopFreight;  //邮费价格
    @BindView(R2.id.gt_top_right_freight)
    TextView gtTopRightFreight;  //邮费价格提醒
    @BindView(R2.id.gt_top_second_ll)
    LinearLayout gtTopSecondLl;  //倒计时包装
    @BindView(R2.id.gt_top_second_tv)
    TextView gtTopSecondTv;    //倒计时
    /**
     * Counts down to the end of a running flash sale. Its end listener, set in setBuyGoodsTimes,
     * switches the page out of flash-sale mode.
     */
    @BindView(R2.id.gt_top_second_count)
    CountdownView gtTopSecondCount; //倒计时
    @BindView(R2.id.gt_top_stock)
    TextView gtTopStock;    //库存
    @BindView(R2.id.gt_top_type)
    TextView gtTopType;   //type
    @BindView(R2.id.gt_top_coupon_layout)
    LinearLayout gtTopCouponLayout;  //优惠券包装
    @BindView(R2.id.gt_district_tv)
    TextView gtDistrictTv;  //产区
    @BindView(R2.id.gt_top_shop_ll)
    LinearLayout gtTopShopLl;  //店铺包装
    @BindView(R2.id.gt_top_shop_img)
    CircleImageView gtTopShopImg;   //logo
    @BindView(R2.id.gt_top_shop_name)
    TextView gtTopShopName;  //店铺名称
    @BindView(R2.id.gt_top_shop_num)
    TextView gtTopShopNum;  //商品数量
    @BindView(R2.id.gt_top_shop_rv)
    RecyclerView gtTopShopRv;  //商铺其他商品
    @BindView(R2.id.shop_grade_layout)
    LinearLayout shopGradeLayout;  //评分
    @BindView(R2.id.iv_collect_icon)
    ImageButton mIvCollectIcon;  //收藏
    @BindView(R2.id.seckill_price_tv)
    TextView seckillPriceTv;
    //报告
    @BindView(R2.id.goods_examine_layout)
    RelativeLayout goods_examine_layout;
    @BindView(R2.id.goods_examine_image)
    ImageView goods_examine_image;
    @BindView(R2.id.examine_btn)
    Button examineBtn;
    //Btn
    @BindView(R2.id.bady_btn)
    Button badyBtn;
    @BindView(R2.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R2.id.goods_detail_btn)
    Button goodsDetailBtn;
    //商品评价
    @BindView(R2.id.goods_detail_top_layout)
    LinearLayout goodsDetailTopLayout;
    @BindView(R2.id.goods_evaluate_layout)
    LinearLayout goodsEvaluateLayout;
    @BindView(R2.id.evaluate_num_tv)
    TextView evaluateNumTv;
    @BindView(R2.id.evaluate_empty_tv)
    TextView evaluateEmptyTv;
    @BindView(R2.id.evaluate_recycler_view)
    RecyclerView evaluateRecyclerView;
    @BindView(R2.id.drying_recycler_view)
    RecyclerView dryingRecyclerView;
    @BindView(R2.id.evaluate_goods_score_tv)
    TextView evaluateGoodsScoreTv;  //商品评分
    @BindView(R2.id.evaluate_service_score_tv)
    TextView evaluateServiceScoreTv;  //服务评分
    @BindView(R2.id.evaluate_logistics_score_tv)
    TextView evaluateLogisticsScoreTv;  //物流评分
    @BindView(R2.id.see_all_evaluate_layout)
    LinearLayout seeAllEvaluateLayout;

    @BindView(R2.id.goods_detail_note_layout)
    LinearLayout goods_detail_note_layout;
    @BindView(R2.id.goods_detail_note_num)
    TextView goods_detail_note_num;


    /**
     * Holds the cart count badge. The count itself is drawn by QBadgeView through
     * GoodsDetailUtils.handleCartNumShow, not written here.
     */
    @BindView(R2.id.goods_detail_cart_tv)
    TextView goodsDetailCartTv;  //购物车角标
    //购买
    @BindView(R2.id.goods_detail_bottom_layout)
    LinearLayout goodsDetailBottomLayout;  //底部购买包装
    @BindView(R2.id.goods_detail_cart_ll)
    LinearLayout goodsDetailCartLl; //购物车包装
    @BindView(R2.id.goods_detail_cart_layout)
    RelativeLayout goodsDetailCartLayout;  //购物车角标包装
    @BindView(R2.id.goods_detail_cart_add_ll)
    LinearLayout goodsDetailCartAddLl; //加入购物车包装
    @BindView(R2.id.goods_detail_buy_ll)
    LinearLayout goodsDetailBuyLl; //直接购买
    @BindView(R2.id.goods_detail_buy_tv)
    TextView goodsDetailBuyTv;
    @BindView(R2.id.goods_detail_reminding_layout)
    RelativeLayout goodsDetailRemindingLayout;  //提醒
    @BindView(R2.id.goods_detail_reminding_tv)
    TextView goodsDetailRemindingTv;
    @BindView(R2.id.goods_detail_framer_price_layout)
    LinearLayout goodsDetailFramerPriceLayout;  //农产品组别头布局
    @BindView(R2.id.goods_love_title_tv)
    TextView goodsLoveTitleTv;
    @BindView(R2.id.shop_label_tv)
    TextView shopLabelTv;
    @BindView(R2.id.goods_love_top_price)
    TextView goodsLoveTopPrice;  //商品价格
    @BindView(R2.id.goods_love_top_gray_price)
    TextView goodsLoveTopGrayPrice;  //商品原价
    @BindView(R2.id.goods_love_top_gray_ll)
    LinearLayout goodsLoveTopGrayLl;  //商品原价图层
    //视频相关
    @BindView(R2.id.goods_detail_header_iv_layout)
    RelativeLayout goodsDetailHeaderIvLayout;
    @BindView(R2.id.goods_detail_header_image)
    ImageView goodsDetailHeaderImage;
    @BindView(R2.id.goods_detail_header_video)
    VideoPlayer goodsDetailHeaderVideo;
    @BindView(R2.id.goods_detail_radio_group_layout)
    RelativeLayout goodsDetailRadioGroupLayout;
    @BindView(R2.id.goods_detail_radio_group)
    RadioGroup goodsDetailRadioGroup;
    @BindView(R2.id.radio_btn_image)
    RadioButton radioBtnImage;
    @BindView(R2.id.radio_btn_video)
    RadioButton radioBtnVideo;

    @BindView(R2.id.goods_detail_tab_layout)
    LinearLayout goodsDetailTabLayout;
    @BindView(R2.id.goods_detail_home_toolbar)
    Toolbar goodsDetailHomeToolbar;
    @BindView(R2.id.title_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_back_right)
    ImageButton titleBackRight;
    @BindView(R2.id.gradation_scroll_view)
    GradationScrollView gradationScrollView;
    @BindView(R2.id.gt_top_advice_img)
    ImageView gt_top_advice_img;

    @BindView(R2.id.coupon_flow_layout)
    FlowLayout couponFlowLayout;
    @BindView(R2.id.goods_detail_bot_ll)
    LinearLayout goodsDetailBotLl;

    //底部web详情
    @BindView(R2.id.gt_bot_ll)
    LinearLayout gtBotLl;
    @BindView(R2.id.gt_bot_web)
    WebView gtBotWeb;

    //秒杀商品列表入口
    @BindView(R2.id.limit_list_more_layout)
    LinearLayout limitListMoreLayout;

    //推送商品
    @BindView(R2.id.push_goods_bottom_layout)
    LinearLayout pushGoodsBottomLayout;  //推送商品包装
    @BindView(R2.id.push_buy_bonus_tv)
    TextView pushBuyBonusTv;
    @BindView(R2.id.push_share_bonus_tv)
    TextView pushShareBonusTv;


    @OnClick(R2.id.title_back_left)
    void backOnClick() {
        finish();
    }

    /**
     * Uses the same share dialog as the push-goods share button. The button only becomes visible
     * once loadGoodsDetail finds embedded data.
     */
    @OnClick(R2.id.title_back_right)
    void backRightOnClick() {
        showShareGoodsPop();
    }


    //分享赚钱
    private ShareGoodsPopUp shareGoodsPopUp; //分享赚钱

    /**
     * Set from the Intent and sent to the presenter to fetch the product. It is also forwarded to
     * the add-cart task and the notes screen, and reused when the countdown completion reloads the
     * product.
     */
    private String url;   //商品url

    /**
     * Not used by this screen beyond being forwarded to the test report screen in examineClick.
     */
    private String reportId;    //检测报告id

    private String examineTitle;    //检测报告title

    /**
     * Read from saved preferences in initDatas. Its code is the area sent with the shop id when
     * postage is requested.
     */
    private RegionsBean.EmbeddedBean.ContentBean region;  //省市区信息

    /**
     * Stores the coupon list's embedded part. It is set by loadGoodsCoupon before that method
     * checks for emptiness, so it may hold an empty list.
     */
    private GoodsCouponInfo.EmbeddedBean goodsCouponInfo;  //优惠券info

    /**
     * The SKU that drives price display and what the pop receives. It starts as the first SKU from
     * getSkuInfo. The flash-sale task or the pop's updateSkuPrice callback may replace it.
     */
    private GoodsDetailInfo.SkuInfosBean skuInfos;

    private GoodsDetailInfo mGoodsDetailInfo;

    private ShopDetailAdapter shopAdapter;

    /**
     * Kept so the layout listener in initListeners can read the banner height that
     * setGoodsBannerParams set to the screen width.
     */
    private ViewGroup.LayoutParams lp_banner;

    private ViewGroup.LayoutParams goodsDetailHeaderImageParams;

    private ViewGroup.LayoutParams goodsDetailHeaderIvLayoutParams;

    /**
     * The last activity price seen on a SKU, passed to the pop by addGoodsSkuInfo.
     * handleGoodsPrice clears it only after the flash-sale countdown ended and the current SKU has
     * no discount.
     */
    private String discountPrice;   //活动价格

    private String goodsPrice;  //商品价格

    /**
     * Created once in setGoodsBannerParams and reused for every cart count refresh.
     */
    private QBadgeView qBadgeView;   //角标

    private GoodsDetailAddCartPop goodsDetailAddCartPop;

    private GoodsDetailCouponPop goodsDetailCouponPop; //优惠券Pop

    /**
     * The last spec text the pop reported. setPopAlphaParams writes it back to the spec row each
     * time the pop opens.
     */
    private String goodSpStr; //商品规格属性

    /**
     * The banner height in pixels. It is the scroll distance over which the toolbar fades from
     * transparent to opaque white.
     */
    private int height;

    /**
     * The scroll offset plus 68dp, compared with cumulative section heights to pick which tab to
     * highlight.
     */
    private int distance;
    /**
     * A value of 1 puts the page in push-goods mode. It comes from the Intent, but
     * isGroupLeaderAndShareGoods may also force it to 1 when a group leader opens a push product.
     */
    private int isShareGoods = 0;    //是否推送商品
    /**
     * The request code for the cart screen. onActivityResult refreshes the badge when that screen
     * returns with it.
     */
    private int ADD_GOODS_CART_REQUESTR_CODE = 1;  //加入购物车请求码
    private boolean isGroupLeader = false; //是否为团长
    private boolean isGiftPackage = false;//是否是礼包商品
    private GoodsPremiumInfo goodsPremiumInfo; //商品赠品数据
    /**
     * Stays null until GetLimitGoodsTask returns, and only flash-sale products start that task.
     * buyTimes returns 0 while it is null.
     */
    private SeckillGoodsListBean seckillGoodsListBean;  //限时购买商品信息
    private String noteUserId = null;//跳转后美食部落用户ID

    /**
     * Becomes true when the countdown widget ends. From then on the tag, gift and coupon loaders
     * clear their containers before adding items, and handleGoodsPrice drops a leftover discount
     * price.
     */
    private boolean isEndTime = false;//秒杀平台时间是否结束

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_new_goods_detail_home_layout;
    }


    @Override
    protected void initView() {
        // Registers for EventBus here; onDestroy unregisters. The subscriber below therefore only
        // runs while this screen exists.
        super.initView();
        setImmersionBar(goodsDetailHomeToolbar);
        EventBus.getDefault().register(this);
    }

    /**
     * Closes this screen when an AppEvent with tag 4009 arrives. Every other tag is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent message) {
        if (message.tag == 4009) {
            this.finish();
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The extras are read first because the result handlers, such as
        // isGroupLeaderAndShareGoods and handleSourceGoods, read these fields.
        // setGoodsBannerParams must run before loadGoodsDetailData because it creates the
        // add-to-cart pop that later callbacks write into.
        region = BaseSpUtils.getInstance().getRegion(getContext());
        url = getIntent().getStringExtra("url"); //商品url
        reportId = getIntent().getStringExtra("reportId");
        isShareGoods = getIntent().getIntExtra("isShareGoods", 0);  //是否为推送商品
        isGroupLeader = getIntent().getBooleanExtra("isGroupLeader", false);  //是否为团长跳转
        isGiftPackage = getIntent().getBooleanExtra("isGiftPackage", false);//是否是礼包商品
        noteUserId = getIntent().getStringExtra("noteUserId");//跳转后美食部落用户ID
        goodsDetailRadioGroup.setOnCheckedChangeListener(this::onCheckedChanged);
        setGoodsBannerParams();
        loadGoodsDetailData();
        initListeners();
    }

    //商品
    @OnClick(R2.id.bady_btn)
    public void badyBtnClick() {
        // Highlights only the product tab and jumps back to the top. onScrollChanged then keeps
        // the highlight in step as the user scrolls.
        GoodsDetailUtils.getInstance().setBtnSelectedColor(this, badyBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
        gradationScrollView.scrollTo(0, 0);
    }

    //检测报告
    @OnClick(R2.id.examine_btn)
    public void examineBtnClick() {
        // Jumps to the test report section at an offset that GoodsDetailUtils computes from the
        // top layout, then highlights only the report tab.
        gradationScrollView.scrollTo(0, GoodsDetailUtils.getInstance().getExamineHeight(this, goodsDetailTopLayout));
        GoodsDetailUtils.getInstance().setBtnSelectedColor(this, examineBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
    }

    //商品评价
    @OnClick(R2.id.evaluate_btn)
    public void evaluateBtnClick() {
        // The reviews offset is computed from the top layout and the report layout together, so it
        // shrinks when the report section is gone.
        gradationScrollView.scrollTo(0, GoodsDetailUtils.getInstance().getEvaluateHeight(this, goodsDetailTopLayout, goods_examine_layout));
        GoodsDetailUtils.getInstance().setBtnSelectedColor(this, evaluateBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
    }

    //商品详情
    @OnClick(R2.id.goods_detail_btn)
    public void goodsDetailBtnClick() {
        // The detail offset adds every section above the web view: top, report, reviews, notes and
        // shop.
        gradationScrollView.scrollTo(0,
                GoodsDetailUtils.getInstance().getDetailHeight(this, goodsDetailTopLayout, goods_examine_layout, goodsEvaluateLayout, goods_detail_note_layout,gtTopShopLl));
        GoodsDetailUtils.getInstance().setBtnSelectedColor(this, goodsDetailBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
        GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);
    }

    //更换视频Banner
    @OnClick(R2.id.goods_detail_header_image)
    public void goodsDetailHeaderImageClick() {
        // Tapping the still header swaps in the video player. The image is hidden rather than
        // removed, so it can come back.
        SHelper.vis(goodsDetailHeaderVideo);
        SHelper.gone(goodsDetailHeaderImage);
    }

    //秒杀商品列表
    @OnClick(R2.id.limit_list_more_layout)
    public void limitListMoreClick() {
        // Reads the marketing id from the flash-sale data. That data only exists after
        // GetLimitGoodsTask has returned.
        RouterCommonUtils.startParameterActivity("/moduleShopping/timeLimit", "marketingId", seckillGoodsListBean.getMarketingId());
    }

    //商品税费
    @OnClick(R2.id.gt_top_taxes_ll)
    void gtTopTaxesOnClick() {
        // Opens the tax dialog only when the product has a shop and that shop has tax details.
        // Otherwise the tap does nothing.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getShop()) &&
                !Preconditions.isNullOrEmpty(mGoodsDetailInfo.getShop().getTaxesDetails())) {
            GoodsTaxesDialog goodsTaxesDialog = new GoodsTaxesDialog(this, mGoodsDetailInfo.getShop().getTaxesDetails());
            goodsTaxesDialog.show();
        }
    }

    //商品提醒
    @OnClick(R2.id.goods_detail_reminding_layout)
    void goodsRemindingOnClick() {
        if (BaseUserUtils.showIsLoginDialog(this)) {
            // Toggles the sale reminder. A current remind value of 0 sends 0, and any other value
            // sends -1. After success, sendTips flips the local flag; for example, remind 0 sends
            // 0 and then becomes 1, so the label turns into cancel-reminder.
            sendTips(ConverterUtils.toLong(seckillGoodsListBean.getGoodsId()),
                    seckillGoodsListBean.getStartSeckillTime(),
                    seckillGoodsListBean.getRemind() == 0 ? 0 : -1);
        }
    }

    //商品赠品
    @OnClick(R2.id.gt_top_give_layout)
    void goodsGiveOnClick() {
        // Opens the gift list only when gift data with an embedded part has loaded.
        if (!Preconditions.isNullOrEmpty(goodsPremiumInfo) && !Preconditions.isNullOrEmpty(goodsPremiumInfo.get_embedded())) {
            GoodsDetailGivePop goodsDetailGivePop = new GoodsDetailGivePop(this);
            goodsDetailGivePop.showPopUp(goodsPremiumInfo.get_embedded().getContent());
        }
    }

    @OnClick(R2.id.gt_top_spec_ll)
    void choiceSpaceOnClick() {
        // Chooses the pop mode in a fixed order. First, a total stock of 0 or less opens TYPE_6,
        // even for an off-shelf product. Next, a flash-sale product opens TYPE_5 with fresh buy
        // times unless its status is "5". After that, status "5" (off shelf) opens nothing. Source
        // 3, push goods, source 1 or 2, and distribution type 2 all open TYPE_2. Any other product
        // opens TYPE_1.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            if (GoodsDetailUtils.getInstance().calculateGoodsTotalStock(mGoodsDetailInfo) <= 0) {
                addCartPopWindow(GoodsAddCartType.TYPE_6.getType());
                return;
            }
            if (mGoodsDetailInfo.isTimeBugFlag()) {
                if ("5".equals(mGoodsDetailInfo.getStatus()))
                    return;
                // Recomputes the sale phase at tap time, so the pop sees the current phase rather
                // than the one from load time.
                goodsDetailAddCartPop.setBuyTimes(buyTimes());
                addCartPopWindow(GoodsAddCartType.TYPE_5.getType());
                return;
            }
            //如果已经下架 则不显示
            if ("5".equals(mGoodsDetailInfo.getStatus()))
                return;
            if (mGoodsDetailInfo.getSource() == 3) {
                addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
            } else {
                if (mGoodsDetailInfo.getIsShareGoods() == 1) { //推送商品
                    addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
                } else if (mGoodsDetailInfo.getSource() == 1 || mGoodsDetailInfo.getSource() == 2) {
                    addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
                } else {
                    if (mGoodsDetailInfo.getDistributionType() == 2) { //代销
                        addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
                    } else { //统销
                        addCartPopWindow(GoodsAddCartType.TYPE_1.getType());
                    }
                }
            }

        }
    }

    @OnClick(R2.id.goods_detail_service_ll)
    void serviceOnClick() {
        // Opens customer chat only for a logged-in user whose product has a shop id. It passes
        // mode 1 and two empty strings.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getShop().getId())) {
                CustomServerUtils.startCustomServerActivity(this, mGoodsDetailInfo.getShop().getId(), 1, "", "");
            }
        }
    }

    @OnClick(R2.id.goods_detail_cart_ll)
    void cartOnClick() {
        if (BaseUserUtils.showIsLoginDialog(this)) {
            // Started for a result so that onActivityResult can refresh the cart badge when the
            // user comes back.
            Intent intentCart = new Intent(this, ShopCartActivity.class);
            startActivityForResult(intentCart, ADD_GOODS_CART_REQUESTR_CODE);
        }
    }


    @OnClick(R2.id.goods_detail_buy_ll)
    void buyOnClick() {
        if (BaseUserUtils.showIsLoginDialog(this)) {
            // Direct buy always opens the pop in TYPE_2 mode, whatever the product's source.
            addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
        }
    }

    @OnClick(R2.id.goods_detail_shop_ll)
    void shareOnClick() {
        // Opens the shop page. Shop type code "1002" goes to one route and every other code to the
        // shop home route. onViewClicked repeats the same branching for the shop row.
        if (mGoodsDetailInfo != null && mGoodsDetailInfo.getShop() != null && !TextUtils.isEmpty(mGoodsDetailInfo.getShop().getId())) {
            if ("1002".equals(mGoodsDetailInfo.getShop().getShopTypeCode())) {
                ARouter.getInstance()
                        .build("/moduleshoppingguide/NearShopGoodsActivity")
                        .withString("shopId", mGoodsDetailInfo.getShop().getId())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/moduleShopping/Shop_home")
                        .withString("shopId", mGoodsDetailInfo.getShop().getId())
                        .navigation();
            }
        }

    }

    //加入购物车
    @OnClick(R2.id.goods_detail_cart_add_ll)
    void addCartOnClick() {
        if (BaseUserUtils.showIsLoginDialog(this)) {
            // Add-to-cart always opens the pop in TYPE_3 mode.
            addCartPopWindow(GoodsAddCartType.TYPE_3.getType());
        }
    }


    @OnClick(R2.id.gt_top_coupon_layout)
    void goodsDetailCouponOnClick() {
        goodsCouponPop();
    }

    //分享购买
    @OnClick(R2.id.push_buy_bonus_ll)
    void pushBuyBonusOnClick() {
        // Push-goods buy needs a login, then opens the same TYPE_2 pop as direct buy.
        if (BaseUserUtils.showIsLoginDialog(this)) { //判断用户是否登陆
            addCartPopWindow(GoodsAddCartType.TYPE_2.getType());
        }
    }

    //分享赚钱
    @OnClick(R2.id.push_share_bonus_ll)
    void pushShareBonusOnClick() {
        if (BaseUserUtils.showIsLoginDialog(this)) { //判断用户是否登陆
            showShareGoodsPop();
        }
    }

    //显示商品优惠券Pop
    private void goodsCouponPop() {
        // The coupon pop exists only after loadGoodsCoupon found at least one coupon, so earlier
        // taps do nothing. Each tap pushes the stored list into the pop.
        if (!Preconditions.isNullOrEmpty(goodsDetailCouponPop)) {
            goodsDetailCouponPop.addCouponInfos(goodsCouponInfo.getContent());
        }
    }


    @OnClick(R2.id.goods_examine_layout)
    public void examineClick() {
        // Passes the product id, the report id from the Intent and the report title from
        // getGoodsExamineData. The title is null until that task has returned.
        startActivity(new Intent(this, GoodDetailExamineActivity.class)
                .putExtra("goodsId", mGoodsDetailInfo.getId())
                .putExtra("reportId", reportId)
                .putExtra("title", examineTitle)
        );
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    //加载商品详情相关数据
    private void loadGoodsDetail(GoodsDetailInfo goodsDetailInfo) {
        // Runs once per product load; the countdown reload runs it again. It stores the product
        // and shows the web detail area. Only when the product has an embedded part does it start
        // every section loader; otherwise it shows a load-failure toast and the page stays mostly
        // empty.
        mGoodsDetailInfo = goodsDetailInfo;
        SHelper.vis(gtBotLl);
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.get_embedded())) {
            SHelper.vis(titleBackRight);
            SHelper.vis(gtTopSpecLl, gtTopExplainLl);
            gtTopSpec.setText(getString(R.string.please_select_specifications));
            // The presenter answers through showDetailShopInfo, which fills the row of other goods
            // from the same shop.
            mPresenter.getShopGoodsInfo("0", goodsDetailInfo.getShop().getId());
            setVideoData();
            // getSkuInfo must come before handleGoodsSpecial, because handleGoodsPrice there reads
            // skuInfos and sets goodsPrice. The postage callback and addGoodsSkuInfo read those
            // values later.
            getSkuInfo();
            getAdvice();
            getGoodsCouponTask();
            getGoodsEvaluateList();
            getGoodsNoteData();
            getPostageInfo(region.getCode());
            loadGoodsBanner();
            loadGoodsDetailInfo();
            showShopInfo();
            handleGoodsTaxes();
            loadWebData();
            handleGoodsSpecial();
            // Decides push mode and group-leader state before the pop is filled, because the pop
            // receives mGoodsDetailInfo with those flags already set.
            isGroupLeaderAndShareGoods();
            handleBuyGoodsNum();
            showGoodsExplain();
            showGoodsTags();
            getGoodsPremiumData();
            loadCartNum();
            getGoodsFavorateTask();
            showHatDistrictInfo();
            getGoodsExamineData();
            // Flash-sale products defer source handling, SKU loading and stock state to the
            // GetLimitGoodsTask callback, so the pop gets the flash-sale SKU and phase. Other
            // products are handled right away.
            if (mGoodsDetailInfo.isTimeBugFlag()) {
                getLimitGoodsData();
            } else {
                handleSourceGoods();
                addGoodsSkuInfo(false);
                handleGoodsSku();
            }


            // Reports the loaded product to GoodsDetailUtils.addSensorsData once per load.
            GoodsDetailUtils.getInstance().addSensorsData(NewGoodDetailActivity.this, this.mGoodsDetailInfo);
        } else {
            WpToast.l(this, "商品加载失败");
        }
    }

    //处理分享商品信息
    private void handelPushGoodsInfo() {
        // In push mode this swaps the normal bottom bar for the push bar, shows the bonus on both
        // push buttons, and starts the share id and QR code chain. Both branches write the flag
        // into the product, because the share link and the pop read it from there.
        if (isShareGoods == 1) {
            mGoodsDetailInfo.setIsShareGoods(isShareGoods);
            SHelper.vis(pushGoodsBottomLayout);  //显示分享bottom
            SHelper.gone(goodsDetailBotLl);
            pushBuyBonusTv.setText(getString(R.string.goods_bonus) + getString(R.string.comm_app_rmb) + mGoodsDetailInfo.getBonus());
            pushShareBonusTv.setText(getString(R.string.goods_bonus) + getString(R.string.comm_app_rmb) + mGoodsDetailInfo.getBonus());
            getGoodsShareID(); //获取分享ID
        } else {
            mGoodsDetailInfo.setIsShareGoods(isShareGoods);
            SHelper.gone(pushGoodsBottomLayout);  //隐藏分享bottom
            SHelper.vis(goodsDetailBotLl);
        }
    }

    //处理商品来源
    private void handleSourceGoods() {
        // The checks override each other in order, so the last matching one decides. For example,
        // distribution type 1 with source 3 first shows add-to-cart with TYPE_1, then hides it
        // again with TYPE_2. Source 4 leaves visibility as is and only loads the shop rating.
        if (mGoodsDetailInfo.getDistributionType() == 2 || isGiftPackage) { //代销
            SHelper.gone(goodsDetailCartAddLl);
            if (goodsDetailAddCartPop != null)
                goodsDetailAddCartPop.setShowType(GoodsAddCartType.TYPE_2.getType());
        } else { //统销
            SHelper.vis(goodsDetailCartAddLl);
            if (goodsDetailAddCartPop != null)
                goodsDetailAddCartPop.setShowType(GoodsAddCartType.TYPE_1.getType());
        }

        if (isGiftPackage) {
            mGoodsDetailInfo.setGiftPackage(true);
        }

        if (mGoodsDetailInfo.getSource() == 3) {
            SHelper.gone(goodsDetailCartAddLl);
            if (goodsDetailAddCartPop != null)
                goodsDetailAddCartPop.setShowType(GoodsAddCartType.TYPE_2.getType());
        } else if (mGoodsDetailInfo.getSource() == 4) { //美食部落
            getShopGradeData();  //评分数据显示
        } else if (mGoodsDetailInfo.getSource() == 1 || mGoodsDetailInfo.getSource() == 2) {
            SHelper.gone(goodsDetailCartAddLl);      //隐藏加入购物车，显示立即购买
            if (goodsDetailAddCartPop != null)
                goodsDetailAddCartPop.setShowType(GoodsAddCartType.TYPE_2.getType());
        }

    }

    private void getLimitGoodsData() {
        // Fetches the product's flash-sale entry. Only an entry with a SKU id changes price, phase
        // and reminder. The SKU and stock steps at the end run even without one, so the pop still
        // gets the regular SKU.
        new GetLimitGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                seckillGoodsListBean = (SeckillGoodsListBean) o;
                if (!Preconditions.isNullOrEmpty(seckillGoodsListBean) && !Preconditions.isNullOrEmpty(seckillGoodsListBean.getSkuId())) {
                    // Only while the sale is running (phase 3) are the flash-sale SKU values
                    // copied into the product. Before or after the sale, the normal SKU data
                    // stays.
                    if (buyTimes() == 3)
                        GoodsDetailUtils.getInstance().setLimitGoodsSkuInfo(seckillGoodsListBean, mGoodsDetailInfo);
                    if (!Preconditions.isNullOrEmpty(GoodsDetailUtils.getInstance().skuInfosBean(mGoodsDetailInfo)))
                        skuInfos = GoodsDetailUtils.getInstance().skuInfosBean(mGoodsDetailInfo);
                    handleGoodsPrice();
                    buyGoodsTimes();
                    // After the phase buttons are set, the pop is switched to TYPE_5 and told the
                    // current phase, so its buy flow matches the flash-sale state.
                    goodsDetailAddCartPop.setBuyTimes(buyTimes());
                    goodsDetailAddCartPop.setShowType(GoodsAddCartType.TYPE_5.getType());
                    setGoodLimitRemind(seckillGoodsListBean.getRemind());
                }
                addGoodsSkuInfo(false);
                handleGoodsSku();
            }
        }).execute(mGoodsDetailInfo.getId());
    }

    private void isGroupLeaderAndShareGoods() {
        // A group leader opening a product that is already marked as push gets push mode, the
        // leader flag and the note user id on the product. A leader always loses the add-to-cart
        // button, but the bottom bars are not swapped. Non-leaders get the Intent flag through
        // handelPushGoodsInfo.
        if (isGroupLeader) {   //团长
            if (mGoodsDetailInfo.getIsShareGoods() == 1) {
                isShareGoods = 1;
                mGoodsDetailInfo.setIsShareGoods(isShareGoods);
                mGoodsDetailInfo.setGroupLeader(true);
                mGoodsDetailInfo.setNoteUserId(noteUserId);
            }

            SHelper.gone(goodsDetailCartAddLl); //美食部落处理
        } else { //不是团长
            handelPushGoodsInfo();
        }
    }


    //请求商品网络
    final void loadGoodsDetailData() {
        // Also called when the pre-sale countdown completes, which runs the whole loadGoodsDetail
        // pipeline again on the same screen.
        mPresenter.getGoodsDetailInfo(url);
    }


    //设置banner、video图片尺寸
    private void setGoodsBannerParams() {
        // Makes the banner, the still header image and its container square by setting each height
        // to the screen width. For example, a 1080 px wide screen gives 1080 px tall headers.
        lp_banner = gtTopBanner.getLayoutParams();
        lp_banner.height = SHelper.getScrrenWidth(this);
        gtTopBanner.setLayoutParams(lp_banner);
        //=====视频相关=======
        goodsDetailHeaderImageParams = goodsDetailHeaderImage.getLayoutParams();
        goodsDetailHeaderImageParams.height = SHelper.getScrrenWidth(this);
        goodsDetailHeaderImage.setLayoutParams(goodsDetailHeaderImageParams);//初始化图片布局
        goodsDetailHeaderIvLayoutParams = goodsDetailHeaderIvLayout.getLayoutParams();
        goodsDetailHeaderIvLayoutParams.height = SHelper.getScrrenWidth(this);
        goodsDetailHeaderIvLayout.setLayoutParams(goodsDetailHeaderIvLayoutParams);
        //角标
        qBadgeView = new QBadgeView(this);

        // The pop is created before any data arrives, so the flash-sale, gift and SKU callbacks
        // always have an instance to write into.
        goodsDetailAddCartPop = new GoodsDetailAddCartPop(this);//加入购物车Pop
        goodsDetailAddCartPop.setAddCartCallBackListener(addCartCallBackListener);
    }


    //加载视频
    private void setVideoData() {
        // With a video URL, the banner is hidden and the video header and image/video switch are
        // shown. The checked video button is disabled and the image button enabled. Glide takes
        // the thumbnail at 1,000,000 microseconds, one second in. Clicking the start button begins
        // playback. Without a video only the switch is hidden.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo) && !Preconditions.isNullOrEmpty(mGoodsDetailInfo.getGoodsVideo())) {//视频banner
            SHelper.gone(gtTopBanner);
            SHelper.vis(goodsDetailHeaderIvLayout, goodsDetailHeaderVideo, goodsDetailRadioGroupLayout);
            goodsDetailRadioGroup.getChildAt(0).setEnabled(true);
            goodsDetailRadioGroup.getChildAt(1).setEnabled(false);
            radioBtnVideo.setBackgroundResource(R.drawable.switch_rectangle_thumb_on_right);
            radioBtnImage.setBackgroundResource(R.drawable.switch_rectangle_thumb_on_left);
            radioBtnImage.setTextColor(ContextCompat.getColor(this, R.color.font_black));
            radioBtnVideo.setTextColor(ContextCompat.getColor(this, R.color.home_red));
            goodsDetailHeaderVideo.setUp(mGoodsDetailInfo.getGoodsVideo(), 0, "");//视频相关
            Glide.with(this)
                    .load(mGoodsDetailInfo.getGoodsVideo())
                    .apply(new RequestOptions().frame(1000000))
                    .into(goodsDetailHeaderVideo.thumbImageView);//截取视频第一祯
            goodsDetailHeaderVideo.startButton.performClick();
        } else { //图片banner
            SHelper.gone(goodsDetailRadioGroupLayout);
        }

    }


    //图片轮播器
    private void loadGoodsBanner() {
        // Feeds the product's image list to the banner with Glide loading. It auto-plays every
        // 5000 ms and uses the default transition.
        List<String> url = mGoodsDetailInfo.getImage();  //图片banner
        gtTopBanner.setBannerStyle(1);
        //设置图片加载器
        gtTopBanner.setImageLoader(new BannerGlideImageLoader());

        //设置图片集合
        gtTopBanner.setImages(url);
        //设置banner动画效果
        gtTopBanner.setBannerAnimation(Transformer.Default);

        //设置Banner是否自动播放
        gtTopBanner.isAutoPlay(true);
        gtTopBanner.setDelayTime(5000); //设置轮播时间
        gtTopBanner.setIndicatorGravity(7);
        gtTopBanner.start();
    }


    @OnClick({R2.id.rl_shop_root, R2.id.iv_collect_icon})
    public void onViewClicked(View view) {
        // The shop row opens the shop by the same type-code rule as shareOnClick. The favourite
        // icon sends the current collectType as a string, so it sends "-1" while the status query
        // has not returned.
        int viewId = view.getId();
        if (viewId == R.id.rl_shop_root) {//商品信息入口
            if (mGoodsDetailInfo != null && mGoodsDetailInfo.getShop() != null && !TextUtils.isEmpty(mGoodsDetailInfo.getShop().getId())) {
                if ("1002".equals(mGoodsDetailInfo.getShop().getShopTypeCode())) {
                    ARouter.getInstance()
                            .build("/moduleshoppingguide/NearShopGoodsActivity")
                            .withString("shopId", mGoodsDetailInfo.getShop().getId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/moduleShopping/Shop_home")
                            .withString("shopId", mGoodsDetailInfo.getShop().getId())
                            .navigation();
                }
            }
        } else if (viewId == R.id.iv_collect_icon) {//收藏商品
            updateGoodsFavorate(String.valueOf(collectType));
        }
    }

    /**
     * 是否收藏商品
     */
    private int collectType = -1;

    /**
     * 查询商品收藏状态
     */
    private void getGoodsFavorateTask() {
        // Only queries when the product has an id. Both branches make the icon visible, so the
        // icon appears only after this query answers.
        if (mGoodsDetailInfo != null && !TextUtils.isEmpty(mGoodsDetailInfo.getId())) {
            GetUserAttentionGoodsTask getUserAttentionGoodsTask = new GetUserAttentionGoodsTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopCollectBean bean = (ShopCollectBean) data;
                    if (bean != null && bean.isCollection()) {
                        mIvCollectIcon.setImageResource(R.mipmap.ic_near_shopcollect_over);
                        collectType = 1;
                        SHelper.vis(mIvCollectIcon);
                    } else {
                        SHelper.vis(mIvCollectIcon);
                        collectType = 0;//0-未收藏
                        mIvCollectIcon.setImageResource(R.mipmap.ic_near_shopcollect);
                    }
                }
            });
            getUserAttentionGoodsTask.execute(mGoodsDetailInfo.getId());
        }
    }

    /**
     * 收藏商品
     *
     * @param type 0-加入，1-取消
     */
    private void updateGoodsFavorate(String type) {
        // Adds or removes the favourite depending on type. Code 200 means success, and the toast
        // wording follows type. Either way the status is queried again, so the icon and
        // collectType show the server's state and not a local guess.
        if (mGoodsDetailInfo != null && !TextUtils.isEmpty(mGoodsDetailInfo.getId())) {
            UpadateGoodsFavorateTask updateUserGoodsFavorateTask = new UpadateGoodsFavorateTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopCollectBean bean = (ShopCollectBean) data;
                    if (bean != null && bean.getCode() == 200)
                        WpToast.l(NewGoodDetailActivity.this, "0".equals(type) ? "商品收藏成功" : "取消收藏成功");
                    else
                        WpToast.l(NewGoodDetailActivity.this, "操作失败");
                    getGoodsFavorateTask();
                }
            });

            updateUserGoodsFavorateTask.execute(type, mGoodsDetailInfo.getId());
        }
    }

    //底部web加载详细商品数据
    private void loadWebData() {
        // Keeps the embedded web view from taking focus. The page is then set up through
        // BaseX5WebViewUtils and loads the product's content link.
        gtBotWeb.setFocusable(false);
        BaseX5WebViewUtils.setWebClient(gtBotWeb);
        gtBotWeb.loadUrl(mGoodsDetailInfo.getLinks().getContent().getHref());
    }

    //商品sku
    private void handleGoodsSku() {
        // Sets stock text and buy button state, but only when the product has SKUs. Status "5"
        // disables buying and hides stock and add-to-cart; for flash-sale products it also posts
        // AppEvent 4027. With stock above 0 only the stock text changes, and the buy button keeps
        // whatever state buyGoodsTimes set.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getSkuInfos())) {

            if ("5".equals(mGoodsDetailInfo.getStatus())) {   //下架
                setBuyBtnState(false, R.color.color_AAAAAA, getString(R.string.out_stock));
                SHelper.gone(gtTopStock);
                if (mGoodsDetailInfo.isTimeBugFlag()) {
                    EventBus.getDefault().post(new AppEvent(4027));
                }
                SHelper.gone(goodsDetailCartAddLl);
            } else {      //上架
                if (GoodsDetailUtils.getInstance().calculateGoodsTotalStock(mGoodsDetailInfo) > 0) {
                    gtTopStock.setText(getString(R.string.stock_adequate));  //库存充足
                    SHelper.vis(gtTopStock);
                } else {
                    gtTopStock.setText(getString(R.string.stock_insufficient));  //库存不足
                    SHelper.vis(gtTopStock);
                    // Zero stock during a flash sale shows the flash-sale sold-out text and posts
                    // AppEvent 4027. Before the sale (phase 1) add-to-cart stays visible; during
                    // the sale (phase 3) it is hidden. Any other case shows plain out-of-stock and
                    // hides add-to-cart.
                    if (mGoodsDetailInfo.isTimeBugFlag() && buyTimes() == 1) {
                        setBuyBtnState(false, R.color.color_AAAAAA, getString(R.string.limit_out_stock));
                        EventBus.getDefault().post(new AppEvent(4027));
                    } else if (mGoodsDetailInfo.isTimeBugFlag() && buyTimes() == 3) {
                        setBuyBtnState(false, R.color.color_AAAAAA, getString(R.string.limit_out_stock));
                        EventBus.getDefault().post(new AppEvent(4027));
                        SHelper.gone(goodsDetailCartAddLl);
                    } else {
                        setBuyBtnState(false, R.color.color_AAAAAA, getString(R.string.out_stock));
                        SHelper.gone(goodsDetailCartAddLl);
                    }
                }
            }
        }
    }


    //处理帽子产区
    private void showHatDistrictInfo() {
        // Shows the brand country as the origin label only when the product has one; otherwise the
        // label is removed from the layout.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getBrandCountry())) {
            SHelper.vis(gtDistrictTv);
            gtDistrictTv.setText(mGoodsDetailInfo.getBrandCountry());
        } else {
            SHelper.gone(gtDistrictTv);
        }

    }


    private void getAdvice() {
        // Fills the advertising image slot with placement 2 through AdviceUtils.
        AdviceUtils.getAdvice(2, this, gt_top_advice_img);
    }

    //获取检测报告
    private void getGoodsExamineData() {
        // Whether the report section and its tab show depends on the advertising image being
        // non-empty. The image actually loaded into the section is the tasting report image, and
        // its title is kept for examineClick.
        GetExamineTask getExamineTask = new GetExamineTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                Examine examine = (Examine) data;
                if (!Preconditions.isNullOrEmpty(examine)) {
                    if (Preconditions.isNullOrEmpty(examine.getAdvertisingImage())) {
                        SHelper.gone(goods_examine_layout, examineBtn);
                    } else {
                        SHelper.vis(goods_examine_layout, examineBtn);
                        BaseImageLoaderUtils.getInstance().loadDefaltImage(NewGoodDetailActivity.this, goods_examine_image, examine.getTastingReportImage());
                        examineTitle = examine.getTastingReportTitle();
                    }
                } else {
                    SHelper.gone(goods_examine_layout, examineBtn);
                }
            }
        });
        getExamineTask.execute(mGoodsDetailInfo.getId());
    }





    /**
     * Receives callbacks from the add-to-cart pop. This instance is attached only to the pop made
     * in setGoodsBannerParams.
     */
    private GoodsDetailAddCartPop.AddCartCallBackListener addCartCallBackListener = new GoodsDetailAddCartPop.AddCartCallBackListener() {
        @Override
        public void addCart(String skuId, String num) {
            // Chooses the cart source code from the category's shop type. Type 2 (fresh) sends
            // TYPE_2 and everything else sends TYPE_1, both as strings.
            if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.get_embedded()) &&
                    !Preconditions.isNullOrEmpty(mGoodsDetailInfo.get_embedded().getCategory()) &&
                    mGoodsDetailInfo.get_embedded().getCategory().getShopType() == 2) {  //生鲜
                getAddCartTask(skuId, num, GoodsAddCartType.TYPE_2.getType() + "");
            } else {  //正常
                getAddCartTask(skuId, num, GoodsAddCartType.TYPE_1.getType() + "");
            }

        }

        @Override
        public void updateGoodsSkuInfo(String goodSpStr) {
            updateGoodsSkuProperties(goodSpStr);
        }

        @Override
        public void updateSkuPrice(GoodsDetailInfo.SkuInfosBean skuInfo, boolean isPremium) {
            if (!Preconditions.isNullOrEmpty(skuInfo)) {
                skuInfos = skuInfo;
                if (buyTimes() == 3) {
                    if (isPremium) {
                        SHelper.vis(gtTopSecondLl);
                    } else {
                        SHelper.gone(gtTopSecondLl);
                    }
                }
            }
            handleGoodsPrice();
        }
    };

    //更新规格值
    public void updateGoodsSkuProperties(String sp_str_val) {
        // Always stores the value, but writes the spec row only while the pop is showing.
        // setPopAlphaParams calls this right after showAtLocation, so the stored text shows when
        // the pop opens.
        this.goodSpStr = sp_str_val;
        if (!Preconditions.isNullOrEmpty(gtTopSpec)) {
            if (goodsDetailAddCartPop.isShowing()) {
                gtTopSpec.setText(sp_str_val);
            }
        }
    }

    //显示商家店铺类型
    private void showShopType(String type) {
        // For source 4 with a shop district, the first two characters of the district plus a
        // suffix become a prefix label in the title, drawn at sizes 12 and 14, and in the type
        // badge. Without a district nothing changes. Other sources label type "1102"; every other
        // type hides the badge but keeps its space.
        if (mGoodsDetailInfo.getSource() == 4 && !Preconditions.isNullOrEmpty(mGoodsDetailInfo.getShop())) { //来源是美食部落
            String district = mGoodsDetailInfo.getShop().getDistrict();
            if (!Preconditions.isNullOrEmpty(district)) {
                gtTopName.setText(CommUtils.getSpannableString(this, CharacterUtils.subStr(district, 0, 2) + getString(R.string.shop_name_district), mGoodsDetailInfo.getTitle(), 12, 14));
                gtTopType.setText(CharacterUtils.subStr(district, 0, 2) + getString(R.string.shop_name_district));
                gtTopType.setBackgroundResource(R.drawable.tv_farmer_type_border_gt);
                SHelper.vis(gtTopType);
            }
        } else {
            if ("1102".equals(type)) {
                gtTopName.setText(CommUtils.getSpannableString(this, getString(R.string.shop_name_type), mGoodsDetailInfo.getTitle(), 12, 14));
                gtTopType.setText(getString(R.string.shop_name_type));
                SHelper.vis(gtTopType);
            } else {
                SHelper.invis(gtTopType);
            }
        }

    }


    //处理特殊价格，销售时间
    private void handleGoodsSpecial() {
        // A null buy type only hides the tags row. showGoodsTags runs later in loadGoodsDetail and
        // sets that row's visibility again, so that later call decides. Buy type 1 also shows the
        // sale start time.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getBuyType())) {
            if (mGoodsDetailInfo.getBuyType() == 1) {// 限时购买
                handleGoodsPrice();   //商品价格显示
                handleSaleStartTime();
            } else {
                handleGoodsPrice();   //商品价格显示
            }
        } else {
            SHelper.invis(gtTopMsgLl);
        }
    }


    //处理售卖时间
    private void handleSaleStartTime() {
        // Shows the sale start row only when a start time exists. The time text is formatted into
        // the tips string as given.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getSaleStartTime())) {
            gtTopSaleTv.setText(getString(R.string.goods_sale_startTime_tips, mGoodsDetailInfo.getSaleStartTime()));
            SHelper.vis(gtTopSaleRl);
        }
    }


    //获取SKU信息
    private void getSkuInfo() {
        // Takes the first SKU as the default. If the list is empty, skuInfos stays as it was, and
        // handleGoodsPrice and addGoodsSkuInfo then do nothing.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getSkuInfos())) {
            skuInfos = mGoodsDetailInfo.getSkuInfos().get(0);
        }

    }


    //处理价格显示
    private void handleGoodsPrice() {
        // Draws the price from skuInfos. With a discount, for example discount "79" and price
        // "99", it shows ¥79 large and ¥99 struck through, and stores both. Without one, it shows
        // the plain price and hides the struck line. After the countdown ended it also clears a
        // leftover discountPrice so the pop stops offering it.
        if (!Preconditions.isNullOrEmpty(skuInfos)) {
            SHelper.vis(goodsLoveTopPrice, goodsDetailFramerPriceLayout);
            if (mGoodsDetailInfo.getSource() == 4) {
                SHelper.vis(goodsLoveTitleTv, shopLabelTv);
            } else {
                SHelper.gone(goodsLoveTitleTv);
            }

            if (!Preconditions.isNullOrEmpty(skuInfos.getDiscountPrice())) {//处理特殊价格
                showGoodsPrice(skuInfos.getDiscountPrice());
                discountPrice = skuInfos.getDiscountPrice();
                goodsPrice = skuInfos.getPrice();
                setStrikeThrough(goodsPrice, goodsLoveTopGrayPrice);
                SHelper.vis(goodsLoveTopGrayLl);
            } else {
                if (isEndTime && !Preconditions.isNullOrEmpty(discountPrice)) {
                    discountPrice = "";
                }
                showGoodsPrice(skuInfos.getPrice());
                goodsPrice = skuInfos.getPrice();
                SHelper.gone(goodsLoveTopGrayLl);
            }

        }

    }


    //显示商品价格
    private void showGoodsPrice(String price) {
        // Parses the string to a double and rounds it with roundByGoodPrice before putting the
        // currency sign in front.
        goodsLoveTopPrice.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
    }


    //显示商品原价 加删除线
    private void setStrikeThrough(String price, TextView mTextView) {
        // Builds struck-through text for the original price with the same rounding as
        // showGoodsPrice.
        RxTextTool.getBuilder("").append(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)))
                .setStrikethrough()
                .into(mTextView);
    }


    private void handleBuyGoodsNum() {
        // Shows the points row only when the product has an integral value.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getIntegral())) {
            gtTopPoints.setText(getString(R.string.goods_integral, mGoodsDetailInfo.getIntegral()));
            SHelper.vis(gtTopPointsLl);
        } else {
            SHelper.gone(gtTopPointsLl);
        }
    }


    /**
     * These are written by buyTimes on every call and read by buyGoodsTimes right after, so they
     * always match the latest phase check.
     */
    private long startTime; //限时开始时间
    private long endTime;  //限时结束时间
    private long mCurTime;  //当前时间

    /**
     * Returns 0 when there is no flash-sale data, so checks against 1, 2 or 3 all fail. The
     * current time is parsed with string2Milliseconds and the start and end with
     * string3Milliseconds. For example, now 10:00 and start 10:30 gives 1; now 11:00 and end 10:59
     * gives 2. A time equal to the start or the end gives 3, because both bounds are inclusive.
     */
    private int buyTimes() {
        if (Preconditions.isNullOrEmpty(seckillGoodsListBean))
            return 0;
        mCurTime = RxTimeTool.string2Milliseconds(Preconditions.isNullOrEmpty(seckillGoodsListBean.getCurrentTime()) ? "" : seckillGoodsListBean.getCurrentTime());
        startTime = RxTimeTool.string3Milliseconds(Preconditions.isNullOrEmpty(seckillGoodsListBean.getStartSeckillTime()) ? "" : seckillGoodsListBean.getStartSeckillTime());
        endTime = RxTimeTool.string3Milliseconds(Preconditions.isNullOrEmpty(seckillGoodsListBean.getEndSeckillTime()) ? "" : seckillGoodsListBean.getEndSeckillTime());
        if (mCurTime < startTime) {
            return 1; //未开始
        } else if (mCurTime > endTime) {
            return 2;//已结束
        } else {
            return 3; //正在抢购
        }
    }

    private void buyGoodsTimes() {
        // Sets the buy button and countdown rows for the current phase. Phase 0 changes nothing.
        int times = buyTimes();
        switch (times) {
            case 1:
                // Before the sale, the countdown widget is stopped (0 ms) and the flash price and
                // start hour are shown. A seconds timer then reloads the product when the sale
                // starts. Both times are cut to whole seconds: start 10:30:00.900 and now
                // 10:29:15.100 give 10:30:00 minus 10:29:15, which is 45 s.
                setBuyGoodsTimes(0, true, R.drawable.btn_buy_shopping_btn, getString(R.string.goods_buy_immediately));  //设置购买按钮
                seckillPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(seckillGoodsListBean.getSeckillPrice()));
                gtTopLimitRemindingTv.setText(RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string3Milliseconds(seckillGoodsListBean.getStartSeckillTime())) + getString(R.string.goods_limit_scene_time));
                SHelper.gone(gtTopSecondTv, gtTopSecondCount, goodsDetailCartLayout);
                SHelper.vis(gtTopSecondLl, goodsDetailCartAddLl, seckillPriceTv, goodsDetailRemindingLayout, gtTopLimitRemindingTv);
                refreshCountTime((startTime / 1000) - (mCurTime / 1000));
                break;
            case 2:
                // After the sale, the flash price, countdown, reminder text and add-to-cart are
                // hidden, and the buy button is enabled as plain buy-now.
                setBuyGoodsTimes(0, true, R.drawable.btn_buy_shopping_btn, getString(R.string.goods_buy_immediately));  //设置购买按钮
                SHelper.gone(goodsDetailCartAddLl, gtTopSecondCount, seckillPriceTv, gtTopSecondLl,gtTopLimitRemindingTv);
                break;
            case 3:
                // During the sale the widget counts down endTime minus now in milliseconds.
                // Add-to-cart and the flash price row are hidden, and the countdown row is shown.
                gtTopSecondTv.setText(getString(R.string.goods_remaining_end));
                setBuyGoodsTimes(endTime - mCurTime, true, R.drawable.btn_buy_shopping_btn, getString(R.string.goods_buy_immediately));  //设置购买按钮
                SHelper.gone(goodsDetailCartAddLl, seckillPriceTv, gtTopLimitRemindingTv);
                SHelper.vis(gtTopSecondLl, gtTopSecondCount);
                break;
        }
    }

    /**
     * The pending pre-sale reload timer. It is kept so that refreshCountTime can cancel an earlier
     * one before starting another.
     */
    private Disposable interval;

    //开抢前倒计时，结束后重新加载商品详情
    private void refreshCountTime(long count) {
        // Cancels any earlier timer so only one reload is pending. The timer ticks every second
        // starting at once, takes count ticks and ignores their values; only completion matters.
        // For example, count 45 reloads the product after about 44 seconds, since the first tick
        // comes immediately. A count of 0 completes at once and reloads at once.
        dispose();
        interval = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(it -> count - it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                }, throwable -> {

                }, () -> {
                    loadGoodsDetailData();
                });
    }


    /**
     * A positive duration starts the widget and anything else stops it. The end listener sets
     * isEndTime, hides the countdown row and puts a new pop with the flash-sale flag off in place
     * of the old one. It then runs source, SKU and stock handling again in a delayed RxTimer task.
     */
    private void setBuyGoodsTimes(long milliseconds, boolean clickable, int bg, String tips) {
        if (milliseconds > 0)
            gtTopSecondCount.start(milliseconds);  //设置时间
        else
            gtTopSecondCount.stop();
        setBuyBtnState(clickable, bg, tips);
        gtTopSecondCount.setOnCountdownEndListener(cv -> {
            isEndTime = true;
            SHelper.gone(gtTopSecondLl);
            goodsDetailAddCartPop = new GoodsDetailAddCartPop(this); //加入购物车Pop
            goodsDetailAddCartPop.setTimeBugFlag(false);
            RxTimer.getInstance().excuteSecondTask(2, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    handleSourceGoods();
                    addGoodsSkuInfo(false);
                    handleGoodsSku();
                }
            });


        });
    }


    /**
     * Applies enabled state, background and label to the bottom buy area together, so the three
     * always agree.
     */
    private void setBuyBtnState(boolean clickable, int bg, String tips) {
        goodsDetailBuyLl.setEnabled(clickable);
        goodsDetailBuyLl.setBackgroundResource(bg);
        goodsDetailBuyTv.setText(tips);
    }


    //显示特殊头部
    private void showGoodsExplain() {
        // Shows the service guarantees row only when the product lists services, joined into one
        // string by GoodsDetailUtils.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo) && !Preconditions.isNullOrEmpty(mGoodsDetailInfo.getAssuranceServices())) {
            SHelper.vis(gtTopExplainLl);
            loadGoodsExplain(mGoodsDetailInfo.getAssuranceServices());
        } else {
            SHelper.gone(gtTopExplainLl);
        }

    }


    private void showGoodsTags() {
        // Shows the tags row and fills it only when the product has tags; otherwise the row is
        // removed from layout.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getTags())) {
            SHelper.vis(gtTopMsgLl);
            loadGoodsTags();
        } else {
            SHelper.gone(gtTopMsgLl);
        }

    }


    private void loadGoodsExplain(List<GoodsDetailInfo.AssuranceServicesBean> serviceList) {
        if (!Preconditions.isNullOrEmpty(serviceList))
            gtTopExplain.setText(GoodsDetailUtils.getInstance().goodsServiceStr(serviceList));
    }

    private void loadGoodsTags() {
        // After the countdown ended, the row is cleared first, so that a second fill does not
        // leave the tags twice. It then adds one red-bordered tag per product tag, plus a gift tag
        // when IsHavePremium is 1.
        if (isEndTime && !Preconditions.isNullOrEmpty(gtTopMsgLl)) {
            gtTopMsgLl.removeAllViews();
        }
        for (String tagStr : mGoodsDetailInfo.getTags()) {
            TextView textView = createTextView(tagStr, 1);
            gtTopMsgLl.addView(textView);
        }
        if (mGoodsDetailInfo.getIsHavePremium() == 1) {
            TextView textView = createTextView(getString(R.string.send_give), 1);
            gtTopMsgLl.addView(textView);
        }
    }

    //礼品

    private void getGoodsPremiumData() {
        // With a non-empty gift list, it gives the gifts to the pop and sends the SKU again with
        // the gift flag set. It also draws the gift thumbnails. A null or empty answer leaves the
        // gift row hidden.
        GetGoodsPremiumTask mGetGoodsPremiumTask = new GetGoodsPremiumTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                goodsPremiumInfo = (GoodsPremiumInfo) data;
                if (!Preconditions.isNullOrEmpty(goodsPremiumInfo) && !Preconditions.isNullOrEmpty(goodsPremiumInfo.get_embedded())
                        && !Preconditions.isNullOrEmpty(goodsPremiumInfo.get_embedded().getContent())) {
                    goodsDetailAddCartPop.addPremiumGoodsInfo(goodsPremiumInfo);
                    addGoodsSkuInfo(true);
                    loadGiveLabelImage(goodsPremiumInfo);

                }

            }
        });
        mGetGoodsPremiumTask.execute(mGoodsDetailInfo.getId());
    }

    private void loadGiveLabelImage(GoodsPremiumInfo goodsPremiumInfo) {
        SHelper.vis(gtTopGiveLayout);
        if (isEndTime && !Preconditions.isNullOrEmpty(giveFlowLayout)) {
            giveFlowLayout.removeAllViews();
        }
        // Draws at most three thumbnails and shows the "more" text when three are drawn. For
        // example, 5 gifts give 3 thumbnails plus "more", and 2 gifts give 2 thumbnails without
        // it. Every thumbnail opens the full gift list.
        int num = goodsPremiumInfo.get_embedded().getContent().size() > 3 ? 3 : goodsPremiumInfo.get_embedded().getContent().size();
        if (num > 2) {
            SHelper.vis(giveMoreTv);
        }
        for (int i = 0; i < num; i++) {
            LabelImageView labelImageView = new LabelImageView(this);
            BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(this, labelImageView, goodsPremiumInfo.get_embedded().getContent().get(i).getPremiumImage(), SHelper.dp2px(this, 1));
            giveFlowLayout.addView(labelImageView);
            labelImageView.setOnClickListener(v -> {
                GoodsDetailGivePop goodsDetailGivePop = new GoodsDetailGivePop(NewGoodDetailActivity.this);
                goodsDetailGivePop.showPopUp(goodsPremiumInfo.get_embedded().getContent());
            });
        }
    }

    private void loadCouponTags() {
        // Draws up to three coupon tags. Type 1 (full reduction) shows the minimum and the amount
        // off. Type 2 (discount) multiplies the rate by 10, so 0.85 shows as 8.5. After the
        // countdown ended, the row is cleared first so the tags are not added twice.
        int num = goodsCouponInfo.getContent().size() > 3 ? 3 : goodsCouponInfo.getContent().size();
        if (isEndTime && !Preconditions.isNullOrEmpty(couponFlowLayout)) {
            couponFlowLayout.removeAllViews();
        }
        for (int i = 0; i < num; i++) {
            BaseOrderCouponInfo baseOrderCouponInfo = goodsCouponInfo.getContent().get(i);
            TextView coupon_title_tv = null;
            if (baseOrderCouponInfo.getCouponType() == 1) { //满减
                String price = baseOrderCouponInfo.getCouponAmount();
                coupon_title_tv = createTextView(getString(R.string.cart_price_full_amount_no
                        , CharacterUtils.roundByScale(baseOrderCouponInfo.getMinFullAmount())
                        , CharacterUtils.roundByScale(ConverterUtils.toDouble(price))), 2);
            } else if (baseOrderCouponInfo.getCouponType() == 2) { //折扣
                double val = ConverterUtils.toDouble(baseOrderCouponInfo.getCouponDiscount()) * 10;
                coupon_title_tv = createTextView(getString(R.string.cart_price_full_dis_no
                        , CharacterUtils.roundByScale(baseOrderCouponInfo.getMinFullAmount())
                        , CharacterUtils.roundByScale(val)), 2);
            }

            couponFlowLayout.addView(coupon_title_tv);

        }


    }

    /**
     * Builds a tag view. The margins are set after setLayoutParams but on the same params object,
     * so they still apply. Type 1 gives a 12sp red-bordered product tag. Type 2 gives a 10sp bold
     * white coupon tag that opens the coupon pop. Any other type gets only text and the left
     * margin.
     */
    public TextView createTextView(String content, int type) {
        LinearLayout.LayoutParams nset = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setLayoutParams(nset);
        nset.leftMargin = SHelper.dp2px(this, 5);
        switch (type) {
            case 1:  //商品标签
                textView.setTextSize(12);
                textView.setPadding(SHelper.dp2px(this, 8), SHelper.dp2px(this, 1), SHelper.dp2px(this, 8), SHelper.dp2px(this, 1));
                textView.setBackgroundResource(R.drawable.tv_farmer_label_border_gt);
                textView.setTextColor(ContextCompat.getColor(this, R.color.font_red));
                break;
            case 2: //优惠券标签
                nset.topMargin = SHelper.dp2px(this, 4);
                nset.bottomMargin = SHelper.dp2px(this, 4);
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.getPaint().setFakeBoldText(true);
                textView.setPadding(SHelper.dp2px(this, 1), SHelper.dp2px(this, 1), SHelper.dp2px(this, 1), SHelper.dp2px(this, 1));
                textView.setBackgroundResource(R.mipmap.goods_copon_label_bg);
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsCouponPop();
                    }
                });
                break;
            default:
                break;
        }
        textView.setText(content);
        return textView;

    }


    //商品税费
    private void handleGoodsTaxes() {
        // Only source 6 products touch the tax row. ExpensesTaxation 1 shows the rounded tax
        // amount and any other value shows the tax-free text. Other sources leave the row as laid
        // out.
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo) && mGoodsDetailInfo.getSource() == 6) {
            if (mGoodsDetailInfo.getExpensesTaxation() == 1) { //获取税费
                SHelper.vis(gtTopTaxesLl);
                gtTaxesTv.setText(getString(R.string.goods_taxes_expenses) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mGoodsDetailInfo.getExpenses())));
            } else {
                SHelper.vis(gtTopTaxesLl);
                gtTaxesTv.setText(getString(R.string.tax_exemption)); //免税
            }
        }
    }


    @SuppressLint("CheckResult")
    private void sendTips(long goodsId, String startTime, int remind) {
        Observable<BaseResponseInfo> mObservable = HttpRxObservable.getObservable(ApiUtils.getApi(this, LimitNetApi.class).sendTips(goodsId, startTime, remind));
        Observable<BaseResponseInfo> groupObservable = new RxLoadingWrapper<BaseResponseInfo>(this, false).execute(mObservable);
        groupObservable.subscribe(info -> {
            if (info == null) return;
            seckillGoodsListBean.setRemind(remind == 0 ? 1 : 0);
            setGoodLimitRemind(seckillGoodsListBean.getRemind());
            EventBus.getDefault().post(new AppEvent(4027));
            WpToast.l(this, info.getMessage());
        }, throwable -> {
            if (!Preconditions.isNullOrEmpty(ApiException.handleException(throwable).message)) {
                WpToast.l(NewGoodDetailActivity.this, ApiException.handleException(throwable).message);
            }
        });
    }

    /**
     * A value of 0 offers to set a reminder; any other value offers to cancel it.
     */
    private void setGoodLimitRemind(int remind) {
        if (remind == 0) {
            goodsDetailRemindingTv.setText(getString(R.string.goods_limit_reminding));
        } else {
            goodsDetailRemindingTv.setText(getString(R.string.goods_limit_cancel_reminding));
        }
    }


    //获取优惠券信息 登陆
    private void getGoodsCouponTask() {
        // Coupons load only for a logged-in user whose product has a category. The task receives
        // shop id, goods id and category id in that order.
        if (BaseUserUtils.getIsLogin(this) && !Preconditions.isNullOrEmpty(mGoodsDetailInfo.get_embedded().getCategory())) {
            GetGoodsCouponTask mGetGoodsCouponTask = new GetGoodsCouponTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    GoodsCouponInfo couponInfo = (GoodsCouponInfo) data;
                    if (!Preconditions.isNullOrEmpty(couponInfo)) {
                        loadGoodsCoupon(couponInfo);
                    }
                }
            });

            mGetGoodsCouponTask.execute(mGoodsDetailInfo.getShop().getId(),
                    mGoodsDetailInfo.getId(),
                    mGoodsDetailInfo.get_embedded().getCategory().getId()); //商家id, 商品id, 类别id
        }
    }


    //获取商品评论列表
    private void getGoodsEvaluateList() {
        // The reviews section is shown even when the answer is null. In that case the title shows
        // 0 reviews and the empty hint, and no list is bound.
        new GetGoodsEvaluateTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                //显示评论相关
                GoodsEvaluateInfo goodsEvaluateInfo = (GoodsEvaluateInfo) data;
                SHelper.vis(goodsEvaluateLayout);
                handleGoodsEvaluateTitle(goodsEvaluateInfo);
                if (!Preconditions.isNullOrEmpty(goodsEvaluateInfo)) {
                    handleBindGoodsEvaluateAdapter(goodsEvaluateInfo);
                }
            }
        }).execute(mGoodsDetailInfo.getId());

    }

    private void getGoodsNoteData() {
        new GetGoodsNoteTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                GoodsNote mGoodsNote = (GoodsNote) data;

                // Hides the notes section when there is no answer or the count is the string "0".
                // Otherwise it shows the count, and a tap opens the notes screen with the
                // product's id, title and URL.
                if (!Preconditions.isNullOrEmpty(mGoodsNote) && !mGoodsNote.getNum().equals("0")) {
                    SHelper.vis(goods_detail_note_layout);
                    goods_detail_note_num.setText(mGoodsNote.getNum());

                    goods_detail_note_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(NewGoodDetailActivity.this, GoodsNoteActivity.class)
                                    .putExtra("goodId", mGoodsDetailInfo.getId())
                                    .putExtra("goodName", mGoodsDetailInfo.getTitle())
                                    .putExtra("goodUrl", url)
                            );
                        }
                    });

                } else {
                    SHelper.gone(goods_detail_note_layout);
                }


            }
        }).execute(mGoodsDetailInfo.getId());

    }

    private void handleGoodsEvaluateTitle(GoodsEvaluateInfo goodsEvaluateInfo) {
        // More than 0 reviews shows the count and the see-all link. Otherwise it shows 0 and the
        // empty hint.
        if (!Preconditions.isNullOrEmpty(goodsEvaluateInfo) && goodsEvaluateInfo.getCommentSum() > 0) {
            showEvaluateSum(goodsEvaluateInfo.getCommentSum());
            SHelper.gone(evaluateEmptyTv);
            SHelper.vis(seeAllEvaluateLayout);

        } else {
            showEvaluateSum(0);
            SHelper.vis(evaluateEmptyTv);
            SHelper.gone(seeAllEvaluateLayout);
        }
    }


    //显示评论数量
    private void showEvaluateSum(int sum) {
        evaluateNumTv.setText(getString(R.string.goods_comment_tips, ConverterUtils.toString(sum)));
    }

    private void handleBindGoodsEvaluateAdapter(GoodsEvaluateInfo goodsEvaluateInfo) {
        // Binds the default reviews to a vertical list with a 1dp divider, but only when that list
        // is non-empty. The see-all link is wired even without the list.
        if (!Preconditions.isNullOrEmpty(goodsEvaluateInfo.getDefaultCommentList())) {
            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            evaluateRecyclerView.setLayoutManager(layoutManager);
            evaluateRecyclerView.setHasFixedSize(true);
            /* 添加分割线*/
            evaluateRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, SHelper.dp2px(this, 1), getResources().getColor(R.color.xiu_space_line)));
            /*给recyclerview设置适配器*/
            GoodsEvaluateAdapter goodsEvaluateAdapter = new GoodsEvaluateAdapter(goodsEvaluateInfo.getDefaultCommentList());
            goodsEvaluateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            evaluateRecyclerView.setAdapter(goodsEvaluateAdapter);

        }

        seeAllEvaluateLayout.setOnClickListener(new View.OnClickListener() { //查看全部评价
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewGoodDetailActivity.this, GoodsEvaluateActivity.class)
                        .putExtra("goodsId", mGoodsDetailInfo.getId()));
            }
        });


    }


    //显示商品优惠券信息
    private void loadGoodsCoupon(GoodsCouponInfo couponInfo) {
        // Stores the embedded part first, then decides. An empty list hides the coupon row.
        // Otherwise it draws the tags and shows the row, and a new pop is made on each call. The
        // pop's refresh callback clears the tags and fetches the coupons again, which runs this
        // method again.
        goodsCouponInfo = couponInfo.get_embedded();
        if (Preconditions.isNullOrEmpty(couponInfo) || Preconditions.isNullOrEmpty(couponInfo.get_embedded().getContent())) {   //当优惠券为null时
            SHelper.gone(gtTopCouponLayout);
        } else {
            loadCouponTags();
            SHelper.vis(gtTopCouponLayout);
            goodsDetailCouponPop = new GoodsDetailCouponPop(this);
            // A coupon taken in the pop reloads the coupons and their tags.
            goodsDetailCouponPop.setRefreshCallBackListener(() -> {
                couponFlowLayout.removeAllViews();
                getGoodsCouponTask();
            });
        }
    }

    private void loadGoodsDetailInfo() {
        // Shows the normal bottom bar and the plain title. showShopInfo, which runs after this,
        // may replace the title with a labelled version.
        SHelper.vis(goodsDetailBotLl);
        gtTopName.setText(mGoodsDetailInfo.getTitle());
    }

    @Override
    public void showGoodsDetailInfo(GoodsDetailInfo goodsDetailInfo) {
        loadGoodsDetail(goodsDetailInfo);
    }

    @Override
    public void showGoodsError() {

    }

    @Override
    public void showDetailShopInfo(BaseGoodsInfo baseGoodsInfo) {
        // The presenter's answer for the shop's other goods goes to the horizontal shop list.
        handleBindShopAdapter(baseGoodsInfo);
    }


    //获取商品邮费
    private void getPostageInfo(String code) {
        // Requests postage rules for the product's shop and the saved region code. The answer is
        // parsed as GoodsCouponInfo.
        GetShopPostageTask mGetShopPostageTask = new GetShopPostageTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                GoodsCouponInfo goodsCouponInfo = (GoodsCouponInfo) data;
                if (!Preconditions.isNullOrEmpty(goodsCouponInfo)) {
                    handleGoodsPostage(goodsCouponInfo);
                }
            }
        });
        mGetShopPostageTask.execute(mGoodsDetailInfo.getShop().getId(), code);
    }

    //处理商品邮费信息 满多少免邮费
    private void handleGoodsPostage(GoodsCouponInfo goodsCouponInfo) {
        // Hides the freight row when there are no rules. Otherwise each rule is applied in turn,
        // so when there are several, the last one sets the text.
        GoodsCouponInfo.EmbeddedBean couponInfo = goodsCouponInfo.get_embedded();
        if (Preconditions.isNullOrEmpty(couponInfo) || Preconditions.isNullOrEmpty(couponInfo.getContent())) {
            SHelper.gone(gtTopFreightTv, gtTopFreightLl);
        } else {
            SHelper.vis(gtTopFreightTv, gtTopFreightLl);
            for (BaseOrderCouponInfo baseOrderCouponInfo : couponInfo.getContent()) {
                calculateGoodsPostageShow(baseOrderCouponInfo);
            }
        }
    }

    //商品运费显示
    public void calculateGoodsPostageShow(BaseOrderCouponInfo baseOrderCouponInfo) {

        // Compares the current goodsPrice with the free-postage threshold. For example, price 99
        // and threshold 88 shows free delivery. A threshold of 120 instead shows the postage in
        // yuan and a hint naming 120.
        if (ConverterUtils.toDouble(goodsPrice) >= ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage())) {//免运费
            gtTopFreight.setText(getString(R.string.free_distribution_fee));
        } else {//收费
            gtTopFreight.setText(CharacterUtils.roundByScale(baseOrderCouponInfo.getPostage()) + "元");
            if (!Preconditions.isNullOrEmpty(baseOrderCouponInfo.getFreePostage())) {
                SHelper.vis(gtTopRightFreight);
                gtTopRightFreight.setText(getString(R.string.goods_postage_tips, CharacterUtils.roundByScale(ConverterUtils.toDouble(baseOrderCouponInfo.getFreePostage()))));
            }
        }

    }


    //显示分享Pop
    private void showShareGoodsPop() {

        // WeChat sharing builds a mini-program share from the sale URL, the first product image
        // and a fixed subject. Push goods also append the user id to the URL. The other choice
        // creates the share pop on first use with the product data, then shows it on every later
        // use.
        ShareInfo shareInfo = new ShareInfo();
        ShareWXDialog dialog = new ShareWXDialog(this, true);
        dialog.show();
        dialog.setOnClickListener(isShareWX -> {
            if (isShareWX) {
                shareInfo.setLink(mGoodsDetailInfo.getIsShareGoods() == 1 ? mGoodsDetailInfo.getGoodsUrlSale() + "&userId=" + BaseSpUtils.getInstance().getUserId(this) : mGoodsDetailInfo.getGoodsUrlSale());
                shareInfo.setSubject(getString(R.string.share_goods_title));
                shareInfo.setImageUrl(mGoodsDetailInfo.getImage().get(0));
                ShareApi.getInstance().shareWeiXinSmallRoutine(this, shareInfo);
            } else {
                if (shareGoodsPopUp == null) {
                    shareGoodsPopUp = new ShareGoodsPopUp(this);
                    shareGoodsPopUp.addGoodsDetailInfo(mGoodsDetailInfo);
                }
                shareGoodsPopUp.showGoodsSharePopUp(gradationScrollView);
            }
        });
    }

    /**
     * 获取商品分享ID
     */
    private void getGoodsShareID() {
        // Starts the push-goods chain. A share id, once obtained, is used to request a WeChat QR
        // code, and the returned image path is stored on the product for the share pop.
        new GetGoodsShareIDTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                BaseGoodShareIdInfo baseGoodShareIdInfo = (BaseGoodShareIdInfo) obj;
                if (!Preconditions.isNullOrEmpty(baseGoodShareIdInfo)) {
                    getWxShareCode(baseGoodShareIdInfo.getShareId());
                }
            }
        }).execute(mGoodsDetailInfo.getId());
    }

    /**
     * 获取微信二维码
     */
    private void getWxShareCode(String shareId) {
        new GetWxShareCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                String imagePath = (String) obj;
                if (!Preconditions.isNullOrEmpty(imagePath)) {
                    mGoodsDetailInfo.setGoodShareCodeImage(imagePath);
                }
            }
        }).execute("page=pages/goodsDetail/goodsDetail&scene=shareId::", shareId);

    }

    private void handleBindShopAdapter(BaseGoodsInfo baseGoodsInfo) {
        // Shows other goods from the shop in a horizontal list. Tapping an item with links opens a
        // new detail screen for its self URL and finishes this one, so detail screens do not pile
        // up. With no goods the shop row is hidden.
        if (!Preconditions.isNullOrEmpty(baseGoodsInfo) && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())
                && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded().getContent())) {
            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gtTopShopRv.setLayoutManager(layoutManager);

            /*给recyclerview设置适配器*/
            shopAdapter = new ShopDetailAdapter(baseGoodsInfo.get_embedded().getContent());
            shopAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

            gtTopShopRv.setAdapter(shopAdapter);

            shopAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!Preconditions.isNullOrEmpty(shopAdapter.getData().get(position).get_links())) {
                    Intent intent = new Intent(this, NewGoodDetailActivity.class);
                    intent.putExtra("url", shopAdapter.getData().get(position).get_links().getSelf().getHref());
                    startActivity(intent);
                    finish();
                }

            });

        } else {
            SHelper.gone(gtTopShopLl);
        }
    }


    private void showShopInfo() {
        // Always shows the shop row. With shop data it sets the type label, name, logo and goods
        // count.
        SHelper.vis(gtTopShopLl);
        if (!Preconditions.isNullOrEmpty(mGoodsDetailInfo.getShop())) {
            //店铺类型
            showShopType(mGoodsDetailInfo.getShop().getShopTypeCode());
            gtTopShopName.setText(mGoodsDetailInfo.getShop().getName());
            BaseImageLoaderUtils.getInstance().loadRamdomImage(this, gtTopShopImg, mGoodsDetailInfo.getShop().getLogo());
            gtTopShopNum.setText(getString(R.string.goods_salse_num, ConverterUtils.toString(mGoodsDetailInfo.getShop().getGoodsTotals())));
        }


    }


    private void getShopGradeData() {
        // Loads goods, service and logistics scores into the rating row. handleSourceGoods starts
        // this only for source 4 products.
        GetShopGradeTask mGetShopGradeTask = new GetShopGradeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                ShopGradeBean shopGradeBean = (ShopGradeBean) data;
                if (!Preconditions.isNullOrEmpty(shopGradeBean)) {
                    SHelper.vis(shopGradeLayout);
                    evaluateGoodsScoreTv.setText(shopGradeBean.getGoodsGrade());
                    evaluateServiceScoreTv.setText(shopGradeBean.getServiceAttitude());
                    evaluateLogisticsScoreTv.setText(shopGradeBean.getLogistics());
                } else {
                    SHelper.gone(shopGradeLayout);
                }

            }


        });


        mGetShopGradeTask.execute(mGoodsDetailInfo.getShop().getId());
    }


    //显示加入购物车Pop
    private void addCartPopWindow(int showType) {
        // Sets the mode before showing, so the pop lays itself out for the chosen flow.
        if (!Preconditions.isNullOrEmpty(goodsDetailAddCartPop)) {
            goodsDetailAddCartPop.setShowType(showType);
            setPopAlphaParams();
        }
    }


    private void addGoodsSkuInfo(boolean isPremium) {
        // Does nothing until a SKU is known. Otherwise it gives the pop the product, stock,
        // current prices, spec text and gift flag, so the values must be set before this is
        // called.
        if (Preconditions.isNullOrEmpty(skuInfos))
            return;
        goodsDetailAddCartPop.addGoodsInfo(mGoodsDetailInfo, skuInfos.getStock(), goodsPrice, discountPrice, skuInfos.getSpStrVal(), isPremium);
    }


    //设置背景透明度
    private void setPopAlphaParams() {
        // Shows the pop at the bottom and dims the window to 0.7. The dismiss listener sets the
        // same params object back to 1, which undoes the dimming.
        goodsDetailAddCartPop.showAtLocation(goodsDetailBotLl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        updateGoodsSkuProperties(goodSpStr);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        goodsDetailAddCartPop.setOnDismissListener(() -> {
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });//pop透明度处理
        getWindow().setAttributes(params);
    }


    //加入购物车task
    private void getAddCartTask(String skuId, String num, String goodsSource) {

        // Success is judged by a non-empty shop id in the reply. On success it closes the pop,
        // refreshes the badge and posts a cart refresh on RxBus. Otherwise it shows the server
        // message if there is one. The arguments go in order: source, goods id, count, shop id,
        // SKU id, URL.
        AddCartTask task = new AddCartTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {

                NewAddCartInfo addCartInfo = (NewAddCartInfo) o;
                if (!Preconditions.isNullOrEmpty(addCartInfo) && !Preconditions.isNullOrEmpty(addCartInfo.getShopId())) {
                    WpToast.l(NewGoodDetailActivity.this, "加入购物车成功");
                    goodsDetailAddCartPop.dismiss();
                    loadCartNum();
                    ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
                    toCartRefreshEvent.setShopCartRefresh(true);
                    RxBus.getInstance().post(toCartRefreshEvent);
                } else {
                    if (!Preconditions.isNullOrEmpty(addCartInfo) && !Preconditions.isNullOrEmpty(addCartInfo.getMessage())) {
                        WpToast.l(NewGoodDetailActivity.this, addCartInfo.getMessage());
                    }
                }

            }
        });
        task.execute(goodsSource, mGoodsDetailInfo.getId(), num, mGoodsDetailInfo.getShop().getId(), skuId, url);
    }

    private void loadCartNum() {
        // Asks for the cart total only when logged in. The badge is drawn next to the cart button
        // by GoodsDetailUtils.
        if (BaseUserUtils.getIsLogin(this)) {
            GetCartNunTask getCartNunTask = new GetCartNunTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    NewAddCartInfo addCartInfo = (NewAddCartInfo) data;

                    if (!Preconditions.isNullOrEmpty(addCartInfo)) {
                        GoodsDetailUtils.getInstance().handleCartNumShow(qBadgeView, goodsDetailCartLl, addCartInfo.getTotalNum());
                    }
                }
            });
            getCartNunTask.execute();
        }
    }


    //监听scrollview滑动
    private float alpha; //背景透明度

    private void initListeners() {
        // The layout listener stays registered, so each layout pass reads the banner height again
        // and sets the scroll listener again. Scroll handling starts only after the first layout,
        // once height is known.
        gtTopBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //在这里，我们就可以拿到了Banner的高度.

                height = lp_banner.height;
                gradationScrollView.setScrollViewListener(NewGoodDetailActivity.this);
            }
        });
    }


    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The 68dp offset moves the section test below the toolbar; at density 3, 68dp is 204 px,
        // so y = 500 gives 704. Each tab wins only strictly inside its range, so a value equal to
        // a boundary keeps the previous highlight. A hidden report section has height 0, which
        // leaves its range empty.
        distance = Math.abs(y) + SHelper.dp2px(this, 68);
        int height1 = goodsDetailTopLayout.getHeight();
        int height2 = goodsDetailTopLayout.getHeight() + goods_examine_layout.getHeight();
        int height3 = goodsDetailTopLayout.getHeight() + goods_examine_layout.getHeight() + goodsEvaluateLayout.getHeight() + gtTopShopLl.getHeight();
        if (distance < height1) {//商品
            GoodsDetailUtils.getInstance().setBtnSelectedColor(this, badyBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
        }
        if (distance > height1 && distance < height2) {  //检测报告
            GoodsDetailUtils.getInstance().setBtnSelectedColor(this, examineBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
        }

        if (distance > height2 && distance < height3) { //商品评价
            GoodsDetailUtils.getInstance().setBtnSelectedColor(this, evaluateBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, goodsDetailBtn);
        }
        if (distance > height3) {  //商品详情

            GoodsDetailUtils.getInstance().setBtnSelectedColor(this, goodsDetailBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, badyBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, examineBtn);
            GoodsDetailUtils.getInstance().setBtnUnSelectedColor(this, evaluateBtn);

        }


        // At the top the toolbar is transparent and the tabs are hidden. Within the banner height,
        // alpha is y / height × 255; for example, height 1080 and y 540 give 127.5, which the cast
        // makes 127. Beyond the banner the toolbar is opaque white.
        if (Math.abs(y) <= 0) {   //当滑动开始的位置
            setTransparentGoodsHomeTabRgb();
            SHelper.gone(goodsDetailTabLayout);
        } else if (Math.abs(y) > 0 && Math.abs(y) <= height) {
            alpha = (float) Math.abs(y) / height * 255;
            setScrollGoodsHomeTabRgb(alpha);
            SHelper.vis(goodsDetailTabLayout);
        } else {    //滑动到banner下面设置普通颜色
            setGoodsHomeTabRgb();
            SHelper.vis(goodsDetailTabLayout);
        }

    }

    /**
     * Clears every tab background and puts the transparent indicator under the product tab. Text
     * colors keep their last faded values.
     */
    private void setTransparentGoodsHomeTabRgb() {
        goodsDetailHomeToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        badyBtn.setBackgroundColor(Color.argb(0, 255, 255, 255));
        examineBtn.setBackgroundColor(Color.argb(0, 255, 255, 255));
        evaluateBtn.setBackgroundColor(Color.argb(0, 255, 255, 255));
        goodsDetailBtn.setBackgroundColor(Color.argb(0, 255, 255, 255));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_menu_transparent);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        badyBtn.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Fades the toolbar background and the tab text together: the product tab in red and the other
     * three in dark gray.
     */
    private void setScrollGoodsHomeTabRgb(float alpha2) {
        goodsDetailHomeToolbar.setBackgroundColor(Color.argb((int) alpha2, 255, 255, 255));
        badyBtn.setTextColor(Color.argb((int) alpha2, 245, 45, 54));
        examineBtn.setTextColor(Color.argb((int) alpha2, 51, 51, 51));
        evaluateBtn.setTextColor(Color.argb((int) alpha2, 51, 51, 51));
        goodsDetailBtn.setTextColor(Color.argb((int) alpha2, 51, 51, 51));
    }

    /**
     * Only the toolbar becomes opaque. The tab text keeps the colors from the last fade step.
     */
    private void setGoodsHomeTabRgb() {
        goodsDetailHomeToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player whenever the screen pauses, so playback does not continue in
        // the background.
        goodsDetailHeaderVideo.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player handles back itself, the screen stays open; otherwise back finishes as
        // usual.
        if (goodsDetailHeaderVideo.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cart screen's request code refreshes the badge; other results are passed to the
        // parent and ignored here.
        if (requestCode == ADD_GOODS_CART_REQUESTR_CODE)
            loadCartNum();
    }


    //视频和大图切换

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checked) {
        // The checked button is disabled so it cannot be chosen again. Choosing the image shows
        // the banner and hides the video header, and clicking the start button toggles playback.
        // Choosing the video clicks start first, then shows the video header and hides the banner.
        if (checked == R.id.radio_btn_image) { //图片
            goodsDetailRadioGroup.getChildAt(0).setEnabled(false);
            goodsDetailRadioGroup.getChildAt(1).setEnabled(true);
            SHelper.vis(gtTopBanner);
            SHelper.gone(goodsDetailHeaderIvLayout);
            radioBtnImage.setBackgroundResource(R.drawable.switch_rectangle_thumb_off_left);
            radioBtnVideo.setBackgroundResource(R.drawable.switch_rectangle_thumb_off_right);
            radioBtnImage.setTextColor(ContextCompat.getColor(this, R.color.home_red));
            radioBtnVideo.setTextColor(ContextCompat.getColor(this, R.color.font_black));
            goodsDetailHeaderVideo.startButton.performClick();
        } else if (checked == R.id.radio_btn_video) {//视频
            goodsDetailRadioGroup.getChildAt(0).setEnabled(true);
            goodsDetailRadioGroup.getChildAt(1).setEnabled(false);
            goodsDetailHeaderVideo.startButton.performClick();
            SHelper.gone(gtTopBanner);
            SHelper.vis(goodsDetailHeaderIvLayout, goodsDetailHeaderVideo);
            radioBtnVideo.setBackgroundResource(R.drawable.switch_rectangle_thumb_on_right);
            radioBtnImage.setBackgroundResource(R.drawable.switch_rectangle_thumb_on_left);
            radioBtnImage.setTextColor(ContextCompat.getColor(this, R.color.font_black));
            radioBtnVideo.setTextColor(ContextCompat.getColor(this, R.color.home_red));
        }

    }


    private void dispose() {
        // Disposes the timer only if it is still running and clears the reference, so calling this
        // twice does nothing.
        if (interval != null && !interval.isDisposed()) {
            interval.dispose();
            interval = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so that a finished screen stops receiving
        // AppEvents.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public Context getContext() {
        return this;
    }
}
