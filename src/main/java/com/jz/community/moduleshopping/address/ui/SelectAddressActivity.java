/*
 * Screen for picking a location. On start it locates the device and shows up to five points of
 * interest within 2000 m as tappable chips. After the location result, whether or not it
 * succeeded, it loads the user's saved addresses and lists those with status 0 in reverse order.
 * Picking a chip or a saved address stores lon, lat, city, city code and name as the current
 * community through BaseSpUtils, then finishes with RESULT_OK. The "more" row opens
 * LocationActivity and passes its OK result on. The fields lon, lat, city and cityCode are set by
 * the location callback and the tap handlers and read by saveLocationMsg.
 */
package com.jz.community.moduleshopping.address.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.DividerItemDecoration;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.address.adapter.UserOrderAddressAdapter;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.bean.UserAddressInfo;
import com.jz.community.moduleshopping.address.task.GetAddressListTask;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/moduleShopping/selectAddress")
public class SelectAddressActivity extends BaseMvpActivity {

    @BindView(R2.id.loc_select_back)
    ImageView locSelectBack;
    @BindView(R2.id.loc_select_title)
    TextView locSelectTitle;
    @BindView(R2.id.loc_select_toolbar)
    Toolbar locSelectToolbar;
    @BindView(R2.id.loc_select_more_iv)
    ImageView locSelectMoreIv;
    @BindView(R2.id.loc_select_more_title)
    TextView locSelectMoreTitle;
    @BindView(R2.id.loc_select_more_rl)
    RelativeLayout locSelectMoreRl;
    @BindView(R2.id.loc_select_my_title)
    TextView locSelectMyTitle;
    @BindView(R2.id.loc_select_my_rv)
    RecyclerView locSelectMyRv;
    @BindView(R2.id.loc_select_my_ll)
    LinearLayout locSelectMyLl;
    @BindView(R2.id.loc_select_near_title)
    TextView locSelectNearTitle;
    @BindView(R2.id.loc_select_near_float)
    QMUIFloatLayout locSelectNearFloat;


    /**
     * Request code used to match the LocationActivity result in onActivityResult.
     */
    private static final int CODE_COMMUNITY = 1;
    /**
     * Coordinates as strings, first set from the device location and then overwritten by whichever
     * chip or saved address is tapped.
     */
    private String lon,lat;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Set only by a successful location; if locating fails they stay null and are saved as null.
     */
    private String city, cityCode;
    /**
     * Collects the filtered copies of saved addresses, and the adapter is handed this same list
     * object.
     */
    private List<BaseAddressInfo> userAdressInfoList = new ArrayList<>();

