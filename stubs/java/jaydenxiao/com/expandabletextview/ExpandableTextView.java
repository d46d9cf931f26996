// Stand-in for ExpandableTextView (jaydenxiao): a text folded to 4 lines with a "全文" / "收起" toggle
// under it when the text is longer.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;
    private boolean foldable;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.DKGRAY);
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#3F6DB5"));
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            update();
        });
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        expanded = false;
        content.setText(text);
        content.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        // the line count of the whole text is known only after it is laid out
        content.post(() -> {
            foldable = content.getLineCount() > COLLAPSED_LINES;
            update();
        });
    }

    private void update() {
        content.setMaxLines(expanded || !foldable ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setVisibility(foldable ? VISIBLE : GONE);
        toggle.setText(expanded ? "收起" : "全文");
    }
}
