/*
 * Connects NoteMineActivity to its layout: the constructor looks up the toolbar, left button,
 * refresh layout and list by id inside a root view, stores them in the activity's fields, and
 * attaches click handlers that call onReleaseNoteBackBtn and onReleaseNoteBtn. unbind reverses
 * this by clearing the activity's fields and detaching both listeners, and it may run only once
 * per binding.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteMineActivity_ViewBinding implements Unbinder {
  private NoteMineActivity target;

  /**
   * Holds the left button's View so unbind can detach its listener. It is set in the constructor
   * and nulled in unbind.
   */
  private View viewTitleLeftBtn;

  private View viewTitleRightLayout;

  @UiThread
  public NoteMineActivity_ViewBinding(NoteMineActivity target) {
    // Searching from the window's decor view means the activity's content must already be set
    // before binding, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteMineActivity_ViewBinding(final NoteMineActivity target, View source) {
    this.target = target;

    View view;
    target.my_note_title_toolbar = Utils.findRequiredViewAsType(source, R.id.my_note_title_toolbar, "field 'my_note_title_toolbar'", Toolbar.class);
    // The description string is what the error reports if the id is missing from the layout; the
    // lookup fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.my_note_title_left_btn, "field 'my_note_title_left_btn' and method 'onReleaseNoteBackBtn'");
    target.my_note_title_left_btn = Utils.castView(view, R.id.my_note_title_left_btn, "field 'my_note_title_left_btn'", ImageButton.class);
    viewTitleLeftBtn = view;
    // Clicks are debounced, so a rapid second tap is dropped instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReleaseNoteBackBtn();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_note_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_note_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The right button is only a click target and never stored on the activity. Keeping its View
    // here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.my_note_title_right_btn, "method 'onReleaseNoteBtn'");
    viewTitleRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReleaseNoteBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteMineActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_note_title_toolbar = null;
    target.my_note_title_left_btn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    viewTitleLeftBtn.setOnClickListener(null);
    viewTitleLeftBtn = null;
    viewTitleRightLayout.setOnClickListener(null);
    viewTitleRightLayout = null;
  }
}
