/*
 * Shows a four-page swipeable image guide and ends by opening the home route. While the guide is
 * open, getLocalCityData runs a LocTask with the argument "level:2" and caches any non-null
 * RegionsBean it returns as the region list. onCreate binds the views, sets a translucent light
 * status bar, starts that task, builds one ImageView per image, and gives the list to
 * ViewpagerAdapter. Touching the last page leaves the guide and finishes this activity.
 */
package cn.talrator.communityPeople.startup.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.communityPeople.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.loaction.LocTask;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.commview.commPagerAdapter.ViewpagerAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

@Route(path = "/appModule/startUpGuide")
public class GuideActivity extends Activity {
    /**
     * Holds one ImageView per entry of imgs, in the same order. The list goes to ViewpagerAdapter,
     * so its order is the page order.
     */
    private ArrayList<ImageView> guideImageViews;
    /**
     * Page images in display order. The last entry is the page whose touch leaves the guide, so
     * adding or reordering entries moves that exit.
     */
    private static int[] imgs = {
            R.mipmap.app_start_1, R.mipmap.app_start_2, R.mipmap.app_start_3, R.mipmap.app_start_4
    };
    @BindView(R.id.guideViewPager)
    ViewPager guideViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getLocalCityData();
        initGuideImages();
        // initGuideImages must run first, because the adapter is built from guideImageViews, which
        // is null before it runs.
        guideViewPager.setAdapter(new ViewpagerAdapter(guideImageViews));
    }

    private void getLocalCityData() {
        // A null result is skipped, so nothing is written to the cached region list. Any other
        // result is cast to RegionsBean, and the cast throws ClassCastException if LocTask hands
        // back another type.
        LocTask task = new LocTask(this, o -> {
            if (o != null) {
                RegionsBean regionsBean = (RegionsBean) o;
                BaseSpUtils.getInstance().setRegionList(GuideActivity.this, regionsBean);
            }
        });
        task.execute("level:2");
    }

    private void initGuideImages() {
        // One LayoutParams instance is shared by every page's ImageView.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        guideImageViews = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            addImageViews(i, params);
        }
    }

    private void addImageViews(int index, ViewPager.LayoutParams params) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setImageLayoutParams(imageView, index, params);
        guideImageViews.add(imageView);
        startMainActivity(index, imageView);
    }

    /**
     * 设置布局图片属性
     */
    private void setImageLayoutParams(ImageView imageView, int index, ViewPager.LayoutParams params) {
        imageView.setLayoutParams(params);
        imageView.setImageResource(imgs[index]);
        // This runs after addImageViews sets CENTER_CROP, so FIT_XY is the scale type the pages
        // end up with, and it stretches each image to the page size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * 启动首页面
     */
    private void startMainActivity(int index, ImageView imageView) {
        // The down event of a touch on the last page leaves the guide, including one that starts a
        // swipe; the later events of that touch are consumed without leaving again.
        if (index == imgs.length - 1) {
            imageView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RouterCommonUtils.startNoParameterActivity("/appModule/home");
                    finish();
                }
                return true;
            });
        }
    }
}
