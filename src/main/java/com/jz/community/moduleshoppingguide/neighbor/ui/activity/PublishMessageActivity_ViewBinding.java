/*
 * Binds the publish screen's views into the activity's fields by id and routes taps on the back
 * and publish views to backClick and enterClick. The one-argument constructor looks views up in
 * the activity's decor view, so it needs the content view to be set already. unbind undoes every
 * binding and may only be called once.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class PublishMessageActivity_ViewBinding implements Unbinder {
  private PublishMessageActivity target;

  private View backView;

  private View enterView;

  @UiThread
  public PublishMessageActivity_ViewBinding(PublishMessageActivity target) {
    // Searching the decor view covers the whole window, including the toolbar and the scroll
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMessageActivity_ViewBinding(final PublishMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a removed view fails here
    // instead of leaving a null field; the description names the field and the click method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.publish_message_back, "field 'publishMessageBack' and method 'backClick'");
    target.publishMessageBack = Utils.castView(view, R.id.publish_message_back, "field 'publishMessageBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    backView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or
    // publish runs its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // The remaining views take no listeners, so they are found and cast in one step with
    // findRequiredViewAsType.
    target.publishMessageTitle = Utils.findRequiredViewAsType(source, R.id.publish_message_title, "field 'publishMessageTitle'", TextView.class);
    // The publish view gets the same treatment as back: kept in enterView and wired to enterClick.
    view = Utils.findRequiredView(source, R.id.publish_message_enter, "field 'publishMessageEnter' and method 'enterClick'");
    target.publishMessageEnter = Utils.castView(view, R.id.publish_message_enter, "field 'publishMessageEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterClick(p0);
      }
    });
    target.publishMessageToolbar = Utils.findRequiredViewAsType(source, R.id.publish_message_toolbar, "field 'publishMessageToolbar'", Toolbar.class);
    target.publishMessageEdit = Utils.findRequiredViewAsType(source, R.id.publish_message_edit, "field 'publishMessageEdit'", EmojiconEditText.class);
    target.publishMessageNumber = Utils.findRequiredViewAsType(source, R.id.publish_message_number, "field 'publishMessageNumber'", TextView.class);
    target.publishMessageNumberRl = Utils.findRequiredViewAsType(source, R.id.publish_message_number_rl, "field 'publishMessageNumberRl'", RelativeLayout.class);
    target.publishMessageTipsRv = Utils.findRequiredViewAsType(source, R.id.publish_message_tips_rv, "field 'publishMessageTipsRv'", RecyclerView.class);
    target.publishMessageTipsRl = Utils.findRequiredViewAsType(source, R.id.publish_message_tips_rl, "field 'publishMessageTipsRl'", RelativeLayout.class);
    target.publishMessageLinkTv = Utils.findRequiredViewAsType(source, R.id.publish_message_link_tv, "field 'publishMessageLinkTv'", TextView.class);
    target.publishMessageLinkEdit = Utils.findRequiredViewAsType(source, R.id.publish_message_link_edit, "field 'publishMessageLinkEdit'", EditText.class);
    target.publishMessageLinkDelete = Utils.findRequiredViewAsType(source, R.id.publish_message_link_delete, "field 'publishMessageLinkDelete'", ImageView.class);
    target.publishMessageLinkRl = Utils.findRequiredViewAsType(source, R.id.publish_message_link_rl, "field 'publishMessageLinkRl'", LinearLayout.class);
    target.publishMessageImgRv = Utils.findRequiredViewAsType(source, R.id.publish_message_img_rv, "field 'publishMessageImgRv'", RecyclerView.class);
    target.publishMessageScroll = Utils.findRequiredViewAsType(source, R.id.publish_message_scroll, "field 'publishMessageScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views once unbound.
    target.publishMessageBack = null;
    target.publishMessageTitle = null;
    target.publishMessageEnter = null;
    target.publishMessageToolbar = null;
    target.publishMessageEdit = null;
    target.publishMessageNumber = null;
    target.publishMessageNumberRl = null;
    target.publishMessageTipsRv = null;
    target.publishMessageTipsRl = null;
    target.publishMessageLinkTv = null;
    target.publishMessageLinkEdit = null;
    target.publishMessageLinkDelete = null;
    target.publishMessageLinkRl = null;
    target.publishMessageImgRv = null;
    target.publishMessageScroll = null;

    // Removing the listeners drops the view's reference to this binding, which in turn points to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
