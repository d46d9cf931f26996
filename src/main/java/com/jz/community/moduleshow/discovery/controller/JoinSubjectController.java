/*
 * Loads topics from GetTopicListTask into a vertical JoinSubjectAdapter list, keeping at most the
 * first eight. The context must be an Activity because loadData casts it.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.adapter.JoinSubjectAdapter;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.task.GetTopicListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinSubjectController {
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private JoinSubjectAdapter adapter;

    public JoinSubjectController(Context context, SmartRefreshLayout smartRefreshLayout, JoinSubjectAdapter adapter,
                                 RecyclerView recyclerView) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void loadData(String id, String param) {
        GetTopicListTask getDiscoveryListTask = new GetTopicListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The refresh is finished on every response, before the result is checked.
                smartRefreshLayout.finishRefresh();
                TopicBean bean = (TopicBean) obj;
                // Null or empty results change nothing in the adapter, so earlier rows stay on
                // screen.
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getContent())) {
                    // Twenty topics become subList(0, 8), the first eight. Eight or fewer pass
                    // through as they are.
                    if (bean.getContent().size() > 8) {
                        adapter.setNewData(bean.getContent().subList(0, 8));
                    } else {
                        adapter.setNewData(bean.getContent());
                    }
                }
            }
        });
        // id goes through ConverterUtils.toString and is sent first, followed by param.
        // DiscoverySubjectController calls the same task with only the region id.
        getDiscoveryListTask.execute(ConverterUtils.toString(id), param);
    }
}
