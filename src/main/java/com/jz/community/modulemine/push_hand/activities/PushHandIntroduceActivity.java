/*
 * Displays a static introduction image below a toolbar that is made transparent and placed under
 * the status bar. It loads nothing from the network and uses no presenter.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;

public class PushHandIntroduceActivity extends BaseMvpActivity {
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.push_hand_introduce_img)
    ImageView push_hand_introduce_img;

    @Override
    protected int getContentView() {
        return R.layout.activity_push_hand_introduce;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created, so this screen has no MVP logic attached.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(" ", null);
        setImmersionBar(titleToolbar);
        // The transparent background is set after setImmersionBar, so the image shows through
        // behind the toolbar.
        titleToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The image comes from a bundled mipmap resource rather than a URL.
        BaseImageLoaderUtils.getInstance().loadResourceBitmap(this,R.mipmap.push_hand_introduce, push_hand_introduce_img);
    }
}
