/*
 * Bottom dialog that shows one activity image with a close button. The constructor stores the
 * context and ActivityInfo. onCreate sets the layout, and initView binds the views, wires both to
 * onClick and loads the image URL from activityInfo.getDate().getImage(). Tapping the button only
 * dismisses the dialog. Tapping the image calls the listener given to setOnClickListener and then
 * dismisses, so that listener must be set before the image can be tapped.
 */
package com.jz.community.moduleshoppingguide.home.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.ActivityInfo;

public class HomeActivityDialog extends BaseBottomDialog implements View.OnClickListener {

    private HomeActivityDialog.OnClickListener onClickListener = null;
    private Context context;
    private ActivityInfo activityInfo;
    /**
     * 控件
     */

    private LinearLayout home_activity_dialog_layout = null;
    private ImageView home_activity_dialog_img = null;
    private ImageButton home_activity_dialog_btn = null;


    public HomeActivityDialog(Context context, ActivityInfo activityInfo) {
        super(context);
        this.context = context;
        this.activityInfo = activityInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_activity);
        initView();
    }

    private void initView() {
        home_activity_dialog_layout = findViewById(R.id.home_activity_dialog_layout);
        home_activity_dialog_img = findViewById(R.id.home_activity_dialog_img);
        home_activity_dialog_btn = findViewById(R.id.home_activity_dialog_btn);


        home_activity_dialog_img.setOnClickListener(this);
        home_activity_dialog_btn.setOnClickListener(this);


        // activityInfo and its getDate() result must be non-null when the dialog is created,
        // because the image URL is read during onCreate.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context,home_activity_dialog_img,activityInfo.getDate().getImage());

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.home_activity_dialog_btn) {
            dismiss();
        }

        if (v.getId() == R.id.home_activity_dialog_img) {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            onClickListener.onClick();
            dismiss();
        }
    }

    public void setOnClickListener(HomeActivityDialog.OnClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick();

    }

}
