/*
 * Drives a horizontal strip of topics and a short-lived new-content banner. The constructor wires
 * DiscoveryHeadAdapter into the RecyclerView and registers itself for clicks. loadData fills the
 * strip from GetTopicListTask for the stored region, and a click on a row opens
 * TopicDetailActivity for that topic. loadRefreshTime asks GetDataNumberTask for a count, shows it
 * in the given layout for three seconds and saves the returned refresh time. Both loads cast
 * context to Activity, so it must be one.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.adapter.DiscoveryHeadAdapter;
import com.jz.community.moduleshow.discovery.bean.RefrshCount;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.task.GetDataNumberTask;
import com.jz.community.moduleshow.discovery.task.GetTopicListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class DiscoverySubjectController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private DiscoveryHeadAdapter adapter;
    private RecyclerView recyclerView;

    public DiscoverySubjectController(Context context, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        adapter = new DiscoveryHeadAdapter(context, new ArrayList<>());

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        /* 跳转话题详情 */
        Bundle bundle = new Bundle();
        // The row is read by position from the field adapter, which is the same adapter the
        // listener was registered on. The id and status go into the extras as strings under
        // topicId and auditStatus.
        bundle.putString("topicId", ConverterUtils.toString(this.adapter.getData().get(position).getId()));
        bundle.putString("auditStatus", ConverterUtils.toString(this.adapter.getData().get(position).getStatus()));
        context.startActivity(new Intent(context, TopicDetailActivity.class).putExtras(bundle));
    }

    public void loadData() {
        GetTopicListTask getTopicListTask = new GetTopicListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The refresh spinner stops on every response, whether or not topics arrived.
                smartRefreshLayout.finishRefresh();
                TopicBean bean = (TopicBean) obj;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getContent())) {
                    SHelper.vis(recyclerView);
                    // At most eight topics are shown. A list of 12 passes subList(0, 8), which is
                    // a view of its first eight.
                    if (bean.getContent().size() > 8) {
                        adapter.setNewData(bean.getContent().subList(0, 8));
                    } else {
                        adapter.setNewData(bean.getContent());
                    }
                } else {
                    // A null bean or empty content hides the strip entirely.
                    SHelper.gone(recyclerView);
                }
            }
        });
        // The request is scoped by the id of the region saved in BaseSpUtils.
        getTopicListTask.execute(BaseSpUtils.getInstance().getRegion(context).getId());
    }

    public void loadRefreshTime(int type, LinearLayout subjectCountLayout, TextView subjectCountValue) {
        GetDataNumberTask task = new GetDataNumberTask((Activity) context, obj -> {
            RefrshCount count = (RefrshCount) obj;
            // The banner shows only when freshTime is present; otherwise it is hidden at once,
            // without animation.
            if (!Preconditions.isNullOrEmpty(count) && !Preconditions.isNullOrEmpty(count.getFreshTime())) {
                SHelper.visAnim(subjectCountLayout);
                BaseSpUtils.getInstance().saveRefreshTime(context, count.getFreshTime());
                // A count above zero is placed between two strings, so "5" yields note_count_hint1
                // + 5 + note_count_hint2. A count of zero uses note_count_hint alone.
                if (ConverterUtils.toInt(count.getCount()) > 0) {
                    subjectCountValue.setText(context.getString(R.string.note_count_hint1) + count.getCount() + context.getString(R.string.note_count_hint2));
                } else {
                    subjectCountValue.setText(context.getString(R.string.note_count_hint));
                }
                // The Handler binds to the calling thread's Looper. Each successful call posts its
                // own animated hide, which runs after 3000 ms.
                Handler handler = new Handler();
                handler.postDelayed(() -> SHelper.goneAnim(subjectCountLayout), 3000);
            } else {
                SHelper.gone(subjectCountLayout);
            }
        });
        task.execute(ConverterUtils.toString(type));
    }
}
