/*
 * Drives the "my notes" list. It pages note data from GetNoteMineListTask into a NoteMineAdapter,
 * switches the header and the empty view, and handles taps on items. The constructor registers
 * this object as both click listeners on the adapter. A tap on a row opens DisDetailActivity, and
 * a tap on a row's menu or reason area opens a dialog. The menu leads to three flows, and each one
 * starts an async task and continues in its callback: fetching a share code before the share
 * dialog, fetching the note detail before opening ReleaseNoteActivity in modify mode, and deleting
 * after a confirmation. paramsPage is shared between loadListData and setData, and codeImage is
 * written by the share-code callback and read when sharing.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.ReleaseNoteActivity;
import com.jz.community.moduleshow.discovery.adapter.NoteMineAdapter;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;
import com.jz.community.moduleshow.discovery.disDetail.ui.ShareDisDialog;
import com.jz.community.moduleshow.discovery.task.DeleteNoteMineTask;
import com.jz.community.moduleshow.discovery.task.GetNoteDetailTask;
import com.jz.community.moduleshow.discovery.task.GetNoteMineListTask;
import com.jz.community.moduleshow.discovery.widget.NoteHintDialog;
import com.jz.community.moduleshow.discovery.widget.NoteMenuDialog;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的笔记数据填充
 */
