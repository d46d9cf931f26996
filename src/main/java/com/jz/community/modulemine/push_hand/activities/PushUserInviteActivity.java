/*
 * Lists the users invited by the current user, filtered by a status chosen in a dialog, with
 * refresh and load-more delegated to InviteController. The filter string paramsFilter always
 * begins with "parentUserId::" and the stored user id, and onClick may append one extra condition
 * after a "|" separator. Refresh, load-more and each filter change pass the current paramsFilter
 * to loadListData, with true for a fresh load and false to append. The controller reports back
 * through onLoad, which sets the empty view and the total count.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.adapter.InviteAdapter;
import com.jz.community.modulemine.push_hand.bean.PushHandInvite;
import com.jz.community.modulemine.push_hand.controller.InviteController;
import com.jz.community.modulemine.push_hand.widget.PushSelectRewordDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * @describe：我的邀请
 */
public class PushUserInviteActivity extends BaseMvpActivity
    implements OnRefreshListener, InviteAdapter.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    InviteController.OnLoadListener, PushSelectRewordDialog.OnClickListener {

  @BindView(R2.id.title_toolbar)
  Toolbar titleToolbar;
  @BindView(R2.id.title_right)
  TextView title_right;
  @BindView(R2.id.push_user_invite_head_layout)
  LinearLayout push_user_invite_head_layout;
  @BindView(R2.id.push_user_invite_head_title)
  TextView push_user_invite_head_title;
  @BindView(R2.id.push_user_invite_head_number)
  TextView push_user_invite_head_number;
  @BindView(R2.id.push_user_invite_refreshLayout)
  SmartRefreshLayout swipeRefreshLayout;
  @BindView(R2.id.push_user_invite_recyclerView)
  RecyclerView recyclerView;

  private InviteAdapter adapter;
  private InviteController inviteController = null;

  /**
   * Last status picked in the dialog, 0, 1 or 2; handed to PushSelectRewordDialog when it opens.
   */
  private int userStatus = 0;        //用户状态(条件过滤)
  private String paramsFilter = null;   //条件过滤
  private String userId;

  @Override
  protected BaseMvpPresenter createPresenter() {
    return null;
  }


  @Override
  protected int getContentView() {
    return R.layout.activity_push_user_inviter;
  }

  @Override
  protected void initView() {
    super.initView();
    initTitle(getString(R.string.push_hand_my_invite), getString(R.string.push_hand_my_invite_friends));
    setImmersionBar(titleToolbar);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.autoRefresh();
    // The adapter starts empty and is shared with the controller, which fills it.
    adapter = new InviteAdapter(this, new ArrayList<PushHandInvite.EmbeddedBean.ContentBean>());
    inviteController = new InviteController(this, swipeRefreshLayout, adapter);
    inviteController.setOnClickListener(this);
    adapter.setOnClickListener(this);
    adapter.setEnableLoadMore(false);
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // The user id from BaseSpUtils is kept because every filter variant is rebuilt from it.
    userId = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(this));
    // The default filter matches every invite of this user; for user id 42 it reads
    // "parentUserId::42".
    paramsFilter = "parentUserId::" + userId;
  }


  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // true requests a fresh first load with whatever filter is current.
    inviteController.loadListData(true, paramsFilter);
  }

  /**
   * description ：选择邀请的状态类型
   */
  @OnClick(R2.id.push_user_invite_head_layout)
  public void selectRewardTypeClick() {
    // The dialog receives the current status, and its choice comes back through onClick(int).
    PushSelectRewordDialog dialog = new PushSelectRewordDialog(this, userStatus);
    dialog.show();
    dialog.setOnClickListener(this);
  }

  /**
   * description ：邀请入驻
   */
  @OnClick(R2.id.title_right)
  public void inviteFriendsClick() {
    Intent intent = new Intent(PushUserInviteActivity.this, PushHandInvitationActivity.class);
    startActivity(intent);
  }

  /**
   * description ：选择邀请状态，按状态重新加载列表
   * @param userStatus 0:全部  1：userStatus::2 过滤 2:isPushUser 过滤
   */
  @Override
  public void onClick(int userStatus) {
    this.userStatus = userStatus;
    // Each case rebuilds the whole filter from userId; for example, id 42 with status 1 gives
    // "parentUserId::42|userStatus::2". Any other value only records userStatus and loads nothing.
    switch (userStatus) {
      case 0:        //全部的邀请情况
        paramsFilter = "parentUserId::" + userId;
        inviteController.loadListData(true, paramsFilter);
        push_user_invite_head_title.setText(getString(R.string.push_hand_invite_all));
        break;
      case 1:
        paramsFilter = "parentUserId::" + userId + "|userStatus::2";
        inviteController.loadListData(true, paramsFilter);
        push_user_invite_head_title.setText(getString(R.string.push_hand_invite_has_reword));
        break;
      case 2:
        paramsFilter = "parentUserId::" + userId + "|isPushUser::true";
        inviteController.loadListData(true, paramsFilter);
        push_user_invite_head_title.setText(getString(R.string.push_hand_invite_fail_btn));
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(int firstIndex, int secondIndex, PushHandInvite.EmbeddedBean.ContentBean bean) {

  }


  /**
   * description ：加载更多数据
   */
  @Override
  public void onLoadMoreRequested() {
    // false asks the controller to append the next page using the same filter as the current list.
    inviteController.loadListData(false, paramsFilter);
  }

  @Override
  public void onLoad(boolean hasData, String totalNumber) {
    // The empty view is set only when the controller reports no data.
    if (!hasData) {
      adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
    }
    // A null or empty total is shown as "0" so the header never shows blank text.
    if (Preconditions.isNullOrEmpty(totalNumber)) {
      push_user_invite_head_number.setText("0");
    } else {
      push_user_invite_head_number.setText(totalNumber);
    }
  }
}
