/*
 * Runs a search screen that takes a keyword, shows hot words fetched from the server as tappable
 * chips and locally stored history as a list, and sends each choice to a web page, the result list
 * screen or the "/moduleMine/phoneFare" route according to a type code. The "isSearchFrom" extra
 * read in initData picks the mode. For value 3 the hot-word and history sections are hidden and
 * typed keywords go to a separate goods route. For any other value hot words are fetched once and
 * history is rebuilt in onResume. Chips, history rows and most keyboard searches meet in
 * startTypeActivity, which also records a collection event and starts the hot-search update task.
 * No presenter is created, so all work happens in the activity itself.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.advice.AdviceUtils;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.SearchHotWordAdapter;
import com.jz.community.moduleshoppingguide.search.bean.SearchHotKeyWordInfo;
import com.jz.community.moduleshoppingguide.search.task.SearchHotKeyWordTask;
import com.jz.community.moduleshoppingguide.search.task.UpdateHotSearchTask;
import com.jz.community.moduleshoppingguide.search.utils.SearchHistorySpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

@Route(path = "/moduleshoppingguide/search")
public class SearchActivity extends BaseMvpActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.search_flow)
    FlowLayout searchFlow;
    @BindView(R.id.search_near_rv)
    RecyclerView searchNearRv;
    @BindView(R.id.search_history_layout)
    RelativeLayout searchHistoryLayout;
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_near_delete)
    ImageView searchNearDelete;
    @BindView(R.id.search_near_iv)
    ImageView searchNearIv;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    private SearchHotWordAdapter searchHotWordAdapter;
    /**
     * Search mode from the "isSearchFrom" extra, default 1; it is forwarded unchanged to
     * SearchListActivity when a type 2 search starts.
     */
    private int isSearchFrom;

    /**
     * Only handleSearchFromType compares against this constant; handleToSearchResult and onResume
     * compare against the literal 3, so changing this value alone would make those checks
     * disagree.
     */
    private final static int SEARCH_LWZQ_TYPE = 3;

    @BindView(R.id.search_top_line_layout)
    LinearLayout search_top_line_layout;
    @BindView(R.id.search_advice_img)
    ImageView search_advice_img;
    @BindView(R.id.search_hot_keyword_layout)
    LinearLayout searchHotKeyWordLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returning null means the base class gets no presenter, and no presenter is used in this
        // activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_search_new;
    }


    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(searchToolbar);
        // Opens the soft keyboard on the edit field as soon as the views are set up, so the user
        // can type at once.
        CommUtils.showKeyBoard(this, searchEdit);
    }


    @Override
    protected void initData() {
        super.initData();

        //1是普通搜索 3是龙马严选
        isSearchFrom = getIntent().getIntExtra("isSearchFrom", 1);
        handleSearchFromType();

        getAdvice();
    }

    /**
     * 根据搜索来源显示不同的内容
     */
    private void handleSearchFromType() {
        // Any mode other than 3 sets the normal hint and fetches hot words; mode 3 hides the
        // hot-word, history and top-line sections and paints the search bar white.
        if (isSearchFrom != SEARCH_LWZQ_TYPE) {
            searchEdit.setHint("搜索商铺或商品");
            getSearchHotKeyWordTask();
        } else {

            SHelper.gone(searchHotKeyWordLayout, searchHistoryLayout);
            searchEdit.setHint("搜索龙马严选");
            searchLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            SHelper.gone(search_top_line_layout);
        }
    }

    /**
     * 获取广告文案
     */
    private void getAdvice() {
        // The first argument is passed through unchanged; AdviceUtils loads the result into
        // search_advice_img.
        AdviceUtils.getAdvice(1, this, search_advice_img);
    }

    /**
     * Reads the stored history on each call: a non-empty list shows the section and builds a fresh
     * adapter over it, and an empty or null list hides the section.
     */
    private void getSearchHistoryData() {
        if (!Preconditions.isNullOrEmpty(SearchHistorySpUtils.getInstance().querySearchHotWord(this))) {
            SHelper.vis(searchHistoryLayout);
            handleBindHotWordAdapter(SearchHistorySpUtils.getInstance().querySearchHotWord(this));

        } else {
            SHelper.gone(searchHistoryLayout);
        }
    }

    /**
     * 获取热词
     */
    private void getSearchHotKeyWordTask() {
        // Runs asynchronously and casts the callback result. The flow and hot-word section are
        // shown only when the info and its embedded content list are both non-empty; otherwise the
        // flow is hidden.
        new SearchHotKeyWordTask(this, result -> {
            SearchHotKeyWordInfo info = (SearchHotKeyWordInfo) result;
            if (!Preconditions.isNullOrEmpty(info) && !Preconditions.isNullOrEmpty(info.get_embedded().getContent())) {
                SHelper.vis(searchFlow, searchHotKeyWordLayout);
                loadSearchHotWordInfo(info.get_embedded());
            } else {

                SHelper.gone(searchFlow);
            }

        }).execute();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void addListener() {
        super.addListener();

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; returning false afterwards leaves
            // the default editor action handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommUtils.hideKeyboard(v, SearchActivity.this);
                handleToSearchResult();

            }
            return false;
        });

        searchNearDelete.setOnClickListener(v -> {
            showDeleteDialog();

        });

        searchBtn.setOnClickListener(v -> handleToSearchResult());
        searchBack.setOnClickListener(v -> finish());
        searchDelete.setOnClickListener(v -> searchEdit.setText(""));


        // RxTextView emits the current text when subscribed and then every edit, so the clear
        // icon's visibility follows the field from the start: shown when text is present, hidden
        // when it is empty.
        RxTextView.textChangeEvents(searchEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    if (!Preconditions.isNullOrEmpty(textViewTextChangeEvent.text().toString())) {
                        SHelper.vis(searchDelete);
                    } else {
                        SHelper.gone(searchDelete);
                    }
                });
    }

    /**
     * 处理跳转搜索列表
     */
    private void handleToSearchResult() {
        // Both the typed text and the hint are trimmed, so input made only of spaces counts as
        // empty.
        String keyWord = searchEdit.getText().toString().trim();
        String hintKeyWord = searchEdit.getHint().toString().trim();
        if (!Preconditions.isNullOrEmpty(keyWord)) {

            // In mode 3 the keyword goes to the goods route as "keyWord" and this screen closes,
            // so the result screen is not stacked on top of the search.
            if (isSearchFrom == 3) {
                RouterCommonUtils.startParameterActivity("/moduleshoppingguide/PushingGoodsActivity", "keyWord", keyWord);
                finish();

            } else {
                // Example: typing "话费" matches one of the three listed words and opens type 3 (the
                // phone-fare route) without saving history; typing anything else opens type 2, the
                // result list.
                if (keyWord.equals("充话费") || keyWord.equals("话费") || keyWord.equals("手机充值")) {
                    startTypeActivity(3, keyWord, "", "");


                } else {

                    startTypeActivity(2, keyWord, "", "");

                    SearchHistorySpUtils.getInstance().saveSearchHotWord(this, keyWord);
                }

            }
        } else {
            // With nothing typed, the hint decides: a hint equal to one of the three phone words
            // opens type 3. The hints set in handleSearchFromType match none of them.
            if (!Preconditions.isNullOrEmpty(hintKeyWord)) {
                if (hintKeyWord.equals("充话费") || hintKeyWord.equals("话费") || hintKeyWord.equals("手机充值")) {
                    startTypeActivity(3, keyWord, "", "");


                } else {

                    if (!Preconditions.isNullOrEmpty(keyWord)){
                        startTypeActivity(2, keyWord, "", "");

                        SearchHistorySpUtils.getInstance().saveSearchHotWord(this, keyWord);
                    }else {
                        showNormal("搜索内容不能为空");
                    }

                }

            } else {

                // Both the field and its hint are empty here, so the user only gets the "empty
                // search" message.
                showNormal("搜索内容不能为空");
            }

        }
    }

    private void loadSearchHotWordInfo(SearchHotKeyWordInfo.EmbeddedBean embeddedBean) {
        // Each content entry becomes one chip, appended to the flow in list order.
        for (SearchHotKeyWordInfo.EmbeddedBean.ContentBean contentBean : embeddedBean.getContent()) {
            showSearchHotWordTv(contentBean);
        }
    }


    /**
     * Builds a new vertical layout manager and adapter on every call, replacing the previous ones,
     * so the list always reflects the stored history at call time.
     */
    private void handleBindHotWordAdapter(ArrayList<String> hotWordBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchNearRv.setLayoutManager(layoutManager);
        searchHotWordAdapter = new SearchHotWordAdapter(R.layout.module_shoppingguide_item_search_near, hotWordBeans);
        searchHotWordAdapter.openLoadAnimation(1);
        searchNearRv.setAdapter(searchHotWordAdapter);

        searchHotWordAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // A history row opens type 2 with its own text and an empty id, then reloads history
            // so the list reflects what startTypeActivity just saved.
            startTypeActivity(2, searchHotWordAdapter.getData().get(position), "", "");
            getSearchHistoryData();
        });
    }


    private void showSearchHotWordTv(SearchHotKeyWordInfo.EmbeddedBean.ContentBean contentBean) {
        searchFlow.addView(createTextView(contentBean.getHotSearchWord(), contentBean.getType(), contentBean.getUrl(), contentBean.getId()));
    }

    /**
     * Builds one chip with 6dp margins, 10dp by 2dp padding and 14sp text. Types 1 and 3 get
     * R.color.home_red, type 2 gets R.color.font_gary, and any other type keeps the TextView's
     * default colour.
     */
    private TextView createTextView(String name, int type, String url, String id) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SHelper.dp2px(SearchActivity.this, 6);
        layoutParams.rightMargin = SHelper.dp2px(SearchActivity.this, 6);
        layoutParams.topMargin = SHelper.dp2px(SearchActivity.this, 6);
        layoutParams.bottomMargin = SHelper.dp2px(SearchActivity.this, 6);
        TextView tv = new TextView(SearchActivity.this);
        tv.setBackgroundResource(R.drawable.border_search_gray);

        if (type == 1 || type == 3) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.home_red));
        } else if (type == 2) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.font_gary));
        }

        tv.setPadding(SHelper.dp2px(SearchActivity.this, 10), SHelper.dp2px(SearchActivity.this, 2), SHelper.dp2px(SearchActivity.this, 10), SHelper.dp2px(SearchActivity.this, 2));
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(14f);
        tv.setText(name);
        addTvClick(tv, type, url, id);
        return tv;
    }

    private void addTvClick(TextView textView, int type, String url, String id) {
        // The click reads the chip's current trimmed text rather than the name it was built with.
        textView.setOnClickListener(v -> startTypeActivity(type, textView.getText().toString().trim(), url, id));
    }

    /**
     * Type 1 opens BaseX5WebActivity with "url" and "title"; type 2 opens SearchListActivity with
     * the keyword and mode and saves history; type 3 routes to the phone-fare screen. Any other
     * type opens nothing but is still recorded below.
     */
    private void startTypeActivity(int type, String keyWord, String url, String id) {
        if (type == 1) {
            Intent intent = new Intent(SearchActivity.this, BaseX5WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", keyWord);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (type == 2) {


            Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
            intent.putExtra("keyWord", keyWord);
            intent.putExtra("isSearchFrom", isSearchFrom);
            startActivity(intent);

            //添加历史纪录
            SearchHistorySpUtils.getInstance().saveSearchHotWord(SearchActivity.this, keyWord);
        } else if (type == 3) {
            RouterCommonUtils.startNoParameterActivity("/moduleMine/phoneFare");

        }

        // Runs for every type: logs the keyword under the search position id, then reports the id
        // to the hot-search task. Typed searches and history rows pass "" as the id.
        CollectionUtils.with(SearchActivity.this)
                .setName(keyWord)
                .setPositionId(getString(R.string.home_search_position_id))
                .commit();
        getUpdateHotSearchTask(id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history on each resume so a keyword saved while SearchListActivity was open
        // shows up after returning; mode 3 keeps history hidden.
        if (isSearchFrom != 3) {
            getSearchHistoryData();
        }

    }

    private void getUpdateHotSearchTask(String id) {
        // The callback ignores its result, so a failed update leaves this screen unchanged.
        new UpdateHotSearchTask(SearchActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {

            }
        }).execute(id);
    }

    /**
     * 清空搜索历史
     */
    private void showDeleteDialog() {

        new MaterialDialog.Builder(this)
                .title("提示")
                .content("是否清空搜索记录？")
                .positiveText("清空")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    // Clears the stored history, refreshes the existing adapter and hides the
                    // whole history section; the next onResume rebuilds it from the now-empty
                    // store.
                    SearchHistorySpUtils.getInstance().cleanHistory(SearchActivity.this);
                    searchHotWordAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    SHelper.gone(searchHistoryLayout);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

}
