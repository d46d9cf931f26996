// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip): a tab with an icon over a title and a message mark, in one
// colour when checked and another when not.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class NormalItemView extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private final RoundMessageView messages;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setTextSize(12);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        messages = new RoundMessageView(context);
        LayoutParams badge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badge.leftMargin = (int) (14 * density);
        addView(messages, badge);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        this.defaultDrawable = drawableRes;
        this.checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        this.defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        this.checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        messages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return title.getText().toString();
    }
}
