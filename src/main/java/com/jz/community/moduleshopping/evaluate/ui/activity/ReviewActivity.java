/*
 * Builds the follow-up review screen for one item of an order that has already been reviewed.
 * initView parses the order JSON from the "goodsBean" extra and picks the item at "position".
 * initData then asks the presenter for the existing comment, and checkGoodsDetailSucess fills in
 * the original review and stores its id. On submit with images, luBanWithRx compresses them on an
 * IO thread and uploads them, showImage receives the URLs, and commitReviewContent posts the
 * review. Without images, commitReviewContent is called directly. images and selImageList are kept
 * aligned by index, and zipPath with isZipImages caches compressed paths until the selection
 * changes.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.address.smarttop.utils.LogUtil;
import com.jz.community.moduleshopping.evaluate.adapter.EvaluateImagePickerAdapter;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.presenter.EvaluatePresenter;
import com.jz.community.moduleshopping.evaluate.view.CommitEvaluateView;
import com.jz.community.moduleshopping.evaluate.view.RefreshEvent;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import top.zibin.luban.Luban;

/**
 * 追评页面
 */
@Route(path = "/moudel_shopping_evaluate/review")
public class ReviewActivity extends BaseMvpActivity<CommitEvaluateView.View, EvaluatePresenter>
        implements CommitEvaluateView.View, EvaluateImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R2.id.button_commit_review)
    Button mButtonCommitReview;
    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R2.id.tv_evaluate_content)
    ExpandableTextView mTvEvaluateContent;
    @BindView(R2.id.review_shop_image)
    XCRoundRectImageView mReviewShopImage;
    @BindView(R2.id.review_shop_name)
    TextView mReviewShopName;
    @BindView(R2.id.review_evaluate_date)
    TextView mReviewEvaluateDate;
    @BindView(R2.id.review_evaluate_anonymous)
    TextView mReviewEvaluateAnonymous;
    @BindView(R2.id.review_publish_message_img_rv)
    RecyclerView mReviewPublishMessageImgRv;
    @BindView(R2.id.review_content_editext)
    EditText mReviewContentEditext;
    @BindView(R2.id.evaluate_content_length)
    TextView mEvaluateContentLength;
    @BindView(R2.id.ll_goods_image)
    LinearLayout mLlGoodsImage;
    @BindView(R2.id.radio_button_shop_score)
    RadioButton mRadioButtonShopScore;
    @BindView(R2.id.tv_service_score)
    RadioButton mTvServiceScore;
    @BindView(R2.id.tv_logistics_score)
    RadioButton mTvLogisticsScore;

    /**
     * Raw JSON of the order item from the "goodsBean" extra, parsed once in initView.
     */
    private String result;
    /**
     * Parsed order; position indexes its getOrderItemList() to choose the goods item being
     * reviewed, so both must be set before initData runs.
     */
    private NewOrderListInfo.EmbeddedBean.OrderInfoesBean mOrderInfoesBean;
    /**
     * URLs of the original review's images, handed to the image browser by ImageClick; null when
     * the original review had none.
     */
    private List<String> iamgsList;
    private String content = "";
    /**
     * Subtracted from 5 in initImages to give the picker adapter its limit; it stays 0 here, so
     * the limit is 5.
     */
    private int imageCount = 0;
    private int position = 0;
    /**
     * Id of the original comment, set in checkGoodsDetailSucess and sent as goodsCommentId; it
     * stays null if that callback returned an empty detail.
     */
    private String id;
    /**
     * Paths of compressed images, filled by luBanWithRx and uploaded as a whole.
     */
    private List<String> zipPath = new ArrayList<>();
    /**
     * Set after the first compression, so later submits upload the paths already in zipPath
     * without compressing again, until the selection changes.
     */
    private boolean isZipImages = false;
    /**
     * True while a compression job runs, so extra taps on submit during compression return early
     * instead of starting a second job.
     */
    private boolean isZipping = false;

    @Override
    protected int getContentView() {
        return R.layout.module_shoppong_activity_review;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        result = getIntent().getStringExtra("goodsBean");
        position = getIntent().getIntExtra("position", 0);
        // initData dereferences this object's order id and item list, so the extra must parse to a
        // non-null order.
        mOrderInfoesBean = GsonUtils.fromJson(result, NewOrderListInfo.EmbeddedBean.OrderInfoesBean.class);
        mTitleName.setText("追评");
        // Replaced by a fresh list in initImages, which is the list the adapter actually holds.
        selImageList = new ArrayList<>();
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void addListener() {
        super.addListener();

        mReviewContentEditext.requestFocus();
        mReviewContentEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the trimmed length, so "  ab  " displays 2. At 100 or more the count is still
            // shown and a toast warns, but the text itself is not cut here.
            @Override
            public void afterTextChanged(Editable s) {
                int num = 0;
                if (s.toString().length() > 0)
                    num = s.toString().trim().length();

                if (num < 100)
                    mEvaluateContentLength.setText(String.valueOf(num));
                else {
                    mEvaluateContentLength.setText(String.valueOf(num));
                    WpToast.s(getContext(), "最多只能输入100字");
                }

            }
        });

        // With picked images, submission is two-step: compress and upload first, and showImage
        // then commits. Without images, the text is committed directly and must be non-empty.
        mButtonCommitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有图片时先压缩上传图片
                if (images != null && images.size() > 0) {
                    luBanWithRx(images);
                } else {
                    commitReviewContent(null, false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        LogUtil.e("yyg-test", "order----" + mOrderInfoesBean.getOrderId() + "-----goodsId-----" +
                mOrderInfoesBean.getOrderItemList().get(position).getGoodsId());
        // The answer arrives asynchronously in checkGoodsDetailSucess, which sets id; submitting
        // before it arrives sends a null comment id.
        mPresenter.checkCommentDetails(mOrderInfoesBean.getOrderId(), mOrderInfoesBean.getOrderItemList().get(position).getGoodsId(), false);

        initImages();
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        // Guards against finishing twice when the back button is tapped repeatedly.
        if (!isFinishing())
            finish();
    }

    /**
     * Required by the CommitEvaluateView.View contract; this screen takes no action on this result
     * or the next three.
     */
    @Override
    public void commitSuccess(BaseResponseInfo baseResponseInfo, String value) {
    }

    @Override
    public void getCountSuccess(ConmentCountBean conmentCountBean) {

    }

    @Override
    public void showListInfo(NewOrderListInfo createNewOrderInfo) {

    }

    @Override
    public void showTabContent(List<LabBean> labBeans) {

    }

    /**
     * Second step of a submit with images: the uploaded URLs are joined in commitReviewContent
     * with fileResult true, which skips the empty-text check.
     */
    @Override
    public void showImage(UploadImageBean uploadImageBean) {
        //追评图片
        LogUtil.e("yyg-test", "追评图片" + uploadImageBean.getData().toString());
        //拼接图片数据 上传数据
        commitReviewContent(uploadImageBean, true);
    }

    @Override
    public void goodsReviewSuccess(GoodsReviewBean goodsReviewBean) {
        WpToast.l(this, "追评成功");
        // Type 2 on the RxBus event lets subscribers such as order or review lists refresh before
        // this screen closes and the success page opens.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setType(2);

        RxBus.getInstance().post(refreshEvent);
        RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/success");
        finish();
    }

    @Override
    public void checkGoodsDetailSucess(GoodsCommentDetailBean goodsCommentDetailBean) {
        // With no original comment, the date and anonymity labels are hidden but keep their space
        // (INVISIBLE), and id stays null.
        if (Preconditions.isNullOrEmpty(goodsCommentDetailBean)) {
            mReviewEvaluateDate.setVisibility(View.INVISIBLE);
            mReviewEvaluateAnonymous.setVisibility(View.INVISIBLE);
        } else {
            id = goodsCommentDetailBean.getId();
            LogUtils.e("yyg-test", "id---------" + id);
            mReviewShopName.setText(goodsCommentDetailBean.getGoodsName());
            BaseImageLoaderUtils.getInstance().loadDefaltImage(getContext(), mReviewShopImage, goodsCommentDetailBean.getGoodsImage());
            // Rounds all four corners of the goods image by 2dp.
            mReviewShopImage.setLeftTopRadius(SHelper.dp2px(getContext(), 2));
            mReviewShopImage.setLeftBottomRadius(SHelper.dp2px(getContext(), 2));
            mReviewShopImage.setRightTopRadius(SHelper.dp2px(getContext(), 2));
            mReviewShopImage.setRightBottomRadius(SHelper.dp2px(getContext(), 2));
            mReviewEvaluateDate.setText("评价日期：" + goodsCommentDetailBean.getCreateDate());

            //匿名状态 0：未匿名  其他：已匿名
            mReviewEvaluateAnonymous.setVisibility(View.VISIBLE);
            // An anonymity value of 0 means not anonymous; any other value is shown as anonymous.
            if (goodsCommentDetailBean.getAnonymity() == 0) {
                mReviewEvaluateAnonymous.setText("未匿名");
            } else {
                mReviewEvaluateAnonymous.setText("已匿名");
            }
            content = goodsCommentDetailBean.getContent();
            mTvEvaluateContent.setText(content);

            // showUrl is a comma-separated list, so "a.jpg,b.jpg" gives two thumbnails. When it is
            // present, the original images are shown and the picker grid is hidden, so no new
            // images can be added. When it is absent, the picker is shown.
            if (!StringUtils.isEmpty(goodsCommentDetailBean.getShowUrl())) {
                iamgsList = new ArrayList<>();
                mLlGoodsImage.setVisibility(View.VISIBLE);
                mReviewPublishMessageImgRv.setVisibility(View.GONE);

                String[] images = goodsCommentDetailBean.getShowUrl().split(",");
                LogUtil.e("yyg-test", "图片-个数----" + images.length + "-----URL----" + goodsCommentDetailBean.getShowUrl().toString());
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                //添加图片
                for (int i = 0; i < images.length; i++) {
                    iamgsList.add(images[i]);
                    // Each thumbnail is a 52dp square; at density 3 that is 156px. Images after
                    // the first get 12dp left and 16dp right margins (36px and 48px), and the
                    // first image gets none.
                    int w_h = (int) (52 * density);
                    LinearLayout.LayoutParams ivLayout = new LinearLayout.LayoutParams(w_h, w_h);
                    if (i == 0) {
                        ivLayout.setMargins(0, 0, 0, 0);
                    } else if (i == images.length - 1) {
                        ivLayout.setMargins((int) (12 * density), 0, (int) (16 * density), 0);
                    } else {
                        ivLayout.setMargins((int) (12 * density), 0, (int) (16 * density), 0);
                    }
                    XCRoundRectImageView imageView = new XCRoundRectImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setLayoutParams(ivLayout);
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(getContext(), imageView, images[i]);
                    imageView.setLeftTopRadius(SHelper.dp2px(getContext(), 2));
                    imageView.setLeftBottomRadius(SHelper.dp2px(getContext(), 2));
                    imageView.setRightTopRadius(SHelper.dp2px(getContext(), 2));
                    imageView.setRightBottomRadius(SHelper.dp2px(getContext(), 2));

                    mLlGoodsImage.addView(imageView);
                    // Each thumbnail carries its own index, so tapping it opens the browser on
                    // that image.
                    imageView.setOnClickListener(new ImageClick(i));
                }

            } else {
                mLlGoodsImage.setVisibility(View.GONE);
                mReviewPublishMessageImgRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void requestFail(String msg) {
        // A null or empty message falls back to a generic failure toast; either way, any progress
        // dialog is dismissed.
        if (StringUtils.isEmpty(msg)) {
            WpToast.s(getContext(), "追评失败");
        } else {
            WpToast.s(getContext(), msg);
        }
        ProgressDialogManager.dismissProgressDialog();
    }

    /**
     * Captures the thumbnail index at creation, because the listener runs later, after the loop
     * variable has moved on.
     */
    public class ImageClick implements View.OnClickListener {
        private int clickPosition;

        private ImageClick(int position) {
            clickPosition = position;
        }

        @Override
        public void onClick(View view) {
            //点击查看大图
            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) iamgsList);
            // -1 marks these as remote URLs, whereas onItemClick passes 1 for locally picked
            // files.
            intent.putExtra("isFromFile", -1);
            intent.putExtra("Key_CurrentPosition", clickPosition);
            startActivity(intent);
        }
    }


    //图片选择
    private static final int IMAGE_PICKER = 100;
    private ArrayList<String> selImageList;
    private EvaluateImagePickerAdapter adapter_img;
    /**
     * Raw picker result, kept index-aligned with selImageList. It is null until the first pick,
     * and a non-empty value makes submit take the upload path.
     */
    ArrayList<String> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new pick replaces the whole selection and clears isZipImages, so the next submit
        // compresses the new set instead of reusing stale zipPath.
        if (data != null && requestCode == IMAGE_PICKER) {
            images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter_img.setImages(selImageList);
                isZipImages = false;
            }
        }
    }


    private void initImages() {
        //初始化图片
        selImageList = new ArrayList<>();
        // The adapter allows 5 - imageCount = 5 images, laid out in a 5-column grid.
        adapter_img = new EvaluateImagePickerAdapter(getContext(), selImageList, 5 - imageCount);
        adapter_img.setOnItemClickListener(this);
        mReviewPublishMessageImgRv.setLayoutManager(new GridLayoutManager(this, 5));
        //设置RecyclerView内容高度自适应的存在遮盖现象，显示不全，请禁止掉nestedScrollView的滑动事件，如：
        mReviewPublishMessageImgRv.setNestedScrollingEnabled(false);
        mReviewPublishMessageImgRv.setHasFixedSize(true);
        mReviewPublishMessageImgRv.setAdapter(adapter_img);
    }

    private void showDeleteDialog(final int position) {
        new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("是否确认删除图片?")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    selImageList.remove(position);
                    images.remove(position);
                    isZipImages = false;
                    adapter_img.setImages(selImageList);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 图片点击监听事件
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the add cell: it opens the picker with the current images preselected,
        // capped at 5. Any other position previews the local images starting at that index.
        if (position == -1) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(5) // 图片的最大选择数量
                    .setSelected(images) // 把已选的图片传入默认选中。
                    .setViewImage(true) //是否点击放大图片查看
                    .start(this, IMAGE_PICKER); // 打开相册
        } else {
            Intent intent = new Intent(this, ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) adapter_img.getImages());
            intent.putExtra("Key_CurrentPosition", position);
            intent.putExtra("isFromFile", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        //直接删除图片
        selImageList.remove(position);
        images.remove(position);
        isZipImages = false;
        adapter_img.setImages(selImageList);
    }


    /**
     * 提交到服务器
     *
     * @param uploadImageBean
     * @param fileResult      是否有上传文件
     */
    private void commitReviewContent(UploadImageBean uploadImageBean, boolean fileResult) {
        //提交解析
        GoodsReviewBean goodsReviewBean = new GoodsReviewBean();
        //内容
        goodsReviewBean.setContent(mReviewContentEditext.getText().toString());
        //id
        goodsReviewBean.setGoodsCommentId(id);
        //判断初始条件
        StringBuilder builder = new StringBuilder();
        // Upload URLs are joined with commas and no trailing comma, so [u1, u2, u3] becomes
        // "u1,u2,u3", and showType is set to 1. A text-only submit is rejected with a toast, and
        // no request is sent, when the text is empty.
        if (fileResult) {
            for (int i = 0; i < uploadImageBean.getData().size(); i++) {
                builder.append(uploadImageBean.getData().get(i));
                if (i < uploadImageBean.getData().size() - 1) {
                    builder.append(",");
                }
            }
            goodsReviewBean.setImages(builder.toString());
            goodsReviewBean.setShowType(1);
        } else {
            if (StringUtils.isEmpty(mReviewContentEditext.getText().toString())) {
                WpToast.s(getContext(), "请完善评价内容");
                return;
            }
        }

        // The presenter sends the review; on success it calls goodsReviewSuccess.
        mPresenter.commitGoodsReview(goodsReviewBean, true);
        LoggerUtils.fLog().i("追评json " + JSON.toJSON(goodsReviewBean));
    }


    private void luBanWithRx(List<String> images) {
        // Rebuilt on every call from zipPath, so the upload gets exactly the current compressed
        // set.
        ArrayList<File> fileList = new ArrayList<File>();
        //判断有没有压缩
        if (!isZipImages) {
            if (isZipping) {
                return;
            }
            isZipping = true;
            // observeOn(io) moves the map onto an IO thread, where Luban's get() compresses
            // synchronously. The second observeOn returns to the main thread before the subscriber
            // touches fields and the presenter.
            Flowable.just(images)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            return Luban.with(mActivity).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // zipPath is replaced by the compressed paths, and the whole of zipPath
                            // is uploaded.
                            isZipping = false;
                            // zipPath is cleared before being refilled, so paths from an earlier
                            // selection never leak into this upload.
                            zipPath.clear();
                            for (File f : files) {
                                zipPath.add(f.getAbsolutePath());
                            }
                            /**
                             * 遍历压缩路径，合成新的文件集合
                             */
                            for (String s : zipPath) {
                                fileList.add(new File(s));
                            }
                            mPresenter.getImageUrl(fileList, false);
                            // Once compressed, a later submit, for example a retry after a failed
                            // upload, skips compression and uploads the cached paths.
                            isZipImages = true;
                        }
                    }, throwable -> {
                        // Compression failed: clearing isZipping allows a retry, and
                        // requestFail(null) shows the generic failure toast.
                        isZipping = false;
                        requestFail(null);
                    });
        } else {
            /**
             * 遍历压缩路径，合成新的文件集合
             */
            for (String s : zipPath) {
                fileList.add(new File(s));
            }
            // Reuses the paths from the last compression without running Luban again.
            mPresenter.getImageUrl(fileList, false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the title_back click handler through
        // ReviewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
