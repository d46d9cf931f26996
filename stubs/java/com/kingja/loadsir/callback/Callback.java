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

    public Callback() {
    }

    /** Gives this callback the context to build its view in and the listener its clicks go to. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state page, built once: from onBuildView(), else from the layout of onCreateView(). */
    public View getRootView() {
        if (rootView == null) {
            View built = onBuildView(context);
            rootView = built != null ? built : View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    /** Whether the target's own content stays visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    protected View onBuildView(Context context) {
        return null;
    }

    /** Return true to keep a click on the page from reaching the OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected abstract int onCreateView();

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
