/*
 * RecyclerView decoration that gives each item starting a new first-letter group a 30dp top offset
 * in getItemOffsets, then paints a #F4F4F4 band with the letter in black 15sp text into that space
 * in onDraw. Both methods read the list passed to the constructor at layout and draw time, so it
 * must hold the adapter's items in the same order; positions outside it get no header.
 */
package com.jz.community.basecomm.loaction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.jz.community.basecomm.bean.RegionsBean.EmbeddedBean.ContentBean;

import java.util.List;

/**
 * 城市列表的字母分组标题：每组首字母相同的第一个城市上方画出首字母
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<ContentBean> mDatas;
    private final int mTitleHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    public TitleItemDecoration(Context context, List<ContentBean> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
    }

    private boolean isGroupStart(int position) {
        // Position 0 returns true without a size check, so callers check bounds first;
        // TextUtils.equals treats two null letters as equal. For letters A, A, B, positions 0 and
        // 2 start groups.
        return position == 0 || (position > 0 && position < mDatas.size()
                && !TextUtils.equals(mDatas.get(position).getFirstCharacter(), mDatas.get(position - 1).getFirstCharacter()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, position > -1 && position < mDatas.size() && isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1 && position < mDatas.size() && isGroupStart(position)) {
                // The band's bottom edge is the child's top minus its top margin, so the band
                // fills the offset gap just above the item.
                int bottom = child.getTop() - params.topMargin;
                String title = mDatas.get(position).getFirstCharacter();
                mPaint.setColor(Color.parseColor("#F4F4F4"));
                c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
                if (title != null) {
                    mPaint.setColor(Color.BLACK);
                    mPaint.getTextBounds(title, 0, title.length(), mBounds);
                    // The baseline sits half the spare height above the band bottom: with a 90px
                    // band and 40px text bounds it is 25px above the bottom; x is the child's left
                    // padding plus 20px.
                    c.drawText(title, child.getPaddingLeft() + 20, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
                }
            }
        }
    }
}
