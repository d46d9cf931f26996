// Stand-in for GifLoadingView (com.roger.gifloadinglibrary): a borderless loading dialog that shows the given
// drawable (an AnimationDrawable is started) in the middle of a dimmed screen.
package com.roger.gifloadinglibrary;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class GifLoadingView extends DialogFragment {

    private int backgroundResId;

    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(getActivity());
        if (backgroundResId != 0) {
            image.setImageResource(backgroundResId);
            Drawable drawable = image.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
        dialog.setContentView(image);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Showing twice keeps one dialog. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    /** Dismissing a dialog that isn't shown does nothing. */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
