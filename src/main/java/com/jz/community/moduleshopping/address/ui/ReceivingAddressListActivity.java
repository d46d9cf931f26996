/*
 * Shows the address screen for an order: pickup points handed in by the caller, and the user's
 * saved addresses fetched by GetAddressListTask. The chosen entry goes back to the caller through
 * setResult. initData reads the launch extras into fields and sets which sections are visible from
 * addressFromType and source. It then binds the pickup list and starts the address load, whose
 * callback binds the user list or shows the error or empty view. loadService is registered in
 * addListener and used by the load and delete callbacks. Adding or editing an address reloads the
 * list, and deleting one removes it from the adapter data.
 */
package com.jz.community.moduleshopping.address.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.view.DividerItemDecoration;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.address.adapter.NearShopSelfAdapter;
import com.jz.community.moduleshopping.address.adapter.UserOrderAddressAdapter;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.bean.UserAddressInfo;
import com.jz.community.moduleshopping.address.task.DeleteAddressTask;
import com.jz.community.moduleshopping.address.task.GetAddressListTask;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地址列表
 */
@Route(path = "/moduleShopping/addressList")
public class ReceivingAddressListActivity extends BaseMvpActivity {
    @BindView(R2.id.couponListBack)
    ImageView couponListBack;
    @BindView(R2.id.couponListTitle)
    TextView couponListTitle;
    @BindView(R2.id.customToolBarMenu)
    Toolbar customToolBarMenu;
    @BindView(R2.id.error_tv)
    TextView error_tv;
    /**
     * Error view shown instead of the scroll view when the address load returns nothing; its
     * error_tv child retries.
     */
    @BindView(R2.id.ll_server_address_errorView)
    FrameLayout ll_server_address_errorView;
    /**
     * Scroll view holding both sections; hidden while the error view is shown.
     */
    @BindView(R2.id.ll_server_address_scrollView)
    NestedScrollView ll_server_address_scrollView;
    @BindView(R2.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R2.id.ll_to_choose_server_point)
    LinearLayout llToChooseServerPoint;
    @BindView(R2.id.rv_nearest_server_point)
    RecyclerView rvNearestServerPoint;
    /**
     * Pickup-point section; hidden by isUserDefault, addressFromType 0, source 3 or an empty
     * pickup list.
     */
    @BindView(R2.id.ll_server_point_user_massage)
    LinearLayout llServerPointUserMassage;
    /**
     * User address section; hidden by addressFromType 0, and also when an empty list follows
     * addressFromType 0 or a delete leaves the list empty.
     */
    @BindView(R2.id.ll_myself_address)
    LinearLayout llMyselfAddress;
    @BindView(R2.id.tv_user_manager_line)
    TextView tvUserManagerLine;
    @BindView(R2.id.tv_useforAddress)
    TextView tvUseforAddress;
    @BindView(R2.id.rv_myAddressList)
    RecyclerView rvMyAddressList;
    @BindView(R2.id.add_address_iv)
    ImageView add_address_iv;
    /**
     * Adapter for the user's addresses, created again on each successful bind; its data list is
     * what clicks, edits and deletes index into.
     */
    private UserOrderAddressAdapter userOrderAddressAdapter;
    /**
     * Request code for AddAddressActivity, used for both adding and editing; a RESULT_OK reply
     * reloads the address list.
     */
    public static final int REQUEST_ADD_USER_CODE = 5;//添加收货地址请求为标识
    /**
     * Request code for SelfAddressListActivity; a RESULT_OK reply is passed on to this screen's
     * caller unchanged.
     */
    private static final int REQUEST_SELF_CODE = 2;//自提点搜索请求码标识
    /**
     * Rebuilt by getUserAddressInfo on each bind and holds only the status-0 copies that the
     * adapter shows.
     */
    private List<BaseAddressInfo> userAddressInfoList;
    /**
     * Delivery type from the "sendType" extra, default 0; the value 2 makes isPickSendAddress
     * refuse user addresses. It is also passed to the adapter and to the pickup search.
     */
    private int sendType;
    private LoadService loadService;
    /**
     * Pickup points from the "selfAddress" extra; stays null when the extra is absent or initData
     * takes the isUserDefault branch, and the nearby list is then not built.
     */
    private ShopSelfAddressInfo.EmbeddedBean selfAddressInfo;
    private NearShopSelfAdapter nearShopSelfAdapter;
    private String shopId;
    private String lat;
    private String lon;
    /**
     * Source of the request; 3 hides the pickup section. The field stays 0 when the isUserDefault
     * branch skips the extras, and the extra's own default is -1.
     */
    private int source;
    private String selfType;
    private String cityCode;
    /**
     * Id of the first pickup point with type 0, set by handleRecommendSelfAddress; null when there
     * is none. It is passed to NearShopSelfAdapter and to the pickup search.
     */
    private String addressId;
    /**
     * 地址来源类型，默认-1
     */
    private int addressFromType = -1;


