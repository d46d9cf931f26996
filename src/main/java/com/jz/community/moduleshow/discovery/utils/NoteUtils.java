/*
 * Holds shared helpers for note screens. It keeps a static list of activities that can be finished
 * together. It also maps a numeric code to a tag direction, and sends like and unlike requests. On
 * success, a like or unlike updates two icons, two count labels and the note's count and flag,
 * then posts app events on EventBus. Because the activity list is static, every caller shares it:
 * addActivityList prunes and appends, and exitActivityList finishes and empties it.
 */
package com.jz.community.moduleshow.discovery.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;
import com.jz.community.moduleshow.discovery.net.DiscoveryApi;
import com.licrafter.tagview.DIRECTION;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteUtils {
    /**
     * 转播的商品详情key
     */
    public static final String GOODS_INFO_KEY = "goodsInfo";

    //将Activity添加到list集合中
    private static List<Activity> addActivityList = new LinkedList<>();
    /**
     * Each add drops the activities destroyed since, and adding the same one twice keeps both.
     */
    public static void addActivityList(Activity activity){
        // Removing through the iterator lets entries be dropped during the walk. Calling remove on
        // the list itself inside this loop would throw ConcurrentModificationException.
        Iterator<Activity> iterator = addActivityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDestroyed()) {
                iterator.remove();
            }
        }
        addActivityList.add(activity);
    }
    public static void exitActivityList(){
        // Finishes every activity added since the last exit, then empties the list.
        for (Activity activity: addActivityList){
            // An activity destroyed after the last add is still listed here and still gets
            // finish() called.
            activity.finish();
        }
        // Clearing drops the static references, so finished activities are no longer held by this
        // list.
        addActivityList.clear();
    }
    /**
     * 设置tag的方向
     */
    public static void setTagDirection(TagGroupModel.Tag tag, int directionType) {
        // Codes 1, 2 and 4 to 10 have their own directions. Any other value, such as 0 or 3, falls
        // to the default RIGHT_CENTER.
        switch (directionType) {
            case 1://右下
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_BOTTOM));
                break;
            case 2://右下角有个直角，指向左上角
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_BOTTOM_STRAIGHT));
                break;
            case 4://右上
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_TOP));
                break;
            case 5://右上角有个直角
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_TOP_STRAIGHT));
                break;
            case 6://左下
                tag.setDirection(DirectionUtils.getValue(DIRECTION.LEFT_BOTTOM));
                break;
            case 7://左下角有个直角
                tag.setDirection(DirectionUtils.getValue(DIRECTION.LEFT_BOTTOM_STRAIGHT));
                break;
            case 8://Tag整体在左侧
                tag.setDirection(DirectionUtils.getValue(DIRECTION.LEFT_CENTER));
                break;
            case 9://左上
                tag.setDirection(DirectionUtils.getValue(DIRECTION.LEFT_TOP));
                break;
            case 10://左上角有个直角
                tag.setDirection(DirectionUtils.getValue(DIRECTION.LEFT_TOP_STRAIGHT));
                break;
            default://Tag整体在右侧
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                break;
        }
    }

    /**
     * 点赞笔记
     */
    @SuppressLint("CheckResult")
    public static void likeNote(DisDetailNoteInfo disDetailNoteInfo, Activity activity, String noteId, View... views) {
        // The views must come in this order: like icon, second like icon, count label, second
        // count label. Fewer than four throws ArrayIndexOutOfBoundsException and a wrong type
        // throws ClassCastException, both before any request is made.
        ImageView ivLike = (ImageView) views[0];
        ImageView ivLike2 = (ImageView) views[1];
        TextView tvLikeCount = (TextView) views[2];
        TextView tvLikeCount2 = (TextView) views[3];
        // Builds the like request for noteId. The lambdas below run only once the response or
        // error arrives.
        Observable<BaseResponseInfo<Object>> observable = HttpRxObservable.getObservable(ApiUtils.getApi(activity, DiscoveryApi.class).addNoteLikeCount(noteId));
        new RxLoadingWrapper<BaseResponseInfo<Object>>(activity, false).execute(observable).subscribe(response -> {
            ivLike.setImageResource(R.mipmap.icon_liked);
            ivLike2.setImageResource(R.mipmap.icon_liked);
            // The count is raised locally rather than read from the response. For example, 0
            // becomes 1, so both labels are shown with "1".
            disDetailNoteInfo.setThumbsNum(disDetailNoteInfo.getThumbsNum() + 1);
            tvLikeCount.setTextColor(ContextCompat.getColor(activity,R.color.login_red));
            tvLikeCount2.setTextColor(ContextCompat.getColor(activity,R.color.login_red));
            // After the increment, this is false only if the stored count was below zero before
            // the like.
            if (disDetailNoteInfo.getThumbsNum() > 0) {
                SHelper.vis(tvLikeCount, tvLikeCount2);
                tvLikeCount.setText(ConverterUtils.toString(disDetailNoteInfo.getThumbsNum()));
                tvLikeCount2.setText(ConverterUtils.toString(disDetailNoteInfo.getThumbsNum()));
            } else {
                SHelper.gone(tvLikeCount, tvLikeCount2);
            }
            disDetailNoteInfo.setThumbUp(true);
            // Posts two numbered events so subscribers elsewhere can react; cancelLikeNote posts
            // 4023 and 4026 instead.
            EventBus.getDefault().post(new AppEvent(4022));
            EventBus.getDefault().post(new AppEvent(4024));
        }, e -> {
            // On failure the icons, count and thumb-up flag stay as they were: not liked.
            WpToast.l(activity, ApiException.handleException(e).message);
            disDetailNoteInfo.setThumbUp(false);
        });
    }

    /**
     * 取消点赞
     */
    @SuppressLint("CheckResult")
    public static void cancelLikeNote(DisDetailNoteInfo disDetailNoteInfo, Activity activity, String noteId, View... views) {
        // Expects the same four views in the same order as likeNote.
        ImageView ivLike = (ImageView) views[0];
        ImageView ivLike2 = (ImageView) views[1];
        TextView tvLikeCount = (TextView) views[2];
        TextView tvLikeCount2 = (TextView) views[3];
        Observable<BaseResponseInfo<Object>> observable = HttpRxObservable.getObservable(ApiUtils.getApi(activity, DiscoveryApi.class).cancelNoteLikeCount(noteId));
        new RxLoadingWrapper<BaseResponseInfo<Object>>(activity, false).execute(observable).subscribe(response -> {
            ivLike.setImageResource(R.mipmap.icon_like_gray);
            // Unlike likeNote, which sets one image on both icons, the two icons get different
            // unliked images here.
            ivLike2.setImageResource(R.mipmap.icon_like_black);
            // For example, a count of 1 drops to 0, so both labels are hidden instead of showing
            // "0".
            disDetailNoteInfo.setThumbsNum(disDetailNoteInfo.getThumbsNum() - 1);
            tvLikeCount.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
            tvLikeCount2.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
            if (disDetailNoteInfo.getThumbsNum() > 0) {
                SHelper.vis(tvLikeCount, tvLikeCount2);
                tvLikeCount.setText(ConverterUtils.toString(disDetailNoteInfo.getThumbsNum()));
                tvLikeCount2.setText(ConverterUtils.toString(disDetailNoteInfo.getThumbsNum()));
            } else {
                SHelper.gone(tvLikeCount, tvLikeCount2);
            }
            disDetailNoteInfo.setThumbUp(false);
            EventBus.getDefault().post(new AppEvent(4023));
            EventBus.getDefault().post(new AppEvent(4026));
        }, e -> {
            WpToast.l(activity, ApiException.handleException(e).message);
            // On failure the flag stays liked, as the icons and count do.
            disDetailNoteInfo.setThumbUp(true);
        });
    }

}
