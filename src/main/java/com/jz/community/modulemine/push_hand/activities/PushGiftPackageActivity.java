/*
 * Shows the community promoter gift package and opens its goods detail page when the button is
 * tapped. initView registers the screen with EventBus, and onDestroy unregisters it. A background
 * task loads the package info into a field and shows its icon. The button handler reads that
 * field, so a tap does nothing until a package with a goods id has arrived. An event with tag 4009
 * closes the screen.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.bean.PushGiftPackageInfo;
import com.jz.community.modulemine.push_hand.task.GetPushGiftPackageTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  说明：推手 - 礼包购买
 */
public class PushGiftPackageActivity extends BaseMvpActivity {

    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.push_package_iv)
    ImageView pushPackageIv;
    @BindView(R2.id.push_package_btn)
    Button pushPackageBtn;

    /**
     * Stays null until the load task finishes, and may stay null or empty if the task returns
     * nothing; the click handler checks for this.
     */
    private PushGiftPackageInfo pushGiftPackageInfo;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_push_gift_package_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("社区推手","");
        // Registration here must be matched by the unregister in onDestroy, or the screen would
        // stay registered after it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so finish() is safe to call; any AppEvent with a different tag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        if (event.tag == 4009) {
            finish();
        }
    }

    @OnClick(R2.id.push_package_btn)
    public void pushPackageBtnClick() {
        // Both the info and its goods id must be non-empty; otherwise the tap is silently ignored.
        if (!Preconditions.isNullOrEmpty(pushGiftPackageInfo) && !Preconditions.isNullOrEmpty(pushGiftPackageInfo.getGoodsId())) {
            // The goods id is appended to a fixed base path, so goods id 123 gives
            // .../gds/goods-sqrs/123.
            String goodsDetailUrl = "https://api.mall.example/gds/goods-sqrs/" + pushGiftPackageInfo.getGoodsId();
            // Opens the goods detail route with two extras: the built url and isGiftPackage set to
            // true.
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", goodsDetailUrl, "isGiftPackage", true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getPushGiftPackageData();
    }

    private void getPushGiftPackageData() {
        // The callback stores the result even when it is null; the image is loaded only if the
        // result is non-empty. The result is cast to PushGiftPackageInfo, so any other type would
        // throw.
        new GetPushGiftPackageTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                pushGiftPackageInfo = (PushGiftPackageInfo) result;
                if (!Preconditions.isNullOrEmpty(pushGiftPackageInfo)) {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(PushGiftPackageActivity.this, pushPackageIv, pushGiftPackageInfo.getGoodsIcon());
                }
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes from GetPushGiftPackageTask instead.
        return null;
    }
}
