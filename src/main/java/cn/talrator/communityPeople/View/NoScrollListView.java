/*
 * List view that measures its height to fit all of its items rather than the height its parent
 * allows.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Swaps the parent's height spec for the largest AT_MOST size a spec can hold, so ListView
    	// sums every item's height; the width spec passes through unchanged.
    	int expand = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
    		MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }

}
