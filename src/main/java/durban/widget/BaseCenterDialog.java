package durban.widget;

import android.app.Dialog;
import android.content.Context;

import com.jz.community.commview.R;

/**
 * 居中显示的对话框基类：无标题、透明窗口背景、背后变暗，内容由子类在 onCreate 里 setContentView
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.commview_CenterDialog);
    }
}
