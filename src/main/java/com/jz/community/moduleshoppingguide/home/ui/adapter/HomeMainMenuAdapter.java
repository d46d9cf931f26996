/*
 * Binds the home channel menu: each entry shows an icon and a name, with a text colour set by an
 * adapter-wide active flag. Tapping an entry dispatches on its type string to an activity, an
 * ARouter route, a network call, or a WeChat mini-program launch. Some entries send a logged-out
 * user to the login route instead. After any tap, including the toast shown for unknown types, a
 * tracking record is committed with a position id taken from the home_channel_position_id array at
 * the entry's adapter row.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.net.retrofit.BaseRxObserver;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.ui.FarmerActivity;
import com.jz.community.moduleshoppingguide.home.bean.HomeMenuInfo;
import com.jz.community.moduleshoppingguide.home.bean.ShareBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.activity.BestSellersActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.ChannelGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.HealthyKitchenActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.OverSeasHomeActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.PreferentialActivity;
import com.jz.community.moduleshoppingguide.home.ui.activity.SelfGoodsActivity;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopActivity;
import com.jz.community.moduleshoppingguide.neighbor.ui.activity.NeighborMainActivity;

import java.util.List;

/**
 * 功能描述: 首页频道菜单
 */

public class HomeMainMenuAdapter extends BaseQuickAdapter<HomeMenuInfo.ChunnelSqrDetailsEntrancesBean, BaseViewHolder> {


    /**
     * Chooses the text colour for all entries; it is read only during convert, so a change shows
     * on the next bind.
     */
    private boolean isActive;
    /**
     * Row of the entry that was last tapped; the click listener sets it before indexing the
     * tracking array, and every entry shares it.
     */
    private int position = 0;

    public HomeMainMenuAdapter(int layoutResId, @Nullable List<HomeMenuInfo.ChunnelSqrDetailsEntrancesBean> data) {
        super(layoutResId, data);
    }

