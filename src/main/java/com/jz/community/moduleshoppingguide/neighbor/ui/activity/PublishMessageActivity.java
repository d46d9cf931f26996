/*
 * Composes and publishes a text post with up to nine images and an optional tip tag, talking to
 * PublishMessagePresenter through the PublishMsgView.View callbacks. initView and initData set up
 * the character counter, the image grid and the tip row, then ask the presenter for tips, which
 * come back in setTipsData or tipsError. Publishing compresses the picked images with Luban,
 * uploads them with upLoadImage, and UploadSuccess sends the returned image strings, the text and
 * the tip to publishMessage. The callbacks share canCommit, which gates publishing and the quit
 * prompt, plus the selection lists, the compression cache and the chosen tip id.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.PublishMessagePresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.PublishMsgView;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.ImagePickerAdapter;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.PublishTypeAdapter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * 发表
 */
public class PublishMessageActivity extends BaseMvpActivity<PublishMsgView.View, PublishMessagePresenter> implements PublishMsgView.View, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R2.id.publish_message_back)
    ImageView publishMessageBack;
    @BindView(R2.id.publish_message_title)
    TextView publishMessageTitle;
    @BindView(R2.id.publish_message_enter)
    TextView publishMessageEnter;
    @BindView(R2.id.publish_message_toolbar)
    Toolbar publishMessageToolbar;
    @BindView(R2.id.publish_message_edit)
    EmojiconEditText publishMessageEdit;
    @BindView(R2.id.publish_message_number)
    TextView publishMessageNumber;
    @BindView(R2.id.publish_message_number_rl)
    RelativeLayout publishMessageNumberRl;

    @BindView(R2.id.publish_message_tips_rv)
    RecyclerView publishMessageTipsRv;
    @BindView(R2.id.publish_message_tips_rl)
    RelativeLayout publishMessageTipsRl;

    @BindView(R2.id.publish_message_link_tv)
    TextView publishMessageLinkTv;
    @BindView(R2.id.publish_message_link_edit)
    EditText publishMessageLinkEdit;
    @BindView(R2.id.publish_message_link_delete)
    ImageView publishMessageLinkDelete;
    @BindView(R2.id.publish_message_link_rl)
    LinearLayout publishMessageLinkRl;

    @BindView(R2.id.publish_message_img_rv)
    RecyclerView publishMessageImgRv;
    @BindView(R2.id.publish_message_scroll)
    NestedScrollView publishMessageScroll;


    /**
     * Backs the image grid adapter; its contents are replaced in onActivityResult and trimmed in
     * the delete dialog, and its size decides whether an empty text can still be published.
     */
    private ArrayList<String> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter_img;
    private PublishTypeAdapter adapter_tips;

    /**
     * Passed to the grid adapter only; the picker in onItemClick sets its own limit of 9.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private int maxEditLength = 150;  //编辑最大长度

    /**
     * True while there is text or at least one image; enterClick does nothing when false, and
     * backClick asks before leaving when true.
     */
    private boolean canCommit = false; //可以提交

    private CompositeDisposable compositeDisposable;

    /**
     * Set once compressed files for the current selection exist in luBanPathList; reset to false
     * by a new pick or a delete so the next publish compresses again.
     */
    private boolean isCompress = false;

    private ArrayList<String> luBanPathList = new ArrayList<>();

    /**
     * Stays null until setTipsData fills it, so the tip adapter is first built with a null list.
     */
    private List<PublishTypeBean.EmbeddedBean.ContentBean> tips_list;

    /**
     * Id of the selected tip, or "" when none is selected; it is sent unchanged with every
     * publish.
     */
    private String tip = "";
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Index of the last tapped tip, -1 before the first tap; used to clear the previous selection
     * so at most one tip is selected.
     */
    private int oldPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_publish_message;
    }

    @Override
    protected PublishMessagePresenter createPresenter() {
        return new PublishMessagePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(publishMessageToolbar).statusBarDarkFont(true,0.2f).init();
        publishMessageTitle.setText("发表动态");
        // The counter starts at "0/150" and is rewritten by the text watcher in initData.
        publishMessageNumber.setText("0/" + maxEditLength);
    }


    @Override
    protected void initData() {
        initImgs();
        initTips();
        publishMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Lengths 1 to 149 enable publishing; a length of 0 keeps it enabled only while
                // images are selected, for example an empty text with 2 images stays publishable.
                int length = charSequence.length();
                if (length < maxEditLength) {
                    publishMessageNumber.setTextColor(getResources().getColor(R.color.font_gary_999));
                    if (length > 0) {
                        canCommit = true;
                        publishMessageEnter.setBackgroundResource(R.drawable.border_publish_red);
                        publishMessageEnter.setEnabled(true);
                    } else {
                        if(selImageList.size()>0){
                            canCommit = true;
                            publishMessageEnter.setBackgroundResource(R.drawable.border_publish_red);
                            publishMessageEnter.setEnabled(true);
                        }else{
                            canCommit = false;
                            publishMessageEnter.setBackgroundResource(R.drawable.border_publish_gray);
                            publishMessageEnter.setEnabled(false);
                        }

                    }
                    publishMessageNumber.setText(length + "/" + maxEditLength);
                } else {
                    publishMessageNumber.setTextColor(getResources().getColor(R.color.home_red));
                    showNormal("最多输入" + maxEditLength + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Waits 600 ms off the main thread, then asks the input method to show the keyboard for
        // the text field on the main thread.
        Observable.just("1").delay(600, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onDestroy cancel the pending keyboard request if
                // the screen closes within the delay.
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                InputMethodManager imm = (InputMethodManager) publishMessageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(publishMessageEdit, 0);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The answer arrives in setTipsData or tipsError, which rely on adapter_tips already being
        // created by initTips above.
        mPresenter.initTips();

    }

    private void initImgs() {
        selImageList = new ArrayList<>();
        adapter_img = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter_img.setOnItemClickListener(this);
        // Three columns; nested scrolling is turned off so the grid scrolls with the surrounding
        // NestedScrollView.
        publishMessageImgRv.setLayoutManager(new GridLayoutManager(this, 3));
        publishMessageImgRv.setNestedScrollingEnabled(false);
        publishMessageImgRv.setHasFixedSize(true);
        publishMessageImgRv.setAdapter(adapter_img);
    }

    private void initTips() {
        LinearLayoutManager layoutManager_tips = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        publishMessageTipsRv.setHasFixedSize(true);
        publishMessageTipsRv.setFocusable(false);
        publishMessageTipsRv.setLayoutManager(layoutManager_tips);
        adapter_tips = new PublishTypeAdapter(R.layout.module_shoppingguide_item_publish_tips, tips_list);
        adapter_tips.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        publishMessageTipsRv.setAdapter(adapter_tips);
        // Tap sequence on one tip: first tap selects it and stores its id, a second tap deselects
        // it and sets tip to "", a third selects it again; tapping a different tip clears the old
        // one and selects the new one.
        adapter_tips.setOnItemClickListener((adapter, view, position) -> {
            if (oldPosition == -1) {
                // 第一次点击
                tip = adapter_tips.getData().get(position).getId();
                adapter_tips.getData().get(position).setSelect(true);
                adapter_tips.notifyDataSetChanged();
                oldPosition = position;
            } else {
                boolean select = adapter_tips.getData().get(position).isSelect();
                // A different item was tapped, so the previous one is cleared and this one
                // selected regardless of its earlier state.
                if (oldPosition!=position){
                    // 不等,上一个隐藏,显示当前
                    adapter_tips.getData().get(oldPosition).setSelect(false);
                    adapter_tips.getData().get(position).setSelect(true);
                    tip = adapter_tips.getData().get(position).getId();
                }else{
                    if (select){
                        adapter_tips.getData().get(position).setSelect(false);
                        tip = "";
                    } else {
                        adapter_tips.getData().get(position).setSelect(true);
                        tip = adapter_tips.getData().get(position).getId();
                    }
                }
                oldPosition = position;
                adapter_tips.notifyDataSetChanged();
            }
        });
    }


    @SuppressLint("CheckResult")
    private void luBanWithRx(List<String> originPaths) {
        // Compression runs once per image selection. The compressed paths are kept in luBanPathList, and
        // later taps on publish (for example after a failed upload) re-upload those cached files
        // without compressing again.
        if (!isCompress) {

            // Luban compresses all paths on an io thread, and the loading dialog shown on
            // subscribe stays up through upload and publish until an error or success callback
            // dismisses it.
            Flowable.just(originPaths).observeOn(Schedulers.io()).map(paths -> {
                Context context = mActivity;
                return Luban.with(context).load(paths).get();
            }).doOnSubscribe(subscription -> showLoading()).observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {

                // Cleared first so files from an earlier selection are not uploaded again with the
                // new ones.
                luBanPathList.clear();
                for (File file : files) {
                    luBanPathList.add(file.getAbsolutePath());
                }

                upLoadImages(luBanPathList);

                // Set only after compression succeeded; a compression error leaves it false so the
                // next tap retries compression.
                isCompress = true;
            }, throwable -> {
                dismissLoading();
                showNormal("发布失败");
            });
        } else {
            // Cached branch: luBanPathList already holds the compressed files, so only the loading
            // dialog and the upload are needed.
            showLoading();
            upLoadImages(luBanPathList);
        }
    }

    /**
     * Turns each compressed path into a File and hands the whole list to the presenter in one
     * call; the result comes back in UploadSuccess or UploadError.
     */
    private void upLoadImages(ArrayList<String> luBanPathList) {
        ArrayList<File> files = new ArrayList<File>();
        for (int i = 0; i < luBanPathList.size(); i++) {
            File file = new File(luBanPathList.get(i));
            files.add(file);
        }

        mPresenter.upLoadImage(files);
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 初始化贴士标签
     *
     * @param list
     */
    @Override
    public void setTipsData(PublishTypeBean list) {
        // The tip row is shown only when the response has a non-empty content list; a null or
        // empty list hides it, as does tipsError.
        if (list.get_embedded().getContent() != null) {
            tips_list = list.get_embedded().getContent();
            if (tips_list.size() > 0) {
                publishMessageTipsRl.setVisibility(View.VISIBLE);
                adapter_tips.setNewData(tips_list);
            } else {
                publishMessageTipsRl.setVisibility(View.GONE);
            }
        } else {
            publishMessageTipsRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void tipsError(String message) {
        publishMessageTipsRl.setVisibility(View.GONE);
    }


    /**
     * 图片上传成功
     *
     * @param data
     */
    @Override
    public void UploadSuccess(UploadImagesBean data) {

        // Joins the returned image strings with commas and drops the trailing comma, so ["a", "b"]
        // becomes "a,b", then publishes that with the current text and tip.
        if (data.getImages() != null && data.getImages().size() > 0) {
            List<String> images = data.getImages();
            if (null != images && images.size() > 0) {
                StringBuilder image_stringbuilder = new StringBuilder();
                for (int i = 0; i < images.size(); i++) {
                    image_stringbuilder.append(images.get(i));
                    image_stringbuilder.append(",");
                }
                String content = publishMessageEdit.getText().toString();
                mPresenter.publishMessage(image_stringbuilder.substring(0, image_stringbuilder.length() - 1), content, tip);

            }
        }

    }

    @Override
    public void UploadError(String message) {
        dismissLoading();
        showNormal("图片上传失败");
    }

    /**
     * 发布成功
     */
    @Override
    public void publishSuccess() {
        dismissLoading();
        showNormal("发布成功!");
        // Notifies other screens through EventBus with event code 4007 before this screen closes.
        EventBus.getDefault().post(new AppEvent(4007,1));
        finish();
    }

    /**
     * 发布失败
     *
     * @param message
     */
    @Override
    public void publishError(String message) {
        dismissLoading();
        showNormal("发布失败");
    }


    /**
     * Raw paths from the last picker result, null until the first pick; they preselect the picker
     * and are the source that enterClick compresses.
     */
    ArrayList<String> images = null;

    /**
     * 选择图片回调
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {

        // A position equal to IMAGE_ITEM_ADD opens the picker; any other position opens the image
        // browser at that index over the adapter's current images.
        switch (position) {
            case IMAGE_ITEM_ADD:
                // 打开选择器
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(9) // 图片的最大选择数量
                        .setSelected(images) // 把已选的图片传入默认选中。
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE_SELECT); // 打开相册
                break;

            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImageBrowserActivity.class);
                intentPreview.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) adapter_img.getImages());
                intentPreview.putExtra("Key_CurrentPosition", position);
                intentPreview.putExtra("isFromFile", 1);
                startActivity(intentPreview);
                break;
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        showDeleteDialog(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result list arrives under "select_result"; a missing intent or a null list
        // leaves the current selection unchanged.
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter_img.setImages(selImageList);
                // A new selection invalidates the cached compressed files, so the next publish
                // compresses again.
                isCompress = false;

                if (selImageList.size() > 0) {
                    canCommit = true;
                    publishMessageEnter.setBackgroundResource(R.drawable.border_publish_red);
                    publishMessageEnter.setEnabled(true);
                } else {
                    canCommit = false;
                    publishMessageEnter.setBackgroundResource(R.drawable.border_publish_gray);
                    publishMessageEnter.setEnabled(false);
                }
            }
        }
    }


    private void showDeleteDialog(final int position) {

        new MaterialDialog.Builder(mActivity).title("提示").content("是否确认删除图片?").positiveText("确认").negativeText("取消").negativeColor(ContextCompat.getColor(this, R.color.negative_color)).positiveColor(ContextCompat.getColor(this, R.color.positive_color)).onPositive((dialog, which) -> {
            // The same index is removed from both lists so selImageList, which the grid shows, and
            // images, which is uploaded, stay aligned.
            selImageList.remove(position);
            images.remove(position);
            adapter_img.setImages(selImageList);
            isCompress = false;
            // Publishing is disabled only when both the images and the text are empty; otherwise
            // canCommit keeps its value.
            if (selImageList.isEmpty() && publishMessageEdit.getText().length() == 0) {
                canCommit = false;
                publishMessageEnter.setBackgroundResource(R.drawable.border_publish_gray);
                publishMessageEnter.setEnabled(false);
            }
            dialog.dismiss();
        }).onNegative((dialog, which) -> dialog.dismiss()).show();

    }


    @OnClick(R2.id.publish_message_back)
    public void backClick(View v) {
        // With content present the user is asked to confirm before the draft is dropped; otherwise
        // the keyboard is hidden and the screen closes directly.
        if (canCommit) {
            showQuitDialog();
        } else {
            QMUIKeyboardHelper.hideKeyboard(publishMessageEdit);
            finish();
        }
    }

    @OnClick(R2.id.publish_message_enter)
    public void enterClick(View v) {
        // With images, they are compressed and uploaded first, and the publish call is made from
        // UploadSuccess; without images the text is published at once with an empty image string.
        if (canCommit) {
            //先压缩图片
            if (images != null && images.size() > 0) {

                // The compression gets its own copy of images, so deletes made while it runs do
                // not change the list being processed.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    list.add(images.get(i));
                }

                luBanWithRx(list);

            } else {
                showLoading();
                String content = publishMessageEdit.getText().toString();
                mPresenter.publishMessage("", content, tip);
            }
        }
    }

    private void showQuitDialog() {
        new MaterialDialog.Builder(mActivity).title("提示").content("是否退出编辑?").positiveText("确认").negativeText("取消").negativeColor(ContextCompat.getColor(this, R.color.negative_color)).positiveColor(ContextCompat.getColor(this, R.color.positive_color)).onPositive((dialog, which) -> {
            finish();
            dialog.dismiss();
        }).onNegative((dialog, which) -> dialog.dismiss()).show();
    }


    /**
     * Creates the composite on first use; onDestroy disposes everything added here.
     */
    private void addDisposable(Disposable disposable) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void dispose() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
