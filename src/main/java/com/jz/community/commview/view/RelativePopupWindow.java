/*
 * Positions a popup against an anchor view. It measures the content first, turns the vertical and
 * horizontal choices into offsets from the anchor's bottom-left corner, adds the caller's extra x
 * and y, and shows the popup as a drop-down.
 */
package com.jz.community.commview.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 相对锚点定位的 PopupWindow。
 * 竖直位置 vertPos：0 居中、1 在锚点上方、2 在锚点下方、3 顶部对齐、4 底部对齐；
 * 水平位置 horizPos：0 居中、1 在锚点左侧、2 在锚点右侧、3 左对齐、4 右对齐。
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        // Measured up front because the size is needed before showing. A positive width or height
        // is used exactly; zero or negative values, such as wrap or match sizes, fall back to the
        // content's own size.
        content.measure(makeSpec(getWidth()), makeSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // showAsDropDown 以锚点左下角为原点
        switch (vertPos) {
            // Above: e.g. a 48 px anchor and a 100 px popup give y = -148, so the popup's bottom
            // meets the anchor's top.
            case 1:
                y -= anchor.getHeight() + height;
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            case 4:
                y -= height;
                break;
            case 0:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            // Value 2, below, needs no shift, since the origin is already under the anchor.
            default:
                break;
        }
        switch (horizPos) {
            case 1:
                x -= width;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            case 4:
                x += anchor.getWidth() - width;
                break;
            case 0:
                x += (anchor.getWidth() - width) / 2;
                break;
            // Value 3, left aligned, is the origin itself.
            default:
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int makeSpec(int layoutSize) {
        if (layoutSize > 0) {
            return View.MeasureSpec.makeMeasureSpec(layoutSize, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
