// Stand-in for LoadSir 1.3.x (com.kingja.loadsir.callback), which no registry serves: the state that shows
// the registered target's own content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        setCallback(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
