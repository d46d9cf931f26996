/*
 * Connects the startup layout's views to StartUpActivity. It looks up the ad image, the countdown
 * text and the frame layout, stores them in the activity's fields, and routes clicks on the first
 * two to startUpAdvIVClick and startUpAdvTvClick. The two clickable views are kept so unbind can
 * remove their listeners. unbind then clears every reference and may run only once.
 */
package cn.talrator.communityPeople.startup.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talrator.communityPeople.R;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  private View startupAdvIvView;

  private View startupAdvTimeTvView;

  @UiThread
  public StartUpActivity_ViewBinding(StartUpActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartUpActivity_ViewBinding(final StartUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout without this view
    // fails at bind time instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.startup_adv_iv, "field 'startupAdvIv' and method 'startUpAdvIVClick'");
    target.startupAdvIv = Utils.castView(view, R.id.startup_adv_iv, "field 'startupAdvIv'", ImageView.class);
    startupAdvIvView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // pass, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startUpAdvIVClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.startup_adv_time_tv, "field 'startupAdvTimeTv' and method 'startUpAdvTvClick'");
    target.startupAdvTimeTv = Utils.castView(view, R.id.startup_adv_time_tv, "field 'startupAdvTimeTv'", TextView.class);
    startupAdvTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startUpAdvTvClick();
      }
    });
    // frameLayout has no click handler, so it is not kept for unbind.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartUpActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupAdvIv = null;
    target.startupAdvTimeTv = null;
    target.frameLayout = null;

    startupAdvIvView.setOnClickListener(null);
    startupAdvIvView = null;
    startupAdvTimeTvView.setOnClickListener(null);
    startupAdvTimeTvView = null;
  }
}
