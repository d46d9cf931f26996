/*
 * Shows category tabs backed by a pager for one category given in the launching intent. initData
 * reads the "name" and "categoryId" extras and the stored region, registers with EventBus, then
 * starts GetCategoriesTabTask. Its callback either builds the pager and links the sliding tab bar
 * to it, or closes the screen. Registration in initData is paired with unregistering in onDestroy.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabTask;
import com.jz.community.moduleshoppingguide.home.ui.adapter.BestSellersPageAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BestSellersActivity extends BaseMvpActivity {

    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;

    @BindView(R2.id.title_name)
    TextView titleName;

    @BindView(R2.id.st_sliding_category)
    SlidingTabLayout stSlidingCategory;

    @BindView(R2.id.viewpager_goods)
    ViewPager viewpagerGoods;

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.rl_sliding_tab)
    RelativeLayout rl_sliding_tab;

    /**
     * Taken from the "categoryId" extra and sent to the tab task after the region id.
     */
    private String categoryId;
    /**
     * Read from BaseSpUtils in initData; its id is the first argument to the tab task.
     */
    private RegionsBean.EmbeddedBean.ContentBean region;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used here; tabs are loaded directly by GetCategoriesTabTask.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_channel;
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        region = BaseSpUtils.getInstance().getRegion(this);
        titleName.setText(name);

        setImmersionBar(titleToolbar);
        // Lets EventBus deliver AppEvent to the subscriber below; undone in onDestroy.
        EventBus.getDefault().register(this);
        getSelfTabData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent msg) {
        // Only tag 4009 is handled, by closing this screen; every other tag is ignored.
        switch (msg.tag) {
            case 4009:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void addListener() {
        titleBackLeft.setOnClickListener(view -> finish());
    }


    private void getSelfTabData() {
        // The task is run with the region id and then categoryId, and its result arrives in
        // doTaskComplete as a raw List.
        new GetCategoriesTabTask(this, new ITaskCallbackListener() {

            @Override
            public void doTaskComplete(Object result) {

                List categoriesBeanList = (List) result;
                // A null or empty list takes the else branch, so the user sees a load-failed toast
                // and the screen closes instead of showing an empty pager.
                if (!Preconditions.isNullOrEmpty(categoriesBeanList)) {
                    viewpagerGoods.setAdapter(new BestSellersPageAdapter(getSupportFragmentManager(), categoriesBeanList));
                    // The tab bar reads its tabs from the pager, so the adapter is set on the
                    // pager first.
                    stSlidingCategory.setViewPager(viewpagerGoods);
                    SHelper.vis(rl_sliding_tab);
                } else {
                    WpToast.l(BestSellersActivity.this, "加载失败");
                    finish();
                }
            }
        }).execute(region.getId(), categoryId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
