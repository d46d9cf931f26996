/*
 * Video player view that, after the base setUp, uses the first extra argument as the title and
 * sets which controls are visible based on the current screen mode.
 */
package com.jz.community.basecomm.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayer extends JCVideoPlayerStandard {
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context) {
        super(context);
    }
    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // With no extra arguments, the title and the base class's control state are left as setUp
        // set them.
        if (objects.length == 0) return;
        titleTextView.setText(objects[0].toString());
        // screen modes: 0 normal, 1 list, 2 fullscreen, 3 tiny window
        if (currentScreen == 2) {
            // Fullscreen shows the back button and hides the fullscreen toggle.
            fullscreenButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
        } else if (currentScreen == 0 || currentScreen == 1) {
            // Normal and list modes hide both the fullscreen toggle and the back button.
            fullscreenButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            tinyBackImageView.setVisibility(View.INVISIBLE);
        } else if (currentScreen == 3) {
            tinyBackImageView.setVisibility(View.VISIBLE);
            // The tiny window hides every control group passed here, leaving only the tiny back
            // image visible.
            setAllControlsVisible(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        }
    }
}
