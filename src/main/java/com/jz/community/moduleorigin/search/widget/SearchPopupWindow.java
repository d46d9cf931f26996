/*
 * Shows a full-screen search popup with an input box, a clear icon and one button. The button
 * reads 搜索 while there is text and 取消 while the box is empty. The constructor sizes the window,
 * inflates the layout and passes it to initView, which wires the views together. A text watcher
 * keeps the icon and the button in step with the input. Pressing the button hands the current text
 * to the OnSearchClickListener, hides the keyboard and closes the popup. Tapping the shade closes
 * it without a callback.
 */
package com.jz.community.moduleorigin.search.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.RelativePopupWindow;
import com.jz.community.moduleorigin.R;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

public class SearchPopupWindow extends RelativePopupWindow {
    private Context context;
    private OnSearchClickListener listener;

    public SearchPopupWindow(final Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);

        View view = View.inflate(context, R.layout.layout_search_popup, null);
        setContentView(view);

        initView(view);
    }

    private void initView(View view) {
        EditText etSearchInput = view.findViewById(R.id.et_search_input);
        TextView tvSearch = view.findViewById(R.id.tv_search);
        View shadeLayout = view.findViewById(R.id.pop_shade);
        ImageView ivClear = view.findViewById(R.id.iv_clear);

        // Setting empty text fires onTextChanged, which hides the icon and switches the button
        // back to its cancel label and color.
        ivClear.setOnClickListener(v -> etSearchInput.setText(""));

        shadeLayout.setOnClickListener(view2 -> {
            QMUIKeyboardHelper.hideKeyboard(etSearchInput);
            dismiss();
        });

        // Runs only when the text changes, so the icon and button state before the first edit
        // comes from the layout.
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts, even spaces alone, so a query of only blanks shows
                // the search label and is passed on as is.
                if (etSearchInput.getText().toString().length() > 0) {
                    SHelper.vis(ivClear);
                    tvSearch.setText("搜索");
                    tvSearch.setTextColor(context.getResources().getColor(R.color.color_0DBC8C));
                } else {
                    SHelper.invis(ivClear);
                    tvSearch.setText("取消");
                    tvSearch.setTextColor(context.getResources().getColor(R.color.color_767D7B));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The same button serves as both search and cancel: an empty box sends "" to the listener,
        // so the listener tells the two apart by the empty string. With no listener set, a tap
        // does nothing, not even closing the popup.
        tvSearch.setOnClickListener(v -> {
            String searchText = etSearchInput.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                searchText = "";
            }
            if (listener != null) {
                listener.onSearch(searchText);
                QMUIKeyboardHelper.hideKeyboard(etSearchInput);
                dismiss();
            }
        });
    }


    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchClickListener {
        void onSearch(String text);
    }

}
