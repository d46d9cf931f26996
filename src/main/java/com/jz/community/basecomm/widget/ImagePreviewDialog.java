/*
 * A dialog for paging through a list of image strings, starting at a given index, with a
 * current/total counter. onCreate builds the pager, jumps to the start index and writes the
 * counter. onPageSelected keeps the counter and pagePosition in step as the user swipes. The inner
 * adapter creates a PhotoView for each page, loads the image into it through GlideUtils with a
 * placeholder, and closes the dialog when the image is tapped.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.viewpager.ResilienceViewPager;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

import java.util.List;

/**
 * Description : 图片预览弹框
 */

public class ImagePreviewDialog extends BaseCenterDialog implements ViewPager.OnPageChangeListener{

    private Context context = null;

    private ResilienceViewPager viewPager;

    private TextView preview_number;

    private int pagePosition = 0;

    private List<String> gridList = null;

    private int position = 0;

    /**
     * The raw List is stored as List<String>, and each entry is passed to loadImage, so entries
     * are expected to be strings. position is the index shown first.
     */
    public ImagePreviewDialog(Context context, List gridList, int position) {
        super(context);
        this.context = context;
        this.gridList = gridList;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_preview);
        // An empty list dismisses the dialog at once and returns before any view is looked up; a
        // null list throws here.
        if(gridList.size() == 0) {
            dismiss();
            return;
        }
        preview_number = (TextView) findViewById(R.id.preview_number);
        viewPager = (ResilienceViewPager) findViewById(R.id.preview_viewpager);
        // Converts 15 dp to pixels for the gap between pages; for example, density 3.0 gives 45
        // px.
        viewPager.setPageMargin((int) (15 * context.getResources().getDisplayMetrics().density));
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(position);
        // The counter is one-based: item 0 of 5 shows "1/5". It is read back from getCurrentItem
        // rather than from position, so it shows the index the pager actually accepted.
        preview_number.setText((viewPager.getCurrentItem() + 1) + "" + "/" + gridList.size());
        pagePosition = viewPager.getCurrentItem();
        // The listener is added after setCurrentItem, so the initial jump does not go through
        // onPageSelected; the counter was written by hand above instead.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pagePosition = position;
        preview_number.setText(pagePosition + 1 + "" + "/" + gridList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class PageAdapter extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener {

        @Override
        public int getCount() {
            return gridList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Overwrites the outer position field with the index of the page just built. The pager
            // also builds neighbouring pages, so this field ends up holding the last page created,
            // which is not necessarily the one on screen.
            ImagePreviewDialog.this.position = position;
            final PhotoView pv = new PhotoView(context);
            GlideUtils.with(context).loadImage(gridList.get(position),R.mipmap.default_img_1_1,pv).setOnLoadListener(new GlideUtils.OnLoadListener() {
                @Override
                public void onLoad(boolean ret) {

                }
            });
            pv.isEnabled();
            pv.setClickable(true);
            // Tapping an image closes the whole dialog.
            pv.setOnClickListener(this);
            container.addView(pv);
            return pv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added; isViewFromObject works because the page
            // object is the view itself.
            container.removeView((View) object);
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }

        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    }
}
