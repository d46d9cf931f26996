/*
 * Callback reporting an integer item type for a share click.
 */
package com.jz.community.basecomm.reflection.share;

public interface ShareClickListener {
    void shareClickResult(int itemType);
}
