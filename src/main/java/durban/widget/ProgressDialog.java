/*
 * Shows the compress layout as a centered dialog that the user cannot close with the back or menu
 * key, so only a dismiss() call closes it.
 */
package durban.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jz.community.commview.R;

public class ProgressDialog extends BaseCenterDialog{

    public ProgressDialog(Context context){
        super(context);
    }

    @Override
    public void show() {
        // Returning early keeps repeated show() calls from re-showing a dialog that is already
        // visible.
        if(this.isShowing()){
            return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compress_dialog);
    }

    // Swallow back and menu keys so the dialog cannot be dismissed by the user
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else if(keyCode == KeyEvent.KEYCODE_MENU){
            return true;
        }
        // Any other key keeps the base dialog's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
