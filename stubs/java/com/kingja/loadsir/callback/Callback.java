// Stand-in for LoadSir 1.3.x (com.kingja.loadsir.callback), which no registry serves: one state page (loading,
// error, empty...) that a LoadService can show over its target; its view comes from onCreateView()'s layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Gives this callback the context to build its view in and the listener its clicks go to. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state page, inflated once from the layout of onCreateView(); a click on it goes to the OnReloadListener. */
    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    protected abstract int onCreateView();
}
