/*
 * Lays out a list of image URLs as a grid of Glide-loaded thumbnails. It shows one image at its
 * own proportions or up to nine as square cells in rows of three (two for exactly four). Tile
 * sizes come from the static MAX_WIDTH, which every instance shares. While it is 0, initView
 * forces a measure pass; onMeasure then records the width and calls setList again to rebuild the
 * children. Clicks are reported to the listener with the image's index in the list.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class MultiImageView extends LinearLayout {
    private int pxOneMaxWandH;    // 单张图最大允许宽高
    private int pxMoreWandH = 0;    // 多张图的宽高
    private int pxImagePadding = SHelper.dp2px(getContext(), 4);    // 图片间的间距

    /**
     * 长度 单位为Pixel
     */
    public static int MAX_WIDTH = 0;
    /**
     * initView rewrites this to 2 or 3 before creating cells, and createImageView reads it to pick
     * first-column params, so the two must run in that order.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示最大数
    /**
     * These four params objects are built once per setList and shared by every cell or row that
     * uses them.
     */
    private LinearLayout.LayoutParams onePicPara;
    private LinearLayout.LayoutParams morePara;
    private LinearLayout.LayoutParams moreParaColumnFirst;
    private LinearLayout.LayoutParams rowPara;

    private List<String> imagesList;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        super(context);
        Log.i("tag00", "MultiImageView(Context context)");

    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("tag00", "MultiImageView(Context context, AttributeSet attrs)");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null list throws at once; an empty list clears the children and shows nothing once a width
     * is known.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        Log.i("tag00", "setList(List<String> lists)" + lists.size());
        imagesList = lists;

        // With MAX_WIDTH 984 and a padding of 12 px, a cell is (984 - 24 - 120) / 3 = 280 px
        // square and a single image is capped at 984 * 2 / 3 = 656 px high.
        if (MAX_WIDTH > 0) {
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2 - 120) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("tag00", "onMeasure() widthMeasureSpec:" + widthMeasureSpec + "    heightMeasureSpec:" + heightMeasureSpec);
        // MAX_WIDTH is static, so only the first view to be measured with a positive width sets
        // it, and later instances reuse that value.
        if (0 == MAX_WIDTH) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    // Rebuilding here runs before super.onMeasure, so the new children are
                    // measured in this same pass.
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec copies its size into the result; onMeasure records a width only
        // when the result is above zero.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Take the minimum of the preferred size and what
            // we were told to be.
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * 初始化布局 View参数
     */
    private void initImageLayoutParams() {
        onePicPara = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        // The left margin puts the image spacing between cells, and moreParaColumnFirst leaves the
        // first column flush with the edge.
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据imageView数量初始化不同的View布局,还要为每一个View作点击效果
     */
    private void initView() {
        Log.i("tag00", "initView()");
        this.setOrientation(LinearLayout.VERTICAL);
        // Every call rebuilds from scratch, so calling setList again replaces the old grid.
        this.removeAllViews();

        // This measure call makes onMeasure store the width and call setList again; the current
        // call returns without adding children.
        if (MAX_WIDTH == 0) {
            //为了触发 onMeasure()
            measure(MeasureSpec.makeMeasureSpec(984, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            return;
        }

        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            Log.i("tag00", "initView else");
            // Cells stop at nine; the ninth cell shows a count of the images left over.
            int imgsSize = imagesList.size() > 9 ? 9 : imagesList.size();
            if (imgsSize == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // Ceiling division: 5 images at 3 per row give 1 + 1 = 2 rows, and 4 images at 2 per
            // row give 2 rows.
            int rowCount = imgsSize / MAX_PER_ROW_COUNT + (imgsSize % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数

            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (i != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }

                // Only the last row may be short: for 5 images the last row gets 5 % 3 = 2 cells,
                // and every earlier row gets the full count.
                int columnCount = imgsSize % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : imgsSize % MAX_PER_ROW_COUNT;// 每行显示的列数
                if (i != rowCount - 1) {
                    columnCount = MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);

                int rowOffset = i * MAX_PER_ROW_COUNT;// 行偏移
                for (int j = 0; j < columnCount; j++) {
                    int position = j + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    private View createImageView(final int position, boolean isMultiImage) {
        String url = imagesList.get(position);
        ImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Indexes 0, 3 and 6 (or 0 and 2 in the four-image layout) start a row and take the
            // params without a left margin.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMaxHeight(pxOneMaxWandH);
            imageView.setLayoutParams(onePicPara);
        }

        // The id comes from the URL's hash, so two equal URLs give views the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(position));
        Glide.with(getContext()).load(url).placeholder(R.mipmap.default_img_1_1).error(R.mipmap.default_img_1_1).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);

        // The tenth and later images are not drawn; with 12 URLs the ninth cell is overlaid with
        // "+3".
        if (position == 8 && imagesList.size() > 9) {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.addView(imageView);

            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setText("+" + (imagesList.size() - 9));
            textView.setTextSize(12);

            // Adding the image to the RelativeLayout converts its params to RelativeLayout params,
            // which this cast relies on; the text view then shares that same object, so it takes
            // the image's size and is centered over it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setBackgroundResource(R.color.colorPrimary);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            relativeLayout.addView(textView, layoutParams);
            return relativeLayout;
        } else {
            return imageView;
        }
    }

    private class ImageOnClickListener implements View.OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The view passed on is the clicked ImageView, even when it sits inside the overlay
            // wrapper.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
