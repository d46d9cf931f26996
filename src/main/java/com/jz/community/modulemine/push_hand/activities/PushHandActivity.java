/*
 * Drives the PushHand dashboard screen. A pull-to-refresh, started automatically in initView,
 * first checks the agreement status. Only once the agreement is settled does a chain of tasks fill
 * in the balance, inviter, invite count, reward totals and monthly reward, each step starting the
 * next from its callback. The WeChat binding status is fetched separately on refresh, on resume
 * and on an AppEvent with tag 4017, and is kept in a field that the withdrawal button reads. The
 * pushHand and utils fields are shared between the load chain and the click handlers, while the
 * remaining click handlers only open other screens.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.BindUserInfo;
import com.jz.community.basecomm.bean.PushHand;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetPushHandTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.ui.CapitalFlowListActivity;
import com.jz.community.modulemine.information.task.GetBindUserInfoTask;
import com.jz.community.modulemine.information.ui.UserInfoActivity;
import com.jz.community.modulemine.money.ui.CardMoneyHistoryActivity;
import com.jz.community.modulemine.push_hand.bean.AgreementBean;
import com.jz.community.modulemine.push_hand.bean.MyMonthlyRewardInfo;
import com.jz.community.modulemine.push_hand.bean.PushHandInvite;
import com.jz.community.modulemine.push_hand.bean.Reword;
import com.jz.community.modulemine.push_hand.task.AgreePushHandAgreeTask;
import com.jz.community.modulemine.push_hand.task.GetMyMonthlyRewardTask;
import com.jz.community.modulemine.push_hand.task.GetPushHandAgreeTask;
import com.jz.community.modulemine.push_hand.task.GetPushHandInviteTask;
import com.jz.community.modulemine.push_hand.task.GetPushHandRewardTask;
import com.jz.community.modulemine.push_hand.widget.PushAgreementDialog;
import com.jz.community.modulemine.wechatcash.info.BindWeChatInfo;
import com.jz.community.modulemine.wechatcash.task.GetIsBindWeChatUserAccountTask;
import com.jz.community.modulemine.wechatcash.ui.AddAccountActivity;
import com.jz.community.modulemine.wechatcash.ui.WeChatCashController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:
 * <p>
 * 推手
 **/
@Route(path = "/moduleMine/PushHandActivity")
public class PushHandActivity extends BaseMvpActivity implements OnRefreshListener {


    /**
     * Fields annotated with BindView are filled by ButterKnife from ids in activity_push_hand, so
     * each id used here must exist in that layout.
     */
    @BindView(R.id.push_hand_assemble_buy_layout)
    LinearLayout push_hand_assemble_buy_layout;//拼购推手

    @BindView(R.id.push_hand_must_goods_layout)
    LinearLayout push_hand_must_goods_layout;//强推必推商品

    @BindView(R.id.push_hand_my_invite_layout)
    LinearLayout push_hand_my_invite_layout;//我的邀请

    @BindView(R.id.push_hand_new_reward_layout)
    LinearLayout push_hand_new_reward_layout;//新人奖励

    @BindView(R.id.push_hand_sale_reward_layout)
    LinearLayout push_hand_sale_reward_layout;//销售奖励


    @BindView(R.id.push_hand_capital_flow_layout)
    LinearLayout push_hand_capital_flow_layout;//资金流水


