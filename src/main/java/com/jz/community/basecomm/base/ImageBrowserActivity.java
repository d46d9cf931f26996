/*
 * Full-screen pager that shows a list of images passed in the launching intent and starts at a
 * given index. initView reads the list, the start index and a source flag, sets the "n/total"
 * counter and builds the pager. The adapter loads each page with BigImageView, either as a URI or
 * as a local file. Tapping an image or pressing back both go through finishBrowser.
 */
package com.jz.community.basecomm.base;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.view.BigImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.GlideImageLoader;
import com.jz.community.basecommunity.R;
import com.jz.community.basecommunity.R2;

import java.io.File;
import java.util.ArrayList;

public class ImageBrowserActivity extends BaseMvpActivity {

    public static final String Key_ImageList = "Key_ImageList";
    public static final String Key_CurrentPosition = "Key_CurrentPosition";
    /**
     * Intent key for the source flag: when it is absent (-1) entries are parsed as URIs; any other
     * value treats them as file paths.
     */
    public static final String Is_From_File = "isFromFile";
    @BindView(R2.id.browser_black_bg)
    RelativeLayout browserBlackBg;
    @BindView(R2.id.browser_pager)
    ViewPager browserPager;
    @BindView(R2.id.browser_num)
    TextView browserNum;

    private ArrayList<String> imageUrlList;
    private int currentPosition;
    /**
     * Stays -1 unless the intent supplies Is_From_File, which selects the branch in
     * instantiateItem.
     */
    private int isFromFile = -1 ;

    @Override
    protected int getContentView() {
        return R.layout.activity_image_browser;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; this screen only displays intent data.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
        // The loader must be set up before any BigImageView.showImage call in the adapter.
        BigImageViewer.initialize(GlideImageLoader.with(this));
        // The intent must carry the list, because size() is called on it right away.
        imageUrlList = getIntent().getStringArrayListExtra(Key_ImageList);
        // A missing index defaults to 0, which is the first image.
        currentPosition = getIntent().getIntExtra(Key_CurrentPosition, 0);
        isFromFile = getIntent().getIntExtra(Is_From_File,-1);
        // The int sum is done before the string joins, so start index 2 with 5 images shows "3/5".
        browserNum.setText(String.valueOf(currentPosition + 1 + "/" + imageUrlList.size()));
        initViewPager();
    }

    private void initViewPager() {
        browserPager.setAdapter(new MyAdapter());
        // The listener is added after jumping to the start page, so the counter set in initView
        // covers the first page.
        browserPager.setCurrentItem(currentPosition);
        browserPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                browserNum.setText(String.valueOf(position + 1 + "/" + imageUrlList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MyAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyAdapter() {
            layoutInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated page view is itself the key returned by instantiateItem, so identity
            // comparison matches them.
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.image_browser, container, false);
            BigImageView photoView = (BigImageView) view.findViewById(R.id.item_browser_photo);
            if (isFromFile == -1) {
                photoView.showImage(Uri.parse(imageUrlList.get(position)));
            } else {
                photoView.showImage(Uri.fromFile(new File(imageUrlList.get(position))));
            }
            photoView.setOnClickListener(v -> finishBrowser());
            container.addView(view);
            return view;
        }
    }

    /**
     * Hides the counter and clears the black background before finishing.
     */
    private void finishBrowser() {
        browserNum.setVisibility(View.GONE);
        browserBlackBg.setAlpha(0);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        finishBrowser();
    }
}
