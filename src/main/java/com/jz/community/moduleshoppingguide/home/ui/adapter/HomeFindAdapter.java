/*
 * Binds the rows of a multi-type home feed: the constructor maps each numeric item type to a
 * layout, and convert sends each ContentBean to the set*Data method for its row's view type, which
 * fills, styles and sizes the row and wires its clicks. Optional activity styling held in
 * mHomeActiveInfo, stored by addHomeActiveInfo before binding, swaps images, colours and heights
 * across most rows, and most uses check it for null first. Rows share state through fields: views
 * cached while binding one row are used later by another row (the type-3 headline row draws into
 * marquee views cached from the type-2 entrance row) and by public calls such as
 * setBannerAutoPlay, setIsTopMarginState and addRecommendsData, which act on the most recently
 * bound views. The limited-buy row (type 10) starts a CountdownView when attached and stops it
 * when detached, and both that countdown and the one-shot timer from refreshCountTime report their
 * end through GuidePageChangeListener.onRefreshLimitListener.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.be.qlib.QuadsSDKManager;
import com.be.qlib.RewardListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.glideConfig.GetBitmapImageListener;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ColorUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.colorUtils.ColorArt;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeMenuInfo;
import com.jz.community.moduleshoppingguide.home.model.TimeLimitModel;
import com.jz.community.moduleshoppingguide.home.model.TimeLimitModelImp;
import com.jz.community.moduleshoppingguide.home.net.GetHomeMenuTask;
import com.jz.community.moduleshoppingguide.home.ui.activity.ChannelGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.NewbornActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity;
import com.jz.community.moduleshoppingguide.home.ui.controller.HomeCenterBannerController;
import com.jz.community.moduleshoppingguide.home.utils.HomeBannerGlideImageLoader;
import com.jz.community.moduleshoppingguide.home.utils.HomeUtils;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopGoodsActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Items are HomeFindBean content rows; BaseMultiItemQuickAdapter takes each row's view type from
 * the item's own type, and only the numbers registered in the constructor have layouts.
 */
