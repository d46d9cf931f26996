/*
 * Binds the seven views of PushHandInvitationActivity and wires two click targets to its share
 * handlers. Both constructors resolve views under a root view; missing or mistyped ids throw. The
 * clickable views are stored in private fields so unbind can detach their debounced listeners
 * after nulling the activity's fields. unbind runs once; a second call throws.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.widget.PullLoadMoreView;

/**
 * Between construction and unbind, target points to the activity. The two view fields keep the
 * clickable views reachable for listener removal.
 */
public class PushHandInvitationActivity_ViewBinding implements Unbinder {
    private PushHandInvitationActivity target;

    /**
     * The title's right icon, whose click calls pushHandTitleClick.
     */
    private View view7f0b0522;
    /**
     * The share layout, whose click calls pushHandShareBtnClick.
     */
    private View view7f0b03aa;

    @UiThread
    public PushHandInvitationActivity_ViewBinding(PushHandInvitationActivity target) {
        // The activity's content view must be in its window before this runs, because every lookup
        // starts at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushHandInvitationActivity_ViewBinding(final PushHandInvitationActivity target, View source) {
        this.target = target;

        View view;
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        // The view is looked up as a plain View first, because it is both cast into the field and
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'title_right_iv' and method 'pushHandTitleClick'");
        target.title_right_iv = Utils.castView(view, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
        view7f0b0522 = view;
        // A debounced listener ignores a repeat tap that arrives before its posted re-enable has
        // run, so one share flow starts per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandTitleClick();
            }
        });
        target.push_hand_invitation_img = Utils.findRequiredViewAsType(source, R.id.push_hand_invitation_img, "field 'push_hand_invitation_img'", ImageView.class);
        target.push_hand_invitation_view = Utils.findRequiredViewAsType(source, R.id.push_hand_invitation_view, "field 'push_hand_invitation_view'", PullLoadMoreView.class);
        // The second click target follows the same find, cast, store and listen sequence.
        view = Utils.findRequiredView(source, R.id.push_hand_invitation_share_layout, "field 'push_hand_invitation_share_layout' and method 'pushHandShareBtnClick'");
        target.push_hand_invitation_share_layout = Utils.castView(view, R.id.push_hand_invitation_share_layout, "field 'push_hand_invitation_share_layout'", LinearLayout.class);
        view7f0b03aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandShareBtnClick();
            }
        });
        target.push_hand_invitation_up_img = Utils.findRequiredViewAsType(source, R.id.push_hand_invitation_up_img, "field 'push_hand_invitation_up_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushHandInvitationActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.titleToolbar = null;
        target.title_name = null;
        target.title_right_iv = null;
        target.push_hand_invitation_img = null;
        target.push_hand_invitation_view = null;
        target.push_hand_invitation_share_layout = null;
        target.push_hand_invitation_up_img = null;

        // Removing the listeners drops their captured reference to the activity, and nulling the
        // fields lets the views be released.
        view7f0b0522.setOnClickListener(null);
        view7f0b0522 = null;
        view7f0b03aa.setOnClickListener(null);
        view7f0b03aa = null;
    }
}
