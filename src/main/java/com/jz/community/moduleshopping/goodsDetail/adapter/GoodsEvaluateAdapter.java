/*
 * Binds each comment in a goods evaluation list. convert sets the author's name and avatar from
 * the anonymity flag and from whether the comment's userId matches the signed-in user. It then
 * shows or hides the content, SKU, grade icon, featured badge, shop reply and first follow-up. The
 * comma-separated showUrl is split into a list and stored back on the entity, and
 * handleGoodsEvaluateImg reads that stored list to fill a horizontal nested RecyclerView with a
 * new GoodsEvaluateImageAdapter on each bind. Tapping a picture opens ImageBrowserActivity with
 * the whole list and the tapped position.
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
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCommentZp;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateInfo;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 商品评价
 */
public class GoodsEvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateInfo.DefaultCommentListBean, BaseViewHolder> {
    /**
     * Holds only the image adapter made by the latest bind; each bind that shows pictures replaces
     * it.
     */
    private GoodsEvaluateImageAdapter goodsEvaluateImageAdapter;
    /**
     * This is reassigned to a new list each time a showUrl is split, so every entity keeps its own
     * list instead of sharing one.
     */
    private List<String> dataImage = new ArrayList<>();

    public GoodsEvaluateAdapter(@Nullable List<GoodsEvaluateInfo.DefaultCommentListBean> datas) {
        super(R.layout.module_shopping_goods_evaluate_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateInfo.DefaultCommentListBean entity) {
        ImageView evaluate_iv = helper.getView(R.id.evaluate_iv);
        RecyclerView evaluate_image_recycler = helper.getView(R.id.evaluate_image_recyclerView);
        LinearLayout evaluate_comment_layout = helper.getView(R.id.evaluate_comment_layout);
        // With anonymity 0 the real name shows, or 我 when the comment's userId equals the
        // signed-in user's id compared as strings. An empty userId always shows the name.
        if (entity.getAnonymity() == 0) {
            if (!Preconditions.isNullOrEmpty(entity.getUserId())) {
                if (ConverterUtils.toString(Long.valueOf(BaseSpUtils.getInstance().getUserId(mContext))).equals(entity.getUserId())) {
                    helper.setText(R.id.evaluate_name_tv, "我");
                } else {
                    helper.setText(R.id.evaluate_name_tv, entity.getUserName());
                }
            } else {
                helper.setText(R.id.evaluate_name_tv, entity.getUserName());
            }
            // Non-anonymous comments always load the author's avatar, whoever wrote them.
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, evaluate_iv, entity.getUserIcon());
        } else {
            // Anonymous comments by the signed-in user keep the real avatar with an anonymous tag.
            // Anyone else gets the placeholder avatar. An empty userId is treated as anyone
            // else.
            if (!Preconditions.isNullOrEmpty(entity.getUserId())) {
                if (ConverterUtils.toString(Long.valueOf(BaseSpUtils.getInstance().getUserId(mContext))).equals(entity.getUserId())) {
                    helper.setText(R.id.evaluate_name_tv, "我(已匿名)");
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, evaluate_iv, entity.getUserIcon());
                } else {
                    helper.setText(R.id.evaluate_name_tv, "匿名用户");
                    evaluate_iv.setImageResource(R.mipmap.ic_not_normal);
                }
            } else {
                helper.setText(R.id.evaluate_name_tv, "匿名用户");
                evaluate_iv.setImageResource(R.mipmap.ic_not_normal);
            }
        }

        ExpandableTextView evaluate_des = helper.getView(R.id.evaluate_des_tv);
        if (!Preconditions.isNullOrEmpty(entity.getContent())) {
            evaluate_des.setText(entity.getContent());
            SHelper.vis(evaluate_des);
        } else {
            SHelper.gone(evaluate_des);
        }


        if (!Preconditions.isNullOrEmpty(entity.getGoodsSkuName())) {
            helper.setText(R.id.evaluate_sp_str_tv, entity.getGoodsSkuName());
            SHelper.vis(helper.getView(R.id.evaluate_sp_str_tv));
        } else {
            SHelper.gone(helper.getView(R.id.evaluate_sp_str_tv));
        }
        // Visibility here is the same for every comment: no report button, no state text, and the
        // grade icon always shown.
        SHelper.gone(helper.getView(R.id.evaluate_report_tv));
        SHelper.vis(helper.getView(R.id.evaluate_state_right_iv));
        SHelper.gone(helper.getView(R.id.evaluate_state_tv));

