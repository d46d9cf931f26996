/*
 * Shows results for one keyword in two pages, a goods list fragment and a nearby-shop fragment,
 * under a sliding tab strip. The keyword and searchFromType come from the intent. searchFromType
 * selects the page (1 is page 0, 2 is page 1) and is updated whenever the user changes page.
 * Editing the field or pressing the keyboard search action saves the keyword to history and calls
 * changeSearch on the fragment for the current type. The three phone words route to
 * "/moduleMine/phoneFare" instead. The back button and the clear icon both close the screen.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.search.utils.SearchHistorySpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchListActivity extends BaseMvpActivity {
    @BindView(R.id.search_result_edit)
    EditText searchResultEdit;
    @BindView(R.id.search_result_delete)
    ImageView searchResultDelete;
    @BindView(R.id.search_result_tab)
    SlidingTabLayout searchResultTab;
    @BindView(R.id.search_result_viewpager)
    ViewPager searchResultViewpager;
    @BindView(R.id.search_result_toolbar)
    Toolbar searchResultToolbar;
    @BindView(R.id.search_result_btn)
    TextView searchResultBtn;
    @BindView(R.id.search_result_rl)
    RelativeLayout searchResultRl;
    /**
     * Tab titles in page order; they must stay in the same order as the fragments added in
     * initViewPager.
     */
    private String[] titles = {"社区人商品", "楼下小店"};
    private String keyWord;
    /**
     * 1 selects the goods page and 2 the shop page; any other value makes searchTypeGoods do
     * nothing.
     */
    private int searchFromType;
    private GoodsListFragment goodsListFragment;
    private ShopNearFragment shopNearFragment;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_search_new_result;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(searchResultToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // The "keyWord" extra must be present: setSelection below calls length() on it to put the
        // cursor at the end.
        keyWord = getIntent().getStringExtra("keyWord");
        searchFromType = getIntent().getIntExtra("isSearchFrom", 1);
        searchResultEdit.setText(keyWord);
        searchResultEdit.setSelection(keyWord.length());
        // Subscribed after setText, so the first emission equals keyWord and starts no search; it
        // only shows the clear icon.
        searchTextChangeEvents();
        initViewPager();
    }

    @SuppressLint("CheckResult")
    private void searchTextChangeEvents() {
        RxTextView.textChangeEvents(searchResultEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    if (!Preconditions.isNullOrEmpty(textViewTextChangeEvent.text().toString())) {
                        SHelper.vis(searchResultDelete);
                        String changedText = textViewTextChangeEvent.text().toString();
                        // Example: with keyWord "abc", editing the field to "话费" opens the
                        // phone-fare route. Editing it to "abcd" stores "abcd", saves it and
                        // reloads the current page. This runs on every change, with no delay, and
                        // the text is not trimmed.
                        if (!keyWord.equals(changedText) && (changedText.equals("充话费") || changedText.equals("话费") || changedText.equals("手机充值"))) {
                            RouterCommonUtils.startNoParameterActivity("/moduleMine/phoneFare");
                        } else {
                            if (!keyWord.equals(textViewTextChangeEvent.text().toString())) {
                                keyWord = textViewTextChangeEvent.text().toString();
                                SearchHistorySpUtils.getInstance().saveSearchHotWord(SearchListActivity.this, keyWord);
                                searchTypeGoods(searchFromType, true);
                            }

                        }

                    } else {
                        SHelper.gone(searchResultDelete);
                    }
                });
    }

    @Override
    protected void addListener() {
        super.addListener();
        searchResultEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Unlike the text watcher, the search action trims the text and reloads even when
                // the keyword is unchanged.
                keyWord = searchResultEdit.getText().toString().trim();
                String hintKeyWord = searchResultEdit.getHint().toString().trim();
                if (!Preconditions.isNullOrEmpty(keyWord)) {
                    if (keyWord.equals("充话费") || keyWord.equals("话费") || keyWord.equals("手机充值")) {
                        RouterCommonUtils.startNoParameterActivity("/moduleMine/phoneFare");
                    } else {
                        SearchHistorySpUtils.getInstance().saveSearchHotWord(SearchListActivity.this, keyWord);
                        searchTypeGoods(searchFromType, true);
                    }

                } else {
                    if (!Preconditions.isNullOrEmpty(hintKeyWord)) {
                        if (hintKeyWord.equals("充话费") || hintKeyWord.equals("话费") || hintKeyWord.equals("手机充值")) {
                            RouterCommonUtils.startNoParameterActivity("/moduleMine/phoneFare");
                        } else {
                            // An empty field falls back to the hint, which becomes the keyword for
                            // history and the reload.
                            keyWord = hintKeyWord;
                            SearchHistorySpUtils.getInstance().saveSearchHotWord(SearchListActivity.this, keyWord);
                            searchTypeGoods(searchFromType, true);
                        }

                    } else {
                        showNormal("搜索内容不能为空");
                    }

                }
            }
            return false;
        });

        searchResultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.this.finish();
            }
        });
        searchResultDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first hides the clear icon through the text watcher, then the
                // screen closes.
                searchResultEdit.setText("");
                SearchListActivity.this.finish();
            }
        });

    }

    private void initViewPager() {
        // Both fragments receive the starting keyword before they are attached, so the first load
        // needs no changeSearch call.
        CommonViewPagerAdapter mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        goodsListFragment = new GoodsListFragment();
        shopNearFragment = new ShopNearFragment();

        goodsListFragment.setKeyWord(keyWord);
        shopNearFragment.setKeyWord(keyWord);

        mAdapter.addFragment(goodsListFragment);
        mAdapter.addFragment(shopNearFragment);

        searchResultViewpager.setAdapter(mAdapter);
        searchResultTab.setViewPager(searchResultViewpager, titles);

        // Passing false only moves to the page for the incoming type, because the fragments
        // already hold the keyword.
        searchTypeGoods(searchFromType, false);

        searchResultViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Maps the visible page back to a type, so a later search reloads the page the
                // user is looking at.
                if (position == 0) {
                    searchFromType = 1;
                } else {
                    searchFromType = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }

    /**
     * 根据搜索来源 自动跳到指定界面 type 1 社区人商品 type 2 楼下小店
     */
    private void searchTypeGoods(int type, boolean isChangeLoad) {

        // The null checks cover calls made before initViewPager creates the fragments, since the
        // text watcher is subscribed first. With isChangeLoad true the fragment reloads with
        // keyWord before its page is shown.
        switch (type) {
            case 1:
                if (goodsListFragment != null) {
                    if (isChangeLoad) {
                        goodsListFragment.changeSearch(keyWord);

                    }
                    searchResultViewpager.setCurrentItem(0);

                }
                break;
            case 2:
                if (shopNearFragment != null) {
                    if (isChangeLoad) {
                        shopNearFragment.changeSearch(keyWord);

                    }
                    searchResultViewpager.setCurrentItem(1);

                }

                break;
        }
    }


}
