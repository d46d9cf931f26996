/*
 * Shows a product's reviews: a summary header with scores and filter tags sits above a paged,
 * pull-to-refresh list. initData reads goodsId from the intent, builds the adapter and requests
 * the rating statistics first. Only when those report a positive total is the header attached and
 * filled with scores and tags, and in either case the first review page is requested after that.
 * Tapping a tag redraws the tag row with that tag highlighted, resets the page counter and reloads
 * the list with the filter mapped to it. The shared page counter, last tapped tag text and label
 * id let load-more repeat the current filter, while pull-to-refresh drops the filter and starts
 * again from page 0.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TextViewUtils;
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
 *
 * 描述：商品评价页
 *
 */
public class GoodsEvaluateActivity extends BaseMvpActivity implements OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R2.id.evaluate_all_recyclerView)
    RecyclerView evaluateAllRecyclerView;
    @BindView(R2.id.evaluate_empty_parent)
    LinearLayout evaluateEmptyParent;
    @BindView(R2.id.fragment_evaluate_list_refresh)
    SmartRefreshLayout fragmentEvaluateListRefresh;

    @BindView(R2.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R2.id.title_name)
    TextView title_name;

    /**
     * The header view is added to this adapter only when the statistics report reviews.
     */
    private GoodsEvaluateListAdapter goodsEvaluateAdapter;
    private String goodsId;
    /**
     * Label id of the last tapped tag, sent only when the tag text matches none of the fixed
     * filter words.
     */
    private String clicLabelId;
    /**
     * Fixed filter words: clickBtn and getLabelData both rely on positions 0 to 6, so their order
     * must stay in step with both methods.
     */
    private String[] labelStr = {"全部","最新","有图","追评","好评","中评","差评"};
    /**
     * Full text of the last tapped tag, count included; null means no filter, which
     * onLoadMoreRequested and onRefresh rely on.
     */
    private String clickName;
    /**
     * Last list response; setData reads its total page count, so it must be stored before setData
     * runs.
     */
    private GoodsEvaluateListInfo goodsEvaluateEmbedded;
    /**
     * Tags shown in the header: seven fixed entries followed by any server labels, filled by
     * getLabelData.
     */
    private List<BaseGoodsCommentLabelInfo> goodsCommentLabels = new ArrayList<>();
    //页码
    private int page = 0;
    //头部
    private View headView;
    private FlowLayout evaluateTagLayout;
    private ImageView evaluateExpandIv;
    private TextView evaluateCompositeScoreTv;
    private TextView evaluateGoodsScoreTv;
    private TextView evaluateServiceScoreTv;
    private TextView evaluateLogisticsScoreTv;
    private TextView evaluateSameGradeTv;
    private View evaluateTagTopLine;
    private View evaluateTagBottomLine;
    /**
     * Parity of viTag tracks the tag row: even means collapsed, so expanding increments it to odd
     * and collapsing resets it to 0.
     */
    private int viTag;
    /**
     * Becomes true once the statistics had reviews or a tag was tapped; it decides whether the
     * header stays visible when a list comes back empty.
     */
    private boolean isShowHeadView = false;

    @Override
    protected void initView() {
        super.initView();
        // Inflated with the RecyclerView's parent for layout params but not attached (false); it
        // is added to the adapter only after the statistics arrive.
        headView = LayoutInflater.from(this).inflate(R.layout.module_shopping_goods_all_head_evaluate, (ViewGroup)evaluateAllRecyclerView.getParent(), false);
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
    protected void initData() {
        super.initData();
        //兼容沉浸式状态栏
        setImmersionBar(title_toolbar);
        initTitle("评价", "");
        // goodsId must be read before getGoodsEvaluateInfo, because both tasks send it.
        goodsId = getIntent().getStringExtra("goodsId");
        // The adapter must exist before the statistics callback runs, since that callback adds the
        // header to it.
        initEvaluateAdapter();
        //获取评论信息
        getGoodsEvaluateInfo();
    }

    /**
     * @Title: addListener
     * @Description: 监听事件
     */
    @Override
    protected void addListener() {
        super.addListener();
        evaluateExpandIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even count: lift the flow layout's line limit and swap the icon to expand. Odd
                // count: restore the limit and reset the count to 0.
                if(viTag % 2 ==0){
                    evaluateExpandIv.setImageResource(R.mipmap.coupon_expand);
                    evaluateTagLayout.setIsLimitLine(false);
                    evaluateTagLayout.setOverFlow(false);
                    viTag++;
                }else{
                    viTag=0;
                    evaluateExpandIv.setImageResource(R.mipmap.coupon_collapse);
                    evaluateTagLayout.setIsLimitLine(true);
                    evaluateTagLayout.setOverFlow(true);
                }
            }
        });
    }
    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes from tasks with callbacks.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_goods_all_evaluate;
    }

    /**
     * 添加标签数据
     * @param name 选中的标签
     * @param hasClick (1:首次添加，2:点击后清空重新添加)
     */
    private void addLabelData(String name,int hasClick){
        if(!Preconditions.isNullOrEmpty(evaluateTagLayout)){
            // With 2 the old tag views are removed so the row is rebuilt with the new highlight;
            // with 1 the views are appended, which suits only the first fill.
            if(hasClick==2)
                evaluateTagLayout.removeAllViews();
        }
        for (BaseGoodsCommentLabelInfo goodsCommentLabel : goodsCommentLabels) {
            TextView textView;
            // Matches on the full label text with its count, e.g. allSum 12 gives "全部12", so the
            // caller must pass the same text.
            if(name.equals(goodsCommentLabel.getLabelValue())){
                textView = createTextView(goodsCommentLabel.getLabelValue(),goodsCommentLabel.getLabelId(),2);
            }else{
                textView = createTextView(goodsCommentLabel.getLabelValue(),goodsCommentLabel.getLabelId(),1);
            }
            evaluateTagLayout.addView(textView);
        }
        SHelper.vis(evaluateTagLayout,evaluateTagTopLine,evaluateTagBottomLine);
        // The expand arrow is shown only when the flow layout reports that the tags exceed its
        // line limit; nothing here hides it again.
        evaluateTagLayout.setFlowLayoutListener(new FlowLayout.FlowLayoutListener() {
            @Override
            public void islimitLine(boolean outLimitLine) {
                if(outLimitLine)
                    SHelper.vis(evaluateExpandIv);
            }
        });
    }

    /**
     * 获取评论信息
     */
    private void getGoodsEvaluateInfo(){
        new GetGoodsEvaluateStatisTask(GoodsEvaluateActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                CommentGradeVo commentGradeInfo = (CommentGradeVo) data;
                // The header is attached only for a non-null result with allSum above 0; the first
                // list request is made in both branches, after any header is added.
                if (!Preconditions.isNullOrEmpty(commentGradeInfo) && commentGradeInfo.getAllSum() > 0) {
                    isShowHeadView = true;
                    goodsEvaluateAdapter.addHeaderView(headView);
                    handelShowCommentGradeTv(commentGradeInfo);
                    getGoodsEvaluateList(true,"","","","","");
                }else{
                    //没有评论信息
                    getGoodsEvaluateList(true,"","","","","");
                }
            }
        }).execute(goodsId);
    }

    /**
     * 获取评论列表
     */
    private void getGoodsEvaluateList(boolean isRefresh, String sortByDate, String sortByImg, String havAppendList, String sortByGrade, String labelId){
        // Task arguments in order: sort by date, sort by image, append flag, grade, label id,
        // current page as a string, goods id.
        new GetGoodsEvaluateListTask(GoodsEvaluateActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                GoodsEvaluateListInfo goodsEvaluateListInfo = (GoodsEvaluateListInfo) data;
                // A null response is ignored, so the refresh indicator is not finished in that
                // case.
                if (!Preconditions.isNullOrEmpty(goodsEvaluateListInfo)) {
                    handleBindGoodsEvaluateAdapter(goodsEvaluateListInfo,isRefresh);
                }
            }
        },isRefresh).execute(sortByDate,sortByImg,havAppendList,sortByGrade,labelId,  page + "",goodsId);
    }


    /**
     * 创建 标签
     * @param tag
     * @param clickFlag (1:无焦点，2:有焦点)
     * @return
     */
    private TextView createTextView(String tag,String labelId,int clickFlag) {
        //外层填充
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each tag gets a 6dp margin on every side and padding of 10dp horizontally and 2dp
        // vertically.
        margin.leftMargin = SHelper.dp2px(this, 6);
        margin.rightMargin = SHelper.dp2px(this, 6);
        margin.topMargin = SHelper.dp2px(this, 6);
        margin.bottomMargin = SHelper.dp2px(this, 6);
        //内层填充
        TextView textView = new TextView(this);
        textView.setPadding(SHelper.dp2px(this, 10), SHelper.dp2px(this, 2), SHelper.dp2px(this, 10), SHelper.dp2px(this, 2));

        // A clickFlag of 1 gives the plain grey style; any other value gives the selected style
        // with white text.
        if(clickFlag==1) {
            textView.setBackgroundResource(R.drawable.evaluate_label);
            textView.setTextColor(ContextCompat.getColor(this, R.color.font_gary));
        }else{
            textView.setBackgroundResource(R.drawable.evaluate_label_selceted_btn);
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        textView.setLayoutParams(margin);
        textView.setTextSize(13);
        textView.setText(tag);
        // The listener keeps the labelId given here; fixed tags pass null, since getLabelData sets
        // no id for them.
        addTvClick(textView, labelId);
        return textView;
    }

    private void addTvClick(final TextView tv, final String labelId) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tap, an empty result keeps the header and its tags visible.
                isShowHeadView = true;
                clickName = tv.getText().toString().trim();
                clicLabelId = labelId;
                // The tags are redrawn and the page is reset before the reload, so setData counts
                // pages from the first one.
                addLabelData(clickName,2);
                //重置页码
                page=0;
                clickBtn(true,clickName,clicLabelId);
            }
        });
    }

    private void clickBtn(boolean isRefresh, String clickName, String labelId){
        // Checks use contains in a fixed order and the first match wins, so "有图5" still maps to
        // the image filter. A server label whose text contains one of the fixed words takes that
        // fixed filter instead of its label id.
        if(clickName.contains(labelStr[0]) ){
            //全部
            getGoodsEvaluateList(isRefresh,"","","","","");
        }else if(clickName.contains(labelStr[1])){
            //最新
            getGoodsEvaluateList(isRefresh,"1","","","","");
        }else if(clickName.contains(labelStr[2])){
            //有图
            getGoodsEvaluateList(isRefresh,"","1","","","");
        }else if(clickName.contains(labelStr[3])){
            //追评
            getGoodsEvaluateList(isRefresh,"","","1","","");
        }else if(clickName.contains(labelStr[4])){
            // （0:好评 1：中评 2：差评）
            getGoodsEvaluateList(isRefresh,"","","","0","");
        }else if(clickName.contains(labelStr[5])){
            //中评
            getGoodsEvaluateList(isRefresh,"","","","1","");
        }else if(clickName.contains(labelStr[6])){
            //差评
            getGoodsEvaluateList(isRefresh,"","","","2","");
        }else{
            //标签
            getGoodsEvaluateList(isRefresh,"","","","",labelId);
        }
    }

    /**
     * 处理评论状况
     * @param commentGradeInfo
     */

    private void handelShowCommentGradeTv(CommentGradeVo commentGradeInfo){
        // Without the nested grade object neither the scores nor the tags are built, because
        // getLabelData is called only inside this branch.
        if (!Preconditions.isNullOrEmpty(commentGradeInfo.getCommentGradeVo())) {
            evaluateCompositeScoreTv.setText(commentGradeInfo.getCommentGradeVo().getGradeAvg());
            evaluateGoodsScoreTv.setText(commentGradeInfo.getCommentGradeVo().getGoodsGrade());
            evaluateServiceScoreTv.setText(commentGradeInfo.getCommentGradeVo().getServiceAttitude());
            evaluateLogisticsScoreTv.setText(commentGradeInfo.getCommentGradeVo().getLogistics());
            // For example, sameGrade 80 gives "高于 80%同类商品".
            evaluateSameGradeTv.setText("高于 " + commentGradeInfo.getCommentGradeVo().getSameGrade() + "%同类商品");

            setTypeface(evaluateCompositeScoreTv, evaluateGoodsScoreTv, evaluateServiceScoreTv, evaluateLogisticsScoreTv
                    , evaluateSameGradeTv);

            getLabelData(commentGradeInfo);
        }
    }

    /**
     * Applies the bold DIN typeface to each given view, skipping nulls.
     */
    public void setTypeface(TextView... textViews) {
        for (TextView view : textViews) {
            if (view != null) {
                TextViewUtils.setTypefaceDINAlternateBold(this, view);
            }
        }
    }

    private void getLabelData(CommentGradeVo commentGradeInfo) {
        // Appends each fixed word with its count, e.g. getImageSum 5 gives "有图5", while "最新" gets
        // no count. Entries go onto goodsCommentLabels without clearing it first.
        for (String st : labelStr) {
            BaseGoodsCommentLabelInfo baseGoodsCommentLabelInfo = new BaseGoodsCommentLabelInfo();
            if(labelStr[0].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getAllSum());
            }else if(labelStr[1].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st);
            }else if(labelStr[2].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getImageSum());
            }else if(labelStr[3].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getZpSum());
            }else if(labelStr[4].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getGoodSum());
            }else if(labelStr[5].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getMediumSum());
            }else if(labelStr[6].equals(st)){
                baseGoodsCommentLabelInfo.setLabelValue(st+commentGradeInfo.getBadSum());
            }
            goodsCommentLabels.add(baseGoodsCommentLabelInfo);
        }

        if (!Preconditions.isNullOrEmpty(commentGradeInfo.getGoodsCommentLabels())) {
            for (BaseGoodsCommentLabelInfo goodsCommentLabelInfo : commentGradeInfo.getGoodsCommentLabels()) {
                BaseGoodsCommentLabelInfo baseGoodsCommentLabelInfo = new BaseGoodsCommentLabelInfo();
                // Server labels show their value followed by their sum and keep their id, so a tap
                // on one filters by label id.
                baseGoodsCommentLabelInfo.setLabelValue(goodsCommentLabelInfo.getLabelValue() + goodsCommentLabelInfo.getSum());
                baseGoodsCommentLabelInfo.setLabelId(goodsCommentLabelInfo.getLabelId());
                goodsCommentLabels.add(baseGoodsCommentLabelInfo);
            }
        }
        // The first fill highlights "全部" plus allSum, which is the text of the first entry built
        // above.
        addLabelData(labelStr[0]+commentGradeInfo.getAllSum(),1);
    }

    private void initEvaluateAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        evaluateAllRecyclerView.setLayoutManager(linearLayoutManager);
        evaluateAllRecyclerView.setHasFixedSize(true);

        goodsEvaluateAdapter = new GoodsEvaluateListAdapter(new ArrayList<>());
        fragmentEvaluateListRefresh.setOnRefreshListener(this);
        // Load-more starts disabled here; onLoadMoreRequested is the listener registered on the
        // next line.
        goodsEvaluateAdapter.setEnableLoadMore(false);
        goodsEvaluateAdapter.setOnLoadMoreListener(GoodsEvaluateActivity.this, evaluateAllRecyclerView);
        goodsEvaluateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        evaluateAllRecyclerView.setAdapter(goodsEvaluateAdapter);
    }

    /**
     * 绑定评论列表数据
     */
    private void handleBindGoodsEvaluateAdapter(GoodsEvaluateListInfo goodsEvaluateEmbedded,boolean isRefresh) {
        // Stored first because setData reads its page count.
        this.goodsEvaluateEmbedded = goodsEvaluateEmbedded;
        // The refresh indicator is finished for any non-null response, whether from a refresh or a
        // load-more.
        fragmentEvaluateListRefresh.finishRefresh();
        if (!Preconditions.isNullOrEmpty(goodsEvaluateEmbedded.get_embedded())) {
            SHelper.gone(evaluateEmptyParent);
            SHelper.vis(headView);
            // With data, the empty view is hidden, the header is shown and the comments go through
            // setData.
            if (goodsEvaluateAdapter == null) {
                goodsEvaluateAdapter.setNewData(goodsEvaluateEmbedded.get_embedded().getGoodsComments());
            }else{
                //分页
                setData(isRefresh,goodsEvaluateEmbedded.get_embedded().getGoodsComments());
            }

            // Re-registered after every load that has data; only the report button is handled, and
            // it passes that item's id, content and position to the popup.
            goodsEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.evaluate_report_tv) {
                        goodsEvaluateReportPop(view,goodsEvaluateAdapter.getData().get(position).getId(),goodsEvaluateAdapter.getData().get(position).getContent(),position);
                    }
                }
            });
        } else {
            // With no data, the header stays only if isShowHeadView is set, in which case the
            // empty view is pushed down 100dp below it; the list is cleared either way.
            SHelper.vis(evaluateEmptyParent);
            if(isShowHeadView){
                SHelper.vis(headView);
                setEmptyParams();
            }else{
                SHelper.gone(headView);
            }
            goodsEvaluateAdapter.replaceData(new ArrayList<>());
            goodsEvaluateAdapter.notifyDataSetChanged();
        }
    }

    private void setData(boolean isRefresh, List data) {
        // page counts pages loaded so far; a refresh replaces the list and a load-more appends to
        // it. With totalPages 3, the first two loads reach page 1 and 2 and call loadMoreComplete,
        // and the third reaches 3 and calls loadMoreEnd.
        page++;
        if (isRefresh) {
            goodsEvaluateAdapter.setNewData(data);
        } else {
            goodsEvaluateAdapter.addData(data);
        }

        if (goodsEvaluateEmbedded.getPage().getTotalPages() <= page) {
            goodsEvaluateAdapter.loadMoreEnd();
        } else {
            goodsEvaluateAdapter.loadMoreComplete();
        }
    }

    /**
     * 评价举报
     * @param view
     * @param id
     * @param content
     */
    private void goodsEvaluateReportPop(View view,String id, String content, final int position){
        EvaluateReportPopUp evaluateReportPopUp = new EvaluateReportPopUp(GoodsEvaluateActivity.this,id,content);
        evaluateReportPopUp.showGoodsSharePopUp(view);
        evaluateReportPopUp.setEvaluateReportListener(new EvaluateReportPopUp.EvaluateReportListener() {
            @Override
            public void evaluateReportSuc() {
                // When a report succeeds, the item at the position captured when the popup opened
                // gets isInform 1 and the whole list is redrawn.
                goodsEvaluateAdapter.getData().get(position).setIsInform(1);
                goodsEvaluateAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setEmptyParams() {
        // The cast requires the empty view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) evaluateEmptyParent.getLayoutParams();
        layoutParams.topMargin = SHelper.dp2px(this, 100);
        evaluateEmptyParent.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadMoreRequested() {
        // Repeats the last tag's filter with isRefresh false so the results are appended; with no
        // tag tapped, the next page is loaded unfiltered.
        if (clickName != null) {
            clickBtn(false, clickName, clicLabelId);
        } else {
            getGoodsEvaluateList(false,"","","","","");
        }
    }

    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets the page and clears clickName, so later load-more pages are unfiltered; the tag
        // highlight is not redrawn here.
        page = 0;
        clickName = null;
        getGoodsEvaluateList(true,"","","","","");
    }
}
