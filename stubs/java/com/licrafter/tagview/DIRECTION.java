// Stand-in for TagView (com.licrafter:tagview): where a tag sits beside the centre point of its group.
package com.licrafter.tagview;

public enum DIRECTION {
    LEFT_TOP, LEFT_TOP_STRAIGHT, LEFT_CENTER, LEFT_BOTTOM, LEFT_BOTTOM_STRAIGHT,
    RIGHT_TOP, RIGHT_TOP_STRAIGHT, RIGHT_CENTER, RIGHT_BOTTOM, RIGHT_BOTTOM_STRAIGHT;

    boolean isLeft() {
        return name().startsWith("LEFT");
    }

    boolean isTop() {
        return name().contains("_TOP");
    }

    boolean isBottom() {
        return name().contains("_BOTTOM");
    }
}
