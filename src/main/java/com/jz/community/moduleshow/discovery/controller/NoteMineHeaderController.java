/*
 * Manages the header of the "my notes" list, which shows the note count and the view count.
 * getView inflates the layout and binds the three views, so it must run before setViewVisibility
 * is called or getData's callback fires. getData fetches the counts asynchronously and fills in
 * the texts only when the result is non-empty.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.NoteCount;
import com.jz.community.basecomm.task.GetNoteMineCountTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

public class NoteMineHeaderController {
    private TextView browsing;//浏览
    private TextView count;
    private Context context;
    private RelativeLayout parentLayout;

    public NoteMineHeaderController(Context context) {
        this.context = context;
    }

    public View getView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_my_note_head_view, null);
        parentLayout = inflate.findViewById(R.id.my_note_head_layout);
        count = inflate.findViewById(R.id.my_note_count);
        browsing = inflate.findViewById(R.id.my_note_browsing);
        return inflate;
    }

    public void getData() {
        // NoteMineDataController also calls this after a successful deletion, so the counts follow
        // deletions.
        GetNoteMineCountTask getNoteMineCountTask = new GetNoteMineCountTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                NoteCount noteCount = (NoteCount) data;
                if (!Preconditions.isNullOrEmpty(noteCount)) {
                    setData(noteCount);
                }
            }
        });
        getNoteMineCountTask.execute();
    }

    /**
     * 显示隐藏
     *
     * @param isVis
     */
    public void setViewVisibility(boolean isVis) {
        if (isVis) {
            SHelper.vis(parentLayout);
        } else {
            SHelper.gone(parentLayout);
        }
    }

    private void setData(NoteCount noteCount) {
        // The amount goes to the count view and the page views go to the browsing view.
        count.setText(noteCount.getAmount());
        browsing.setText(noteCount.getPageview());
    }
}
