/*
 * Shows the points exchange screen as tabs over a ViewPager, with one page per points range. After
 * the base setup, initData starts GetIntegralExchangeTitleTask. Its callback turns each range into
 * a tab title and calls initViewPager, which parses each title back into a min and a max for a new
 * IntegralExchangeFragment. If the task result or its embedded part is null or empty, the tab bar
 * stays as it was and no pages are built.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.adapter.IntegralExchangeViewPagerAdapter;
import com.jz.community.modulemine.integral.bean.IntegralExchangeTitle;
import com.jz.community.modulemine.integral.fragment.IntegralExchangeFragment;
import com.jz.community.modulemine.integral.task.GetIntegralExchangeTitleTask;

import java.util.List;

/**
 * 积分兑换界面
 * */
public class IntegralExchangeActivity extends BaseMvpActivity {

    @BindView(R2.id.title_toolbar)
    Toolbar toolBar;

    @BindView(R2.id.integral_exchange_tab)
    SlidingTabLayout integral_exchange_tab;

    @BindView(R2.id.integral_exchange_view_pager)
    ViewPager viewPager;

   /**
    * Holds only the fragment most recently created in initViewPager's loop.
    */
   private IntegralExchangeFragment integralExchangeFragment;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(toolBar);
        // Sets the toolbar title from a string resource and passes null as the second argument.
        initTitle( getString(R.string.integral_exchange_thing) , null);
    }

    @Override
    protected void initData() {
        super.initData();
        getTitleData();
    }



    private void getTitleData() {
        new GetIntegralExchangeTitleTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {

                IntegralExchangeTitle integralExchangeTitle = (IntegralExchangeTitle) result;
                // An early return here leaves the tab bar as it was and builds no pages.
                if(Preconditions.isNullOrEmpty(integralExchangeTitle) || Preconditions.isNullOrEmpty(integralExchangeTitle.get_embedded())) {
                    return;
                }
                SHelper.vis(integral_exchange_tab);
                List<IntegralExchangeTitle.EmbeddedBean.ContentBean>  contentBeans = integralExchangeTitle.get_embedded().getContent();

                String[] titles = new String[contentBeans.size()];
                for(int i = 0 ; i < contentBeans.size() ; i ++) {

                    IntegralExchangeTitle.EmbeddedBean.ContentBean contentBean = contentBeans.get(i);
                    // With a real max the title is "min-max", so min 100 and max 500 give
                    // "100-500". When max is empty, null or the text "null", the title is the min
                    // followed by the integral_1000_above string.
                    if (!Preconditions.isNullOrEmpty(contentBean.getMaxSection()) &&
                            !contentBean.getMaxSection().equals("null"))
                        titles[i] = contentBeans.get(i).getMinSection() + "-" + contentBeans.get(i).getMaxSection();
                    else
                        titles[i] =  contentBeans.get(i).getMinSection() + getString(R.string.integral_1000_above);
                }


                initViewPager(titles);
            }
        }).execute();
    }

    private void initViewPager(String[] titles) {

        IntegralExchangeViewPagerAdapter pagerAdapter =
                new IntegralExchangeViewPagerAdapter(getSupportFragmentManager());
        // Creates one fragment per title and uses the loop index i as both its instance index and
        // its pager position.
        for(int i = 0 ; i < titles.length ; i ++) {
            integralExchangeFragment = IntegralExchangeFragment.newInstance(i);
            String minSection;
            String maxSection;
            // Reverses the title format. A title containing the suffix loses that many trailing
            // characters, which leaves the min, and gets an empty max. Otherwise the title is
            // split at its first "-": "100-500" has indexOf 3, which gives min "100" and max
            // "500".
            if (titles[i].contains(getString(R.string.integral_1000_above))) {
                minSection = titles[i].substring(0 , titles[i].length() - getString(R.string.integral_1000_above).length());
                maxSection = "";
            } else {
                minSection = titles[i].substring(0 , titles[i].indexOf("-"));
                maxSection = titles[i].substring(titles[i].indexOf("-") + 1 , titles[i].length());
            }
            integralExchangeFragment.setValues(minSection , maxSection);
            pagerAdapter.addFragment(integralExchangeFragment , i);
        }

        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(titles.length); //设置预加载数量
        // The tab bar receives the same titles array that built the pages, so tab i always matches
        // page i.
        integral_exchange_tab.setViewPager(viewPager , titles);

        // The screen opens on the first range.
        integral_exchange_tab.setCurrentTab(0);

    }
}
