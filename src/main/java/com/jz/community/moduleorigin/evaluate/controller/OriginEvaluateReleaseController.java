/*
 * Builds the review-posting header, made of a level text, a content edit box and a media list, and
 * opens a media picker from clicks on that list. Item 0 opens the picker filtered to video and
 * every other item opens it filtered to images. The picker is launched through PermissionUtil with
 * the camera permission. Its result lands in callback, which stores it in list with a trailing
 * null entry. getView fills the three view fields and must run before they are used.
 */
package com.jz.community.moduleorigin.evaluate.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalix.GlideEngine;
import com.evsalix.MediaLibrary;
import com.evsalix.callback.SelectCallback;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateReleaseAdapter;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateReleaseItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OriginEvaluateReleaseController implements BaseQuickAdapter.OnItemClickListener,OriginEvaluateReleaseItemAdapter.OnDeleteListener{

    private Context context;
    private String goodsId;
    private SmartRefreshLayout smartRefreshLayout;
    private OriginEvaluateReleaseAdapter adapter;

    /**
     * Set only by getView; null until it runs.
     */
    private TextView releaseLevel;//评价等级
    private EditText releaseContent;//评价内容
    private CustomRecyclerView recyclerView;//添加照片列表

    private OriginEvaluateReleaseItemAdapter selectAdapter;//添加照片适配器

    public OriginEvaluateReleaseController(Context context, String goodsId, SmartRefreshLayout smartRefreshLayout, OriginEvaluateReleaseAdapter adapter) {
        this.context = context;
        this.goodsId = goodsId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
    }

    /**
     * Looks up the level text, edit box and recycler by id in the freshly inflated header and
     * keeps them in fields.
     */
    public View getView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_evaluate_release_header, null);
        releaseLevel = mView.findViewById(R.id.evaluate_release_header_level);
        releaseContent = mView.findViewById(R.id.evaluate_release_header_edit);
        recyclerView = mView.findViewById(R.id.evaluate_release_header_recycler);
        return mView;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 picks a video; any other position picks images.
        if(position == 0){
            selectMedia("video");
        }else {
            selectMedia("image");
        }
    }

    @Override
    public void onClick(int position) {
        // Only shows a toast with the clicked position; the stored list is left unchanged.
        WpToast.l(context,"删除"+position);
    }


    private int paramsPage = 0;
    /**
     * Keeps the picked result, whether a video or images.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths,
                             boolean isOriginalImage) {
            // An empty result keeps the previous list. A non-empty one replaces it, and the null
            // goes into the very list object the picker passed in.
            if(photos.size() > 0){
                list = photos;
                list.add(null);//添加一个空数据
            }
        }
    };

    /**
     * Null until the first non-empty pick.
     */
    private ArrayList<Photo> list;

    private void selectMedia(String mediaType){
        // The context must be both an Activity and a FragmentActivity, or the casts throw. The
        // limits passed are 1 video, 5 pictures, video length 10 to 180, a size cap of 1024 * 1024
        // * 99 = 103809024, and record durations of 10000 to 25000.
        PermissionUtil.handleRunTimePermis((Activity) context,() -> MediaLibrary.createAlbum((FragmentActivity) context, true, GlideEngine.getInstance())
                .setSelectMutualExclusion(true)
                .setVideoCount(1)
                .setPictureCount(5)
                .setVideoMinSecond(10)
                .setVideoMaxSecond(180)
                .setMaxFileSize(1024 * 1024 * 99)
                .setMaxRecordDuration(1000 * 25)
                .setMinRecordDuration(1000 * 10)
                .filter(mediaType)
                .start(callback),"android.permission.CAMERA" );
    }

    /**
     * Case-insensitive match on the file extension at the end of the path.
     */
    private boolean isVideo(String fileType){
        // Anchored at the end and ignoring case, so "clip.MP4" matches while "clip.mp4.jpg" does
        // not. The pattern is compiled again on every call.
        Pattern p = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(fileType);
        return  m.find();
    }

}