        //高中低
        if (entity.getCommentGrade() == 0) {
            // commentGrade values 0, 1 and 2 map to the high, middle and low icons, set as the
            // view background.
            helper.getView(R.id.evaluate_state_right_iv).setBackgroundResource(R.mipmap.icon_evaluate_high_on);
        } else if (entity.getCommentGrade() == 1) {
            helper.getView(R.id.evaluate_state_right_iv).setBackgroundResource(R.mipmap.icon_evaluate_middle_on);
        } else if (entity.getCommentGrade() == 2) {
            helper.getView(R.id.evaluate_state_right_iv).setBackgroundResource(R.mipmap.icon_evaluate_low_on);
        }

        if (entity.getClassic() == 0) {//不是精华评论
            SHelper.gone(helper.getView(R.id.evaluate_boutique_layout));
        } else {
            SHelper.vis(helper.getView(R.id.evaluate_boutique_layout));
        }

        ExpandableTextView evaluate_shop_reply_tv = helper.getView(R.id.evaluate_shop_reply_tv);
        if (!Preconditions.isNullOrEmpty(entity.getShopReply())) {
            // The shop reply is shown with a 商家回复： prefix and hidden when empty.
            evaluate_shop_reply_tv.setText("商家回复：" + entity.getShopReply());
            SHelper.vis(evaluate_shop_reply_tv);
        } else {
            SHelper.gone(evaluate_shop_reply_tv);
        }

        List<GoodsCommentZp> goodsCommentZps = entity.getGoodsCommentZps();
        if(!Preconditions.isNullOrEmpty(goodsCommentZps)){
            SHelper.vis(evaluate_comment_layout);
            // 只显示第一条追评
            for(GoodsCommentZp itemData : goodsCommentZps){
                // The days label and the content of that first follow-up hide independently when
                // empty; for example, days 7 shows 购买7天后追评.
                if(!Preconditions.isNullOrEmpty(itemData.getDays())){
                    helper.setText(R.id.evaluate_comment_day_tv,"购买"+itemData.getDays()+"天后追评");
                    SHelper.vis(helper.getView(R.id.evaluate_comment_day_tv));
                }else{
                    SHelper.gone(helper.getView(R.id.evaluate_comment_day_tv));
                }
                ExpandableTextView evaluate_comment_content_tv = helper.getView(R.id.evaluate_comment_content_tv);
                if(!Preconditions.isNullOrEmpty(itemData.getContent())){
                    evaluate_comment_content_tv.setText(itemData.getContent());
                    SHelper.vis(evaluate_comment_content_tv);
                }else{
                    SHelper.gone(evaluate_comment_content_tv);
                }
                break;
            }
        }else{
            SHelper.gone(evaluate_comment_layout);
        }

        // Splitting a,b gives a list of a and b. An empty showUrl leaves whatever image list the
        // entity already held, and handleGoodsEvaluateImg reads that list.
        if (!Preconditions.isNullOrEmpty(entity.getShowUrl())) {
            dataImage = new ArrayList<>();
            for (String itemRl : entity.getShowUrl().split(",")) {
                dataImage.add(itemRl);
            }
            entity.setDataImage(dataImage);
        }

        handleGoodsEvaluateImg(evaluate_image_recycler, entity);


        helper.addOnClickListener(R.id.evaluate_report_tv);//举报


    }


    /**
     * 处理评价图片
     *
     * @param imageRecyclerView
     * @param entity
     */
    private void handleGoodsEvaluateImg(RecyclerView imageRecyclerView, GoodsEvaluateInfo.DefaultCommentListBean entity) {
        // Pictures show only for status 0 with a non-empty list; any other status hides them even
        // when URLs exist.
        if (entity.getStatus() == 0) {//正常
            if (!Preconditions.isNullOrEmpty(entity.getDataImage())) {
                SHelper.vis(imageRecyclerView);
                // A new layout manager and adapter are built on every bind, so a recycled
                // RecyclerView never keeps another comment's pictures.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                imageRecyclerView.setLayoutManager(linearLayoutManager);
                imageRecyclerView.setHasFixedSize(true);

                goodsEvaluateImageAdapter = new GoodsEvaluateImageAdapter(entity.getDataImage());
                imageRecyclerView.setAdapter(goodsEvaluateImageAdapter);
                goodsEvaluateImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                        // The list built in convert is an ArrayList, and this cast meets
                        // putStringArrayListExtra's parameter type.
                        ArrayList<String> list = (ArrayList<String>) entity.getDataImage();
                        intent.putStringArrayListExtra("Key_ImageList", list);
                        intent.putExtra("Key_CurrentPosition", position);
                        // Together with the two keys above, the -1 flag is what
                        // ImageBrowserActivity receives with the URL list and the start position.
                        intent.putExtra("isFromFile", -1);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                SHelper.gone(imageRecyclerView);
            }
        } else {
            SHelper.gone(imageRecyclerView);
        }
    }


}
