/*
 * Lets the user review the photos picked for a note before publishing, with a large tagged image,
 * a horizontal preview strip and a title thumbnail strip inside a vertical drawer. The photo list
 * arrives as JSON in the launching intent and is returned the same way when the user presses next.
 * Each photo may carry a single tag, either a typed label or a linked goods item, plus its
 * position and direction. All tag edits write to the photo at adapterPosition, so every handler
 * that changes the shown photo must update that index. Extra photos are picked from the album,
 * sent through a crop screen (request 87) and appended; goods links come from
 * RelationGoodsActivity (request 51).
 */
package com.jz.community.moduleshow.discovery.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalix.GlideEngine;
import com.evsalix.MediaLibrary;
import com.evsalix.callback.SelectCallback;
import com.evsalix.constant.MediaLibraryType;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.CreateImageUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.adapter.PreviewAdapter;
import com.jz.community.moduleshow.discovery.adapter.PreviewTitleAdapter;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;
import com.jz.community.moduleshow.discovery.utils.TagGroupModel;
import com.jz.community.moduleshow.discovery.widget.ReleaseNoteMenuDialog;
import com.jz.community.moduleshow.discovery.widget.TagEditDialog;
import com.jz.community.moduleshow.discovery.widget.TagImageView;
import com.jz.community.moduleshow.discovery.widget.VerticalDrawerLayout;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;

