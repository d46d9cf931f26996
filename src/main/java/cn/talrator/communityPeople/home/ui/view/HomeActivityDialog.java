/*
 * Bottom dialog that shows the image of an ActivityInfo and exposes a single callback. Tapping the
 * image runs the registered listener and then dismisses the dialog. Tapping the button only
 * dismisses it. The views are created and the image loaded in onCreate, so activityInfo, its
 * getDate() result and the listener must all be non-null by the time the dialog is shown and
 * tapped.
 */
package cn.talrator.communityPeople.home.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talrator.communityPeople.R;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshoppingguide.home.ui.bean.ActivityInfo;

public class HomeActivityDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context context;

    private ImageView home_activity_dialog_img = null;
    private ImageButton home_activity_dialog_btn = null;
    private LinearLayout home_activity_dialog_layout = null;

    public HomeActivityDialog(Context context, ActivityInfo activityInfo) {
        super(context);
        this.context = context;
        this.activityInfo = activityInfo;
    }

    private ActivityInfo activityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_activity);
        // The views can only be looked up after setContentView has inflated the layout.
        initView();
    }

    private void initView() {
        home_activity_dialog_layout = findViewById(R.id.home_activity_dialog_layout);
        home_activity_dialog_img = findViewById(R.id.home_activity_dialog_img);
        home_activity_dialog_btn = findViewById(R.id.home_activity_dialog_btn);

        home_activity_dialog_img.setOnClickListener(this);
        home_activity_dialog_btn.setOnClickListener(this);
        // The image URL is read once, when the dialog is first created; changing activityInfo
        // afterwards has no effect on the shown image.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context, home_activity_dialog_img, activityInfo.getDate().getImage());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_activity_dialog_btn) {
            this.dismiss();
        }

        if (v.getId() == R.id.home_activity_dialog_img) {
            // The listener is called without a null check, so setOnClickListener must be called
            // before the image can be tapped.
            onClickListener.onClick();
            this.dismiss();
        }
    }

    private OnClickListener onClickListener = null;

    /**
     * Inside this class the simple name OnClickListener means this nested interface, which is why
     * the implements clause spells out View.OnClickListener.
     */
    public interface OnClickListener {
        public void onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
