/*
 * Draggable single-line text box: a FrameLayout wraps one inner EditText, takes up to 16 typed
 * characters, and moves itself by translation when the finger drags. The inner field keeps the
 * touch stream while the finger stays within touch slop and then lets the frame intercept, so taps
 * edit the text and drags move the box. Each move is checked against the parent's edges, and the
 * finger's new position, scaled to screen percentages, goes to OnMoveListener. Text changes go to
 * AfterTextChanged and editor actions go to OnEditorActionListener.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

/**
 * 功能描述：笔记拖动框
 * <p>
 */
public class DragFrameLayout extends FrameLayout implements TextView.OnEditorActionListener {
    /**
     * Parent size in px, read from the parent on the first move and reused for every later edge
     * check.
     */
    private int parentWidth;//父容器宽度
    private int parentHeight;//父容器高度
    /**
     * Raw screen coordinates of the finger, set on ACTION_DOWN in onInterceptTouchEvent and after
     * each handled move; each move's offset is measured from this point.
     */
    private int lastX;//拖动控件的最近的位置的X
    private int lastY;//拖动控件的最近的位置的Y
    /**
     * When false, onTouchEvent returns false, so drags no longer move the box.
     */
    private boolean canMove = true;//是否可以移动

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The shorter constructors chain here. Field initializers such as canMove and textWatcher run
     * right after super returns, so textWatcher is already set by the time init registers it.
     */
    public DragFrameLayout(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        //加载自定义资源属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.drag_frame_text);

        // The size defaults to 0 when the attribute is absent, and setTextSize reads it as sp.
        int textSize = typedArray.getInteger(R.styleable.drag_frame_text_drag_frame_textSize, 0);
        String hintText = typedArray.getString(R.styleable.drag_frame_text_drag_frame_text);
        //释放资源(每次调用obtainStyledAttributes()方法后，必须调用recycle()以释放TypedArray)
        typedArray.recycle();

        LayoutParams editTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mEditText = new EditText(getContext());
        mEditText.setHint(hintText);
        mEditText.setGravity(Gravity.CENTER);
        mEditText.setTextSize(textSize);
        mEditText.setHintTextColor(getContext().getResources().getColor(R.color.white));
        mEditText.setTextColor(getContext().getResources().getColor(R.color.white));
        mEditText.setBackground(null);
        // Input is capped at 16 characters on one line, and the Done key is routed through
        // onEditorAction below.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        mEditText.setSingleLine();
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);//设置软键盘的类型
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setOnEditorActionListener(this);
        mEditText.setLayoutParams(editTextParams);
        mEditText.addTextChangedListener(textWatcher);
        addView(mEditText);
    }

    /**
     * Public handle on the inner field that init creates.
     */
    public EditText mEditText;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is never intercepted, so the inner field can take the gesture. Every later event is
        // intercepted unless the field has asked the parent not to, which it does while the finger
        // stays within touch slop.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //只有在down的时候拿到按下的位置 已便down move的时候进行计算
            lastX = (int) ev.getRawX();
            lastY = (int) ev.getRawY();
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed.
        if (canMove == false) {
            return false;
        } else {
            // Only moves change the position; down and up fall through to the final return true.
            int action = event.getAction();
            //只关心移动
            if (action == MotionEvent.ACTION_MOVE) {
                //移动的距离
                int currentMoveX = (int) event.getRawX() - lastX;
                int currentMoveY = (int) event.getRawY() - lastY;
                //1.是否超出父容器的范围
                ViewGroup parent = (ViewGroup) getParent();
                // Zero marks the size as not yet read, so it is fetched on the first move and kept
                // afterwards.
                if (parentWidth == 0) {
                    parentWidth = parent.getWidth();
                    parentHeight = parent.getHeight();
                }

                //xTrans,yTrans表示在该方向上的变化是否可行
                //1.左,判断方式（距离+位移距离<左边页面的距离 && 继续向左移动（负数）
                //2.上
                //3.右
                //4.下
                boolean xTrans = true, yTrans = true;
                //左
                if (getTranslationX() < -getLeft() && currentMoveX < 0) xTrans = false;
                //右
                else if (getTranslationX() > parentWidth - getRight() && currentMoveX > 0) xTrans = false;
                //上
                if (getTranslationY() < -getTop() && currentMoveY < 0) yTrans = false;
                //下
                else if (getTranslationY() > parentHeight - getBottom() && currentMoveY > 0) yTrans = false;

                currentMoveX = xTrans ? currentMoveX : 0;
                currentMoveY = yTrans ? currentMoveY : 0;
                //根据上面的移动距离，设置控件的移动偏移值
                setTranslationX(getTranslationX() + currentMoveX);
                setTranslationY(getTranslationY() + currentMoveY);

                //每次滑动结束后再将当前的位置作为最后位置记录
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (onMoveListener != null) {
                    //将当前位置(px)换算成百分比后回调
                    double lastXDouble = Double.valueOf(String.valueOf(lastX * 1.0f / (SHelper.getScrrenW((Activity) getContext()) - SHelper.dp2px(getContext(), 150f)) * 100));
                    double lastYDouble = Double.valueOf(String.valueOf(lastY * 1.0f / SHelper.getScreenH((Activity) getContext()) * 100));
                    onMoveListener.onMove(lastXDouble, lastYDouble);
                }
                return true;
            }
        }
        return true;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    private OnEditorActionListener onEditorActionListener;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (onEditorActionListener != null) {
            // Only plain space characters are removed before the listener sees the text. Returning
            // false lets the field go on with its own default handling of the action.
            String editString = v.getText().toString().replaceAll(" ", "");
            onEditorActionListener.onEditorAction(editString, actionId, event);
        }
        return false;
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    /**
     * Spaces are stripped just as in onEditorAction, so the result can differ from the text passed
     * to setText.
     */
    public String getText() {
        return mEditText.getText().toString().replaceAll(" ", "");
    }


    /**
     * Inner text field that decides, for each gesture, whether the frame may take over the touch
     * stream.
     */
    private static class EditText extends AppCompatEditText {
        private int downX;
        private int downY;

        public EditText(Context context) {
            super(context);
        }

        public EditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }


        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Down asks the parent not to intercept. On a move, offsets from the down point that
            // stay within the scaled touch slop on both axes keep that request, while a larger
            // offset on either axis withdraws it so the frame's onInterceptTouchEvent can take the
            // drag.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getRawX();
                    downY = (int) ev.getRawY();
                    //这一步告诉父容器,把事件交给子View处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动距离
                    int moveX = (int) ev.getRawX() - downX;
                    int moveY = (int) ev.getRawY() - downY;
                    //计算移动距离超过一个比较小的数时即不拦截.
                    if (Math.abs(moveX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                            Math.abs(moveY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            // A collapsed cursor is pushed to the end of the text, so a tap cannot place it
            // mid-text; a range selection is left as is.
            if (selStart == selEnd) {
                setSelection(getText().length());
            }
        }
    }

    public void setOnEditorActionListener(OnEditorActionListener onEditorActionListener) {
        this.onEditorActionListener = onEditorActionListener;
    }

    public interface OnEditorActionListener {
        public boolean onEditorAction(String textView, int actionId, KeyEvent event);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change, including setText, with the whole new text, and forwards only
            // when Preconditions.isNullOrEmpty reports the callback as set.
            if (!Preconditions.isNullOrEmpty(afterTextChanged)) {
                afterTextChanged.afterTextChanged(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };
    private AfterTextChanged afterTextChanged;

    public void setAfterTextChanged(AfterTextChanged afterTextChanged) {
        this.afterTextChanged = afterTextChanged;
    }

    public interface AfterTextChanged {
        public void afterTextChanged(String result);
    }

    private OnMoveListener onMoveListener;

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /**
     * Receives the x and y percentages computed in onTouchEvent.
     */
    public interface OnMoveListener {
        public void onMove(double x, double y);
    }
}
