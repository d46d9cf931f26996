/*
 * Shows one neighbor's profile: the user id comes from the launching intent's "user_id" extra, the
 * presenter fetches the data, and setInfoData fills in the avatar, nickname, circle name and up to
 * three recent post thumbnails. A LoadSir LoadService wraps the parent layout so the screen
 * switches between loading, error and content pages. showError moves to the error page, and
 * tapping that page asks the presenter again. initData's first request uses user_id read in
 * initView, and both presenter callbacks use the loadService created there, so initView has to run
 * first.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborPersonInfoPresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborPersonInfoView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

/**
 * description：邻里-个人资料数据更新
 */
public class NeighborPersonInfoActivity extends BaseMvpActivity<NeighborPersonInfoView.View, NeighborPersonInfoPresenter>
        implements NeighborPersonInfoView.View {

    @BindView(R2.id.circle_user_detail_back)
    ImageView circleUserDetailBack;

    @BindView(R2.id.circle_user_detail_title)
    TextView circleUserDetailTitle;

    @BindView(R2.id.circle_user_detail_toolbar)
    Toolbar circleUserDetailToolbar;

    @BindView(R2.id.circle_user_detail_avatar)
    ImageView circleUserDetailAvatar;

    @BindView(R2.id.circle_user_detail_name)
    TextView circleUserDetailName;

    @BindView(R2.id.circle_user_detail_address)
    TextView circleUserDetailAddress;

    @BindView(R2.id.circle_user_detail_dynamic_iv3)
    ImageView circleUserDetailDynamicIv3;

    @BindView(R2.id.circle_user_detail_dynamic_iv2)
    ImageView circleUserDetailDynamicIv2;

    @BindView(R2.id.circle_user_detail_dynamic_iv1)
    ImageView circleUserDetailDynamicIv1;

    @BindView(R2.id.circle_user_detail_arrow)
    ImageView circleUserDetailArrow;

    @BindView(R2.id.circle_user_detail_dynamic)
    RelativeLayout circleUserDetailDynamic;

    /**
     * Root content layout that LoadSir wraps, so status pages are drawn in its place while loading
     * or after an error.
     */
    @BindView(R2.id.circle_user_detail_parent)
    LinearLayout circleUserDetailParent;

    /**
     * Created in initView and then used by the reload listener, setInfoData and showError to
     * switch between error, loading and success pages.
     */
    private LoadService loadService;
    /**
     * Stays null if the extra is missing. The same value goes to the presenter on the first load
     * and on every reload.
     */
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_neighbor_person_info;
    }
    @Override
    protected void initView() {
        super.initView();
        // Pads the toolbar below the status bar and asks for dark status-bar icons to suit the
        // light title bar.
        ImmersionBar.with(this).titleBar(circleUserDetailToolbar).statusBarDarkFont(true, 0.2f).init();
        circleUserDetailTitle.setText("个人资料");
        user_id = getIntent().getStringExtra("user_id");
        // register puts the LoadService in place of the parent layout, and the listener runs when
        // the user taps the status page currently shown.
        loadService = LoadSir.getDefault().register(circleUserDetailParent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only the error page triggers a retry, so tapping the loading page cannot start a
                // second request while one is running.
                if (loadService.getCurrentCallback()== ErrorCallback.class){
                    // Loading is shown before the request starts. The outcome arrives later
                    // through setInfoData or showError.
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.initUserInfo(user_id);
                }
            }

        });
        // The Transport runs on the error page's view, giving this screen its own error image in
        // place of the shared layout's default.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView errorImage = view.findViewById(R.id.error_img);
                errorImage.setImageResource(R.mipmap.ic_not_normal);
            }
        });
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView loadingImg = view.findViewById(R.id.loading_img);
            }
        });

    }
    @Override
    protected void initData() {
        super.initData();
        // First profile request. The response comes back through setInfoData on success or
        // showError on failure.
        mPresenter.initUserInfo(user_id);
    }
    @Override
    protected NeighborPersonInfoPresenter createPresenter() {
        // The presenter receives this activity as its view, and results come back through the
        // NeighborPersonInfoView.View methods below.
        return new NeighborPersonInfoPresenter(NeighborPersonInfoActivity.this);
    }

    @Override
    public void setInfoData(CircleUserInfoBean bean) {
        // Restores the real content before filling it, so the bound views are visible instead of a
        // loading or error page.
        loadService.showSuccess();
        // Glide loads the avatar asynchronously and shows the default image if the URL fails.
        Glide.with(mActivity)
                .load(bean.getHeadImage())
                .error(R.mipmap.image_default)
                .into(circleUserDetailAvatar);
        circleUserDetailName.setText(bean.getNickName());
        circleUserDetailAddress.setText(bean.getCircleName());

        // Each of the first three blog images goes to its own slot. For example, with a list of
        // two, slots 1 and 2 are filled and slot 3 keeps its earlier state. With five, only
        // indexes 0 to 2 are used. A null or empty list changes nothing.
        if (bean.getBlogImages()!=null&&bean.getBlogImages().size()>0){
            if (bean.getBlogImages().size()==1){
                if (!RxDataTool.isNullString(bean.getBlogImages().get(0))){
                    circleUserDetailDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(0)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv1);

                }else {
                    // A blank entry, as judged by RxDataTool.isNullString, hides the slot with
                    // INVISIBLE rather than GONE, so it keeps its space and the other thumbnails
                    // stay in place.
                    circleUserDetailDynamicIv1.setVisibility(View.INVISIBLE);
                }

            }else if (bean.getBlogImages().size()==2){
                if (!RxDataTool.isNullString(bean.getBlogImages().get(0))){
                    circleUserDetailDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(0)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv1);

                }else {
                    circleUserDetailDynamicIv1.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(bean.getBlogImages().get(1))){
                    circleUserDetailDynamicIv2.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(1)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv2);

                }else {
                    circleUserDetailDynamicIv2.setVisibility(View.INVISIBLE);
                }
            }else if (bean.getBlogImages().size()>=3){
                if (!RxDataTool.isNullString(bean.getBlogImages().get(0))){
                    circleUserDetailDynamicIv1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(0)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv1);

                }else {
                    circleUserDetailDynamicIv1.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(bean.getBlogImages().get(1))){
                    circleUserDetailDynamicIv2.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(1)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv2);

                }else {
                    circleUserDetailDynamicIv2.setVisibility(View.INVISIBLE);
                }
                if (!RxDataTool.isNullString(bean.getBlogImages().get(2))){
                    circleUserDetailDynamicIv3.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(bean.getBlogImages().get(2)).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(circleUserDetailDynamicIv3);

                }else {
                    circleUserDetailDynamicIv3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    @Override
    public void showError(String msg) {
        // Hides all thumbnails so a later successful reload with fewer images does not leave old
        // pictures in the unused slots.
        loadService.showCallback(ErrorCallback.class);
        circleUserDetailDynamicIv1.setVisibility(View.INVISIBLE);
        circleUserDetailDynamicIv2.setVisibility(View.INVISIBLE);
        circleUserDetailDynamicIv3.setVisibility(View.INVISIBLE);

    }
    @Override
    public Context getContext() {
        return this;
    }
    /**
     * Back arrow closes this screen and returns to the previous activity.
     */
    @OnClick(R2.id.circle_user_detail_back)
    public void backClick(View view) {
        finish();
    }

    @OnClick(R2.id.circle_user_detail_dynamic)
    public void dynamicClick(View view) {
        //点击个人的最新动态
    }
}
