/*
 * Collects a buyer's review of one order item and submits it. initData parses the order JSON from
 * the intent, picks the item at "position" and asks the presenter for label tags, which come back
 * through showTabContent. Radio groups, the anonymity box, the text box and the image grid write
 * into fields that Commit later reads. On submit, chosen images are first compressed by
 * luBanWithRx and uploaded by the presenter, and showImage then calls Commit with the returned
 * URLs; with no images, Commit runs at once. commitSuccess shows a points toast, opens the success
 * route, posts refresh events and finishes, while a keyboard listener shows a popup of shortcut
 * buttons above the soft keyboard.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.labels.LabelsView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.evaluate.adapter.EvaluateImagePickerAdapter;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.bean.LabTestBean;
import com.jz.community.moduleshopping.evaluate.bean.OrderCommentVo;
import com.jz.community.moduleshopping.evaluate.presenter.EvaluatePresenter;
import com.jz.community.moduleshopping.evaluate.view.CommitEvaluateView;
import com.jz.community.moduleshopping.evaluate.view.KeyboardOnGlobalChangeListener;
import com.jz.community.moduleshopping.evaluate.view.RefreshEvent;
import com.jz.community.moduleshopping.orderDetail.bean.OrderEvent;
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

import top.zibin.luban.Luban;

/**
 * Reachable through this router path; it reads the order as a JSON string extra "goodsBean" and
 * the item index as int extra "position".
 */
