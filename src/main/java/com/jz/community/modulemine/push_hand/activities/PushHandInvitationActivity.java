/*
 * Displays an invitation page whose share icon and share button both start a two-step share flow.
 * The flow first posts the current user's icon, name and id from BaseSpUtils to
 * pushHandShareCodeInfo. It then passes the returned record's id to GetWxShareCodeTask, and the
 * resulting URL string, if it is non-empty, opens a PushHandInvitationDialog. Scroll callbacks
 * from the PullLoadMoreView toggle the title text and the toolbar background.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseShareCode;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.net.ApplyPushHandApi;
import com.jz.community.modulemine.push_hand.widget.PullLoadMoreView;
import com.jz.community.modulemine.push_hand.widget.PushHandInvitationDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Implements PullLoadMoreView.ScrollListener so it can adjust the toolbar in onScroll. It
 * registers itself as that listener in initView.
 */
public class PushHandInvitationActivity extends BaseMvpActivity implements PullLoadMoreView.ScrollListener {
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_name)
    TextView title_name;
    @BindView(R2.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R2.id.push_hand_invitation_img)
    ImageView push_hand_invitation_img;
    @BindView(R2.id.push_hand_invitation_view)
    PullLoadMoreView push_hand_invitation_view;
    @BindView(R2.id.push_hand_invitation_share_layout)
    LinearLayout push_hand_invitation_share_layout;
    @BindView(R2.id.push_hand_invitation_up_img)
    ImageView push_hand_invitation_up_img;

    @Override
    protected int getContentView() {
        return R.layout.activity_push_hand_invitation;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.push_hand_invitation_title), null);
        // ImmersionBar pads the toolbar below the status bar, switches the status bar to dark
        // icons, and enables keyboard handling so the layout adjusts when the keyboard opens.
        ImmersionBar.with(this)
                .titleBar(titleToolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        // Reveals the right-hand title icon and gives it the share image; tapping it triggers
        // pushHandTitleClick.
        SHelper.vis(title_right_iv);
        title_right_iv.setImageResource(R.mipmap.icon_share_black);

        // The balloonscale animation is loaded from resources and attached to the arrow image.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.balloonscale);
        push_hand_invitation_up_img.setAnimation(animation);

        // Without this registration onScroll would never be called, and the toolbar would keep its
        // initial state.
        push_hand_invitation_view.setScrollListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        BaseImageLoaderUtils.getInstance().loadResourceBitmap(this, R.mipmap.push_hand_introduce, push_hand_invitation_img);
    }

    /**
     * Both the title icon and the share layout lead to the same shareInvitation flow.
     */
    @OnClick(R2.id.title_right_iv)
    public void pushHandTitleClick(){
        shareInvitation();
    }

    @OnClick(R2.id.push_hand_invitation_share_layout)
    public void pushHandShareBtnClick(){
        shareInvitation();
    }

    /**
     * Builds the share request from locally stored user data: icon, name, and the user id
     * converted to a string. No network call happens until getShareId.
     */
    private void shareInvitation(){
            // getUserBaseInfo is called once per field and its result is used without a null
            // check.
            String url = BaseSpUtils.getInstance().getUserBaseInfo(this).getIcon();
            String title = BaseSpUtils.getInstance().getUserBaseInfo(this).getName();
            String content = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(this));

            BaseShareCode shareCode = new BaseShareCode();
            shareCode.setIcon(url);
            shareCode.setName(title);
            shareCode.setShareUserId(content);

        getShareId(shareCode);

    }

    @SuppressLint("CheckResult")
    private void getShareId(BaseShareCode shareCode){
        // The share-code request is wrapped by HttpRxObservable and then by RxLoadingWrapper,
        // which runs it with this activity's loading handling.
        Observable observable = HttpRxObservable.getObservable(this,ApiUtils.getApi(this, ApplyPushHandApi.class).pushHandShareCodeInfo(new JsonBody(shareCode)));
        new RxLoadingWrapper<BaseShareCode>(this).execute(observable).subscribe(new Consumer<BaseShareCode>() {
            @Override
            public void accept(BaseShareCode result) throws Exception {
                // A null result ends the flow without opening a dialog.
                if(result ==null){
                    return;
                }
                // Only the id of the returned record is carried forward into the WeChat share-code
                // request.
                getWxShareCode(result.getId());
            }
        }, new Consumer<Throwable>() {
            // A failed request ends the share flow here, with no retry and no dialog.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    @SuppressLint("CheckResult")
    private void getWxShareCode(String id){
        // The task hands its result back as an Object, which is cast to String here.
        ITaskCallbackListener callbackListener = new ITaskCallbackListener(){
            @SuppressLint("CheckResult")
            @Override
            public void doTaskComplete(Object obj) {
                String shareUrl = (String) obj;
                // The dialog opens only for a non-empty URL, so an empty or null result shows
                // nothing.
                if (!Preconditions.isNullOrEmpty(shareUrl)) {
                    new PushHandInvitationDialog(PushHandInvitationActivity.this,shareUrl).show();
                }
            }
        };
        GetWxShareCodeTask getWxShareCodeTask = new GetWxShareCodeTask(this,callbackListener);
        // Passes a page path and a scene argument as two strings. For example, id "42" produces
        // "&scene=id::42".
        getWxShareCodeTask.execute("page=pages/promoter/promoter","&scene=id::" + id);
    }

    @Override
    public void onScroll(int w, int h, int oldw, int oldh) {
        if(h  == 0){
            SHelper.vis(title_name);
            titleToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        }else {
            SHelper.gone(title_name);
            titleToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
        }
    }
}
