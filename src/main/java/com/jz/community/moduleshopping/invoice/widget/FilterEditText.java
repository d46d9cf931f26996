/*
 * EditText that undoes an edit when a single change inserts two or more characters and at least
 * one of them falls outside the set isEmojiCharacter accepts. A TextWatcher saves the text before
 * each change and checks the inserted span after it. On a hit it restores the saved text and moves
 * the cursor to the end. The resetText flag makes the watcher skip the change caused by that
 * restore.
 */
package com.jz.community.moduleshopping.invoice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 类说明：可过滤emoji
 */
@SuppressLint("AppCompatCustomView")
public class FilterEditText extends EditText {

    /**
     * Selection end just before the change.
     */
    private int cursorPos;
    /**
     * The text as it was before the latest change; it is the value restored when an edit is
     * rejected.
     */
    private String inputAfterText;
    /**
     * True only between the restoring setText and the watcher callbacks that it triggers.
     */
    private boolean resetText;
    private Context context;

    public FilterEditText(Context context) {
        super(context);
        this.context = context;
        initEditText();
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEditText();
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initEditText();
    }

    private void initEditText() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!resetText) {
                        // Only inserts of two or more chars are checked, so typing a single char
                        // never causes a reset; a character above U+FFFF arrives as a surrogate
                        // pair, with count 2.
                        if ((count >= 2)) {
                            String input = s.subSequence(start, start + count).toString();
                            if (containsEmoji(input)) {
                                resetText = true;
                                // setText fires the watcher again. With resetText true,
                                // beforeTextChanged keeps the saved text, and onTextChanged clears
                                // the flag instead of checking.
                                setText(inputAfterText);
                                CharSequence text = getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    // Places the cursor after the last character of the restored
                                    // text.
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    } else {
                        resetText = false;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就不起作用了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true at the first char that isEmojiCharacter rejects, and false for an empty string.
     * Surrogate halves lie between 0xD7FF and 0xE000, so any surrogate pair makes this true.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