    private UserOrderAddressAdapter userOrderAddressAdapter;
    private LocationManager locationManager;
    /**
     * A single object reused by every save, with each call overwriting its fields before storing
     * it.
     */
    private BaseCommLocateInfo locateInfo;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_loc_select;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏
        setImmersionBar(locSelectToolbar);
        locSelectTitle.setText("选择地址");
    }

    @Override
    protected void addListener() {
        super.addListener();
        locSelectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locSelectMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectAddressActivity.this, LocationActivity.class);
                // The result comes back under CODE_COMMUNITY and is handled in onActivityResult.
                startActivityForResult(intent, CODE_COMMUNITY);
            }
        });
    }

    @Override
    protected void initData() {
        // Both objects must exist before getLocation, because its callback and saveLocationMsg use
        // them.
        locationManager = new LocationManager();
        locateInfo = new BaseCommLocateInfo();
        //开始定位
        getLocation();
        super.initData();
    }

    //获取地址信息相关的
    private void getUserAdress() {
        new GetAddressListTask(SelectAddressActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                UserAddressInfo userAddressInfo = (UserAddressInfo) obj;
                // The saved-address section is shown only when the reply is present and its
                // embedded content list is non-empty.
                if (!Preconditions.isNullOrEmpty(userAddressInfo)) {
                    if (!Preconditions.isNullOrEmpty(userAddressInfo.get_embedded().getContent())) {
                        SHelper.vis(locSelectMyLl);
                        UserAddressInfo.EmbeddedBean embeddedButn = userAddressInfo.get_embedded();

                        handleBindUserAddressAdapter(embeddedButn);
                    }
                }
            }
        }).execute();
    }

    //处理我的地址列表展示
    private void handleBindUserAddressAdapter(UserAddressInfo.EmbeddedBean embedded) {
        if (!Preconditions.isNullOrEmpty(embedded) && !Preconditions.isNullOrEmpty(embedded.getContent())) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(SelectAddressActivity.this);
            locSelectMyRv.setLayoutManager(layoutManager);
            locSelectMyRv.addItemDecoration(new DividerItemDecoration(SelectAddressActivity.this, 1));
            // Reverses the server's list in place, so [A, B, C] becomes [C, B, A] before
            // filtering.
            Collections.reverse(embedded.getContent());
            userOrderAddressAdapter = new UserOrderAddressAdapter(getUserAddressInfo(embedded.getContent()), true);
            locSelectMyRv.setAdapter(userOrderAddressAdapter);
            userOrderAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the coordinates come from the tapped address; city and cityCode keep
                    // the values from device location.
                    lon = userOrderAddressAdapter.getData().get(position).getLongitude();
                    lat=  userOrderAddressAdapter.getData().get(position).getLatitude();
                    saveLocationMsg(userOrderAddressAdapter.getData().get(position).getAddress());
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    //筛选出status为0的地址
    private List<BaseAddressInfo> getUserAddressInfo(List<BaseAddressInfo> baseAddressInfoList) {
        // Appends into the shared field and returns that same list rather than a new one.
        for (BaseAddressInfo addressInfo : baseAddressInfoList) {
            filterUserAddressList(addressInfo);
        }
        return userAdressInfoList;
    }

    private void filterUserAddressList(BaseAddressInfo addressInfo) {
        // Only status 0 is kept, so statuses 0, 1, 0 yield two copies in their original order.
        if (addressInfo.getStatus() == 0) {
            // Copies only the fields set below; the adapter sees these copies, not the server
            // objects.
            BaseAddressInfo info = new BaseAddressInfo();
            info.setId(addressInfo.getId());
            info.setAddress(addressInfo.getAddress());
            info.setAddress(addressInfo.getAddress());
            info.setAddressDetails(addressInfo.getAddressDetails());
            info.setIsDefault(addressInfo.getIsDefault());
            info.setName(addressInfo.getName());
            info.setLatitude(addressInfo.getLatitude());
            info.setLongitude(addressInfo.getLongitude());
            info.setPhone(addressInfo.getPhone());
            userAdressInfoList.add(info);
        }
    }


    // 定位
    public void getLocation() {
        locationManager.getLocation(
                new LocationManager.GetLocationListener() {
                    @Override
                    public void OnResult(
                            LocationManager.GetLocationResult iGetLocationResult) {
                        // Only when mResultId is 0 are the coordinates and city stored and the
                        // nearby search started.
                        if (iGetLocationResult.mResultId == 0) {
                            //定位
                            lon=         iGetLocationResult.mLocation.mLongitude + "";
                            lat=         iGetLocationResult.mLocation.mLatitude + "";
                            city = iGetLocationResult.mLocation.mCity;
                            cityCode = iGetLocationResult.mLocation.mCityCode;
                            searchNearAddress(iGetLocationResult.mLocation.mLatitude,
                                    iGetLocationResult.mLocation.mLongitude);
                        }
                        /**
                         * 把个人收货地址列表展示在ui上
                         */
                        getUserAdress();
                    }
                },
                this);
    }

    // 搜周边
    public void searchNearAddress(double lat, double lon) {
        // An empty keyword and an empty type leave the search to the area bound set below; each
        // page holds at most 10 items.
        query = new PoiSearch.Query("", "");
        query.setPageSize(10);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        // 设置每页最多返回多少条poiitem
        // 构造 PoiSearch 对象，并设置监听
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                LoggerUtils.fLog().i("PoiResult" + poiResult);
                // Chips are added only for result code 1000; any other code adds nothing.
                if (i == 1000) {
                    List<PoiItem> poiItemList = poiResult.getPois();
                    //达到显示的条件
                    int count = Math.min(5, poiItemList.size());//显示的条数
                    for (int j = 0; j < count; j++) {
                        PoiItem poiItem = poiItemList.get(j);
                        //利用动态布局在ui上显示出来
                        locSelectNearFloat.addView(createTextView(poiItem, poiItem.getTitle()));
                    }
                }
            }
        });

        // 设置搜索区域为以lp点为圆心，其周围2000米范围
        LatLonPoint lp = new LatLonPoint(lat, lon);
        // The bound is a circle centred on the device position with a 2000 m radius.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));// 设置搜索区域为以lp点为圆心，其周围2000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private TextView createTextView(PoiItem poiItem, String text) {
        // Each chip is 25 dp high with a 5 dp left margin and 10 dp of horizontal padding, with
        // dp2px converting these to pixels.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                SHelper.dp2px(SelectAddressActivity.this, 25));
        layoutParams.leftMargin = SHelper.dp2px(SelectAddressActivity.this, 5);
        TextView tv = new TextView(SelectAddressActivity.this);
        tv.setBackgroundResource(R.drawable.border_loc_near_gray);
        tv.setTextColor(ContextCompat.getColor(SelectAddressActivity.this, R.color.font_black));
        tv.setPadding(SHelper.dp2px(SelectAddressActivity.this, 10), 0, SHelper.dp2px(SelectAddressActivity.this, 10), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(14f);
        tv.setText(text);
        addTvClick(poiItem, tv);
        return tv;
    }

    private void addTvClick(PoiItem poiItem, TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved name is the chip's trimmed text, which is the POI title, and the
                // coordinates come from the POI point, while city and cityCode stay from the
                // device location.
                String name=tv.getText().toString().trim();
                lat=poiItem.getLatLonPoint().getLatitude()+"";
                lon= poiItem.getLatLonPoint().getLongitude()+"";
                saveLocationMsg(name);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from LocationActivity closes this screen, passing RESULT_OK on; any
        // other result leaves it open.
        if (requestCode == CODE_COMMUNITY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //存储定位信息
    private void saveLocationMsg(String address){
        // Stores whatever the shared fields hold at call time, so callers set lon and lat just
        // before calling.
        locateInfo.lon=lon;
        locateInfo.lat=lat;
        locateInfo.city=city;
        locateInfo.citycode=cityCode;
        locateInfo.name=address;
        BaseSpUtils.getInstance().setCurrentCommuity(SelectAddressActivity.this, locateInfo);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // The screen supplies no presenter; its data comes from GetAddressListTask and the
        // location and POI callbacks.
        return null;
    }
}