    @BindView(R.id.push_hand_common_problem_layout)
    LinearLayout push_hand_common_problem_layout;//常见问题


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.titleToolbar)
    Toolbar titleToolbar;

    @BindView(R.id.push_hand_view)
    View push_hand_view;

    @BindView(R.id.push_hand_user_name)
    TextView push_hand_user_name;//申请人

    /**
     * pushHandReflectClick parses this displayed text back into a double, so the text getPushData
     * writes here is the amount the withdrawal uses.
     */
    @BindView(R.id.push_hand_reflect_num)
    TextView push_hand_reflect_num;//可提现金额

    @BindView(R.id.push_hand_reflect_btn)
    Button push_hand_reflect_btn;//提现按钮

    /**
     * Made visible by getReword once reward data arrives.
     */
    @BindView(R.id.push_hand_reflect_item_layout1)
    LinearLayout push_hand_reflect_item_layout1;//提现布局


    @BindView(R.id.push_hand_reflect_reward)
    TextView push_hand_reflect_reward;//奖励总计

    @BindView(R.id.push_hand_reflect_wait_reward)
    TextView push_hand_reflect_wait_reward;//待发放总计

    @BindView(R.id.push_hand_reflect_already_reward)
    TextView push_hand_reflect_already_reward;//已发放总额

    @BindView(R.id.push_hand_reflect_new_already_reward)
    TextView push_hand_reflect_new_already_reward;//拉新奖励

    /**
     * Hidden when the loaded record has no parent name, and shown with that name otherwise.
     */
    @BindView(R.id.push_hand_invite_head_layout)
    LinearLayout push_hand_invite_head_layout;//邀请人布局

    @BindView(R.id.push_hand_invite_name)
    TextView push_hand_invite_name;//邀请人

    @BindView(R.id.push_hand_invite_btn)
    LinearLayout push_hand_invite_btn;//填写邀人信息

    @BindView(R.id.push_hand_invite_num)
    TextView push_hand_invite_num;//已邀请数量

    @BindView(R.id.push_hand_monthly_reward_tv)
    TextView push_hand_monthly_reward_tv;//月度激励额度

    /**
     * Its text is built from the month arithmetic in getMyMonthlyReward.
     */
    @BindView(R.id.monthly_reward_tv)
    TextView monthly_reward_tv;//上月奖励标题


    /**
     * Latest record from getPushData, and null until that call returns. While it is null,
     * getIsBindUser does nothing for a bound user. Its dataStatus chooses between the apply screen
     * and the mini program.
     */
    private PushHand pushHand;
    /**
     * Written by each getIsBindWeChatUser callback. The withdrawal button does nothing while it is
     * null.
     */
    private BindWeChatInfo bindWeChatInfo;      //是否微信提现信息
    /**
     * Created on the first withdrawal click for a bound account and reused on later clicks.
     */
    private WeChatCashController weChatCashController;   //微信提现控制初始化
    /**
     * Created in initData and used by getIsBindUser to launch the mini program.
     */
    private WXLaunchMiniProgramUtils utils;


    @Override
    protected int getContentView() {
        return R.layout.activity_push_hand;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.push_hand_title), null);
        setImmersionBar(titleToolbar);
        // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh
        // and starts the load chain.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();

        // The name comes from locally cached user info, not from the loaded PushHand record.
        push_hand_user_name.setText(BaseSpUtils.getInstance().getUserBaseInfo(this).getName());
        // This registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The agreement check runs first and push data loads only after it, while the WeChat
        // binding query runs independently.
        getAgreementData();
        getIsBindWeChatUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        // Only an event with tag 4017 triggers a reload, which repeats the same two requests as a
        // pull-to-refresh. Any other tag is ignored.
        if (event.tag == 4017) {
            getAgreementData();
            getIsBindWeChatUser();
        }
    }

    private void getAgreementData() {
        new GetPushHandAgreeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {


                // push_hand_view is hidden and the refresh is stopped as soon as any answer
                // arrives. A null bean ends here with nothing else loaded.
                SHelper.gone(push_hand_view);
                AgreementBean bean = (AgreementBean) data;
                refreshLayout.finishRefresh();
                if (!Preconditions.isNullOrEmpty(bean)) {
                    // A true flag means the agreement must still be accepted: the dialog shows the
                    // value from getDate, accepting signs it and continues, and declining closes
                    // the screen. A false flag goes straight to getPushData.
                    if (bean.isFlag()) {
                        if (!Preconditions.isNullOrEmpty(bean.getDate())) {

                            PushAgreementDialog dialog = new PushAgreementDialog(PushHandActivity.this,
                                    bean.getDate());
                            dialog.show();
                            dialog.setOnClickListener(new PushAgreementDialog.OnClickListener() {
                                @Override
                                public void onClick(boolean status) {
                                    if (status) AgreePushData();
                                    else finish();
                                }
                            });
                        } else {
                            // Without an agreement address the user cannot accept, so the screen
                            // closes.
                            WpToast.l(PushHandActivity.this, "协议地址是空的");
                            finish();
                        }
                    } else {
                        getPushData();
                    }
                }
            }
        }).execute();
    }

    //同意签署
    private void AgreePushData() {
        // getPushData runs from the callback whatever data the sign request returns, so loading
        // resumes only after that request completes.
        new AgreePushHandAgreeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                getPushData();
            }
        }).execute();
    }

    private void getPushData() {

        new GetPushHandTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                pushHand = (PushHand) data;

                // A record with an empty id counts as no record: no view updates and the invite
                // and reward chain stops here.
                if (!Preconditions.isNullOrEmpty(pushHand) && !Preconditions.isNullOrEmpty(pushHand.getId())) {


                    push_hand_reflect_num.setText(pushHand.getMoney());

                    // Despite the variable name, this holds the parent's name, which is displayed
                    // as is.
                    String parentID = pushHand.getParentName();
                    if (Preconditions.isNullOrEmpty(parentID)) {
                        SHelper.gone(push_hand_invite_head_layout);
                    } else {
                        SHelper.vis(push_hand_invite_head_layout);

                        push_hand_invite_name.setText(parentID);
                    }
                    getInvite();

                }
            }
        }).execute();
    }

    private void getInvite() {
        // The current user id becomes part of the filter string passed to the invite request
        // below.
        String userId = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(this));

        new GetPushHandInviteTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                PushHandInvite invite = (PushHandInvite) data;
                if (!Preconditions.isNullOrEmpty(invite)) {

                    // The count is totalElements converted to int and back to text. When it is
                    // empty, the previous text stays.
                    if (!Preconditions.isNullOrEmpty(invite.getPage().getTotalElements())) {

                        push_hand_invite_num.setText(ConverterUtils.toString(ConverterUtils.toInt(invite.getPage().getTotalElements())));
                    }

                    // Both reward requests start only after invite data arrives, and they run
                    // independently of each other.
                    getReword();

                    getMyMonthlyReward();
                }
            }
        }).execute("0", "parentUserId::" + userId);
    }

    private void getReword() {
        new GetPushHandRewardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                Reword reword = (Reword) data;
                // The refresh is finished here as well as in the agreement callback.
                refreshLayout.finishRefresh(true);
                if (!Preconditions.isNullOrEmpty(reword)) {

                    SHelper.vis(push_hand_reflect_item_layout1);
                    // Each amount goes from text to double to roundByGoodPrice, so the three
                    // totals share one display format.
                    push_hand_reflect_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getCountBounty())));
                    push_hand_reflect_wait_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getToReward().getCountMoney())));
                    push_hand_reflect_already_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getHasBeenRewarded().getCountMoney())));

                    // When the pull-new block is missing, the same conversion path runs on an
                    // empty string instead of reading getCountMoney from the missing object.
                    if (Preconditions.isNullOrEmpty(reword.getPullNewMoneyAndStroke())) {
                        push_hand_reflect_new_already_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble("")));
                    } else {
                        push_hand_reflect_new_already_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(reword.getPullNewMoneyAndStroke().getCountMoney())));
                    }


                }
            }
        }).execute();
    }

    private void getMyMonthlyReward() {

        // The request key is the current year and month built by RxTimeTool.getYearAndMonth.
        new GetMyMonthlyRewardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                MyMonthlyRewardInfo myMonthlyRewardInfo = (MyMonthlyRewardInfo) data;
                if (!Preconditions.isNullOrEmpty(myMonthlyRewardInfo)) {
                    // If getMonth is 1-based, this gives the previous month: 3 gives (3+10)%12+1 =
                    // 2, and 1 gives (1+10)%12+1 = 12, which wraps January back to December.
                    monthly_reward_tv.setText(((RxTimeTool.getMonth() + 10) % 12 + 1) + "月奖励");
                    push_hand_monthly_reward_tv.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(myMonthlyRewardInfo.getBounty())));

                }
            }

        }).execute(RxTimeTool.getYearAndMonth(RxTimeTool.getYear(), RxTimeTool.getMonth()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before getIsBindUser's callback reaches launchMiniProgram.
        utils = new WXLaunchMiniProgramUtils(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from AddAccountActivity after binding refreshes
        // bindWeChatInfo before the next withdrawal click.
        getIsBindWeChatUser();

    }

    @OnClick(R.id.push_hand_invite_btn)
    public void pushHandInInviteClick() {
        startActivity(new Intent(this, PushHandInvitationActivity.class));
    }

    @OnClick(R.id.push_hand_reflect_btn)
    public void pushHandReflectClick() {
        // An unbound account is sent to add one. A bound account opens the confirm flow with the
        // amount parsed from the balance text.
        if (!Preconditions.isNullOrEmpty(bindWeChatInfo)) {
            if (!bindWeChatInfo.isIsBindWechat()) {
                startActivity(new Intent(this, AddAccountActivity.class));
            } else {
                if (Preconditions.isNullOrEmpty(weChatCashController)) {
                    // The first click constructs the controller with the amount and binding info.
                    // Later clicks call showWeChatMoneyConfirmDialog on the existing instance with
                    // current values.
                    weChatCashController = new WeChatCashController(this, push_hand_user_name, ConverterUtils.toDouble(push_hand_reflect_num.getText().toString().trim()), bindWeChatInfo);
                } else {
                    weChatCashController.showWeChatMoneyConfirmDialog(this, push_hand_user_name, ConverterUtils.toDouble(push_hand_reflect_num.getText().toString().trim()), bindWeChatInfo);
                }
            }
        }
    }

    @OnClick(R.id.push_hand_sale_reward_layout)
    public void pushHandSaleRewardClick() {
        startActivity(new Intent(this, PushHandRewardActivity.class));
    }

    @OnClick(R.id.push_hand_new_reward_layout)
    public void pushHandNewRewardClick() {
        Intent intent = new Intent(PushHandActivity.this, CardMoneyHistoryActivity.class);
        // Passes pushHandFrom with value 1 for CardMoneyHistoryActivity to read.
        intent.putExtra("pushHandFrom", 1);
        startActivity(intent);
    }


    @OnClick(R.id.push_hand_my_invite_layout)
    public void pushHandMyInviteClick() {
        startActivity(new Intent(this, PushUserInviteActivity.class));
    }

    @OnClick(R.id.push_hand_assemble_buy_layout)
    public void pushHandAssembleBuyClick() {
        // This entry first checks bound user info through getIsBindUser before opening anything.
        getIsBindUser();
    }

    private void getIsBindUser() {
        new GetBindUserInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BindUserInfo bindUserInfo = (BindUserInfo) data;
                // Non-empty embedded content counts as a bound user. Anything else shows the bind
                // prompt.
                if (!Preconditions.isNullOrEmpty(bindUserInfo.get_embedded())
                        && !Preconditions.isNullOrEmpty(bindUserInfo.get_embedded().getContent())) {
                    if (!Preconditions.isNullOrEmpty(pushHand)) {

                        // A dataStatus of 1 opens the apply screen. Any other value launches the
                        // mini program at a page whose query carries the current access token.
                        if (pushHand.getDataStatus() == 1) {
                            startActivity(new Intent(PushHandActivity.this, PushHandApplyActivity.class));
                        } else {
                            String path = "pages/sqrBussiness/sqrBussiness" +
                                    "?token=" + BaseSpUtils.getInstance().getAccess_token(PushHandActivity.this);
                            utils.launchMiniProgram(path,false);
                        }

                    }
                } else {
                    bindWeChatDailog();
                }
            }
        }).execute();
    }

    private void bindWeChatDailog() {
        // Only the right button acts, opening the user info screen. The left button's handler is
        // empty.
        new DialogUtils(this, getString(R.string.push_hand_bind_wechat), getString(R.string.comm_cancel), getString(R.string.push_hand_go_bind_wechat)).setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onRightClick() {

                Intent intent = new Intent(PushHandActivity.this, UserInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @OnClick(R.id.push_hand_must_goods_layout)
    public void pushHandMustGoodsClick() {
        // Opened by route path, so the target must be registered under that exact string.
        RouterCommonUtils.startNoParameterActivity("/moduleshoppingguide/PushingGoodsActivity");
    }


    @OnClick(R.id.push_hand_capital_flow_layout)
    public void pushHandCapitalFlowClick() {
        startActivity(new Intent(this, CapitalFlowListActivity.class));
    }

    @OnClick(R.id.push_hand_monthly_reward_layout)
    public void pushHandMonthlyClick() {
        startActivity(new Intent(this, PushMonthlyRewardActivity.class));
    }

    @OnClick(R.id.push_hand_common_problem_layout)
    public void pushHandCommonProblemClick() {
        // Opens the web screen with a fixed page address and the title passed as extras.
        startActivity(new Intent(this, BaseX5WebActivity.class).
                putExtra("url","https://api.community.example/chn/advertisement/page?number=95498310067109888")
                .putExtra("title","常见问题"));
    }

    private void getIsBindWeChatUser() {
        new GetIsBindWeChatUserAccountTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Replaces the field on every response, including a null one.
                bindWeChatInfo = (BindWeChatInfo) data;
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView so that events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
