/*
 * Connects the evaluation form's layout to EvaluateActivity. The constructor looks up each
 * required view by id, casts it to its field's type and stores it on the activity. It also gives
 * the commit button a debounced click listener that calls onViewClicked. unbind undoes this by
 * clearing every bound field and removing that listener, and it works only once per binding
 * object: a second call throws.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private EvaluateActivity target;

  /**
   * Keeps the commit button so unbind can detach the listener given to it, since that listener
   * holds the activity through target.
   */
  private View view1795;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the tree or the view is not of the
    // given class; the quoted description names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
    target.mEvaluateContentEditext = Utils.findRequiredViewAsType(source, R.id.evaluate_content_editext, "field 'mEvaluateContentEditext'", EditText.class);
    target.mEvaluateLables = Utils.findRequiredViewAsType(source, R.id.evaluate_lables, "field 'mEvaluateLables'", LabelsView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mEvaluateShopImage = Utils.findRequiredViewAsType(source, R.id.evaluate_shop_image, "field 'mEvaluateShopImage'", XCRoundRectImageView.class);
    target.mEvaluateContentLength = Utils.findRequiredViewAsType(source, R.id.evaluate_content_length, "field 'mEvaluateContentLength'", TextView.class);
    target.mPublishMessageImgRv = Utils.findRequiredViewAsType(source, R.id.publish_message_img_rv, "field 'mPublishMessageImgRv'", RecyclerView.class);
    target.mTvPublishImageHint = Utils.findRequiredViewAsType(source, R.id.tv_publish_image_hint, "field 'mTvPublishImageHint'", TextView.class);
    // The commit button is fetched as a plain View first because it backs both a field and the
    // click method, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.button_commit_evaluate, "field 'mButtonCommitEvaluate' and method 'onViewClicked'");
    // castView then checks that the same view really is a Button before it is stored in the field.
    target.mButtonCommitEvaluate = Utils.castView(view, R.id.button_commit_evaluate, "field 'mButtonCommitEvaluate'", Button.class);
    view1795 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap should reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The three rating buttons and their RadioGroup are bound separately, so the activity can read
    // the group's checked id or set individual buttons.
    target.mRadioButtonHight = Utils.findRequiredViewAsType(source, R.id.radio_button_hight, "field 'mRadioButtonHight'", RadioButton.class);
    target.mRadioButtonMiddle = Utils.findRequiredViewAsType(source, R.id.radio_button_middle, "field 'mRadioButtonMiddle'", RadioButton.class);
    target.mRadioButtonLow = Utils.findRequiredViewAsType(source, R.id.radio_button_low, "field 'mRadioButtonLow'", RadioButton.class);
    target.mRadioGroupEvaluate = Utils.findRequiredViewAsType(source, R.id.radio_group_evaluate, "field 'mRadioGroupEvaluate'", RadioGroup.class);
    // Bound as a CheckBox, unlike the RadioButton fields around it, so its checked state is
    // independent of every radio group.
    target.mRadioButtonNiMing = Utils.findRequiredViewAsType(source, R.id.radio_button_ni_ming, "field 'mRadioButtonNiMing'", CheckBox.class);
    target.mTvEvaluateGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_name, "field 'mTvEvaluateGoodsName'", TextView.class);
    target.shopComprehensiveGradeLayout = Utils.findRequiredViewAsType(source, R.id.shop_comprehensive_grade_layout, "field 'shopComprehensiveGradeLayout'", LinearLayout.class);
    // The next two groups repeat the same button-and-group pattern with their own ids, each
    // followed by a TextView bound alongside it.
    target.mRadioButtonLogiticsHight = Utils.findRequiredViewAsType(source, R.id.radio_button_logitics_hight, "field 'mRadioButtonLogiticsHight'", RadioButton.class);
    target.mRadioButtonLogiticsMiddle = Utils.findRequiredViewAsType(source, R.id.radio_button_logitics_middle, "field 'mRadioButtonLogiticsMiddle'", RadioButton.class);
    target.mRadioButtonLogiticsLow = Utils.findRequiredViewAsType(source, R.id.radio_button_logitics_low, "field 'mRadioButtonLogiticsLow'", RadioButton.class);
    target.mRadioGroupLogitics = Utils.findRequiredViewAsType(source, R.id.radio_group_logitics, "field 'mRadioGroupLogitics'", RadioGroup.class);
    target.mTvLogiticsEvaluateValue = Utils.findRequiredViewAsType(source, R.id.tv_logitics_evaluate_value, "field 'mTvLogiticsEvaluateValue'", TextView.class);
    target.mRadioButtonServiceHight = Utils.findRequiredViewAsType(source, R.id.radio_button_service_hight, "field 'mRadioButtonServiceHight'", RadioButton.class);
    target.mRadioButtonServiceMiddle = Utils.findRequiredViewAsType(source, R.id.radio_button_service_middle, "field 'mRadioButtonServiceMiddle'", RadioButton.class);
    target.mRadioButtonServiceLow = Utils.findRequiredViewAsType(source, R.id.radio_button_service_low, "field 'mRadioButtonServiceLow'", RadioButton.class);
    target.mRadioGroupService = Utils.findRequiredViewAsType(source, R.id.radio_group_service, "field 'mRadioGroupService'", RadioGroup.class);
    target.mTvServiceEvaluateValue = Utils.findRequiredViewAsType(source, R.id.tv_service_evaluate_value, "field 'mTvServiceEvaluateValue'", TextView.class);
    target.ll_top_goods_lab = Utils.findRequiredViewAsType(source, R.id.ll_top_goods_lab, "field 'll_top_goods_lab'", LinearLayout.class);
    target.rl_editext_area = Utils.findRequiredViewAsType(source, R.id.rl_editext_area, "field 'rl_editext_area'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a second unbind
    // hits the IllegalStateException instead of running again.
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches any of these fields sees null rather than a view from
    // the released layout.
    target.mTitleName = null;
    target.mTitleToolbar = null;
    target.mEvaluateContentEditext = null;
    target.mEvaluateLables = null;
    target.mTitleBack = null;
    target.mEvaluateShopImage = null;
    target.mEvaluateContentLength = null;
    target.mPublishMessageImgRv = null;
    target.mTvPublishImageHint = null;
    target.mButtonCommitEvaluate = null;
    target.mRadioButtonHight = null;
    target.mRadioButtonMiddle = null;
    target.mRadioButtonLow = null;
    target.mRadioGroupEvaluate = null;
    target.mRadioButtonNiMing = null;
    target.mTvEvaluateGoodsName = null;
    target.shopComprehensiveGradeLayout = null;
    target.mRadioButtonLogiticsHight = null;
    target.mRadioButtonLogiticsMiddle = null;
    target.mRadioButtonLogiticsLow = null;
    target.mRadioGroupLogitics = null;
    target.mTvLogiticsEvaluateValue = null;
    target.mRadioButtonServiceHight = null;
    target.mRadioButtonServiceMiddle = null;
    target.mRadioButtonServiceLow = null;
    target.mRadioGroupService = null;
    target.mTvServiceEvaluateValue = null;
    target.ll_top_goods_lab = null;
    target.rl_editext_area = null;

    // Removes the anonymous listener, which references the activity, before dropping the button
    // reference itself.
    view1795.setOnClickListener(null);
    view1795 = null;
  }
}
