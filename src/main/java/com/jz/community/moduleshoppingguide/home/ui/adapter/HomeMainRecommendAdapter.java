/*
 * Binds each home-page entry as one of two cards in the same item layout, an exhibition card or a
 * recommended-goods card, chosen by item.isExamine(). convert hands each item to
 * handleRecommendAndExamineExhibition, which fills the matching card, hides the other, sizes its
 * image column and sets a click listener. A click routes through ARouter to a detail page and,
 * when the row has a position id, records the click with CollectionUtils. An exhibition click also
 * raises the browse count, writes it back to the item and calls notifyItemChanged, so the row is
 * bound again with the new text.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.List;

/**
 * 商铺为你推荐 或者 展览 的适配器
 */

public class HomeMainRecommendAdapter extends BaseQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean, BaseViewHolder> {

    /**
     * Working value for the clicked exhibition's count; it is reloaded from the item on every
     * click, so nothing carries over between rows.
     */
    private double clickCount;

    public HomeMainRecommendAdapter(int homeFindId, @Nullable List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> data) {
        super(homeFindId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item) {
        handleRecommendAndExamineExhibition(helper, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    /**
     * 处理控件 card
     *
     * @param helper
     * @param item
     */
    private void handleRecommendAndExamineExhibition(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item) {
        // Both cards exist in every row, so each bind sets the visibility of both; otherwise a
        // recycled row could keep showing the previous item's card.
        final CardView recommendLayout = (CardView) helper.getView(R.id.recommend_item_layout);
        CardView examineLayout = (CardView) helper.getView(R.id.examine_item_layout);

        LinearLayout examineImageLayout = (LinearLayout) helper.getView(R.id.examine_item_image_layout);
        LinearLayout recommendImageLayout = (LinearLayout) helper.getView(R.id.recommend_item_image_layout);

        if (item.isExamine()) {//展览
            handleExamineViewHolder(helper, item);
            SHelper.gone(recommendLayout);
            SHelper.vis(examineLayout);
            // Exhibition clicks pass the goods id and title to the detail screen and no link; type
            // 1 selects that branch in the listener.
            addCardViewListener(helper, item, examineLayout, "",
                    item.getGoodsId(), item.getTitle(), 1);
            setMarginWidth (examineImageLayout);
        } else {//推荐
            SHelper.vis(recommendLayout);
            SHelper.gone(examineLayout);
            // Goods clicks pass only a detail link built from the goods id; id and title stay
            // empty because the type 2 branch does not read them.
            addCardViewListener(helper, item, recommendLayout,
                    "https://api.shop.example/gds/goods-sqrs/" + item.getGoodsId(), "", "", 2);
            handleRecommendViewHolder(helper, item);
            setMarginWidth (recommendImageLayout);
        }
    }


    private void setMarginWidth(LinearLayout layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Half the screen width minus 20dp in pixels; on a 1080px screen that is 540 minus the
        // pixel value of 20dp. mContext must be an Activity for the cast.
        params.width = SHelper.getScrrenW((Activity) mContext) / 2-SHelper.dp2px (mContext,20);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
    }

    /**
     * 添加点击监听事件
     *
     * @param helper
     * @param item
     * @param cardView
     * @param goodsLink
     * @param type     1 展览的详情, 2 普通商品的详情
     */
    private void addCardViewListener(BaseViewHolder helper,
                                     HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item,
                                     CardView cardView,
                                     String goodsLink,
                                     String goodId,
                                     String title,
                                     int type) {

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when the click happens, not at bind time, so it matches the
                // row's current place in the list.
                int adapterPosition = helper.getAdapterPosition ();
                // Row index selects an entry in this string array as the position id for click
                // records.
                String[] positionIds = mContext.getResources ().getStringArray (R.array.home_recommend_position_id);
                if (type == 1) {
                    ARouter.getInstance().build("/moduleShopping/goodDetailExamineActivity")
                            .withString("goodsId", goodId)
                            .withString("title", title)
                            .withString("reportId", item.getReportId())
                            .navigation();

                    // Rows beyond the array's length still navigate but record nothing.
                    if (positionIds.length > adapterPosition) {
                        CollectionUtils.with (mContext)
                                .setPositionId (positionIds[adapterPosition])
                                .setGoodsId (item.getGoodsId ())
                                .setReportId (item.getReportId ())
                                .setName (item.getTitle ())
                                .commit ();
                    }

                    // The item's count is a string. For example, "41" parses to 41.0, becomes
                    // 42.0, and its string form is then shown and stored on the item.
                    clickCount = ConverterUtils.toDouble(item.getClickNum());
                    clickCount++;
                    // notify is true here so the row is rebound; handleExamineViewHolder then
                    // redraws the count from the value just stored on the item.
                    updateBrowseNum(helper, ConverterUtils.toString(clickCount), helper.getAdapterPosition(), true, item);//更新数据
                } else {
                    // Goods detail gets no reportId, and its click record omits it too, unlike the
                    // exhibition branch.
                    ARouter.getInstance().build("/moduleShopping/goodsDetail")
                            .withString("url", goodsLink)
                            .navigation();
                    if (positionIds.length > adapterPosition) {
                        CollectionUtils.with (mContext)
                                .setPositionId (positionIds[adapterPosition])
                                .setGoodsId (item.getGoodsId ())
                                .setName (item.getTitle ())
                                .commit ();
                    }
                }
            }
        });
    }

