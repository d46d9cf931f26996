/*
 * Shown after a points exchange. It offers two exits, back to the points centre or to the exchange
 * history, plus a list of recommended points goods. initView relabels the shared service row for
 * this screen, and initData starts a single GetIntegralRecommendGoodsTask. Its callback either
 * binds the list or hides the section. Every navigation away from this screen, whether by button
 * or by list item, also finishes it, so pressing back does not return here.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.integralGoods.adapter.IntegralRecommendGoodsAdapter;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralRecommendGoodsTask;

public class IntegralExchangeResultActivity extends BaseMvpActivity {


    @BindView(R2.id.integral_recommend_goods_recycler_view)
    RecyclerView integralRecommendGoodsRecyclerView;
    @BindView(R2.id.integral_recommend_goods_layout)
    LinearLayout integralRecommendGoodsLayout;

    /**
     * A new adapter is built each time recommendation data arrives. The click listeners read items
     * from this adapter's data by position.
     */
    private IntegralRecommendGoodsAdapter integralRecommendGoodsAdapter;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;

    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R2.id.ll_online_service)
    LinearLayout llOnlineService;
    @BindView(R2.id.tv_tel_service)
    TextView tvTelService;
    @BindView(R2.id.ll_tel_service)
    LinearLayout llTelService;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;

    @Override
    protected int getContentView() {
        return R.layout.integral_confirm_success_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("兑换结果", "");
        // The shared online-service and phone-service row is reused here as two navigation
        // buttons, so its click handlers below no longer contact support.
        tvOnlineService.setText("返回积分中心");
        tvTelService.setText("查看记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // Recommendations load only once, and this screen has no refresh path.
        loadIntegralRecommendGoods();
    }

    @Override
    protected void addListener() {
        super.addListener();

        llOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points centre by router path, then closes this screen.
                RouterCommonUtils.startNoParameterActivity("/moduleMine/IntegralCenterActivity");
                finish();
            }
        });
        llTelService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exchange history screen directly, then closes this screen.
                Intent intent = new Intent(IntegralExchangeResultActivity.this, IntegralExchangeHistoryActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //加载推荐商品
    private void loadIntegralRecommendGoods() {
        new GetIntegralRecommendGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object bean) {
                IntegralBean integralBean = (IntegralBean) bean;
                //推荐商品显示
                handelBindIntegralAdapter(integralBean);
            }
        }).execute();
    }

    private void handelBindIntegralAdapter(IntegralBean integralBean) {
        // The list is shown only when both the bean and its embedded part are non-empty. Otherwise
        // the whole section is hidden.
        if (!Preconditions.isNullOrEmpty(integralBean) && !Preconditions.isNullOrEmpty(integralBean.get_embedded())) {
            SHelper.vis(integralRecommendGoodsLayout);
            // The layout manager and adapter are installed only when data is present, in this
            // branch.
            integralRecommendGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            integralRecommendGoodsAdapter = new IntegralRecommendGoodsAdapter(this, integralBean.get_embedded().getContent());
            integralRecommendGoodsRecyclerView.setAdapter(integralRecommendGoodsAdapter);
            //绑定监听器
            integralRecommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //积分详情
                    toIntegralGoodsDetail(integralRecommendGoodsAdapter.getData().get(position).getId());
                }
            });
            integralRecommendGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the exchange button counts as a child click. Clicks on other child
                    // views are ignored.
                    if (view.getId() == R.id.integral_item_btn) {
                        //兑换按钮，进入积分商品详情
                        toIntegralGoodsDetail(integralRecommendGoodsAdapter.getData().get(position).getId());
                    }
                }
            });
        } else {
            SHelper.gone(integralRecommendGoodsLayout);
        }
    }

    private void toIntegralGoodsDetail(String goodsId) {
        //积分商品详情
        RouterCommonUtils.startParameterActivity("/moduleShopping/IntegralGoodsDetail", "goodsId", goodsId);
        finish();
    }

}
