/*
 * Fills the header of a note detail screen from a DisDetailNoteInfo. It shows either a rotating
 * image Banner with a tag overlay per page, or a single GSY video player with a goods card, plus a
 * topic row. The constructor does all the setup in order: it looks up views in the given head
 * views, sets up the player chrome, checks whether any resource is a video, builds the matching
 * branch, then fills the topic row. goodsBeanX is shared by the goods card, the page listener and
 * the tag click handler. The host forwards back, pause, resume, destroy and configuration changes;
 * isPlay, isPause and isResourceType gate those calls.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jz.community.basecomm.glideConfig.BannerGlideImageLoader;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.banner.Transformer;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.activities.TopicDetailActivity;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.jz.community.moduleshow.discovery.utils.TagGroupModel;
import com.jz.community.moduleshow.discovery.widget.TagImageView;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class DisBannerController {
    private Banner banner;
    private StandardGSYVideoPlayer detailPlayer;
    /**
     * Set true only in the player's onPrepared callback; it cancels the delayed auto-start and
     * allows configuration changes to reach the player.
     */
    private boolean isPlay;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this controller; it only carries the one-second auto-start.
     */
    private final Handler handler = new Handler();
    /**
     * Filled only on the image path, in the same order as the resource list, so banner positions
     * index both lists alike.
     */
    private List<String> updateBannerList;
    /**
     * True once any resource has resourceType 1, which selects the video path; written only by
     * resourceType.
     */
    public boolean isResourceType = false;
    private Activity context;
    /**
     * Video source chosen in handlerResourceType and read when the player options are built.
     */
    private String url;
    private OrientationUtils orientationUtils;
    private boolean isPause;
    private DisDetailNoteInfo disDetailNoteInfo;
    //图片标签
    private TagImageView tagImageView;
    //两个图片标签规定位置
    private float xPercent;
    private float yPercent;
    //商品信息
    private DisDetailNoteInfo.NoteResourceListBean.GoodsBeanX goodsBeanX;
    private LinearLayout dis_detail_subject_layout;
    private TextView dis_detail_subject_title;
    private LinearLayout dis_detail_goods_layout;
    private ImageView dis_detail_goods_image;
    private TextView dis_detail_goods_title;
    private Button dis_detail_goods_btn;
    /**
     * Empty or "11" gives a square banner; any other value gives the 3:4 height.
     */
    private String picProportion;
    private ViewGroup.LayoutParams lpBannerParams;
    private ViewGroup.LayoutParams lpVideoParams;

    /**
     * headViews must hold at least two views: index 0 for banner, player and tag image, and index
     * 1 for the topic and goods rows. initHeadView has to run first because every later step uses
     * the views it finds.
     */
    public DisBannerController(Activity activity, DisDetailNoteInfo info, View... headViews) {
        disDetailNoteInfo = info;
        picProportion = info.getPicProportion();
        context = activity;
        updateBannerList = new ArrayList<>();
        initHeadView(headViews);
        //init video
        intiVideo();
        //分析资源
        loadGoodsBanner();
        loadSubjectView();
    }

    private void initHeadView(View... headViews) {
        banner = headViews[0].findViewById(R.id.dis_detail_banner);
        detailPlayer = headViews[0].findViewById(R.id.dis_detail_videoPlayer);
        tagImageView = (TagImageView) headViews[0].findViewById(R.id.dis_detail_note_preview_layout);
        //主题
        dis_detail_subject_layout = (LinearLayout) headViews[1].findViewById(R.id.dis_detail_subject_layout);
        dis_detail_subject_title = (TextView) headViews[1].findViewById(R.id.dis_detail_subject_title);
        //商品
        dis_detail_goods_layout = (LinearLayout) headViews[1].findViewById(R.id.dis_detail_goods_layout);
        dis_detail_goods_image = (ImageView) headViews[1].findViewById(R.id.dis_detail_goods_image);
        dis_detail_goods_title = (TextView) headViews[1].findViewById(R.id.dis_detail_goods_title);
        dis_detail_goods_btn = (Button) headViews[1].findViewById(R.id.dis_detail_goods_btn);
        // Tags are display-only here; the listeners set below only act on clicks.
        tagImageView.setEditMode(false);
        tagImageView.setTagGroupClickListener(tagGroupClickListener);
        tagImageView.setTagGroupScrollListener(mTagGroupDragListener);
    }

    private void loadSubjectView() {
        // A missing topic hides the whole row, so no click listener is attached.
        if (Preconditions.isNullOrEmpty(disDetailNoteInfo.getTopic())) {
            SHelper.gone(dis_detail_subject_layout);
        } else {
            SHelper.vis(dis_detail_subject_layout);
            dis_detail_subject_title.setText(disDetailNoteInfo.getTopic().getTitle());
            dis_detail_subject_layout.setOnClickListener(view -> {
                // The topic is read again at click time; a status of -1 shows the
                // release_join_subject_delete toast instead of opening the topic screen.
                if (disDetailNoteInfo.getTopic().getStatus() == -1) {
                    WpToast.l(context, context.getString(R.string.release_join_subject_delete));
                } else {
                    // Passes the topic id and the note's own audit status to the topic screen.
                    context.startActivity(new Intent(context, TopicDetailActivity.class)
                            .putExtra("topicId", disDetailNoteInfo.getTopic().getId())
                            .putExtra("auditStatus", disDetailNoteInfo.getAuditStatus())
                    );
                }
            });
        }
    }

    //初始化视频商品
    private void initVideoGoodsView() {
        // Only the first resource's goods are shown. The list is non-empty here because this is
        // reached only from the video branch after the empty check.
        goodsBeanX = disDetailNoteInfo.getNoteResourceList().get(0).getGoods();
        if (Preconditions.isNullOrEmpty(goodsBeanX)) {
            SHelper.gone(dis_detail_goods_layout);
        } else {
            SHelper.vis(dis_detail_goods_layout);
            dis_detail_goods_title.setText(goodsBeanX.getGoodsName());
            BaseImageLoaderUtils.getInstance().loadImage(context, dis_detail_goods_image, goodsBeanX.getImg(), R.mipmap.default_img_1_1);
            dis_detail_goods_btn.setOnClickListener(view -> {
                // The goods id is appended to a fixed base URL when the button is clicked.
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", "https://api.shop.example/gds/goods-sqrs/" + goodsBeanX.getGoodsId())
                        .withBoolean("isGroupLeader", disDetailNoteInfo.isIsGroupLeader())
                        .navigation();
            });
        }
    }

    //设置轮播控件的高度
    private void setGoodsBannerParams(Banner banner) {
        // Integer math for 3:4, e.g. a width of 1080 with 24dp = 72px gives (1080 - 72) * 4 / 3 =
        // 1344, truncated toward zero.
        if (Preconditions.isNullOrEmpty(picProportion)) { //默认1:1
            lpBannerParams = banner.getLayoutParams();
            lpBannerParams.height = SHelper.getScrrenWidth(context);
            banner.setLayoutParams(lpBannerParams);
        } else {
            if (picProportion.equals("11")) {
                lpBannerParams = banner.getLayoutParams();
                lpBannerParams.height = SHelper.getScrrenWidth(context);
                banner.setLayoutParams(lpBannerParams);
            } else { //3:4比例
                lpBannerParams = banner.getLayoutParams();
                lpBannerParams.height = (SHelper.getScrrenWidth(context) - SHelper.dp2px(context, 24)) * 4 / 3;
                banner.setLayoutParams(lpBannerParams);
            }
        }
    }

    //设置video播放视频控件的长高
    private void setVideoParams() {
        // The video area is always square, as tall as the screen width, whatever picProportion
        // says.
        lpVideoParams = detailPlayer.getLayoutParams();
        lpVideoParams.height = SHelper.getScrrenWidth(context);
        detailPlayer.setLayoutParams(lpVideoParams);
    }

    //加载商品轮播
    private void loadGoodsBanner() {
        // A null or empty list only sets a default background; no banner is started and no player
        // is built.
        List<DisDetailNoteInfo.NoteResourceListBean> bannerList = disDetailNoteInfo.getNoteResourceList();
        if (Preconditions.isNullOrEmpty(bannerList)) {
            banner.setBackgroundResource(R.mipmap.icon_goods_default);
        } else {
            //判断当前资源类型
            resourceType(bannerList);
            // Image path: every resource URL is queued, then the banner is sized and started.
            if (!isResourceType) { //true视频类型
                for (DisDetailNoteInfo.NoteResourceListBean resourceListBean : bannerList) {
                    updateBannerList.add(resourceListBean.getUrl());
                }
                setGoodsBannerParams(banner);
                handlerResourceType(bannerList, true);
            } else {
                handlerResourceType(bannerList, false);
            }
        }
    }

    /**
     * 初始化视频播放
     */
    private void intiVideo() {
        //隐藏title
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回按钮
        detailPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(context, detailPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        orientationUtils.setEnable(false);
    }

    /**
     * 视频的封面和第一张图片
     *
     * @param bannerList
     * @param updateResourceType
     */
    private void handlerResourceType(List<DisDetailNoteInfo.NoteResourceListBean> bannerList, boolean updateResourceType) {
        // true selects the image banner; false selects the single video player.
        if (updateResourceType) {
            if (Preconditions.isNullOrEmpty(updateBannerList)) {
                banner.setBackgroundResource(R.mipmap.icon_goods_default);
            } else {
                //更新类型
                //设置banner样式
                banner.setBannerStyle(1);
                //设置图片加载器
                banner.setImageLoader(new BannerGlideImageLoader());
                //设置图片集合
                banner.setImages(updateBannerList);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(5000);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                // The selected position indexes bannerList directly, so each page swap replaces
                // goodsBeanX and redraws the tag overlay for that resource.
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        goodsBeanX = bannerList.get(position).getGoods();
                        loadImageTag(bannerList.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                });
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
        } else {
            // A first resource of type 0 means the video is second, e.g. [type 0, type 1] takes
            // the URL at index 1; this needs at least two entries in that case.
            if (bannerList.get(0).getResourceType() == 0) {
                url = bannerList.get(1).getUrl();
            } else {
                url = bannerList.get(0).getUrl();
            }
            // This ImageView becomes the player's thumbnail; loadCover fills it asynchronously.
            ImageView coview = new ImageView(context);
            // Cover choice: with one resource, that resource's first cover. Otherwise the first
            // resource's cover if it has any, falling back to the second resource's.
            if (bannerList.size() == 1) {
                loadCover(coview, bannerList.get(0).getCoverResource().get(0).getUrl());
            } else {
                if (!Preconditions.isNullOrEmpty(bannerList.get(0).getCoverResource())) {
                    loadCover(coview, bannerList.get(0).getCoverResource().get(0).getUrl());
                } else {
                    loadCover(coview, bannerList.get(1).getCoverResource().get(0).getUrl());
                }
            }
            // The player is made visible and sized before the builder attaches options to it.
            SHelper.vis(detailPlayer);
            setVideoParams();
            initVideoBuilder(coview);
            //初始化视频商品
            initVideoGoodsView();
        }
    }


    private void initVideoBuilder(ImageView coview) {
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Options are applied to detailPlayer by build. Rotation stays disabled until onPrepared
        // turns it on.
        gsyVideoOption.setThumbImageView(coview)
                .setThumbImageView(coview)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen restores portrait orientation.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the screen lock is on, orientation changes are ignored.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
        //init player
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // The fullscreen button first rotates the screen via orientationUtils, then opens
            // window fullscreen with action bar and status bar hidden.
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(context, true, true);
            }
        });
        // One second after building, playback starts unless it is already prepared; onDestroy
        // removes this callback if it has not run.
        handler.postDelayed(() -> {
            if (isPlay) return;
            detailPlayer.startPlayLogic();
        }, 1000);
    }

    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide's frame takes microseconds, so 3000000 asks for the frame at 3 seconds when the
        // URL is a video.
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .error(R.mipmap.icon_goods_default)
                                .placeholder(R.mipmap.icon_goods_default))
                .into(imageView);
    }

    /**
     * 更新图片标签
     *
     * @param resourceListBean
     */
    private void loadImageTag(final DisDetailNoteInfo.NoteResourceListBean resourceListBean) {
        // The overlay hides only when the page has neither tag text nor goods; either one alone is
        // enough to show it.
        if (Preconditions.isNullOrEmpty(resourceListBean.getTag()) && Preconditions.isNullOrEmpty(goodsBeanX)) {
            //隐藏
            SHelper.gone(tagImageView);
        } else {
            SHelper.vis(tagImageView);
            tagImageView.excuteTagsAnimation();
            String tagPosition = resourceListBean.getTagPosition();
            if (!Preconditions.isNullOrEmpty(tagPosition)) {
                // tagPosition holds percents as "x,y", e.g. "30,60" gives 0.3 and 0.6; a value
                // with no comma leaves the previous coordinates.
                String[] split = tagPosition.split(",");
                if (split.length > 1) {
                    xPercent = ConverterUtils.toFloat(split[0]) / 100;
                    yPercent = ConverterUtils.toFloat(split[1]) / 100;
                }
            }
            String tagStr;
            // Without tag text, goods must be present because of the check above. Names over 14
            // characters are cut, e.g. a 20-character name becomes its first 14 plus "…".
            if (Preconditions.isNullOrEmpty(resourceListBean.getTag())) {
                //处理商品名字过长的，取前14个字符加上省略号
                String goodsName = goodsBeanX.getGoodsName();
                StringBuilder builder = new StringBuilder();
                if (goodsName.length() > 14) {
                    builder.append(goodsName.substring(0, 14)).append("…");
                } else {
                    builder.append(goodsName);
                }
                tagStr = builder.toString();
            } else {
                tagStr = resourceListBean.getTag();
            }
            setTagView(tagStr, xPercent, yPercent, resourceListBean.getLetterDirection());
        }
    }

    //给图片添加除以商品标签
    private void setTagView(String tagStr, float xPercent, float yPercent, String letterDirection) {
        // Builds exactly one group holding one tag; an empty letterDirection falls back to
        // direction 0.
        List<TagGroupModel> groups = new ArrayList<>();
        TagGroupModel model = new TagGroupModel();
        List<TagGroupModel.Tag> valueList = new ArrayList<>();
        TagGroupModel.Tag tag1 = new TagGroupModel.Tag();
        tag1.name = tagStr;
        valueList.add(tag1);
        if (Preconditions.isNullOrEmpty(letterDirection)) {
            NoteUtils.setTagDirection(valueList.get(0), 0);
        } else {
            NoteUtils.setTagDirection(valueList.get(0), ConverterUtils.toInt(letterDirection));
        }
        // The list is created empty first, then the single tag is added after the coordinates are
        // set.
        model.setTags(new ArrayList<>());
        //设置水印出现的坐标（0-1）（因为手机的尺寸不一样，转换成当前手机后都是按比例来放数据的）
        model.setPercentX(xPercent);
        model.setPercentY(yPercent);
        model.getTags().addAll(valueList);
        groups.add(model);
        //添加标签
        tagImageView.setTagList(groups);
    }

    /**
     * 判断当前资源是video类型还是pic类型
     * resourceType:1为视频
     *
     * @param resourceListBeans
     */
    public void resourceType(List<DisDetailNoteInfo.NoteResourceListBean> resourceListBeans) {
        // Stops at the first type-1 resource; otherwise each non-video resource resets the flag to
        // false. An empty list leaves the previous value.
        for (DisDetailNoteInfo.NoteResourceListBean bean : resourceListBeans) {
            if (bean.getResourceType() == 1) {
                isResourceType = true;
                break;
            } else {
                isResourceType = false;
            }
        }
    }


    /**
     * Returns the player to portrait if it rotated.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Calls the player on both paths; isPause keeps onConfigurationChanged from resizing a paused
     * player.
     */
    protected void onPause() {
        detailPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;
    }

    protected void onDestroy() {
        // Drops the pending auto-start so it cannot fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The player is released if it was ever prepared or built for a video note.
        if (isPlay || isResourceType) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    public void onConfigurationChanged(Configuration newConfig) {
        // Only a prepared, running player follows rotation.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(context, newConfig, orientationUtils, true, true);
        }
    }

    //标签的监听
    private TagViewGroup.OnTagGroupClickListener tagGroupClickListener = new TagViewGroup.OnTagGroupClickListener() {
        // Only acts when the current page, or the video note, has goods. Unlike the goods button,
        // it also passes the note author's id.
        @Override
        public void onTagClick(TagViewGroup tagContainerLayout, ITagView tag, int model) {
            //标签的点击跳转商品详情
            if (!Preconditions.isNullOrEmpty(goodsBeanX)) {
                //跳转商品详情
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", "https://api.shop.example/gds/goods-sqrs/" + goodsBeanX.getGoodsId())
                        .withBoolean("isGroupLeader", disDetailNoteInfo.isIsGroupLeader())
                        .withString("noteUserId",disDetailNoteInfo.getUserId())
                        .navigation();
            }
        }

        @Override
        public void onCircleClick(TagViewGroup tagContainerLayout) {
        }

        @Override
        public void onLongPress(TagViewGroup tagContainerLayout) {
        }
    };

    /**
     * No-op, because the tag view is set to non-edit mode in initHeadView.
     */
    private TagViewGroup.OnTagGroupDragListener mTagGroupDragListener = new TagViewGroup.OnTagGroupDragListener() {
        @Override
        public void onDrag(TagViewGroup view, float x, float y) {
        }
    };

}