public class HomeFindAdapter extends BaseMultiItemQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    /**
     * Item type numbers for the recommends row and the newborn row; the constructor and convert
     * both use them, so they must stay equal to the types the data carries.
     */
    private static final int CHUNNEL_RECOMMENDS_VIEW = 8;
    private static final int CHUNNEL_NEWBORN_VIEW = 9;

    /**
     * Sends the reminder request from the single-goods limited-buy row; built once per adapter
     * from the constructor context.
     */
    private TimeLimitModel timeLimitModel;
    /**
     * Holds the one-shot timer started by refreshCountTime, which disposes the previous one before
     * starting another; disposeRefreshCountTime lets the host stop it.
     */
    private Disposable refreshCountDisposable;
    /**
     * Constructor context, cast to Activity when the reward ad is shown and used for resources and
     * image loading; mContext from the base adapter is the one cast to Activity for screen sizes
     * and the menu task, so both must be Activity-backed.
     */
    private Context context;
    /**
     * Adapter of the most recently bound recommends row; each setRecommendsData call replaces it
     * and addRecommendsData appends further pages to it.
     */
    HomeMainRecommendAdapter adapter;
    /**
     * Set through setIsTopMarginState and read only by setHomeActiveTopMargin in its
     * isTopMargin=false branch, where true forces the 9 dp height.
     */
    private boolean isTopMarginState = false;
    /**
     * The marquee container is cached from the type-2 entrance row by setEntrancesData and later
     * shown, hidden or restyled by setHeadlinesData; the bottom-colour layout is cached from the
     * banner row and handed to GuidePageChangeListener together with homeBottomColorIv.
     */
    private RelativeLayout homeMarqueeAdvLayout, homeBottomColorLayout;
    /**
     * homeActiveBottomIv comes from the entrance row and shows the activity's main image in
     * setHeadlinesData; it stays null until an entrance row has been bound, which setBannerData
     * checks before hiding it.
     */
    private ImageView homeActiveBottomIv, homeBottomColorIv;
    /**
     * Marquee view cached from the entrance row; setHeadlinesData gives it a new factory and
     * starts it flipping on each bind.
     */
    private MarqueeView<RelativeLayout, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> txMarqueeNew;
    /**
     * Banner of the most recently bound banner row, used by setBannerAutoPlay; null until a banner
     * row is bound.
     */
    private Banner banner;
    private GuidePageChangeListener guidePageChangeListener;
    /**
     * Activity styling for the whole feed; null means plain styling. Rows bound after
     * addHomeActiveInfo use it, while rows already on screen keep their look until bound again.
     */
    private HomeActiveInfo mHomeActiveInfo;
    /**
     * Written inside the background subscribe of getBannerOnPageSelectedColor and read by its
     * main-thread consumer; it holds the colours of the last analysed banner page.
     */
    private ColorArt colorArt;
    //首页首张广告图比例
    private float SHOW_ADV_IMAGE_RADIO = 2.5337837f;
    /**
     * Title line of the shop recommends row, kept so setIsTopMarginState can re-apply its height
     * after that row is bound; null until then.
     */
    private View tvRecommendShopTitleLine;

    /**
     * Registers one layout per item type. Types 3, 4 and 7 use the blank layout: 4 and 7 have no
     * case in convert and stay empty, while type 3 fills marquee views that live in the type-2
     * layout and were cached by setEntrancesData, so a type-3 row needs a type-2 row bound before
     * it.
     */
    public HomeFindAdapter(List<HomeFindBean.EmbeddedBean.ContentBean> data, Context context) {
        super(data);
        this.context = context;
        // The model keeps the constructor context; it is used only for the single-goods reminder
        // in setLimitedBuysData.
        timeLimitModel = new TimeLimitModelImp(context);
        addItemType(1, R.layout.module_shoppingguide_item_home_type_banner);
        addItemType(2, R.layout.module_shoppingguide_item_home_type_rk);
        addItemType(3, R.layout.module_shoppingguide_layout_blank);
        addItemType(4, R.layout.module_shoppingguide_layout_blank);
        addItemType(5, R.layout.module_shoppingguide_item_home_type_hdtj);
        addItemType(10, R.layout.module_shoppingguide_item_home_type_xsg);
        addItemType(6, R.layout.module_shoppingguide_item_home_type_zt_item);
        addItemType(7, R.layout.module_shoppingguide_layout_blank);
        addItemType(CHUNNEL_RECOMMENDS_VIEW, R.layout.module_shoppingguide_item_home_type_rqtj);
        addItemType(CHUNNEL_NEWBORN_VIEW, R.layout.module_shoppingguide_item_home_type_xrzq);
    }

    /**
     * Stores the flag and, if the shop recommends row has already been bound, re-applies that
     * row's title-line height at once through setHomeActiveTopMargin with isTopMargin=false;
     * otherwise the flag waits for the next binding. It changes nothing unless mHomeActiveInfo has
     * a banner top image, since setHomeActiveTopMargin does nothing without one.
     */
    public void setIsTopMarginState(boolean hasTopMarginViewState){
        this.isTopMarginState = hasTopMarginViewState;
        if(!Preconditions.isNullOrEmpty(tvRecommendShopTitleLine)){
            setHomeActiveTopMargin(tvRecommendShopTitleLine,false);
        }

    }

    /**
     * Only stores the info; nothing is re-bound or notified here.
     */
    public void addHomeActiveInfo(HomeActiveInfo mHomeActiveInfo) {
        this.mHomeActiveInfo = mHomeActiveInfo;
    }

    /**
     * The listener receives banner colours and limited-buy refresh requests; initCountDown and
     * refreshCountTime call it when their counts end.
     */
    public void setGuidePageChangeListener(GuidePageChangeListener guidePageChangeListener) {
        this.guidePageChangeListener = guidePageChangeListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeFindBean.EmbeddedBean.ContentBean item) {
        // Dispatches on the holder's view type, which equals the item type registered in the
        // constructor; types 4 and 7 fall to default and bind nothing.
        switch (helper.getItemViewType()) {
            case 1:
                setBannerData(helper, item);
                break;
            case 2:
                setEntrancesData(helper);
                // The centre banner loads only when there is no activity info; with activity info
                // its area is hidden instead.
                if (Preconditions.isNullOrEmpty(mHomeActiveInfo)) {
                    // A new controller is created and calls loadBannerData on every bind of this
                    // row, so rebinding loads again.
                    new HomeCenterBannerController(mContext, helper).loadBannerData();
                } else {
                    SHelper.gone(helper.getView(R.id.home_center_banner_layout));
                }
                break;
            case 3:
                setHeadlinesData(helper, item);
                break;
            case 5:
                setShopRecommendsData(helper,item);
                break;
            case 6:
                setActivitiesData(helper,item);
                break;
            case 10:
                setLimitedBuysData(helper,item);
                break;
            case CHUNNEL_RECOMMENDS_VIEW:
                setRecommendsData(helper,item);
                break;
            case CHUNNEL_NEWBORN_VIEW:
                setChunnelNewbornData(helper,item);
                break;
            default:
        }
    }

    /**
     * Sizes the banner from the screen width and the fixed width-to-height ratio: a 1080 px wide
     * screen gives 1080 / 2.5337837 = 426 px after the int cast. When activity info exists without
     * a banner top image, the banner, its container and its card all get that height; otherwise
     * (no activity info, or a top image present) only the banner gets it and the bottom-colour
     * layout passed in as homeActiveBottomLine is fixed at 60 dp.
     */
    private void setAdvImageRadio(BaseViewHolder helper,Banner homeMainBanner,RelativeLayout homeBannerLayout,CardView homeBannerCardView,View homeActiveBottomLine){
        if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())){
            int scr1 = (int) (SHelper.getScrrenW((Activity)mContext) / SHOW_ADV_IMAGE_RADIO);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeMainBanner.getLayoutParams();
            layoutParams.height = scr1;
            homeMainBanner.setLayoutParams(layoutParams);
            // The container's parameters are cast to FrameLayout.LayoutParams, so its parent must
            // be a FrameLayout or the cast throws ClassCastException; the RelativeLayout casts
            // here depend on their parents the same way.
            FrameLayout.LayoutParams relativeLayoutParams = (FrameLayout.LayoutParams) homeBannerLayout.getLayoutParams();
            relativeLayoutParams.height = scr1;
            homeBannerLayout.setLayoutParams(relativeLayoutParams);
            RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) homeBannerCardView.getLayoutParams();
            cardLayoutParams.height = scr1;
            homeBannerCardView.setLayoutParams(cardLayoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeMainBanner.getLayoutParams();
            int scr1 = (int) (SHelper.getScrrenW((Activity) mContext) / SHOW_ADV_IMAGE_RADIO);
            layoutParams.height = scr1;
            homeMainBanner.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) homeActiveBottomLine.getLayoutParams();
            cardLayoutParams.height = SHelper.dp2px(mContext,60);
            homeActiveBottomLine.setLayoutParams(cardLayoutParams);
        }
    }
    /**
     * Starts or stops autoplay on the most recently bound banner and invalidates it so the change
     * shows; before any banner row is bound the field is null and the call does nothing.
     */
    public void setBannerAutoPlay(boolean isAuto){
        if(isAuto){
            if(banner != null){
                banner.isAutoPlay(isAuto);
                banner.invalidate();
            }
        }else{
            if(banner != null){
                banner.isAutoPlay(isAuto);
                banner.invalidate();
            }
        }

        }

    /**
     * Caches this row's banner and bottom-colour views in fields, configures the banner, fills it
     * from the item's pages or falls back to a default background, then applies the activity top
     * image and finally sizes everything through setAdvImageRadio. The cached fields are
     * overwritten on each bind, so setBannerAutoPlay and the colour listener work on the last
     * bound banner.
     */
    private void setBannerData(BaseViewHolder helper, final HomeFindBean.EmbeddedBean.ContentBean item) {
        banner = helper.getView(R.id.home_main_banner);
        homeBottomColorLayout = helper.getView(R.id.home_bottom_color_layout);
        homeBottomColorIv = helper.getView(R.id.home_bottom_color_iv);
        ImageView homeActiveIv = helper.getView(R.id.home_active_iv);
        CardView homeBannerCardView = helper.getView(R.id.home_banner_cardView);
        RelativeLayout homeBannerLayout = helper.getView(R.id.home_banner_layout);
        banner.setPageMargin();
        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerGlideImageLoader());
        banner.isAutoPlay(true);
        // During autoplay each page stays 5000 ms, five seconds.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // With no item or no pages the banner is hidden only when the activity info has a banner
        // image; in both empty cases it gets the default background and is never started.
        if (Preconditions.isNullOrEmpty(item) || Preconditions.isNullOrEmpty(item.getChunnelHomePage())) {
            if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerImg())){
                //有中间图的时候，广告位隐藏
                SHelper.gone(banner);
            }
            // The default background is set even when the banner was just hidden.
            banner.setBackgroundResource(R.mipmap.default_img_2_1);
        } else {

            // Image URLs are collected in page order, so a banner position is also an index into
            // item.getChunnelHomePage(), which onPageSelected relies on.
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < item.getChunnelHomePage().size(); i++) {
                imageList.add(item.getChunnelHomePage().get(i).getImage());
            }
            SHelper.vis(banner);
            banner.setImages(imageList);
            // Only page selection is used; the scroll callbacks are left empty.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @SuppressLint("CheckResult")
                @Override
                public void onPageSelected(int position) {
                    // Loads the selected page's bitmap and hands it to
                    // getBannerOnPageSelectedColor, so the host's colours follow the visible page;
                    // the item captured here is the one this listener was bound with.
                    BaseImageLoaderUtils.getInstance().loadImageBitmap(mContext, item.getChunnelHomePage().get(position).getImage(), new GetBitmapImageListener() {
                        @Override
                        public void success(final Bitmap resource) {
                            getBannerOnPageSelectedColor(resource);
                        }
                    });
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Every page shows the same reward ad: the clicked position is ignored, and both ad
            // callbacks are empty, so their results are dropped.
            banner.setOnBannerListener(position -> {
                // The ad id is the millisecond clock string from its eighth character on; a
                // 13-digit value leaves its last six digits.
                String advId = String.valueOf(System.currentTimeMillis()).substring(7);
                QuadsSDKManager.getInstance()
                        .ShowRewardADShow(((Activity) context), advId, new RewardListener() {
                            @Override
                            public void onRewardedCallBack(String error_code, String prompt, String ecpm, int type, String calltoken, int blockStatus, String matrFjson, String adMateriel) {
                            }

                            @Override
                            public void onErrorCallBack(String error_code, String prompt, String ecpm, int type, String calltoken, int blockStatus) {
                            }
                        });
            });
            // Paging starts only here, after images and listeners are set, and only when pages
            // exist.
            banner.start();
        }
        // With an activity banner image the top image view is shown, an AppEvent with code 4012 is
        // posted on the default EventBus, the image is loaded with its click routing, and the
        // listener is called with a null ColorArt, so implementations must accept null there.
        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerImg())) {
            SHelper.vis(homeActiveIv);
            EventBus.getDefault().post(new AppEvent(4012));
            loadHomeActiveTopImg(homeActiveIv);
            if (guidePageChangeListener != null) {
                guidePageChangeListener.pageChangeListener(null,homeBottomColorLayout,homeBottomColorIv);
            }
        } else {
            SHelper.gone(homeActiveIv);
            // homeActiveBottomIv is null until an entrance row has been bound, hence the check
            // before hiding it.
            if (!Preconditions.isNullOrEmpty(homeActiveBottomIv)) {
                SHelper.gone(homeActiveBottomIv);
            }
        }
        // Sizing runs last, after the visibility branches above have been taken.
        setAdvImageRadio(helper,banner,homeBannerLayout,homeBannerCardView,homeBottomColorLayout);
    }

    /**
     * 获取广告图的颜色
     * @param bitmap
     */
    @SuppressLint("CheckResult")
    private void getBannerOnPageSelectedColor(Bitmap bitmap) {
        // Builds a ColorArt from the bitmap on an io thread, keeping the colour analysis off the
        // main thread, then switches to the main thread to call the listener. The listener is
        // called only when a background colour was found and a listener is set; errors reach the
        // empty consumer and are dropped.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // ColorArt goes into the shared field rather than down the stream; the consumer
                // reads the field, not the emitted bitmap.
                colorArt = new ColorArt(bitmap);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // A page whose ColorArt has no background colour leaves the host's colours
                        // untouched.
                        if (!Preconditions.isNullOrEmpty(colorArt.getBackgroundColor()) && guidePageChangeListener != null) {
                            guidePageChangeListener.pageChangeListener(colorArt,homeBottomColorLayout,homeBottomColorIv);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * 设置首页顶部图片
     */
    private void loadHomeActiveTopImg(final ImageView homeActiveIv) {
        // Loads the activity banner image as a bitmap and sizes its view to the full screen width
        // with the image's own aspect ratio: a 750 x 300 image on a 1080 px screen gets height 300
        // * 1080 / 750 = 432. The multiplication comes before the integer division, so precision
        // is kept until the last step.
        BaseImageLoaderUtils.getInstance().loadImageBitmap(mContext, mHomeActiveInfo.getBannerImg(), new GetBitmapImageListener() {
            @Override
            public void success(Bitmap resource) {
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();
//              屏幕宽度
                int screenWidth = SHelper.getScrrenWidth((Activity) mContext);
                int screenHeight = bitmapHeight * screenWidth / bitmapWidth;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeActiveIv.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                homeActiveIv.setLayoutParams(layoutParams);
                // The bitmap is set here, so the view shows it only after the load finishes; the
                // click listener below is attached at once.
                homeActiveIv.setImageBitmap(resource);
            }
        });
        // Click routing: when the activity needs a login and the user isn't logged in, the login
        // screen opens instead. Otherwise bannerType picks the target: 0 opens a web page (share
        // "1" the web screen with a title, share "0" the share-enabled web screen with the share
        // title, image and description), 1 the goods detail route with the banner link, 3 and 4
        // the mini program launcher with true and false. Any other type or share value does
        // nothing.
        homeActiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeActiveInfo.isActiveNeedToken() && !BaseSpUtils.getInstance().getIsLogin(mContext)) {
                    RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                } else {
                    if (mHomeActiveInfo.getBannerType() == 0) {
                        if ("1".equals(mHomeActiveInfo.getShare())) {
                            // The link passes through HomeUtils.url with the context before it is
                            // opened.
                            mContext.startActivity(new Intent(mContext, BaseX5WebActivity.class).putExtra("url",
                                    HomeUtils.getInstance().url(mHomeActiveInfo.getBannerLink(), mContext)).putExtra("title", mHomeActiveInfo.getBannerTitle()));
                        } else if ("0".equals(mHomeActiveInfo.getShare())) {
                            context.startActivity(new Intent(context, ShareWebActivity.class).
                                    putExtra("isWebTitle", true).putExtra("canShare", 1).putExtra("isShareState", true).putExtra("url", HomeUtils.getInstance().url(mHomeActiveInfo.getBannerLink(), mContext)).
                                    putExtra("activityId", mHomeActiveInfo.getId()).putExtra("share_title", mHomeActiveInfo.getShareTitle()).putExtra("share_img", mHomeActiveInfo.getShareImage()).
                                    putExtra("share_desc", mHomeActiveInfo.getShareDescribe()));
                        }
                    } else if (mHomeActiveInfo.getBannerType() == 1) {
                        ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                withString("url", mHomeActiveInfo.getBannerLink()).navigation();
                    } else if (mHomeActiveInfo.getBannerType() == 3) {
                        new WXLaunchMiniProgramUtils(mContext).launchMiniProgram(mHomeActiveInfo.getBannerLink(), true);
                    } else if (mHomeActiveInfo.getBannerType() == 4) {
                        new WXLaunchMiniProgramUtils(mContext).launchMiniProgram(mHomeActiveInfo.getBannerLink(), false);
                    }
                }
            }
        });

    }


    /**
     * 设置首页中部图片
     */
    private void loadHomeActiveCenterImg(final ImageView homeActiveIv) {
        // Returns when the cached view is null, which holds until an entrance row has been bound.
        if(Preconditions.isNullOrEmpty(homeActiveIv)){
            return;
        }

        // This bitmap load only sizes the view to screen width with the image's aspect ratio; the
        // image itself is drawn by the Glide call below, so the same URL is requested twice.
        BaseImageLoaderUtils.getInstance().loadImageBitmap(mContext, mHomeActiveInfo.getActiveMainImg(), new GetBitmapImageListener() {
            @Override
            public void success(Bitmap resource) {
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();
//              屏幕宽度
                int screenWidth = SHelper.getScrrenWidth((Activity) mContext);
                int screenHeight = bitmapHeight * screenWidth / bitmapWidth;

                // LinearLayout parameters here, unlike the RelativeLayout ones for the top image,
                // so this view's parent must be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeActiveIv.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                homeActiveIv.setLayoutParams(layoutParams);
            }
        });
        // A URL whose path, ignoring any query string, ends in ".gif" is loaded as an animated
        // GIF.
        String path = mHomeActiveInfo.getActiveMainImg().indexOf('?') != -1 ? mHomeActiveInfo.getActiveMainImg().substring(0, mHomeActiveInfo.getActiveMainImg().indexOf('?')) : mHomeActiveInfo.getActiveMainImg();
        // For a link ending in a.gif?v=2 the path is cut to end in a.gif and the GIF branch runs;
        // any other ending loads as a still bitmap.
        if (path.endsWith(".gif")) {
            Glide.with(mContext).asGif().load(mHomeActiveInfo.getActiveMainImg()).into(homeActiveIv);
        } else {
            Glide.with(mContext).asBitmap().load(mHomeActiveInfo.getActiveMainImg()).into(homeActiveIv);
        }
        // Same routing as the top image, but driven by activeType, activeLink and activeTitle
        // instead of the banner fields; the login and share checks are the same.
        homeActiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeActiveInfo.isActiveNeedToken() && !BaseSpUtils.getInstance().getIsLogin(mContext)) {
                    RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                } else {
                    if (mHomeActiveInfo.getActiveType() == 0) {
                        if ("1".equals(mHomeActiveInfo.getShare())) {
                            mContext.startActivity(new Intent(mContext, BaseX5WebActivity.class).putExtra("url",
                                    HomeUtils.getInstance().url(mHomeActiveInfo.getActiveLink(), mContext)).putExtra("title", mHomeActiveInfo.getActiveTitle()));
                        } else if ("0".equals(mHomeActiveInfo.getShare())) {
                            context.startActivity(new Intent(context, ShareWebActivity.class).
                                    putExtra("isWebTitle", true).putExtra("canShare", 1).putExtra("isShareState", true).putExtra("url", HomeUtils.getInstance().url(mHomeActiveInfo.getActiveLink(), mContext)).
                                    putExtra("activityId", mHomeActiveInfo.getId()).putExtra("share_title", mHomeActiveInfo.getShareTitle()).putExtra("share_img", mHomeActiveInfo.getShareImage()).
                                    putExtra("share_desc", mHomeActiveInfo.getShareDescribe()));
                        }
                    } else if (mHomeActiveInfo.getActiveType() == 1) {
                        ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                withString("url", mHomeActiveInfo.getActiveLink()).navigation();
                    } else if (mHomeActiveInfo.getActiveType() == 3) {
                        new WXLaunchMiniProgramUtils(mContext).launchMiniProgram(mHomeActiveInfo.getActiveLink(), true);
                    } else if (mHomeActiveInfo.getActiveType() == 4) {
                        new WXLaunchMiniProgramUtils(mContext).launchMiniProgram(mHomeActiveInfo.getActiveLink(), false);
                    }
                }
            }
        });
    }

    /**
     * 设置中部icon背景图片
     */
    private void setHomeActiveBottomBg(final LinearLayout homeActiveBottomLayout) {
        // Loads the activity centre image and sets it as the background drawable of the menu's
        // bottom layout once the bitmap arrives; the layout keeps its old background until then.
        BaseImageLoaderUtils.getInstance().loadImageBitmap(mContext, mHomeActiveInfo.getActiveCenterImg(), new GetBitmapImageListener() {
            @Override
            public void success(Bitmap resource) {
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), resource);
                homeActiveBottomLayout.setBackground(bd);
            }
        });
    }

    /**
     * Sets the menu grid background from the gradient resource, then, if the activity has a
     * channel transparency value, recolours it with the colour ColorUtils.parseStyleMenuColor
     * builds from that value and the channel colour. A colour string Color.parseColor can't read
     * throws IllegalArgumentException, which is caught and printed, leaving the resource gradient.
     * mHomeActiveInfo is read without a null check; the calls in getHomeMenuData reach this only
     * with activity info present.
     */
    public void setMenuRgb(RecyclerView rvHomeTypeRkCopy){
        rvHomeTypeRkCopy.setBackground(mContext.getResources().getDrawable(R.drawable.home_gridview_gradient));
        if(!Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveChannelTrans())){
            // The cast needs the gradient resource just set to inflate as a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable)rvHomeTypeRkCopy.getBackground();
            try {
                myGrad.setColor(Color.parseColor(ColorUtils.parseStyleMenuColor(mHomeActiveInfo.getActiveChannelTrans(),mHomeActiveInfo.getActiveChannelColor())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            rvHomeTypeRkCopy.setBackground(myGrad);
        }else{
            // Without a transparency value the plain gradient resource is set again.
            rvHomeTypeRkCopy.setBackground(mContext.getResources().getDrawable(R.drawable.home_gridview_gradient));
        }
    }

    /**
     * 设置首页底部滚动条背景图
     */
    private void setHomeActiveMarqueeBg(final RelativeLayout marqueeContainer) {
        // Fixes the marquee container at 30 dp and gives it the gradient background; its parent
        // must be a LinearLayout for the cast to hold.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marqueeContainer.getLayoutParams();
        layoutParams.height = RxImageTool.dp2px(30);
        marqueeContainer.setLayoutParams(layoutParams);
        marqueeContainer.setBackground(mContext.getResources().getDrawable(R.drawable.home_adv_gradient));
    }

    /**
     * 设置首页上边距
     *
     */
    private void setHomeActiveTopMargin(View view, boolean isTopMargin) {
        // Acts only when the activity info has a banner top image; otherwise the view keeps its
        // layout height. isTopMargin=true is used for the limited-buy line and casts to
        // LinearLayout parameters; false is used for the shop title line and casts to
        // RelativeLayout parameters. In both, a present main image gives height 0 and an absent
        // one 9 dp.
        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())) {
            if(isTopMargin){
                if(!Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveMainImg())){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = RxImageTool.dp2px(0);
                    view.setLayoutParams(layoutParams);
                }else{
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = RxImageTool.dp2px(9);
                    view.setLayoutParams(layoutParams);
                }

            }else{
                // Here only, isTopMarginState overrides the main-image rule and forces 9 dp.
                if(isTopMarginState){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = RxImageTool.dp2px(9);
                    view.setLayoutParams(layoutParams);
                }else{
                    if(!Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveMainImg())){
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.height = RxImageTool.dp2px(0);
                        view.setLayoutParams(layoutParams);
                    }else{
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.height = RxImageTool.dp2px(9);
                        view.setLayoutParams(layoutParams);
                    }
                }

            }

        }
    }

    /**
     * Styles a section title by position, matching its callers: 1 shop recommends, 2 limited buys,
     * 3 activities, 4 recommends, 5 newborn. An image wins over a colour; with neither, or with no
     * activity info, the view is hidden. Positions outside 1 to 5 leave it as is.
     */
    private void setHomeActiveCatTitleBg(int position, ImageView view){
        switch (position){
            case 1:
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getShopTopImg())) {
                    BaseImageLoaderUtils.getInstance().loadRamdomImage(context,view,mHomeActiveInfo.getShopTopImg());
                }else if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getShopTopColor())){
                    view.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getShopTopColor()));
                }else{
                    SHelper.gone(view);
                }
                break;
            case 2:
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getLimitTopImg())) {
                    BaseImageLoaderUtils.getInstance().loadRamdomImage(context,view,mHomeActiveInfo.getLimitTopImg());
                }else if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getLimitTopColor())){
                    view.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getLimitTopColor()));
                }else{
                    SHelper.gone(view);
                }
                break;
            case 3:
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getSpecialImg())) {
                    BaseImageLoaderUtils.getInstance().loadRamdomImage(context,view,mHomeActiveInfo.getSpecialImg());
                }else if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getSpecialColor())){
                    view.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getSpecialColor()));
                }else{
                    SHelper.gone(view);
                }
                break;
            case 4:
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getRecommendImg())) {
                    BaseImageLoaderUtils.getInstance().loadRamdomImage(context,view,mHomeActiveInfo.getRecommendImg());
                }else if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getRecommendColor())){
                    view.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getRecommendColor()));
                }else{
                    SHelper.gone(view);
                }
                break;
            case 5:
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getNewManImg())) {
                    BaseImageLoaderUtils.getInstance().loadRamdomImage(context,view,mHomeActiveInfo.getNewManImg());
                }else if(!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getNewManColor())){
                    view.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getNewManColor()));
                }else{
                    SHelper.gone(view);
                }
                break;
        }

    }
    /**
     * 设置首页入口图标
     */
    private void setEntrancesData(BaseViewHolder helper) {
        // Caches the marquee views and the active center image for setHeadlinesData before the menu
        // request starts.
        txMarqueeNew = helper.getView(R.id.tx_marquee_new);
        homeMarqueeAdvLayout = helper.getView(R.id.home_marquee_adv_layout);
        homeActiveBottomIv = helper.getView(R.id.home_active_bottom_iv);
        // Each bind of the entrance row starts a new menu request through getHomeMenuData.
        getHomeMenuData(helper);
    }

    /**
     * Fetches the menu entrances with GetHomeMenuTask and fills the entrance row from its
     * callback. Non-empty entrances show the row as a five-column vertical grid, so ten entrances
     * make two rows of five; a null result or empty list collapses the whole row through
     * setItemShow, which also hides the marquee and centre image views cached from this row.
     */
    private void getHomeMenuData(final BaseViewHolder helper) {
        GetHomeMenuTask getHomeMenuTask = new GetHomeMenuTask((Activity)mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object resultCode) {
                HomeMenuInfo resultInfo = (HomeMenuInfo) resultCode;
                if (!Preconditions.isNullOrEmpty(resultInfo) && !Preconditions.isNullOrEmpty(resultInfo.getChunnelSqrDetailsEntrances())) {
                    if (!Preconditions.isNullOrEmpty(resultInfo.getChunnelSqrDetailsEntrances()) && resultInfo.getChunnelSqrDetailsEntrances().size()>0) {
                        setItemShow(helper, true);
                        RecyclerView rvHomeTypeRk = helper.getView(R.id.rv_home_type_rk);
                        LinearLayout homeActiveBottomLayout = helper.getView(R.id.home_active_bottom_layout);
                        GridLayoutManager gridManager = new GridLayoutManager(mContext, 5);
                        gridManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvHomeTypeRk.setLayoutManager(gridManager);
                        HomeMainMenuAdapter homeMenuAdapter = new HomeMainMenuAdapter(R.layout.module_shoppingguide_item_home_main_menu, resultInfo.getChunnelSqrDetailsEntrances());
                        rvHomeTypeRk.setAdapter(homeMenuAdapter);
                        // Activity styling of the menu: a centre image marks the menu adapter
                        // active, uses the image as the bottom background and recolours the grid;
                        // a centre colour does the same with a flat colour; with neither the
                        // bottom layout turns transparent. The image is checked first, so it wins
                        // when both are set.
                        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveCenterImg())) {
                            homeMenuAdapter.isHomeActive(true);
                            setHomeActiveBottomBg(homeActiveBottomLayout);
                            setMenuRgb(rvHomeTypeRk);
                        } else if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveCenterColor())) {
                            homeMenuAdapter.isHomeActive(true);
                            setMenuRgb(rvHomeTypeRk);
                            homeActiveBottomLayout.setBackgroundColor(Color.parseColor(mHomeActiveInfo.getActiveCenterColor()));
                        } else {
                            homeActiveBottomLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        }
                    }

                } else {
                    setItemShow(helper, false);
                }
            }
        });
        getHomeMenuTask.execute();
    }

    /**
     * 设置首页头条
     */
    private void setHeadlinesData(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean item) {
        // Shows the cached marquee container when the item has pages and hides it otherwise, then
        // builds a new ComplexViewMF over the pages and restarts flipping. It reads txMarqueeNew
        // and homeMarqueeAdvLayout from the fields, so an entrance row must have been bound first.
        if (Preconditions.isNullOrEmpty(item) || Preconditions.isNullOrEmpty(item.getChunnelHomePage())) {
            SHelper.gone(homeMarqueeAdvLayout);
        } else {
            SHelper.vis(homeMarqueeAdvLayout);
        }
        MarqueeFactory<RelativeLayout, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> marqueeFactory = new ComplexViewMF(context);
        marqueeFactory.setData(item.getChunnelHomePage());
        txMarqueeNew.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
        txMarqueeNew.setMarqueeFactory(marqueeFactory);
        txMarqueeNew.startFlipping();
        // homeActiveBottomIv is the one cached by setEntrancesData, so it is set before the menu
        // request answers.
        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getActiveMainImg())) {
            // With an activity main image the bottom image view is shown, the marquee container is
            // fixed at 30 dp with the gradient background, and the centre image is loaded with its
            // click routing; otherwise the image view is hidden and the container keeps its
            // earlier look.
            SHelper.vis(homeActiveBottomIv);

            setHomeActiveMarqueeBg(homeMarqueeAdvLayout);
            loadHomeActiveCenterImg(homeActiveBottomIv);
        } else {
            SHelper.gone(homeActiveBottomIv);
        }
    }

    /**
     * 设置首页全年365
     */
    private void set365Data(BaseViewHolder helper, final HomeFindBean.EmbeddedBean.ContentBean item) {
        if(item.getChunnelHomePage().size()>0){
            setItemShow(helper, true);
        }else{
            setItemShow(helper, false);
        }
        ImageView iv_365_one = helper.getView(R.id.home_main_head_365_1);
        ImageView iv_365_two = helper.getView(R.id.home_main_head_365_2);
        ImageView iv_365_three = helper.getView(R.id.home_main_head_365_3);

        ViewGroup.LayoutParams layoutParams1 = iv_365_one.getLayoutParams();
        layoutParams1.width = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(30)) / 2;
        layoutParams1.height = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(30)) / 2;
        iv_365_one.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = iv_365_two.getLayoutParams();
        layoutParams2.width = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(30)) / 2;
        layoutParams2.height = (layoutParams2.width - RxImageTool.dp2px(10)) / 2;
        iv_365_two.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_365_three.getLayoutParams();
        layoutParams3.width = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(30)) / 2;
        layoutParams3.height = (layoutParams3.width - RxImageTool.dp2px(10)) / 2;
        iv_365_three.setLayoutParams(layoutParams3);

        if(item.getChunnelHomePage().size()>0){
            if (item.getChunnelHomePage().size() == 1) {
                Glide.with(mContext).load(item.getChunnelHomePage().get(0).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_one);

                iv_365_one.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                    intent.putExtra("name", item.getChunnelHomePage().get(0).getName());
                    intent.putExtra("categoryId", item.getChunnelHomePage().get(0).getShowGoodsCategoryId());
                    intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                    mContext.startActivity(intent);
                });
            }

            if (item.getChunnelHomePage().size() == 2) {
                Glide.with(mContext).load(item.getChunnelHomePage().get(0).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_one);
                Glide.with(mContext).load(item.getChunnelHomePage().get(1).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_two);
                iv_365_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                        intent.putExtra("name", item.getChunnelHomePage().get(0).getName());
                        intent.putExtra("categoryId", item.getChunnelHomePage().get(0).getShowGoodsCategoryId());
                        intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                        mContext.startActivity(intent);

                    }
                });
                iv_365_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                        intent.putExtra("name", item.getChunnelHomePage().get(1).getName());
                        intent.putExtra("categoryId", item.getChunnelHomePage().get(1).getShowGoodsCategoryId());
                        intent.putExtra("shopId", item.getChunnelHomePage().get(1).getShopId());
                        mContext.startActivity(intent);
                    }
                });
            }

            if (item.getChunnelHomePage().size() == 3) {
                Glide.with(mContext).load(item.getChunnelHomePage().get(0).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_one);
                Glide.with(mContext).load(item.getChunnelHomePage().get(1).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_two);
                Glide.with(mContext).load(item.getChunnelHomePage().get(2).getImage()).placeholder(R.mipmap.default_img_2_1)
                        .error(R.mipmap.default_img_2_1).into(iv_365_three);
                iv_365_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                        intent.putExtra("name", item.getChunnelHomePage().get(0).getName());
                        intent.putExtra("categoryId", item.getChunnelHomePage().get(0).getShowGoodsCategoryId());
                        intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                        mContext.startActivity(intent);

                    }
                });
                iv_365_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                        intent.putExtra("name", item.getChunnelHomePage().get(1).getName());
                        intent.putExtra("categoryId", item.getChunnelHomePage().get(1).getShowGoodsCategoryId());
                        intent.putExtra("shopId", item.getChunnelHomePage().get(1).getShopId());
                        mContext.startActivity(intent);
                    }
                });
                iv_365_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                        intent.putExtra("name", item.getChunnelHomePage().get(2).getName());
                        intent.putExtra("categoryId", item.getChunnelHomePage().get(2).getShowGoodsCategoryId());
                        intent.putExtra("shopId", item.getChunnelHomePage().get(2).getShopId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }



    }


    /**
     * 设置首页活动推荐
     */
    private void setShopRecommendsData(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean item) {
        // The row is shown only for three or more entries (size greater than 2); with fewer it is
        // collapsed, although the slot branches below still run.
        if(item.getChunnelHomePage().size()>2){
            setItemShow(helper, true);
        }else{
            setItemShow(helper, false);
        }
        ImageView tvRecommendShopTitleIv = helper.getView(R.id.recommend_shop_title_layout_iv);
        // Cached so setIsTopMarginState can adjust this line after the bind.
        tvRecommendShopTitleLine = helper.getView(R.id.tv_recommend_shop_title_line);
        setHomeActiveCatTitleBg(1,tvRecommendShopTitleIv);
        // false selects the RelativeLayout branch of setHomeActiveTopMargin, where
        // isTopMarginState applies.
        setHomeActiveTopMargin(tvRecommendShopTitleLine,false);
        RelativeLayout rlRecommendSn_1 = helper.getView(R.id.rl_recommend);
        RelativeLayout rlRecommendSn_2 = helper.getView(R.id.rl_recommend_2);
        RelativeLayout rlRecommendSn_3 = helper.getView(R.id.rl_recommend_3);
        if(item.getChunnelHomePage().size()>0){
            if(item.getChunnelHomePage().size() == 1){
                rlRecommendSn_1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the empty slots' space, so the filled slots
                // stay in their columns.
                rlRecommendSn_2.setVisibility(View.INVISIBLE);
                rlRecommendSn_3.setVisibility(View.INVISIBLE);
                XCRoundRectImageView ivRecommendSn_1 = helper.getView(R.id.iv_shop_one);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_1,item.getChunnelHomePage().get(0).getImage());
                TextView tvRecommendLanguage_1 = helper.getView(R.id.tv_recommend_language);
                tvRecommendLanguage_1.setText(item.getChunnelHomePage().get(0).getSlogan());
                TextView tvRecommendShopName_1 = helper.getView(R.id.tv_recommend_shop_name);
                tvRecommendShopName_1.setText(item.getChunnelHomePage().get(0).getShopName());
                // The click opens the shop's goods list only when the entry has a shop id; an
                // empty id makes it do nothing.
                rlRecommendSn_1.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(0).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                        mContext.startActivity(intent);
                    }
                });
            }

            if(item.getChunnelHomePage().size() == 2){
                rlRecommendSn_1.setVisibility(View.VISIBLE);
                rlRecommendSn_2.setVisibility(View.VISIBLE);
                rlRecommendSn_3.setVisibility(View.INVISIBLE);
                XCRoundRectImageView ivRecommendSn_1 = helper.getView(R.id.iv_shop_one);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_1,item.getChunnelHomePage().get(0).getImage());
                TextView tvRecommendLanguage_1 = helper.getView(R.id.tv_recommend_language);
                tvRecommendLanguage_1.setText(item.getChunnelHomePage().get(0).getSlogan());
                TextView tvRecommendShopName_1 = helper.getView(R.id.tv_recommend_shop_name);
                tvRecommendShopName_1.setText(item.getChunnelHomePage().get(0).getShopName());

                XCRoundRectImageView ivRecommendSn_2 = helper.getView(R.id.iv_shop_two);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_2,item.getChunnelHomePage().get(1).getImage());
                TextView tvRecommendLanguage_2 = helper.getView(R.id.tv_recommend_language_1);
                tvRecommendLanguage_2.setText(item.getChunnelHomePage().get(1).getSlogan());
                TextView tvRecommendShopName_2 = helper.getView(R.id.tv_recommend_shop_name_1);
                tvRecommendShopName_2.setText(item.getChunnelHomePage().get(1).getShopName());
                rlRecommendSn_1.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(0).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                        mContext.startActivity(intent);
                    }
                });
                rlRecommendSn_2.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(1).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(1).getShopId());
                        mContext.startActivity(intent);
                    }
                });
            }

            // At most three entries are shown; any after the third are ignored.
            if(item.getChunnelHomePage().size() >= 3){//最多显示3个
                rlRecommendSn_1.setVisibility(View.VISIBLE);
                rlRecommendSn_2.setVisibility(View.VISIBLE);
                rlRecommendSn_3.setVisibility(View.VISIBLE);
                XCRoundRectImageView ivRecommendSn_1 = helper.getView(R.id.iv_shop_one);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_1,item.getChunnelHomePage().get(0).getImage());
                TextView tvRecommendLanguage_1 = helper.getView(R.id.tv_recommend_language);
                tvRecommendLanguage_1.setText(item.getChunnelHomePage().get(0).getSlogan());
                TextView tvRecommendShopName_1 = helper.getView(R.id.tv_recommend_shop_name);
                tvRecommendShopName_1.setText(item.getChunnelHomePage().get(0).getShopName());

                XCRoundRectImageView ivRecommendSn_2 = helper.getView(R.id.iv_shop_two);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_2,item.getChunnelHomePage().get(1).getImage());
                TextView tvRecommendLanguage_2 = helper.getView(R.id.tv_recommend_language_1);
                tvRecommendLanguage_2.setText(item.getChunnelHomePage().get(1).getSlogan());
                TextView tvRecommendShopName_2 = helper.getView(R.id.tv_recommend_shop_name_1);
                tvRecommendShopName_2.setText(item.getChunnelHomePage().get(1).getShopName());

                XCRoundRectImageView ivRecommendSn_3 = helper.getView(R.id.iv_shop_three);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,ivRecommendSn_3,item.getChunnelHomePage().get(2).getImage());
                TextView tvRecommendLanguage_3 = helper.getView(R.id.tv_recommend_language_2);
                tvRecommendLanguage_3.setText(item.getChunnelHomePage().get(2).getSlogan());
                TextView tvRecommendShopName_3 = helper.getView(R.id.tv_recommend_shop_name_2);
                tvRecommendShopName_3.setText(item.getChunnelHomePage().get(2).getShopName());

                // Only this branch squares the images through setShopParams; with one or two
                // entries their sizes come from the layout or an earlier bind.
                setShopParams(ivRecommendSn_1,ivRecommendSn_2,ivRecommendSn_3);
                rlRecommendSn_1.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(0).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(0).getShopId());
                        mContext.startActivity(intent);
                    }
                });
                rlRecommendSn_2.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(1).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(1).getShopId());
                        mContext.startActivity(intent);
                    }
                });
                rlRecommendSn_3.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getChunnelHomePage().get(2).getShopId())) {
                        Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
                        intent.putExtra("shopId", item.getChunnelHomePage().get(2).getShopId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }



    /**
     * Makes the three shop images equal squares that split the screen width after 36 dp of
     * margins: at a density where 36 dp is 108 px, a 1080 px screen gives (1080 - 108) / 3 = 324
     * px per side.
     */
    private void setShopParams(XCRoundRectImageView ivShopOne,XCRoundRectImageView ivShopTwo,XCRoundRectImageView ivShopThree) {
        int dimensionPixelSizeW = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(36)) / 3;
        int dimensionPixelSizeH = dimensionPixelSizeW;

        ViewGroup.LayoutParams layoutParams1 = ivShopOne.getLayoutParams();
        layoutParams1.width = dimensionPixelSizeW;
        layoutParams1.height = dimensionPixelSizeH;
        ivShopOne.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivShopTwo.getLayoutParams();
        layoutParams2.width = dimensionPixelSizeW;
        layoutParams2.height = dimensionPixelSizeH;
        ivShopTwo.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = ivShopThree.getLayoutParams();
        layoutParams3.width = dimensionPixelSizeW;
        layoutParams3.height = dimensionPixelSizeH;
        ivShopThree.setLayoutParams(layoutParams3);

    }

    /**
     * Styles the remind button from the first limited-buy goods: remind 0 gives the filled style,
     * the goods_limit_reminding text and white text; any other value gives the bordered style and
     * the cancel text. Only index 0 is read, matching the single-goods layout that calls it.
     */
    final void setGoodsLimitedRemind(HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean bean, final TextView tvGoodsLimitRemind){
        if(bean.getGoodsLimitedBuys().get(0).getRemind() == 0){
            tvGoodsLimitRemind.setBackgroundResource(R.drawable.limit_time_reminding_radius);
            tvGoodsLimitRemind.setText(mContext.getString(R.string.goods_limit_reminding));
            tvGoodsLimitRemind.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvGoodsLimitRemind.setBackgroundResource(R.drawable.limit_time_reminding_border_radius);
            tvGoodsLimitRemind.setText(mContext.getString(R.string.goods_limit_cancel_reminding));
            tvGoodsLimitRemind.setTextColor(mContext.getResources().getColor(R.color.limit_cancel_color));
        }
    }
    /**
     * 首页限时购
     * @param holder
     * @param item
     */
    private void setLimitedBuysData(final BaseViewHolder holder, final HomeFindBean.EmbeddedBean.ContentBean item) {
        // Square side for the multi-goods images, the same (screen width - 36 dp) / 3 as
        // setShopParams.
        int dimensionPixelSizeW = (SHelper.getScrrenWidth((Activity) mContext) - RxImageTool.dp2px(36)) / 3;
        int dimensionPixelSizeH = dimensionPixelSizeW;
        if(item.getChunnelHomePage().size()>0){
            setItemShow(holder, true);
        }else {
            setItemShow(holder, false);
        }
        ImageView homeActiveTimeIv = holder.getView(R.id.home_main_head_time_layout_iv);
        View limitLineView = holder.getView(R.id.limit_line_view);
        // true selects the LinearLayout branch of setHomeActiveTopMargin.
        setHomeActiveCatTitleBg(2,homeActiveTimeIv);
        setHomeActiveTopMargin(limitLineView,true);
        View homeMainXsgOne = holder.getView(R.id.home_main_xsg_one);
        View homeMainXsgMulti = holder.getView(R.id.home_main_xsg_multi);
        LinearLayout home_main_head_time_more_layout = holder.getView(R.id.home_main_head_time_more_layout);
        TextView limitSceneTv = holder.getView(R.id.limit_scene_tv);
        LinearLayout homeMainCountMultiLl1 = holder.getView(R.id.home_main_count_multi_ll1);
        LinearLayout homeMainCountMultiLl2 = holder.getView(R.id.home_main_count_multi_ll2);
        LinearLayout homeMainCountMultiLl3 = holder.getView(R.id.home_main_count_multi_ll3);
        // Position ids for collection records: indexes 0 to 2 for the three goods slots and 3 for
        // the more button, so the array resource needs at least four entries.
        final String[] category_names = context.getResources().getStringArray(R.array.home_limited_time_position_id);

        // The more button opens the time-limit screen and records a collection event with the
        // first page's goods and shop ids and this row's id.
        home_main_head_time_more_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity("/moduleShopping/timeLimit");
                CollectionUtils.with(context).setPositionId(category_names[3])
                        .setGoodsId(item.getChunnelHomePage().get(0).getGoodsId())
                        .setShopId(item.getChunnelHomePage().get(0).getShopId()).
                        setChunnelId(item.getId()).commit();
            }
        });

        if(item.getChunnelHomePage().size() >0){
            // Only the row's first page is shown.
            final HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean = item.getChunnelHomePage().get(0);
            // Status 0 appends the limit_scene_start_time string to the hour and minute, status 1
            // the limit_scene_time string; other statuses and a missing scene time leave the label
            // as it was.
            if(!Preconditions.isNullOrEmpty(chunnelHomePageBean.getSceneTime())){
                if(chunnelHomePageBean.getTimeLimitStatus() == 0){
                    limitSceneTv.setText(RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string3Milliseconds(chunnelHomePageBean.getSceneTime())) + mContext.getString(R.string.limit_scene_start_time));
                }else if(chunnelHomePageBean.getTimeLimitStatus() == 1){
                    limitSceneTv.setText(RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string3Milliseconds(chunnelHomePageBean.getSceneTime())) + mContext.getString(R.string.limit_scene_time));
                }
            }
            // With no goods the method stops here, leaving the goods layouts as they were.
            if(Preconditions.isNullOrEmpty(chunnelHomePageBean.getGoodsLimitedBuys())){
                return;
            }
            // A single goods uses the single layout and hides the multi layout.
            if(chunnelHomePageBean.getGoodsLimitedBuys().size() == 1){
                homeMainXsgOne.setVisibility(View.VISIBLE);
                homeMainXsgMulti.setVisibility(View.GONE);
                ImageView image =  holder.getView(R.id.home_main_count_one_iv);
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context,image,chunnelHomePageBean.getGoodsLimitedBuys().get(0).getImages());
                TextView home_main_count_one_name =  holder.getView(R.id.home_main_count_one_name);
                home_main_count_one_name.setText(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getTitle());
                TextView home_main_count_one_price =  holder.getView(R.id.home_main_count_one_price);
                TextView home_main_count_one_gray =  holder.getView(R.id.home_main_count_one_gray);
                final TextView home_main_count_one_buy =  holder.getView(R.id.home_main_count_one_buy);
                if(!TextUtils.isEmpty(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getDiscountPrice())){
                    home_main_count_one_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getDiscountPrice())));
                    RxTextTool.getBuilder("")
                            .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getPrice())))
                            .setStrikethrough()
                            .into(home_main_count_one_gray);
                }else{
                    home_main_count_one_price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getPrice())));
                    home_main_count_one_gray.setText("");
                }


                // Tapping the goods opens the goods detail route with a fixed goods path plus the
                // goods id, and records a collection event with position id 0, the goods id, its
                // title and the row id.
                homeMainXsgOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                withString("url", "https://api.shop.example/gds/goods-sqrs/" + chunnelHomePageBean.getGoodsLimitedBuys().get(0).getGoodsId()).navigation();
                        CollectionUtils.with(context).setPositionId(category_names[0])
                                .setGoodsId(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getGoodsId())
                                .setName(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getTitle())
                                .setChunnelId(item.getId()).commit();
                    }
                });

                // Status 0: the button shows the remind state. Tapping it checks login through
                // BaseUserUtils.showIsLoginDialog and, when that passes, sends flag 0 when remind
                // is 0 and -1 for any other value; HomeFindRemindCallback receives this adapter,
                // the bean and the button.
                if(chunnelHomePageBean.getTimeLimitStatus() == 0){
                    setGoodsLimitedRemind(chunnelHomePageBean,home_main_count_one_buy);
                    home_main_count_one_buy.setOnClickListener(v -> {
                        if (BaseUserUtils.showIsLoginDialog(mContext)) {
                            timeLimitModel.sendTips(ConverterUtils.toLong(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getGoodsId()),
                                    chunnelHomePageBean.getStartTime(), chunnelHomePageBean.getGoodsLimitedBuys().get(0).getRemind() == 0 ? 0 : -1,
                                    new HomeFindRemindCallback(HomeFindAdapter.this, chunnelHomePageBean, home_main_count_one_buy));
                        }
                    });
                    // Seconds from the server time to the scene start, each side cut to whole
                    // seconds before subtracting: a start 300000 ms after the server time gives a
                    // 300-second timer whose completion asks the host to refresh.
                    refreshCountTime((RxTimeTool.string3Milliseconds(chunnelHomePageBean.getStartTime()) / 1000)
                                   - (RxTimeTool.string2Milliseconds(chunnelHomePageBean.getServerTime()) / 1000));

                }else if(chunnelHomePageBean.getTimeLimitStatus() == 1){
                    // Status 1 fixes the button's text and style; no click handler is set in this
                    // branch.
                    home_main_count_one_buy.setText(mContext.getString(R.string.goods_limit_item_reminding));
                    home_main_count_one_buy.setBackgroundResource(R.drawable.limit_btn_state_radius);
                    home_main_count_one_buy.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }else if(chunnelHomePageBean.getGoodsLimitedBuys().size() >= 2){
                homeMainXsgOne.setVisibility(View.GONE);
                homeMainXsgMulti.setVisibility(View.VISIBLE);
                // The first two slots are shown at once; the third depends on a third goods below.
                SHelper.vis(homeMainCountMultiLl1,homeMainCountMultiLl2);
                ImageView ivLimitBuyImg1 = holder.getView(R.id.home_main_count_multi_img1);
                ViewGroup.LayoutParams layoutParams1 = ivLimitBuyImg1.getLayoutParams();
                layoutParams1.width = dimensionPixelSizeW;
                layoutParams1.height = dimensionPixelSizeH;
                ivLimitBuyImg1.setLayoutParams(layoutParams1);
                Glide.with(mContext).load(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getImages())
                        .placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(ivLimitBuyImg1);
                TextView tvLimitBuyName1 = holder.getView(R.id.home_main_count_one_name_tv);
                tvLimitBuyName1.setText(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getTitle());
                TextView priceLeft1 = holder.getView(R.id.home_main_count_multi_price1);
                TextView gray1 = holder.getView(R.id.home_main_count_multi_gray1);
                if(!TextUtils.isEmpty(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getDiscountPrice())){
                    priceLeft1.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getDiscountPrice())));
                    RxTextTool.getBuilder("")
                            .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getPrice())))
                            .setStrikethrough()
                            .into(gray1);
                }else {
                    priceLeft1.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getPrice())));
                    gray1.setText("");
                }
                SHelper.vis(homeMainCountMultiLl1);
                homeMainCountMultiLl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                withString("url", "https://api.shop.example/gds/goods-sqrs/" + chunnelHomePageBean.getGoodsLimitedBuys().get(0).getGoodsId()).navigation();
                        CollectionUtils.with(context).setPositionId(category_names[0])
                                .setGoodsId(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getGoodsId())
                                .setName(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getTitle())
                                .setChunnelId(item.getId()).commit();
                    }
                });
                if(chunnelHomePageBean.getGoodsLimitedBuys().size() >= 2){
                    ImageView ivLimitBuyImg2 = holder.getView(R.id.home_main_count_multi_img2);
                    ViewGroup.LayoutParams layoutParams2 = ivLimitBuyImg2.getLayoutParams();
                    layoutParams2.width = dimensionPixelSizeW;
                    layoutParams2.height = dimensionPixelSizeH;
                    ivLimitBuyImg2.setLayoutParams(layoutParams2);
                    Glide.with(mContext).load(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getImages())
                            .placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(ivLimitBuyImg2);
                    TextView tvLimitBuyName2 = holder.getView(R.id.home_main_count_two_name);
                    tvLimitBuyName2.setText(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getTitle());
                    TextView priceLeft2 = holder.getView(R.id.home_main_count_multi_price2);
                    TextView gray2 = holder.getView(R.id.home_main_count_multi_gray2);
                    if(!TextUtils.isEmpty(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getDiscountPrice())){
                        priceLeft2.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getDiscountPrice())));
                        RxTextTool.getBuilder("")
                                .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getPrice())))
                                .setStrikethrough()
                                .into(gray2);
                    }else{
                        priceLeft2.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getPrice())));
                        gray2.setText("");

                    }

                    homeMainCountMultiLl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                    withString("url", "https://api.shop.example/gds/goods-sqrs/" + chunnelHomePageBean.getGoodsLimitedBuys().get(1).getGoodsId()).navigation();
                            CollectionUtils.with(context).setPositionId(category_names[1])
                                    .setGoodsId(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getGoodsId())
                                    .setName(chunnelHomePageBean.getGoodsLimitedBuys().get(1).getTitle())
                                    .setChunnelId(item.getId()).commit();
                        }
                    });
                }

                // A third slot is filled only when a third goods exists; otherwise it is made
                // invisible, keeping its space so the first two stay in place.
                if(chunnelHomePageBean.getGoodsLimitedBuys().size() > 2){
                    ImageView ivLimitBuyImg3 = holder.getView(R.id.home_main_count_multi_img3);
                    SHelper.vis(homeMainCountMultiLl3);
                    ViewGroup.LayoutParams layoutParams3 = ivLimitBuyImg3.getLayoutParams();
                    layoutParams3.width = dimensionPixelSizeW;
                    layoutParams3.height = dimensionPixelSizeH;
                    ivLimitBuyImg3.setLayoutParams(layoutParams3);
                    Glide.with(mContext).load(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getImages())
                            .placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(ivLimitBuyImg3);
                    TextView tvLimitBuyName3 = holder.getView(R.id.home_main_count_three_name);
                    tvLimitBuyName3.setText(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getTitle());
                    TextView priceLeft3 = holder.getView(R.id.home_main_count_multi_price3);
                    TextView gray3 = holder.getView(R.id.home_main_count_multi_gray3);
                    if(!TextUtils.isEmpty(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getDiscountPrice())){
                        priceLeft3.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getDiscountPrice())));
                        RxTextTool.getBuilder("")
                                .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getPrice())))
                                .setStrikethrough()
                                .into(gray3);
                    }else{
                        priceLeft3.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getPrice())));
                        gray3.setText("");
                    }

                    homeMainCountMultiLl3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/moduleShopping/goodsDetail").
                                    withString("url", "https://api.shop.example/gds/goods-sqrs/" + chunnelHomePageBean.getGoodsLimitedBuys().get(2).getGoodsId()).navigation();
                            CollectionUtils.with(context).setPositionId(category_names[2])
                                    .setGoodsId(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getGoodsId())
                                    .setName(chunnelHomePageBean.getGoodsLimitedBuys().get(2).getTitle())
                                    .setChunnelId(item.getId()).commit();
                        }
                    });
                }else{
                    SHelper.invis(homeMainCountMultiLl3);
                }

            }

        }
    }

    /**
     * Each time a limited-buy row attaches, recomputes its countdown from the bean's server time,
     * styles the header by status (0 and 1 show the background with different drawables and hide
     * or show home_main_time_layout, 3 hides the background, others leave it), then counts to the
     * start while it is ahead and to the end after that.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 10){
            // The bean is read by adapter position, so the row's data must still be at that index
            // in getData().
            List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> chunnelHomePages = getData().get(holder.getAdapterPosition()).getChunnelHomePage();
            // 限时购数据为空时不启动倒计时
            if (chunnelHomePages == null || chunnelHomePages.isEmpty()) {
                return;
            }
            HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean = chunnelHomePages.get(0);
            // Without a server time there is no reference clock, and the countdown is left as it
            // was.
            if(!TextUtils.isEmpty(chunnelHomePageBean.getServerTime())){
                // The server time carried in the data, moved on by the time since the data arrived, so
                // a row attached again later counts from now and not from the load.
                long serverTime = RxTimeTool.string2Milliseconds(chunnelHomePageBean.getServerTime())
                        + SystemClock.elapsedRealtime() - chunnelHomePageBean.getReceivedAt();
                // Milliseconds from that server time to the scene start, not from the device's
                // date. The same 90-second gap gives 90000.
                long countDownTime = RxTimeTool.string3Milliseconds(chunnelHomePageBean.getStartTime()) - serverTime;
                final CountdownView count = holder.getView(R.id.home_main_head_time_count);
                LinearLayout limitTimeBgLayout = holder.getView(R.id.home_limit_layout);
                if(chunnelHomePageBean.getTimeLimitStatus() == 0){
                    limitTimeBgLayout.setBackgroundResource(R.drawable.limit_time_bg_radius);
                    SHelper.vis(limitTimeBgLayout);
                    SHelper.gone(holder.getView(R.id.home_main_time_layout));
                }else if(chunnelHomePageBean.getTimeLimitStatus() == 1){
                    limitTimeBgLayout.setBackgroundResource(R.mipmap.limit_time_bg);
                    SHelper.vis(limitTimeBgLayout);
                    SHelper.vis(holder.getView(R.id.home_main_time_layout));
                }else if(chunnelHomePageBean.getTimeLimitStatus() == 3){
                    SHelper.gone(limitTimeBgLayout);
                }

                // For a start 60000 ms after the adjusted server time the view counts 60000 ms to
                // the start; once the start has passed it counts to the end, and an end already
                // passed reaches initCountDown as zero or less and shows zeros.
                if(countDownTime > 0){
                    initCountDown(RxTimeTool.string3Milliseconds(chunnelHomePageBean.getStartTime()) - serverTime,
                            count,holder);
                }else{
                    initCountDown(RxTimeTool.string3Milliseconds(chunnelHomePageBean.getEndTime()) - serverTime,
                            count, holder);
                }
            }
        }
    }

    /**
     * Stops the countdown of a limited-buy row leaving the screen; the next attach starts it again
     * from a freshly computed time.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder.getItemViewType() == 10){
            final CountdownView limitBuyCountDown = holder.getView(R.id.home_main_head_time_count);
            limitBuyCountDown.stop();
        }
    }

    /**
     *
     * 初始化限时购
     * @param count
     * @param holder
     */
    private void initCountDown(long time,final CountdownView count,final BaseViewHolder holder) {
        // A positive time in milliseconds starts the view; zero or less stops it and shows all
        // zeros. The end listener is set on every call and asks the host for a limited-buy
        // refresh.
        if(time > 0){
            count.start(time);
        }else {
            count.stop();
            count.allShowZero();
        }

        count.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                guidePageChangeListener.onRefreshLimitListener();
            }

        });

    }


    /**
     * 设置首页活动数据
     */
    private void setActivitiesData(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean item) {
        // Splits the pages by type: "1" goes to a horizontal list, "2" to a vertical list, and any
        // other type is dropped. Each list gets a new adapter only when it has entries.
        ImageView tvRecommendSubjectTitleIv = helper.getView(R.id.tv_recommend_subject_title_iv);
        setHomeActiveCatTitleBg(3,tvRecommendSubjectTitleIv);
        if(item.getChunnelHomePage().size()>0){
            setItemShow(helper, true);
        }else{
            setItemShow(helper, false);
        }
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> oneTypes = new ArrayList<>();
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> pinTypes = new ArrayList<>();
        if(item.getChunnelHomePage().size()>0){
            for(int i=0; i<item.getChunnelHomePage().size(); i++){
                HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean = item.getChunnelHomePage().get(i);
                if("1".equals(chunnelHomePageBean.getType())){
                    oneTypes.add(chunnelHomePageBean);
                }else if("2".equals(chunnelHomePageBean.getType())){
                    pinTypes.add(chunnelHomePageBean);
                }
            }
            if(oneTypes.size()>0){
                RecyclerView rvTypeZtYi = helper.getView(R.id.rv_type_zt_yi);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                HomeMainActOneAdapter adapter = new HomeMainActOneAdapter(R.layout.module_shoppingguide_item_home_main_one, oneTypes);
                adapter.openLoadAnimation(1);
                rvTypeZtYi.setLayoutManager(manager);
                rvTypeZtYi.setAdapter(adapter);
            }

            if(pinTypes.size()>0){
                RecyclerView rvTypeZtPin = helper.getView(R.id.rv_type_zt_pin);
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                HomeMainActPinAdapter adapter = new HomeMainActPinAdapter(R.layout.module_shoppingguide_item_home_type_zt_pin, pinTypes);
                rvTypeZtPin.setLayoutManager(manager);
                rvTypeZtPin.setAdapter(adapter);
            }
        }
    }

    /**
     * 设置首页热卖推荐
     * @param helper
     * @param item
     */
    private void setRecommendsData(BaseViewHolder helper,HomeFindBean.EmbeddedBean.ContentBean item) {
        // Shows the row when it has pages and replaces the shared adapter field with a new adapter
        // over this item's pages, so addRecommendsData feeds the row bound last. Pages lay out in
        // two staggered vertical columns.
        if(item.getChunnelHomePage().size()>0){
            setItemShow(helper, true);
        }else{
            setItemShow(helper, false);
        }
        ImageView homeMainHeadRecommendTitleIv = helper.getView(R.id.home_main_head_recommend_title_iv);
        setHomeActiveCatTitleBg(4,homeMainHeadRecommendTitleIv);
        adapter = new HomeMainRecommendAdapter(R.layout.module_shoppingguide_popularity_recommend_layout, item.getChunnelHomePage());
        RecyclerView rvHomeTypeRqtj = helper.getView(R.id.rv_home_type_rqtj);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,LinearLayoutManager.VERTICAL);
        rvHomeTypeRqtj.setLayoutManager(manager);
        rvHomeTypeRqtj.setAdapter(adapter);
    }

    /**
     * 设置新人专享数据
     * @param helper
     * @param item
     */
    private void setChunnelNewbornData(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean item) {
        // Lists the pages in a vertical linear list; the more link opens NewbornActivity without
        // extras.
        if(item.getChunnelHomePage().size()>0){
            setItemShow(helper, true);
        }else{
            setItemShow(helper, false);
        }
        ImageView rlNewPersonShare = helper.getView(R.id.rl_new_person_share_iv);
        setHomeActiveCatTitleBg(5,rlNewPersonShare);
        TextView newPersonMore = helper.getView(R.id.tv_new_person_more);
        newPersonMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext,NewbornActivity.class);
            mContext.startActivity(intent);
        });
        RecyclerView rvNewPerson = helper.getView(R.id.rv_new_person);
        NewbornHomeAdapter adapter = new NewbornHomeAdapter(R.layout.module_shoppingguide_item_home_type_xrzq_item,item.getChunnelHomePage());
        rvNewPerson.setLayoutManager(new LinearLayoutManager(mContext));
        rvNewPerson.setAdapter(adapter);
    }

    /**
     * 首页加载更多数据
     *
     * @param newList
     */
    public void addRecommendsData(List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> newList) {
        // Appends to the adapter of the most recently bound recommends row. A page that answers
        // before any type-8 row has been bound has no list to join, and is dropped.
        if (adapter == null) {
            return;
        }
        adapter.addData(newList);
    }

    /**
     * 刷新全部数据
     *
     * @param itemCount
     */
    public void refreshAllData(List<HomeFindBean.EmbeddedBean.ContentBean> itemCount) {
        // Clears the backing list in place and tells the list so, then appends the new rows through addData.
        mData.clear();
        notifyDataSetChanged();
        addData(itemCount);
    }

    /**
     * 设置item高度，true为显示view，false为隐藏
     *
     * @param helper
     * @param flag
     */
    private void setItemShow(BaseViewHolder helper, boolean flag) {
        // Collapsing sets the row to 0 x 0 and GONE so it takes no space in the list; showing
        // restores wrap-content height and match-parent width. The binding methods call it on each
        // bind, so a row collapsed for one item is shown again when bound to an item that has
        // data.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (flag) {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            helper.itemView.setVisibility(View.GONE);
        }
        helper.itemView.setLayoutParams(layoutParams);
    }

    /**
     * 刷新广告位计时和限时购倒计时
     *
     * @param time
     */
    @SuppressLint("CheckResult")
    private void refreshCountTime(long time) {
        // Emits once per second, starting at once, counting down from time. take(time) bounds the
        // run: for time = 5 the values 5, 4, 3, 2, 1 arrive at 0 s through 4 s, and the completion
        // action then fires. A time of 0 completes at once, and take rejects a negative count with
        // IllegalArgumentException. The emitted values are discarded; only completion matters. The
        // timer of an earlier binding is disposed first, so one timer runs at a time.
        disposeRefreshCountTime();
        refreshCountDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the full count completes; disposing first, as
                        // refreshCountTime and disposeRefreshCountTime do, cancels the timer
                        // without running this action.
                        guidePageChangeListener.onRefreshLimitListener();
                    }
                });

    }

    /**
     * Stops the limited-buy refresh timer, for the host to call when it goes.
     */
    public void disposeRefreshCountTime() {
        if (refreshCountDisposable != null) {
            refreshCountDisposable.dispose();
        }
    }

    /**
     * Callbacks to the host: pageChangeListener receives banner colours, or null from
     * setBannerData when an activity banner image is shown, along with the bottom-colour views;
     * onRefreshLimitListener is called when a limited-buy countdown ends or the refresh timer
     * completes.
     */
    public interface GuidePageChangeListener {
        void pageChangeListener(ColorArt colorArt, RelativeLayout homeBottomColorLayout, ImageView homeBottomColorIv);

        void onRefreshLimitListener();
    }
}
