/*
 * Shows the photos and video of a single review as grid tiles, taking each tile's kind from its
 * media type. An image tile loads its URL through the shared image helper and hides the play icon.
 * A video tile shows a still frame and the play icon. A tap on a video opens the video player with
 * its URL. A tap on an image opens the image browser with only the image URLs, so the tapped index
 * is moved down when the list starts with a video.
 */
package com.jz.community.moduleorigin.evaluate.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.activity.VideoPlayActivity;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateMediaType;
import com.jz.community.moduleorigin.evaluate.bean.MediaType;

import java.util.ArrayList;

public class ImageEvaluateAdapter extends RecyclerView.Adapter<ImageEvaluateAdapter.IEHolder> {


    private final LayoutInflater mInflater;

    private final Context mContext;
    /**
     * Read on every bind and every click, so the click handlers see any later change to this list.
     */
    private  ArrayList<EvaluateMediaType> mData;

    public ImageEvaluateAdapter( ArrayList<EvaluateMediaType> data, Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.mData=data;
    }


    @NonNull
    @Override
    public IEHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.layout_evaluate_image_item, viewGroup, false);
        IEHolder iehHolder = new IEHolder(view);
        return iehHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IEHolder iehHolder, int i) {
        if(mData.get(i).getType()== MediaType.IMAGE){
            iehHolder.mPlay.setVisibility(View.GONE);
            GlideUtils.with(mContext).loadImage(mData.get(i).getUrl(), R.mipmap.default_img_1_1, iehHolder.mImageView);
        }
        // An item of neither type keeps the play icon visibility and picture left from the
        // holder's earlier use.
        if(mData.get(i).getType()==MediaType.VIDEO){
            iehHolder.mPlay.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mData.get(i).getUrl())
                    .apply(
                            new RequestOptions()
                                    .frame(1000 * 3000)
                                    .centerCrop()
                                    .error(R.mipmap.default_img_1_1)
                                    .placeholder(R.mipmap.default_img_1_1))
                    .into(iehHolder.mImageView);
        }


        // The listener captures the bind position i, so after inserts or moves without a rebind it
        // reads the item at the old index.
        iehHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mData.get(i).getType()== MediaType.VIDEO){
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("url",mData.get(i).getUrl());
                    mContext.startActivity(intent);
                }else{
                    // Rebuilt on each tap from the whole list, keeping the list order but dropping
                    // videos.
                    ArrayList<String> images = new ArrayList<>();
                    for(EvaluateMediaType m:mData){
                        if(m.getType()==MediaType.IMAGE){
                            images.add(m.getUrl());
                        }
                    }
                    // A leading video is not part of the image list, so shift the index
                    int position=i;
                    // Only a video at index 0 is checked. For example, with [video, img, img] a
                    // tap on index 2 opens the browser at 1. A video anywhere else would still
                    // shift the image positions without being corrected here.
                    if(mData.get(0).getType()== MediaType.VIDEO){
                        position=i-1;
                    }
                    Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                    intent.putStringArrayListExtra("Key_ImageList",images);
                    intent.putExtra("Key_CurrentPosition",position);
                    intent.putExtra("isFromFile",-1);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the picture view and the play overlay, so binding skips findViewById.
     */
    static class IEHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private ImageView mPlay;
        IEHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ie_item_img);
            mPlay = itemView.findViewById(R.id.icon_play);
        }
    }
}
