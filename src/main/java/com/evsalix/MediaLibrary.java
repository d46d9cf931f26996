/*
 * Fluent builder for one pick session. The setters store limits and filters on the instance. start
 * stores the callback and publishes the instance through the static current field, which
 * AlbumActivity reads when it opens. current holds a single instance, so a second start replaces
 * the first.
 */
package com.evsalix;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.evsalix.callback.SelectCallback;
import com.evsalix.constant.MediaLibraryType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 相册：从系统媒体库（MediaStore）里选图片或视频。
 * createAlbum 得到一次选择的设置，start 打开相册页，选完后把结果交给 SelectCallback。
 * 拍照、录像需要相机设备，这里的相册不提供（isShowCamera 与录像时长设置不起作用）。
 */
public class MediaLibrary {
    /**
     * 正在进行的一次选择（相册页同时只开一个）
     */
    static MediaLibrary current;

    /**
     * Activity that launches the album page in start.
     */
    final FragmentActivity activity;
    final GlideEngine imageEngine;
    /**
     * The default lists both kinds. AlbumActivity tests membership with the exact strings image
     * and video.
     */
    List<String> filter = Arrays.asList(MediaLibraryType.IMAGE, MediaLibraryType.VIDEO);
    /**
     * The overall cap, also used as the per-kind cap wherever pictureCount or videoCount is
     * negative.
     */
    int count = 1;
    /**
     * Negative values, including the default -1, mean this kind falls back to count.
     */
    int pictureCount = -1;
    int videoCount = -1;
    boolean selectMutualExclusion;
    boolean showGif;
    /**
     * Seconds, defaulting to 0, which sets no minimum length.
     */
    long videoMinSecond;
    /**
     * Long.MAX_VALUE defaults leave video length and file size unbounded. maxFileSize is compared
     * with the media store size column in bytes.
     */
    long videoMaxSecond = Long.MAX_VALUE;
    long maxFileSize = Long.MAX_VALUE;
    /**
     * Paths compared against listed files to preselect them when the page opens.
     */
    ArrayList<String> selectedPhotoPaths = new ArrayList<>();
    SelectCallback callback;

    private MediaLibrary(FragmentActivity activity, GlideEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public static MediaLibrary createAlbum(FragmentActivity activity, boolean isShowCamera, GlideEngine imageEngine) {
        return new MediaLibrary(activity, imageEngine);
    }

    /**
     * 最多选几项（未设图片、视频各自数量时用它）
     */
    public MediaLibrary setCount(int count) {
        this.count = count;
        return this;
    }

    public MediaLibrary setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
        return this;
    }

    public MediaLibrary setVideoCount(int videoCount) {
        this.videoCount = videoCount;
        return this;
    }

    /**
     * true：一次只能选图片或只能选视频，不能混选
     */
    public MediaLibrary setSelectMutualExclusion(boolean selectMutualExclusion) {
        this.selectMutualExclusion = selectMutualExclusion;
        return this;
    }

    public MediaLibrary setVideoMinSecond(int second) {
        this.videoMinSecond = second;
        return this;
    }

    public MediaLibrary setVideoMaxSecond(int second) {
        this.videoMaxSecond = second;
        return this;
    }

    public MediaLibrary setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public MediaLibrary setMaxRecordDuration(int duration) {
        return this;
    }

    public MediaLibrary setMinRecordDuration(int duration) {
        return this;
    }

    /**
     * 只列出这些类型："image"、"video"
     */
    public MediaLibrary filter(String... types) {
        // Arrays.asList returns a fixed-size list backed by the array. Calling this with no types
        // lists nothing at all.
        this.filter = Arrays.asList(types);
        return this;
    }

    /**
     * 是否列出 GIF 动图（默认不列）
     */
    public MediaLibrary setGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    /**
     * 打开相册时预先选中的文件
     */
    public MediaLibrary setSelectedPhotoPaths(ArrayList<String> paths) {
        // null becomes an empty list. A non-null list is kept by reference, not copied.
        this.selectedPhotoPaths = paths == null ? new ArrayList<>() : paths;
        return this;
    }

    public void start(SelectCallback callback) {
        this.callback = callback;
        // Set before launching so AlbumActivity can find it in onCreate.
        current = this;
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
