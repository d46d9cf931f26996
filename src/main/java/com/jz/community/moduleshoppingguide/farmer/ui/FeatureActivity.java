/*
 * Shows one feature shop page, identified by the "id" intent extra; without that extra the
 * activity finishes at once. A two-column grid carries four header views from helpers
 * (header/banner, recommendations, hot goods, all-goods title) with the goods list below. Refresh
 * reloads goods from the start plus the banner, and load-more appends the next page. While
 * scrolling, the toolbar fades from transparent to white over the banner's height, driven by a
 * running total of vertical scroll. The share button builds a WeChat mini-program share from the
 * header's loaded item. Pause and back-press are passed to the header helper first.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.adapter.FeatureAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureBannerItem;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureShop;
import com.jz.community.moduleshoppingguide.farmer.utils.FeatureAllGoodsUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FeatureHeaderUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FeatureHotGoodsUtils;
import com.jz.community.moduleshoppingguide.farmer.utils.FeatureRecommendUtils;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FeatureActivity extends AppCompatActivity implements View.OnClickListener,
        OnRefreshListener, FeatureAdapter.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, FeatureAllGoodsUtils.OnFailListener {

    /**
     * Number of grid columns per row.
     */
    private static final int spanCount = 2;

    @BindView(R.id.feature_title_tool_bar)
    Toolbar feature_title_tool_bar;
    @BindView(R.id.feature_title_left_img)
    ImageView feature_title_left_img;
    @BindView(R.id.feature_title_back_layout)
    LinearLayout feature_title_back_layout;
    @BindView(R.id.feature_title_text)
    TextView feature_title_text;
    @BindView(R.id.feature_title_right_img)
    ImageView feature_title_right_img;
    @BindView(R.id.feature_title_share_layout)
    LinearLayout feature_title_share_layout;
    @BindView(R.id.feature_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feature_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.feature_to_top_btn)
    FloatingActionButton feature_to_top_btn;

    private static FeatureActivity instance;
    public static FeatureActivity getInstance() {
        return instance;
    }

    private FeatureAdapter adapter = null;
    private FeatureHeaderUtils featureHeaderUtils = null;
    private FeatureRecommendUtils featureRecommendUtils = null;
    private FeatureAllGoodsUtils featureAllGoodsUtils = null;
    private FeatureHotGoodsUtils featureHotGoodsUtils = null;

    private String featureId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        featureId = getIntent().getStringExtra("id");
        // Finishing and returning here leaves every helper null. That is why onPause and
        // onBackPressed null-check featureHeaderUtils.
        if(Preconditions.isNullOrEmpty(featureId)){
            finish();
            return;
        }
        space = SHelper.px2dp(this, 64);

        BaseUtils.setToolBar(this, feature_title_tool_bar);
        BaseUtils.setTypefaceBlackBody(this, feature_title_text);
        feature_title_back_layout.setOnClickListener(this);
        feature_title_share_layout.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter must exist before the all-goods helper is built, because that helper is
        // given the adapter.
        adapter = new FeatureAdapter(new ArrayList<>());

        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        featureHeaderUtils = new FeatureHeaderUtils(this, featureId, feature_title_text);
        featureRecommendUtils = new FeatureRecommendUtils(this, featureId);
        featureHotGoodsUtils = new FeatureHotGoodsUtils(this);
        // The all-goods helper receives the recommendation and hot-goods helpers along with the
        // adapter and the refresh layout.
        featureAllGoodsUtils = new FeatureAllGoodsUtils(this, adapter, swipeRefreshLayout, featureRecommendUtils, featureHotGoodsUtils);
        featureAllGoodsUtils.setOnFailingListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Calls onRefresh right away, which requests the first goods page and the banner.
        // initDatas below requests the banner again.
        swipeRefreshLayout.autoRefresh();

        adapter.addHeaderView(featureHeaderUtils.getView());
        adapter.addHeaderView(featureRecommendUtils.getView());
        adapter.addHeaderView(featureHotGoodsUtils.getView());
        // The all-goods section adds only its title as a header; the goods themselves are the
        // adapter's data items.
        adapter.addHeaderView(featureAllGoodsUtils.getAllGoodsTitle());

        // Load-more starts disabled. The adapter will not call onLoadMoreRequested until load-more
        // is enabled on it again.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);
        //设置适配器
        recyclerView.setAdapter(adapter);

        //recyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the change since the last callback. setToolBarColor adds it to a running
                // total.
                setToolBarColor(dy);
            }
        });

        initDatas();
    }

    private void initDatas() {
        featureHeaderUtils.loadBannerData(featureId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true restarts the goods list for this feature; load-more passes false to continue it.
        featureAllGoodsUtils.loadListData(true, featureId);
        featureHeaderUtils.loadBannerData(featureId);
    }

    @Override
    public void onLoadMoreRequested() {
        featureAllGoodsUtils.loadListData(false, featureId);
    }

    @Override
    public void onClick(int type, int position, FeatureShop.EmbeddedBeanXX.ContentBeanX bean) {
        // The item must carry a self link. Its href is passed to the goods-detail route under the
        // key "url".
        String url = bean.get_links().getSelf().getHref();
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feature_title_back_layout) {
            finish();
        }
        if (view.getId() == R.id.feature_title_share_layout) {
            // Sharing needs the header's item. If none has been loaded yet, the tap does nothing.
            FeatureBannerItem featureBannerItem = featureHeaderUtils.getObject();
            if(Preconditions.isNullOrEmpty(featureBannerItem)){
                return;
            }
            ShareInfo info = new ShareInfo();
            info.setLink(featureBannerItem.getWeChatLink());
            // The share subject is the shop name followed by a fixed suffix.
            info.setSubject(featureBannerItem.getName() + "• 扶贫馆");
            info.setText("刚刚在社区人看到一个不错的店铺，好东西要一起分享，快来看看~");
            info.setImageUrl(featureBannerItem.getLogo());
            ShareApi.getInstance().shareWeiXinSmallRoutine(this,info);
        }
    }

    /**
     * Running total of vertical scroll since the list was set up, built only from onScrolled
     * deltas.
     */
    private int mDistance = 0;
    private int space = 0;

    /**
     * Sets the toolbar style from the running total. At 0 or less it is fully transparent with
     * light icons; past the banner height it is solid white with dark icons. In between, alpha
     * scales linearly: with a banner 400 tall and a total of 100, alpha is 255*0.25 = 63. The
     * middle band leaves the icons as last set. The division is in float, so a banner height of
     * zero does not throw; the else branch handles that case.
     */
    private void setToolBarColor(int dy) {
        int bannerHeight = featureHeaderUtils.bannerLayout.getHeight();
        mDistance += dy;
        int toolbarHeight = bannerHeight;
        int toolBarPositionY = mDistance;
        float op = (float) toolBarPositionY / (float) toolbarHeight;
        int alpha = (int) (255 * op);
        if (toolBarPositionY <= 0) {
            feature_title_left_img.setImageResource(R.mipmap.ic_near_shop_back);
            feature_title_right_img.setImageResource(R.mipmap.ic_near_shop_share);
            feature_title_tool_bar.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
            feature_title_text.setTextColor(Color.argb(0, 0xff, 0xff, 0xff));
        } else if (toolBarPositionY <= toolbarHeight) {
            feature_title_tool_bar.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
            feature_title_text.setTextColor(Color.argb(alpha, 0x33, 0x33, 0x33));
        } else {
            feature_title_left_img.setImageResource(R.mipmap.ic_back_black);
            feature_title_right_img.setImageResource(R.mipmap.icon_share_black);
            feature_title_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            feature_title_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // featureHeaderUtils is null when the activity finished early for lack of an id.
        if (!Preconditions.isNullOrEmpty(featureHeaderUtils)) {
            featureHeaderUtils.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // If the header helper returns true, it has handled the back press and the activity stays
        // open.
        if (!Preconditions.isNullOrEmpty(featureHeaderUtils) && featureHeaderUtils.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFail() {
        WpToast.l(this, "加载失败");
    }

    /**
     * Inflates the shared empty view with the list's parent as the layout-params source, but does
     * not attach it (false). It sets the message text and leaves attaching the view to the caller.
     */
    public View noDataView(RecyclerView rv_selected_content, String empty){
        View view = getLayoutInflater().inflate(com.jz.community.basecommunity.R.layout.comm_empty_view, (ViewGroup) rv_selected_content.getParent(), false);
        TextView empty_tv = view.findViewById(com.jz.community.basecommunity.R.id.empty_tv);
        empty_tv.setText(empty);
        return view;
    }
}
