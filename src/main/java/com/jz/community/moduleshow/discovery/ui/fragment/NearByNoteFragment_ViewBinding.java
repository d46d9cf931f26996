/*
 * Binds NearByNoteFragment's recyclerView to the view with id new_note_recyclerView when
 * constructed; unbind clears both the target and that field so the fragment stops holding the
 * view.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;

/**
 * Fills the note list field from the inflated layout and clears it again on unbind.
 */
public class NearByNoteFragment_ViewBinding implements Unbinder {
  private NearByNoteFragment target;

  @UiThread
  public NearByNoteFragment_ViewBinding(NearByNoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source, naming the field in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_note_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByNoteFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
