/*
 * Builds a focusable PopupWindow around a content view and places it beside an anchor, choosing
 * the side from the content's triangle gravity. show measures the content, which is not yet laid
 * out, and turns that size into offsets for showAsDropDown, whose origin is the anchor's
 * bottom-left corner.
 */
package com.jz.community.commview.view.tipsview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在锚点旁弹出三角气泡：气泡的三角指向锚点（三角在下则弹在锚点上方，在上则弹在下方，左右同理）
 */
public class TriangleTipsPopupHelper {

    public static class PopupWindowBuilder {
        private View anchorView;
        private View contentView;
        private PopupWindow.OnDismissListener dismissListener;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public PopupWindowBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Anchor and content must both be set, and the anchor must already be laid out, because
         * its width and height feed the offsets.
         */
        public PopupWindow show() {
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable, even a transparent one, works with setOutsideTouchable to let
            // a tap outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(dismissListener);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            // Content that is not a TriangleTipsView is placed as if its triangle were on top,
            // that is, straight below the anchor.
            int gravity = contentView instanceof TriangleTipsView ? ((TriangleTipsView) contentView).getTriangleGravity() : TriangleTipsView.TOP;
            // Centres the popup horizontally: an anchor 100 px wide with a popup 160 px wide gives
            // x = -30.
            int x = (anchorView.getWidth() - w) / 2;
            int y = 0;
            switch (gravity) {
                case TriangleTipsView.BOTTOM:
                    // Lifts the popup by the anchor's height plus its own, so its bottom meets the
                    // anchor's top: anchor 40 and popup 60 give y = -100.
                    y = -(anchorView.getHeight() + h);
                    break;
                case TriangleTipsView.LEFT:
                    x = anchorView.getWidth();
                    // Half of that lift centres the popup vertically on the anchor, and its left
                    // edge sits at the anchor's right edge; RIGHT mirrors this with x = -w.
                    y = -(anchorView.getHeight() + h) / 2;
                    break;
                case TriangleTipsView.RIGHT:
                    x = -w;
                    y = -(anchorView.getHeight() + h) / 2;
                    break;
                default:
                    break;
            }
            popupWindow.showAsDropDown(anchorView, x, y);
            return popupWindow;
        }
    }
}
