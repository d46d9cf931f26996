/*
 * Single callback that receives the picked media and their file paths, both in selection order.
 */
package com.evsalix.callback;

import com.evsalix.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * 相册选择结果：选中的媒体、它们的路径，以及是否选了原图
 */
public interface SelectCallback {
    void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
