/*
 * Provides one screen that both adds and edits an identity card. initData reads an optional JSON
 * record and an id from the launching Intent; a record switches the form into edit mode and fills
 * it in. Tapping either photo area opens a single-image picker. onActivityResult previews the
 * pick, compresses it with Luban off the main thread and uploads it, storing the returned URL in
 * frontPhoto or backPhoto. Saving checks the name, the card number and both URLs, then runs the
 * add or the update task depending on whether a record was passed in, and finishes with RESULT_OK
 * on success.
 */
package com.jz.community.moduleshopping.identityCard.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.uploadInfo.UploadInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpLoadImageTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.IDCardUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.identityCard.info.BaseIdCardInfo;
import com.jz.community.moduleshopping.identityCard.net.GetAddIdCardTask;
import com.jz.community.moduleshopping.identityCard.net.GetUpdateIdCardTask;
import com.jz.community.moduleshopping.identityCard.ui.view.CommHtmlDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 新增身份证  编辑身份证
 */
public class AddIdCardInformationActivity extends BaseMvpActivity {

    @BindView(R.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.id_card_photo_positive_iv)
    ImageView idCardPhotoPositiveIv;
    @BindView(R.id.id_card_photo_reverse_side_iv)
    ImageView idCardPhotoReverseSideIv;
    @BindView(R.id.id_card_name_et)
    EditText idCardNameEt;
    @BindView(R.id.id_card_number_et)
    EditText idCardNumberEt;
    @BindView(R.id.save_id_card_info_btn)
    Button saveIdCardInfoBtn;
    @BindView(R.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R.id.id_card_photo_positive_layout)
    LinearLayout idCardPhotoPositiveLayout;
    @BindView(R.id.id_card_add_photo_positive_iv)
    ImageView idCardAddPhotoPositiveIv;
    @BindView(R.id.id_card_photo_positive_tv)
    TextView idCardPhotoPositiveTv;
    @BindView(R.id.id_card_photo_reverse_side_layout)
    LinearLayout idCardPhotoReverseSideLayout;
    @BindView(R.id.id_card_add_photo_reverse_side_iv)
    ImageView idCardAddPhotoReverseSideIv;
    @BindView(R.id.id_card_photo_reverse_side_tv)
    TextView idCardPhotoReverseSideTv;
    @BindView(R.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R.id.is_card_tips_tv)
    TextView isCardTipsTv;

    /**
     * These are the photo URLs sent on save. They are set only by handelUpdateIdCardInfo or a
     * successful upload, and validation rejects the form while either one is empty.
     */
    private String frontPhoto;
    private String backPhoto;
    /**
     * Read from the "idCardId" extra and passed as the fifth argument of the update task.
     */
    private String idCardId;

    /**
     * Parsed from the "idCardInfo" extra. Whether Preconditions treats it as empty decides add
     * versus update on save, whether the form is filled in, and whether the tips dialog opens
     * automatically.
     */
    private BaseIdCardInfo idCardInfo;

    /**
     * Request codes for the picker: onActivityResult maps 100 to side code 0 (front) and 101 to
     * side code 1 (back).
     */
    private static final int IMAGE_PICKER_FIRST_CODE = 100;
    private static final int IMAGE_PICKER_SECOND_CODE = 101;


    @Override
    protected BaseMvpPresenter createPresenter() {
        // There is no presenter; the screen creates and runs its network tasks directly.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.id_card_add_information_layout;
    }

    @OnClick(R.id.title_right)
     public void titleRightClick(){
        // Opens the same tips dialog that initData shows automatically for a new card opened
        // without the dialog flag.
        CommHtmlDialog htmlDialog = new CommHtmlDialog(this, 1);
        htmlDialog.show();
    }


    @OnClick(R.id.save_id_card_info_btn)
     public void saveIdCardBtnClick(){
        // When validation fails, isJudgeIdCard has already shown a toast, so nothing else happens.
        if (isJudgeIdCard()) {
            // The argument order must match the tasks' getParam: back photo, front photo, name,
            // card number. The update path adds idCardId as a fifth argument.
            if (Preconditions.isNullOrEmpty(idCardInfo)) {
                //保存
                addIdCardInfo(backPhoto,frontPhoto,idCardNameEt.getText().toString(),idCardNumberEt.getText().toString());
            }else{
                //修改
                updateIdCardInfo(backPhoto,frontPhoto,idCardNameEt.getText().toString(),idCardNumberEt.getText().toString());
            }
        }
    }

