/*
 * Composes a post from up to nine cropped images, or one video plus a cover image, together with
 * text, an optional topic and optional linked goods. `initIntentData` reads the extras, then
 * `initData` either opens the media picker or sends the given photos to `DiscoveryPreviewActivity`
 * (request 68) and loads the existing note text. Picker results go through `callback`, which
 * builds the video list, fills the cover slot, or sends images to the Durban cropper (request 87),
 * which leads back to the preview. `onActivityResult` merges the preview result into the shared
 * `list` that backs the grid adapter. `onViewRelease` validates the post, writes the list as JSON
 * to `PhotoSharedPreferences`, posts an `AppEvent` and closes the activity stack through
 * `NoteUtils`.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalix.GlideEngine;
import com.evsalix.MediaLibrary;
import com.evsalix.callback.SelectCallback;
import com.evsalix.models.album.entity.Photo;
import com.evsalix.setting.Setting;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.CreateImageUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.permission.RxPermissions;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.ImagePreviewDialog;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.adapter.ReleaseAdapter;
import com.jz.community.moduleshow.discovery.bean.TopicBean;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;
import com.jz.community.moduleshow.discovery.disDetail.task.GetDisDetailNoteTask;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;

import durban.Controller;
import durban.Durban;
import durban.widget.CropUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态上传配图发布界面
 */
public class ReleaseNoteActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, ReleaseAdapter.OnItemClickListener {
    @BindView(R2.id.titleToolbar)
    Toolbar titleToolbar;
    @BindView(2131428089)
    RecyclerView recyclerView;
    @BindView(R2.id.note_release_edit)
    EditText note_release_edit;
    @BindView(R2.id.note_release_relation_goods)
    LinearLayout note_release_relation_goods;
    @BindView(R2.id.note_release_relation_goods_title)
    TextView note_release_relation_goods_title;
    @BindView(R2.id.note_release_goods_select)
    TextView note_release_goods_select;
    @BindView(R2.id.note_release_relation_goods_clear_btn)
    ImageButton note_release_relation_goods_clear_btn;
    @BindView(R2.id.note_release_subject)
    TextView note_release_subject;
    @BindView(R2.id.note_release_subject_select)
    TextView note_release_subject_select;
    @BindView(R2.id.note_release_subject_clear_btn)
    ImageButton note_release_subject_clear_btn;
    private ReleaseAdapter adapter;
    /**
     * Model shared by the grid adapter and every handler. For images it holds the photos, then an
     * empty-path placeholder tile while there are fewer than nine. For a video, index 0 is the
     * video and index 1 is the cover slot. At release, index 0 also carries the post-wide data:
     * goods, content, topic, note id and proportion.
     */
    private ArrayList<Photo> list = new ArrayList<>();
    /**
     * Only `openMediaVideoCover` sets this to true; the other pickers reset it. While true, a
     * picked image replaces slot 1 in `callback`, and tapping a filled tile previews slot 1.
     */
    private boolean isVideoCover = false;
    private String picProportion;   //图片比例
    private boolean isModify = false;   //是否是修改发布
    /**
     * True when the preview was opened on existing tiles, so the returned photos replace `list`.
     * False when a picker was opened to add items, so returned photos are inserted before the
     * trailing placeholder.
     */
    private boolean isUpdate;
    /**
     * Crop aspect ratio parts, chosen in `cropImage` just before the cropper starts: either 1:1 or
     * 3:4.
     */
    private int cropWidth;
    private int cropHeight;
    private DisDetailNoteInfo disDetailNoteInfo;    //图文详情
    private String noteId;      //修改动态id
    private String topicId;     //话题id
    private String subjectTitle; //话题标题
    /**
     * Set by `hasIsPath` during an edit release; it picks which event code is posted.
     */
    private boolean isUpdateFile = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_release_note;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the adapter and crop lock are set up, because `isModify` and `list` come
        // from the intent extras.
        initIntentData();
        NoteUtils.addActivityList(this);
        ImmersionBar.with(this).titleBar(titleToolbar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // The adapter starts empty. Tiles only appear after `setNewData` is called from the picker
        // callback or from `onActivityResult`.
        adapter = new ReleaseAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The crop scale lock is turned on only when an existing post is being modified.
        if (isModify) {
            CropUtils.setIsCropScaleLock(this, true);
        } else {
            CropUtils.setIsCropScaleLock(this, false);
        }
    }

