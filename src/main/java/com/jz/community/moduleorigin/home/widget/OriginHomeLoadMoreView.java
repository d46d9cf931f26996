package com.jz.community.moduleorigin.home.widget;

import com.jz.community.commview.view.CustomLoadMoreView;

/**
 * Load-more footer of the origin lists (loading, failed with retry, no more).
 */
public class OriginHomeLoadMoreView extends CustomLoadMoreView {
}