    /**
     * Set from the "isDialog" extra; when true it stops the tips text and dialog from appearing
     * automatically for a new card.
     */
    private boolean  isDialog = false;
    @Override
    protected void initData() {
        super.initData();
        String idCardInfoStr = getIntent().getStringExtra("idCardInfo");
        idCardId = getIntent().getStringExtra("idCardId");
        isDialog= getIntent().getBooleanExtra("isDialog",false);
        idCardInfo = JsonUtils.parseObject(idCardInfoStr, BaseIdCardInfo.class);
        // This must run after idCardInfo is parsed, because it reads that field to choose edit
        // mode.
        handelUpdateIdCardInfo();

        //新增身份证且非弹窗进入时提示
        if (Preconditions.isNullOrEmpty(idCardInfo) && !isDialog) {
            SHelper.vis(isCardTipsTv);
            CommHtmlDialog htmlDialog = new CommHtmlDialog(this, 1);
            htmlDialog.show();
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Returning false leaves the EditText's normal touch handling intact; the listener only
        // brings back the cursor that the photo-click handlers hide.
        idCardNameEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 触摸到EditText
                    idCardNameEt.setCursorVisible(true); // 显示光标
                }
                return false;
            }
        });
        idCardNumberEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 触摸到EditText
                    idCardNumberEt.setCursorVisible(true); // 显示光标
                }
                return false;
            }
        });

    }

    @OnClick(R.id.id_card_photo_positive_layout)
    public void idCardPhotoPositiveClick(){
        idCardNameEt.setCursorVisible(false);
        idCardNumberEt.setCursorVisible(false);
        openImageSelector(IMAGE_PICKER_FIRST_CODE);
    }

    @OnClick(R.id.id_card_photo_reverse_side_layout)
    public void idCardPhotoReverseSideClick(){
        openImageSelector(IMAGE_PICKER_SECOND_CODE);
        idCardNameEt.setCursorVisible(false);
        idCardNumberEt.setCursorVisible(false);
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector(int code) {
        // Single selection with the camera allowed; the chosen path comes back in onActivityResult
        // under the request code passed here.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setViewImage(true)
                .start(this, code);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle(getString(R.string.add_id_card_information),"温馨提示");
        SHelper.vis(titleRight);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.font_red));
    }

    /**
     *  编辑身份证
     */
    private void handelUpdateIdCardInfo() {
        // Copying the existing URLs into frontPhoto and backPhoto lets an edit be saved without
        // picking new photos and still pass validation.
        if (!Preconditions.isNullOrEmpty(idCardInfo)) {
            idCardNameEt.setText(idCardInfo.getNameSurname());
            // This assumes the record carries a name; if getNameSurname() is null, length()
            // throws.
            idCardNameEt.setSelection(idCardInfo.getNameSurname().length());
            idCardNumberEt.setText(idCardInfo.getIdentityCardNo());
            frontPhoto = idCardInfo.getFrontPhoto();
            backPhoto = idCardInfo.getBackPhoto();

            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, idCardPhotoPositiveIv, idCardInfo.getFrontPhoto());
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, idCardPhotoReverseSideIv, idCardInfo.getBackPhoto());
            // Shows the overlay labels and hides the add icons, the same state
            // handelSelectImageState sets after a new pick.
            SHelper.vis(idCardPhotoPositiveTv, idCardPhotoReverseSideTv);
            SHelper.gone(idCardAddPhotoPositiveIv, idCardAddPhotoReverseSideIv);
            setTipsText();
        }
    }

    //已有身份证照片时的提示语
    private void setTipsText() {
        // Called both in edit mode and after any new pick, so the hint and its red colour replace
        // the new-card tip text.
        SHelper.vis(isCardTipsTv);
        isCardTipsTv.setText("点击照片可修改");
        isCardTipsTv.setTextColor(ContextCompat.getColor(this, R.color.font_red));
    }


    /**
     * Rx线程操作：压缩图片后上传第一张
     */
    @SuppressLint("CheckResult")
    private void luBanWithRx(int code, List<String > mSelectList) {
        // Compression runs on an io thread and the upload starts back on the main thread. Only the
        // first compressed file is uploaded; with the single-select picker the list holds one
        // path, and an empty result uploads nothing.
        Flowable.just(mSelectList).observeOn(Schedulers.io())
                .map(list -> Luban.with(mActivity)
                        .load(list)
                        .get()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        Iterator<File> iterator = files.iterator();
                        if (iterator.hasNext()) {
                            File file = iterator.next();
                            uploadIdCardImage(code, file.getAbsolutePath());
                        }
                    }
                });
    }

    /**
     * 上传身份证图片
     */
    private void uploadIdCardImage(int code, String absolutePath) {
        // Side code 0 stores the first returned URL in frontPhoto; any other code stores it in
        // backPhoto.
        UpLoadImageTask upLoadImageTask = new UpLoadImageTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {

                UploadInfo uploadInfo = (UploadInfo) data;
                // A failed upload keeps the previous URL, while the preview already shows the
                // newly picked local file, so what is saved can differ from what is shown.
                if (!Preconditions.isNullOrEmpty(uploadInfo) && ! Preconditions.isNullOrEmpty(uploadInfo.getData())) {
                    WpToast.l(AddIdCardInformationActivity.this, "上传成功");
                    if (code == 0) {
                        frontPhoto = uploadInfo.getData().get(0);
                        BaseImageLoaderUtils.getInstance().loadDefaltImage(AddIdCardInformationActivity.this, idCardPhotoPositiveIv, frontPhoto);
                    }else{
                        backPhoto = uploadInfo.getData().get(0);
                        BaseImageLoaderUtils.getInstance().loadDefaltImage(AddIdCardInformationActivity.this, idCardPhotoReverseSideIv, backPhoto);
                    }
                }else{
                    WpToast.l(AddIdCardInformationActivity.this, "上传失败");
                }
            }
        });
        upLoadImageTask.execute(absolutePath);
    }

    /**
     *  修改身份证的网络请求
     */
    private void updateIdCardInfo(String...params) {
        GetUpdateIdCardTask task = new GetUpdateIdCardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseIdCardInfo baseIdCardInfo = (BaseIdCardInfo) data;
                // Success is judged by a card number in the response. A non-null response without
                // one has its message toasted, and a null result shows nothing and leaves the
                // screen open.
                if (!Preconditions.isNullOrEmpty(baseIdCardInfo) && !Preconditions.isNullOrEmpty(baseIdCardInfo.getIdentityCardNo())) {
                    WpToast.l(AddIdCardInformationActivity.this,"修改成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (baseIdCardInfo != null) {
                    WpToast.l(AddIdCardInformationActivity.this,baseIdCardInfo.getMessage());
                }
            }
        });
        // idCardId goes last because GetUpdateIdCardTask reads the record id from index 4.
        task.execute(params[0], params[1], params[2], params[3], idCardId);
    }


    /**
     *  添加身份证的网络请求
     */
    private void addIdCardInfo(String...params) {
        GetAddIdCardTask task = new GetAddIdCardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseIdCardInfo baseIdCardInfo = (BaseIdCardInfo) data;
                // The success test is the same as on the update path: a returned card number means
                // saved, any other non-null response shows its message.
                if ( !Preconditions.isNullOrEmpty(baseIdCardInfo) && !Preconditions.isNullOrEmpty(baseIdCardInfo.getIdentityCardNo())) {
                    WpToast.l(AddIdCardInformationActivity.this,"保存成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (baseIdCardInfo != null) {
                    WpToast.l(AddIdCardInformationActivity.this,baseIdCardInfo.getMessage());
                }
            }
        });
        // The four strings are forwarded unchanged, already in GetAddIdCardTask's order: back
        // photo, front photo, name, card number.
        task.execute(params);
    }



    /**
     * @param code 0 正面  1  反面
     * @param images 上传的图片
     */
    private void handelSelectImageState(int code, ArrayList<String> images) {
        // Shows the picked local path at once, dims the photo area, swaps the add icon for the
        // label, then starts compression and upload. frontPhoto and backPhoto change only when
        // that upload succeeds; images must hold at least one path, or get(0) throws.
        switch (code) {
            case 0:
                setTipsText();
                BaseImageLoaderUtils.getInstance().loadDefaltImage(this, idCardPhotoPositiveIv, images.get(0));
                idCardPhotoPositiveLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.id_card_black_transparent_30));
                SHelper.vis(idCardPhotoPositiveTv);
                SHelper.gone(idCardAddPhotoPositiveIv);
                luBanWithRx(code, images);
                break;
            case 1:
                setTipsText();
                BaseImageLoaderUtils.getInstance().loadDefaltImage(this, idCardPhotoReverseSideIv, images.get(0));
                idCardPhotoReverseSideLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.id_card_black_transparent_30));
                SHelper.vis(idCardPhotoReverseSideTv);
                SHelper.gone(idCardAddPhotoReverseSideIv);
                luBanWithRx(code, images);
                break;
            default:
                break;
        }
    }

    /**
     * 判断输入框   I的完整性
     */
    private boolean isJudgeIdCard() {

        // The checks run in order and stop at the first failure, so only one toast appears.
        // Emptiness is tested on the replaceAll result, while IDCardUtil validates the raw text.
        if (Preconditions.isNullOrEmpty(CommUtils.replaceAll(idCardNameEt.getText().toString()))) {
            WpToast.l(this,"姓名不能为空");
            return false;
        }else if (Preconditions.isNullOrEmpty(CommUtils.replaceAll(idCardNumberEt.getText().toString()))) {
            WpToast.l(this,"身份证号不能为空");
            return false;
        }else if (!IDCardUtil.isIDCard(idCardNumberEt.getText().toString())) {
            WpToast.l(this,"身份证无效，不是合法的身份证号码");
            return false;
        }else if (Preconditions.isNullOrEmpty(frontPhoto)) {
            WpToast.l(this,"身份证正面图片不能为空");
            return false;
        }else if (Preconditions.isNullOrEmpty(backPhoto)) {
            WpToast.l(this,"身份证反面图片不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String>   images;
        // Null data is ignored and resultCode is not checked. Request 100 maps to side code 0
        // (front) and 101 to side code 1 (back), with the picker's paths read from
        // "select_result".
        if (data != null && requestCode == IMAGE_PICKER_FIRST_CODE) {
            //  正面
            images = data.getStringArrayListExtra("select_result");
            handelSelectImageState(0,images);

        } else if(data != null && requestCode == IMAGE_PICKER_SECOND_CODE) {
            //  反面
            images = data.getStringArrayListExtra("select_result");
            handelSelectImageState(1,images);
        }

    }
}
