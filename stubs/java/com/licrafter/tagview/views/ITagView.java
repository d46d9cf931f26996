// Stand-in for TagView (com.licrafter:tagview): a tag view of a TagViewGroup (it must be a View).
package com.licrafter.tagview.views;

import com.licrafter.tagview.DIRECTION;

public interface ITagView {
    void setDirection(DIRECTION direction);

    DIRECTION getDirection();
}
