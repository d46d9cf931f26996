/*
 * Runs a card shop home screen: a list of card categories whose header holds a scaling carousel of
 * card brands, with a two-column grid of the selected brand's goods below it. initData starts two
 * tasks; the brand result fills the carousel and the category result fills the list, attaching the
 * header and footer views inflated in initView. Choosing a brand, by centering it in the carousel
 * or tapping it, stores its index in positionInDataSet and refills the grid from the cached
 * cardBrandInfo. Taps open the category screen, the brand goods screen or a goods detail route.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.cardGoods.adapter.CardBrandAdapter;
import com.jz.community.moduleshopping.cardGoods.adapter.CardBrandCategoryAdapter;
import com.jz.community.moduleshopping.cardGoods.adapter.CardHomeAdapter;
import com.jz.community.moduleshopping.cardGoods.info.CardBrandInfo;
import com.jz.community.moduleshopping.cardGoods.info.CardHomeInfo;
import com.jz.community.moduleshopping.cardGoods.task.GetCardBrandTask;
import com.jz.community.moduleshopping.cardGoods.task.GetCardClassifyTask;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Registered under this ARouter path so it can be opened by route; it also receives the carousel's
 * item-change and scroll-state callbacks.
 */
@Route(path = "/moduleShopping/cardHome")
public class CardHomeActivity extends BaseMvpActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> {

    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.card_recyclerView)
    RecyclerView cardRecyclerView;
    @BindView(R2.id.no_data_empty)
    LinearLayout no_data_empty;
    @BindView(R2.id.empty_tv)
    TextView emptyTxt;

    /**
     * Both are inflated once in initView and reach the screen only when handleCardHomeAdapter
     * hands them to the category adapter.
     */
    private View headView;
    private View footView;
    /**
     * Goods grid of the selected brand; lives inside headView, so it is looked up there rather
     * than bound with the title bar views.
     */
    RecyclerView card_brand_recyclerView;
    private CardHomeAdapter cardHomeAdapter;
    private CardBrandAdapter cardBrandAdapter;
    private CardBrandCategoryAdapter cardBrandCategoryAdapter;
    DiscreteScrollView cardBrandRv;//滑动的
    TextView cardBrandNameTv;
    LinearLayout cardBrandGoodsLayout;
    /**
     * Brand list from GetCardBrandTask, kept so each brand change can find that brand's goods
     * without another request.
     */
    private CardBrandInfo cardBrandInfo;
    /**
     * Index into cardBrandAdapter's data of the chosen brand; it starts at 0 and is read when the
     * more-goods layout is tapped.
     */
    private int positionInDataSet;


    @Override
    protected int getContentView() {
        return R.layout.module_shopping_card_home_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);

        titleName.setText("卡多多");

        // addListener dereferences cardBrandGoodsLayout, which exists only after headView() has
        // inflated the header.
        headView();
        footView();
    }

    private void headView() {
        // Passing the list's parent with attachToRoot false gives the header its layout parameters
        // without adding it to the view tree.
        headView = LayoutInflater.from(this).inflate(R.layout.module_shopping_card_head_item_layout,
                (ViewGroup) cardRecyclerView.getParent(), false);

        cardBrandRv = headView.findViewById(R.id.card_brand_rv);
        cardBrandNameTv = headView.findViewById(R.id.card_brand_name_tv);
        card_brand_recyclerView = headView.findViewById(R.id.card_brand_recyclerView);
        cardBrandGoodsLayout = headView.findViewById(R.id.card_brand_goods_layout);
    }
    private void footView() {
        footView = LayoutInflater.from(this).inflate(R.layout.module_shopping_card_end_more_layout,
                (ViewGroup) cardRecyclerView.getParent(), false);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the brand goods screen for the brand at positionInDataSet, reading
        // cardBrandAdapter, which is set only once brands have loaded.
        cardBrandGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CardHomeActivity.this, CardBrandGoodsActivity.class)
                    .putExtra("brandName", cardBrandAdapter.getData().get(positionInDataSet).getBrand())
                    .putExtra("brandCode", cardBrandAdapter.getData().get(positionInDataSet).getBrandCode())
                );
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each task reports through its own callback, and neither callback uses the other's
        // result.
        getCardBrandInfo();
        getCardHomeInfo();
    }

    private void getCardHomeInfo() {
        new GetCardClassifyTask(CardHomeActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object info) {
                CardHomeInfo cardHomeInfo = (CardHomeInfo) info;
                // An empty category result leaves the list with no adapter, so the header carrying
                // the brand carousel is not shown either.
                if (!Preconditions.isNullOrEmpty(cardHomeInfo)) {
                    handleCardHomeAdapter(cardHomeInfo);
                }
            }
        }).execute();

    }

    private void getCardBrandInfo() {
        new GetCardBrandTask(CardHomeActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Stored in the field before handleCardBrandAdapter runs, because
                // currentBrandScollPosition and the carousel callbacks read the field, not the
                // parameter.
                cardBrandInfo = (CardBrandInfo) data ;
                // Shows the empty-state message when the response, its embedded block or its brand
                // list is null or empty.
                if (!Preconditions.isNullOrEmpty(cardBrandInfo) && !Preconditions.isNullOrEmpty(cardBrandInfo.get_embedded()) && !Preconditions.isNullOrEmpty(cardBrandInfo.get_embedded().getContent()))
                    handleCardBrandAdapter(cardBrandInfo);
                else {
                    SHelper.vis(no_data_empty);
                    emptyTxt.setText("暂无卡包！");
                }
            }
        }).execute();
    }

    /**
     * The grid adapter is created by the first call that finds goods; later calls only swap its
     * data. When no goods match, the grid and the more layout are hidden, and if no adapter exists
     * yet the next call takes the creation branch again and sets a fresh layout manager.
     */
    private void handleCardBrandGoodsAdapter(String brandName, CardBrandInfo cardBrandInfo) {
        if (cardBrandCategoryAdapter == null) {
            // Two goods per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            card_brand_recyclerView.setHasFixedSize(true);
            card_brand_recyclerView.setFocusable(false);
            card_brand_recyclerView.setLayoutManager(gridLayoutManager);
            if (!Preconditions.isNullOrEmpty(cardBrandGoods(brandName,cardBrandInfo))) {
                cardBrandCategoryAdapter = new CardBrandCategoryAdapter(cardBrandGoods(brandName,cardBrandInfo).getContent());
                card_brand_recyclerView.setAdapter(cardBrandCategoryAdapter);
                SHelper.vis(card_brand_recyclerView);
                // The more layout is decided apart from the grid, so a brand with a single item
                // shows the grid but hides the more layout.
                showCardBrandMore(cardBrandGoods(brandName,cardBrandInfo));
                cardBrandCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The goods item's self link goes to the detail route as its url extra.
                        ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url",
                                cardBrandCategoryAdapter.getData().get(position).get_links().getSelf().getHref()).navigation();
                    }
                });
            } else {
                SHelper.gone(card_brand_recyclerView, cardBrandGoodsLayout);
            }
        } else {
            if (!Preconditions.isNullOrEmpty(cardBrandGoods(brandName,cardBrandInfo))) {
                cardBrandCategoryAdapter.setNewData(cardBrandGoods(brandName,cardBrandInfo).getContent());
                showCardBrandMore(cardBrandGoods(brandName,cardBrandInfo));
                SHelper.vis(card_brand_recyclerView);
            } else {
                SHelper.gone(card_brand_recyclerView, cardBrandGoodsLayout);
            }
        }
    }

    /**
     * Shows the more layout only for two or more goods: one item hides it, two show it. A null
     * argument hides it, and that check comes first so getContent is never called on null.
     */
    private void showCardBrandMore(CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX.EmbeddedBeanXX embeddedBeanX) {
        if (!Preconditions.isNullOrEmpty(embeddedBeanX) && embeddedBeanX.getContent().size() > 1)
            SHelper.vis(cardBrandGoodsLayout);
        else
            SHelper.gone(cardBrandGoodsLayout);
    }

    /**
     * Linear search of the brand list by exact brand name; returns the first match's goods block,
     * or null when there is no embedded block or no brand matches. Callers repeat this search for
     * each use of the result.
     */
    private CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX.EmbeddedBeanXX cardBrandGoods(String brandName, CardBrandInfo cardBrandInfo) {
        CardBrandInfo.EmbeddedBeanXXX embeddedBeanXXX = cardBrandInfo.get_embedded();
        if (!Preconditions.isNullOrEmpty(embeddedBeanXXX)) {
            for (CardBrandInfo.EmbeddedBeanXXX.ContentBeanXX contentBeanXX : embeddedBeanXXX.getContent()) {
                if (contentBeanXX.getBrand().equals(brandName)) {
                    return contentBeanXX.get_embedded();
                }
            }
        }
        return null;
    }

    /**
     * Builds the brand carousel and registers this activity for its callbacks.
     */
    private void handleCardBrandAdapter(CardBrandInfo cardBrandInfo) {
        cardBrandAdapter = new CardBrandAdapter(cardBrandInfo.get_embedded().getContent());
        cardBrandRv.setSlideOnFling(true);
        cardBrandRv.setAdapter(cardBrandAdapter);
        cardBrandRv.addOnItemChangedListener(this);
        cardBrandRv.addScrollStateChangeListener(this);
        // Starts on the brand chosen by currentBrandScollPosition, which reads the cardBrandInfo
        // field.
        cardBrandRv.scrollToPosition(currentBrandScollPosition());
        // Moving between brands takes 150 ms, and brands away from the center shrink to as little
        // as 70% of full size.
        cardBrandRv.setItemTransitionTimeMillis(150);
        cardBrandRv.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.7f)
                        .build());
        cardBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap sets the selection, brand name and grid itself, then centers the tapped
                // brand.
                positionInDataSet = position;
                cardBrandNameTv.setText(cardBrandAdapter.getData().get(positionInDataSet).getBrand());
                cardBrandRv.scrollToPosition(positionInDataSet);
                handleCardBrandGoodsAdapter(cardBrandAdapter.getData().get(positionInDataSet).getBrand(),cardBrandInfo);
            }
        });
    }

    /**
     * Starting index: with more than two brands, half the count when it is even, otherwise 2; with
     * two or fewer, 0. Example: 6 brands give 3, 5 give 2, 2 give 0.
     */
    private int currentBrandScollPosition() {
        if (!Preconditions.isNullOrEmpty(cardBrandInfo.get_embedded().getContent()) && cardBrandInfo.get_embedded().getContent().size()>2) {
            if(cardBrandInfo.get_embedded().getContent().size()%2==0) {
                return cardBrandInfo.get_embedded().getContent().size() / 2;
            }else
                return 2;
        }
        return 0;
    }

    private void handleCardHomeAdapter(CardHomeInfo cardHomeInfo) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setFocusable(false);
        cardRecyclerView.setLayoutManager(linearLayoutManager);
        cardHomeAdapter = new CardHomeAdapter(cardHomeInfo.get_embedded().getContent());
        // The brand header goes in at index 0, ahead of every category row.
        cardHomeAdapter.addHeaderView(headView,0);
        // The footer is added only with two or more categories; a single category gets none.
        if (cardHomeInfo.get_embedded().getContent().size() > 1)
            cardHomeAdapter.setFooterView(footView);
        cardHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.card_classify_layout) {
                    // position indexes the adapter's category data; the id becomes a String
                    // through + "" before it is passed.
                    startActivity(new Intent(CardHomeActivity.this, CardClassifyGoodsActivity.class)
                            .putExtra("titleName", cardHomeAdapter.getData().get(position).getName())
                            .putExtra("showCategoryId", cardHomeAdapter.getData().get(position).getId() + "")
                    );
                }
            }
        });
        cardRecyclerView.setAdapter(cardHomeAdapter);
    }

    /**
     * No presenter; this screen loads its data through tasks.
     */
    @Nullable
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        this.positionInDataSet = adapterPosition;
        cardBrandNameTv.setText(cardBrandAdapter.getData().get(this.positionInDataSet).getBrand());
        handleCardBrandGoodsAdapter(cardBrandAdapter.getData().get(this.positionInDataSet).getBrand(),cardBrandInfo);
    }

    /**
     * Scroll progress needs no handling; the selection follows onCurrentItemChanged and taps.
     */
    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
    }

    @Override
    public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {
    }

    @Override
    public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {
    }
}
