/*
 * Changes how the app bar reacts to nested flings. onNestedPreScroll records whether the latest
 * nested pre-scroll moved with a positive dy. onNestedFling then forces the fling velocity's sign
 * to agree with that recorded direction. For a RecyclerView flinging toward the top, it also sets
 * the consumed flag from how far the list has scrolled, and passes everything on to
 * AppBarLayout.Behavior.
 */
package com.jz.community.moduleshoppingguide.nearshop.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {

  /**
   * Adapter position that the first visible list item must exceed for an upward fling to be passed
   * on as consumed.
   */
  private static final int TOP_CHILD_FLING_THRESHOLD = 3;
  /**
   * Written by onNestedPreScroll and read by the next onNestedFling, so it depends on a pre-scroll
   * having happened earlier in the gesture.
   */
  private boolean isPositive;

  public FlingBehavior() {
  }

  public FlingBehavior(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout,
                                          AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
    // Example: the last dy was +12, so isPositive is true, and velocityY is -800; the velocity
    // becomes +800. A velocity of zero is never flipped.
    if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
      velocityY = velocityY * -1;
    }
    if (target instanceof RecyclerView && velocityY < 0) {
      final RecyclerView recyclerView = (RecyclerView) target;
      final View firstChild = recyclerView.getChildAt(0);
      final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
      // If the first attached child is at adapter position 5, consumed becomes true; at position 2
      // it becomes false, whatever the caller passed.
      consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
    }
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                          AppBarLayout child, View target, int dx, int dy, int[] consumed) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    // Set after the super call, so it records this scroll's direction for the fling that may
    // follow.
    isPositive = dy > 0;
  }
}