    @Override
    protected int getContentView() {
        // Layout holding the toolbar, both sections and the error view bound above.
        return R.layout.module_shopping_activity_add_list;
    }

    @Override
    protected void initView() {
        // Passes the toolbar to the base class's setImmersionBar.
        setImmersionBar(customToolBarMenu);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; loading and deleting run through tasks whose callbacks are in this
        // class.
        return null;
    }

    @Override
    protected void initData() {
        showFromTitle();
        // With "isUserDefault" present only that flag is read, so sendType, source and
        // addressFromType keep their field defaults of 0, 0 and -1 and selfAddressInfo stays null.
        // No pickup list is bound on this branch.
        if (getIntent().hasExtra("isUserDefault")) {
            handleOrderDefaultAddress(getIntent().getBooleanExtra("isUserDefault", false));
        }else {
            selfAddressInfo = (ShopSelfAddressInfo.EmbeddedBean) getIntent().getSerializableExtra("selfAddress");
            sendType = getIntent().getIntExtra("sendType", 0);
            //地址来源类型
            addressFromType = getIntent().getIntExtra("addressFrom", -1);
            source = getIntent().getIntExtra("source", -1);
            shopId = getIntent().getStringExtra("shopId");
            lat = getIntent().getStringExtra("lat");
            lon = getIntent().getStringExtra("lon");
            selfType = getIntent().getStringExtra("selfType");//自提点服务类型
            cityCode = getIntent().getStringExtra("cityCode");
            //判断来源地址
            handleAddressFromStatus(addressFromType);
            // Must run before handleSourceGoodsType, because the nearby adapter built there
            // receives addressId.
            handleRecommendSelfAddress();
            handleSourceGoodsType();
        }

        // The user address load runs on both branches.
        getUserAddress();
    }

    /**
     * Keeps the id of the first pickup point whose type is 0 and stops there; for types [1, 0, 0]
     * the second entry's id is kept.
     */
    private void handleRecommendSelfAddress() {
        if (!Preconditions.isNullOrEmpty(selfAddressInfo) && !Preconditions.isNullOrEmpty(selfAddressInfo.getContent())) {
            for (ShopSelfAddressInfo.EmbeddedBean.ContentBean selfAddress : selfAddressInfo.getContent()) {
                if (selfAddress.getType() == 0) {//表示推荐自提点
                    addressId = selfAddress.getId();
                    break;
                }
            }
        }
    }

    /**
     * @param isUserDefault true 时隐藏自提点区域
     */
    private void handleOrderDefaultAddress(boolean isUserDefault) {
        // False leaves the section as the layout set it.
        if (isUserDefault) {
            SHelper.gone(llServerPointUserMassage);
        }
    }

    /**
     * 来源为 3 时不显示自提点，否则绑定附近自提点列表
     */
    private void handleSourceGoodsType() {
        // Any source other than 3 goes on to handleBindNearShopAdapter, which can still hide the
        // section when no pickup data came in.
        if (source == 3) {
            SHelper.gone(llServerPointUserMassage);
        } else {
            handleBindNearShopAdapter();
        }
    }

