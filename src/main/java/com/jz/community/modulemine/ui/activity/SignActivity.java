/*
 * Drives a seven-day sign-in page: the presenter loads the user's sign-in state into setSignData,
 * and a throttled button click asks it to sign, with the outcome coming back through
 * clickSignSuccess or clickSignFail. The shared field day (consecutive days signed) indexes the
 * lookup tables days and distances, positions the location marker and decides whether the gift box
 * requests a reward or shows how many days remain. The progress bar, driven by distance, is filled
 * at once on load and animated in 5-unit ticks after each sign-in; when a tick run ends, initSign
 * recolours the reached day markers and, on day 7 with the box unopened, shakes the gift and
 * requests the reward. Separate tasks load an advert for the lower banner and refresh the points
 * balance, and interval subscriptions are collected so onDestroy can dispose them.
 */
package com.jz.community.modulemine.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.commview.view.numberTextView.NumberRunningTextView;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;
import com.jz.community.modulemine.integral.task.GetIntegralBalanceTask;
import com.jz.community.modulemine.integral.ui.MyIntegralActivity;
import com.jz.community.modulemine.mySgn.SignAdvInfo;
import com.jz.community.modulemine.mySgn.SignAdvTask;
import com.jz.community.modulemine.presenter.SignPresenter;
import com.jz.community.modulemine.ui.SignView;
import com.jz.community.modulemine.ui.adapter.SignWinningAdapter;
import com.jz.community.modulemine.ui.view.ChestDialog;
import com.jz.community.modulemine.ui.view.WinningCouponDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter at this path so other modules can open it by route; it is the
 * SignView.View that SignPresenter reports to, and getContext hands that presenter the activity
 * itself.
 */
@Route(path = "/moduleMine/sign")
public class SignActivity extends BaseMvpActivity<SignView.View, SignPresenter> implements SignView.View {
    @BindView(R2.id.sign_coupon_msg_recycler_view)
    RecyclerView signCouponMsgRecyclerView;
    @BindView(R2.id.sign_toolbar)
    Toolbar signToolbar;
    @BindView(R2.id.sign_title)
    TextView signTitle;
    @BindView(R2.id.sign_detail)
    TextView signDetail;
    @BindView(R2.id.sign_mid_parent)
    RelativeLayout signMidParent;
    @BindView(R2.id.sign_tv1)
    TextView signTv1;
    @BindView(R2.id.sign_tv2)
    TextView signTv2;
    @BindView(R2.id.sign_tv3)
    TextView signTv3;
    @BindView(R2.id.sign_tv4)
    TextView signTv4;
    @BindView(R2.id.sign_c1)
    ImageView signC1;
    @BindView(R2.id.sign_c2)
    ImageView signC2;
    @BindView(R2.id.sign_c3)
    ImageView signC3;
    @BindView(R2.id.sign_c4)
    ImageView signC4;
    @BindView(R2.id.sign_tv5)
    TextView signTv5;
    @BindView(R2.id.sign_tv6)
    TextView signTv6;
    @BindView(R2.id.sign_c5)
    ImageView signC5;
    @BindView(R2.id.sign_c6)
    ImageView signC6;
    @BindView(R2.id.sign_pb)
    ProgressBar signPb;
    @BindView(R2.id.sign_mid_ll)
    LinearLayout signMidLl;
    @BindView(R2.id.sign_tv7)
    TextView signTv7;
    @BindView(R2.id.sign_c7)
    ImageView signC7;
    @BindView(R2.id.sign_iv_gift)
    ImageView signIvGift;
    @BindView(R2.id.sign_btn)
    TextView signBtn;
    @BindView(R2.id.sign_back)
    ImageView signBack;
    @BindView(R2.id.sign_days)
    TextView signDays;
    @BindView(R2.id.sign_points)
    NumberRunningTextView signPoints;
    @BindView(R2.id.sign_iv_loc)
    ImageView signIvLoc;
    @BindView(R2.id.sign_loc_ll)
    LinearLayout signLocLl;
    @BindView(R2.id.sign_scroll)
    ScrollView signScroll;
    @BindView(R2.id.sign_banner)
    ImageView signBanner;
    @BindView(R2.id.sign_banner2)
    ImageView signBanner2;
    /**
     * Consecutive sign-in count parsed from the server; used as an index into distances (0 to 7)
     * and days (0 to 6), and after a successful sign it is incremented locally rather than
     * reloaded.
     */
    private int day;
    /**
     * Last parsed sign status: 0 leaves the sign button enabled, 1 greys it out as already signed
     * today.
     */
    private int isSign;
    /**
     * Last parsed box status: 0 means the gift box can still be opened, 1 that its reward was
     * taken; initSign only starts the day-7 reward when this is 0.
     */
    private int isDraw;
    private List<SignDataBean.AwardBean> sign_goods_list;
    private int screen_width;
    private int screen_height;
    /**
     * Horizontal step in pixels that the location marker moves per day.
     */
    private int loc_distance;
    private int count = 0;
    /**
     * Current value of signPb; set from distances on load, raised by 5 per tick in startTime, and
     * compared by initSign with the distances thresholds to colour day markers.
     */
    private int distance = 0;

