/*
 * Shows selected photos as Glide-loaded thumbnails with a selection overlay. A long press swaps
 * the selection overlay for a delete overlay and opens a confirmation dialog. Confirming passes
 * the adapter, view and position to an OnDeleteListener, and the adapter removes nothing itself.
 * When the dialog is dismissed, the selection overlay comes back only on a photo that is still
 * selected and still in the data.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalix.models.album.entity.Photo;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

import java.util.List;

public class PreviewAdapter extends BaseQuickAdapter<Photo, PreviewAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemLongClickListener{

    private Context context;
    /**
     * The most recently bound holder. It is read only for the ids of its overlay views, which
     * every row shares.
     */
    private PreviewAdapter.CustomViewHolder holder;
    private OnDeleteListener onDeleteListener;

    public PreviewAdapter(Context context, List<Photo> data) {
        super(R.layout.layout_preview_note_list_item, data);
        this.context = context;

        setOnItemLongClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(PreviewAdapter.CustomViewHolder helper, Photo item) {
        // Assigned before the null check, so even a skipped item updates it.
        holder = helper;
        if (Preconditions.isNullOrEmpty(item)){
            return;
        }

        RequestManager requestManager = Glide.with(context);
        // The image is loaded from the photo path and center-cropped to fill the thumbnail.
        requestManager.load(item.path).centerCrop().into(helper.image);

        if (item.isSelect()){
            SHelper.vis(helper.selectLayout);
        }else {
            SHelper.gone(helper.selectLayout);
        }
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView image;
        private RelativeLayout deleteLayout;
        private RelativeLayout selectLayout;

        public CustomViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.preview_item_image);
            deleteLayout = itemView.findViewById(R.id.preview_item_delete_layout);
            selectLayout = itemView.findViewById(R.id.preview_item_select_layout);

            // The delete overlay starts hidden on every new row, and only a long press shows it.
            SHelper.gone(deleteLayout);
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The views are fetched by position and id from the row that was pressed, not from the
        // stored holder, which may belong to another row.
        View selectView = getViewByPosition(position, holder.selectLayout.getId());
        View deleteView = getViewByPosition(position, holder.deleteLayout.getId());
        // The photo is captured before the dialog opens, so the dismiss handler can check whether
        // the delete removed it from the data.
        Photo photo = getItem(position);
        SHelper.gone(selectView);
        SHelper.vis(deleteView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.release_note_hint));
        builder.setMessage(context.getString(R.string.release_note_delete_confirm));
        builder.setNegativeButton(context.getString(R.string.release_note_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHelper.gone(deleteView);
            }
        });
        builder.setPositiveButton(context.getString(R.string.release_note_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, confirming does nothing beyond closing the dialog.
                if (Preconditions.isNullOrEmpty(onDeleteListener)){
                    return;
                }
                onDeleteListener.onDelete(adapter, view, position);
            }
        });
        // Dismiss runs after either button, hides the delete overlay and brings the select overlay
        // back only on a selected photo that is still listed.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SHelper.gone(deleteView);
                if (photo.isSelect() && getData().contains(photo)) {
                    SHelper.vis(selectView);
                }
            }
        });
        builder.show();
        // Returning true consumes the long press.
        return true;
    }

    /**
     * The listener is optional. Until it is set, confirming a delete has no effect.
     */
    public void setDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Receives exactly the arguments of the long click that started the delete, and is expected to
     * update the data itself.
     */
    public interface OnDeleteListener{
        void onDelete(BaseQuickAdapter adapter, View view, int position);
    }
}
