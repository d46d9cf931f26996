/*
 * City picker screen that lists regions with a letter side index and search, shows the current
 * city and up to two recently chosen ones, and locates the device to offer its city. Region data
 * comes from the cached list in BaseSpUtils or, when that holds one entry or fewer, from LocTask,
 * which also caches it. Location permission is requested only after the list is in place, because
 * matching the located city reads that cached list. Each pick saves the region, sets result 1 and
 * finishes; confirmed picks also go to the front of the recent-city history.
 */
package com.jz.community.basecomm.loaction;

import android.Manifest;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.bean.RegionsBean.EmbeddedBean.ContentBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.basecommunity.R;
import com.jz.community.basecommunity.R2;
import com.jz.community.commview.view.WaveSideBarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocActivity extends BaseMvpActivity {
    @BindView(R2.id.loc_rv)
    RecyclerView locRv;
    @BindView(R2.id.loc_side)
    WaveSideBarView locSide;
    /**
     * Kept as a field because moveToPosition drives it directly.
     */
    private LinearLayoutManager linearLayoutManager;
    private CityAdapter adapter_city;
    @BindView(R2.id.loc_change_back)
    ImageView locChangeBack;
    @BindView(R2.id.loc_change_delete)
    ImageView locChangeDelete;
    @BindView(R2.id.loc_change_edit)
    EditText locChangeEdit;
    @BindView(R2.id.loc_change_rl)
    RelativeLayout locChangeRl;
    @BindView(R2.id.loc_change_toolbar)
    Toolbar locChangeToolbar;
    @BindView(R2.id.loc_change_now_city)
    TextView locChangeNowCity;
    @BindView(R2.id.loc_change_now_city_rl)
    RelativeLayout locChangeNowCityRl;
    @BindView(R2.id.loc_change_loc_city)
    TextView locChangeLocCity;
    @BindView(R2.id.loc_change_loc_city_ll)
    LinearLayout locChangeLocCityLl;
    @BindView(R2.id.loc_change_near_city1)
    TextView locChangeNearCity1;
    @BindView(R2.id.loc_change_near_city2)
    TextView locChangeNearCity2;
    @BindView(R2.id.loc_change_near_city_ll)
    LinearLayout locChangeNearCityLl;

    /**
     * Location state: -1 means not located yet, 0 means success and 1 means failure.
     * LocContentBean holds the cached region matched to the located city, or null when none
     * matched.
     */
    private int isLocSuccess = -1;
    //绑定的对象
    private ContentBean LocContentBean = null;
    /**
     * Recent-city history loaded in initData; the near-city click handlers read indices 0 and 1
     * from it.
     */
    private List<ContentBean> nearCityList;
    /**
     * Created lazily by addDisposable and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getContentView() {
        return R.layout.activity_loc_change;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; all loading and event handling happen in this activity.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(locChangeToolbar)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();

        //绑定RecyclerView,并采用直接导入确定尺寸的方式，并让recycleView不能获取焦点------------------------
        locRv.setHasFixedSize(true);
        locRv.setFocusable(false);
        //CityAdapter适配器-----------------
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        locRv.setLayoutManager(linearLayoutManager);
        // Starts empty; initRegions fills it through setNewData once region data is available.
        adapter_city = new CityAdapter(R.layout.item_loc_city, new ArrayList<>());
        locRv.setAdapter(adapter_city);
    }

    @Override
    protected void initData() {
        //最近选择城市-----------------
        nearCityList = getNearCityHistoryList();
        // With no history both slots are hidden, with one entry only the first slot shows, and
        // with two or more entries the first two are shown.
        if (nearCityList != null && nearCityList.size() > 0) {
            if (nearCityList.size() == 1) {
                locChangeNearCity1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the second slot's space, so the first slot does
                // not move.
                locChangeNearCity2.setVisibility(View.INVISIBLE);
                locChangeNearCity1.setText(nearCityList.get(0).getName());
            } else {
                locChangeNearCity1.setVisibility(View.VISIBLE);
                locChangeNearCity1.setText(nearCityList.get(0).getName());
                locChangeNearCity2.setVisibility(View.VISIBLE);
                locChangeNearCity2.setText(nearCityList.get(1).getName());
            }
        } else {
            locChangeNearCity1.setVisibility(View.INVISIBLE);
            locChangeNearCity2.setVisibility(View.INVISIBLE);
        }

        //的到当前显示的城市---------------------
        ContentBean region = BaseSpUtils.getInstance().getRegion(this);
        // The label is changed only when a saved region with a non-empty name exists; otherwise it
        // keeps the layout's text.
        if (region != null && !RxDataTool.isNullString(region.getName())) {
            locChangeNowCity.setText("当前选择 " + region.getName());
        }
        //初始化城市------------------
        initRegions();

    }

    private void initRegions() {
        RegionsBean regionsBeanString = BaseSpUtils.getInstance().getRegionList(this);
        // The cache is used only when it holds more than one entry; an empty or one-entry cache
        // triggers a fresh download.
        if (regionsBeanString != null && regionsBeanString.get_embedded().getContent().size() > 1) {
            adapter_city.setNewData(regionsBeanString.get_embedded().getContent());
            // The same list is passed to TitleItemDecoration that the adapter shows, so the
            // decoration matches the rows.
            locRv.addItemDecoration(new TitleItemDecoration(this, regionsBeanString.get_embedded().getContent()));
            // Location starts only after the list is loaded, so a located city can be matched
            // against it.
            initPermission();
        } else {
            LocTask locTask = new LocTask(this, response -> {
                // A null response leaves the list empty and never starts location, so the
                // located-city row stays untouched.
                if (response != null) {
                    RegionsBean regionsBean = (RegionsBean) response;
                    adapter_city.setNewData(regionsBean.get_embedded().getContent());
                    // Caching happens before initPermission because findIdByCityCode reads the
                    // list back from BaseSpUtils, not from the adapter.
                    BaseSpUtils.getInstance().setRegionList(this,regionsBean);
                    locRv.addItemDecoration(new TitleItemDecoration(this, regionsBean.get_embedded().getContent()));
                    initPermission();
                }
            });
            locTask.execute();
        }
    }


    @Override
    protected void addListener() {
        //返回
        locChangeBack.setOnClickListener((View v) ->{
            // 隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before finishing, so it does not stay open over the previous
            // screen.
            inputMethodManager.hideSoftInputFromWindow(locChangeEdit.getWindowToken(), 0);
            finish();
        });

        //删除
        locChangeDelete.setOnClickListener((View v) ->{
            // Clearing the text fires onTextChanged with length 0, which hides this delete button
            // again.
            locChangeEdit.setText("");
        });

        //最近选择的两个城市item
        locChangeNearCity1.setOnClickListener((View v) -> {
                // The click can only happen while initData has made this slot visible, which needs
                // at least one history entry; slot two needs two entries.
                showChangeDialog(nearCityList.get(0));
        });
        locChangeNearCity2.setOnClickListener((View v) -> {
            showChangeDialog(nearCityList.get(1));
        });

        //当前定位城市
        locChangeLocCityLl.setOnClickListener((View v) -> {
            // Only state 0 uses the match; states -1 and 1 both retry through permission and
            // location.
            if (isLocSuccess == 0) {
                if (LocContentBean != null) {
                    BaseSpUtils.getInstance().setRegion(this,LocContentBean);
                    // Result code 1 is the same one the dialog path sets after a region change.
                    setResult(1);
                    finish();
                } else {
                    // Location succeeded, but no cached region name is contained in the located
                    // city name.
                    WpToast.l(this, "失败");
                }
            } else {
                initPermission();
            }
        });


        locChangeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断当前是否有字符,当有字符的时候，有清除按钮
                if (s.length() > 0) {
                    locChangeDelete.setVisibility(View.VISIBLE);
                } else {
                    locChangeDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the keyboard's search action is handled; other actions fall through with no effect.
        locChangeEdit.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String s = locChangeEdit.getText().toString().trim();
                    if (!RxDataTool.isNullString(s)) {
                        if (adapter_city != null) {
                            // All whitespace is removed before matching; for example, " new york "
                            // trims to "new york" and becomes "newyork".
                            int i = adapter_city.getCityPosition(s.replaceAll("\\s*", ""));
                            if (i != -1) {
                                moveToPosition(i);
                            } else {
                                WpToast.l(this, "未搜索到该城市,请重新输入");
                            }
                        }
                    } else {
                        WpToast.l(this, "请输入城市名称");
                    }
                    break;

            }
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling still runs.
            return false;
        });

        //侧滑索引
        locSide.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {

                int letterPosition = adapter_city.getLetterPosition(letter);
                if (letterPosition != -1) {
                    locRv.scrollToPosition(letterPosition);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) locRv.getLayoutManager();
                    // An offset of 0 puts the group's first row at the very top; scrollToPosition
                    // alone only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(letterPosition, 0);
                }
            }
        });

        //item点击事件
        adapter_city.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so a tap always shows the
                // dialog for the tapped region.
                showChangeDialog(adapter_city.getData().get(position));
            }
        });
    }

    private void initPermission() {
        // beginLocation is passed as the callback for the fine and coarse location permission
        // request.
        PermissionUtil.handleRunTimePermis(this, () -> {
            beginLocation();
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //开始定位
    private void beginLocation() {
        new LocationManager().getLocation(new LocationManager.GetLocationListener() {
            @Override
            public void OnResult(LocationManager.GetLocationResult result) {
                // A result id of 0 marks success; any other id is treated as a failure.
                if (result.mResultId == 0) {
                    isLocSuccess = 0;
                    String mCity = result.mLocation.mCity;
                    // A trailing "市" is removed for display only; for example, "X市" is shown as
                    // "X", while the full name is still used for matching.
                    if (mCity.substring(mCity.length() - 1).equals("市")) {
                        locChangeLocCity.setText(mCity.substring(0, mCity.length() - 1));
                    } else {
                        locChangeLocCity.setText(mCity);
                    }
                    // Matching uses the untrimmed name, which still contains any shorter cached
                    // region name.
                    findIdByCityCode(mCity);
                } else {
                    isLocSuccess = 1;
                    locChangeLocCity.setText("定位失败");
                }
            }

        }, this);
    }

    //选择城市弹窗
    private void showChangeDialog(ContentBean data_name) {
        // Confirm dialog shared by list taps and recent-city taps; cancelling only closes it.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("是否切换到" + data_name.getName() + "?")
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    //保存最近的城市
                    setNearCityHistory(data_name);
                    // History is written before the region is saved and the activity finishes, so
                    // the next visit lists this city first.
                    dialog.dismiss();
                    BaseSpUtils.getInstance().setRegion(this,data_name);
                    setResult(1);
                    finish();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    //通过定位的城市名找到对应的城市
    private void findIdByCityCode(String cityName) {
        // Reads the cached list, which initRegions has written on both of its paths before
        // location starts.
        RegionsBean regionsBean = BaseSpUtils.getInstance().getRegionList(this);
        for (int i = 0; i < regionsBean.get_embedded().getContent().size(); i++) {
            // Containment test: a located "X市" matches a region named "X". The first match wins,
            // and when none matches, LocContentBean keeps its previous value.
            if (cityName.contains(regionsBean.get_embedded().getContent().get(i).getName())) {
                LocContentBean = regionsBean.get_embedded().getContent().get(i);
                break;
            }
        }
    }

    //滚动到指定位置
    private void moveToPosition(int position) {
        // Index 0 or below only needs a plain scroll to the top, with no delayed correction.
        if (position <= 0) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            linearLayoutManager.setStackFromEnd(true);
        } else {
            // The 24 dp correction is applied after the item has been scrolled to the top.
            final int dividerHeight = SHelper.dp2px(this, 24);
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            linearLayoutManager.setStackFromEnd(true);
            // The adjustment runs 100 ms later on the main thread, after the pending scroll has
            // been laid out.
            Observable.just("1")
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so that onDestroy can cancel a pending delayed scroll.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String s) {
                            // A negative scrollBy moves the content down by 24 dp, so the found
                            // row sits 24 dp below the top edge.
                            locRv.scrollBy(0, -dividerHeight);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    private void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    private void dispose() {
        if (compositeDisposable != null) {
            // Once disposed, any disposable added later to the same composite is disposed at once.
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposal in onDestroy cancels a delayed scroll still pending, so it cannot reach locRv
        // after the activity is gone.
        dispose();
    }


    public List<ContentBean> getNearCityHistoryList() {
        // The "nearCityHistory" key is shared with setNearCityHistoryList; the stored object is
        // cast unchecked to a list of ContentBean.
        List<ContentBean> nearCityList = (List<ContentBean>)BaseSpUtils.getInstance().getObject(this,"nearCityHistory");

        if(nearCityList == null){
            // Returns an empty list instead of null, so callers can call size and add on the
            // result directly.
            nearCityList = new ArrayList<>();
        }

        return nearCityList;
    }


    public void setNearCityHistoryList(List<ContentBean> nearCityList) {
        BaseSpUtils.getInstance().setObject(this,"nearCityHistory",nearCityList);
    }

    public void setNearCityHistory(ContentBean city) {
        //判断当前是否为空
        if (city != null) {
            // Always works on a freshly read copy of the stored history.
            List<ContentBean> nearByCity = getNearCityHistoryList();
            // The LinkedHashSet pass keeps the stored order, and which entries count as equal depends on
            // ContentBean equals.
            nearByCity = removeDuplicate(nearByCity);
            //判断是否有重复的，去除重复的
            for (int i = 0; i < nearByCity.size(); i++) {
                // Entries are matched by region code, not by object equality; for example, with
                // [A, B] stored, picking B removes the old B.
                if (city.getCode().equals(nearByCity.get(i).getCode())) {
                    nearByCity.remove(nearByCity.get(i));
                }
            }
            // The new pick goes to the front, so [A, B] with B picked becomes [B, A].
            nearByCity.add(0, city);
            // The list is not trimmed here; initData shows only its first two entries.
            setNearCityHistoryList(nearByCity);
        }

    }

    // 借助LinkedHashSet去除重复项，保留原有顺序
    public static List removeDuplicate(List list) {
        // The list passed in is cleared and refilled in place, so the caller's list changes even
        // if the return value is ignored.
        LinkedHashSet h = new LinkedHashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }
}
