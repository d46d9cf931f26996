/*
 * Builds a bottom-anchored dialog whose content is a white input bar made in code: a send button
 * pinned to the right and an edit box filling the space to its left. Callers attach their own
 * click handler through getCommentBtn and read the text with getEditString. The dialog sends
 * nothing itself.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 底部评论输入框：输入栏（getInputView）里有输入框和"发送"按钮（getCommentBtn）。
 */
public class DialogInput extends Dialog {

    private final RelativeLayout inputView;
    private final EditText editText;
    private final TextView commentBtn;

    public DialogInput(Context context) {
        super(context);
        // This must run before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputView = new RelativeLayout(context);
        inputView.setBackgroundColor(Color.WHITE);
        // Converts 10 dp to pixels. At a density of 3.0 this is 30 px, and the button gets half of
        // that, 15 px, above and below.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        inputView.setPadding(padding, padding, padding, padding);

        commentBtn = new TextView(context);
        // The edit box's LEFT_OF rule refers to this id, so the two must match or the box will
        // overlap the button.
        commentBtn.setId(android.R.id.button1);
        commentBtn.setText("发送");
        commentBtn.setPadding(padding, padding / 2, padding, padding / 2);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        inputView.addView(commentBtn, btnParams);

        editText = new EditText(context);
        editText.setHint("评论");
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The edit box ends at the button's left edge, so long input never runs under the send
        // button.
        editParams.addRule(RelativeLayout.LEFT_OF, android.R.id.button1);
        inputView.addView(editText, editParams);

        setContentView(inputView);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the dialog's default frame, so only the
            // white bar shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT width stretches the bar across the screen instead of the dialog's
            // default width.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to show as soon as the dialog gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public RelativeLayout getInputView() {
        return inputView;
    }

    public TextView getCommentBtn() {
        return commentBtn;
    }

    /**
     * Leading and trailing spaces are dropped, so input of only spaces yields an empty string.
     */
    public String getEditString() {
        return editText.getText().toString().trim();
    }
}
