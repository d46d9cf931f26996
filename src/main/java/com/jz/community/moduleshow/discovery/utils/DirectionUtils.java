package com.jz.community.moduleshow.discovery.utils;

import com.licrafter.tagview.DIRECTION;

/**
 * A tag's direction is kept in TagGroupModel.Tag as an int; these turn it to and from DIRECTION.
 */
public class DirectionUtils {

    public static int getValue(DIRECTION direction) {
        return direction.ordinal();
    }

    public static DIRECTION getDirection(int value) {
        return DIRECTION.values()[value];
    }
}
