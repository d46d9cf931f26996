/*
 * Shows text capped at six lines with a toggle below it. Tapping the toggle flips expanded and
 * calls update, which sets the line cap and the toggle's label and visibility from the current
 * line count.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 帖子正文：超过 MAX_LINES 行时收起，点"全文"展开，点"收起"收回。
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 6;
    private final TextView contentText;
    private final TextView expandText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        expandText = new TextView(context);
        expandText.setTextColor(0xFF4A6A9B);
        addView(contentText);
        addView(expandText);
        expandText.setOnClickListener(v -> {
            expanded = !expanded;
            update();
        });
    }

    public void setText(CharSequence text) {
        // Each new text starts collapsed, so a reused view does not keep the previous text's
        // expanded state.
        expanded = false;
        contentText.setText(text);
        // getLineCount is zero before the text is laid out. The direct update applies the cap, and
        // the posted one runs again after layout to decide whether the toggle shows.
        contentText.post(this::update);
        update();
    }

    private void update() {
        boolean longText = contentText.getLineCount() > MAX_LINES;
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        // While expanded, the toggle always stays visible so the text can be collapsed again.
        // While collapsed, it shows only if the text has more than six lines.
        expandText.setVisibility(longText || expanded ? VISIBLE : GONE);
        expandText.setText(expanded ? "收起" : "全文");
    }
}
