/*
 * Builds and fills the header shown above a neighbourhood circle list. The constructor inflates
 * the layout and binds its views. setData then writes the circle's name, member count and joined
 * state, and draws a composite avatar. It also starts three asynchronous loads: a scrolling notice
 * list, the first nearby shop's logo and the first discount item's icon. Last, it wires clicks
 * that open the message, nearby-shop and discount screens. getHeadView hands the inflated view to
 * the caller, for example to add as a list header.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.activity.PreferentialActivity;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModel;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModelImp;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleNoticeBean;
import com.jz.community.moduleshoppingguide.neighbor.task.CircleNoticeTask;
import com.jz.community.moduleshoppingguide.neighbor.ui.activity.NeighborMessageActivity;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.NoticeViewMF;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.sackcentury.shinebuttonlib.ShineButton;

public class NeighborHead {
    @BindView(R2.id.rl_circle_rel_img)
    ImageView rlCircleRelImg;
    @BindView(R2.id.rl_circle_head_message_one_style)
    RelativeLayout rlCircleHeadMessageOneStyle;
    @BindView(R2.id.circleCommunityName)
    TextView circleCommunityName;
    @BindView(R2.id.tv_circle_rel_userCount)
    TextView tvCircleRelUserCount;
    @BindView(R2.id.iv_add_circle_btn)
    ShineButton ivAddCircleBtn;
    @BindView(R2.id.textView3)
    TextView textView3;
    @BindView(R2.id.rl_circle_head_message_one)
    CardView rlCircleHeadMessageOne;
    @BindView(R2.id.rl_circle_head_message)
    RelativeLayout rlCircleHeadMessage;
    @BindView(R2.id.tv_notice_rel)
    TextView tvNoticeRel;
    @BindView(R2.id.tx_marquee_rel_one)
    SimpleMarqueeView txMarqueeRel;
    @BindView(R2.id.rl_notice_info_rel)
    RelativeLayout rlNoticeInfoRel;
    @BindView(R2.id.iv_near_shop_in)
    ImageView ivNearShopIn;
    @BindView(R2.id.ll_into_near_shop_rel)
    LinearLayout llIntoNearShopRel;
    @BindView(R2.id.ll_discount_goods_in)
    LinearLayout llDiscountGoodsIn;
    @BindView(R2.id.iv_discount_goods_in)
    ImageView ivDiscountGoodsIn;
    @BindView(R2.id.ll_nearShop_discount_into_rel)
    LinearLayout llNearShopDiscountIntoRel;
    @BindView(R2.id.tv_ont_login_remind)
    TextView tvOntLoginRemind;
    @BindView(R2.id.rl_circle_head_message_style)
    RelativeLayout rlCircleHeadMessageStyle;

    private View headView;
    private NearShopModel nearShopModel;
    private ShoppingGuideModel shoppingModel;
    Context context;


    public NeighborHead(Context context, RecyclerView recyclerView) {
        // The RecyclerView's parent only supplies layout params for inflation; attachToRoot is
        // false, so the caller decides where the view goes.
        headView = LayoutInflater.from(context).inflate(R.layout.neighbor_head, (ViewGroup) recyclerView.getParent(), false);
        // Binding must come before setData, which writes to the bound fields.
        ButterKnife.bind(this, headView);
        this.context = context;
    }

    /**
     * Each call creates fresh model instances and starts new requests, so calling it again repeats
     * all three network loads.
     */
    public void setData(CircleMessageBean bean) {

        nearShopModel = new NearShopModelImp(context);
        shoppingModel = new ShoppingModelGuideImpl(context);

        // With no head images the avatar view is left untouched; loadBitmap is reached only for a
        // non-empty list.
        if (bean.getHeadImages() != null && bean.getHeadImages().size() > 0) {
            loadBitmap(bean.getHeadImages().toArray(new String[bean.getHeadImages().size()]), context);
        }

        textView3.setText("已加入");
        tvOntLoginRemind.setVisibility(View.GONE);
        ivAddCircleBtn.setChecked(true);
        if (!RxDataTool.isNullString(bean.getCircleName())) {
            circleCommunityName.setText(bean.getCircleName());
        }

        // A user count that is missing, not numeric, or zero or less leaves the label unchanged.
        if (RxDataTool.stringToInt(bean.getUserNum()) > 0)
            tvCircleRelUserCount.setText(bean.getUserNum() + "人");

        // The region id read here keys both the notice query and the discount query below.
        RegionsBean.EmbeddedBean.ContentBean region = BaseSpUtils.getInstance().getRegion(context);
        /*************************** 滚动公告 ***************************/
        new CircleNoticeTask(((Activity) context), o -> {
            if (o != null) {
                CircleNoticeBean bean1 = (CircleNoticeBean) o;
                // The marquee is set up and started only when the notice page has at least one
                // entry; otherwise it stays idle.
                if (bean1.get_embedded().getContent() != null && bean1.get_embedded().getContent().size() > 0) {
                    MarqueeFactory<TextView, CircleNoticeBean.EmbeddedBean.ContentBean> marqueeFactory = new NoticeViewMF(context);
                    marqueeFactory.setData(bean1.get_embedded().getContent());
                    txMarqueeRel.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
                    txMarqueeRel.setMarqueeFactory(marqueeFactory);
                    txMarqueeRel.startFlipping();
                }
            }
        }).execute(new String[]{region.getId() + ""});

        /*****************************     附近店铺     ***************************/
        nearShopModel.showShopDownStairs(
                0, 5,
                bean.getLon(),
                bean.getLat(),
                "", "", "", 1,
                new OnLoadListener<ShopDownStairsBean>() {
                    @Override
                    public void onSuccess(ShopDownStairsBean bean) {
                        // An empty or missing list of shops skips the logo load.
                        if (null != bean && bean.get_embedded().getShopDownStairsViews() != null && bean.get_embedded().getShopDownStairsViews().size() > 0) {
                            Glide.with(context).load(bean.get_embedded().getShopDownStairsViews().get(0).getLogo())
                                    .placeholder(R.mipmap.near_shop_avatar_default)
                                    .error(R.mipmap.near_shop_avatar_default)
                                    .into(ivNearShopIn);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, int status) {

                    }
                });

        /*****************************     优惠专区     ***************************/
        shoppingModel.preferentialArea(0, 10, region.getId() + "", "0", new OnLoadListener<PreferentialBean>() {
            @Override
            public void onSuccess(PreferentialBean bean) {
                if (bean != null && bean.get_embedded().getContent() != null && bean.get_embedded().getContent().size() > 0) {
                    Glide.with(context).load(bean.get_embedded().getContent().get(0).getIcon())
                            .placeholder(R.mipmap.near_shop_avatar_default)
                            .error(R.mipmap.near_shop_avatar_default)
                            .into(ivDiscountGoodsIn);
                }
            }

            @Override
            public void onFail(String errorMessage, int status) {

            }
        });


        // Listeners are attached right after the requests start, without waiting for any of them
        // to finish.
        addListener(bean, context);
    }

    private void addListener(CircleMessageBean bean, Context context) {
        rlCircleHeadMessage.setOnClickListener(view -> {
            //跳转到邻里消息展示界面
            Intent intent = new Intent(context, NeighborMessageActivity.class);
            intent.putExtra("circle_id", bean.getId());
            context.startActivity(intent);
        });

        llIntoNearShopRel.setOnClickListener(view -> {
            //跳转到附近店铺界面
            if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLon())) {
                Intent intent = new Intent(context, NearShopActivity.class);
                intent.putExtra("fromFlag", 1);
                intent.putExtra("mLatitude", Double.parseDouble(bean.getLat()));
                intent.putExtra("mLongitude", Double.parseDouble(bean.getLon()));
                context.startActivity(intent);
            }
        });
        llDiscountGoodsIn.setOnClickListener(view -> {
            context.startActivity(new Intent(context, PreferentialActivity.class));
        });
    }

    public View getHeadView() {
        return headView;
    }


    /**
     * With four or more URLs the images are combined into one 180-size tile with 3-unit gaps; with
     * one to three URLs the fixed default circle image is shown instead.
     */
    private void loadBitmap(String[] urls, Context context) {
        if (urls.length >= 4) {
            // 用来分组的布局管理器
            // 设置合成之后的图片尺寸
            // 设置图片之间的间隙
            // 设置图片之间的间隙的颜色
            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(180)
                    .setGap(3)
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(urls)
                    .setImageView(rlCircleRelImg)
                    .setOnSubItemClickListener(i -> {

                    }).build();
        } else {
            Glide.with(context).load(R.mipmap.circle_default_img)
                    .placeholder(R.mipmap.circle_default_img)
                    .error(R.mipmap.circle_default_img)
                    .into(rlCircleRelImg);
        }
    }
}
