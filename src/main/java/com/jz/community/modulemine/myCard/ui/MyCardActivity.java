/*
 * Shows the user's cards in a stacked card view, lets the user tick cards and share the ticked
 * ones, and links to CardInvalidActivity and the card-home route. GetMyCardListTask fills
 * myCardInfo, and handleCardAdapter then builds a fresh MyCardAdapter from it. Tick changes come
 * back through the adapter callback or the select-all controls. shareMyCardInfo folds them into
 * shareCardNum and cardIds, which the share button reads. The bottom bar swaps between a
 * select-entry layout and a share layout, and each completed load returns it to select entry;
 * loads run on pull-to-refresh, on event tag 4004, and after the detail screen returns RESULT_OK.
 */
package com.jz.community.modulemine.myCard.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.view.cardstack.AllMoveDownAnimatorAdapter;
import com.jz.community.commview.view.cardstack.CardStackView;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.myCard.adapter.MyCardAdapter;
import com.jz.community.modulemine.myCard.info.MyCardInfo;
import com.jz.community.modulemine.myCard.task.GetMyCardListTask;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other modules can open the screen by route string.
 */
@Route(path = "/moduleMine/MyCard")
public class MyCardActivity extends BaseMvpActivity implements CardStackView.ItemExpendListener, OnRefreshListener {

    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.my_card_recyclerView)
    CardStackView myCardRecyclerView;
    @BindView(R.id.card_mine_btn)
    TextView cardMineBtn;
    @BindView(R.id.my_selected_item_layout)
    LinearLayout mySelectedItemLayout;
    @BindView(R.id.my_card_selected_layout)
    LinearLayout myCardSelectedLayout;
    @BindView(R.id.my_card_check_all)
    CheckBox myCardCheckAll;
    @BindView(R.id.my_card_cancel_tv)
    TextView myCardCancelTv;
    @BindView(R.id.my_share_friends_layout)
    LinearLayout myShareFriendsLayout;
    @BindView(R.id.my_card_share_friends_layout)
    LinearLayout myCardShareFriendsLayout;
    @BindView(R.id.my_card_refresh)
    SmartRefreshLayout myCardRefresh;
    @BindView(R.id.my_share_friends_card_num_tv)
    TextView myShareFriendsCardNumTv;
    @BindView(R.id.my_card_check_all_layout)
    LinearLayout myCardCheckAllLayout;
    /**
     * Last list from GetMyCardListTask; it is null until the first load completes, which the
     * share-mode entry checks before use.
     */
    private MyCardInfo myCardInfo;
    private MyCardAdapter myCardAdapter;
    private View headView;
    private CircleImageView myShareCardIv;
    private TextView myShareCardUsernameTv;
    private TextView myShareCardNumTv;
    /**
     * Read once in initData; its name goes into the share subject.
     */
    private LoginBaseInfo loginBaseInfo;
    /**
     * Count of ticked cards, recomputed by shareMyCardInfo and reset to 0 whenever the adapter is
     * rebuilt; sharing goes ahead only when it is above 0.
     */
    private int shareCardNum;
    /**
     * Comma-joined ids of ticked cards, e.g. "12,15", placed into the share link; reset to "" on
     * each rebuild.
     */
    private String cardIds;
    /**
     * True while the select-all box is synced from code, so its listener leaves the cards as is.
     */
    private boolean syncingCheckAll;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes from tasks started directly by the activity.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("我的卡包");
        titleRight.setText("失效卡");
        SHelper.vis(titleRight);
        // Inflated with the stack view's parent for layout params but not attached, since
        // attachToRoot is false.
        headView = LayoutInflater.from(this).inflate(R.layout.module_mine_share_my_card_layout, (ViewGroup) myCardRecyclerView.getParent(), false);
        myShareCardIv = (CircleImageView) headView.findViewById(R.id.my_share_card_iv);
        myShareCardUsernameTv = (TextView) headView.findViewById(R.id.my_share_card_username_tv);
        myShareCardNumTv = (TextView) headView.findViewById(R.id.my_share_card_num_tv);
        handleShowUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // Balanced by the unregister in onDestroy; without it the activity would stay registered
        // after it is gone.
        EventBus.getDefault().register(this);
        loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        // Starts the first load; the task callback calls finishRefresh, which ends the indicator
        // started by autoRefresh.
        getMyCardInfo();
        myCardRefresh.autoRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        // Runs on the main thread; tag 4004 reloads the list and any other tag is ignored.
        switch (event.tag) {
            case 4004:
                getMyCardInfo();
                break;
        }

    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCardActivity.this, CardInvalidActivity.class));
            }
        });
        cardMineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity("/moduleShopping/cardHome");
            }
        });
        // Enters share mode only when the list holds more than one card; with no data, or with
        // zero or one card, only a toast is shown.
        mySelectedItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Preconditions.isNullOrEmpty(myCardInfo) || Preconditions.isNullOrEmpty(myCardInfo.get_embedded())) {
                    WpToast.l(MyCardActivity.this, "暂无可赠送的卡片");
                    return;
                }
                if (myCardInfo.get_embedded().getContent().size() > 1) {
                    // The dialog stays up until the subscriber in handleSelectedCardRefresh
                    // dismisses it.
                    ProgressDialogManager.showDialog(MyCardActivity.this);
                    SHelper.vis(myCardShareFriendsLayout);
                    SHelper.gone(myCardSelectedLayout);
                    handleSelectedCardRefresh(true);
                } else {
                    WpToast.l(MyCardActivity.this, "暂无可赠送的卡片");
                }
            }
        });
        // Leaves share mode by swapping the layouts back and clearing the adapter's share state.
        myCardCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogManager.showDialog(MyCardActivity.this);
                SHelper.gone(myCardShareFriendsLayout);
                SHelper.vis(myCardSelectedLayout);
                handleSelectedCardRefresh(false);
            }
        });
        myShareFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the last shareMyCardInfo run, so tapping share with no card
                // ticked only shows a toast.
                if (shareCardNum > 0) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setSubject(loginBaseInfo.getName() + "送你" + shareCardNum + "张电子卡，快来领取吧！");
                    shareInfo.setShareType(2);
                    // The link carries the comma-joined cardIds and the sharing user's id as query
                    // values.
                    shareInfo.setLink("pages/card/receive/receive?card_id=" + cardIds + "&shareId="+ BaseSpUtils.getInstance().getUserId(MyCardActivity.this));
                    ShareApi.getInstance().shareWeiXinSmallRoutine(MyCardActivity.this, shareInfo);
                } else {
                    WpToast.l(MyCardActivity.this, "请选择要赠送的卡片");
                }
            }
        });
        // Tapping the row flips the box, rewrites every card's checked flag to match, and
        // recomputes ids and count.
        myCardCheckAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCardCheckAll.setChecked(!myCardCheckAll.isChecked());
                updateMyCardInfo(myCardCheckAll.isChecked());
                cardIds = shareMyCardInfo();
            }
        });
        // Direct taps on the box do the same work. The guard skips it while updateCheckCardNum
        // mirrors adapter state; otherwise unticking one card would clear the select-all box and
        // untick every card.
        myCardCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingCheckAll) {
                    return;
                }
                updateMyCardInfo(isChecked);
                cardIds = shareMyCardInfo();
            }
        });
    }

    /**
     * Reads user info again from storage and fills the header avatar and name; with no stored info
     * the header stays as inflated.
     */
    private void handleShowUserInfo() {
        LoginBaseInfo userBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        if (!Preconditions.isNullOrEmpty(userBaseInfo)) {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, myShareCardIv, userBaseInfo.getIcon());
            myShareCardUsernameTv.setText(userBaseInfo.getName());
        }
    }

    /**
     * Resets the count and then walks the adapter data, appending the id and a comma for each card
     * flagged "Y". The last comma is cut off, so ticked ids 12 and 15 give "12,15" with a count of
     * 2. With no adapter or no ticked card it returns "", and the labels are updated only when the
     * adapter exists.
     */
    private String shareMyCardInfo() {
        shareCardNum = 0;
        if (!Preconditions.isNullOrEmpty(myCardAdapter)) {
            StringBuffer buffer = new StringBuffer();
            for (BaseCardInfo info : myCardAdapter.getmData()) {
                if (info.getChecked().equals("Y")) {
                    buffer.append(info.getId() + ",");
                    shareCardNum++;
                }
            }
            setSelectedCardNum(true, shareCardNum);

            if (buffer.length() > 0) {
                return buffer.substring(0, buffer.length() - 1);
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns true when the adapter is missing or empty, so in those cases the box would be
     * ticked.
     */
    private boolean isCheckAllCard() {
        if (!Preconditions.isNullOrEmpty(myCardAdapter)) {
            for (BaseCardInfo info : myCardAdapter.getmData()) {
                if (!"Y".equals(info.getChecked())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The header text changes only when isShowShareText is true; the share button label always
     * shows the count.
     */
    private void setSelectedCardNum(boolean isShowShareText, int num) {
        if (isShowShareText) {
            myShareCardNumTv.setText("你的朋友送你" + num + "张卡");
        }
        myShareFriendsCardNumTv.setText("送朋友 (" + num + ")");
    }

    /**
     * Builds a new list of copies with the flag applied and hands it to the adapter, rather than
     * changing the existing card objects.
     */
    private void updateMyCardInfo(boolean isChecked) {
        if (!Preconditions.isNullOrEmpty(myCardAdapter)) {
            List<BaseCardInfo> goodInfo = new ArrayList<>();
            for (BaseCardInfo info : myCardAdapter.getmData()) {
                goodInfo.add(goodInfo(info, isChecked));
            }
            myCardAdapter.updateData(goodInfo);
        }
    }

    /**
     * Emits the flag on an io thread and applies it on the main thread. The error consumer also
     * dismisses the dialog, so it does not stay on screen if the chain fails.
     */
    @SuppressLint("CheckResult")
    private void handleSelectedCardRefresh(boolean isRefresh) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e){
                e.onNext(isRefresh);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b)  {
                        myCardAdapter.isShareCardState(b);
                        myCardAdapter.notifyDataSetChanged();
                        ProgressDialogManager.dismissProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)  {
                        ProgressDialogManager.dismissProgressDialog();
                    }
                });
    }

    /**
     * Copies the listed fields into a new BaseCardInfo; fields not listed keep their defaults.
     * Cards with cardtype 999 are always set to "N", so select-all never ticks them.
     */
    private BaseCardInfo goodInfo(BaseCardInfo info, boolean isChecked) {
        BaseCardInfo baseCardInfo = new BaseCardInfo();
        if (info.getCardtype() == 999) {
            baseCardInfo.setChecked("N");
        } else {
            baseCardInfo.setChecked(isChecked ? "Y" : "N");
        }

        baseCardInfo.setShareUserId(info.getShareUserId());
        baseCardInfo.setShareDate(info.getShareDate());
        baseCardInfo.setCode(info.getCode());
        baseCardInfo.setDynamicCode(info.getDynamicCode());
        baseCardInfo.setCamUrl(info.getCamUrl());
        baseCardInfo.setExpireDays(info.getExpireDays());
        baseCardInfo.setId(info.getId());
        baseCardInfo.setUserId(info.getUserId());
        baseCardInfo.setCardno(info.getCardno());
        baseCardInfo.setCardpwd(info.getCardpwd());
        baseCardInfo.setCardtype(info.getCardtype());
        baseCardInfo.setSubAmount(info.getSubAmount());
        baseCardInfo.setStartDate(info.getStartDate());
        baseCardInfo.setStopDate(info.getStopDate());
        baseCardInfo.setCreateDate(info.getCreateDate());
        baseCardInfo.setStatus(info.getStatus());
        baseCardInfo.setActivate(info.getActivate());
        baseCardInfo.setOrderNumber(info.getOrderNumber());
        baseCardInfo.setProductno(info.getProductno());
        baseCardInfo.setProductId(info.getProductId());
        baseCardInfo.setProductName(info.getProductName());
        baseCardInfo.setBrand(info.getBrand());
        baseCardInfo.setBrandIcon(info.getBrandIcon());
        baseCardInfo.setColor(info.getColor());
        baseCardInfo.setSource(info.getSource());
        baseCardInfo.setMobile(info.getMobile());
        return baseCardInfo;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_my_card_layout;
    }

    /**
     * Each completed load resets the bottom bar to select entry and rebuilds the adapter; a null
     * result leaves the current list and bar as they are.
     */
    private void getMyCardInfo() {
        new GetMyCardListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object Data) {
                myCardInfo = (MyCardInfo) Data;
                myCardRefresh.finishRefresh();
                if (!Preconditions.isNullOrEmpty(myCardInfo)) {
                    SHelper.gone(myCardShareFriendsLayout);
                    SHelper.vis(myCardSelectedLayout);
                    handleCardAdapter(myCardInfo);
                }
            }
        }).execute("1");
    }

    /**
     * Creates a new adapter on each load, so any earlier ticks and share state are dropped along
     * with shareCardNum and cardIds.
     */
    private void handleCardAdapter(MyCardInfo myCardInfo) {
        myCardRecyclerView.setItemExpendListener(this);
        myCardAdapter = new MyCardAdapter(this);
        shareCardNum = 0;
        cardIds = "";
        // The refresh listener is attached only here, after the first load returns.
        myCardRefresh.setOnRefreshListener(this);
        myCardRecyclerView.setAdapter(myCardAdapter);
        myCardRecyclerView.setAnimatorAdapter(new AllMoveDownAnimatorAdapter(myCardRecyclerView));
        myCardAdapter.updateData(myCardInfo.get_embedded().getContent());
        myCardAdapter.setToCardDetailResult(new MyCardAdapter.ToCardDetailResult() {
            @Override
            public void cardToResult(String id) {
                // Request code 1 is matched in onActivityResult to reload after the detail screen.
                startActivityForResult(new Intent(MyCardActivity.this, CardDetailActivity.class)
                        .putExtra("cardInfo", id), 1);
            }

            // Called by the adapter when a card's tick changes; it recomputes the selection and
            // then mirrors whether all cards are ticked.
            @Override
            public void updateCheckCardNum() {
                cardIds = shareMyCardInfo();
                syncingCheckAll = true;
                myCardCheckAll.setChecked(isCheckAllCard());
                syncingCheckAll = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1 reloads; cancelling the detail screen keeps the
        // current list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getMyCardInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemExpend(boolean expend) {

    }

    /**
     * Passes false so only the share button count drops to 0 while the reload runs; the header
     * text keeps its last value.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setSelectedCardNum(false, 0);
        getMyCardInfo();
    }
}
