// Stand-in for CombineBitmap (com.othershe:CombineBitmap): told which picture of the combined image was tapped.
package com.othershe.combinebitmap.listener;

public interface OnSubItemClickListener {
    void onSubItemClick(int index);
}
