/*
 * Binds shop banner rows that show either an image or a video. diffType 0 shows the picture, and
 * diffType 1 shows a cover frame with a start button. At most one row plays at a time. A start tap
 * stores that row's index in nowPayIndex and rebinds every row. The matching row then swaps its
 * cover for a PlayVideoView driven by the shared player from setLivePlayer, and every other row is
 * stopped during its own bind. Rows are sized 16:9 from the screen width. getNetVideoBitmap is a
 * static helper that grabs a frame from a video URL.
 */
package com.jz.community.moduleshopping.shop.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.view.vidoView.PlayVideoView;
import com.jz.community.commview.view.vidoView.VideoInfo;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.utils.GoodsDetailUtils;
import com.jz.community.moduleshopping.shop.bean.ShopBannerBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.rtmp.TXVodPlayer;

import java.util.HashMap;
import java.util.List;

public class ShopBannerListAdapter extends BaseQuickAdapter<ShopBannerBean, BaseViewHolder> {

    /**
     * Shared by whichever row plays; until setLivePlayer is called, the start button only shows
     * the error toast.
     */
    private TXVodPlayer mTxLivePlayer;

    /**
     * Index in getData() of the row allowed to play; -1 means none.
     */
    private int nowPayIndex = -1;

    public ShopBannerListAdapter(int layoutResId, @Nullable List<ShopBannerBean> data) {
        super(layoutResId, data);
    }

    public void setLivePlayer(TXVodPlayer tXVodPlayer) {
        mTxLivePlayer = tXVodPlayer;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBannerBean shopBannerBean) {
        ImageView image = helper.getView(R.id.iv_banner);
        PlayVideoView playVideoView = helper.getView(R.id.play_video_view);
        // For both types getImage holds the media URL: a picture for 0, a video for 1.
        if (shopBannerBean.getDiffType() == 0) {
            SHelper.gone(helper.getView(R.id.play_video_view));
            SHelper.gone(playVideoView);
            SHelper.gone(helper.getView(R.id.btn_start_view));
            SHelper.vis(image);
            Glide.with(mContext).load(shopBannerBean.getImage()).into(image);
            image.setEnabled(true);
        } else if (shopBannerBean.getDiffType() == 1) {
            SHelper.gone(playVideoView);
            SHelper.vis(helper.getView(R.id.iv_video_covering));
            SHelper.vis(helper.getView(R.id.btn_start_view));
            SHelper.vis(image);
            if (!Preconditions.isNullOrEmpty(shopBannerBean.getImage())) {
                // The frame is fetched off the UI thread and shown when it arrives. A null result
                // leaves the image view as it is.
                GoodsDetailUtils.getInstance().getVideoFirstImg(shopBannerBean.getImage(), image);
            }
            image.setEnabled(false);
        }
        // Every bind stops playback first, so after notifyDataSetChanged only the nowPayIndex row
        // restarts.
        playVideoView.stopPlay(true, false);
        // indexOf uses equals and returns the first match, so two equal beans would share one
        // index.
        if (nowPayIndex >= 0 && nowPayIndex == getData().indexOf(shopBannerBean)) {
            if (!TextUtils.isEmpty(shopBannerBean.getImage())) {
                SHelper.vis(playVideoView);
                SHelper.gone(helper.getView(R.id.iv_video_covering));
                SHelper.gone(helper.getView(R.id.btn_start_view));
                SHelper.gone(image);
                VideoInfo videoInfo = new VideoInfo();
                String url = shopBannerBean.getImage();
                // The query is dropped before playing: "v.mp4?sign=x" becomes "v.mp4".
                if (url.contains("?")) {
                    int index = url.indexOf("?");
                    url = url.substring(0, index);
                }
                videoInfo.setUrl(url);
                playVideoView.setmLivePlayer(mTxLivePlayer);
                playVideoView.addVideoInfo(videoInfo);
                playVideoView.startPlay();
            }
        }
        helper.getView(R.id.btn_start_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTxLivePlayer != null && !TextUtils.isEmpty(shopBannerBean.getImage())) {
                    // Records the tapped row and rebinds everything, so the row that was playing
                    // stops and this one starts.
                    nowPayIndex = getData().indexOf(shopBannerBean);
                    notifyDataSetChanged();
                } else {
                    WpToast.l(mContext, "播放出错");
                }
            }
        });

        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getHigh()));
        playVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getHigh()));
    }

    private int getHigh() {
        // Screen width times 9/16 with integer division: 1080 px gives 607.
        return QMUIDisplayHelper.getScreenWidth(mContext) * 9 / 16;
    }

    /**
     * Returns a frame or null. A rejected, unreachable or unsupported source throws a runtime
     * exception, which is caught, and the retriever is released on every path.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
            // The finally block still releases the retriever after this return.
            return bitmap;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Caught here because release may declare IOException; a failure only prints the
                // trace.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