    /**
     * This does not refresh the list; the caller must trigger a rebind, such as by notifying the
     * adapter, for existing items to pick up the new colour.
     */
    public void isHomeActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuInfo.ChunnelSqrDetailsEntrancesBean entity) {
        TextView tv = helper.getView(R.id.item_home_menu_tv);
        ImageView iv = helper.getView(R.id.item_home_menu_iv);
        LinearLayout layout = helper.getView(R.id.item_home_menu_layout);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv, entity.getImage());
        tv.setText(entity.getName());

        // Both branches set a colour so that recycled views never keep the colour of an earlier
        // state.
        if (isActive) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_gary));
        }

        // The entity and holder are captured per bind, and the row is read from the holder at tap
        // time so that it matches the entry's current slot.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=helper.getAdapterPosition();
                // Each type string maps to exactly one branch; types 7, 18 and 6 first check
                // BaseUserUtils.getIsLogin and open the login route when it is false.
                if ("4".equals(entity.getType())){
                    Intent intent = new Intent(mContext, PreferentialActivity.class);
                    mContext.startActivity(intent);
                } else if ("9".equals(entity.getType())){
                    //周边店铺
                    Intent intent = new Intent(mContext, NearShopActivity.class);
                    mContext.startActivity(intent);
                } else if ("7".equals(entity.getType())){
                    //邻里
                    if (BaseUserUtils.getIsLogin(mContext)){
                        Intent intent = new Intent(mContext, NeighborMainActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        // A logged-out user is sent to login and does not return to the target
                        // screen from here; tracking below still runs.
                        ARouter.getInstance().build("/moduleAuthorization/login").navigation();
                    }
                } else if ("18".equals(entity.getType())){
                    //积分兑换
                    if (BaseUserUtils.getIsLogin(mContext)) {
                        RouterCommonUtils.startNoParameterActivity("/moduleMine/IntegralMallActivity");
                    } else {
                        ARouter.getInstance().build("/moduleAuthorization/login").navigation();
                    }
                }else if ("2".equals(entity.getType())){
                    //卡卷
                    RouterCommonUtils.startNoParameterActivity("/moduleShopping/cardHome");
                }else if ("1".equals(entity.getType())){
                    //跳转热卖商品
                    Intent intent = new Intent(mContext, BestSellersActivity.class);
                    // The hot-sale screen receives the entry name and its category id, but no shop
                    // id.
                    intent.putExtra("name",entity.getName());
                    intent.putExtra("categoryId",entity.getShowGoodsCategoryId());
                    mContext.startActivity(intent);
                }else if ("6".equals(entity.getType())){
                    if (BaseUserUtils.getIsLogin(mContext)) {
                        RouterCommonUtils.startNoParameterActivity("/moduleMine/phoneFare");
                    } else {
                        ARouter.getInstance().build("/moduleAuthorization/login").navigation();
                    }
                } else if ("11".equals(entity.getType())){
                    //分享有礼
                    new ShoppingModelGuideImpl(mContext).
                            initShareGift(new BaseRxObserver<ShareBean>() {
                                @Override
                                public void onSuccess(ShareBean shareBean) {
                                    // Type 11 opens nothing at once: it starts an async request,
                                    // and the web page opens only in onSuccess, with the returned
                                    // data as its URL and a fixed title.
                                    mContext.startActivity(new Intent(mContext, BaseX5WebActivity.class)
                                            .putExtra("url", shareBean.getData())
                                            .putExtra("title", "分享有礼")
                                    );

                                }
                            });
                } else if ("13".equals(entity.getType())) {
                    // Types 13, 14 and 15 open the same channel goods list with the same three
                    // extras, so they differ only in the data the entry carries.
                    Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                    intent.putExtra("name",entity.getName());
                    intent.putExtra("categoryId",entity.getShowGoodsCategoryId());
                    intent.putExtra("shopId",entity.getShopId());
                    mContext.startActivity(intent);
                } else if ("14".equals(entity.getType())) {
                    Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                    intent.putExtra("name",entity.getName());
                    intent.putExtra("categoryId",entity.getShowGoodsCategoryId());
                    intent.putExtra("shopId",entity.getShopId());
                    mContext.startActivity(intent);
                } else if ("15".equals(entity.getType())){
                    Intent intent = new Intent(mContext, ChannelGoodsListActivity.class);
                    intent.putExtra("name",entity.getName());
                    intent.putExtra("categoryId",entity.getShowGoodsCategoryId());
                    intent.putExtra("shopId",entity.getShopId());
                    mContext.startActivity(intent);
                } else if ("8".equals(entity.getType())){
                    //全球购
                    mContext.startActivity(new Intent(mContext, OverSeasHomeActivity.class)
                            .putExtra("name",entity.getName())
                            .putExtra("categoryId",entity.getShowGoodsCategoryId())
                            .putExtra("shopId",entity.getShopId())
                    );

                } else if ("16".equals(entity.getType())) {
                    //精品自营
                    Intent intent = new Intent(mContext, SelfGoodsActivity.class);
                    intent.putExtra("name",entity.getName());
                    intent.putExtra("categoryId",entity.getShowGoodsCategoryId());
                    mContext.startActivity(intent);
                } else if ("17".equals(entity.getType())) {
                    //农特产
                    Intent intent =new Intent(mContext,FarmerActivity.class);
                    intent.putExtra("name",entity.getName());
                    // Unlike the other screens, the farmer screen receives an integer extra
                    // "message" set to 1, and no category id.
                    intent.putExtra("message",1);
                    mContext.startActivity(intent);
                } else if ("19".equals(entity.getType())){
                    //健康厨房
                    mContext.startActivity(new Intent(mContext, HealthyKitchenActivity.class)
                            .putExtra("name",entity.getName())
                            .putExtra("categoryId",entity.getShowGoodsCategoryId())
                            .putExtra("shopId",entity.getShopId())
                    );

                } else if ("20".equals(entity.getType())){
                    //拼团
                    RouterCommonUtils.startNoParameterActivity("/moduleShopping/GroupBuyingActivity");
                } else if ("21".equals(entity.getType())){
                    //小程序
                    if (!Preconditions.isNullOrEmpty(entity.getUrl())){
                        // The mini-program launch happens only for a non-empty URL; with an empty
                        // one, the tap only records tracking.
                        WXLaunchMiniProgramUtils wxLaunchMiniProgramUtils =new WXLaunchMiniProgramUtils(mContext);
                        wxLaunchMiniProgramUtils.launchMiniProgram(entity.getUrl(),true);
                    }
                } else if ("22".equals(entity.getType())){
                    ARouter.getInstance().build("/moduleOrigin/OriginHomeActivity").navigation();
                }else {
                    // Any type not listed above shows the comm_app_update_version string as a
                    // toast instead of navigating.
                    WpToast.l(mContext, mContext.getString(R.string.comm_app_update_version));
                }

                // Tracking runs after every branch, whatever type was tapped or whether login was
                // needed.
                String[] stringposition = mContext.getResources().getStringArray(R.array.home_channel_position_id);
                // The guard skips tracking for rows beyond the array; for example, with 8 ids, row
                // 7 logs element 7 and row 8 logs nothing.
                if(stringposition.length> position)
                    CollectionUtils.with(mContext)
                            .setPositionId(stringposition[position])
                            .setShopId(entity.getShopId())
                            .setName(entity.getName())
                            .setCategoryId(entity.getShowGoodsCategoryId())
                            .setChunnelId(entity.getId())
                            .commit();
            }
        });

    }
}