import durban.Controller;
import durban.Durban;
import durban.widget.CropUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//发布笔记预览界面
public class DiscoveryPreviewActivity extends BaseMvpActivity implements PreviewAdapter.OnDeleteListener
        , BaseQuickAdapter.OnItemClickListener, VerticalDrawerLayout.OnSwitchListener
        , TagEditDialog.OnTagEditDialogClickListener,TagImageView.OnItemClickListener{
    @BindView(R2.id.preview_title_text)
    TextView preview_title_text;
    @BindView(R2.id.preview_title_recycler)
    RecyclerView titleRecyclerView;
    @BindView(R2.id.preview_recycler)
    RecyclerView previewRecyclerView;
    @BindView(R2.id.tag_image_view)
    TagImageView tagImageView;
    @BindView(R2.id.preview_next_btn)
    Button preview_next_btn;
    @BindView(R2.id.note_preview_drawer_open_btn)
    ImageButton note_preview_drawer_open_btn;
    @BindView(R2.id.note_preview_drawer_close_btn)
    ImageButton note_preview_drawer_close_btn;
    @BindView(R2.id.note_preview_add_tag)
    LinearLayout note_preview_add_tag;
    @BindView(R2.id.preview_sliding_drawer)
    VerticalDrawerLayout slidingDrawerLayout;
    @BindView(R2.id.preview_item_add)
    ImageButton preview_item_add;

    @BindView(R2.id.preview_title_toolbar)
    Toolbar titleToolbar;

    @BindView(R2.id.note_preview_title_open)
    ImageView note_preview_title_open;

    /**
     * Bound to previewRecyclerView; its item clicks and delete clicks come back to this activity
     * through onItemClick and onDelete.
     */
    private PreviewAdapter adapter;

    private PreviewTitleAdapter titleAdapter;

    /**
     * Working list of the note's photos, replaced from the intent JSON in initView; both adapters
     * are given this same list, and it is the list serialised back in onViewNext.
     */
    private ArrayList<Photo> list = new ArrayList<>();

    /**
     * Index into list of the photo shown in tagImageView; the tag dialog, drag, long-press delete
     * and goods result all write to list.get(adapterPosition).
     */
    private int adapterPosition = 0;

    private TagEditDialog tagEditDialog;

    /**
     * Crop ratio passed in by the caller; cropImage treats "11" as square and any other non-empty
     * value as 3:4.
     */
    private String picProportion;   //图片比例

    @Override
    protected int getContentView() {
        return R.layout.activity_discovery_preview;
    }

    @Override
    protected void initView() {
        super.initView();

        // Reads the three launch extras: crop ratio, photos as a JSON array of Photo, and the
        // index to show first (default 0).
        picProportion = getIntent().getStringExtra("picProportion");
        list = (ArrayList<Photo>) JSON.parseArray(getIntent().getStringExtra("photos"),Photo.class);
        adapterPosition = getIntent().getIntExtra("position",0);

        // Leaves at once when Preconditions reports the parsed list null or empty, before any view
        // is set up, since later steps call list.get(adapterPosition).
        if (Preconditions.isNullOrEmpty(list)){
            finish();
            return;
        }

        setImmersionBar(titleToolbar);

        // The adapters start with empty lists; the real list is supplied in initData through
        // setNewData.
        adapter = new PreviewAdapter(this, new ArrayList<Photo>());
        adapter.bindToRecyclerView(previewRecyclerView);

        titleAdapter = new PreviewTitleAdapter(this, new ArrayList<Photo>());

        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        titleRecyclerView.setAdapter(titleAdapter);
        previewRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setDeleteListener(this);

        initTagView();
        initDrawer();
    }

    private void initTagView() {

        tagImageView.setEditMode(true);
        tagImageView.setTagGroupClickListener(tagGroupClickListener);
        tagImageView.setTagGroupScrollListener(mTagGroupDragListener);
        tagImageView.setOnItemClickListener(this);
        tagEditDialog = new TagEditDialog(this, this);
        String labal = "";

        // A photo with goods shows the goods title as its tag; only when goods is empty is the
        // plain label used.
        if (Preconditions.isNullOrEmpty(list.get(adapterPosition).getGoods())){

            labal = list.get(adapterPosition).getLabel();

        }else {
            StringBuilder strb = new StringBuilder();
            String name = list.get(adapterPosition).getGoods().getTitle();

            // Goods titles are cut to 14 characters plus an ellipsis, so a 20-character title
            // shows as 15 characters.
            if (name.length() > 14) {
                strb.append(name.substring(0, 14));
                strb.append("…");
            } else {
                strb.append(name);
            }

            labal = strb.toString();

        }

        // An empty tag text shows the add-tag button in place of the tag layout; the two views are
        // always toggled as a pair.
        if (Preconditions.isNullOrEmpty(labal)){
            SHelper.vis(note_preview_add_tag);
            SHelper.gone(tagImageView.mContentLayout);
        }else {
            SHelper.vis(tagImageView.mContentLayout);
            SHelper.gone(note_preview_add_tag);
            setTagView(labal, list.get(adapterPosition));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDrawer() {

        // The drawer starts closed, so the closed-state visibilities below match what
        // onSwitch(false) sets.
        slidingDrawerLayout.closeDrawer();

        SHelper.gone(preview_title_text);
        SHelper.vis(titleRecyclerView);
        SHelper.vis(note_preview_drawer_open_btn);

        slidingDrawerLayout.setOnSwitchListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Fills both adapters with the same list, then marks the starting photo selected and shows
        // its image.
        adapter.setNewData(list);
        titleAdapter.setNewData(list);

        setSelect(list.get(adapterPosition));

        setImageResource(list.get(adapterPosition).path);

        setAddView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        adapterPosition = position;

        Photo photo = list.get(position);
        setImageResource(photo.path);

        String labal = "";

        if (Preconditions.isNullOrEmpty(photo.getGoods())){

            labal = photo.getLabel();

        }else {

            labal = photo.getGoods().getTitle();

            if (labal.length() > 14) {
                labal = labal.substring(0, 14) + "…";
            }
        }

        setSelect(photo);

        if (Preconditions.isNullOrEmpty(labal)){
            SHelper.vis(note_preview_add_tag);
            SHelper.gone(tagImageView.mContentLayout);
        }else {
            SHelper.vis(tagImageView.mContentLayout);
            SHelper.gone(note_preview_add_tag);
            setTagView(labal, photo);
        }
    }

    /**
     * Clears the select flag on every photo, then sets it on the given one and redraws both
     * strips; the photo should be an element of list for the highlight to appear.
     */
    private void setSelect(Photo photo) {
        for (int i=0;i<list.size();i++){

            list.get(i).setSelect(false);
        }

        photo.setSelect(true);

        adapter.notifyDataSetChanged();
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one tag group holding one tag from the photo's stored direction and coordinates, and
     * replaces whatever tags tagImageView showed.
     */
    private void setTagView(String tag, Photo photo) {

        List<TagGroupModel> TagGroups = new ArrayList<>();
        List<TagGroupModel.Tag> tags = new ArrayList<>();

        TagGroupModel tagGroupModel = new TagGroupModel();
        TagGroupModel.Tag tags1 = new TagGroupModel.Tag();
        tags1.name = tag;
        tags.add(tags1);
        // An empty letterDirection falls back to direction 0; otherwise the stored string is
        // converted to an int.
        if (Preconditions.isNullOrEmpty(photo.getLetterDirection())){

            NoteUtils.setTagDirection(tags.get(0), 0);

        }else {
            NoteUtils.setTagDirection(tags.get(0), ConverterUtils.toInt(photo.getLetterDirection()));
        }
        tagGroupModel.setTags(tags);

        float x = ConverterUtils.toFloat(photo.getLabelX());
        float y = ConverterUtils.toFloat(photo.getLabelY());

        // 大于1的坐标按百分数处理
        if (x > 1) {

            tagGroupModel.setPercentX(x / 100);

        } else {

            tagGroupModel.setPercentX(x);
        }

        if (y > 1) {

            tagGroupModel.setPercentY(y / 100);

        } else {

            tagGroupModel.setPercentY(y);
        }

        TagGroups.add(tagGroupModel);
        tagImageView.setTagList(TagGroups);
    }

    @Override
    public void onDelete(BaseQuickAdapter adapter, View view, int position) {

        list.remove(position);

        if (position == 0) {

            setImageResource(list.get(0).path);

        } else {

            setImageResource(list.get(position - 1).path);
        }

        adapter.setNewData(list);

        titleAdapter.setNewData(list);

        // Re-checks the nine-photo limit, since a delete may bring the count below it.
        setAddView();

        int shown = position == 0 ? 0 : position - 1;

        adapterPosition = shown;

        // The tag shown after a delete is decided from the label field alone.
        if (Preconditions.isNullOrEmpty(list.get(shown).label)) {

            SHelper.vis(note_preview_add_tag);
            SHelper.gone(tagImageView.mContentLayout);

        } else {

            SHelper.vis(tagImageView.mContentLayout);
            SHelper.gone(note_preview_add_tag);
            setTagView(list.get(shown).label,list.get(shown));
        }
    }

    @Override
    public void onSwitch(boolean isOpen) {

        if (isOpen){

            SHelper.vis(preview_title_text);
            SHelper.gone(titleRecyclerView);
            SHelper.gone(note_preview_drawer_open_btn);

        }else {

            SHelper.gone(preview_title_text);
            SHelper.vis(titleRecyclerView);
            SHelper.vis(note_preview_drawer_open_btn);
        }
    }

    @OnClick(R2.id.note_preview_add_tag)
    public void onTagViewAddClick() {

        SHelper.gone(note_preview_add_tag);
        ReleaseNoteMenuDialog releaseNoteMenuDialog = new ReleaseNoteMenuDialog(DiscoveryPreviewActivity.this);

        releaseNoteMenuDialog.show();
        releaseNoteMenuDialog.setOnClickListener(position -> {
            switch (position) {
                case 0:
                    SHelper.vis(note_preview_add_tag);
                    break;

                case 1:
                    tagEditDialog.show();
                    break;

                case 2:
                    DiscoveryPreviewActivity.this.startActivityForResult(new Intent(DiscoveryPreviewActivity.this, RelationGoodsActivity.class), 51);
                    break;
            }
        });
    }

    @OnClick(R2.id.preview_item_add)
    public void onPictureAddBtn() {

        MediaLibrary.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(9-list.size())
                .filter(MediaLibraryType.image())
                .setGif(true)
                .start(callback);
    }

    /**
     * Album picks are not added directly; only their paths are passed on to the crop screen, and
     * the cropped files are added in onActivityResult.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> path, boolean isOriginal) {

            ArrayList<String> pathList = new ArrayList<>();

            for (int i=0;i<photos.size();i++){

                pathList.add(photos.get(i).path);
            }

            cropImage(pathList);

        }
    };

    @OnClick(R2.id.note_preview_drawer_close_btn)
    public void onDrawerCloseSliding() {
        slidingDrawerLayout.closeDrawer();
    }

    @OnClick(R2.id.note_preview_drawer_open_btn)
    public void onDrawerOenSliding() {
        slidingDrawerLayout.openDrawerView();
    }

    @OnClick(R2.id.preview_next_btn)
    public void onViewNext() {

        // The whole list, including labels, goods and tag positions, goes back as JSON under
        // "keyOfEvsaLixResult".
        setResult(RESULT_OK, new Intent().putExtra("keyOfEvsaLixResult", JSON.toJSONString(list)));

        finish();
    }

    // 发布图片再次裁剪
    private void cropImage(ArrayList<String> paths) {
        int aspectRatioX = 3;
        int aspectRatioY = 4;
        if (Preconditions.isNullOrEmpty(picProportion) ? (Preconditions.isNullOrEmpty(CropUtils.readCropScale(DiscoveryPreviewActivity.this)) || CropUtils.readCropScale(DiscoveryPreviewActivity.this).equals("1:1")) : picProportion.equals("11")) {
            aspectRatioY = 1;
            aspectRatioX = 1;
        }

        // Cropped images are written to CommUtils.CAMERA_PATH, capped at 1500 by 1500, and
        // returned under request code 87.
        Durban.with(this)
                .title(getString(R.string.image_crop))
                .inputImagePaths(paths)
                .outputDirectory(CommUtils.CAMERA_PATH)
                .maxWidthHeight(1500, 1500)
                .aspectRatio(aspectRatioX, aspectRatioY)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(1)
                .controller(
                    Controller.newBuilder()
                            .enable(true)
                            .rotation(true)
                            .rotationTitle(true)
                            .scale(true)
                            .scaleTitle(true)
                            .build()
                )
                .requestCode(87)
                .start();
    }

    private void setImageResource(String path) {

        tagImageView.setImageUrl(path);
    }

    /**
     * Shows the add-photo button only while fewer than nine photos are in the list.
     */
    private void setAddView() {

        if (list.size() < 9) {
            SHelper.vis(preview_item_add);
        } else {
            SHelper.gone(preview_item_add);
        }
    }

    private TagViewGroup.OnTagGroupClickListener tagGroupClickListener = new TagViewGroup.OnTagGroupClickListener() {
        @Override
        public void onTagClick(final TagViewGroup tagGroup, ITagView tagView, int position) {

            tagImageView.onTagClicked(tagGroup, tagView, position);
        }

        @Override
        public void onCircleClick(TagViewGroup circleView) {
        }

        @Override
        public void onLongPress(TagViewGroup group) {

            ConfirmAlertDialog dialog = new ConfirmAlertDialog(DiscoveryPreviewActivity.this,getString(R.string.release_note_delete_confirm),
                    getString(R.string.release_note_confirm),getString(R.string.release_note_cancel));
            dialog.show();

            dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
                @Override
                public void onClick(boolean isConfirm) {

                    if (isConfirm){

                        tagImageView.removeTagGroup(group);

                        list.get(adapterPosition).setLabel("");
                        list.get(adapterPosition).setGoods(null);
                        list.get(adapterPosition).setLabelX(ConverterUtils.toString(0.5f));
                        list.get(adapterPosition).setLabelY(ConverterUtils.toString(0.5f));

                        SHelper.gone(tagImageView.mContentLayout);
                        SHelper.vis(note_preview_add_tag);
                    }
                }
            });
        }
    };

    private TagViewGroup.OnTagGroupDragListener mTagGroupDragListener = new TagViewGroup.OnTagGroupDragListener() {
        @Override
        public void onDrag(TagViewGroup tagGroup, float x, float y) {

            tagImageView.onDrag(tagGroup, x, y);

            list.get(adapterPosition).setLabelX(ConverterUtils.toString(x));
            list.get(adapterPosition).setLabelY(ConverterUtils.toString(y));

        }
    };

    @Override
    public void onTagGroupCreated(TagGroupModel tagGroupModel) {
        tagImageView.setEditMode(true);
        tagImageView.clearTags();
        tagImageView.addTagGroup(tagGroupModel);

        tagImageView.getTagGroupModels().get(0).setPercentX(0.5f);
        tagImageView.getTagGroupModels().get(0).setPercentY(0.5f);

        list.get(adapterPosition).setLetterDirection("3");
        list.get(adapterPosition).setLabel(tagGroupModel.getTags().get(0).name);
        list.get(adapterPosition).setLabelX(ConverterUtils.toString(0.5f));
        list.get(adapterPosition).setLabelY(ConverterUtils.toString(0.5f));

        SHelper.gone(note_preview_add_tag);
        SHelper.vis(tagImageView.mContentLayout);

    }

    @Override
    public void onCancel() {
        SHelper.vis(note_preview_add_tag);
    }

    @Override
    public void onItemClick(int direction) {
        list.get(adapterPosition).setLetterDirection(ConverterUtils.toString(direction));

    }

    @OnClick(R2.id.preview_title_close)
    public void onClickViewFinish(){

        ConfirmAlertDialog dialog = new ConfirmAlertDialog(DiscoveryPreviewActivity.this,getString(R.string.release_note_cancel_title),
                getString(R.string.release_note_confirm),getString(R.string.release_note_cancel));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirm) {

                if (isConfirm){

                    DiscoveryPreviewActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void finish() {

        if (slidingDrawerLayout.isDrawerOpen()){
            slidingDrawerLayout.closeDrawer();
            return;
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results: the paths are also saved to PhotoSharedPreferences, and each cropped file
        // becomes a new Photo with its measured width and height and the size from
        // getFileOrFilesSize in unit 2.
        if (requestCode == 87){
            // A null result, as when the crop screen returns no data, leaves the list untouched.
            if (Preconditions.isNullOrEmpty(data)){
                return;
            }
            final ArrayList<String> imagePaths = Durban.parseResult(data);
            PhotoSharedPreferences.saveFileList(JSON.toJSONString(imagePaths));

            for (int i=0;i<imagePaths.size();i++){

                File file = new File(imagePaths.get(i));

                Photo photo = new Photo(file.getName(), file.getPath(),0L,
                        CreateImageUtils.getImageWidthHeight(imagePaths.get(i))[0],
                        CreateImageUtils.getImageWidthHeight(imagePaths.get(i))[1],
                        ConverterUtils.toLong(CreateImageUtils.getFileOrFilesSize(imagePaths.get(i),2)),
                        0L,"image");
                list.add(photo);
            }

            adapter.setNewData(list);
            titleAdapter.setNewData(list);

            // The last appended photo becomes the selected and shown one; it has no tag yet, so
            // the add-tag button is shown.
            setSelect(list.get(list.size() - 1));

            adapterPosition = list.size() - 1;

            SHelper.vis(note_preview_add_tag);
            SHelper.gone(tagImageView.mContentLayout);

            setImageResource(list.get(list.size() - 1).path);

            setAddView();

            // Closes the drawer so the user sees the newly added photo in the large view.
            slidingDrawerLayout.closeDrawer();
        }

        // Goods results: no data puts back the add-tag button hidden by the menu; otherwise the
        // goods replace the label and the tag is recentred at 0.5 by 0.5.
        if (requestCode == 51) {

            if (Preconditions.isNullOrEmpty(data)) {

                SHelper.vis(note_preview_add_tag);

            }else {

                // The goods come back as JSON under "goodsInfo" and are parsed into Photo.Goods.
                String goodsInfo = data.getStringExtra("goodsInfo");

                Photo.Goods goods = JSON.parseObject(goodsInfo, Photo.Goods.class);

                String title = goods.getTitle();

                StringBuilder strb = new StringBuilder();

                // Applies the same 14-character cut used when the tag view is built from goods.
                if (goods.getTitle().length() > 14) {
                    strb.append(title.substring(0, 14));
                    strb.append("…");
                } else {
                    strb.append(title);
                }

                title = strb.toString();

                list.get(adapterPosition).setGoods(goods);
                list.get(adapterPosition).setLabel(null);
                list.get(adapterPosition).setLabelX(ConverterUtils.toString(0.5f));
                list.get(adapterPosition).setLabelY(ConverterUtils.toString(0.5f));

                // The truncated title is only displayed; the photo stores the goods object and a
                // null label.
                setTagView(title, list.get(adapterPosition));

                SHelper.gone(note_preview_add_tag);
                SHelper.vis(tagImageView.mContentLayout);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){

            if (slidingDrawerLayout.isDrawerOpen()){
                slidingDrawerLayout.closeDrawer();
                return true;
            }

            ConfirmAlertDialog dialog = new ConfirmAlertDialog(DiscoveryPreviewActivity.this,getString(R.string.release_note_cancel_title),
                    getString(R.string.release_note_confirm),getString(R.string.release_note_cancel));
            dialog.show();
            dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
                @Override
                public void onClick(boolean isConfirm) {

                    if (isConfirm){

                        DiscoveryPreviewActivity.this.finish();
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
