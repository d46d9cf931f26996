/*
 * Shows a bottom dialog with tax-quota text that is passed to the constructor as HTML and rendered
 * through CommUtils.getHTMLStr when the view is created. The confirm button, the close icon, the
 * outer layout and an outside touch each just dismiss it.
 */
package com.jz.community.moduleshopping.identityCard.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.widget.BaseNewBottomDialog;
import com.jz.community.moduleshopping.R;

/**
 * 关税额度弹窗
 */
public class GoodsTaxesDialog extends BaseNewBottomDialog implements View.OnClickListener {

    private TextView goodsTaxesTv;
    private ImageView tipsCloseIv;                                                                  //关闭按钮
    private LinearLayout idCardDialogTipsLayout;
    private Button agreeTipsBtn;                                                                    //确认按钮
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null, and
     * that null is what initView hands to getHTMLStr.
     */
    private String taxesDetails;

    public GoodsTaxesDialog(Context context,String details) {
        super(context);
        this.taxesDetails = details;

    }

    public GoodsTaxesDialog(Context context) {
        super(context);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_taxes_dialog_layout);
        initView();
    }

    private void initView() {
        agreeTipsBtn = findViewById(R.id.agree_tips_btn);
        tipsCloseIv = findViewById(R.id.tips_close_iv);
        goodsTaxesTv = findViewById(R.id.goods_taxes_tv);
        idCardDialogTipsLayout = findViewById(R.id.id_card_dialog_tips_layout);
        agreeTipsBtn.setOnClickListener(this);
        tipsCloseIv.setOnClickListener(this);
        idCardDialogTipsLayout.setOnClickListener(this);
        goodsTaxesTv.setText(CommUtils.getHTMLStr(taxesDetails));
    }

    @Override
    public void onClick(View v) {
        // No listener is notified: the confirm button behaves exactly like the close icon and the
        // outer layout.
        if(v.getId() == R.id.agree_tips_btn){
            dismiss();
        }

        if(v.getId() == R.id.tips_close_iv){
            dismiss();
        }
        if(v.getId() == R.id.id_card_dialog_tips_layout) {
            dismiss();
        }
    }

}
