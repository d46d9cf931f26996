/*
 * Binds the views of a PushHandActivity layout to the activity's fields, and routes clicks on ten
 * of those views to handler methods on the activity. The constructor finds each view by resource
 * id under a root view and casts it to the field's type. For clickable views it also attaches a
 * debouncing listener that calls one no-argument activity method. Those ten views are kept in this
 * object's own fields so that unbind can later detach their listeners and clear every activity
 * field. unbind may run only once; a second call throws.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushHandActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also serves as the flag that tells unbind
     * whether the bindings were already cleared.
     */
    private PushHandActivity target;

    /**
     * Each of these fields holds a view that was given a click listener, kept only so unbind can
     * remove it; the suffixes are just names, and the constructor does not assign them in their
     * numeric order.
     */
    private View view2131493215;
    private View view2131493220;
    private View view2131493229;
    private View view2131493234;
    private View view2131493246;
    private View view2131493272;
    private View view2131493275;
    private View view2131493276;
    private View view2131493277;
    private View view2131493280;

    @UiThread
    public PushHandActivity_ViewBinding(PushHandActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window; the layout must already be in the window, or the required lookups find nothing
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushHandActivity_ViewBinding(final PushHandActivity target, View source) {
        this.target = target;

        // Reused temporary: each clickable view is found once as a plain View, stored in a field
        // below, given its listener, and cast separately for the activity field.
        View view;
        // The quoted string only names the field in the exception message raised when the id is
        // absent or the view is not a Toolbar.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        // Kept as a plain View, so no type check is made for this field.
        target.push_hand_view = Utils.findRequiredView(source, R.id.push_hand_view, "field 'push_hand_view'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_RefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.push_hand_user_name = Utils.findRequiredViewAsType(source, R.id.push_hand_user_name, "field 'push_hand_user_name'", TextView.class);
        target.push_hand_invite_head_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_invite_head_layout, "field 'push_hand_invite_head_layout'", LinearLayout.class);
        target.push_hand_invite_name = Utils.findRequiredViewAsType(source, R.id.push_hand_invite_name, "field 'push_hand_invite_name'", TextView.class);
        // The description names both the field and the handler, so a missing id reports both uses
        // of this view.
        view = Utils.findRequiredView(source, R.id.push_hand_invite_btn, "field 'push_hand_invite_btn' and method 'pushHandInInviteClick'");
        target.push_hand_invite_btn = Utils.castView(view, R.id.push_hand_invite_btn, "field 'push_hand_invite_btn'", LinearLayout.class);
        view2131493215 = view;
        // Butterknife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread pass, so a fast double tap, even on two different
        // buttons, runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument; the clicked view p0 is not passed on.
                target.pushHandInInviteClick();
            }
        });
        target.push_hand_reflect_num = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_num, "field 'push_hand_reflect_num'", TextView.class);
        target.push_hand_reflect_item_layout1 = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_item_layout1, "field 'push_hand_reflect_item_layout1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.push_hand_reflect_btn, "field 'push_hand_reflect_btn' and method 'pushHandReflectClick'");
        target.push_hand_reflect_btn = Utils.castView(view, R.id.push_hand_reflect_btn, "field 'push_hand_reflect_btn'", Button.class);
        view2131493220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandReflectClick();
            }
        });
        target.push_hand_reflect_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_reward, "field 'push_hand_reflect_reward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_hand_sale_reward_layout, "field 'push_hand_sale_reward_layout' and method 'pushHandSaleRewardClick'");
        target.push_hand_sale_reward_layout = Utils.castView(view, R.id.push_hand_sale_reward_layout, "field 'push_hand_sale_reward_layout'", LinearLayout.class);
        // The sale reward layout is stored in view2131493272, not in the next field in numeric
        // order; unbind detaches it under the same name.
        view2131493272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandSaleRewardClick();
            }
        });
        target.push_hand_reflect_wait_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_wait_reward, "field 'push_hand_reflect_wait_reward'", TextView.class);
        target.push_hand_reflect_already_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_already_reward, "field 'push_hand_reflect_already_reward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_hand_new_reward_layout, "field 'push_hand_new_reward_layout' and method 'pushHandNewRewardClick'");
        target.push_hand_new_reward_layout = Utils.castView(view, R.id.push_hand_new_reward_layout, "field 'push_hand_new_reward_layout'", LinearLayout.class);
        // The new reward layout goes into view2131493229; each field pairs with exactly one
        // handler, whatever its suffix.
        view2131493229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandNewRewardClick();
            }
        });
        target.push_hand_reflect_new_already_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_reflect_new_already_reward, "field 'push_hand_reflect_new_already_reward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_hand_my_invite_layout, "field 'push_hand_my_invite_layout' and method 'pushHandMyInviteClick'");
        target.push_hand_my_invite_layout = Utils.castView(view, R.id.push_hand_my_invite_layout, "field 'push_hand_my_invite_layout'", LinearLayout.class);
        view2131493234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandMyInviteClick();
            }
        });
        target.push_hand_invite_num = Utils.findRequiredViewAsType(source, R.id.push_hand_invite_num, "field 'push_hand_invite_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_hand_assemble_buy_layout, "field 'push_hand_assemble_buy_layout' and method 'pushHandAssembleBuyClick'");
        target.push_hand_assemble_buy_layout = Utils.castView(view, R.id.push_hand_assemble_buy_layout, "field 'push_hand_assemble_buy_layout'", LinearLayout.class);
        view2131493246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandAssembleBuyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.push_hand_must_goods_layout, "field 'push_hand_must_goods_layout' and method 'pushHandMustGoodsClick'");
        target.push_hand_must_goods_layout = Utils.castView(view, R.id.push_hand_must_goods_layout, "field 'push_hand_must_goods_layout'", LinearLayout.class);
        // The must-goods layout is paired with view2131493276 and the capital flow layout below
        // with view2131493275, the reverse of their numeric order.
        view2131493276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandMustGoodsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.push_hand_capital_flow_layout, "field 'push_hand_capital_flow_layout' and method 'pushHandCapitalFlowClick'");
        target.push_hand_capital_flow_layout = Utils.castView(view, R.id.push_hand_capital_flow_layout, "field 'push_hand_capital_flow_layout'", LinearLayout.class);
        view2131493275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandCapitalFlowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.push_hand_common_problem_layout, "field 'push_hand_common_problem_layout' and method 'pushHandCommonProblemClick'");
        target.push_hand_common_problem_layout = Utils.castView(view, R.id.push_hand_common_problem_layout, "field 'push_hand_common_problem_layout'", LinearLayout.class);
        view2131493277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandCommonProblemClick();
            }
        });
        target.monthly_reward_tv = Utils.findRequiredViewAsType(source, R.id.monthly_reward_tv, "field 'monthly_reward_tv'", TextView.class);
        target.push_hand_monthly_reward_tv = Utils.findRequiredViewAsType(source, R.id.push_hand_monthly_reward_tv, "field 'push_hand_monthly_reward_tv'", TextView.class);
        // This clickable view has no activity field; it is found only to receive its listener, so
        // unbind clears only its listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.push_hand_monthly_reward_layout, "method 'pushHandMonthlyClick'");
        view2131493280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pushHandMonthlyClick();
            }
        });
    }

    /**
     * CallSuper requires any override to call this method so the fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        PushHandActivity target = this.target;
        // Reading target into a local and nulling the field before anything else makes a repeated
        // call fail fast instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; activity code that
        // touches these fields after unbind sees null.
        target.titleToolbar = null;
        target.push_hand_view = null;
        target.refreshLayout = null;
        target.push_hand_user_name = null;
        target.push_hand_invite_head_layout = null;
        target.push_hand_invite_name = null;
        target.push_hand_invite_btn = null;
        target.push_hand_reflect_num = null;
        target.push_hand_reflect_item_layout1 = null;
        target.push_hand_reflect_btn = null;
        target.push_hand_reflect_reward = null;
        target.push_hand_sale_reward_layout = null;
        target.push_hand_reflect_wait_reward = null;
        target.push_hand_reflect_already_reward = null;
        target.push_hand_new_reward_layout = null;
        target.push_hand_reflect_new_already_reward = null;
        target.push_hand_my_invite_layout = null;
        target.push_hand_invite_num = null;
        target.push_hand_assemble_buy_layout = null;
        target.push_hand_must_goods_layout = null;
        target.push_hand_capital_flow_layout = null;
        target.push_hand_common_problem_layout = null;
        target.monthly_reward_tv = null;
        target.push_hand_monthly_reward_tv = null;

        // Each anonymous listener holds the activity through target, so leaving it on a view would
        // keep the activity reachable for as long as that view lives; these fields cannot be null
        // here, because the constructor throws before finishing if any lookup fails.
        view2131493215.setOnClickListener(null);
        view2131493215 = null;
        view2131493220.setOnClickListener(null);
        view2131493220 = null;
        view2131493272.setOnClickListener(null);
        view2131493272 = null;
        view2131493229.setOnClickListener(null);
        view2131493229 = null;
        view2131493234.setOnClickListener(null);
        view2131493234 = null;
        view2131493246.setOnClickListener(null);
        view2131493246 = null;
        view2131493276.setOnClickListener(null);
        view2131493276 = null;
        view2131493275.setOnClickListener(null);
        view2131493275 = null;
        view2131493277.setOnClickListener(null);
        view2131493277 = null;
        // The monthly reward layout is cleared last, and only here, since it has no activity field
        // to null.
        view2131493280.setOnClickListener(null);
        view2131493280 = null;
    }
}
