/*
 * Lists an order's items for review and submits one item's review, uploading its video and images
 * first when it has any. A submit click from the adapter copies the item's product id, text and
 * star level into fields. It then runs a chain of async tasks: video upload, image upload, then
 * the add-review task, each started from the previous task's callback. The image and video fields
 * start empty on each click and are replaced by the paths the uploads return, so submitRefund
 * sends whatever the chain collected. The controller loads the list on refresh; paging is switched
 * off.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateReleaseAdapter;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateResult;
import com.jz.community.moduleorigin.evaluate.controller.OriginEvaluateReleaseController1;
import com.jz.community.moduleorigin.evaluate.task.AddEvaluateTask;
import com.jz.community.moduleorigin.evaluate.task.UploadFileTask;
import com.jz.community.moduleorigin.evaluate.task.UploadImageTask;
import com.jz.community.moduleorigin.home.widget.OriginHomeLoadMoreView;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.refund.info.UploadImageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
@Route(path = "/moduleOrigin/OriginReleaseEvaluateActivity")
public class OriginReleaseEvaluateActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.origin_evaluate_parent_layout)
    LinearLayout evaluate_parent_layout;
    @BindView(R2.id.origin_evaluate_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.origin_evaluate_recyclerView)
    CustomRecyclerView recyclerView;

    private OriginEvaluateReleaseAdapter adapter;
    /**
     * Built from the "orderId" extra; it fills the adapter and also supplies the order number read
     * at submit time.
     */
    private OriginEvaluateReleaseController1 originEvaluateReleaseController;
    private String orderId;
    private String orderNumber;
    private String productId;
    private String content;
    private int starLevel = 0;
    /**
     * Uploaded media paths for the review in progress; both are reset to empty lists on each
     * submit click.
     */
    private List<String> image, video;
    /**
     * The order item being reviewed; the upload steps read its local media lists and the success
     * callback marks it reviewed.
     */
    private OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean mData;

    @Override
    protected int getContentView() {
        return R.layout.activity_origin_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initShareTitle(getString(R.string.origin_home_title_evaluate));
        orderId = getIntent().getStringExtra("orderId");
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        adapter = new OriginEvaluateReleaseAdapter(new ArrayList<>());
        originEvaluateReleaseController = new OriginEvaluateReleaseController1(this, orderId, smartRefreshLayout, adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new OriginHomeLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnSubmitListener(mData1 -> {
            mData = mData1;
            productId = mData.getProductId();
            content = mData.getReviews().getContent();
            image = new ArrayList<>();
            video = new ArrayList<>();
            starLevel = mData.getReviews().getStarLevel();
            orderNumber = originEvaluateReleaseController.getOrderNumber();
            // With no local media the review is sent at once. Otherwise the chain always enters
            // through uploadFile, which skips straight to images when the video list is empty.
            if (mData.getReviews().getVideo().isEmpty() && mData.getReviews().getImage().isEmpty()) {
                //提交评价
                submitRefund();
            } else {
                uploadFile(mData.getReviews().getVideo());
            }
        });
    }

    /**
     * Sends the review. On code 200 it marks the item reviewed, replaces its image list with the
     * uploaded paths and redraws the list; on any other code it shows the server message if there
     * is one. A null result does nothing.
     */
    private void submitRefund() {
        AddEvaluateTask addEvaluateTask = new AddEvaluateTask(this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                EvaluateResult evaluateResult = (EvaluateResult) data;
                if (Preconditions.isNullOrEmpty(evaluateResult)) return;
                if (evaluateResult.getCode() == 200) {
                    WpToast.l(OriginReleaseEvaluateActivity.this, "评价发布成功!");
                    mData.setIsReviewed(1);
                    mData.getReviews().setImage(image);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!Preconditions.isNullOrEmpty(evaluateResult.getMessage()))
                        WpToast.l(OriginReleaseEvaluateActivity.this, evaluateResult.getMessage());
                }
            }
        });
        // Star level goes as a string, e.g. 4 becomes "4"; image and video hold uploaded paths, or
        // empty lists when there was nothing to upload.
        addEvaluateTask.execute(image, content, orderNumber, productId, starLevel + "", video);
    }

    /**
     * Goes straight to uploadImage when there is no video; otherwise it uploads the video and
     * continues to images or submission from the callback.
     */
    private void uploadFile(List<String> videoPath) {
        if (videoPath.isEmpty()) {
            //请求上传图片的服务器
            uploadImage(mData.getReviews().getImage());
            return;
        }
        UploadFileTask uploadFileTask = new UploadFileTask(this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                UploadImageBean uploadImageBean = (UploadImageBean) data;
                if (Preconditions.isNullOrEmpty(uploadImageBean) || Preconditions.isNullOrEmpty(uploadImageBean.filePath)) {
                    WpToast.l(OriginReleaseEvaluateActivity.this, "图片上传失败，请重新发布");
                } else {
                    // Only the single returned filePath is kept, so the review carries one video
                    // path however many local videos were passed.
                    List<String> videoPath = new ArrayList<>();
                    videoPath.add(uploadImageBean.filePath);
                    video = videoPath;
                    if (mData.getReviews().getImage().isEmpty()) {
                        //提交评价
                        submitRefund();
                    } else {
                        // Images are uploaded only after the video succeeds; a failed video upload
                        // stops the chain with a toast and nothing is submitted.
                        uploadImage(mData.getReviews().getImage());
                    }
                }
            }
        });
        uploadFileTask.execute(videoPath);
    }

    /**
     * On success image becomes the returned list and the review is submitted; a null or empty
     * reply stops the chain with a toast.
     */
    private void uploadImage(List<String> imagePath) {
        UploadImageTask uploadImageTask = new UploadImageTask(this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                UploadImageBean uploadImageBean = (UploadImageBean) data;
                if (Preconditions.isNullOrEmpty(uploadImageBean) || Preconditions.isNullOrEmpty(uploadImageBean.getData())) {
                    WpToast.l(OriginReleaseEvaluateActivity.this, "上传失败");
                } else {
                    image = uploadImageBean.getData();
                    //提交评价
                    submitRefund();
                }
            }
        });
        uploadImageTask.execute(imagePath);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the order's items through the controller; no filter or page argument is
        // involved.
        originEvaluateReleaseController.loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Every load-more request ends paging at once, so the list holds only what loadData puts
        // in.
        adapter.loadMoreEnd();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No MVP presenter; the controller does the loading.
        return null;
    }
}
