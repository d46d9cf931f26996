/*
 * Shows a goods item's reviews: a header with grade scores and filter tags, and a paged review
 * list with pull-to-refresh, load-more and per-review reporting. On lazy init it takes the goods
 * id from the URL argument. It then runs one task for grade statistics, which adds the header and
 * builds the tags, and one for the first page of the list. A tag click, a refresh or a load-more
 * maps the current tag to request filters and reruns the list task. The field page counts pages
 * already loaded: it is reset to zero before each fresh load and incremented in setData after each
 * non-empty result.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TextViewUtils;
import com.jz.community.commview.view.recyclerView.RecycleViewDivider;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsEvaluateListAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.BaseGoodsCommentLabelInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.CommentGradeVo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsEvaluateListInfo;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsEvaluateListTask;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsEvaluateStatisTask;
import com.jz.community.moduleshopping.goodsDetail.ui.view.EvaluateReportPopUp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener; both routes end in getGoodsEvaluateList.
 */
public class EvaluateFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.evaluate_all_recyclerView)
    RecyclerView evaluateAllRecyclerView;
    @BindView(R2.id.evaluate_empty_parent)
    LinearLayout evaluateEmptyParent;
    @BindView(R2.id.fragment_evaluate_list_refresh)
    SmartRefreshLayout fragmentEvaluateListRefresh;
    /**
     * head布局
     */
    private View headView;
    private TextView evaluateCompositeScoreTv;
    private TextView evaluateSameGradeTv;
    private TextView evaluateGoodsScoreTv;
    private TextView evaluateServiceScoreTv;
    private TextView evaluateLogisticsScoreTv;
    //标签
    private FlowLayout evaluateTagLayout;
    private View evaluateTagTopLine;
    private View evaluateTagBottomLine;
    /**
     * Made visible only after the tag layout reports a line limit; clicking it toggles between
     * limited and full tag rows.
     */
    private ImageView evaluateExpandIv;
    private GoodsEvaluateListAdapter goodsEvaluateAdapter;
    private String goodsId;
    //标签
    private String[] labelStr = new String[]{"全部", "最新", "有图", "追评", "好评", "中评", "差评"};
    /**
     * Holds the fixed tags followed by the server tags; it is filled from each statistics result
     * and redrawn on every tag click.
     */
    private List<BaseGoodsCommentLabelInfo> goodsCommentLabels = new ArrayList<>();
    //点击的外部控制
    private String clickName;
    /**
     * Even means the tags are collapsed; the expand click alternates it between 0 and 1.
     */
    private int viTag;
    /**
     * Number of pages already loaded, sent as the index of the next request, so the first request
     * asks for page 0.
     */
    private int page = 0;
    /**
     * Label id of the last clicked tag; clickBtn uses it only when it falls through to the
     * server-tag branch.
     */
    private String clicLabelId;
    /**
     * Latest list result; setData reads its total page count from here, so it must be assigned
     * before setData runs.
     */
    private GoodsEvaluateListInfo goodsEvaluateEmbedded;
    /**
     * Set when the statistics report reviews or when a tag is clicked; it decides whether an empty
     * list still shows the header.
     */
    private boolean isShowHeadView = false;

    /**
     * The URL is read back in initLazy, which extracts the goods id from it.
     */
    public static EvaluateFragment newInstance(String url) {
        EvaluateFragment pictureFragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        pictureFragment.setArguments(bundle);
        return pictureFragment;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter: all loading goes through the task classes.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_goods_all_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        // Passing the list's parent gives the header proper layout params without attaching it; it
        // joins the list later through addHeaderView.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.module_shopping_goods_all_head_evaluate, (ViewGroup) evaluateAllRecyclerView.getParent(), false);
        evaluateCompositeScoreTv = headView.findViewById(R.id.evaluate_composite_score_tv);
        evaluateSameGradeTv = headView.findViewById(R.id.evaluate_same_grade_tv);
        evaluateGoodsScoreTv = headView.findViewById(R.id.evaluate_goods_score_tv);
        evaluateServiceScoreTv = headView.findViewById(R.id.evaluate_service_score_tv);
        evaluateLogisticsScoreTv = headView.findViewById(R.id.evaluate_logistics_score_tv);
        evaluateTagLayout = headView.findViewById(R.id.evaluate_tag_layout);
        evaluateExpandIv = headView.findViewById(R.id.evaluate_expand_iv);
        evaluateTagTopLine = headView.findViewById(R.id.evaluate_tag_top_line);
        evaluateTagBottomLine = headView.findViewById(R.id.evaluate_tag_bottom_line);
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        String url = getArguments().getString("url");
        // A URL ending in goods-sqrs/123 yields goodsId 123. Without that marker goodsId stays
        // unset and the empty view is shown, but both requests still run.
        if (url.contains("goods-sqrs/")) {
            String[] urlSet = url.split("goods-sqrs/");
            if (!Preconditions.isNullOrEmpty(urlSet) && urlSet.length > 1) {
                goodsId = urlSet[1];
            }
        } else {
            SHelper.vis(evaluateEmptyParent);
        }
        // The adapter must exist before either task returns, since both callbacks use it.
        initEvaluateAdapter();
        //获取头部数据
        getGoodsEvaluateInfo();
        //获取商品评价列表
        getGoodsEvaluateList(true, "", "", "", "", "");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void addListener() {
        super.addListener();
        evaluateExpandIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An even viTag expands the tags (no line limit, no overflow) and then becomes
                // odd; an odd viTag collapses them and resets to 0.
                if (viTag % 2 == 0) {
                    evaluateExpandIv.setImageResource(R.mipmap.coupon_expand);
                    evaluateTagLayout.setIsLimitLine(false);
                    evaluateTagLayout.setOverFlow(false);
                    viTag++;
                } else {
                    viTag = 0;
                    evaluateExpandIv.setImageResource(R.mipmap.coupon_collapse);
                    evaluateTagLayout.setIsLimitLine(true);
                    evaluateTagLayout.setOverFlow(true);
                }
            }
        });
    }

    /**
     * 渲染标签数据
     */
    private void addLabelData(String clickName, int tag) {
        // Tag 2 means a redraw after a click, so old views are cleared first; tag 1 is the first
        // draw into the empty layout.
        if (!Preconditions.isNullOrEmpty(evaluateTagLayout) && tag == 2) {
            evaluateTagLayout.removeAllViews();
        }
        TextView evaluateTv;
        for (BaseGoodsCommentLabelInfo index : goodsCommentLabels) {
            // An exact match against the clicked text, count included, picks the one tag drawn in
            // the selected style.
            if (clickName.equals(index.getLabelValue())) {
                evaluateTv = createTextView(index.getLabelValue(), index.getLabelId(), 2);
            } else {
                evaluateTv = createTextView(index.getLabelValue(), index.getLabelId(), 1);
            }
            evaluateTagLayout.addView(evaluateTv);
        }
        SHelper.vis(evaluateTagLayout, evaluateTagTopLine, evaluateTagBottomLine);
        //是否需要显示某些控件
        evaluateTagLayout.setFlowLayoutListener(new FlowLayout.FlowLayoutListener() {
            @Override
            public void islimitLine(boolean isLimit) {
                if (isLimit) {
                    SHelper.vis(evaluateExpandIv);
                }
            }
        });
    }

    /**
     * 获取商品评价头部统计数据
     */
    private void getGoodsEvaluateInfo() {
        new GetGoodsEvaluateStatisTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object TaskResult) {
                CommentGradeVo commentGradeVo = (CommentGradeVo) TaskResult;
                //头部数据
                if (Preconditions.isNullOrEmpty(commentGradeVo) || commentGradeVo.getAllSum() <= 0) {
                    return;
                }
                isShowHeadView = true;
                goodsEvaluateAdapter.addHeaderView(headView);
                handelShowCommentGradeTv(commentGradeVo);
            }
        }).execute(new String[]{goodsId});
    }

    /**
     * 获取商品评论列表
     *
     * @param isRefresh 是否刷新列表
     */
    private void getGoodsEvaluateList(boolean isRefresh, String freshTime, String havePic, String followComment, String recommnedType, String tagId) {
        // The callback captures isRefresh, so each response replaces or appends rows according to
        // the request that produced it. Arguments are positional: fresh time, has-picture,
        // follow-up, recommend type, tag id, page as text, goods id. The page is read now, before
        // setData advances it.
        new GetGoodsEvaluateListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object TaskResult) {
                // This local shadows the field of the same name; handleBindGoodsEvaluateAdapter
                // copies it into the field.
                GoodsEvaluateListInfo goodsEvaluateEmbedded = (GoodsEvaluateListInfo) TaskResult;
                if (Preconditions.isNullOrEmpty(goodsEvaluateEmbedded)) {
                    return;
                }
                //绑定数据
                handleBindGoodsEvaluateAdapter(goodsEvaluateEmbedded, isRefresh);
            }
        }, isRefresh).execute(new String[]{freshTime, havePic, followComment, recommnedType, tagId, page + "", goodsId});
    }

    //字体，背景
    private TextView createTextView(String content, String labelId, int tag) {
        // Every tag gets 6dp margins and 10dp by 2dp padding; tag 1 gives the normal style, and
        // any other value gives the selected style.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SHelper.dp2px(getActivity(), 6);
        layoutParams.rightMargin = SHelper.dp2px(getActivity(), 6);
        layoutParams.topMargin = SHelper.dp2px(getActivity(), 6);
        layoutParams.bottomMargin = SHelper.dp2px(getActivity(), 6);
        TextView evaluateTv = new TextView(getActivity());
        evaluateTv.setPadding(SHelper.dp2px(getActivity(), 10), SHelper.dp2px(getActivity(), 2), SHelper.dp2px(getActivity(), 10), SHelper.dp2px(getActivity(), 2));
        if (tag == 1) {
            evaluateTv.setBackgroundResource(R.drawable.evaluate_label);
            evaluateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_gary));
        } else {
            evaluateTv.setBackgroundResource(R.drawable.evaluate_label_selceted_btn);
            evaluateTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        evaluateTv.setLayoutParams(layoutParams);
        evaluateTv.setTextSize(13f);
        evaluateTv.setText(content);
        //点击事件
        addTvClick(evaluateTv, labelId);
        return evaluateTv;
    }

    private void addTvClick(TextView evaluateTv, String labelId) {
        evaluateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click redraws all tags with this one selected, resets paging and reloads the
                // first page with its filter; the name and id are kept for load-more.
                isShowHeadView = true;
                clickName = evaluateTv.getText().toString().trim();
                clicLabelId = labelId;
                addLabelData(clickName, 2);
                page = 0;
                clickBtn(true, clickName, clicLabelId);
            }
        });
    }

    private void clickBtn(boolean isRefresh, String clickName, String clicLabelId) {
        // The first fixed text found in the name, checked in labelStr order, decides the filter.
        // For example, labelStr[2] followed by 5 sends has-picture 1. Good, medium and bad map to
        // recommend type 0, 1 and 2. Only names that contain none of the fixed texts filter by
        // label id.
        if (clickName.contains(labelStr[0])) {
            //全部
            getGoodsEvaluateList(isRefresh, "", "", "", "", "");
        } else if (clickName.contains(labelStr[1])) {
            //最新
            getGoodsEvaluateList(isRefresh, "1", "", "", "", "");
        } else if (clickName.contains(labelStr[2])) {
            //有图
            getGoodsEvaluateList(isRefresh, "", "1", "", "", "");
        } else if (clickName.contains(labelStr[3])) {
            //追评
            getGoodsEvaluateList(isRefresh, "", "", "1", "", "");
        } else if (clickName.contains(labelStr[4])) {
            //好评
            getGoodsEvaluateList(isRefresh, "", "", "", "0", "");
        } else if (clickName.contains(labelStr[5])) {
            //中评
            getGoodsEvaluateList(isRefresh, "", "", "", "1", "");
        } else if (clickName.contains(labelStr[6])) {
            //差评
            getGoodsEvaluateList(isRefresh, "", "", "", "2", "");
        } else {
            //其余标签
            getGoodsEvaluateList(isRefresh, "", "", "", "", clicLabelId);
        }
    }

    /**
     * 处理显示数据
     */
    private void handelShowCommentGradeTv(CommentGradeVo commentGradeVo) {
        // Scores are filled only when the nested grade object is present; without it the tags are
        // not built either.
        if (!Preconditions.isNullOrEmpty(commentGradeVo.getCommentGradeVo())) {
            //商品综合评分
            evaluateCompositeScoreTv.setText(commentGradeVo.getCommentGradeVo().getGradeAvg());
            //商品评分
            evaluateGoodsScoreTv.setText(commentGradeVo.getCommentGradeVo().getGoodsGrade());
            //服务态度
            evaluateServiceScoreTv.setText(commentGradeVo.getCommentGradeVo().getServiceAttitude());
            //物流
            evaluateLogisticsScoreTv.setText(commentGradeVo.getCommentGradeVo().getLogistics());
            //高于同类
            evaluateSameGradeTv.setText("高于 " + commentGradeVo.getCommentGradeVo().getSameGrade() + "%同类商品");
            //设置字体
            setTypeface(evaluateCompositeScoreTv, evaluateGoodsScoreTv, evaluateServiceScoreTv, evaluateLogisticsScoreTv, evaluateSameGradeTv);
            //渲染标签
            getLabelData(commentGradeVo);
        }
    }

    /**
     * Null entries are skipped.
     */
    public void setTypeface(TextView... texts) {
        for (TextView text : texts) {
            if (text != null) {
                TextViewUtils.setTypefaceDINAlternateBold(getActivity(), text);
            }
        }
    }

    /**
     * 渲染标签数据
     */
    private void getLabelData(CommentGradeVo commentGradeVo) {
        // Each label text is the name plus its count: allSum 12 gives labelStr[0] followed by 12,
        // while labelStr[1] carries no count. The fixed labels get no label id.
        BaseGoodsCommentLabelInfo baseGoodsCommentLabelInfo;
        for (String labelStrInfo : labelStr) {
            baseGoodsCommentLabelInfo = new BaseGoodsCommentLabelInfo();
            if (labelStr[0].equals(labelStrInfo)) {
                //全部
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getAllSum());
            } else if (labelStr[1].equals(labelStrInfo)) {
                //最新
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo);
            } else if (labelStr[2].equals(labelStrInfo)) {
                //有图
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getImageSum());
            } else if (labelStr[3].equals(labelStrInfo)) {
                //追评
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getZpSum());
            } else if (labelStr[4].equals(labelStrInfo)) {
                //好评
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getGoodSum());
            } else if (labelStr[5].equals(labelStrInfo)) {
                //中评
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getMediumSum());
            } else if (labelStr[6].equals(labelStrInfo)) {
                //差评
                baseGoodsCommentLabelInfo.setLabelValue(labelStrInfo + commentGradeVo.getBadSum());
            }
            goodsCommentLabels.add(baseGoodsCommentLabelInfo);
        }
        //其余几个标签
        if (!Preconditions.isNullOrEmpty(commentGradeVo.getGoodsCommentLabels())) {
            for (BaseGoodsCommentLabelInfo index : commentGradeVo.getGoodsCommentLabels()) {
                baseGoodsCommentLabelInfo = new BaseGoodsCommentLabelInfo();
                baseGoodsCommentLabelInfo.setLabelValue(index.getLabelValue() + index.getSum());
                baseGoodsCommentLabelInfo.setLabelId(index.getLabelId());
                goodsCommentLabels.add(baseGoodsCommentLabelInfo);
            }
        }
        //渲染默认数据
        addLabelData(labelStr[0] + commentGradeVo.getAllSum(), 1);
    }

    private void initEvaluateAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        evaluateAllRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, SHelper.dp2px(getActivity(), 1), getResources().getColor(R.color.xiu_space_line)));
        evaluateAllRecyclerView.setLayoutManager(layoutManager);
        evaluateAllRecyclerView.setHasFixedSize(true);
        goodsEvaluateAdapter = new GoodsEvaluateListAdapter(new ArrayList<>());
        fragmentEvaluateListRefresh.setOnRefreshListener(this);
        // Load-more starts disabled; this fragment is registered as the listener for when the
        // adapter asks for another page.
        goodsEvaluateAdapter.setEnableLoadMore(false);
        goodsEvaluateAdapter.setOnLoadMoreListener(this, evaluateAllRecyclerView);
        goodsEvaluateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        evaluateAllRecyclerView.setAdapter(goodsEvaluateAdapter);
    }

    /**
     * 数据处理
     *
     * @param goodsEvaluateEmbedded
     * @param isRefresh
     */
    private void handleBindGoodsEvaluateAdapter(GoodsEvaluateListInfo goodsEvaluateEmbedded, boolean isRefresh) {
        // Stored first because setData reads the total page count from it.
        this.goodsEvaluateEmbedded = goodsEvaluateEmbedded;
        // Ends the pull-to-refresh animation for every non-null result, whether filtered or not.
        fragmentEvaluateListRefresh.finishRefresh();
        if (!Preconditions.isNullOrEmpty(goodsEvaluateEmbedded.get_embedded())) {
            SHelper.gone(evaluateEmptyParent);
            SHelper.vis(headView);
            if (goodsEvaluateAdapter == null) {
                goodsEvaluateAdapter.setNewData(goodsEvaluateEmbedded.get_embedded().getGoodsComments());
            } else {
                setData(isRefresh, goodsEvaluateEmbedded.get_embedded().getGoodsComments());
            }
            // The listener is set again on each non-empty result; only the report button reacts,
            // opening the report pop-up with that row's id and content.
            goodsEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.evaluate_report_tv) {
                        goodsEvaluateReportPop(view, goodsEvaluateAdapter.getData().get(position).getId(), goodsEvaluateAdapter.getData().get(position).getContent(), position);
                    }
                }
            });
        } else {
            SHelper.vis(evaluateEmptyParent);
            // If the header was shown, it stays visible and the empty view is pushed 100dp down
            // below it; otherwise the header is hidden.
            if (isShowHeadView) {
                SHelper.vis(headView);
                setEmptyParams();
            } else {
                SHelper.gone(headView);
            }
            // Clears previous rows, so a filter with no matches shows only the empty view.
            goodsEvaluateAdapter.replaceData(new ArrayList<>());
            goodsEvaluateAdapter.notifyDataSetChanged();
        }
    }

    private void setEmptyParams() {
        //设置数据空布局的距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) evaluateEmptyParent.getLayoutParams();
        layoutParams.topMargin = SHelper.dp2px(getActivity(), 100);
        evaluateEmptyParent.setLayoutParams(layoutParams);
    }

    /**
     * Counts the page as loaded, then replaces or appends rows. With 3 total pages, the first load
     * sets page to 1 and reports more to come; after the third load, page 3 reaches the total and
     * load-more ends.
     */
    private void setData(boolean isRefresh, List data) {
        this.page++;
        if (isRefresh) {
            goodsEvaluateAdapter.setNewData(data);
        } else {
            goodsEvaluateAdapter.addData(data);
        }
        int size = goodsEvaluateEmbedded.getPage().getTotalPages();
        if (size <= this.page) {
            goodsEvaluateAdapter.loadMoreEnd();
        } else {
            goodsEvaluateAdapter.loadMoreComplete();
        }
    }

    /**
     * On a successful report, the row at the position captured when the pop-up opened is marked as
     * informed and the list is redrawn.
     */
    private void goodsEvaluateReportPop(View view, String id, String content, int position) {
        EvaluateReportPopUp evaluateReportPopUp = new EvaluateReportPopUp(getActivity(), id, content);
        evaluateReportPopUp.showGoodsSharePopUp(view);
        evaluateReportPopUp.setEvaluateReportListener(new EvaluateReportPopUp.EvaluateReportListener() {
            @Override
            public void evaluateReportSuc() {
                goodsEvaluateAdapter.getData().get(position).setIsInform(1);
                goodsEvaluateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more sends the selected tag's filter, if any, with the current page.
        if (clickName != null) {
            clickBtn(false, clickName, clicLabelId);
        } else {
            // After a refresh clickName is null, so further pages are unfiltered.
            getGoodsEvaluateList(false, "", "", "", "", "");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh drops the tag filter and reloads page 0 unfiltered, but leaves the drawn tag
        // selection unchanged.
        page = 0;
        clickName = null;
        getGoodsEvaluateList(true, "", "", "", "", "");
    }
}
