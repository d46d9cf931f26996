/*
 * Shows picked image paths as a grid of tiles. While fewer than maxImgCount paths are held, it
 * appends an empty-string placeholder that is drawn as an add tile. setImages rebuilds the list
 * and the isAdded flag, and bind reads both to decide how each row looks. Taps reach the listener
 * with the row index, or -1 for the add tile, and getImages hands back the paths with the
 * placeholder removed.
 */
package com.jz.community.moduleorigin.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleorigin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户界面传递过来的数据集，小于最大长度，加+号（末尾空字符串占位——+号）
 */

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows, and images must not be null. With maxImgCount 3, two paths give three
     * rows ending in "" with isAdded true, while three paths give three rows and no placeholder.
     */
    public void setImages(List<String> images) {

        mData.clear();
        mData.addAll(images);

        // getItemCount here is the size after the copy, so the placeholder is added only when
        // there is room for another image.
        if (getItemCount() < maxImgCount) {
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Drops the trailing placeholder by copying every row but the last. When the list is full, the
     * adapter's own list is returned, so changes to it reach the adapter.
     */
    public List<String> getImages() {
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    private Context mContext;
    private int maxImgCount;
    private LayoutInflater mInflater;
    private List<String> mData;// 用户存图片路径，未达到最大数量时末尾为空字符串占位

    private boolean isAdded;// 是否已经在末尾添加了占位项

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * mData must exist before setImages runs, because setImages clears it and then refills it.
     */
    public ImagePickerAdapter(Context context, List<String> imagePath, int maxImgCount) {

        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        setImages(imagePath);
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(
                mInflater.inflate(
                        R.layout.module_shopping_item_publish_img, parent, false));

    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private ImageView iv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.item_publish_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.item_publish_img_delete);
        }

        /**
         * Runs on every bind, so clickPosition and both listeners are reset for a row reused at a
         * new position.
         */
        public void bind(int position) {

            itemView.setOnClickListener(this);

            String path = mData.get(position);

            // Only the last row can be the placeholder, and only when isAdded is set.
            if (isAdded && position == getItemCount() - 1) {

                iv_img.setImageResource(R.mipmap.refund_publish_img_add);
                iv_delete.setVisibility(View.GONE);
                // -1 tells the listener that the add tile was tapped rather than an image.
                clickPosition = -1;
            } else {

                iv_delete.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv_img, path);
                clickPosition = position;

            }

            // The delete tap reports the same clickPosition as the item tap; on the add tile this
            // button is hidden.
            iv_delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(v, clickPosition);

                }
            });
        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }

        }


    }


}