public class NoteMineDataController implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private SmartRefreshLayout swipeRefreshLayout;
    private NoteMineAdapter adapter;
    private View noDataView;
    private Context context;
    private int paramsPage = 0;//当前页数
    private DiscoveryBean discoveryBean;
    private List<DiscoveryBean.ContentBean> contentBeanList;
    private NoteMineHeaderController noteMineHeaderController;
    /**
     * codeImage is set when the mini program code arrives, and shareImagePath is set when a share
     * target is chosen; both are overwritten on every share.
     */
    private String codeImage, shareImagePath;//微信分享参数

    /**
     * context must be an Activity, because every task in this class is built with a cast to
     * Activity.
     */
    public NoteMineDataController(Context context, NoteMineHeaderController noteMineHeaderController, SmartRefreshLayout swipeRefreshLayout, NoteMineAdapter adapter, View noDataView) {
        this.context = context;
        this.noteMineHeaderController = noteMineHeaderController;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = adapter;
        this.noDataView = noDataView;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 请求笔记列表数据
     */
    public void loadListData(boolean isRefresh, String status) {
        // A refresh restarts from page 0; a load-more keeps the page count left by the last
        // successful setData.
        if (isRefresh) {
            paramsPage = 0;
        }
        GetNoteMineListTask getNoteMineListTask = new GetNoteMineListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // The refresh indicator is stopped before the result is checked, so it also ends
                // when the response is empty or missing.
                swipeRefreshLayout.finishRefresh(true);
                discoveryBean = (DiscoveryBean) data;
                if (!Preconditions.isNullOrEmpty(discoveryBean) && !Preconditions.isNullOrEmpty(discoveryBean.getContent())) {
                    noteMineHeaderController.setViewVisibility(true);
                    contentBeanList = discoveryBean.getContent();
                    setData(isRefresh, discoveryBean, contentBeanList);
                } else {
                    // An empty first page means the user has no notes, so the header is hidden,
                    // the list is cleared and noDataView is shown. On later pages an empty result
                    // leaves the list and the load-more state unchanged.
                    if (paramsPage == 0) {
                        noteMineHeaderController.setViewVisibility(false);
                        adapter.setNewData(null);
                        adapter.setEmptyView(noDataView);
                    }
                }
            }
        });
        // The page index and the caller's status filter are sent as strings, in that order.
        getNoteMineListTask.execute(new String[]{ConverterUtils.toString(paramsPage), status});
    }

    /**
     * 填充数据
     *
     * @param isRefresh        boolean
     * @param discoveryBean    数据
     * @param discoveryContent 数据content
     */
    private void setData(boolean isRefresh, DiscoveryBean discoveryBean, List discoveryContent) {
        // The counter is increased before the check so that it equals the number of pages loaded.
        paramsPage++;
        if (isRefresh) {
            // A refresh replaces the list; otherwise the new page is appended.
            adapter.setNewData(discoveryContent);
        } else {
            adapter.addData(discoveryContent);
        }
        adapter.loadMoreEnd();
        // With totalPages 3, the first load makes paramsPage 1 and 3 > 1 calls loadMoreComplete,
        // while the third load makes it 3 and 3 <= 3 ends load-more.
        if (discoveryBean.getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DiscoveryBean.ContentBean contentBean = this.adapter.getItem(position);
        // Only the note id is passed to the detail screen.
        context.startActivity(new Intent(context, DisDetailActivity.class).putExtra("noteId", contentBean.getId()));
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int adapterPosition) {
        DiscoveryBean.ContentBean contentBean = this.adapter.getItem(adapterPosition);
        if (view.getId() == R.id.note_item_menu_layout) {
            //显示悬浮菜单
            int is_modify = 0;
            int is_video = 1;
            if (!Preconditions.isNullOrEmpty(contentBean.getNoteResourceList()) && contentBean.getNoteResourceList().size() > 0) {
                is_modify = contentBean.getAuditStatus();
                is_video = contentBean.getNoteResourceList().get(0).getResourceType();
            } else {
                is_modify = 0;
                is_video = 1;
            }

            NoteMenuDialog noteMenuDialog = new NoteMenuDialog(context, is_modify, is_video);
            noteMenuDialog.show();
            // contentBean and adapterPosition are the values captured at this tap, so each menu
            // action works on the row as it was when the menu opened.
            noteMenuDialog.setOnClickListener(new NoteMenuDialog.OnClickListener() {
                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0://微信分享
                            getWxShareCode(contentBean.getId(), contentBean);
                            break;
                        case 1://修改
                            getDetailNoteData(contentBean.getId());
                            break;
                        case 2://删除
                            deleteNote(adapterPosition, contentBean.getId());
                            break;
                    }
                }
            });
        }

        // The reason area branches on the first resource's type. For type 0, a stated reason is
        // shown in a confirm dialog whose right button starts editing. For any other type, or with
        // no resources, the reason is shown in a plain hint dialog. In both branches a missing
        // reason opens the detail screen instead.
        if (view.getId() == R.id.mine_note_item_reason_layout) {
            if (!Preconditions.isNullOrEmpty(contentBean.getNoteResourceList()) && contentBean.getNoteResourceList().size() > 0
                    && contentBean.getNoteResourceList().get(0).getResourceType() == 0) {
                if (Preconditions.isNullOrEmpty(contentBean.getReason())) {//未获取到失败原因进入详情
                    context.startActivity(new Intent(context, DisDetailActivity.class).putExtra("noteId", this.adapter.getItem(adapterPosition).getId()));
                } else {
                    ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(context, contentBean.getReason(), context.getString(R.string.modify_note_confirm), context.getString(R.string.modify_note_cancel));
                    confirmAlertDialog.show();
                    confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(boolean isRight) {
                            if (isRight) {//确定修改
                                getDetailNoteData(contentBean.getId());
                            }
                        }
                    });
                }
            } else {
                if (Preconditions.isNullOrEmpty(contentBean.getReason())) {//未获取到失败原因进入详情
                    context.startActivity(new Intent(context, DisDetailActivity.class).putExtra("noteId", this.adapter.getItem(adapterPosition).getId()));
                } else {
                    NoteHintDialog noteHintDialog = new NoteHintDialog(context, contentBean.getReason(), context.getString(R.string.release_note_determine));
                    noteHintDialog.show();
                }
            }
        }
    }

    /**
     * 请求详情数据修改
     */
    private void getDetailNoteData(String id) {
        // Editing needs the full note, so the detail is fetched first and only a non-empty result
        // goes on to setNoteList; an empty result does nothing.
        GetNoteDetailTask getNoteDetailTask = new GetNoteDetailTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                DisDetailNoteInfo disDetailNoteInfo = (DisDetailNoteInfo) data;
                if (!Preconditions.isNullOrEmpty(disDetailNoteInfo)) {
                    setNoteList(disDetailNoteInfo.getNoteResourceList(), disDetailNoteInfo.getPicProportion(), id);
                }
            }
        });
        getNoteDetailTask.execute(new String[]{id});
    }

    /**
     * Rebuilds the note's resources as Photo objects in the same order and serialises them to JSON
     * with fastjson. It then opens ReleaseNoteActivity with the note id, the picture proportion
     * and isModify set to true.
     */
    private void setNoteList(List<DisDetailNoteInfo.NoteResourceListBean> noteResourceList, String picProportion, String noteId) {
        ArrayList photos = new ArrayList<>();

        for (int i = 0; i < noteResourceList.size(); i++) {
            // Video or image is decided by the URL's extension through isVideo, not by the
            // resource's type field. Time, width, height, size and duration are set to zero in
            // both cases.
            if (isVideo(noteResourceList.get(i).getUrl())) {
                Photo photo = new Photo();
                photo.setName(noteResourceList.get(i).getObjectName());
                photo.setPath(noteResourceList.get(i).getUrl());
                photo.setTime(0);
                photo.setWidth(0);
                photo.setHeight(0);
                photo.setSize(0);
                photo.setDuration(0);
                photo.setType("video");
                photo.setLabel(noteResourceList.get(i).getTag());
                photo.setResourceId(noteResourceList.get(i).getId());
                photos.add(i, photo);
            } else {
                Photo photo = new Photo();
                photo.setName(noteResourceList.get(i).getObjectName());
                photo.setPath(noteResourceList.get(i).getUrl());
                photo.setTime(0);
                photo.setWidth(0);
                photo.setHeight(0);
                photo.setSize(0);
                photo.setDuration(0);
                photo.setType("image");
                // An image carries either its linked goods or its tag as the label, never both; a
                // video always gets the tag.
                if (!Preconditions.isNullOrEmpty(noteResourceList.get(i).getGoods())) {
                    Photo.Goods goods = new Photo.Goods();
                    goods.setId(noteResourceList.get(i).getGoods().getId());
                    goods.setGoodsId(noteResourceList.get(i).getGoods().getGoodsId());
                    goods.setTitle(noteResourceList.get(i).getGoods().getGoodsName());
                    goods.setIcon(noteResourceList.get(i).getGoods().getImg());
                    photo.setGoods(goods);
                } else {
                    photo.setLabel(noteResourceList.get(i).getTag());
                }
                String tagPosition = noteResourceList.get(i).getTagPosition();
                if (!Preconditions.isNullOrEmpty(tagPosition)) {
                    // tagPosition holds two comma-separated percentages that are turned into
                    // fractions: "25,60" gives labelX from 25/100 = 0.25 and labelY from 60/100 =
                    // 0.6. With fewer than two parts, no label position is set.
                    String[] split = tagPosition.split(",");
                    if (split.length > 1) {
                        photo.setLabelX(ConverterUtils.toString(ConverterUtils.toFloat(split[0]) / 100F));
                        photo.setLabelY(ConverterUtils.toString(ConverterUtils.toFloat(split[1]) / 100F));
                    }
                }
                photo.setLetterDirection(noteResourceList.get(i).getLetterDirection());
                photo.setPicProportion(picProportion);
                photo.setResourceId(noteResourceList.get(i).getId());
                photos.add(i, photo);
            }
        }
        context.startActivity(new Intent(context, ReleaseNoteActivity.class)//跳转发布界面
                .putExtra("photos", JSON.toJSONString(photos))//资源列表
                .putExtra("noteId", noteId)//笔记id
                .putExtra("picProportion", picProportion)//图片比例
                .putExtra("isModify", true)//是否修改
        );
    }


    //判断是否是视频
    private boolean isVideo(String path) {
        // find() is case-sensitive. Any path ending in one of these extensions, optionally
        // followed by a query or fragment, counts as video.
        String video = "\\.(mp4|flv|avi|rm|rmvb|wmv)(\\?|#|$)";
        Pattern pattern = Pattern.compile(video);
        Matcher matcher = pattern.matcher(path);
        return matcher.find();
    }


    /**
     * 获取小程序二维码
     *
     * @param id
     */
    private void getWxShareCode(String id, DiscoveryBean.ContentBean contentBean) {

        // The share dialog is shown only after the code arrives, because the poster path reads the
        // codeImage stored here. The task receives the mini program page and a scene that carries
        // the note id.
        GetWxShareCodeTask getWxShareCodeTask = new GetWxShareCodeTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                codeImage = (String) data;
                showShareNoteDetailPop(contentBean);
            }
        });
        getWxShareCodeTask.execute("page=pages/seeHere/pages/noteInfo/noteInfo", "&scene=id::" + id);
    }

    private void showShareNoteDetailPop(DiscoveryBean.ContentBean contentBean) {
        // One ShareInfo is created per dialog and refilled on each choice.
        ShareInfo info = new ShareInfo();
        ShareWXDialog dialog = new ShareWXDialog(context, true);
        dialog.show();
        dialog.setOnClickListener(new ShareWXDialog.OnClickListener() {
            @Override
            public void onClick(boolean isFriend) {
                // The share image is the first resource's first cover if it has one, else the
                // resource URL. If the lookup throws, a toast is shown and nothing is shared.
                try {
                    if (Preconditions.isNullOrEmpty(contentBean.getNoteResourceList().get(0).getCoverResource())) {
                        shareImagePath = contentBean.getNoteResourceList().get(0).getUrl();
                    } else {
                        shareImagePath = contentBean.getNoteResourceList().get(0).getCoverResource().get(0).getUrl();
                    }
                } catch (Exception e) {
                    WpToast.l(context, context.getString(R.string.share_note_no_cover));
                    return;
                }


                // Sharing to friends sends a mini program card that links to the note by id. The
                // other choice shows a ShareDisDialog poster built from the image, the text, the
                // author name and the fetched code, anchored to the refresh layout.
                if (isFriend) {
                    info.setLink("pages/seeHere/pages/noteInfo/noteInfo?id=" + contentBean.getId());
                    info.setSubject(context.getString(R.string.share_note_title));
                    info.setImageUrl(shareImagePath);
                    ShareApi.getInstance().shareWeiXinSmallRoutine((Activity) context, info);
                } else {
                    ShareDisDialog dialog = new ShareDisDialog(context, shareImagePath, contentBean.getContent(), contentBean.getUserName(), codeImage);
                    dialog.showGoodsSharePopUp(swipeRefreshLayout);
                }
            }
        });
    }

    /**
     * 删除笔记
     *
     * @param position
     * @param noteId
     */
    private void deleteNote(int position, String noteId) {
        // Deletion runs only after the right button of the confirmation is pressed.
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(context, context.getString(R.string.mine_note_menu_delete_hint), context.getString(R.string.release_note_determine), context.getString(R.string.release_note_cancel));
        confirmAlertDialog.show();
        confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isRight) {
                if (isRight) {
                    DeleteNoteMineTask deleteNoteMineTask = new DeleteNoteMineTask((Activity) context, new ITaskCallbackListener() {
                        @Override
                        public void doTaskComplete(Object data) {
                            BaseResponseInfo responseInfo = (BaseResponseInfo) data;
                            if (!Preconditions.isNullOrEmpty(responseInfo)) {
                                // Only code 200 counts as success. Any other code shows the
                                // server's message, and a null response is ignored.
                                if (responseInfo.getCode() == 200) {
                                    // Removes the row at the position captured when the menu
                                    // opened, then reloads the header counts; the empty view
                                    // appears once no notes remain.
                                    adapter.getData().remove(adapter.getItem(position));
                                    adapter.notifyDataSetChanged();
                                    noteMineHeaderController.getData();
                                    if (adapter.getData().size() == 0) {
                                        adapter.setEmptyView(noDataView);
                                    }
                                } else {
                                    WpToast.l(context, responseInfo.getMessage());
                                }
                            }
                        }
                    });
                    deleteNoteMineTask.execute(noteId);
                }
            }
        });
    }


}
