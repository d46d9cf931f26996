/*
 * Places children left to right and starts a new row when the next child, with its horizontal
 * margins, would pass the available width. onMeasure sizes the group from the widest row and the
 * summed row heights. onLayout repeats the same wrapping against the final width to position each
 * child, keeping rows in mAllViews and their heights in mLineHeight. Both rely on
 * MarginLayoutParams supplied by the generateLayoutParams overrides. When isLimitLine is set, both
 * stop at limitLineCount rows and drop the remaining children, and onMeasure records this in
 * isOverFlow.
 */
package com.jz.community.commview.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * 保存所有的View
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    /**
     * 每一行的高度
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    /**
     * Set true by onMeasure when the row limit cut off children; reset at the start of every
     * measure pass.
     */
    private boolean isOverFlow;
    private FlowLayoutListener flowLayoutListener;

    public boolean isOverFlow() {
        return isOverFlow;
    }

    public void setOverFlow(boolean overFlow) {
        isOverFlow = overFlow;
    }

    private boolean isLimitLine;
    /**
     * Fixed at 3 rows; there is no setter.
     */
    private int limitLineCount=3;
    /**
     * Requests a new measure and draw so the limit takes effect at once.
     */
    public void setIsLimitLine(boolean isLimitLine){
        this.isLimitLine = isLimitLine;
        requestLayout();
        invalidate();
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 清空所有
        mAllViews.clear();
        mLineHeight.clear();

        // 当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        // 记录当前行的view
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();
        View child;

        // Counts rows already begun, starting from 1 for the first row.
        int line = 1;
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            child = getChildAt(i);

            // The cast works because generateLayoutParams and generateDefaultLayoutParams always
            // produce MarginLayoutParams.
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 得到该view的测量宽高
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // 如果需要换行
            if (lineWidth + lp.leftMargin + lp.rightMargin + cWidth > width){
                // line counts lines already begun. Reaching limitLineCount means one more line
                // would pass the limit, so every later child is dropped.
                if (isLimitLine&&line==limitLineCount){
                    break;
                }
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);

                // 重置我们的行宽和行高
                lineWidth = 0;
                lineHeight = 0;
                line += 1;
                lineViews = new ArrayList<>();
            }
            // With a width of 300 and three children each taking 120 including margins, the row
            // grows to 120 and then 240; the third would make 360, so it starts the next row.
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            // 将当前的View加入到集合中
            lineViews.add(child);
        }

        // 记录最后一行
        mLineHeight.add(lineHeight);
        // The last row never triggers the wrap branch, so it is stored here; when the limit broke
        // the loop, this is the row that was being filled.
        mAllViews.add(lineViews);

        // 设置view的位置
        int left= 0;
        int top = 0;

        // 得到总行数
        int lineNums = mAllViews.size();
        for (int i = 0; i < lineNums; i++) {
            // 每一行的所有views
            lineViews = mAllViews.get(i);
            // 当前行的高度
            lineHeight = mLineHeight.get(i);

            // 遍历列中所有的view
            for (int j = 0; j < lineViews.size(); j++) {
                child = lineViews.get(j);

                // Gone children get no position and do not advance left, though they still counted
                // toward the row split above.
                if (child.getVisibility() == GONE){
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // A child too wide for its row is clamped: with a width of 300, lc 10, measured
                // width 320 and a right margin of 5, rc becomes 295.
                if (rc+lp.rightMargin>getWidth()){
                    rc = getWidth()-lp.rightMargin;
                }
                child.layout(lc, tc, rc, bc);

                left +=  child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = 0;
            // Rows stack by their tallest child, margins included.
            top += lineHeight ;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super only sets a default size, which setMeasuredDimension below overrides.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取系统的模式和大小：
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Cleared so the flag reflects only this measure pass.
        isOverFlow = false;

        int width = 0;
        int height = 0;
        //一行
        int lineWidth = 0;
        int lineHeight = 0;

        // 得到内部元素的个数
        int cCount = getChildCount();

        int line = 1;
        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            // measureChild accounts for padding but not margins, so margins are added by hand
            // below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
            // 获取子视的宽和高
            int cWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
            int cHeight = child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;

            // 如果需要换行
            if (lineWidth + cWidth > widthSize) {
                //设置最大行数
                if (isLimitLine&&line == limitLineCount){
                    // Breaking here skips the last-child branch, so the final visible row's width
                    // and height are added in this branch instead.
                    setOverFlow(true);
                    // 计入已显示的最后一行
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                    break;
                }else {
                    // 获取此viewGroup的宽度
                    width = Math.max(width, lineWidth);
                    // 叠加当前高度,
                    height += lineHeight;
                    line++;
                    // 开启记录下一行的高度
                    lineHeight = cHeight;
                    // 开启记录下一行的宽度
                    lineWidth = cWidth;
                }

            } else {
                // 否则累加值lineWidth,lineHeight取最大高度
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            // 如果是最后一个则比较当前ViewGroup的宽度与行的宽度
            if (i == cCount - 1) {
                // Closes the final row; with no children the loop never runs and both sizes stay
                // 0.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // With an EXACTLY spec the given size is kept; otherwise, as with wrap_content, the
        // computed content size is used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
        Log.d("CMM","measure flowLayout  width = " + (widthMode == MeasureSpec.EXACTLY ? widthSize : width)
        + ",height = " + (heightMode == MeasureSpec.EXACTLY ? heightSize : height));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs on every draw while the limit is on, so the listener always receives true and may
        // be called many times.
        if (isLimitLine && flowLayoutListener != null){
            flowLayoutListener.islimitLine(isLimitLine);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets margins declared in XML reach the layout math.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added in code default to wrap_content with zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    public void setFlowLayoutListener(FlowLayoutListener flowLayoutListener) {
        this.flowLayoutListener = flowLayoutListener;
    }


    public interface FlowLayoutListener{
       void islimitLine(boolean islimitLine);
    }
}
