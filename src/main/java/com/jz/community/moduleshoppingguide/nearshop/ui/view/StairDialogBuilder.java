/*
 * Builds the content of a QMUI dialog for editing a goods quantity. The minus and plus buttons
 * step a counter between 0 and 999 and show it in a text field. The confirm button parses whatever
 * the field holds, hands it to the listener registered with setEditNumb, and closes the dialog.
 * The field can also be typed into, so the confirmed number comes from the text, not from the
 * counter.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class StairDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {


    private Context mContext;
    private EditText mEditText;
    /**
     * Counter that the minus and plus buttons step. It starts at the constructor's value and is
     * written back into the field after each step.
     */
    private int goods_num;
    private String gid;

    public StairDialogBuilder(Context context) {
        super(context);
        mContext = context;
    }

    public StairDialogBuilder(Context context, int goods_num, String gid) {
        super(context);
        mContext = context;
        this.goods_num = goods_num;
        this.gid = gid;
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView scrollContent) {
        View content;
        content = LayoutInflater.from(mContext).inflate(R.layout.module_shoppingguide_dialog_stair_cart, null);
        LinearLayout dialog_stair_back = (LinearLayout) content.findViewById(R.id.dialog_stair_back);
        ImageView dialog_stair_edit_sub = (ImageView) content.findViewById(R.id.dialog_stair_edit_sub);
        ImageView dialog_stair_edit_add = (ImageView) content.findViewById(R.id.dialog_stair_edit_add);
        mEditText = (EditText) content.findViewById(R.id.dialog_stair_edit);
        TextView dialog_stair_edit_enter = (TextView) content.findViewById(R.id.dialog_stair_edit_enter);
        mEditText.setText(goods_num + "");
        // Puts the cursor after the last digit, for example after both digits of "12".
        mEditText.setSelection((goods_num + "").length());


        dialog_stair_back.setOnClickListener(v -> dialog.dismiss());

        dialog_stair_edit_sub.setOnClickListener(v -> {

            // Stops at 0: pressing minus at 0 shows the minimum-quantity toast and rewrites "0"
            // instead of going negative.
            if (goods_num > 0) {
                goods_num--;
                mEditText.setText(goods_num + "");
            } else {
                WpToast.l(mContext, "已是最小数量了");
                mEditText.setText("0");
            }

        });

        dialog_stair_edit_add.setOnClickListener(v -> {
            // Caps the counter at 999; at the cap the maximum-quantity toast is shown and "999" is
            // rewritten.
            if (goods_num >= 999) {
                WpToast.l(mContext, "已是最大数量了");
                mEditText.setText("999");
            } else {
                goods_num++;
                mEditText.setText(goods_num + "");
            }
        });
        dialog_stair_edit_enter.setOnClickListener(v -> {

            // A blank field shows the enter-a-valid-quantity toast and keeps the dialog open.
            if (!RxDataTool.isNullString(mEditText.getText().toString().trim())) {
                int i = Integer.parseInt(mEditText.getText().toString().trim());
                // A negative parsed value is ignored without a toast, so the dialog stays open.
                // editNumb has to be set before this point for the confirmation to reach the
                // caller.
                if (i >= 0) {
                    editNumb.currentNumb(i);
                    dialog.dismiss();
                }

            } else {
                WpToast.l(mContext, "请输入正确数量!");
            }
        });
        return content;
    }


    /**
     * Receives the confirmed quantity; it is set through setEditNumb.
     */
    IEditNumb editNumb;

    public interface IEditNumb {
        void currentNumb(int num);
    }

    public void setEditNumb(IEditNumb editNumb) {
        this.editNumb = editNumb;
    }

}
