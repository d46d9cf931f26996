/*
 * Shows one neighborhood circle's profile and lets the user join or quit it. initView wraps the
 * parent layout in a LoadSir page so a failed profile load shows an error page, and tapping that
 * page re-requests the profile. initData asks the presenter for the profile and the user's
 * membership, and wires the throttled action button. The presenter answers through the view
 * callbacks: setNeighborMsgData fills the rows, isAddCircle and noAddCircle set the button and the
 * two membership flags, and the join and quit callbacks update the stored circle status and post
 * EventBus events. EventBus registration in onCreate is paired with unregistration in onDestroy,
 * and in between the subscriber can re-run the membership query.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborMsgPresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMsgView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子资料
 */

public class NeighborMessageActivity extends BaseMvpActivity<NeighborMsgView.View, NeighborMsgPresenter> implements NeighborMsgView.View {

    @BindView(R2.id.circle_message_back)
    ImageView circleMessageBack;
    @BindView(R2.id.circle_message_title)
    TextView circleMessageTitle;//标题
    @BindView(R2.id.circle_message_toolbar)
    Toolbar circleMessageToolbar;//标题父布局
    @BindView(R2.id.circle_message_name_tv)
    TextView circleMessageNameTv;//名称
    @BindView(R2.id.circle_message_name)
    TextView circleMessageName;//名称
    @BindView(R2.id.circle_message_name_rl)
    RelativeLayout circleMessageNameRl;
    @BindView(R2.id.circle_message_name_line)
    ImageView circleMessageNameLine;
    @BindView(R2.id.circle_message_address_tv)
    TextView circleMessageAddressTv;//位置
    @BindView(R2.id.circle_message_address)
    TextView circleMessageAddress;//位置
    @BindView(R2.id.circle_message_address_rl)
    RelativeLayout circleMessageAddressRl;
    @BindView(R2.id.circle_message_address_line)
    ImageView circleMessageAddressLine;
    @BindView(R2.id.circle_message_distance)
    TextView circleMessageDistance;//距离
    @BindView(R2.id.circle_message_distance_rl)
    RelativeLayout circleMessageDistanceRl;
    @BindView(R2.id.circle_message_distance_line)
    ImageView circleMessageDistanceLine;
    @BindView(R2.id.circle_message_user)
    TextView circleMessageUser;//圈友
    @BindView(R2.id.circle_message_user_arrow)
    ImageView circleMessageUserArrow;//圈友箭头
    @BindView(R2.id.circle_message_user_rl)
    RelativeLayout circleMessageUserRl;//圈友布局
    @BindView(R2.id.circle_message_user_line)
    ImageView circleMessageUserLine;
    @BindView(R2.id.circle_message_dynamic_iv3)
    ImageView circleMessageDynamicIv3;//圈动态图片
    @BindView(R2.id.circle_message_dynamic_iv2)
    ImageView circleMessageDynamicIv2;//圈动态图片
    @BindView(R2.id.circle_message_dynamic_iv1)
    ImageView circleMessageDynamicIv1;//圈动态图片
    @BindView(R2.id.circle_message_dynamic_arrow)
    ImageView circleMessageDynamicArrow;//圈动态箭头
    @BindView(R2.id.circle_message_dynamic_rl)
    RelativeLayout circleMessageDynamicRl;//圈动态布局
    @BindView(R2.id.circle_message_btn)
    TextView circleMessageBtn;//按钮
    @BindView(R2.id.circle_message_parent)
    RelativeLayout circleMessageParent;
    /**
     * Replaced in initView by the circle_id intent extra, which is null when the extra is absent.
     * It goes into every presenter request and is passed to both child screens.
     */
    private String circleId = "";
    /**
     * Set only in setNeighborMsgData, so it is still null if the user row is tapped before the
     * profile arrives.
     */
    private String circleName;
    private String circlePersons;
    /**
     * Loaded from the stored circle status in initData, set from every membership query result,
     * and copied back from storage after every successful join or quit.
     */
    private int hasCircle = 0;//1表示已加入圈子，0表示未加入圈子
    /**
     * Stays -1 until isAddCircle or a successful join runs; while it is -1, a click with hasCircle 1
     * does nothing.
     */
    private int isInThisCircle = -1;//1表示在本圈子，0表示不在本圈子


