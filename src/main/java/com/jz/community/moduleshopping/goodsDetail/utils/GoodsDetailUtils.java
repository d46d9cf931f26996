/*
 * Stateless helpers for the goods detail page: pixel offsets for scrolling to its sections,
 * analytics tagging, marking the limited-time SKU, stock totals, badge and label text, a video
 * cover frame loaded off the main thread, and styling for tab buttons and filter radio buttons. No
 * fields are kept, so each fresh object from getInstance behaves the same. setLimitGoodsSkuInfo
 * sets the time-buy flags that skuInfosBean later searches, so the sale SKU is only found once
 * that method has run on the same detail object. The height methods read View.getHeight, which is
 * 0 until layout has run, so they give useful values only after the views are measured.
 */
package com.jz.community.moduleshopping.goodsDetail.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.VideoBitmap;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.timeLimit.bean.SeckillGoodsListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class GoodsDetailUtils {
    /**
     * Builds a new object on every call; nothing is cached or shared between instances.
     */
    public static GoodsDetailUtils getInstance() {
        GoodsDetailUtils utils= new GoodsDetailUtils();
        return utils;
    }

    /**
     * 鉴赏高度
     * @param context
     * @return
     */
    public int getExamineHeight(Context context, LinearLayout ll_slide){
        // The offset is the slide area height minus a 48dp bar and the status bar; e.g. a 1200px
        // slide, 48dp as 144px at density 3 and a 72px status bar give 984.
        int statusBarHeight = CommUtils.getStatusBarHeight(context);
        return ll_slide.getHeight() - SHelper.dp2px(context, 48) - statusBarHeight;
    }

    /**
     * 评价区域高度
     * @param context
     * @param ll_slide
     * @param ll_goods
     * @return
     */
    public int getEvaluateHeight(Context context,LinearLayout ll_slide, RelativeLayout ll_goods){
        int statusBarHeight = CommUtils.getStatusBarHeight(context);
        // Same subtraction as getExamineHeight, but the goods block height is added so the offset
        // lands past both the slide and goods areas.
        return  ll_slide.getHeight() +ll_goods.getHeight() - SHelper.dp2px(context, 48) - statusBarHeight;
    }

    /**
     * 设置详情页整体高度
     * @return
     */
    public int getDetailHeight(Context context,LinearLayout ll_slide, RelativeLayout ll_goods, LinearLayout ll_recommend, LinearLayout ll_evaluate, LinearLayout ll_about){
        int statusBarHeight = CommUtils.getStatusBarHeight(context);
        // Sums all five section heights and removes the same bar and status bar; any section not
        // yet laid out counts as 0.
        return  ll_slide.getHeight() +
                ll_goods.getHeight() +
                ll_recommend.getHeight() +
                ll_evaluate.getHeight()+
                ll_about.getHeight() -
                SHelper.dp2px(context, 48) -
                statusBarHeight;
    }

    /**
     * 添加神策商品数据
     * @param bean
     */
    public  void addSensorsData(Context context,GoodsDetailInfo bean){
            // Reads the first image and the shop object directly, so an empty image list throws
            // IndexOutOfBoundsException and a null shop throws NullPointerException; nothing is
            // recorded until commit ends the chain.
            CollectionUtils.with(context)
                    .setName(bean.getTitle())
                    .setGoodsId(bean.getId())
                    .setGoodsImage(bean.getImage().get(0))
                    .setGoodsName(bean.getTitle())
                    .setShopId(bean.getShop().getId() )
                    .setShopName(bean.getShop().getName())
                    .setCategoryId(bean.getShowCategoryId())
                    .setPositionId(context.getString(R.string.goods_detail_position_id))
                    .commit();

    }

    /**
     * 根据timebuyFag 返回SkuInfosBean
     * @param bean
     * @return
     */
    public  GoodsDetailInfo.SkuInfosBean  skuInfosBean(GoodsDetailInfo bean){
        // Returns null both for an empty bean and when no SKU carries the time-buy flag, so
        // callers must check for null.
        if (Preconditions.isNullOrEmpty(bean)){
            return null;
        }
        // Only the first flagged SKU is returned; any later flagged ones are ignored.
        for (GoodsDetailInfo.SkuInfosBean skuBean:bean.getSkuInfos()) {
            if(skuBean.isTimeBugFlag()){
                return skuBean;
            }
        }
        return null;
    }

    /**
     * 获取限时购，限购商品、
     * @param seBean
     */
    public  void setLimitGoodsSkuInfo(SeckillGoodsListBean seBean, GoodsDetailInfo detailInfo){
        // With no sale bean nothing is touched, so flags left from earlier data stay as they were.
        if (Preconditions.isNullOrEmpty(seBean)){
            return;
        }

        // Every SKU is visited: each one whose id equals the sale skuId becomes a sale SKU and all
        // others get the flag cleared.
        for (GoodsDetailInfo.SkuInfosBean skuInfosBean : detailInfo.getSkuInfos()) {
            if (!Preconditions.isNullOrEmpty(seBean.getSkuId())){
                if (seBean.getSkuId().equals(skuInfosBean.getId())){
                    // The pre-sale price is kept in price (the discount price when one exists)
                    // before discountPrice is overwritten; e.g. price "100", discount "80" and
                    // sale price 50 leave price "80" and discountPrice set to
                    // ConverterUtils.toString(50).
                    if(!Preconditions.isNullOrEmpty(skuInfosBean.getDiscountPrice())){
                        skuInfosBean.setPrice(skuInfosBean.getDiscountPrice());
                    }else {
                        skuInfosBean.setPrice(skuInfosBean.getPrice());
                    }
                    skuInfosBean.setDiscountPrice(ConverterUtils.toString(seBean.getSeckillPrice()));

                    skuInfosBean.setSpStrVal(seBean.getSkuName());
                    skuInfosBean.setTimeBugFlag(true);
                    // The purchase limit is stored on the whole detail object, not on the SKU.
                    detailInfo.setLimitCount(seBean.getLimitCount());
                }else {
                    skuInfosBean.setTimeBugFlag(false);
                }
            }else {
                // A sale bean without a skuId clears the flag on every SKU.
                skuInfosBean.setTimeBugFlag(false);
            }

        }
    }

    /**
     * 计算商品库存
     * @return
     */
    public  int  calculateGoodsTotalStock(GoodsDetailInfo datasBean){
        int goodsStockCount=0;
        for (GoodsDetailInfo.SkuInfosBean skuInfosBean:datasBean.getSkuInfos()) {
            // Stock strings are converted with ConverterUtils.toInt and added; e.g. "3" and "5"
            // give 8, and an empty SKU list gives 0.
            goodsStockCount+=ConverterUtils.toInt(skuInfosBean.getStock());
        }
        return goodsStockCount;
    }

    /**
     * 处理购物车数量显示
     * @param qbv
     * @param view
     * @param num
     */
    public void handleCartNumShow(QBadgeView qbv, LinearLayout view, int num){
        // The badge is drawn on the view unless Preconditions treats num as empty, in which case
        // hide(true) is called instead.
        if (!Preconditions.isNullOrEmpty(num)){
            // bindTarget attaches the badge to the cart layout, and the following calls set
            // colour, top-end position, padding and text size before setBadgeNumber shows the
            // count.
            qbv.bindTarget(view)
                    .setBadgeBackgroundColor(Color.parseColor("#f2383b"))
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgePadding(3, true)
                    .setBadgeTextSize(10, true)
                    .setBadgeTextColor(Color.WHITE)
                    .setExactMode(false)
                    .setBadgeNumber(num);
        }else {
            qbv.hide(true);
        }
    }

    /**
     * 商品服务保障
     * @param bean
     * @return
     */
    public String  goodsServiceStr(List<GoodsDetailInfo.AssuranceServicesBean> bean){
        StringBuilder stringBuilder =new StringBuilder();
        // Each name is followed by " | ", so the separator also trails the last name until the
        // deletion below.
        for (GoodsDetailInfo.AssuranceServicesBean asBean:bean) {
            stringBuilder.append(asBean.getName()).append(" | ");
        }
        if (!Preconditions.isNullOrEmpty(stringBuilder)){
            stringBuilder.deleteCharAt(stringBuilder.length() - 2);
        }
        return stringBuilder.toString();
    }

    @SuppressLint("CheckResult")
    public  void  getVideoFirstImg(String url, ImageView iv){
        // Frame extraction runs on the io scheduler and the Bitmap is set on the main thread;
        // errors go to the empty consumer, so a failed fetch leaves the ImageView as it was.
        Observable.just(url)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(@NonNull String s) throws Exception {
                        return VideoBitmap.getNetVideoBitmap(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                               @Override
                               public void accept(@NonNull Bitmap bitmap) throws Exception {
                                   iv.setImageBitmap(bitmap);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        });
    }

    /**
     * 获取城市编码
     * @param goodsDetailInfo
     * @return
     */
    public String getCityCodeStr(GoodsDetailInfo goodsDetailInfo){
        StringBuilder builder =new StringBuilder();
        // A null or empty city list goes straight to the empty string at the end.
        if (!Preconditions.isNullOrEmpty(goodsDetailInfo.getCitycode())){
            for (String city : goodsDetailInfo.getCitycode()) {
                // Codes are joined with commas and the trailing comma removed; e.g. ["a","b"]
                // becomes "a,b".
                builder.append(city).append(",");

            }
            if (!Preconditions.isNullOrEmpty(builder)){
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
        return "";
    }


    /**
     * Marks buttons as selected: red text, disabled so they ignore clicks, and the icon_menu
     * drawable below the text; null entries are skipped so callers can pass optional buttons.
     */
    public void setBtnSelectedColor(Context context, Button... btn){
        for (Button button : btn) {
            if (button == null) {
                continue;
            }
            button.setTextColor(ContextCompat.getColor(context,R.color.font_red));
            button.setEnabled(false);
            Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_menu);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(null,null,null,drawable);
        }
    }

    /**
     * Reverse of setBtnSelectedColor: black text, enabled again and the default icon below the
     * text.
     */
    public void setBtnUnSelectedColor(Context context, Button... btn){
        for (Button button : btn) {
            if (button == null) {
                continue;
            }
            button.setTextColor(ContextCompat.getColor(context,R.color.font_black));
            button.setEnabled(true);
            Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_menu_default);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(null,null,null,drawable);
        }
    }


    /**
     * Applies the right-off switch background to each non-null radio button.
     */
    public void setFilterVideoResource(RadioButton...radioButtons){
        for (RadioButton radioButton : radioButtons) {
            if (radioButton ==null){
                continue;
            }
            radioButton.setBackgroundResource(R.drawable.switch_rectangle_thumb_off_right);
        }
    }
    /**
     * Counterpart that applies the left-off switch background to each non-null radio button.
     */
    public void setFilterSImageResource(RadioButton...radioButtons){
        for (RadioButton radioButton : radioButtons) {
            if (radioButton ==null){
                continue;
            }
            radioButton.setBackgroundResource(R.drawable.switch_rectangle_thumb_off_left);
        }
    }


    /**
     * Selected filter text colour; setFilterUnSelectedColor below applies gray instead.
     */
    public void setFilterSelectedColor(Context context,RadioButton...radioButtons){
        for (RadioButton radioButton : radioButtons) {
            if (radioButton ==null){
                continue;
            }
            radioButton.setTextColor(ContextCompat.getColor(context, R.color.home_red));
        }
    }
    public void setFilterUnSelectedColor(Context context,RadioButton...radioButtons){
        for (RadioButton radioButton : radioButtons) {
            if (radioButton ==null){
                continue;
            }
            radioButton.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
    }
}
