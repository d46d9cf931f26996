// Stand-in for LoadSir 1.3.x (com.kingja.loadsir.core), which no registry serves: the frame that takes the
// target's place and shows either the target (SuccessCallback) or one registered callback page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;
    private View successView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View content) {
        successView = content;
        callbacks.put(SuccessCallback.class, new SuccessCallback(content, getContext(), onReloadListener));
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    void setupCallback(Callback callback) {
        callback.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    void setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(getContext(), obtain(callback).getRootView());
    }

    private Callback obtain(Class<? extends Callback> callback) {
        Callback c = callbacks.get(callback);
        if (c == null) {
            throw new IllegalArgumentException("The Callback (" + callback.getSimpleName() + ") is not registered");
        }
        return c;
    }

    public void showCallback(final Class<? extends Callback> callback) {
        obtain(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback);
        } else {
            post(() -> show(callback));
        }
    }

    /**
     * Switching pages here calls no attach or detach hooks on the callbacks, whereas the library's
     * layout calls them on the page it leaves and the page it shows.
     */
    private void show(Class<? extends Callback> callback) {
        if (callback == currentCallback) {
            return;
        }
        Callback previous = callbacks.get(currentCallback);
        if (previous != null && currentCallback != SuccessCallback.class) {
            removeView(previous.getRootView());
        }
        Callback next = callbacks.get(callback);
        if (callback == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            View page = next.getRootView();
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentCallback = callback;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