    /**
     * Each extra is read only if present, so fields keep their defaults otherwise. The photos
     * extra is a JSON array of `Photo`. A passed topic title immediately switches the topic row to
     * its selected look: red title, re-select text and a visible clear button.
     */
    private void initIntentData() {
        if (getIntent().hasExtra("photos")) {
            list = (ArrayList<Photo>) JSON.parseArray(getIntent().getStringExtra("photos"), Photo.class);
        }
        //判断是否是修改
        if (getIntent().hasExtra("noteId")) {
            noteId = getIntent().getStringExtra("noteId");
        }
        //话题id
        if (getIntent().hasExtra("topicId")) {
            topicId = getIntent().getStringExtra("topicId");
        }
        //话题Title
        if (getIntent().hasExtra("subjectTitle")) {
            subjectTitle = getIntent().getStringExtra("subjectTitle");
            note_release_subject.setText(subjectTitle);
            note_release_subject_select.setText(getString(R.string.release_to_select_repeat));
            note_release_subject.setTextColor(ContextCompat.getColor(this, R.color.login_red));
            SHelper.vis(note_release_subject_clear_btn);
        }
        if (getIntent().hasExtra("picProportion")) {
            picProportion = getIntent().getStringExtra("picProportion");
        }
        if (getIntent().hasExtra("isModify")) {
            isModify = getIntent().getBooleanExtra("isModify", false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With no photos passed in, the activity starts straight in the picker. Otherwise the
        // photos go to the preview first (request 68), and the note text is fetched for `noteId`.
        if (Preconditions.isNullOrEmpty(list)) {
            openMedia();
        } else {
            Intent intent = new Intent(this, DiscoveryPreviewActivity.class);
            intent.putExtra("photos", JSON.toJSONString(list));
            intent.putExtra("isModify", isModify);
            intent.putExtra("picProportion", picProportion);
            startActivityForResult(intent, 68);
            getDetailNoteData();
        }
    }

    /**
     * 获取图文动态详情
     */
    private void getDetailNoteData() {
        // Loads the note details asynchronously. On success it fills the text box and places the
        // cursor at the end of the content.
        new GetDisDetailNoteTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                disDetailNoteInfo = (DisDetailNoteInfo) data;
                if (!Preconditions.isNullOrEmpty(disDetailNoteInfo)) {
                    note_release_edit.setText(disDetailNoteInfo.getContent());
                    note_release_edit.setSelection(disDetailNoteInfo.getContent().length());
                }
            }
        }).execute(noteId);
    }

    @OnClick(R2.id.releaseBack)
    public void onViewClose() {
        // Leaving asks for confirmation first, and the activity finishes only when the user
        // confirms.
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, getString(R.string.release_note_cancel_title), getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    finish();
                }
            }
        });
    }

    @OnClick(2131428084)
    public void onJoinSubject() {
        // Topic picker. Its result comes back under request 50 and updates `topicId` and the topic
        // row.
        Intent intent = new Intent(this, JoinSubjectActivity.class);
        intent.putExtra("isModify", isModify);
        startActivityForResult(intent, 50);
    }

    @OnClick(R2.id.note_release_relation_goods)
    public void onViewSelectGoods() {
        // Goods picker. Its result comes back under request 51 and is stored on the first item of
        // `list`.
        Intent intent = new Intent(this, RelationGoodsActivity.class);
        startActivityForResult(intent, 51);
    }

    @OnClick(R2.id.note_release_relation_goods_clear_btn)
    public void onViewClearGoods() {
        note_release_relation_goods_title.setText(getString(R.string.release_note_goods));
        note_release_relation_goods_title.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        note_release_goods_select.setText(getString(R.string.release_to_select));
        SHelper.gone(note_release_relation_goods_clear_btn);
        // Goods live on the first photo, so clearing them needs `list` to be non-empty.
        list.get(0).setGoods(null);
    }

    @OnClick(R2.id.note_release_subject_clear_btn)
    public void onViewClearSubject() {
        // An empty `topicId` is what `onViewRelease` checks to decide that no topic was chosen.
        topicId = "";
        note_release_subject.setText(getString(R.string.release_join_subject));
        note_release_subject.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        note_release_subject_select.setText(getString(R.string.release_to_select));
        SHelper.gone(note_release_subject_clear_btn);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item opens the full picker. A video opens in an external player. Other taps
        // depend on the tile count. An empty-path tile opens a picker, and a filled tile opens a
        // preview.
        Photo res = this.adapter.getItem(position);
        if (Preconditions.isNullOrEmpty(res)) {
            isUpdate = false;
            openMedia();// 添加条目
        } else {
            if (isVideo(res.path)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                res = this.adapter.getItem(position);
                // Builds a shareable URI for the local file so an outside app can play it.
                Uri uri = getUri(this, res.path, intent);
                intent.setDataAndType(uri, "video/mp4");
                this.startActivity(intent);
            } else {
                //预览
                if (list.size() == 1) {
                    // With a single tile, an empty path means the list only holds the placeholder,
                    // so the full picker is opened again.
                    if (Preconditions.isNullOrEmpty(this.adapter.getData().get(position).path)) {
                        openMedia();
                        isUpdate = false;
                    } else {
                        // The placeholder is stripped so the preview receives only real photos.
                        // `onActivityResult` adds it back when the preview returns.
                        if (Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
                            list.remove(list.get(list.size() - 1));
                        }
                        Intent intent = new Intent(this, DiscoveryPreviewActivity.class);
                        intent.putExtra("photos", JSON.toJSONString(list));
                        intent.putExtra("position", position);
                        intent.putExtra("picProportion", picProportion);
                        intent.putExtra("isModify", isModify);
                        startActivityForResult(intent, 68);
                        isUpdate = true;
                    }
                } else {
                    if (Preconditions.isNullOrEmpty(this.adapter.getData().get(position).path)) {
                        // An empty tile right after a video is the cover slot, so only one cover
                        // image is requested. Otherwise more images are added.
                        if (isVideo(this.adapter.getData().get(position - 1).path)) {
                            openMediaVideoCover();
                        } else {
                            openMediaImage();
                            isUpdate = false;
                        }
                    } else {
                        // In cover mode, a filled tile shows the cover at index 1 in a preview
                        // dialog instead of the editable preview.
                        if (isVideoCover) {
                            List<String> urls = new ArrayList<>();
                            urls.add(list.get(1).path);
                            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(this, urls, 0);
                            imagePreviewDialog.show();
                        } else {
                            if (Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
                                list.remove(list.get(list.size() - 1));
                            }
                            Intent intent = new Intent(this, DiscoveryPreviewActivity.class);
                            intent.putExtra("photos", JSON.toJSONString(list));
                            intent.putExtra("position", position);
                            intent.putExtra("picProportion", picProportion);
                            intent.putExtra("isModify", isModify);
                            startActivityForResult(intent, 68);
                            isUpdate = true;
                        }

                    }
                }
            }
        }
    }

    private Uri getUri(Context context, String path, Intent intent) {
        Uri uri;
        File file = new File(path);
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, Setting.fileProviderAuthority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    public void onItemClick(int position) {
        {
            if (isVideo(list.get(position).path)) {
                list.clear();
                Photo photo = new Photo(null, "", 0, 0, 0, 0, 0, "");
                list.add(0, photo);
            } else {
                // After an image is removed, a placeholder is appended if the count is below nine
                // and none is present. For example, nine full photos minus one gives eight photos
                // plus a placeholder.
                list.remove(position);
                //未满9张时补充添加占位条目
                if (list.size() < 9) {
                    if (!Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
                        Photo photo = new Photo(null, "", 0, 0, 0, 0, 0, "");
                        list.add(list.size(), photo);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //打开相册
    public void openMedia() {
        // Storage read and write permission is requested first. The album opens only when
        // permission is granted, and a denial only shows a toast.
        isVideoCover = false;
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Allows either images or a single video, with camera capture enabled.
                            // Results arrive in `callback`.
                            MediaLibrary.createAlbum(ReleaseNoteActivity.this, true, GlideEngine.getInstance()) // 参数分别是是否启用相机、图片加载引擎
                                    .setSelectMutualExclusion(true)
                                    .setVideoCount(1) // 视频最多选择1个
                                    .setPictureCount(9)
                                    .setVideoMinSecond(10)//最小选择时长，单位为秒
                                    .setVideoMaxSecond(180) // 最大选择时长，单位为秒
                                    .setMaxFileSize(99 * 1024 * 1024)   //视频大小最大限定
                                    .setMaxRecordDuration(25 * 1000)    //视频最大时长
                                    .setMinRecordDuration(10 * 1000)      //视频最小时长
                                    .filter("image", "video")// 过滤条件，图片和视频
                                    .start(callback);
                        } else {
                            WpToast.l(ReleaseNoteActivity.this, getString(R.string.no_permission));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 打开相册图片
     */
    private void openMediaImage() {
        isVideoCover = false;
        int textNum;
        // Counts the images still allowed, ignoring the trailing placeholder. For example, four
        // photos plus a placeholder is five entries, so 9 - 5 + 1 = 5 more may be picked.
        if (Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
            textNum = 9 - list.size() + 1;
        } else {
            textNum = 9 - list.size();
        }
        MediaLibrary.createAlbum(this, false, GlideEngine.getInstance()) // 参数分别是是否启用相机、图片加载引擎
                .setCount(textNum)
                .filter("image")// 过滤条件，仅图片
                .start(callback);
    }

    /**
     * 打开相册封面
     */
    private void openMediaVideoCover() {
        // Picks exactly one image. Setting the flag first makes `callback` put the pick into the
        // cover slot rather than crop it.
        isVideoCover = true;
        MediaLibrary.createAlbum(this, false, GlideEngine.getInstance()) // 参数分别是是否启用相机、图片加载引擎
                .setCount(1)
                .filter("image")// 过滤条件，仅图片
                .start(callback);
    }

    private boolean isVideo(String data) {
        // Matches a video extension at the very end of the path, ignoring case. "clip.MP4"
        // matches, but "clip.mp4.jpg" and "" do not.
        Pattern pattern = Pattern.compile("\\.(mp4|flv|avi|rm|rmvb|wmv)$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(data);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives every album pick. An empty result is ignored.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            if (photos.size() > 0) {
                // A video pick rebuilds `list` as the video followed by an empty tile flagged as
                // cover. It also shows the goods row.
                if (isVideo(photos.get(0).path)) {
                    SHelper.vis(note_release_relation_goods);
                    list = new ArrayList<>();
                    list.addAll(photos);
                    Photo mPhoto = new Photo(null, "", 0, 0, 0, 0, 0, "image");
                    mPhoto.setCover(true);
                    list.add(mPhoto);
                    adapter.setNewData(list);
                } else {
                    if (isVideoCover) {
                        // The chosen cover replaces slot 1. The file name and path are recorded as
                        // the cover of the post.
                        File file = new File(photos.get(0).path);
                        Photo photo = photos.get(0);
                        photo.setName(file.getName());
                        photo.setVideoCover(file.getPath());
                        list.set(1, photo);
                        adapter.setNewData(list);
                    } else {
                        // This local list shadows the field. The field `list` stays untouched
                        // until the cropped images return through the preview.
                        ArrayList<String> list = new ArrayList<>();
                        for (Photo photo : photos
                                ) {
                            list.add(photo.path);
                        }
                        cropImage(list);
                    }
                }
            }
        }
    };

    /**
     * Picks the crop ratio, then starts the Durban cropper. Its output returns to
     * `onActivityResult` under request 87.
     */
    private void cropImage(ArrayList<String> list) {
        // Without a `picProportion` extra, the stored crop scale decides the ratio: empty or "1:1"
        // gives 1:1, and anything else gives 3:4. With the extra, "11" gives 1:1 and any other
        // value gives 3:4.
        if (Preconditions.isNullOrEmpty(picProportion)) {
            if (Preconditions.isNullOrEmpty(CropUtils.readCropScale(ReleaseNoteActivity.this))) {
                cropWidth = 1;
                cropHeight = 1;
            } else {
                if (CropUtils.readCropScale(this).equals("1:1")) {
                    cropWidth = 1;
                    cropHeight = 1;
                } else {
                    cropWidth = 3;
                    cropHeight = 4;
                }
            }
        } else {
            if (picProportion.equals("11")) {
                cropWidth = 1;
                cropHeight = 1;
            } else {
                cropWidth = 3;
                cropHeight = 4;
            }
        }
        Durban.with(ReleaseNoteActivity.this)
                .title(getString(R.string.image_crop))                         // Image cropping interface title.
                .inputImagePaths(list)                                         // Image path for cutting.
                .outputDirectory(CommUtils.CAMERA_PATH)                         // The cut image path.
                .maxWidthHeight(1500, 1500)        // 图片输出的最大宽高
                .aspectRatio(cropWidth, cropHeight)               // The image is proportional.
                .compressFormat(0)                    // 图片压缩格式
                .compressQuality(90)                                           // 图片压缩比
                .gesture(1)                           // 裁剪控制手势
                .controller(Controller.newBuilder()             // 裁剪控制器设置
                        .enable(true) // 设置是否显示裁剪控制器
                        .rotation(true) // 是否支持旋转图片
                        .rotationTitle(true) // 是否显示旋转角度标题
                        .scale(true)  // 是否支持缩放图片 // The controller scales.
                        .scaleTitle(true) // 是否显示缩放比例标题
                        .build())
                .requestCode(87)         // startActivityForResult(intent, requestCode).
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, for example after a cancelled child screen, closes the activity if
        // nothing is selected yet or if a post is being modified. Otherwise the user stays on the
        // editor.
        if (Preconditions.isNullOrEmpty(data)) {
            if (Preconditions.isNullOrEmpty(list)) {
                finish();
            } else {
                if (list.size() == 0) {
                    finish();
                } else {
                    if (isModify) {
                        finish();
                    }
                }
            }
        } else {
            if (requestCode == 68) {
                // Request 68 is the preview returning its final photo list as JSON.
                ArrayList<Photo> res = (ArrayList<Photo>) JSON.parseArray(data.getStringExtra("keyOfEvsaLixResult"), Photo.class);
                if (Preconditions.isNullOrEmpty(list)) {
                    list = new ArrayList<>();
                    // An empty `list` simply takes the returned photos.
                    for (int i = 0; i < res.size(); i++) {
                        list.add(res.get(i));
                    }
                } else {
                    //替换图片
                    if (isUpdate) {
                        list = new ArrayList<>();
                        for (Photo photo : res
                                ) {
                            list.add(photo);
                        }
                    } else {
                        //追加图片
                        for (Photo photo : res) {
                            // Each new photo is inserted just before the placeholder. For example,
                            // [A, B, placeholder] plus [C] becomes [A, B, C, placeholder].
                            list.add(list.size() - 1, photo);
                        }
                    }
                }
                //重新发布图片
                if (isModify) {
                    // When modifying, the preview result always replaces the whole list, whatever
                    // `isUpdate` says.
                    list = new ArrayList<>();
                    for (int i = 0; i < res.size(); i++) {
                        list.add(res.get(i));
                    }
                }
                // Here `list.size() - 1` counts the photos as if the last entry were a
                // placeholder. Nine returned photos get a placeholder, giving ten entries, and the
                // next check removes it again. Eight photos keep their placeholder as the ninth
                // entry.
                if (list.size() - 1 < 9) {
                    if (!Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
                        Photo photo = new Photo(null, "", 0, 0, 0, 0, 0, "");
                        list.add(list.size(), photo);
                    }
                }
                if (list.size() - 1 >= 9) {
                    list.remove(list.size() - 1);
                }
                adapter.setNewData(list);
            } else if (requestCode == 87) {
                //图片裁剪返回
                ArrayList<String> pathList = Durban.parseResult(data);
                PhotoSharedPreferences.saveFileList(JSON.toJSONString(pathList));
                ArrayList<Photo> photos = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(pathList.get(i));
                    Photo photo = new Photo(file.getName(), file.getPath(), 0, CreateImageUtils.getImageWidthHeight(pathList.get(i))[0],
                            CreateImageUtils.getImageWidthHeight(pathList.get(i))[1], ConverterUtils.toLong(CreateImageUtils.getFileOrFilesSize(pathList.get(i), 2)), 0, "image");
                    photos.add(photo);
                }
                Intent intent = new Intent(this, DiscoveryPreviewActivity.class);
                intent.putExtra("photos", JSON.toJSONString(photos));
                intent.putExtra("isModify", isModify);
                intent.putExtra("picProportion", picProportion);
                startActivityForResult(intent, 68);
            } else if (requestCode == 51) {
                // Request 51 carries the chosen goods as JSON. They are stored on the first photo
                // and shown in the goods row.
                Photo.Goods goods = JSON.parseObject(data.getStringExtra("goodsInfo"), Photo.Goods.class);
                note_release_relation_goods_title.setText(goods.getTitle());
                note_release_relation_goods_title.setTextColor(ContextCompat.getColor(this, R.color.login_red));
                note_release_goods_select.setText(getString(R.string.release_to_select_repeat));
                SHelper.vis(note_release_relation_goods_clear_btn);
                list.get(0).setGoods(goods);
            } else if (requestCode == 50) {
                // Request 50 carries the chosen topic as JSON under the "topicId" key. Its id
                // replaces `topicId`, and its title is shown in the topic row.
                TopicBean.ContentBean bean = JSON.parseObject(data.getStringExtra("topicId"), TopicBean.ContentBean.class);
                topicId = bean.getId();
                note_release_subject.setText(bean.getTitle());
                note_release_subject_select.setText(getString(R.string.release_to_select_repeat));
                note_release_subject.setTextColor(ContextCompat.getColor(this, R.color.login_red));
                SHelper.vis(note_release_subject_clear_btn);
            }
        }
    }

    @OnClick(R2.id.release_note_btn)
    public void onViewRelease() {
        //判断是否已登录
        if (BaseUserUtils.showIsLoginDialog(ReleaseNoteActivity.this)) {
            String content = note_release_edit.getText().toString();
            if (Preconditions.isNullOrEmpty(list)) {
                return;
            } else {
                if (list.size() == 0) {
                    return;
                }
            }
            if (Preconditions.isNullOrEmpty(list.get(0).path)) {
                WpToast.l(this, getString(R.string.release_list_hint));
                recyclerView.startAnimation(shakeAnimation(8));
                return;
            }
            if (isVideo(list.get(0).path)) {
                if (Preconditions.isNullOrEmpty(list.get(1).path)) {
                    WpToast.l(this, getString(R.string.release_cover_null_hint));
                    // Child 1 of the grid is the cover tile, so only that tile shakes.
                    recyclerView.getChildAt(1).startAnimation(shakeAnimation(8));
                    return;
                }
            }

            if (Preconditions.isNullOrEmpty(content)) {
                WpToast.l(this, getString(R.string.release_input_null_hint));
                note_release_edit.startAnimation(shakeAnimation(8));
                return;
            }
            if (content.length() < 10) {
                WpToast.l(this, getString(R.string.release_input_min_hint));
                note_release_edit.startAnimation(shakeAnimation(8));
                return;
            }
            // Proportion codes match the crop chosen in cropImage: "11" means 1:1,
            // and "43" is used for every other proportion.
            if (Preconditions.isNullOrEmpty(picProportion)
                    ? (Preconditions.isNullOrEmpty(CropUtils.readCropScale(ReleaseNoteActivity.this))
                    || CropUtils.readCropScale(ReleaseNoteActivity.this).equals("1:1"))
                    : picProportion.equals("11")) {
                list.get(0).setPicProportion("11");
            } else {
                list.get(0).setPicProportion("43");
            }
            // Post-wide fields are set only on the first item. The cover id is reset to an empty
            // string.
            list.get(0).setContent(content);
            list.get(0).setCoverId("");
            list.get(0).setNoteId(noteId);
            list.get(0).setTopicId(topicId);
            // The placeholder is removed so that only real items are saved.
            if (Preconditions.isNullOrEmpty(list.get(list.size() - 1).path)) {
                list.remove(list.get(list.size() - 1));
            }
            //存在resourceId的条目清空path
            handleResourceId();
            for (int i = 0; i < list.size(); i++) {
                // Label coordinates are multiplied by 100 before saving. For example, a stored
                // 0.25 becomes 25.
                list.get(i).setLabelX(ConverterUtils.toString(ConverterUtils.toFloat(list.get(i).getLabelX()) * 100));
                list.get(i).setLabelY(ConverterUtils.toString(ConverterUtils.toFloat(list.get(i).getLabelY()) * 100));
            }
            LoggerUtils.fLog().i("上传的结果是" + JSON.toJSONString(list));
            //直接发布
            if (Preconditions.isNullOrEmpty(noteId)) {
                PhotoSharedPreferences.saveJsonPhotoList(JSON.toJSONString(list));
                EventBus.getDefault().post(new AppEvent(4018));
                NoteUtils.exitActivityList();
            } else {
                //是否是从话题发动态或者图文修改跳转过来的
                if (!Preconditions.isNullOrEmpty(topicId)) {
                    PhotoSharedPreferences.saveJsonPhotoList(JSON.toJSONString(list));
                    EventBus.getDefault().post(new AppEvent(4018));
                    NoteUtils.exitActivityList();
                } else {
                    //判断是否存在没有上传的图片
                    hasIsPath();
                    if (isUpdateFile) {
                        PhotoSharedPreferences.saveJsonPhotoList(JSON.toJSONString(list));
                        EventBus.getDefault().post(new AppEvent(4021));
                        NoteUtils.exitActivityList();
                    } else {
                        PhotoSharedPreferences.saveJsonPhotoList(JSON.toJSONString(list));
                        EventBus.getDefault().post(new AppEvent(4020));
                        NoteUtils.exitActivityList();
                    }
                }
            }
        }
    }

    //处理resourceId
    private void handleResourceId() {
        // Items that already have a resourceId have their path cleared, so only newly added files
        // keep a local path.
        for (int i = 0; i < list.size(); i++) {
            if (!Preconditions.isNullOrEmpty(list.get(i).getResourceId())) {
                list.get(i).path = "";
            }
        }
    }

    private void hasIsPath() {
        // The flag ends true only if every item has an empty path and a non-empty resourceId. The
        // loop stops at the first item that breaks this and sets the flag to false. With an empty
        // list the flag keeps its previous value.
        for (int i = 0; i < list.size(); i++) {
            if (Preconditions.isNullOrEmpty(list.get(i).path)) {
                if (Preconditions.isNullOrEmpty(list.get(i).getResourceId())) {
                    isUpdateFile = false;
                    break;
                } else {
                    isUpdateFile = true;
                }
            } else {
                isUpdateFile = false;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and shows the same confirmation as the close button. All other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键弹出确认框
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, getString(R.string.release_note_cancel_title), getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
            dialog.show();
            dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        finish();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
