/*
 * MVP contract for publishing a post. The presenter loads tips, uploads images and publishes a
 * message, and each has its own success or error callback on the View.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;

import java.io.File;
import java.util.ArrayList;

public interface PublishMsgView {

    interface View extends MVPContract.View{

        void setTipsData(PublishTypeBean data);


        void UploadSuccess(UploadImagesBean data);
        void UploadError(String error);

        void publishSuccess();

        void publishError(String error);

        void tipsError(String error);
    }

    interface Presenter extends MVPContract.Presenter<View>{

        void initTips();

        /**
         * Takes the files as one list, and the result of the whole upload arrives as a single
         * UploadImagesBean.
         */
        void upLoadImage(ArrayList<File> list);

        void publishMessage(String circleId,String sourceId,String params);
    }
}
