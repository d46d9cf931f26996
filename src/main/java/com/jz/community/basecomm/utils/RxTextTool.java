/*
 * A fluent builder over a SpannableStringBuilder. append records where the new segment starts,
 * each setter spans from that start to the current end, and into applies the result to a TextView.
 */
package com.jz.community.basecomm.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

/**
 * 富文本拼接：setXxx 作用于最近一次 append 的文字
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start of the last appended segment. For example,
         * getBuilder("$").append("99").setStrikethrough() strikes only indices 1–3.
         */
        private int start;
        private boolean clickable;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            // Null appends nothing, so a setter that follows spans an empty range.
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder setStrikethrough() {
            // EXCLUSIVE_EXCLUSIVE keeps later appends from being pulled into this span.
            builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            builder.setSpan(clickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
            return this;
        }

        public void into(TextView textView) {
            if (clickable) {
                // A ClickableSpan only receives taps with LinkMovementMethod, so it is set only
                // when a click span was added.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }
    }
}
