/*
 * Shows a grid of picked images backed by a list of path strings, plus a trailing "add" tile while
 * fewer than maxImgCount images are held. setImages copies the input, appends an empty-string
 * placeholder when there is room, and records this in isAdded. getImages strips that placeholder
 * again, and bind draws it as the add icon. Taps on tiles and on delete icons go to one
 * OnRecyclerViewItemClickListener with the bound position, or with -1 for the add tile.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshoppingguide.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    /**
     * Holds the image paths and, when isAdded is true, one trailing "" placeholder for the add
     * tile.
     */
    private List<String> mData;

    private int maxImgCount;
    private boolean isAdded;   //是否额外添加了最后一项

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> data) {
        mData = new ArrayList<>(data);
        // getItemCount reads the new copy, so this compares the real image count. With maxImgCount
        // 9, three paths give four items with the add tile last, and nine paths give nine items
        // and no tile.
        if (getItemCount() < maxImgCount) {
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前的图片集合
     */
    public List<String> getImages() {
        if (isAdded){
            // Drops the placeholder and returns a copy; in the other branch mData itself is
            // returned, not a copy.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }else {
            return mData;
        }
    }

    public ImagePickerAdapter(Context context, List<String> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        // maxImgCount must be assigned before this call, because setImages compares against it.
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.module_shoppingguide_item_publish_img, parent, false));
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

        public void bind(int position) {
            itemView.setOnClickListener(this);
            String imgPath = mData.get(position);

            // The placeholder is always the last item, so isAdded together with the last position
            // identifies the add tile.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.publish_img_add);
                iv_delete.setVisibility(View.GONE);
                // -1 marks the add tile, so listeners can tell it apart from an image at position
                // 0.
                clickPosition = -1;
            } else {

                iv_delete.setVisibility(View.VISIBLE);

                BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, iv_img, imgPath);
                clickPosition = position;
            }

            // Set on every bind, so the lambda reads the holder's current clickPosition; on the
            // add tile the delete icon is hidden.
            iv_delete.setOnClickListener(view ->{
                if (listener != null) listener.onDeleteClick(view, clickPosition);
            });


        }

        @Override
        public void onClick(View view) {
            if (listener != null) listener.onItemClick(view, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
