/*
 * Binds a ReleaseNoteActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods. The six clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. unbind clears the activity's view fields and those
 * listeners, and works only once per binding because it nulls the target first.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;

public class ReleaseNoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ReleaseNoteActivity target;

  /**
   * These six fields each hold a view that received a click listener, so unbind can reach it;
   * three of them (close, join subject, release) are stored nowhere else.
   */
  private View view7f0b06f2;

  private View view7f0b06f3;

  private View view7f0b06f6;

  private View view7f0b06f9;

  private View view7f0b06fc;

  private View view7f0b06ff;

  @UiThread
  public ReleaseNoteActivity_ViewBinding(ReleaseNoteActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered; the content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseNoteActivity_ViewBinding(final ReleaseNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.release_note_toolBar, "field 'titleToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_release_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.note_release_edit = Utils.findRequiredViewAsType(source, R.id.note_release_edit, "field 'note_release_edit'", EditText.class);
    // The view is fetched once as a plain View, cast for the field, then reused as the click
    // source, so the stored field and the listened view are the same instance.
    view = Utils.findRequiredView(source, R.id.note_release_relation_goods, "field 'note_release_relation_goods' and method 'onViewSelectGoods'");
    target.note_release_relation_goods = Utils.castView(view, R.id.note_release_relation_goods, "field 'note_release_relation_goods'", LinearLayout.class);
    view7f0b06f2 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap reaches onViewSelectGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSelectGoods();
      }
    });
    target.note_release_relation_goods_title = Utils.findRequiredViewAsType(source, R.id.note_release_relation_goods_title, "field 'note_release_relation_goods_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.note_release_relation_goods_clear_btn, "field 'note_release_relation_goods_clear_btn' and method 'onViewClearGoods'");
    target.note_release_relation_goods_clear_btn = Utils.castView(view, R.id.note_release_relation_goods_clear_btn, "field 'note_release_relation_goods_clear_btn'", ImageButton.class);
    view7f0b06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClearGoods();
      }
    });
    target.note_release_goods_select = Utils.findRequiredViewAsType(source, R.id.note_release_goods_select, "field 'note_release_goods_select'", TextView.class);
    target.note_release_subject_select = Utils.findRequiredViewAsType(source, R.id.note_release_subject_select, "field 'note_release_subject_select'", TextView.class);
    target.note_release_subject = Utils.findRequiredViewAsType(source, R.id.note_release_subject, "field 'note_release_subject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.note_release_subject_clear_btn, "field 'note_release_subject_clear_btn' and method 'onViewClearSubject'");
    target.note_release_subject_clear_btn = Utils.castView(view, R.id.note_release_subject_clear_btn, "field 'note_release_subject_clear_btn'", ImageButton.class);
    view7f0b06f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClearSubject();
      }
    });
    // Bound only for its click method, so no activity field is set; the local field is the only
    // reference unbind has.
    view = Utils.findRequiredView(source, R.id.release_close_btn, "method 'onViewClose'");
    view7f0b06f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.note_release_join_subject, "method 'onJoinSubject'");
    view7f0b06fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_note_btn, "method 'onViewRelease'");
    view7f0b06ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoteActivity target = this.target;
    // Without this guard a second unbind would dereference the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call trips the guard above.
    this.target = null;

    target.titleToolbar = null;
    target.recyclerView = null;
    target.note_release_edit = null;
    target.note_release_relation_goods = null;
    target.note_release_relation_goods_title = null;
    target.note_release_relation_goods_clear_btn = null;
    target.note_release_goods_select = null;
    target.note_release_subject_select = null;
    target.note_release_subject = null;
    target.note_release_subject_clear_btn = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // views that outlive it do not keep it reachable.
    view7f0b06f2.setOnClickListener(null);
    view7f0b06f2 = null;
    view7f0b06f3.setOnClickListener(null);
    view7f0b06f3 = null;
    view7f0b06f6.setOnClickListener(null);
    view7f0b06f6 = null;
    view7f0b06f9.setOnClickListener(null);
    view7f0b06f9 = null;
    view7f0b06fc.setOnClickListener(null);
    view7f0b06fc = null;
    view7f0b06ff.setOnClickListener(null);
    view7f0b06ff = null;
  }
}
