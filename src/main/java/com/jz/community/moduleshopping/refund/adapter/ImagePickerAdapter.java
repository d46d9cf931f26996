/*
 * Shows picked image paths in a RecyclerView grid, plus one trailing add cell while fewer than
 * maxImgCount images are held. The add cell is an empty string at the end of the list. setImages
 * rebuilds the list and the isAdded flag, and both bind and getImages read that flag to tell the
 * add cell from a real image. Taps reach the listener as the image index, or as -1 for the add
 * cell. Delete taps carry the same value.
 */
package com.jz.community.moduleshopping.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshopping.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;
    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last entry of mData is the empty add-cell placeholder rather than an image
     * path.
     */
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given paths, then appends the add cell if room remains. With maxImgCount 3, two
     * paths give three rows and isAdded true. Three paths give three rows and no add cell.
     */
    public void setImages(List<String> data) {
        mData.clear();
        mData.addAll(data);
        // At this point getItemCount counts only the copied paths, because the placeholder has not
        // been added yet.
        if (getItemCount() < maxImgCount) {
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取已选图片（有添加按钮时去掉最后一项）
     */
    public List<String> getImages() {
        // With the add cell present, a copy without the last entry is returned. Otherwise a copy
        // of the adapter's whole list is returned.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : new ArrayList<>(mData);
    }

    public ImagePickerAdapter(Context context, List<String> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(context);
        // mData must exist before setImages runs, since setImages clears and refills it.
        this.mData = new ArrayList<>();
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.module_shopping_item_publish_img, parent, false));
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
        private ImageView iv_img, iv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.item_publish_img);
            iv_delete = itemView.findViewById(R.id.item_publish_img_delete);

        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            String path = mData.get(position);
            // The add cell shows the add icon, hides the delete button and reports -1, so
            // listeners can tell it from image index 0.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.refund_publish_img_add);
                iv_delete.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv_img, path);
                clickPosition = position;
            }
            // Set on every bind, so a recycled holder reports the position of the row it now
            // shows.
            iv_delete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClick(view, clickPosition);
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

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onDeleteClick(View view, int position);
    }
}
