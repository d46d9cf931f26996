/*
 * Wires DiscoveryPreviewActivity's view fields and click handlers to the views in its layout, and
 * later undoes that wiring. The constructor looks up each required view under the given root and
 * casts it into the matching activity field. For the six clickable views it also installs a
 * debouncing listener that calls the matching activity method. Those clickable views are kept in
 * this object's own fields so unbind can detach their listeners after clearing the activity's
 * references. The constructor must run first, and unbind may run only once.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.widget.TagImageView;
import com.jz.community.moduleshow.discovery.widget.VerticalDrawerLayout;

public class DiscoveryPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private DiscoveryPreviewActivity target;

    /**
     * Clickable views are held here, apart from the activity fields, so their listeners can still
     * be removed after the activity's references are nulled.
     */
    private View previewNextBtnView;
    private View drawerOpenBtnView;
    private View drawerCloseBtnView;
    private View previewItemAddView;
    private View addTagView;
    private View previewCloseBtnView;

    @UiThread
    public DiscoveryPreviewActivity_ViewBinding(DiscoveryPreviewActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscoveryPreviewActivity_ViewBinding(final DiscoveryPreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is not found under
        // source or the view has another type, so a layout missing any of these ids fails here
        // rather than on first use.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.release_note_toolBar, "field 'titleToolbar'", Toolbar.class);
        target.preview_title_text = Utils.findRequiredViewAsType(source, R.id.preview_title_text, "field 'preview_title_text'", TextView.class);
        View view;
        // One shared local holds each clickable view so it can be cast into the field, stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.preview_next_btn, "field 'preview_next_btn' and method 'onViewNext'");
        target.preview_next_btn = Utils.castView(view, R.id.preview_next_btn, "field 'preview_next_btn'", Button.class);
        previewNextBtnView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not call onViewNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNext();
            }
        });

        target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.note_preview_title_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
        target.note_preview_title_open = Utils.findRequiredViewAsType(source, R.id.note_preview_title_open, "field 'note_preview_title_open'", ImageView.class);
        target.slidingDrawerLayout = Utils.findRequiredViewAsType(source, R.id.note_preview_slidingDrawer, "field 'slidingDrawerLayout'", VerticalDrawerLayout.class);

        view = Utils.findRequiredView(source, R.id.note_preview_drawer_open_btn, "field 'note_preview_drawer_open_btn' and method 'onDrawerOenSliding'");
        target.note_preview_drawer_open_btn = Utils.castView(view, R.id.note_preview_drawer_open_btn, "field 'note_preview_drawer_open_btn'", ImageButton.class);
        drawerOpenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerOenSliding();
            }
        });

        view = Utils.findRequiredView(source, R.id.note_preview_drawer_close_btn, "field 'note_preview_drawer_close_btn' and method 'onDrawerCloseSliding'");
        target.note_preview_drawer_close_btn = Utils.castView(view, R.id.note_preview_drawer_close_btn, "field 'note_preview_drawer_close_btn'", ImageButton.class);
        drawerCloseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawerCloseSliding();
            }
        });

        view = Utils.findRequiredView(source, R.id.preview_item_add, "field 'preview_item_add' and method 'onPictureAddBtn'");
        target.preview_item_add = Utils.castView(view, R.id.preview_item_add, "field 'preview_item_add'", ImageButton.class);
        previewItemAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPictureAddBtn();
            }
        });

        target.previewRecyclerView = Utils.findRequiredViewAsType(source, R.id.note_preview_recyclerView, "field 'previewRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.note_preview_add_tag, "field 'note_preview_add_tag' and method 'onTagViewAddClick'");
        target.note_preview_add_tag = Utils.castView(view, R.id.note_preview_add_tag, "field 'note_preview_add_tag'", LinearLayout.class);
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagViewAddClick();
            }
        });

        // tagImageView is bound to the note_preview_layout id, so the layout must declare that id
        // on a TagImageView.
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.note_preview_layout, "field 'tagImageView'", TagImageView.class);
        // The close button gets a listener but no activity field; only previewCloseBtnView refers
        // to it.
        view = Utils.findRequiredView(source, R.id.preview_close_btn, "method 'onClickViewFinish'");
        previewCloseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the rest of the method can still
        // clear the activity.
        DiscoveryPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes any later call hit the exception above instead of clearing
        // twice.
        this.target = null;

        target.titleToolbar = null;
        target.preview_title_text = null;
        target.preview_next_btn = null;
        target.titleRecyclerView = null;
        target.note_preview_title_open = null;
        target.slidingDrawerLayout = null;
        target.note_preview_drawer_open_btn = null;
        target.note_preview_drawer_close_btn = null;
        target.preview_item_add = null;
        target.previewRecyclerView = null;
        target.note_preview_add_tag = null;
        target.tagImageView = null;

        // Removing the listeners drops their reference to the activity, so the views stop keeping
        // it alive and later clicks no longer call into it.
        previewNextBtnView.setOnClickListener(null);
        previewNextBtnView = null;
        drawerOpenBtnView.setOnClickListener(null);
        drawerOpenBtnView = null;
        drawerCloseBtnView.setOnClickListener(null);
        drawerCloseBtnView = null;
        previewItemAddView.setOnClickListener(null);
        previewItemAddView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        previewCloseBtnView.setOnClickListener(null);
        previewCloseBtnView = null;
    }
}