    /**
     * @return true为可配送
     */
    private boolean isDistributable() {
        // Only the first pickup entry's flag decides the result. For [not distributable,
        // distributable] this returns false. With no pickup data it returns true, so user
        // addresses stay selectable.
        if (!Preconditions.isNullOrEmpty(selfAddressInfo) && !Preconditions.isNullOrEmpty(selfAddressInfo.getContent())) {
            if (selfAddressInfo.getContent().get(0).isDistributable()) {
                return true;
            }
            return false;
        }
        return true;
    }


    /**
     * 设置标题地址
     */
    private void showFromTitle() {
        couponListTitle.setText("地址");
    }

    /**
     * 根据地址来源类型显示或隐藏自提点与用户地址区域
     */
    private void handleAddressFromStatus(int addressFromType) {
        // Only 0 hides both sections; every other value, including the default -1, shows both.
        // Later steps may still hide the pickup section.
        if (addressFromType == 0) {  //都不显示
            SHelper.gone(llServerPointUserMassage, llMyselfAddress);
        } else {//都显示
            SHelper.vis(llServerPointUserMassage, llMyselfAddress);
        }
    }

    private void getUserAddress() {
        // A non-empty response shows the scroll view and binds the embedded part. A null or empty
        // one shows the error view, whose text reruns initData when tapped.
        GetAddressListTask getAddressListTask = new GetAddressListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object responseValue) {
                UserAddressInfo userAddressInfo = (UserAddressInfo) responseValue;
                if (!Preconditions.isNullOrEmpty(userAddressInfo)) {
                    SHelper.vis(ll_server_address_scrollView);
                    SHelper.gone(ll_server_address_errorView);
                    UserAddressInfo.EmbeddedBean embeddedBean = userAddressInfo.get_embedded();
                    handleBindUserAddressAdapter(embeddedBean);
                } else {
                    SHelper.gone(ll_server_address_scrollView);
                    SHelper.vis(ll_server_address_errorView);
                    error_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying reruns all of initData, so the extras are read again and
                            // the pickup list is rebound before the load restarts.
                            initData();
                        }
                    });
                }
            }
        });
        getAddressListTask.execute();
    }

    @Override
    protected void addListener() {
        // LoadSir wraps the user address list. A tap reloads only while the error page is shown,
        // so tapping the empty page does not start a load.
        loadService = LoadSir.getDefault().register(rvMyAddressList, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    getUserAddress();
                }
            }
        });
        // Fills the empty page with an image, a message and a button that opens AddAddressActivity
        // with REQUEST_ADD_USER_CODE, so saving an address there reloads this list.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView empty_img = (ImageView) view.findViewById(R.id.empty_img);
                empty_img.setImageResource(R.mipmap.ic_not_address);
                TextView empty_tv = (TextView) view.findViewById(R.id.empty_tv);
                empty_tv.setText("还没有收货地址");
                FrameLayout empty_btn_layout = (FrameLayout) view.findViewById(R.id.empty_btn_layout);
                SHelper.vis(empty_btn_layout);
                TextView empty_btn = (TextView) view.findViewById(R.id.empty_btn);
                empty_btn.setText("新建收货地址");
                empty_btn_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentPerson = new Intent(ReceivingAddressListActivity.this, AddAddressActivity.class);
                        startActivityForResult(intentPerson, REQUEST_ADD_USER_CODE);

                    }
                });

            }

        });
        // Opens the pickup search with the shop, the recommended addressId, the location,
        // selfType, sendType and cityCode; onActivityResult passes its RESULT_OK reply straight
        // back to this screen's caller.
        llToChooseServerPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent selfAddress = new Intent(ReceivingAddressListActivity.this, SelfAddressListActivity.class);
                selfAddress.putExtra("shopId", shopId);
                selfAddress.putExtra("addressId", addressId);
                selfAddress.putExtra("lat", lat);
                selfAddress.putExtra("lon", lon);
                selfAddress.putExtra("selfType", selfType);
                selfAddress.putExtra("sendType", sendType);
                selfAddress.putExtra("cityCode", cityCode);

                startActivityForResult(selfAddress, REQUEST_SELF_CODE);
            }
        });
        add_address_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentPerson = new Intent(ReceivingAddressListActivity.this, AddAddressActivity.class);
                startActivityForResult(intentPerson, REQUEST_ADD_USER_CODE);
            }
        });
        // Closes without setResult, so the caller gets Android's default RESULT_CANCELED.
        couponListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds the nearby list only when pickup data is present; otherwise both the chooser row and
     * the pickup section are hidden.
     */
    private void handleBindNearShopAdapter() {
        if (!Preconditions.isNullOrEmpty(selfAddressInfo) && !Preconditions.isNullOrEmpty(selfAddressInfo.getContent())) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvNearestServerPoint.setHasFixedSize(true);
            rvNearestServerPoint.setFocusable(false);
            // A null layout manager means this is the first bind, so the divider is added only
            // once and a retry does not stack dividers.
            if (rvNearestServerPoint.getLayoutManager() == null) {
                rvNearestServerPoint.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
            }
            rvNearestServerPoint.setLayoutManager(linearLayoutManager);
            nearShopSelfAdapter = new NearShopSelfAdapter(R.layout.module_shopping_item_near_shop_list, selfAddressInfo.getContent(), false, addressId);
            rvNearestServerPoint.setAdapter(nearShopSelfAdapter);
            nearShopSelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a nearby point returns "isSelf" false with its name, phones,
                    // distance, city and coordinates; the id is turned into a string with
                    // ConverterUtils.
                    Intent intent = new Intent();
                    intent.putExtra("isSelf", false);
                    intent.putExtra("address", nearShopSelfAdapter.getData().get(position).getAddress());
                    intent.putExtra("mentionName", nearShopSelfAdapter.getData().get(position).getName());
                    intent.putExtra("mentionPhone", nearShopSelfAdapter.getData().get(position).getContact_tel());
                    intent.putExtra("mentionMoblie", nearShopSelfAdapter.getData().get(position).getMobile());
                    intent.putExtra("distance", nearShopSelfAdapter.getData().get(position).getDistance());
                    intent.putExtra("cityCode", nearShopSelfAdapter.getData().get(position).getCityCode());
                    intent.putExtra("mentionId", ConverterUtils.toString(nearShopSelfAdapter.getData().get(position).getId()));
                    intent.putExtra("lat", nearShopSelfAdapter.getData().get(position).getLatitude());
                    intent.putExtra("lon", nearShopSelfAdapter.getData().get(position).getLongitude());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            SHelper.gone(llToChooseServerPoint, llServerPointUserMassage);
        }
    }

    private void handleBindUserAddressAdapter(UserAddressInfo.EmbeddedBean embeddedBean) {
        if (!Preconditions.isNullOrEmpty(embeddedBean) && !Preconditions.isNullOrEmpty(embeddedBean.getContent())) {
            SHelper.vis(llMyselfAddress);
            // Swaps the LoadSir page back to the list in case an earlier load or delete left the
            // empty page showing.
            loadService.showSuccess();
            LinearLayoutManager userAddressLayoutManager = new LinearLayoutManager(this);
            // Same first-bind check as the nearby list, so dividers are not added twice.
            if (rvMyAddressList.getLayoutManager() == null) {
                rvMyAddressList.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
            }
            rvMyAddressList.setLayoutManager(userAddressLayoutManager);
            //反转list
            Collections.reverse(embeddedBean.getContent());
            // The adapter gets filtered copies plus sendType and the isDistributable result.
            userOrderAddressAdapter = new UserOrderAddressAdapter(getUserAddressInfo(embeddedBean.getContent()), sendType, isDistributable());
            rvMyAddressList.setAdapter(userOrderAddressAdapter);
            userOrderAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap returns the address only when orderFromAddressResult allows it.
                    orderFromAddressResult(position);
                }
            });
            userOrderAddressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is turned into a string with + "". Returning true consumes the long
                    // press, so a tap is not also delivered.
                    deleteAddressDialog(userOrderAddressAdapter.getData().get(position).getId() + "", position);
                    return true;
                }
            });
            userOrderAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the edit icon responds. It sends the entry's fields, with isDefault as
                    // a string, to AddAddressActivity under REQUEST_ADD_USER_CODE, so a saved edit
                    // reloads the list.
                    if (view.getId() == R.id.iv_edit_address) {
                        Bundle bundle = new Bundle();
                        Intent intentUpdate = new Intent(ReceivingAddressListActivity.this, AddAddressActivity.class);
                        bundle.putString("name", userOrderAddressAdapter.getData().get(position).getName());
                        bundle.putString("phone", userOrderAddressAdapter.getData().get(position).getPhone());
                        bundle.putString("address", userOrderAddressAdapter.getData().get(position).getAddress());
                        bundle.putString("addressDetails", userOrderAddressAdapter.getData().get(position).getAddressDetails());
                        bundle.putString("isDefault", userOrderAddressAdapter.getData().get(position).getIsDefault() + "");
                        bundle.putString("id", userOrderAddressAdapter.getData().get(position).getId());
                        bundle.putString("cityCode", userOrderAddressAdapter.getData().get(position).getCityCode());
                        bundle.putString("provinceCode", userOrderAddressAdapter.getData().get(position).getProvinceCode());
                        bundle.putString("areaCode", userOrderAddressAdapter.getData().get(position).getAreaCode());
                        bundle.putString("townCode", userOrderAddressAdapter.getData().get(position).getTownCode());
                        intentUpdate.putExtras(bundle);
                        startActivityForResult(intentUpdate, REQUEST_ADD_USER_CODE);
                    }
                }
            });
        } else {
            // The user section visibility chosen from addressFromType is applied again before the
            // empty page is shown, so every value other than 0 keeps the user section visible.
            if (addressFromType == 0) {
                SHelper.gone(llMyselfAddress);
            } else {
                SHelper.vis(llMyselfAddress);
            }
            // Shows the empty page with its new-address button in place of the list.
            loadService.showCallback(EmptyCallback.class);
        }
    }

    private void orderFromAddressResult(int position) {
        //来源类型为0时不返回选择结果
        if (addressFromType == 0) {
            return;
        }
        // Returns "isSelf" true. The address is the two parts joined with no separator: "X" and
        // "Room 2" become "XRoom 2". Name, phone, city, id, service data and type, and coordinates
        // are added too.
        if (isPickSendAddress()) {
            Intent intent = new Intent();
            intent.putExtra("isSelf", true);
            intent.putExtra("address", userOrderAddressAdapter.getData().get(position).getAddress()
                    + userOrderAddressAdapter.getData().get(position).getAddressDetails());
            intent.putExtra("addressName", userOrderAddressAdapter.getData().get(position).getName());
            intent.putExtra("addressPhone", userOrderAddressAdapter.getData().get(position).getPhone());
            intent.putExtra("cityCode", userOrderAddressAdapter.getData().get(position).getCityCode());
            intent.putExtra("addressId", userOrderAddressAdapter.getData().get(position).getId());
            intent.putExtra("serviceData", userOrderAddressAdapter.getData().get(position).getServiceData());
            intent.putExtra("lat", userOrderAddressAdapter.getData().get(position).getLatitude());
            intent.putExtra("lon", userOrderAddressAdapter.getData().get(position).getLongitude());
            intent.putExtra("serviceType", userOrderAddressAdapter.getData().get(position).getServiceType());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Refuses when sendType is 2 or the first pickup point is not distributable. It shows a toast
     * and keeps the screen open.
     */
    private boolean isPickSendAddress() {
        if (sendType == 2 || !isDistributable()) {
            WpToast.l(this, "仅支持自提点");
            return false;
        }
        return true;
    }

    /**
     * Starts a new list on each call and fills it through filterUserAddressList; the returned list
     * is the field itself.
     */
    private List<BaseAddressInfo> getUserAddressInfo(List<BaseAddressInfo> content) {
        userAddressInfoList = new ArrayList<>();
        for (BaseAddressInfo userAddressInfo : content) {
            filterUserAddressList(userAddressInfo);
        }
        return userAddressInfoList;
    }

    private void filterUserAddressList(BaseAddressInfo contentBean) {
        // Only entries with status 0 are kept. Each one is copied into a new BaseAddressInfo, with
        // the region codes that the edit bundle reads, so saving an edit keeps them.
        if (contentBean.getStatus() == 0) {
            BaseAddressInfo adInfo = new BaseAddressInfo();
            adInfo.setId(contentBean.getId());
            adInfo.setAddress(contentBean.getAddress());
            adInfo.setAddressDetails(contentBean.getAddressDetails());
            adInfo.setIsDefault(contentBean.getIsDefault());
            adInfo.setName(contentBean.getName());
            adInfo.setPhone(contentBean.getPhone());
            adInfo.setServiceData(contentBean.getServiceData());
            adInfo.setLatitude(contentBean.getLatitude());
            adInfo.setLongitude(contentBean.getLongitude());
            adInfo.setCityCode(contentBean.getCityCode());
            adInfo.setProvinceCode(contentBean.getProvinceCode());
            adInfo.setAreaCode(contentBean.getAreaCode());
            adInfo.setTownCode(contentBean.getTownCode());
            adInfo.setServiceType(contentBean.getServiceType());
            userAddressInfoList.add(adInfo);
        }
    }

    /**
     * Cancel just dismisses the dialog. Delete starts the task only when the id string is not
     * empty.
     */
    private void deleteAddressDialog(String id, final int position) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定删除该收货地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!Preconditions.isNullOrEmpty(id)) {
                            deleteAddressTask(id, position);
                        }
                    }
                }).show();
        // Colours are set after show(), because AlertDialog's getButton returns its buttons only
        // once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * On success the entry at the long-pressed position is removed from the adapter data and the
     * list is redrawn. If that leaves it empty, the empty page shows and the user section is
     * hidden. On failure only a toast is shown.
     */
    private void deleteAddressTask(String id, final int position) {
        DeleteAddressTask deleteAddressTask = new DeleteAddressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object responseValue) {
                if ((boolean) responseValue) {
                    WpToast.l(ReceivingAddressListActivity.this, "删除成功");
                    userOrderAddressAdapter.getData().remove(position);
                    userOrderAddressAdapter.notifyDataSetChanged();
                    if (Preconditions.isNullOrEmpty(userOrderAddressAdapter.getData())) {
                        loadService.showCallback(EmptyCallback.class);
                        SHelper.gone(llMyselfAddress);
                    }
                } else {
                    WpToast.l(ReceivingAddressListActivity.this, "删除失败");
                }
            }
        });
        deleteAddressTask.execute(id);
    }

    /**
     * 选取自提点后返回结果，添加或编辑地址成功后刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, then only RESULT_OK replies to the two request codes are acted
        // on.
        super.onActivityResult(requestCode, resultCode, data);
        // The pickup search's reply intent is handed to this screen's caller as is, and this
        // screen closes.
        if (requestCode == REQUEST_SELF_CODE && resultCode == RESULT_OK) { //选取自提点之后直接返回
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_ADD_USER_CODE && resultCode == RESULT_OK) {//刷新用户地址
            // Reloads after an address is added or edited; a cancelled add or edit changes
            // nothing.
            getUserAddress();
        }
    }
}