@Route(path = "/moudleshoping/evaluate/commitEvaluate")
public class EvaluateActivity extends BaseMvpActivity<CommitEvaluateView.View, EvaluatePresenter> implements CommitEvaluateView.View, EvaluateImagePickerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R2.id.evaluate_shop_image)
    XCRoundRectImageView mEvaluateShopImage;
    @BindView(R2.id.tv_evaluate_goods_name)
    TextView mTvEvaluateGoodsName;

    @BindView(R2.id.ll_top_goods_lab)
    LinearLayout ll_top_goods_lab;
    @BindView(R2.id.evaluate_lables)
    LabelsView mEvaluateLables;
    @BindView(R2.id.radio_button_hight)
    RadioButton mRadioButtonHight;
    @BindView(R2.id.radio_button_middle)
    RadioButton mRadioButtonMiddle;
    @BindView(R2.id.radio_button_low)
    RadioButton mRadioButtonLow;
    /**
     * Checked ids map to commentGrade 0, 1 and 2 in addListener; until the user changes the
     * selection, the field keeps its initial 0.
     */
    @BindView(R2.id.radio_group_evaluate)
    RadioGroup mRadioGroupEvaluate;
    @BindView(R2.id.radio_button_logitics_hight)
    RadioButton mRadioButtonLogiticsHight;
    @BindView(R2.id.radio_button_logitics_middle)
    RadioButton mRadioButtonLogiticsMiddle;
    @BindView(R2.id.radio_button_logitics_low)
    RadioButton mRadioButtonLogiticsLow;
    @BindView(R2.id.radio_group_logitics)
    RadioGroup mRadioGroupLogitics;
    @BindView(R2.id.radio_button_service_hight)
    RadioButton mRadioButtonServiceHight;
    @BindView(R2.id.radio_button_service_middle)
    RadioButton mRadioButtonServiceMiddle;
    @BindView(R2.id.radio_button_service_low)
    RadioButton mRadioButtonServiceLow;
    @BindView(R2.id.radio_group_service)
    RadioGroup mRadioGroupService;
    /**
     * Though named like a radio button, this is a CheckBox whose checked state sets anonymity to 1
     * or 0.
     */
    @BindView(R2.id.radio_button_ni_ming)
    CheckBox mRadioButtonNiMing;
    @BindView(R2.id.button_commit_evaluate)
    Button mButtonCommitEvaluate;
    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R2.id.evaluate_content_editext)
    EditText mEvaluateContentEditext;
    /**
     * Shows the trimmed text length; the popup shortcut buttons parse this text with
     * Integer.parseInt, so it has to hold a plain number.
     */
    @BindView(R2.id.tv_Evaluate_content_length)
    TextView mEvaluateContentLength;
    @BindView(R2.id.tv_publish_image_hint)
    TextView mTvPublishImageHint;
    @BindView(R2.id.recyclerviewImage)
    RecyclerView mPublishMessageImgRv;
    @BindView(R2.id.tv_logistics_evaluate_value)
    TextView mTvLogiticsEvaluateValue;
    @BindView(R2.id.tv_service_evaluate_value)
    TextView mTvServiceEvaluateValue;
    /**
     * 图片上传最多5张
     */
    private int maxImgCount = 5;
    /**
     * Grid adapter over selImageList; taps come back through onItemClick and onDeleteClick on this
     * activity.
     */
    private EvaluateImagePickerAdapter adapter_img;
    /**
     * Kept index-aligned with images: a picker result copies images into it, and each delete
     * removes the same position from both lists.
     */
    private ArrayList<String> selImageList; //当前选择的所有图片
    /**
     * Position the adapter reports for the add tile; onItemClick opens the image picker for it
     * instead of the image browser.
     */
    public final static int IMAGE_CHOOSE_ADD = -1;
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private static final int IMAGE_PICKER = 100;
    public final int REFRESH_CODE = 100;
    /**
     * 0 for the high radio button, 1 for middle, any other checked id gives 2.
     */
    private int commentGrade = 0;
    /**
     * 1 when the anonymity box is checked, else 0; copied into the comment bean in Commit.
     */
    private int anonymity = 0;
    /**
     * Sent as the recommend value in Commit; no code here changes it from 0.
     */
    private int recommend = 0;
    /**
     * Set by Commit: 1 when uploaded image URLs are attached, 0 when none are.
     */
    private int showStatus = 0;
    /**
     * Service grade, 0, 1 or 2 by the checked service radio button.
     */
    private int service_grade = 0;
    /**
     * Logistics grade, same 0, 1, 2 scheme as service_grade.
     */
    private int logticis_grade = 0;
    /**
     * Parsed from the "goodsBean" extra; if it is null or empty, initData stops before any item
     * lookup.
     */
    private NewOrderListInfo.EmbeddedBean.OrderInfoesBean goodsBean;
    /**
     * Index into goodsBean's order item list; every item field read in this class uses it.
     */
    private int position;
    private String result;
    private PopupWindow mPopupWindow;
    /**
     * Keyboard height from the keyboard listener, used as the popup's vertical offset from the
     * bottom.
     */
    private int hight;
    /**
     * Flat list of labels shown in mEvaluateLables; Commit indexes it with the selected label
     * positions, so its order must match what setLabels received.
     */
    private List<LabTestBean> tabList;
    private OrderCommentVo mOrderCommentVo;
    private List<OrderCommentVo.GoodsCommentListBean> mGoodsCommetList;
    /**
     * Absolute paths of the last compressed image set, reused while isZipImages is true.
     */
    private List<String> zipPath = new ArrayList<>();
    /**
     * Set to false whenever the selection changes (picker result or delete), so the next submit
     * compresses again.
     */
    private boolean isZipImages = false;
    /**
     * Chooses which points toast commitSuccess shows: true after a commit that carried image URLs.
     */
    private boolean isCommotImage = false;
    /**
     * The picker's result list; null until the picker returns, and passed back to the picker as
     * the preselected set.
     */
    ArrayList<String> images = null;
    /**
     * Shown only when the order status equals the success status, see handleOrderServiceStateUI.
     */
    @BindView(R2.id.evaluate_content_Layout)
    LinearLayout shopComprehensiveGradeLayout;
    @BindView(R2.id.rl_editext_area)
    RelativeLayout rl_editext_area;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On show, the height is stored before showAViewOverKeyBoard runs, because the popup uses
        // it as its offset; on hide, any open popup is dismissed.
        KeyboardOnGlobalChangeListener.setListener(this, new KeyboardOnGlobalChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hight = height;
                mEvaluateContentEditext.requestFocus();
                mEvaluateContentEditext.setEnabled(true);
                // Each show builds a new PopupWindow and overwrites mPopupWindow, so only the
                // latest one is dismissed on hide.
                showAViewOverKeyBoard();
            }

            @Override
            public void keyBoardHide(int height) {
                // Guards the hide case where no popup was created yet or it is already closed.
                if (mPopupWindow != null && mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        mTitleName.setText("评价");
        mTvPublishImageHint.setVisibility(View.VISIBLE);
        // Created empty here; showTabContent appends to it, and Commit reads from it by selected
        // index.
        tabList = new ArrayList<>();
        mGoodsCommetList = new ArrayList<>();
        mTitleBack.setOnClickListener(view -> finish());

    }


    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    /**
     * True when the order status string equals the order-success status; it decides layout
     * visibility and which order id Commit passes to the presenter.
     */
    private boolean isOrderStatus() {
       return goodsBean.getStatus().equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus());
    }

    /**
     * Shows the comprehensive grade layout for orders in the success status and hides it
     * otherwise; does nothing when goodsBean is null or empty.
     */
    private void handleOrderServiceStateUI() {
        if (!Preconditions.isNullOrEmpty(goodsBean)){
            if (isOrderStatus()){
                SHelper.vis(shopComprehensiveGradeLayout);
            } else {
                SHelper.gone(shopComprehensiveGradeLayout);
            }

        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Missing "position" gives 0, the first item of the order.
        position = getIntent().getIntExtra("position", 0);
        result = getIntent().getStringExtra("goodsBean");
        goodsBean = GsonUtils.fromJson(result, NewOrderListInfo.EmbeddedBean.OrderInfoesBean.class);
        // With no parsable order, the rest of the setup (labels, image, name, image grid) is
        // skipped.
        if (Preconditions.isNullOrEmpty(goodsBean))
            return;

        // Labels are fetched by the item's category id, or by a fixed id when the item has none;
        // results arrive in showTabContent.
        if (!Preconditions.isNullOrEmpty(goodsBean.getOrderItemList().get(position).getCategoryId())) {
            mPresenter.getTab(goodsBean.getOrderItemList().get(position).getCategoryId(), false);
        } else {
            mPresenter.getTab("15565", false);
        }
        BaseImageLoaderUtils.getInstance().loadDefaltImage(getContext(), mEvaluateShopImage, goodsBean.getOrderItemList().get(position).getGoodsImg());
        // All four corners get the same 2dp radius, converted to pixels for this device.
        mEvaluateShopImage.setLeftTopRadius(SHelper.dp2px(getContext(), 2.0F));
        mEvaluateShopImage.setLeftBottomRadius(SHelper.dp2px(getContext(), 2.0F));
        mEvaluateShopImage.setRightTopRadius(SHelper.dp2px(getContext(), 2.0F));
        mEvaluateShopImage.setRightBottomRadius(SHelper.dp2px(getContext(), 2.0F));

        mTvEvaluateGoodsName.setText(goodsBean.getOrderItemList().get(position).getGoodsName());
        //初始化图片选择
        initImages();

        // Runs after goodsBean is known, since the visibility depends on its status.
        handleOrderServiceStateUI();
    }


    @Override
    protected void addListener() {
        super.addListener();
        mEvaluateContentEditext.setFocusable(true);
        mEvaluateContentEditext.requestFocus();
        // Only afterTextChanged does work; it keeps the character counter in step with the text.
        mEvaluateContentEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEvaluateContentEditext.setFocusable(true);
                int length = 0;
                // Length counts the trimmed text, so "  ab " counts as 2 and empty text stays 0.
                if (s.toString().length() > 0) {
                    length = s.toString().trim().length();
                }
                // At 100 or more a toast appears on each edit; the counter keeps showing the real
                // count either way.
                if (length < 100) {
                    mEvaluateContentLength.setText(String.valueOf(length));
                } else {
                    WpToast.s(getContext(), "最多只能输入100字");
                    mEvaluateContentLength.setText(String.valueOf(length));
                }
            }
        });

        mRadioGroupEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_hight) {
                    commentGrade = 0;
                } else if (checkedId == R.id.radio_button_middle) {
                    commentGrade = 1;
                } else {
                    commentGrade = 2;
                }
            }
        });

        mRadioGroupLogitics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also writes the matching grade word into the logistics value label; any id other
                // than high or middle counts as low.
                if (checkedId == R.id.radio_button_logitics_hight) {
                    logticis_grade = 0;
                    mTvLogiticsEvaluateValue.setText("好评");
                } else if (checkedId == R.id.radio_button_logitics_middle) {
                    logticis_grade = 1;
                    mTvLogiticsEvaluateValue.setText("中评");
                } else {
                    mTvLogiticsEvaluateValue.setText("差评");
                    logticis_grade = 2;
                }
            }
        });

        mRadioGroupService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same scheme as logistics: grade 0, 1 or 2 plus the matching label text.
                if (checkedId == R.id.radio_button_service_hight) {
                    service_grade = 0;
                    mTvServiceEvaluateValue.setText("好评");
                } else if (checkedId == R.id.radio_button_service_middle) {
                    service_grade = 1;
                    mTvServiceEvaluateValue.setText("中评");
                } else {
                    service_grade = 2;
                    mTvServiceEvaluateValue.setText("差评");
                }
            }
        });

        mRadioButtonNiMing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anonymity = 1;
                } else {
                    anonymity = 0;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results are handled; other request codes or a null intent leave the
        // selection unchanged.
        if (data != null && requestCode == IMAGE_PICKER) {
            images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                mTvPublishImageHint.setVisibility(View.GONE);
                // The picker was given the old selection as preselected, so its result replaces
                // the whole list rather than adding to it.
                selImageList.clear();
                selImageList.addAll(images);
                adapter_img.setImages(selImageList);
                isZipImages = false;
            } else {
                // A result without "select_result" shows the hint again but leaves the current
                // selection in place.
                mTvPublishImageHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化图片库
     */
    private void initImages() {
        //图片选择
        selImageList = new ArrayList<>();
        // The adapter gets the same list object, so later edits to selImageList followed by
        // setImages refresh the grid.
        adapter_img = new EvaluateImagePickerAdapter(this, selImageList, maxImgCount);
        adapter_img.setOnItemClickListener(this);
        // Five columns match the five-image limit, so the grid fits one row.
        mPublishMessageImgRv.setLayoutManager(new GridLayoutManager(this, 5));
        mPublishMessageImgRv.setNestedScrollingEnabled(false);
        mPublishMessageImgRv.setHasFixedSize(true);
        mPublishMessageImgRv.setAdapter(adapter_img);
    }

    private void showDeleteDialog(int postion) {
        new MaterialDialog.Builder(mActivity).title("提示").content("是否确认删除图片?")
                .positiveText("确认").negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    selImageList.remove(postion);
                    images.remove(postion);
                    isZipImages = false;
                    adapter_img.setImages(selImageList);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();

    }


    @OnClick({R2.id.button_commit_evaluate})
    public void onViewClicked() {
        // With images, the flow goes through compression and upload, and Commit runs later from
        // showImage; otherwise Commit runs now without URLs.
        if (images != null && images.size() > 0) {
            luBanWithRx(images);
        } else {
            Commit(null, false);
        }
    }


    @Override
    public void showTabContent(List<LabBean> tabList) {


        // Only the first LabBean's label words are used; a null or empty list, or a first entry
        // with no words, hides the label row.
        if (Preconditions.isNullOrEmpty(tabList) || Preconditions.isNullOrEmpty(tabList.get(0).getLabelWordList())) {
            SHelper.gone(ll_top_goods_lab);
            return;
        }
        SHelper.vis(ll_top_goods_lab);
        // Each label word becomes a LabTestBean appended to the field list; the parameter shadows
        // the field, hence the explicit this.
        for (int i = 0; i < tabList.get(0).getLabelWordList().size(); i++) {
            LabTestBean labTestBean = new LabTestBean();
            labTestBean.setId(tabList.get(0).getLabelWordList().get(i).getId());
            labTestBean.setValue((tabList.get(0).getLabelWordList().get(i).getValue()));
            this.tabList.add(labTestBean);
        }
        // Each label shows its value text; its position in this.tabList is what getSelectLabels
        // later returns.
        mEvaluateLables.setLabels(this.tabList, new LabelsView.LabelTextProvider<LabTestBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabTestBean data) {
                return data.getValue();
            }
        });
    }

    @Override
    public void showImage(UploadImageBean result) {
        // Presenter callback after the upload; result holds the image URLs Commit joins into
        // showUrl.
        Commit(result, true);
    }

    @Override
    public void commitSuccess(BaseResponseInfo result, String msg) {
        ProgressDialogManager.dismissProgressDialog();
        // The toast differs by whether the commit just sent carried images.
        if (isCommotImage) {
            WpToast.l(getContext(), "审核通过奖励您30积分");
        } else {
            WpToast.l(getContext(), "恭喜您获得15积分");
        }
        RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/success");
        rxBus();
    }

    //待评价刷新
    private void rxBus() {
        // Posts an OrderEvent and a RefreshEvent, each with type 1, on the shared RxBus so
        // subscribed screens can reload, then closes this screen.
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setOrderType(1);
        RxBus.getInstance().post(orderEvent);
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setType(1);
        RxBus.getInstance().post(refreshEvent);
        finish();
    }

    @Override
    public void requestFail(String msg) {
        // Shows the presenter's failure message and closes the progress dialog.
        WpToast.l(this, msg);
        ProgressDialogManager.dismissProgressDialog();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A photo tile opens the image browser on the adapter's current list at the tapped index;
        // the add tile opens the picker.
        if (position != IMAGE_CHOOSE_ADD) {
            Intent intent = new Intent(this, ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) adapter_img.getImages());
            intent.putExtra("Key_CurrentPosition", position);
            intent.putExtra("isFromFile", 1);
            startActivity(intent);
        } else {
            // Multi-select picker with camera, capped at 5 to match maxImgCount, with the current
            // images preselected.
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(5) // 图片的最大选择数量
                    .setSelected(images) // 把已选的图片传入默认选中。
                    .setViewImage(true) //是否点击放大图片查看
                    .start(this, IMAGE_PICKER); // 打开相册
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Removes the same index from both lists so they stay aligned, and forces fresh
        // compression on the next submit.
        selImageList.remove(position);
        images.remove(position);
        isZipImages = false;
        adapter_img.setImages(selImageList);
    }

    /**
     * Builds the request from the current field state; null_type true means result carries
     * uploaded image URLs, false means result is not read.
     */
    private void Commit(UploadImageBean result, boolean null_type) {
        mOrderCommentVo = new OrderCommentVo();
        OrderCommentVo.GoodsCommentListBean goodsCImListBean = new OrderCommentVo.GoodsCommentListBean();
        goodsCImListBean.setAnonymity(anonymity);
        goodsCImListBean.setCommentGrade(commentGrade);
        goodsCImListBean.setCategoryId(goodsBean.getOrderItemList().get(position).getCategoryId());
        goodsCImListBean.setGoodsId(goodsBean.getOrderItemList().get(position).getGoodsId());
        goodsCImListBean.setContent(mEvaluateContentEditext.getText().toString());
        goodsCImListBean.setGoodsImage(goodsBean.getOrderItemList().get(position).getGoodsImg());
        goodsCImListBean.setGoodsName(goodsBean.getOrderItemList().get(position).getGoodsName());
        goodsCImListBean.setGoodsSkuName(goodsBean.getOrderItemList().get(position).getSkuName());
        StringBuilder orderIdBuilder = new StringBuilder();
        StringBuilder labelVlue = new StringBuilder();
        // n is the number of selected labels. Ids come from the tabList entries at the selected
        // positions, joined with commas and no trailing comma. Example: n = 3 gives
        // "id0,id1,id2". If n = 0, the result is an empty string.
        for (int i = 0; i < mEvaluateLables.getSelectLabels().size(); i++) {
            orderIdBuilder.append(tabList.get(mEvaluateLables.getSelectLabels().get(i)).getId());
            if (i < mEvaluateLables.getSelectLabels().size() - 1)
                orderIdBuilder.append(",");
        }
        // Same join as the ids, using label values; selected positions [2, 0] give
        // "value2,value0", following getSelectLabels order.
        for (int i = 0; i < mEvaluateLables.getSelectLabels().size(); i++) {
            labelVlue.append(tabList.get(mEvaluateLables.getSelectLabels().get(i)).getValue());
            if (i < mEvaluateLables.getSelectLabels().size() - 1)
                labelVlue.append(",");
        }
        goodsCImListBean.setLabelId(orderIdBuilder.toString());
        goodsCImListBean.setLabelValue(labelVlue.toString());
        goodsCImListBean.setRecommend(recommend);
        StringBuilder showUrl = new StringBuilder();
        // URLs are joined with commas and no trailing comma, e.g. two URLs give "u1,u2".
        if (null_type) {
            for (int i = 0; i < result.getData().size(); i++) {
                showUrl.append(result.getData().get(i));
                if (i < result.getData().size() - 1) {
                    showUrl.append(",");
                }
            }
            showStatus = 1;
            goodsCImListBean.setShowUrl(showUrl.toString());
            isCommotImage = true;
        } else {
            // Without URLs no showUrl is set and the commit counts as text-only for the toast.
            showStatus = 0;
            isCommotImage = false;
        }
        goodsCImListBean.setShowStatus(showStatus);
        // mGoodsCommetList is created once in initView, and each Commit call replaces its content
        // with one entry.
        mGoodsCommetList.clear();
        mGoodsCommetList.add(goodsCImListBean);

        // Logistics and service grades apply to the whole order, while the goods grade sits in the
        // single list entry.
        mOrderCommentVo.setLogistics(logticis_grade);
        mOrderCommentVo.setServiceAttitude(service_grade);
        mOrderCommentVo.setPlatformId("101");
        mOrderCommentVo.setAddressName(goodsBean.getAddressName());
        mOrderCommentVo.setAddressPhone(goodsBean.getAddressPhone());
        mOrderCommentVo.setGoodsCommentList(mGoodsCommetList);
        mOrderCommentVo.setOrderId(goodsBean.getOrderId());
        mOrderCommentVo.setShopId(goodsBean.getShopId());
        // Orders in the success status pass their order id as the third argument; others pass an
        // empty string.
        if (isOrderStatus()){
            mPresenter.startCommit(mOrderCommentVo, true,goodsBean.getOrderId());
        } else {
            mPresenter.startCommit(mOrderCommentVo, true,"");
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These view callbacks belong to CommitEvaluateView.View; this screen takes no action on them.
     */
    @Override
    public void checkGoodsDetailSucess(GoodsCommentDetailBean result) {

    }

    @Override
    public void goodsReviewSuccess(GoodsReviewBean result) {

    }

    @Override
    public void getCountSuccess(ConmentCountBean result) {

    }

    @Override
    public void showListInfo(NewOrderListInfo result) {

    }

    /**
     * When isZipImages is false, the paths are compressed once and the results are kept in
     * zipPath. After that, later calls skip compression and upload the same compressed files
     * until the selection changes.
     */
    private void luBanWithRx(List<String> paths) {
        // A fresh file list per call, filled either from new compression output or from zipPath.
        ArrayList<File> imagesFiles = new ArrayList<>();
        if (!isZipImages) {
            // Compression runs on the io scheduler through Luban's blocking get(); the results are
            // handled on the main thread, where views and the presenter are used.
            Flowable.just(paths)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                            return Luban.with(mActivity).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // Drops the previous compressed set so zipPath holds exactly this
                            // run's outputs.
                            zipPath.clear();
                            for (File file: files) {
                                zipPath.add(file.getAbsolutePath());
                            }
                            for (String localImage: zipPath) {
                                imagesFiles.add(new File(localImage));
                            }
                            mPresenter.getImageUrl(imagesFiles, false);
                            // The flag is set only after the first upload request is sent. Until
                            // then, another call compresses again and refills zipPath.
                            isZipImages = true;
                        }
                    }, throwable -> WpToast.l(getContext(), "图片压缩失败"));
        } else {
            // The selection is unchanged since the last compression, so the stored compressed
            // files are uploaded again without recompressing.
            for (String localImage: zipPath) {
                imagesFiles.add(new File(localImage));
            }
            mPresenter.getImageUrl(imagesFiles, false);
        }
    }

    private void showAViewOverKeyBoard() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.module_shopping_evaluate_editext_pop, null, false);
        // Full width, content height, and not focusable, so the EditText keeps focus and the
        // keyboard stays open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        initPopView(view);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        // Returning false lets every touch go on to the popup's own views.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Anchored to the bottom and lifted by the keyboard height so it sits just above the
        // keyboard.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, hight);
    }

    private void initPopView(View view) {
        // Three shortcut buttons, each appending its own section prefix and a newline to the
        // review text.
        TextView tv_pop_service = (TextView) view.findViewById(R.id.tv_pop_service);
        TextView tv_pop_logitics = (TextView) view.findViewById(R.id.tv_pop_logitics);
        TextView tv_pop_goods = (TextView) view.findViewById(R.id.tv_pop_goods);
        tv_pop_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends only while the counter reads below 95 and the text lacks this prefix;
                // with the counter at 94 and no prefix present, the prefix is added once.
                if (Integer.parseInt(mEvaluateContentLength.getText().toString()) < 95 && !mEvaluateContentEditext.getText().toString().contains("服务:")) {
                    mEvaluateContentEditext.requestFocus();
                    mEvaluateContentEditext.setEnabled(true);
                    mPopupWindow.setFocusable(false);//点击其他地方 键盘不消失
                    mEvaluateContentEditext.append("服务:" + "\n");
                }
            }
        });
        tv_pop_logitics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the logistics prefix: counter below 95 and prefix not yet in the
                // text.
                if (Integer.parseInt(mEvaluateContentLength.getText().toString()) < 95 && !mEvaluateContentEditext.getText().toString().contains("物流:")) {
                    mEvaluateContentEditext.requestFocus();
                    mEvaluateContentEditext.setEnabled(true);
                    mEvaluateContentEditext.append("物流:" + "\n");
                }
            }
        });
        tv_pop_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for the goods prefix; the counter is read as an integer from its
                // TextView.
                if (Integer.parseInt(mEvaluateContentLength.getText().toString()) < 95 && !mEvaluateContentEditext.getText().toString().contains("商品:")) {
                    mEvaluateContentEditext.requestFocus();
                    mEvaluateContentEditext.setEnabled(true);
                    mEvaluateContentEditext.append("商品:" + "\n");
                }
            }
        });
    }
}