    /**
     * 展览的holder
     *
     * @param holder
     * @param item   HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean
     */
    private void handleExamineViewHolder(BaseViewHolder holder,
                                         HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.examine_iv);
        TextView textView = (TextView) holder.getView(R.id.examine_name_tv);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, item.getImage());
        textView.setText(item.getTitle());

        // The first bind passes notify false, because notifying from inside a bind would request
        // another bind of the same row.
        String clickNum = item.getClickNum();
        int adapterPosition = holder.getAdapterPosition();
        updateBrowseNum(holder, clickNum, adapterPosition, false, item);
    }

    /**
     * 更新 clickNum
     *
     * @param holder
     * @param browseNum
     * @param notify
     */
    private void updateBrowseNum(BaseViewHolder holder, String browseNum,
                                 int adapterPosition, boolean notify,
                                 HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item) {
        TextView examineBrowseTv = (TextView) holder.getView(R.id.examine_browse_num_tv);
        LinearLayout linearLayout = holder.getView(R.id.examine_browse_layout);
        // A null or empty count hides the browse row. The raw value is still stored on the item.
        if (!Preconditions.isNullOrEmpty(browseNum)) {
            // A count of zero hides the row and returns before the item is updated or the row is
            // notified.
            double intBrowseNum = ConverterUtils.toDouble(browseNum);
            if (intBrowseNum == 0) {
                SHelper.gone(linearLayout);
                return;
            } else {
                SHelper.vis(linearLayout);
            }
            // Counts up to 999 are shown rounded. From 1000 they are shown in thousands with one
            // decimal plus the k suffix, for example 1500 gives "1.5" and the suffix. From 9999
            // they are shown in ten-thousands with the w suffix.
            if (intBrowseNum <= 999) {
                examineBrowseTv.setText(CharacterUtils.roundByScale(intBrowseNum));
            } else if (intBrowseNum >= 9999) {
                examineBrowseTv.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(intBrowseNum / 10000), 1) + mContext.getString(R.string.comm_app_w));
            } else if (intBrowseNum >= 1000) {
                examineBrowseTv.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(intBrowseNum / 1000), 1) + mContext.getString(R.string.comm_app_k));
            }
        } else {
            SHelper.gone(linearLayout);
        }
        // Stores the raw string rather than the formatted text, so the next click parses the real
        // number again.
        item.setClickNum(browseNum);
        if (notify) {
            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * 推荐的holder
     *
     * @param holder
     * @param item   HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean
     */
    private void handleRecommendViewHolder(BaseViewHolder holder,
                                           HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean item) {
        ImageView imageView = holder.getView(R.id.home_main_recommend_iv);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, item.getImage());
        holder.setText(R.id.home_main_recommend_name, item.getTitle());
        // The selling description row is hidden when empty and shown otherwise, so recycled rows
        // never keep old text visible.
        if (Preconditions.isNullOrEmpty(item.getSellingDesc())) {
            SHelper.gone(holder.getView(R.id.home_main_recommend_describe));
        } else {
            SHelper.vis(holder.getView(R.id.home_main_recommend_describe));
            holder.setText(R.id.home_main_recommend_describe, item.getSellingDesc());
        }

        TextView mall_price = holder.getView(R.id.home_main_recommend_price);
        TextView mall_gray = holder.getView(R.id.home_main_recommend_gray);

        // With a discount, the discount price is the main price and the original price appears
        // struck through in the gray view. Without one, the gray view is cleared so a recycled row
        // shows no old price.
        if (!Preconditions.isNullOrEmpty(item.getDiscountPrice())) {
            mall_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
            RxTextTool.getBuilder("").append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice()))).setStrikethrough().into(mall_gray);
        } else {
            mall_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
            mall_gray.setText("");
        }
    }

}
