/*
 * Shows a ProgressDialog with no dim and a transparent window, whose content is a centered
 * ProgressBar with an animated drawable background. After onCreate builds the view, the bar is
 * shown and its AnimationDrawable started only when mIsCenterLoading is true; otherwise the bar is
 * hidden. dismiss stops that animation, and both constructors let a touch outside cancel the
 * dialog.
 */
package com.jz.community.commview.view.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.jz.community.commview.R;

public class CustomProgressDialog extends ProgressDialog {
    /**
     * -1 sentinel: the one-argument constructor passes it as the theme id, and mResid starts at
     * it.
     */
    public static final int LOAD_IMG_DEFUALT = -1;

    private Context mContext;
    private AnimationDrawable mAnimation;
    private ProgressBar mImageView;
    private boolean mIsCenterLoading = true;
    private int mResid = -1;

    /**
     * Leaves mContext null and keeps the default mIsCenterLoading of true.
     */
    public CustomProgressDialog(Context context) {
        super(context, LOAD_IMG_DEFUALT);

        this.setCanceledOnTouchOutside(true);
    }

    public CustomProgressDialog(Context context, boolean isCenterLoading) {
        super(context);

        this.mContext = context;
        this.setCanceledOnTouchOutside(true);
        mIsCenterLoading = isCenterLoading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initData() {
        if (mIsCenterLoading) {
            mImageView.setVisibility(View.VISIBLE);
            startAnimation(mImageView);
        } else {
            mImageView.setVisibility(View.GONE);
        }

    }

    private void initView() {
        // Replaces the -1 sentinel with the progress_rotate_item drawable id.
        if (mResid == LOAD_IMG_DEFUALT) {
            mResid = R.drawable.progress_rotate_item;
        }

        // The content must be set before findViewById, or the bar lookup returns null.
        setContentView(R.layout.comm_progress_dialog);
        mImageView = (ProgressBar) findViewById(R.id.loading_center_Iv);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    private void startAnimation(final ProgressBar loadingIv) {
        // The cast requires the bar's background to be an AnimationDrawable; a null background
        // makes the method return early.
        mAnimation = (AnimationDrawable) loadingIv.getBackground();
        if (loadingIv == null || mAnimation == null) {
            return;
        }

        try {
            // Starting through post runs the animation from the view's message queue rather than
            // inside onCreate.
            loadingIv.post(new Runnable() {
                @Override
                public void run() {
                    mAnimation.start();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // mAnimation is null when mIsCenterLoading is false, so stop() would throw; the empty
        // catch absorbs that.
        try {
            mAnimation.stop();
        } catch (Exception e) {
        }
    }

}
