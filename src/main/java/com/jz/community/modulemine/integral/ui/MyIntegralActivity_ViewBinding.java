/*
 * Assigns each annotated view field of the integral detail activity from its id under a source
 * view, and sets them all back to null in unbind. Each lookup is required and type-checked, so a
 * missing view, or one of another type, stops binding with an error naming the field. Unbinding
 * can be done once only: the target reference is cleared first, and a second call throws
 * IllegalStateException.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.EmptyInfoLayout;
import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // With no explicit source, the lookups search the activity window's decor view, so any view in
    // the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Each field is looked up on its own and no lookup depends on another, so their order can
    // change freely.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.moneyRv = Utils.findRequiredViewAsType(source, R.id.money_rv, "field 'moneyRv'", RecyclerView.class);
    target.moneyRefresh = Utils.findRequiredViewAsType(source, R.id.money_refresh, "field 'moneyRefresh'", SmartRefreshLayout.class);
    // The empty layout is bound like the other views; the activity shows or hides it depending on
    // whether a load produced any groups.
    target.myIntegralEmptyLayout = Utils.findRequiredViewAsType(source, R.id.myIntegral_empty_layout, "field 'myIntegralEmptyLayout'", EmptyInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so each view field can still be
    // nulled afterwards.
    MyIntegralActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields silently
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.moneyRv = null;
    target.moneyRefresh = null;
    target.myIntegralEmptyLayout = null;
  }
}
