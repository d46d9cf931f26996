/*
 * Hosts the red packet screen: a toolbar with back and rules buttons above a two-tab pager. One
 * tab holds a fragment for usable packets (status 0) and the other a fragment for expired packets
 * (status 1). Each fragment loads its own data, so the activity itself has no presenter. The rules
 * button opens the rules page in the shared web activity.
 */
package com.jz.community.modulemine.packet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.packet.ui.fragment.RedPacketFragment;

public class RedPacketActivity extends BaseMvpActivity {

    @BindView(R2.id.red_packet_back)
    ImageView redPacketBack;
    @BindView(R2.id.red_packet_title)
    TextView redPacketTitle;
    @BindView(R2.id.red_packet_explain)
    ImageView redPacketExplain;
    @BindView(R2.id.red_packet_toolbar)
    Toolbar redPacketToolbar;
    @BindView(R2.id.red_packet_tab)
    SlidingTabLayout redPacketTab;
    @BindView(R2.id.red_packet_vp)
    ViewPager redPacketVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_red_packet;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏颜色
        ImmersionBar.with(this)
                .titleBar(redPacketToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        redPacketTitle.setText("我的红包");
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    /**
     * Titles and fragments are matched by position, so the first title belongs to the status 0
     * fragment and the second to status 1; adding a tab means extending both in the same order.
     */
    private void initViewPager() {
        String[] titles = {"可使用", "已失效"};

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(RedPacketFragment.newInstance(0));
        adapter.addFragment(RedPacketFragment.newInstance(1));

        // With two pages, this keeps both fragments attached while switching tabs.
        redPacketVp.setOffscreenPageLimit(2);
        redPacketVp.setAdapter(adapter);

        redPacketTab.setViewPager(redPacketVp, titles);
    }

    /**
     * Returns no presenter; the data requests are made by each RedPacketFragment's own presenter.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.red_packet_back)
    public void backClick(View view) {
        //退出界面
        finish();
    }

    @OnClick(R2.id.red_packet_explain)
    public void explainClick(View view) {
        // Passes the rules page address and the screen title under the "url" and "title" keys.
        Intent intent = new Intent(mActivity, BaseX5WebActivity.class);
        intent.putExtra("url", "https://api.example/chn/templates/integral/content?type=7001");
        intent.putExtra("title", "红包规则");
        startActivity(intent);
    }
}
