/*
 * Supports composing a post: fetching the selectable post types, uploading chosen image files,
 * then publishing the text with a type id and image paths. Each step goes through a
 * NeighborModelImp built from the view's context, and each has its own success and error view
 * methods instead of a shared showError. The presenter does not chain the steps; the view decides
 * when to call each one.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.PublishMsgView;

import java.io.File;
import java.util.ArrayList;

public class PublishMessagePresenter extends BaseLifeCyclePresent<PublishMsgView.View> implements PublishMsgView.Presenter {


    private NeighborModel neighborModel;
    private PublishMsgView.View view;

    public PublishMessagePresenter(PublishMsgView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }

    @Override
    public void initTips() {
        neighborModel.initTips(new OnLoadListener<PublishTypeBean>() {
            @Override
            public void onSuccess(PublishTypeBean publishTypeBean) {
                view.setTipsData(publishTypeBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.tipsError(error);
            }
        });
    }

    @Override
    public void upLoadImage(ArrayList<File> list) {
        neighborModel.uploadImages(list, new OnLoadListener<UploadImagesBean>() {
            @Override
            public void onSuccess(UploadImagesBean uploadImagesBean) {
                view.UploadSuccess(uploadImagesBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.UploadError(error);
            }
        });
    }

    @Override
    public void publishMessage(String content, String typeId, String imgPaths) {
        neighborModel.publishMessage(content, typeId, imgPaths, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo baseResponseInfo) {
                view.publishSuccess();
            }

            @Override
            public void onFail(String error, int status) {
                view.publishError(error);
            }
        });
    }
}
