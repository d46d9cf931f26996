/*
 * Watches its own text. afterTextChanged strips spaces, puts one before the fourth and the eighth
 * non-space characters, and writes the text back only when it differs. beforeTextChanged flags a
 * lone deleted space, so that the rewrite drops the character before it.
 */
package com.jz.community.modulemine.rechargephone.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框: shows the number as "138 0013 8000" while it is typed or set, so a whole number is
 * 13 characters; getPhoneText gives it without the spaces.
 */
public class PhoneEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Index of a single deleted space, else -1; it is reset after every change.
     */
    private int deletedSpaceAt = -1;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public String getPhoneText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Without this step, regrouping would put the deleted space straight back. Deleting the
        // space of "138 0013 8000" leaves "1380013 8000"; with 3 stored, this step gives "130013
        // 8000", which is regrouped to "130 0138 000". The check for above 0 keeps the substring
        // bounds valid.
        if (deletedSpaceAt > 0) {
            text = text.substring(0, deletedSpaceAt - 1) + text.substring(deletedSpaceAt);
        }
        deletedSpaceAt = -1;
        String digits = text.replace(" ", "");
        StringBuilder phone = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                phone.append(' ');
            }
            phone.append(digits.charAt(i));
        }
        // Replacing runs the watchers again, with text that is already formatted.
        if (!phone.toString().equals(s.toString())) {
            s.replace(0, s.length(), phone);
        }
    }
}
