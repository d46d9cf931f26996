/*
 * Draws group headers for a vertical list of goods whose items carry a parent id and a parent type
 * label. getItemOffsets reserves a 30dp gap above the first item and above each item whose parent
 * id differs from the previous one. onDraw paints a header with the label into each such gap.
 * onDrawOver paints a pinned header at the top of the list with the label of the first visible
 * item. The data list must be in adapter order, and the list must use a LinearLayoutManager.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 要悬停的Item高度
     */
    private int mTitleHeight;
    /**
     * title的字体大小
     */
    private static int mTitleFontSize;
    /**
     * title背景颜色
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#F4F4F4");
    /**
     * title字体颜色
     */
    private static int COLOR_TITLE_FONT = Color.parseColor("#FF000000");
    private Rect mBounds;
    private Paint mPaint;

    /**
     * Indexed by layout position, so it has to hold one entry per adapter item, in the same order.
     */
    private List<NearShopGoodsRight> mDatas;

    public TitleItemDecoration(Context context, List<NearShopGoodsRight> datas) {
        super();
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        // 30dp and 15sp converted to pixels for the current screen; at a density of 3 these are 90
        // px and 45 px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //Recyclerview左侧位置
        int left = parent.getPaddingLeft();
        //Recyclerview右侧位置
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // A child without a valid layout position gets no header.
            if (position > -1) {
                if (position == 0) {
                    //为0时必须绘制，其他不能与上一个item的内容一样
                    drawTitleArea(c, left, right, view, params, position);
                } else {
                    // Uses the same grouping rule as getItemOffsets, so a header is drawn only
                    // where a gap was reserved.
                    if (!TextUtils.equals(mDatas.get(position).getParentId(), mDatas.get(position - 1).getParentId())) {
                        drawTitleArea(c, left, right, view, params, position);
                    }
                }
            }
        }
    }


    /**
     * Fills the reserved gap, from mTitleHeight above the child's top margin down to that margin,
     * then draws the label so its bounds are centered vertically in the band. With a 90 px band
     * and 40 px text, the baseline sits 25 px above the band's bottom, leaving 25 px above and
     * below the text.
     */
    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(mDatas.get(position).getParentType(), 0, mDatas.get(position).getParentType().length(), mBounds);
        c.drawText(mDatas.get(position).getParentType(), child.getPaddingLeft() + 20, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }


    //通过这个方法在RecyclerView的最上层绘制我们的Title
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager. An empty list gives NO_POSITION, and nothing is
        // drawn.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        String tag = mDatas.get(pos).getParentType();
        // If the first visible item has no bound holder, no pinned header is drawn in this frame.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        mPaint.setColor(COLOR_TITLE_BG);
        // Drawn after the items, so this band covers whatever scrolls under the top padding. The
        // label uses the same centering as drawTitleArea, measured from the band's bottom edge.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, child.getPaddingLeft() + 20, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Items without a layout position keep the offsets left by super.
        if (pos > -1) {
            if (pos == 0) {
                // Only the top offset is set; this gap is where onDraw paints the header.
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (!TextUtils.equals(mDatas.get(pos).getParentId(), mDatas.get(pos - 1).getParentId())) {
                    //漏出头部，供绘制
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    //不漏出
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }


}
