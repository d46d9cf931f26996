/*
 * EditText subclass that adds a call for capping input length with a LengthFilter.
 */
package com.jz.community.basecomm.utils.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可限制长度的输入框
 */
public class NameEditText extends EditText {

    public NameEditText(Context context) {
        super(context);
    }

    public NameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 最多输入 length 个字符
     */
    public void setInputLength(int length) {
        // Replaces the whole filter array, so any earlier filters, including one set from an XML
        // maxLength, are dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
