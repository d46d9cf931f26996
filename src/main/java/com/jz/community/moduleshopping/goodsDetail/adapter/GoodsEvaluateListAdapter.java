/*
 * Binds each product review to one list row, covering the reviewer's name and avatar, optional
 * text fields, the first follow-up review, the featured badge, the grade icon, the report button
 * and a horizontal photo strip. The reviewer's label depends on two things: whether the review is
 * anonymous, and whether its userId matches the signed-in user's id from BaseSpUtils. When showUrl
 * is present, convert splits it into a list and stores it on the item with setDataImage.
 * handleGoodsEvaluateImg then builds a nested GoodsEvaluateImageAdapter from that list; tapping a
 * photo opens ImageBrowserActivity at that index. Most optional views are set visible or gone in
 * both branches, so a recycled row does not keep an earlier item's state.
 */
package com.jz.community.moduleshopping.goodsDetail.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCommentZp;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateListInfo;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class GoodsEvaluateListAdapter extends BaseQuickAdapter<GoodsEvaluateListInfo.EmbeddedBean.GoodsCommentsBean, BaseViewHolder> {

    /**
     * Holds the photo list built for the most recently bound item. A new ArrayList is created on
     * each such bind, so lists already stored on earlier items are left as they were.
     */
    private List<String> dataImage;
    /**
     * Replaced on every bind that shows photos, so it only ever refers to the last bound row's
     * strip.
     */
    private GoodsEvaluateImageAdapter goodsEvaluateImageAdapter;

    public GoodsEvaluateListAdapter(@Nullable List<GoodsEvaluateListInfo.EmbeddedBean.GoodsCommentsBean> data) {
        super(R.layout.module_shopping_goods_evaluate_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsEvaluateListInfo.EmbeddedBean.GoodsCommentsBean item) {


        ImageView imageView = (ImageView) helper.getView(R.id.evaluate_iv);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.evaluate_image_recyclerView);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.evaluate_comment_layout);


        // Named review: the viewer's own review is labelled "我", and any other shows userName. The
        // id from BaseSpUtils is converted to a string first, because getUserId on the item is
        // compared as a string with equals.
        if (item.getAnonymity() == 0) {//非匿名评论


            if (!Preconditions.isNullOrEmpty(item.getUserId())) {
                if (ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(mContext))
                        .equals(item.getUserId())) {
                    helper.setText(R.id.evaluate_name_tv, "我");
                } else {
                    helper.setText(R.id.evaluate_name_tv, item.getUserName());
                }
            } else {
                helper.setText(R.id.evaluate_name_tv, item.getUserName());
            }

            // An empty icon URL falls back to the bundled default avatar instead of loading
            // anything.
            if (Preconditions.isNullOrEmpty(item.getUserIcon())) {
                imageView.setImageResource(R.mipmap.icon_user);
            } else {
                BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, item.getUserIcon());
            }

        } else {

            // Anonymous review: only its author sees their real avatar and a label marking it as
            // anonymous. Everyone else, including the case where userId is empty, sees the generic
            // anonymous label and the default icon.
            if (!Preconditions.isNullOrEmpty(item.getUserId())) {
                if (ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(mContext))
                        .equals(item.getUserId())) {
                    helper.setText(R.id.evaluate_name_tv, "我(已匿名)");

                    if (Preconditions.isNullOrEmpty(item.getUserIcon())) {
                        imageView.setImageResource(R.mipmap.icon_user);
                    } else {
                        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageView, item.getUserIcon());
                    }

                } else {
                    helper.setText(R.id.evaluate_name_tv, "匿名用户");
                    imageView.setImageResource(R.mipmap.icon_user);

                }
            } else {
                helper.setText(R.id.evaluate_name_tv, "匿名用户");
                imageView.setImageResource(R.mipmap.icon_user);
            }
        }



        // Empty content hides the expandable text view completely rather than leaving a blank gap.
        if (!Preconditions.isNullOrEmpty(item.getContent())) {
            ((ExpandableTextView) helper.getView(R.id.evaluate_des_tv)).setText(item.getContent());
            SHelper.vis(helper.getView(R.id.evaluate_des_tv));
        } else {
            SHelper.gone(helper.getView(R.id.evaluate_des_tv));
        }

        if (!Preconditions.isNullOrEmpty(item.getGoodsSkuName())) {
            helper.setText(R.id.evaluate_sp_str_tv, item.getGoodsSkuName());
            SHelper.vis(helper.getView(R.id.evaluate_sp_str_tv));
        } else {
            SHelper.gone(helper.getView(R.id.evaluate_sp_str_tv));
        }


        if (!Preconditions.isNullOrEmpty(item.getCreateDate())) {
            // The create date string is first converted to milliseconds and then re-formatted as
            // year, month and day, so only the date part is shown.
            helper.setText(R.id.evaluate_state_tv, RxTimeTool.getYearAndMonthAndDayByTime(RxTimeTool.string2Milliseconds(item.getCreateDate())));
            SHelper.vis(helper.getView(R.id.evaluate_state_tv));
        } else {
            SHelper.gone(helper.getView(R.id.evaluate_state_tv));
        }

        // The shop reply is shown with a fixed "商家回复：" prefix and only when the reply text is
        // non-empty.
        if (!Preconditions.isNullOrEmpty(item.getShopReply())) {
            ((ExpandableTextView) helper.getView(R.id.evaluate_shop_reply_tv)).setText("商家回复：" + item.getShopReply());
            SHelper.vis(helper.getView(R.id.evaluate_shop_reply_tv));
        } else {
            SHelper.gone(helper.getView(R.id.evaluate_shop_reply_tv));
        }


        // Follow-up reviews share one block in the layout. The loop fills it from the first entry
        // and breaks, so any further entries are never shown.
        if (!Preconditions.isNullOrEmpty(item.getGoodsCommentZps())) {
            SHelper.vis(layout);
            List<GoodsCommentZp> goodsCommentZps = item.getGoodsCommentZps();
            for (GoodsCommentZp zp : goodsCommentZps) {

                if (!Preconditions.isNullOrEmpty(zp.getDays())) {
                    // The purchase-to-follow-up gap is inserted into a fixed sentence; for
                    // example, days "7" gives "购买7天后追评".
                    helper.setText(R.id.evaluate_comment_day_tv, "购买" + zp.getDays() + "天后追评");
                    SHelper.vis(helper.getView(R.id.evaluate_comment_day_tv));
                } else {
                    SHelper.gone(helper.getView(R.id.evaluate_comment_day_tv));
                }

                if (!Preconditions.isNullOrEmpty(zp.getContent())) {
                    ExpandableTextView mEt = helper.getView(R.id.evaluate_comment_content_tv);
                    mEt.setText(zp.getContent());
                    SHelper.vis(helper.getView(R.id.evaluate_comment_content_tv));
                } else {
                    SHelper.gone(helper.getView(R.id.evaluate_comment_content_tv));
                }

                //只考虑一条的情况
                break;
            }
        } else {
            SHelper.gone(layout);
        }


        // A classic value of 0 hides the featured badge, and any other value shows it.
        if (item.getClassic() == 0) {//精选
            SHelper.gone(helper.getView(R.id.evaluate_boutique_layout));
        } else {
            SHelper.vis(helper.getView(R.id.evaluate_boutique_layout));
        }

        // Both of these are reset on every bind, so the left grade icon is always visible and the
        // right one is always hidden.
        SHelper.vis(helper.getView(R.id.evaluate_state_iv));
        SHelper.gone(helper.getView(R.id.evaluate_state_right_iv));


        // Grades 0, 1 and 2 map to the high, middle and low icons. Any other value sets no
        // background, so the view keeps whatever it had before.
        if (item.getCommentGrade() == 0) {//高 0
            helper.getView(R.id.evaluate_state_iv).setBackgroundResource(R.mipmap.icon_evaluate_high_on);
        } else if (item.getCommentGrade() == 1) {//中 1
            helper.getView(R.id.evaluate_state_iv).setBackgroundResource(R.mipmap.icon_evaluate_middle_on);
        } else if (item.getCommentGrade() == 2) {//低 2
            helper.getView(R.id.evaluate_state_iv).setBackgroundResource(R.mipmap.icon_evaluate_low_on);
        }


        // An isInform of 2 hides the report control. A value of 0 makes it a tappable "举报" button.
        // A value of 1 shows a disabled "已举报".
        if (item.getIsInform() == 2) { // 2不展示
            SHelper.gone(helper.getView(R.id.evaluate_report_tv));

        } else {
            SHelper.vis(helper.getView(R.id.evaluate_report_tv));
            if (item.getIsInform() == 0) { // 0 未举报 1 已举报
                helper.setText(R.id.evaluate_report_tv, "举报");
                // Registering the child click routes taps on this view to the adapter's
                // OnItemChildClickListener, where the owner can react to the report button.
                helper.addOnClickListener(R.id.evaluate_report_tv);
                helper.getView(R.id.evaluate_report_tv).setEnabled(true);

            } else if (item.getIsInform() == 1) {
                helper.setText(R.id.evaluate_report_tv, "已举报");// 已举报
                helper.getView(R.id.evaluate_report_tv).setEnabled(false);

            }
        }

        // A comma-separated value such as "a.jpg,b.jpg" becomes a two-entry list. When showUrl is
        // empty, the item's existing dataImage is left untouched and is still used by
        // handleGoodsEvaluateImg.
        if (!Preconditions.isNullOrEmpty(item.getShowUrl())) {
            dataImage = new ArrayList<>();

            String[] split = item.getShowUrl().split(",");
            for (String str : split) {
                dataImage.add(str);
            }

            item.setDataImage(dataImage);
        }

        handleGoodsEvaluateImg(recyclerView, item);

    }

    /**
     * The photo strip is shown only when status is 0 and the item has at least one photo; in every
     * other case it is hidden.
     */
    private void handleGoodsEvaluateImg(RecyclerView recyclerView, final GoodsEvaluateListInfo.EmbeddedBean.GoodsCommentsBean entity) {
        if (entity.getStatus() == 0) {

            if (!Preconditions.isNullOrEmpty(entity.getDataImage())) {
                SHelper.vis(recyclerView);

                // A new horizontal LinearLayoutManager and a new image adapter are attached on
                // each bind, replacing those of the previous item bound to this row.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                //设置为横向排列
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                goodsEvaluateImageAdapter = new GoodsEvaluateImageAdapter(entity.getDataImage());
                recyclerView.setAdapter(goodsEvaluateImageAdapter);

                goodsEvaluateImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                        // The cast holds for lists built in convert, which are ArrayLists. The
                        // viewer receives the whole list along with the tapped position, so it can
                        // open at the photo that was touched.
                        intent.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) entity.getDataImage());
                        intent.putExtra("Key_CurrentPosition", position);
                        intent.putExtra("isFromFile", -1);
                        mContext.startActivity(intent);

                    }
                });

            } else {
                SHelper.gone(recyclerView);
            }


        } else {
            SHelper.gone(recyclerView);
        }
    }
}