    /**
     * Tick counts for the progress animation after signing, indexed by the day count before its
     * increment; each tick adds 5, so entry 0 gives 50 × 5 = 250 and entry 6 gives 150 × 5 = 750,
     * which moves the bar from distances[day] to distances[day + 1] and ends at 2750 + 750 = 3500
     * on the seventh day.
     */
    private int[] days = {50, 100, 100, 100, 100, 100, 150};
    /**
     * Progress value for each consecutive-day count: 0 for none, 250 after the first day, then 500
     * more per day up to 3250 for day 7; with eight entries, day must lie between 0 and 7 when it
     * indexes this array.
     */
    private int[] distances = {0, 250, 750, 1250, 1750, 2250, 2750, 3250};
    /**
     * Award from the latest reward response that carried one; the dialog's coupon/points link
     * reads it when clicked, and it is only overwritten when a new response includes an award.
     */
    private SignDataBean.AwardBean awardBeans;
    private ShareSignPopUp shareSignPopUp;
    private WinningCouponDialog giftDialog;

    private LoadService loadService;

    /**
     * Advert list from SignAdvTask; only its first entry is used, for the lower banner's image and
     * click target.
     */
    private List<SignAdvInfo> signAdvInfo;
    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_sign;
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        setImmersionBar(signToolbar);
        signTitle.setText("每日签到");