    //注册EventBus，监听退出和加入圈子事件
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_neighbor_message;
    }

    @Override
    protected NeighborMsgPresenter createPresenter() {
        return new NeighborMsgPresenter(this);
    }

    /**
     * Created in initView. showError switches it to the error page and setNeighborMsgData switches
     * it back to the real content, so both need initView to have run first.
     */
    private LoadService loadService;

    @Override
    protected void initView() {
        super.initView();
        // Pads the toolbar below the status bar and asks for dark status-bar icons, since the
        // title bar is light.
        ImmersionBar.with(this)
                .titleBar(circleMessageToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        circleMessageTitle.setText("圈子资料");
        // Read before the LoadSir registration so the reload listener sends the same id as
        // initData.
        circleId = getIntent().getStringExtra("circle_id");

        // 使用LoadSir注册错误页事件
        loadService = LoadSir.getDefault().register(circleMessageParent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only the error page starts a reload, so taps on the loading page or on loaded
                // content never send duplicate requests.
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    // 显示圆形进度条
                    loadService.showCallback(LoadingCallback.class);
                    // Coordinates are read from storage again on each reload rather than cached,
                    // so a changed current community is picked up.
                    String lat = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lat;
                    String lon = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lon;
                    mPresenter.initNeighborMsg(circleId, lat, lon);
                }
            }
        });

        // 更换显示错误页
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.error_img)).setImageResource(R.mipmap.ic_not_normal);
            }
        });

        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView imageView = (ImageView) view.findViewById(R.id.loading_img);
            }
        });

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        //获取圈子资料数据
        String lat = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lat;
        String lon = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lon;
        // The profile answer arrives in setNeighborMsgData, or in showError when loading fails.
        mPresenter.initNeighborMsg(circleId, lat, lon);
        //获取用户是否加入圈子
        mPresenter.initUserNeighbor();

        // Read once here. isAddCircle and noAddCircle then set this field from the query result,
        // and join and quit success copy the stored status back into it.
        hasCircle = BaseSpUtils.getInstance().getCircleStatus(mActivity);
        //按钮点击事件
        RxView.clicks(circleMessageBtn)//500毫秒之内 如果有多次点击只有第一次有效
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Decision table: 0 sends a join; 1 with isInThisCircle 0 only shows a
                    // message; 1 with isInThisCircle 1 sends a quit. Example: the stored status is
                    // 1 but the membership query has not answered yet, so isInThisCircle is -1 and
                    // the click does nothing.
                    if (hasCircle == 0) {//未加入圈子
                        mPresenter.addNeighbor(circleId);
                    } else if (hasCircle == 1) {//已加入圈子
                        if (isInThisCircle == 0) {//已加入其他圈子
                            showNormal("你已经加入了一个圈子，目前仅允许加入一个圈子。需要加入新圈子，请先退出");
                        } else if (isInThisCircle == 1) {//已加入当前圈子
                            mPresenter.quitNeighbor(circleId);
                        }
                    }
                });
    }

    //收到事件后重新获取用户是否加入圈子
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AppEvent mAppEvent) {
        // Only tag 4003 triggers a membership re-query. This screen posts 4002 and 4007 itself and
        // ignores them, so its own posts cause no loop. MAIN mode makes the button updates run on
        // the UI thread.
        switch (mAppEvent.tag) {
            case 4003:
                mPresenter.initUserNeighbor();
                break;
            default:
                break;
        }
    }

    //判断用户是否加入圈子
    @Override
    public void isAddCircle(CircleMessageBean circleMessageBean) {
        circleMessageBtn.setVisibility(View.VISIBLE);
        // Example: the user belongs to circle "A" and is viewing "B". isInThisCircle becomes 0 and
        // the button reads join, but hasCircle is 1, so a click only shows the one-circle message.
        if (circleMessageBean.getId().equals(circleId)) {
            circleMessageBtn.setText("退出圈子");
            isInThisCircle = 1;
        } else {
            isInThisCircle = 0;
            circleMessageBtn.setText("加入圈子");
        }
        // The stored status is set to 1 whether or not the circle is this one, because it records
        // membership of any circle.
        BaseSpUtils.getInstance().setCircleStatus(mActivity, 1);
        hasCircle = 1;
    }

    //用户未加入圈子
    @Override
    public void noAddCircle(int code) {
        // Only 404 means the user has no circle. Any other failure hides the button, so neither
        // join nor quit can be sent on an unknown state.
        if (code == 404){
            //没有圈子的情况
            circleMessageBtn.setVisibility(View.VISIBLE);
            circleMessageBtn.setText("加入圈子");
            BaseSpUtils.getInstance().setCircleStatus(mActivity, 0);
            hasCircle = 0;
        }else {
            //网络获取数据失败
            circleMessageBtn.setVisibility(View.GONE);
        }
    }

    //设置圈子资料数据
    @Override
    public void setNeighborMsgData(CircleMessageBean circleMessageBean) {
        // Replaces the loading or error page with the real content before the rows are filled.
        loadService.showSuccess();
        //圈子名称
        circleName = circleMessageBean.getCircleName();
        circleMessageName.setText(circleName);
        //当前地址
        circleMessageAddress.setText(circleMessageBean.getAddress());
        //距离你距离
        float distance = RxDataTool.stringToFloat(circleMessageBean.getDistance());
        // Distances below 1000 are shown in metres, and larger ones are divided by 1000 and shown
        // in km, both rounded to zero decimals. Example: "850.4" gives 850.4 and an "m" suffix;
        // "2345" gives 2.345 and a "km" suffix.
        if (distance < 1000) {
            //四舍五入保留整数
            String roundDistance = RxDataTool.getRoundUp("" + distance, 0);
            circleMessageDistance.setText(roundDistance + "m");
        } else {
            //四舍五入保留整数
            String roundDistance = RxDataTool.getRoundUp("" + distance / 1000, 0);
            circleMessageDistance.setText(roundDistance + "km");
        }
        //圈友
        circlePersons = circleMessageBean.getUserNum();
        circleMessageUser.setText(circlePersons + "位");
        //圈子动态
        if (circleMessageBean.getBlogImages() != null && circleMessageBean.getBlogImages().size() > 0) {
            if (circleMessageBean.getBlogImages().size() == 1) {
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(0))) {
                    circleMessageDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(0))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv1);
                } else {
                    circleMessageDynamicIv1.setVisibility(View.INVISIBLE);
                }
            } else if (circleMessageBean.getBlogImages().size() == 2) {
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(0))) {
                    circleMessageDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(0))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv1);
                } else {
                    circleMessageDynamicIv1.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(1))) {
                    circleMessageDynamicIv2.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(1))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv2);
                } else {
                    circleMessageDynamicIv2.setVisibility(View.INVISIBLE);
                }
            } else if (circleMessageBean.getBlogImages().size() >= 3) {
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(0))) {
                    circleMessageDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(0))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv1);
                } else {
                    circleMessageDynamicIv1.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(1))) {
                    circleMessageDynamicIv2.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(1))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv2);
                } else {
                    circleMessageDynamicIv2.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(circleMessageBean.getBlogImages().get(2))) {
                    circleMessageDynamicIv3.setVisibility(View.VISIBLE);
                    Glide.with(mActivity)
                            .load(circleMessageBean.getBlogImages().get(2))
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(circleMessageDynamicIv3);
                } else {
                    circleMessageDynamicIv3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //加入圈子回调
    @Override
    public void addNeighborSuccess() {
        showNormal("加入圈子成功");
        // The status is written and then read back, so hasCircle follows storage. isInThisCircle
        // is set directly because the joined circle is this one.
        BaseSpUtils.getInstance().setCircleStatus(mActivity, 1);
        isInThisCircle = 1;
        hasCircle = BaseSpUtils.getInstance().getCircleStatus(mActivity);
        if (hasCircle == 1) {//已加入圈子
            circleMessageBtn.setText("退出圈子");
        } else if (hasCircle == 0) {//未加入圈子
            circleMessageBtn.setText("加入圈子");
        }
        // Tells other screens that membership changed; this screen does not handle this tag
        // itself.
        EventBus.getDefault().post(new AppEvent(4002));
    }

    //加入圈子失败回调
    @Override
    public void addNeighborFail(String msg) {
        showNormal("加入圈子失败");
    }

    //退出圈子回调
    @Override
    public void quitNeighborSuccess() {
        showNormal("退出圈子成功");
        // isInThisCircle keeps its value 1 here, but hasCircle becomes 0, so the next click sends
        // a join.
        BaseSpUtils.getInstance().setCircleStatus(mActivity, 0);
        hasCircle = BaseSpUtils.getInstance().getCircleStatus(mActivity);
        if (hasCircle == 0) {//未加入圈子
            circleMessageBtn.setText("加入圈子");
        } else if (hasCircle == 1) {//已加入圈子
            circleMessageBtn.setText("退出圈子");
        }
        EventBus.getDefault().post(new AppEvent(4002));
        // A second event, carrying the value 0, is posted after the membership-change event.
        EventBus.getDefault().post(new AppEvent(4007, 0));
    }

    //退出圈子失败回调
    @Override
    public void quitNeighborFail(String msg) {
        showNormal("退出圈子失败");
    }

    @Override
    public void showError(String errorMsg) {
        // Showing the error page is what arms the reload listener, which acts only while this
        // callback is current.
        loadService.showCallback(ErrorCallback.class);
    }

    //生命周期结束的时候取消事件注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //返回
    @OnClick(R2.id.circle_message_back)
    public void backClick(View view) {
        finish();
    }

    //查看圈友
    @OnClick(R2.id.circle_message_user_rl)
    public void userClick(View view) {
        // Name and member count come from the last profile load and are null before it.
        Intent intent = new Intent(mActivity, NeighborPersonsActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("circle_name", circleName);
        intent.putExtra("circle_persons", circlePersons);
        startActivity(intent);
    }

    //查看圈子动态
    @OnClick(R2.id.circle_message_dynamic_rl)
    public void circleClick(View view) {
        Intent intent = new Intent(mActivity, NeighborCircleActivity.class);
        intent.putExtra("circle_id", circleId);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter gets an activity context rather than the
        // application context.
        return NeighborMessageActivity.this;
    }

}
