/*
 * Backs a RecyclerView of picked evaluation images. While fewer than maxImgCount images are held,
 * it appends an empty-string placeholder cell that acts as the add button. setImages copies the
 * incoming list, decides whether to add the placeholder and refreshes; getImages returns the
 * images without the placeholder. Each view holder reports a cell tap to the registered listener
 * with the image index, or -1 for the placeholder, and reports a delete tap with the image index.
 */
package com.jz.community.moduleshopping.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateImagePickerAdapter extends RecyclerView.Adapter<EvaluateImagePickerAdapter.SelectedPicViewHolder> {
    private List<String> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * True when the last entry of mData is the placeholder rather than a real image.
     */
    private boolean isAdded;

    private int maxImgCount;

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list must be non-null because it is copied into a new ArrayList. Example with
     * maxImgCount 3: two images give three cells with the placeholder last; three images give
     * three cells and no placeholder.
     */
    public void setImages(List<String> list) {
        mData = new ArrayList<>(list);
        // getItemCount here is the copied image count, taken before any placeholder is appended.
        if (getItemCount() < maxImgCount) {
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        if (isAdded) {
            // Copies everything but the trailing placeholder; with no placeholder, mData itself is
            // returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public EvaluateImagePickerAdapter(Context context, List<String> data, int maxImgCount) {
        mContext = context;
        // maxImgCount must be set before setImages compares against it; if it were still 0, no
        // placeholder would be added.
        this.maxImgCount=maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectedPicViewHolder holder = new SelectedPicViewHolder(mInflater.inflate(R.layout.module_shopping_evaluate_item_publish_img, parent, false));
        return holder;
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

        private XCRoundRectImageView iv_img;
        private ImageView iv_delete;
        /**
         * Index handed to the listener: the image position, or -1 for the placeholder cell.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (XCRoundRectImageView) itemView.findViewById(R.id.item_publish_img_evaluate);
            iv_delete = itemView.findViewById(R.id.item_publish_img_delete_evaluate);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            String current = mData.get(position);
            // The placeholder cell shows the add icon and hides the delete view.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_evaluate_image_video);
                iv_delete.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                iv_delete.setVisibility(View.VISIBLE);

                BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,iv_img, current);
                iv_img.setLeftTopRadius(SHelper.dp2px(mContext,2));
                iv_img.setLeftBottomRadius(SHelper.dp2px(mContext,2));
                iv_img.setRightTopRadius(SHelper.dp2px(mContext,2));
                iv_img.setRightBottomRadius(SHelper.dp2px(mContext,2));
                clickPosition = position;
            }

            // The delete listener is attached to every cell, but only image cells show the delete
            // view.
            iv_delete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClick(view, clickPosition);
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
