/*
 * Shows a category's goods as swipeable tabs. initData reads the category name and id from the
 * intent, loads the saved region and registers with EventBus. It then starts GetCategoriesTabTask
 * with the region id and the category id. The task's callback either fills the ViewPager through
 * BestSelfPageAdapter and links the SlidingTabLayout to it, or reveals the empty-data layout. An
 * AppEvent with tag 4009 closes the screen, and onDestroy unregisters from EventBus.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabTask;
import com.jz.community.moduleshoppingguide.home.ui.adapter.BestSelfPageAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfGoodsActivity extends BaseMvpActivity {

    @BindView(R2.id.st_sliding_category)
    SlidingTabLayout stSlidingCategory;
    @BindView(R2.id.viewpager_goods)
    ViewPager viewpagerGoods;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    /**
     * The code here only ever makes the tab row and the empty-data layout visible, one of the two
     * per load, and never hides either one again.
     */
    @BindView(R2.id.rl_sliding_tab)
    RelativeLayout rl_sliding_tab;
    @BindView(R2.id.self_no_date_layout)
    LinearLayout self_no_date_layout;

    /**
     * Loaded from BaseSpUtils in initData; its id is the first argument passed to the tab task.
     */
    private RegionsBean.EmbeddedBean.ContentBean region;
    /**
     * Comes from the "categoryId" intent extra and is passed to the task unchanged, null included.
     */
    private String categoryId;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // There is no presenter; the screen gets its data straight from the task callback.
        return null;
    }

    @Override
    protected void addListener() {
        // The back button only finishes the activity.
        titleBackLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_channel;
    }

    @Override
    protected void initData() {
        String categoryName = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        region = BaseSpUtils.getInstance().getRegion(this);
        titleName.setText(categoryName);
        setImmersionBar(titleToolbar);
        // Registration happens here and is paired with the unregister in onDestroy. EventBus needs
        // at least one @Subscribe method on this class, and the EventBus method below is that
        // method.
        EventBus.getDefault().register(this);
        getSelfTabData();
    }

    /**
     * Events are delivered on the main thread, so finish runs on the UI thread whatever thread
     * posted the event. Every tag other than 4009 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        if (event.tag == 4009) {
            finish();
        }
    }

    private void getSelfTabData() {
        GetCategoriesTabTask getCategoriesTabTask = new GetCategoriesTabTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Cast to a raw List; the adapter receives the list exactly as the task returned
                // it.
                List specialTypeTabBeans = (List) data;
                // Both a null result and an empty result go to the empty-data branch.
                if(!Preconditions.isNullOrEmpty(specialTypeTabBeans)){
                    BestSelfPageAdapter mAdapter = new BestSelfPageAdapter(getSupportFragmentManager(), specialTypeTabBeans);
                    viewpagerGoods.setAdapter(mAdapter);
                    // setViewPager must come after setAdapter, because the tab strip builds its
                    // tabs from the pager's adapter.
                    stSlidingCategory.setViewPager(viewpagerGoods);
                    SHelper.vis(rl_sliding_tab);
                }else {
                    SHelper.vis(self_no_date_layout);
                }
            }
        });
        getCategoriesTabTask.execute(region.getId(),categoryId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister matches the registration in initData, so events stop arriving once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
