/*
 * Shows a titled screen with a tab strip linked to a view pager whose pages come from
 * PreferentialAdapter. The screen closes when the back button is tapped or when an AppEvent with
 * tag 4009 is posted on the default EventBus. It registers for that bus in initData and
 * unregisters in onDestroy.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.ui.adapter.PreferentialAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/************************************
 * 优惠专区
 ************************************
 */
public class PreferentialActivity extends BaseMvpActivity {

    @BindView(R2.id.title_name)
    TextView titleName;

    @BindView(R2.id.title_back_left)
    ImageButton titleBackLeft;

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R2.id.viewpager_goods)
    ViewPager viewpagerGoods;

    @BindView(R2.id.st_sliding_category)
    SlidingTabLayout stSlidingCategory;

    PreferentialAdapter adapter;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_preferential;
    }

    @Override
    protected void initData() {
        titleName.setText("优惠专区");
        setImmersionBar(titleToolbar);
        // The adapter must be attached to the pager before setViewPager, which reads the pager's
        // adapter to build the tabs.
        adapter = new PreferentialAdapter(getSupportFragmentManager());

        viewpagerGoods.setAdapter(adapter);
        stSlidingCategory.setViewPager(viewpagerGoods);

        EventBus.getDefault().register(this);
    }
    @Override
    protected void addListener() {
        titleBackLeft.setOnClickListener(v -> {
            finish();
        });
    }
    /**
     * Runs on the main thread whatever thread posts the event; tags other than 4009 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        switch (event.tag) {
            case 4009:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
