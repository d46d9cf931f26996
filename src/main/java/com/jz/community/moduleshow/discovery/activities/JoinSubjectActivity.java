/*
 * Lets the user pick a topic from a refreshable list and returns it to the caller as JSON in the
 * "topicId" result extra. initView reads the isModify flag, sets up the list and a
 * JoinSubjectController, and pull-to-refresh loads through that controller with the saved region
 * id. When isModify is true, a tap returns at once. Otherwise a GetTopicStateTask first fetches
 * states for the topic's id, and the result is returned only if none of them blocks it.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.JoinSubjectAdapter;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;
import com.jz.community.moduleshow.discovery.controller.JoinSubjectController;
import com.jz.community.moduleshow.discovery.task.GetTopicStateTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JoinSubjectActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.join_subject_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.join_subject_recyclerView)
    RecyclerView recyclerView;
    private JoinSubjectAdapter adapter;
    private JoinSubjectController discoverySubjectController;
    /**
     * From the "isModify" intent extra, default false; when true, tapping an item skips the state
     * check.
     */
    private boolean isModify;

    @Override
    protected int getContentView() {
        return R.layout.activity_join_subject;
    }

    @Override
    protected void initView() {
        super.initView();
        isModify = getIntent().getBooleanExtra("isModify", false);
        setImmersionBar(titleToolbar);
        initTitle(getString(R.string.release_join_subject), null);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        adapter = new JoinSubjectAdapter(this, new ArrayList<>());
        discoverySubjectController = new JoinSubjectController(this, smartRefreshLayout, adapter, recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh passes the fixed "0" and reads the region id again, so a region changed
        // elsewhere is used on the next pull.
        discoverySubjectController.loadData("0", BaseSpUtils.getInstance().getRegion(this).getId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // bean supplies the id for the task and the topic returned after the state check.
        final TopicBean.ContentBean bean = this.adapter.getItem(position);
        if (isModify) {
            // The caller receives the whole ContentBean serialized as JSON under the "topicId"
            // key, not only its id.
            setResult(RESULT_OK, new Intent().putExtra("topicId", JSON.toJSONString(this.adapter.getItem(position))));
            finish();
        } else {
            // Runs with the tapped item's id; the callback receives a list of TopicStateBean.
            new GetTopicStateTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    List<TopicStateBean> list = (List<TopicStateBean>) data;
                    // Scans in order and stops at the first entry with status 0 or 2, showing that
                    // status's toast and leaving the activity open. For example, statuses [1, 2,
                    // 0] show the status-2 message. An empty list passes straight through.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAuditStatus() == 0) {
                            WpToast.l(JoinSubjectActivity.this, "您发布的内容还在审核中,请耐心等待");
                            return;
                        } else if (list.get(i).getAuditStatus() == 2) {
                            WpToast.l(JoinSubjectActivity.this, "您发布的内容未审核通过,请前往我的笔记中编辑后再提交");
                            return;
                        }
                    }
                    // Reached only when no entry had status 0 or 2.
                    setResult(RESULT_OK, new Intent().putExtra("topicId", JSON.toJSONString(bean)));
                    finish();
                }
            }).execute(bean.getId());
        }
    }
}
