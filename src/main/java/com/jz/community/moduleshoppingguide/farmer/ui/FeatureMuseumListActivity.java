/*
 * Shows a pull-to-refresh, paged list of museum entries under a header that features the first
 * three entries of the latest refreshed page. Every request goes through getOrderListData, which
 * records in mIsRefresh whether the call is a refresh and asks the presenter for the current page;
 * the presenter answers through showListData or requestFailed. showListData rebuilds the header on
 * a non-empty refresh and passes the result to loadData. loadData stores the paging info and calls
 * setDataList to replace or append the entries and advance page. page and mIsRefresh are shared by
 * all request paths, so each reply is read as the kind of the most recent request.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.farmer.adapter.FeatureMuseumAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;
import com.jz.community.moduleshoppingguide.farmer.presenter.FeatureMusemPresenter;
import com.jz.community.moduleshoppingguide.farmer.view.FeatureMusemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 特色馆列表
 */
@Route(path = "/moduleshoppingguide/FeatureMuseumListActivity")
public class FeatureMuseumListActivity extends BaseMvpActivity<FeatureMusemView.View, FeatureMusemPresenter> implements FeatureMusemView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_back)
    ImageButton titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.feature_museum_recycleView)
    RecyclerView featureMuseumRecycleView;
    @BindView(R2.id.feature_museum_refresh)
    SmartRefreshLayout featureMuseumRefresh;
    /**
     * Number of the next page to request: starts at 0, is reset to 0 by a pull-to-refresh and goes
     * up by one for each reply that setDataList handles.
     */
    private int page = 0;
    /**
     * 分页bean
     */
    private FarmerListBean.PageBean pageBean;
    private FeatureMuseumAdapter museumAdapter;
    /**
     * True when the latest request is a refresh and false for load-more. The reply reads it to
     * decide whether to rebuild the header, whether to replace or append the list, and whether to
     * report a load-more failure.
     */
    private boolean mIsRefresh;
    /**
     * The header views below are null until the first header is built, and every setHeaderView
     * call points them at the views of the newly inflated header.
     */
    private TextView tvLoveCountFirst;
    private TextView tvMuseumAddressFirst;
    private TextView tvLoveCountSecond;
    private TextView tvMuseumAddressSecond;
    private TextView tvLoveCountThree;
    private TextView tvMuseumAddressThree;
    private TextView tvAllMuseum;
    private TextView tv_top_comment;
    /**
     * After each refresh this holds the content list of the refreshed page; load-more results are
     * appended to it through the adapter.
     */
    private List<FarmerListBean.EmbeddedBeanX.ContentBean> dataList;
    /**
     * Loaded once in initView from the app assets and applied to the three name views of every
     * header.
     */
    private Typeface typeface;

    private ImageView ivSpecialTopFirst, ivSpecialTopSecond, ivSpecialTopThreee;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_guide_activity_feature_museum_list;
    }

    @Override
    protected FeatureMusemPresenter createPresenter() {
        return new FeatureMusemPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        typeface = Typeface.createFromAsset(getContext().getAssets(), "DIN_Alternate_Bold.ttf");
        setImmersionBar(titleToolbar);
        titleName.setText("特色馆列表");
        dataList = new ArrayList<>();
        // The first load is a refresh from page 0 and is the only call that passes true as the
        // presenter's second argument.
        getOrderListData(true, true);
    }

    @Override
    protected void initData() {
        super.initData();
        //设计方向从上到下
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        featureMuseumRecycleView.setLayoutManager(linearLayoutManager);
        featureMuseumRefresh.setOnRefreshListener(this);

        // The adapter starts on the same list object that dataList refers to here. A later refresh
        // points dataList at the new page's list and hands that same list to setNewData.
        museumAdapter = new FeatureMuseumAdapter(R.layout.module_shopping_guide_item_feature_museum_list, dataList);
        featureMuseumRecycleView.setAdapter(museumAdapter);
        museumAdapter.setEnableLoadMore(false);
        // The adapter reports load-more requests for this RecyclerView through
        // onLoadMoreRequested.
        museumAdapter.setOnLoadMoreListener(this, featureMuseumRecycleView);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which serves as the context for image loading, toasts and
        // the header's intents.
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // page is left as it is, because setDataList has already moved it past the last page
        // received.
        getOrderListData(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Start over from the first page; the reply will also rebuild the header.
        page = 0;
        getOrderListData(true, false);
    }

    @Override
    public void showListData(FarmerListBean farmerListBean) {
        // Stopped on every reply, whether it answers a refresh or a load-more.
        featureMuseumRefresh.finishRefresh();
        // The header is set again only for refresh results with content. Each call inflates new
        // views and repoints the header fields, then fills them from up to the first three entries
        // of the page.
        if (!Preconditions.isNullOrEmpty(farmerListBean) && !Preconditions.isNullOrEmpty(farmerListBean.get_embedded()) && !Preconditions.isNullOrEmpty(farmerListBean.get_embedded().getContent()) && mIsRefresh) {
            museumAdapter.setHeaderView(setHeaderView(featureMuseumRecycleView));
            tvLoveCountFirst.setText(farmerListBean.get_embedded().getContent().get(0).getSaleSumNum()+"份爱心");
            tvMuseumAddressFirst.setText(farmerListBean.get_embedded().getContent().get(0).getName());
            // A null or empty logo skips the image load, so the image view keeps what the inflated
            // layout shows.
            if (! Preconditions.isNullOrEmpty(farmerListBean.get_embedded().getContent().get(0).getLogo())){
                BaseImageLoaderUtils.getInstance().loadCornerImage(getContext(), ivSpecialTopFirst,farmerListBean.get_embedded().getContent().get(0).getLogo(), 4, true, true, false, false);
            }


            // The second and third slots are filled only if the page has that many entries; for
            // example, a page of two entries leaves the third slot as inflated.
            if (farmerListBean.get_embedded().getContent().size() > 1) {
                tvLoveCountSecond.setText(farmerListBean.get_embedded().getContent().get(1).getSaleSumNum()+"份爱心");
                tvMuseumAddressSecond.setText(farmerListBean.get_embedded().getContent().get(1).getName());
                if (! Preconditions.isNullOrEmpty(farmerListBean.get_embedded().getContent().get(1).getLogo())){
                    BaseImageLoaderUtils.getInstance().loadCornerImage(getContext(), ivSpecialTopSecond, farmerListBean.get_embedded().getContent().get(1).getLogo(), 4, true, true, false, false);
                }
            }

            if (farmerListBean.get_embedded().getContent().size() > 2) {
                tvLoveCountThree.setText(farmerListBean.get_embedded().getContent().get(2).getSaleSumNum()+"份爱心");
                tvMuseumAddressThree.setText(farmerListBean.get_embedded().getContent().get(2).getName());
                if(! Preconditions.isNullOrEmpty(farmerListBean.get_embedded().getContent().get(2).getLogo())){
                    BaseImageLoaderUtils.getInstance().loadCornerImage(getContext(), ivSpecialTopThreee,farmerListBean.get_embedded().getContent().get(2).getLogo(), 4, true, true, false, false);
                }
            }
        }
        // Runs for every reply, including null or empty ones, so the list and paging state are
        // updated even when the header was not rebuilt.
        loadData(mIsRefresh, farmerListBean);
    }

    @Override
    public void requestFailed(String message) {
        // The refresh indicator is stopped in either case. The footer is told of the failure only
        // when the failed request was a load-more, and page stays unchanged, so the next attempt
        // asks for the same page again.
        WpToast.l(getContext(), message);
        featureMuseumRefresh.finishRefresh();
        if (!mIsRefresh) {
            museumAdapter.loadMoreFail();
        }
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh, FarmerListBean farmerListBean) {
        // A reply that Preconditions reports as null, or one with no embedded block, shows the
        // empty view and leaves page, pageBean and the list untouched.
        if (!Preconditions.isNullOrEmpty(farmerListBean) && !Preconditions.isNullOrEmpty(farmerListBean.get_embedded())) {
            pageBean = farmerListBean.getPage();
            if (isRefresh) {
                // On refresh, dataList is pointed at the page's own content list, which the
                // header's tap handlers read and setNewData then shows.
                dataList = farmerListBean.get_embedded().getContent();
            }
            setDataList(isRefresh, farmerListBean.get_embedded().getContent());
        } else {
            View noDataView = noDataView(featureMuseumRecycleView,
                    R.mipmap.ic_not_normal, getString(R.string.no_data_empty),
                    null, null);
            museumAdapter.setEmptyView(noDataView);
        }
    }

    /**
     * 设置数据
     */
    private void setDataList(boolean isReresh, List<FarmerListBean.EmbeddedBeanX.ContentBean> list) {
        // Example with 3 total pages: a refresh brings page to 1, and 1 < 3 keeps load-more open.
        // The next two load-mores request "1" and "2", bringing page to 2 and then 3, and at 3 <=
        // 3 loadMoreEnd closes load-more.
        page++;
        if (isReresh) {
            museumAdapter.setNewData(list);
        } else {
            museumAdapter.addData(list);
        }
        // Relies on pageBean, which loadData sets just before this call.
        if (pageBean.getTotalPages() <= page) {
            museumAdapter.loadMoreEnd();
        } else {
            museumAdapter.loadMoreComplete();
        }
    }

    /**
     * 请求列表数据
     */
    private void getOrderListData(boolean isRefresh, boolean isShow) {
        this.mIsRefresh = isRefresh;
        // The page number is sent as text; the presenter answers through showListData or
        // requestFailed.
        mPresenter.getListData(ConverterUtils.toString(page), isShow);
    }

    /**
     * 设置头布局
     */
    private View setHeaderView(RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent to get layout params but not attached,
        // because the adapter adds the header itself.
        View headView = getLayoutInflater().inflate(R.layout.module_shopping_guide_activity_feature_museum_list_head, (ViewGroup) recyclerView.getParent(), false);
        tvLoveCountFirst = headView.findViewById(R.id.tv_love_count_first);
        tvMuseumAddressFirst = headView.findViewById(R.id.tv_museum_address_first);
        tvLoveCountSecond = headView.findViewById(R.id.tv_love_count_second);
        tvMuseumAddressSecond = headView.findViewById(R.id.tv_museum_address_second);
        tvLoveCountThree = headView.findViewById(R.id.tv_love_count_three);
        tvMuseumAddressThree = headView.findViewById(R.id.tv_museum_address_three);
        ivSpecialTopFirst = headView.findViewById(R.id.iv_special_top_first);
        ivSpecialTopSecond = headView.findViewById(R.id.iv_special_top_second);
        ivSpecialTopThreee = headView.findViewById(R.id.iv_special_top_threee);


        tvAllMuseum = headView.findViewById(R.id.tv_all_museum);
        tv_top_comment = headView.findViewById(R.id.tv_top_comment);

        // Only the name views get the asset typeface; the love-count views keep the layout's font.
        tvMuseumAddressThree.setTypeface(typeface);
        tvMuseumAddressFirst.setTypeface(typeface);
        tvMuseumAddressSecond.setTypeface(typeface);
        // The id is read from dataList at tap time, not when the header is built. Each image opens
        // FeatureActivity with that entry's id as the "id" extra; an image without an entry does
        // nothing.
        ivSpecialTopFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FeatureActivity.class)
                        .putExtra("id", dataList.get(0).getId()));
            }
        });
        ivSpecialTopSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.size() > 1) {
                    startActivity(new Intent(getContext(), FeatureActivity.class)
                            .putExtra("id", dataList.get(1).getId()));
                }
            }
        });
        ivSpecialTopThreee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.size() > 2) {
                    startActivity(new Intent(getContext(), FeatureActivity.class)
                            .putExtra("id", dataList.get(2).getId()));
                }
            }
        });

        return headView;
    }
}
