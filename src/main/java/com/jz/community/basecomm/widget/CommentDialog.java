/*
 * A bottom dialog with one comment field and a send button; when it is created, the field takes
 * focus and openKeyBoard is asked to show the keyboard. Tapping send with non-blank text passes
 * that text to the registered listener with true. A touch on the surrounding layout passes the
 * current text with false. In both cases the keyboard is closed and the dialog dismissed, but only
 * after a listener has been set through setOnClickListener.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecommunity.R;

/**
 * @类名： CommentDialog
 */

public class CommentDialog extends BaseBottomDialog implements View.OnClickListener,
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private String hint;
    private OnClickListener onClickListener;

    private RelativeLayout alert_comment_layout = null;
    private EditText comment_edit = null;
    private Button comment_send_btn = null;

    private Context context;

    public CommentDialog(Context context, String hint) {
        super(context);
        this.context = context;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_comment);
        initView();
    }

    private void initView() {
        // ADJUST_PAN makes the window pan so the focused field stays visible above the keyboard,
        // rather than being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        alert_comment_layout = (RelativeLayout) findViewById(R.id.alert_comment_layout);
        alert_comment_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        comment_edit = (EditText) findViewById(R.id.comment_edit);
        comment_send_btn = (Button) findViewById(R.id.comment_send_btn);
        alert_comment_layout.setOnTouchListener(this);
        comment_send_btn.setOnClickListener(this);
        comment_edit.setHint(hint);
        // Puts the cursor after any text already in the field.
        comment_edit.setSelection(comment_edit.getText().length());

        // Focus is set on the field before openKeyBoard is called, so the keyboard has an input
        // target.
        comment_edit.setFocusable(true);
        comment_edit.setFocusableInTouchMode(true);
        comment_edit.requestFocus();
        comment_edit.findFocus();
        openKeyBoard(comment_edit, 100);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so text made only of whitespace counts as empty.
        String content = comment_edit.getText().toString().trim();
        // With no listener this returns before closeKeyBoard and dismiss, so a click leaves the
        // dialog open.
        if(Preconditions.isNullOrEmpty(onClickListener)) {
            return;
        }
        if(v.getId() == R.id.comment_send_btn) {
            // Blank text shakes the field and shows a toast, then returns so the dialog stays open
            // for editing.
            if(Preconditions.isNullOrEmpty(content)) {
                comment_edit.startAnimation(shakeAnimation(8));
                WpToast.l(context, context.getString(R.string.comm_app_comment_null));
                return;
            } else {
                onClickListener.onClick(true, content);
            }
        }
        closeKeyBoard();
        dismiss();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN on the outer layout acts. It hands the trimmed text typed so far to the
        // listener with false, closes the dialog and consumes the event. Every other action falls
        // through and returns false.
        if(view.getId() == R.id.alert_comment_layout) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if(Preconditions.isNullOrEmpty(onClickListener)) {
                        return false;
                    }
                    onClickListener.onClick(false, comment_edit.getText().toString().trim());
                    closeKeyBoard();
                    dismiss();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
        }

        return false;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    //点击监听事件
    public interface OnClickListener {
        /**
         * b is true for a send with non-blank text and false for a dismissal by touching the
         * layout; content is trimmed in both cases.
         */
        void onClick(boolean b, String content);
    }

    @Override
    public void onGlobalLayout() {

    }
}
