/*
 * Binds the push-hand apply screen's layout views into fields of a PushHandApplyActivity and
 * routes three click targets to its handler methods. Either constructor resolves every view id
 * under a root view using ButterKnife's Utils, which throws IllegalStateException when a required
 * view is absent or of another type. The three clickable views are also kept in private fields so
 * that unbind can detach their listeners later. unbind nulls every bound field and listener and
 * may run only once per binding.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target activity between binding and unbinding. It also keeps a reference to each
 * clickable view so those views' listeners can be cleared.
 */
public class PushHandApplyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call, so it doubles as the "still
     * bound" flag that unbind checks.
     */
    private PushHandApplyActivity target;

    /**
     * Header layout whose click calls pushHandIntroduceClick. It is stored only so that unbind can
     * remove that listener.
     */
    private View view7f0b0375;
    /**
     * Address row whose click calls pushHandSelectAddressClick. It is kept for listener removal in
     * unbind.
     */
    private View view7f0b036f;
    /**
     * Submit button whose click calls submitBtnClick. It is kept for listener removal in unbind.
     */
    private View view7f0b0371;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the first required lookup throws.
     */
    @UiThread
    public PushHandApplyActivity_ViewBinding(PushHandApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushHandApplyActivity_ViewBinding(final PushHandApplyActivity target, View source) {
        this.target = target;

        // A single temporary is reused for each of the three clickable views, which are looked up
        // first and cast afterwards.
        View view;
        // Each description string appears only in the exception message, which names the field
        // that could not be bound.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.push_hand_apply_parent_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_parent_layout, "field 'push_hand_apply_parent_layout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_btn_RefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view is fetched as a plain View before it is cast, because the same object must also
        // be stored in view7f0b0375 and given a listener.
        view = Utils.findRequiredView(source, R.id.push_hand_apply_head_layout, "field 'push_hand_apply_head_layout' and method 'pushHandIntroduceClick'");
        target.push_hand_apply_head_layout = Utils.castView(view, R.id.push_hand_apply_head_layout, "field 'push_hand_apply_head_layout'", RelativeLayout.class);
        view7f0b0375 = view;
        // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before its
        // posted re-enable has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandIntroduceClick();
            }
        });
        // From here to the address row, views are bound as fields only, with no listeners
        // attached.
        target.push_hand_apply_user_img = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_user_img, "field 'push_hand_apply_user_img'", ImageView.class);
        target.push_hand_apply_user_name = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_user_name, "field 'push_hand_apply_user_name'", TextView.class);
        target.push_hand_apply_name_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_name_layout, "field 'push_hand_apply_name_layout'", LinearLayout.class);
        target.push_hand_apply_name = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_name, "field 'push_hand_apply_name'", EditText.class);
        target.push_hand_apply_sex_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_sex_layout, "field 'push_hand_apply_sex_layout'", LinearLayout.class);
        target.push_hand_apply_occupation_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_occupation_layout, "field 'push_hand_apply_occupation_layout'", LinearLayout.class);
        target.push_hand_apply_sex_radio_group = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_sex_radio_group, "field 'push_hand_apply_sex_radio_group'", RadioGroup.class);
        target.push_hand_apply_boy_radio_btn = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_boy_radio_btn, "field 'push_hand_apply_boy_radio_btn'", RadioButton.class);
        target.push_hand_apply_girl_radio_btn = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_girl_radio_btn, "field 'push_hand_apply_girl_radio_btn'", RadioButton.class);
        target.push_hand_apply_occupation_radio_group = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_occupation_radio_group, "field 'push_hand_apply_occupation_radio_group'", RadioGroup.class);
        target.push_hand_apply_liberal_radio_btn = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_liberal_radio_btn, "field 'push_hand_apply_liberal_radio_btn'", RadioButton.class);
        target.push_hand_apply_staff_radio_btn = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_staff_radio_btn, "field 'push_hand_apply_staff_radio_btn'", RadioButton.class);
        target.push_hand_apply_shopkeeper_radio_btn = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_shopkeeper_radio_btn, "field 'push_hand_apply_shopkeeper_radio_btn'", RadioButton.class);
        target.push_hand_apply_shopkeeper_radio_other = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_shopkeeper_radio_other, "field 'push_hand_apply_shopkeeper_radio_other'", RadioButton.class);
        target.push_hand_apply_phone_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_phone_layout, "field 'push_hand_apply_phone_layout'", LinearLayout.class);
        target.push_hand_apply_phone = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_phone, "field 'push_hand_apply_phone'", EditText.class);
        // The address row is the second click target and follows the same find, cast, store and
        // listen sequence as the header.
        view = Utils.findRequiredView(source, R.id.push_hand_apply_address_layout, "field 'push_hand_apply_address_layout' and method 'pushHandSelectAddressClick'");
        target.push_hand_apply_address_layout = Utils.castView(view, R.id.push_hand_apply_address_layout, "field 'push_hand_apply_address_layout'", LinearLayout.class);
        view7f0b036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandSelectAddressClick();
            }
        });
        // The radio groups and yes/no buttons for the three questions are bound separately, so the
        // activity can read either the group or a single button.
        target.push_hand_apply_address = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_address, "field 'push_hand_apply_address'", TextView.class);
        target.push_hand_apply_question1_radio_group = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question1_radio_group, "field 'push_hand_apply_question1_radio_group'", RadioGroup.class);
        target.push_hand_apply_question1_radio_btn_yes = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question1_radio_btn_yes, "field 'push_hand_apply_question1_radio_btn_yes'", RadioButton.class);
        target.push_hand_apply_question1_radio_btn_no = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question1_radio_btn_no, "field 'push_hand_apply_question1_radio_btn_no'", RadioButton.class);
        target.push_hand_apply_question2_radio_group = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question2_radio_group, "field 'push_hand_apply_question2_radio_group'", RadioGroup.class);
        target.push_hand_apply_question2_radio_btn_yes = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question2_radio_btn_yes, "field 'push_hand_apply_question2_radio_btn_yes'", RadioButton.class);
        target.push_hand_apply_question2_radio_btn_no = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question2_radio_btn_no, "field 'push_hand_apply_question2_radio_btn_no'", RadioButton.class);
        target.push_hand_apply_question3_radio_group = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question3_radio_group, "field 'push_hand_apply_question3_radio_group'", RadioGroup.class);
        target.push_hand_apply_question3_radio_btn_yes = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question3_radio_btn_yes, "field 'push_hand_apply_question3_radio_btn_yes'", RadioButton.class);
        target.push_hand_apply_question3_radio_btn_no = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_question3_radio_btn_no, "field 'push_hand_apply_question3_radio_btn_no'", RadioButton.class);
        target.push_hand_apply_reason_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_reason_layout, "field 'push_hand_apply_reason_layout'", LinearLayout.class);
        target.push_hand_apply_reason_edit = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_reason_edit, "field 'push_hand_apply_reason_edit'", EditText.class);
        target.web_site_edit_number = Utils.findRequiredViewAsType(source, R.id.web_site_edit_number, "field 'web_site_edit_number'", TextView.class);
        target.push_hand_apply_hint = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_hint, "field 'push_hand_apply_hint'", TextView.class);
        target.push_hand_apply_btn_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_apply_btn_layout, "field 'push_hand_apply_btn_layout'", LinearLayout.class);
        // The submit button is the third and last click target.
        view = Utils.findRequiredView(source, R.id.push_hand_apply_btn, "field 'push_hand_apply_btn' and method 'submitBtnClick'");
        target.push_hand_apply_btn = Utils.castView(view, R.id.push_hand_apply_btn, "field 'push_hand_apply_btn'", Button.class);
        view7f0b0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the views are
        // released.
        PushHandApplyActivity target = this.target;
        // A second unbind finds target already null and throws, instead of silently dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of a layout that may be
        // destroyed. It also makes any later use of these fields fail visibly.
        target.titleToolbar = null;
        target.push_hand_apply_parent_layout = null;
        target.refreshLayout = null;
        target.push_hand_apply_head_layout = null;
        target.push_hand_apply_user_img = null;
        target.push_hand_apply_user_name = null;
        target.push_hand_apply_name_layout = null;
        target.push_hand_apply_name = null;
        target.push_hand_apply_sex_layout = null;
        target.push_hand_apply_occupation_layout = null;
        target.push_hand_apply_sex_radio_group = null;
        target.push_hand_apply_boy_radio_btn = null;
        target.push_hand_apply_girl_radio_btn = null;
        target.push_hand_apply_occupation_radio_group = null;
        target.push_hand_apply_liberal_radio_btn = null;
        target.push_hand_apply_staff_radio_btn = null;
        target.push_hand_apply_shopkeeper_radio_btn = null;
        target.push_hand_apply_shopkeeper_radio_other = null;
        target.push_hand_apply_phone_layout = null;
        target.push_hand_apply_phone = null;
        target.push_hand_apply_address_layout = null;
        target.push_hand_apply_address = null;
        target.push_hand_apply_question1_radio_group = null;
        target.push_hand_apply_question1_radio_btn_yes = null;
        target.push_hand_apply_question1_radio_btn_no = null;
        target.push_hand_apply_question2_radio_group = null;
        target.push_hand_apply_question2_radio_btn_yes = null;
        target.push_hand_apply_question2_radio_btn_no = null;
        target.push_hand_apply_question3_radio_group = null;
        target.push_hand_apply_question3_radio_btn_yes = null;
        target.push_hand_apply_question3_radio_btn_no = null;
        target.push_hand_apply_reason_layout = null;
        target.push_hand_apply_reason_edit = null;
        target.web_site_edit_number = null;
        target.push_hand_apply_hint = null;
        target.push_hand_apply_btn_layout = null;
        target.push_hand_apply_btn = null;

        // The anonymous listeners capture the activity, so removing them breaks the reference path
        // from each view back to the activity.
        view7f0b0375.setOnClickListener(null);
        view7f0b0375 = null;
        view7f0b036f.setOnClickListener(null);
        view7f0b036f = null;
        view7f0b0371.setOnClickListener(null);
        view7f0b0371 = null;
    }
}