        // Wraps the scroll view in LoadSir states; a tap reloads only while the error state is
        // showing, so taps on the loaded or loading page do nothing.
        loadService = LoadSir.getDefault().register(signScroll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.initSignData();
                }
            }
        });

        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {

            }
        });

        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView loading_img = view.findViewById(R.id.loading_img);

            }
        });

        // The screen size in pixels feeds both banner heights and the marker step below.
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        screen_width = outSize.x;
        screen_height = outSize.y;
        ViewGroup.LayoutParams layoutParams = signBanner.getLayoutParams();
        // Half the screen width gives both banners a 2:1 width-to-height shape.
        layoutParams.height = screen_width / 2;
        signBanner.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = signBanner2.getLayoutParams();
        layoutParams2.height = screen_width / 2;
        signBanner2.setLayoutParams(layoutParams2);
        // One seventh of the width less 20dp; example: a 1080-pixel screen at density 3 gives
        // (1080 − 60) / 7 = 145 pixels per step with integer division.
        loc_distance = (screen_width - QMUIDisplayHelper.dp2px(this, 20)) / 7;
        // Sign data and advert load independently; the data result arrives in setSignData or
        // setSignFail.
        mPresenter.initSignData();
        getSignAdvData();
        // throttleFirst drops further clicks within one second of an accepted one, so repeated
        // taps do not send several sign requests; once day reaches 7 clicks are ignored.
        RxView.clicks(signBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (day >= 7){
                    return;
                }
                String userId = BaseSpUtils.getInstance().getUserId(mActivity) + "";
                mPresenter.clickSign(userId);
            }
        });

    }

    /**
     * Stores the advert list even when it is empty or has no image; the lower banner image is
     * loaded only when the first entry has a non-empty image string.
     */
    private void getSignAdvData()
    {
        new SignAdvTask(SignActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                signAdvInfo = (List<SignAdvInfo>) data;
                if (Preconditions.isNullOrEmpty(signAdvInfo))
                {
                    return;
                }

                if (RxDataTool.isNullString(signAdvInfo.get(0).getImages()))
                {
                    return;
                }

                BaseImageLoaderUtils.getInstance().loadDefaltImage(SignActivity.this,signBanner2,signAdvInfo.get(0).getImages());

            }
        }).execute();
    }

    @Override
    public void setSignData(SignDataBean signDataBean) {

        loadService.showSuccess();
        if (!Preconditions.isNullOrEmpty(signDataBean.getUser())) {
            signPoints.setContent(BaseSpUtils.getInstance().getIntegralNum(this));
        }
        BaseSpUtils.getInstance().setIsSign(this, true);

        String signCount = signDataBean.getSignCount();
        if (!RxDataTool.isNullString(signCount)) {
            this.day = ConverterUtils.toInt(signCount);
            signDays.setText("已连续签到" + this.day + "天");
            // The bar jumps straight to the stored value for the count, e.g. day 3 gives
            // distances[3] = 1250; a count of 7 shows a full 3500 instead of 3250.
            distance = distances[day];
            // At day 1 the marker already sits at step 0, so it only slides, from step day − 2 to
            // day − 1, for counts 2 to 6; at 7 initSign hides it.
            if (this.day >= 2 && this.day < 7) {
                locAnimatorFirst();
            }
            if (this.day < 7) {
                signPb.setProgress(distance);
            } else {
                signPb.setProgress(3500);
            }

        }

        String status = signDataBean.getStatus();

        // An empty status or a value other than 0 or 1 leaves the button as it was.
        if (!RxDataTool.isNullString(status)) {
            this.isSign = ConverterUtils.toInt(status);
            if (this.isSign == 0) {
                signBtn.setBackgroundResource(R.drawable.button_border_home);
                signBtn.setText("今日签到");
                signBtn.setEnabled(true);
            } else if (this.isSign == 1) {
                signBtn.setBackgroundResource(R.drawable.button_border_home_gray);
                signBtn.setText("已签到");
                signBtn.setEnabled(false);
            }
        }

        String boxStatus = signDataBean.getBoxStatus();

        // Same rule for the gift box: only 0 and 1 change it.
        if (!RxDataTool.isNullString(boxStatus)) {
            this.isDraw = ConverterUtils.toInt(boxStatus);
            if (this.isDraw == 0) {
                signIvGift.setImageResource(R.mipmap.sign_gift);
                signIvGift.setEnabled(true);
            } else if (this.isDraw == 1) {
                signIvGift.setImageResource(R.mipmap.sign_gift_gray);
                signIvGift.setEnabled(false);
            }
        }

        sign_goods_list = signDataBean.getAwardVoList();

        // initSign runs last because it reads distance, day and isDraw set above.
        handleSignCouponAdapter(sign_goods_list);
        initSign();
    }

    /*优惠券的处理*/
    private void handleSignCouponAdapter(List<SignDataBean.AwardBean> awardVoList) {
        if (!(Preconditions.isNullOrEmpty(awardVoList))) {
            SHelper.vis(signCouponMsgRecyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SignActivity.this, 3);
            signCouponMsgRecyclerView.setHasFixedSize(true);
            signCouponMsgRecyclerView.setFocusable(false);
            signCouponMsgRecyclerView.setLayoutManager(gridLayoutManager);
            SignWinningAdapter signWinningAdapter = new SignWinningAdapter(R.layout.module_mine_sign_winning_item_layout, awardVoList);
            signCouponMsgRecyclerView.setAdapter(signWinningAdapter);
        } else {
            SHelper.gone(signCouponMsgRecyclerView);
        }
    }

    /**
     * Fetches the points balance, shows it rounded by roundByScale and caches the raw value with
     * setIntegralNum, which setSignData reads back on the next load; a null balance or empty
     * integral leaves both untouched.
     */
    public void getIntegralData() {
        new GetIntegralBalanceTask(SignActivity.this, new ITaskCallbackListener() {
            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
            @Override
            public void doTaskComplete(Object data) {
                IntegralBalance integralBalance = (IntegralBalance) data;
                if (!Preconditions.isNullOrEmpty(integralBalance)) {

                    if (!Preconditions.isNullOrEmpty(integralBalance.getIntegral())) {
                        signPoints.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(integralBalance.getIntegral())));
                        BaseSpUtils.getInstance().setIntegralNum(SignActivity.this, integralBalance.getIntegral());
                    }
                }
            }
        }).execute();
    }

    @Override
    public void clickSignFail(String msg) {

    }

    @Override
    public void clickSignSuccess(SignResultBean signSuccessBeans) {
        /*更新最新的积分*/
        getIntegralData();

        String signCount1 = signSuccessBeans.getSignCount();
        if (!RxDataTool.isNullString(signCount1)) {
            signDays.setText("已连续签到" + signSuccessBeans.getSignCount() + "天");

            // Before the increment the marker sits at step day − 1, so it slides to step day; on
            // the first sign (day 0) it stays at step 0, and initSign makes it visible once
            // distance reaches 250.
            if (day >= 1) {
                locAnimator();
            }
            // days is read with the old value, e.g. day 2 runs 100 ticks and moves the bar from
            // 750 to 1250; the ticks run asynchronously, so day is already incremented when their
            // onComplete calls initSign.
            startTime(days[day]);
            day++;

        }
        String status = signSuccessBeans.getStatus();

        if (!RxDataTool.isNullString(status)) {
            this.isSign = ConverterUtils.toInt(status);
            if (this.isSign == 0) {
                signBtn.setBackgroundResource(R.drawable.button_border_home);
                signBtn.setText("今日签到");
                signBtn.setEnabled(true);
            } else if (this.isSign == 1) {
                signBtn.setBackgroundResource(R.drawable.button_border_home_gray);
                signBtn.setText("已签到");
                signBtn.setEnabled(false);
            }
        }

        String boxStatus = signSuccessBeans.getBoxStatus();
        if (!RxDataTool.isNullString(boxStatus)) {
            // isDraw is updated in the same call that starts the progress animation, and initSign
            // reads it only when that animation completes.
            this.isDraw = ConverterUtils.toInt(boxStatus);
            if (this.isDraw == 0) {
                signIvGift.setImageResource(R.mipmap.sign_gift);
                signIvGift.setEnabled(true);
            } else if (this.isDraw == 1) {
                signIvGift.setImageResource(R.mipmap.sign_gift_gray);
                signIvGift.setEnabled(false);
            }
        }

        // Posts an AppEvent with code 4006 on the default EventBus after each successful sign, for
        // subscribers elsewhere.
        EventBus.getDefault().post(new AppEvent(4006));
    }

    @Override
    public void showSignAward(SignAwardBean signSuccessBeans) {
        dismissLoading();
        openGiftDialog(signSuccessBeans);
        signIvGift.setImageResource(R.mipmap.sign_gift_gray);
        signIvGift.setEnabled(false);
    }

    @Override
    public void setSignFail(String msg) {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void signAwardError(String msg) {
        dismissLoading();
        showNormal(msg);
    }

    /**
     * Requests the gift-box reward behind a loading indicator; both result handlers, showSignAward
     * and signAwardError, dismiss it.
     */
    private void SignAwardData() {
        showLoading();
        mPresenter.SignAward();
    }

    /**
     * Colours every day marker whose threshold in distances has been reached, e.g. distance 1250
     * reddens markers 1 to 3; the location marker becomes visible from the first day and invisible
     * on the seventh. Runs on load and at the end of each progress animation.
     */
    private void initSign() {
        if (distance >= 250) {
            signC1.setBackgroundResource(R.drawable.sign_c_red);
            signTv1.setTextColor(getResources().getColor(R.color.home_red));
            signLocLl.setVisibility(View.VISIBLE);
        }
        if (distance >= 750) {
            signC2.setBackgroundResource(R.drawable.sign_c_red);
            signTv2.setTextColor(getResources().getColor(R.color.home_red));
        }
        if (distance >= 1250) {
            signC3.setBackgroundResource(R.drawable.sign_c_red);
            signTv3.setTextColor(getResources().getColor(R.color.home_red));
        }
        if (distance >= 1750) {
            signC4.setBackgroundResource(R.drawable.sign_c_red);
            signTv4.setTextColor(getResources().getColor(R.color.home_red));
        }
        if (distance >= 2250) {
            signC5.setBackgroundResource(R.drawable.sign_c_red);
            signTv5.setTextColor(getResources().getColor(R.color.home_red));
        }
        if (distance >= 2750) {
            signC6.setBackgroundResource(R.drawable.sign_c_red);
            signTv6.setTextColor(getResources().getColor(R.color.home_red));
        }
        if (distance >= 3250) {
            signC7.setBackgroundResource(R.drawable.sign_c_red);
            signTv7.setTextColor(getResources().getColor(R.color.home_red));
            signLocLl.setVisibility(View.INVISIBLE);
        }
        // The shake plays only on day 7 while the box is unopened, and its end listener then
        // requests the reward with no tap needed; the listener is added after start, but the end
        // callback still comes later.
        if (day == 7) {
            if (isDraw == 0) {
                ObjectAnimator animator = tada(signIvGift);
                // The 1500 ms set here replaces the 1000 ms that tada sets.
                animator.setDuration(1500);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        /*动画放完了请求接口*/
                        SignAwardData();
                    }
                });
            }
        }
    }

    /**
     * Used on load: slides the marker over 500 ms into step day − 1 from one step before, e.g. day
     * 4 moves it from 2 × loc_distance to 3 × loc_distance.
     */
    private void locAnimatorFirst() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(signLocLl, "translationX", (day - 2) * loc_distance, (day - 1) * loc_distance);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Shake with the default strength of 1, a rotation of up to 3 degrees.
     */
    public static ObjectAnimator tada(View view) {
        return tada(view, 1f);
    }

    /**
     * Builds a one-second attention shake: the view shrinks to 90% for the first fifth, grows to
     * 110% until 90% of the run while rotating back and forth by 3 × shakeFactor degrees, then
     * returns to normal size and zero rotation. The animator is returned unstarted so callers can
     * change its duration and add listeners.
     */
    public static ObjectAnimator tada(View view, float shakeFactor) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, 0f - 3 * shakeFactor),
                Keyframe.ofFloat(.2f, 0f - 3 * shakeFactor),
                Keyframe.ofFloat(.3f, 0f + 3 * shakeFactor),
                Keyframe.ofFloat(.4f, 0f - 3 * shakeFactor),
                Keyframe.ofFloat(.5f, 0f + 3 * shakeFactor),
                Keyframe.ofFloat(.6f, 0f - 3 * shakeFactor),
                Keyframe.ofFloat(.7f, 0f + 3 * shakeFactor),
                Keyframe.ofFloat(.8f, 0f - 3 * shakeFactor),
                Keyframe.ofFloat(.9f, 0f + 3 * shakeFactor),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view, pvhScaleX, pvhScaleY, pvhRotation).setDuration(1000);
        return animator;
    }


    /**
     * Used after a sign: slides the marker one step, from day − 1 to day steps, over 500 ms.
     */
    private void locAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(signLocLl, "translationX", (day - 1) * loc_distance, day * loc_distance);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Animates signPb by timer ticks spaced 5 ms apart, each adding 5 to distance, e.g. timer 100
     * adds 500 in about half a second; ticks are delivered on the main thread because they touch
     * views.
     */
    private void startTime(int timer) {
        Observable.interval(0, 5, TimeUnit.MILLISECONDS)
                .take(timer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registers the subscription so onDestroy can stop the ticks before they
                        // update views of a finished activity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // Both checks read distance before this tick's increment; the location
                        // marker hides from 3000, earlier than initSign's 3250 threshold.
                        if (distance >= 3250) {
                            signC7.setBackgroundResource(R.drawable.sign_c_red);
                            signTv7.setTextColor(0xfff2383b);
                        }
                        if (distance >= 3000) {
                            signLocLl.setVisibility(View.INVISIBLE);
                        }
                        distance = distance + 5;
                        signPb.setProgress(distance);
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        // An error only prints the stack trace; onComplete is then not called, so
                        // the day markers are not recoloured.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        // Recolours the markers for the new distance and, on day 7 with the box
                        // unopened, starts the reward shake.
                        initSign();
                    }
                });
    }

    /*
     * 显示商品分享提示层
     * */
    private void showShareGoodsPop() {
        // Keeps one share popup per activity, created on first use and shown against the title
        // view each time.
        if (shareSignPopUp == null) {
            shareSignPopUp = new ShareSignPopUp(this);
            shareSignPopUp.showGoodsSharePopUp(signTitle);
        } else {
            shareSignPopUp.showGoodsSharePopUp(signTitle);
        }
    }

    /**
     * Builds the reward dialog; the view is inflated separately and set with setContentView after
     * show, replacing the dialog's content. Award fields are filled only when the response and its
     * award exist and realAward is 1; otherwise the layout's own text remains.
     */
    private void openGiftDialog(SignAwardBean signSuccessBeans) {
        giftDialog = new WinningCouponDialog(mActivity, R.style.BabyDialog, R.layout.module_mine_dialog_winning_coupon);
        View dialogView = LayoutInflater.from(mActivity).
                inflate(R.layout.module_mine_dialog_winning_coupon, null);
        ImageView itemFinish = dialogView.findViewById(R.id.winning_dialog_finish);
        TextView itemText = dialogView.findViewById(R.id.winning_dialog_text_coupon);
        TextView itemShare = dialogView.findViewById(R.id.winning_dialog_share);
        TextView itemTextTop = dialogView.findViewById(R.id.winning_text_top);
        TextView itemCouponName = dialogView.findViewById(R.id.my_sign_coupon_name_tv);
        TextView itemCouponRight = dialogView.findViewById(R.id.my_sign_coupon_name_right_tv);
        TextView itemCouponMoney = dialogView.findViewById(R.id.my_sign_coupon_one_money_tv);
        TextView itemSignName = dialogView.findViewById(R.id.sign_integral_name_tv);
        LinearLayout itemCouponLl = dialogView.findViewById(R.id.sign_coupon_layout);
        LinearLayout itemIntegralLl = dialogView.findViewById(R.id.sign_integral_layout);
        if (!(Preconditions.isNullOrEmpty(signSuccessBeans))) {
            if (!(Preconditions.isNullOrEmpty(signSuccessBeans.getAwardVo()))) {
                awardBeans = signSuccessBeans.getAwardVo();
                // Type 0 is a coupon, where couponType 1 shows an amount with the yuan unit and
                // any other couponType a discount value; any other type shows points.
                if (awardBeans.getRealAward() == 1) {
                    if (awardBeans.getType() == 0) {
                        itemTextTop.setText("恭喜您获得优惠券");
                        SHelper.vis(itemCouponLl);
                        SHelper.gone(itemIntegralLl);
                        if (awardBeans.getCouponType() == 1) {
                            itemCouponName.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(awardBeans.getCouponAmount())));
                            itemCouponRight.setText("元");
                        } else {
                            itemCouponName.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(awardBeans.getCouponDiscount())));
                            itemCouponRight.setText("折");
                        }
                        itemCouponMoney.setText(awardBeans.getCouponName());
                        itemText.setText("我的优惠券");
                    } else {
                        SHelper.gone(itemCouponLl);
                        SHelper.vis(itemIntegralLl);
                        itemTextTop.setText("恭喜您获得积分");
                        itemSignName.setText(awardBeans.getAward() + "积分");
                        itemText.setText("我的积分");
                    }
                }
            }
        }

        itemFinish.setOnClickListener(v -> giftDialog.dismiss());
        itemText.setOnClickListener(v -> {
            giftDialog.dismiss();
            // With no award ever received the link only closes the dialog; type 0 opens the coupon
            // route, any other type the points screen.
            if (awardBeans == null) {
                return;
            }
            if (awardBeans.getType() == 0) {
                RouterCommonUtils.startNoParameterActivity("/moduleShopping/coupon");
            } else {
                startActivity(new Intent(this, MyIntegralActivity.class));
            }
        });
        itemShare.setOnClickListener(v -> {
            giftDialog.dismiss();
            // Sharing needs the client checked by WXUtils; when the check fails, a toast asks the
            // user to install it instead of opening the popup.
            if (!WXUtils.getInstance().isWxInstalledAndSurported(this)) {
                WpToast.l(this, "请先安装微信客户端!");
            } else {
                showShareGoodsPop();
            }
        });
        giftDialog.show();
        giftDialog.setContentView(dialogView);
    }

    @SuppressLint("SetTextI18n")
    private void openChestDialog() {
        ChestDialog chestDialog = new ChestDialog(this);
        View dialogView = LayoutInflater.from(this).
                inflate(R.layout.module_mine_dialog_chest, null);
        ImageView itemBack = dialogView.findViewById(R.id.sign_chest_back);
        TextView itemSign = dialogView.findViewById(R.id.sign_chest_day);

        itemSign.setText("别着急，再签到" + (7 - day) + "天就可以开宝箱");

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chestDialog.dismiss();
            }
        });
        chestDialog.show();
        chestDialog.setContentView(dialogView);
    }

    @OnClick(R2.id.sign_back)
    public void backClick(View v) {
        finish();
    }

    @OnClick(R2.id.sign_detail)
    public void detailClick(View v) {
        toWebView("https://api.community.example/chn/advertisement/page?number=83386132925865984", "签到规则");
    }

    @OnClick(R2.id.sign_iv_gift)
    public void giftClick(View v) {
        if (day < 7) {
            openChestDialog();
        } else {
            SignAwardData();
        }

    }

    @OnClick(R2.id.sign_banner2)
    public void botBannerClick(View view)
    {
        if(Preconditions.isNullOrEmpty(signAdvInfo))
        {
            return;
        }

        if(signAdvInfo.get(0).getType() == 1)
        {//h5
            if(RxDataTool.isNullString(signAdvInfo.get(0).getHurl()) )
            {
                return;
            }

            toWebView(signAdvInfo.get(0).getHurl(),signAdvInfo.get(0).getTitle());

        }else if(signAdvInfo.get(0).getType() == 2){//商品
            if(RxDataTool.isNullString(signAdvInfo.get(0).getGoodsLink()) )
            {
                return;
            }

            ARouter.getInstance().build("/moduleShopping/goodsDetail")
                    .withString("url", signAdvInfo.get(0).getGoodsLink())
                    .navigation();
        }

    }

    /**
     * Opens BaseX5WebActivity with the URL and title as the "url" and "title" extras.
     */
    private void toWebView(String url, String title) {
        Intent intent = new Intent(mActivity, BaseX5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Created lazily by addDisposable; stays null if no progress animation ran.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it afterwards, so a late
     * subscription cannot keep ticking.
     */
    private void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
