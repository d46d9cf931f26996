/*
 * Attaches the add-ID-card screen's views to the fields of an AddIdCardInformationActivity, and
 * sends taps on four of those views to its methods. Taps on the title-right text, the front-photo
 * layout, the back-photo layout and the save button go to titleRightClick,
 * idCardPhotoPositiveClick, idCardPhotoReverseSideClick and saveIdCardBtnClick. The constructor
 * does all lookups and listener wiring in one pass. unbind undoes it: it clears the activity's
 * view fields and removes the four listeners. The binding can be torn down once only.
 */
package com.jz.community.moduleshopping.identityCard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

/**
 * Keeps the target plus the four clickable views, because unbind needs those views to detach
 * listeners after the activity's own fields are nulled.
 */
public class AddIdCardInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AddIdCardInformationActivity target;

  /**
   * Held separately from target.titleRight so its listener can still be removed once the activity
   * field is cleared.
   */
  private View titleRightView;
  private View idCardPhotoPositiveLayoutView;
  private View idCardPhotoReverseSideLayoutView;
  private View saveIdCardInfoBtnView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public AddIdCardInformationActivity_ViewBinding(AddIdCardInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIdCardInformationActivity_ViewBinding(final AddIdCardInformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be cast onto the field, kept for
    // unbind and given a listener.
    View view;
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'titleRightClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one quick double tap runs titleRightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRightClick();
      }
    });
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.idCardNameEt = Utils.findRequiredViewAsType(source, R.id.id_card_name_et, "field 'idCardNameEt'", EditText.class);
    target.idCardNumberEt = Utils.findRequiredViewAsType(source, R.id.id_card_number_et, "field 'idCardNumberEt'", EditText.class);
    target.idCardPhotoPositiveIv = Utils.findRequiredViewAsType(source, R.id.id_card_photo_positive_iv, "field 'idCardPhotoPositiveIv'", ImageView.class);
    target.idCardPhotoPositiveTv = Utils.findRequiredViewAsType(source, R.id.id_card_photo_positive_tv, "field 'idCardPhotoPositiveTv'", TextView.class);
    // The front-photo layout is both stored as a LinearLayout field and made clickable, in the
    // same steps as the title-right view.
    view = Utils.findRequiredView(source, R.id.id_card_photo_positive_layout, "field 'idCardPhotoPositiveLayout' and method 'idCardPhotoPositiveClick'");
    target.idCardPhotoPositiveLayout = Utils.castView(view, R.id.id_card_photo_positive_layout, "field 'idCardPhotoPositiveLayout'", LinearLayout.class);
    idCardPhotoPositiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idCardPhotoPositiveClick();
      }
    });
    target.idCardPhotoReverseSideIv = Utils.findRequiredViewAsType(source, R.id.id_card_photo_reverse_side_iv, "field 'idCardPhotoReverseSideIv'", ImageView.class);
    target.idCardPhotoReverseSideTv = Utils.findRequiredViewAsType(source, R.id.id_card_photo_reverse_side_tv, "field 'idCardPhotoReverseSideTv'", TextView.class);
    // The back-photo layout follows the same find, cast, keep and listen order as the front one.
    view = Utils.findRequiredView(source, R.id.id_card_photo_reverse_side_layout, "field 'idCardPhotoReverseSideLayout' and method 'idCardPhotoReverseSideClick'");
    target.idCardPhotoReverseSideLayout = Utils.castView(view, R.id.id_card_photo_reverse_side_layout, "field 'idCardPhotoReverseSideLayout'", LinearLayout.class);
    idCardPhotoReverseSideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idCardPhotoReverseSideClick();
      }
    });
    // The save button's click runs saveIdCardBtnClick on the activity captured as the final
    // target.
    view = Utils.findRequiredView(source, R.id.save_id_card_info_btn, "field 'saveIdCardInfoBtn' and method 'saveIdCardBtnClick'");
    target.saveIdCardInfoBtn = Utils.castView(view, R.id.save_id_card_info_btn, "field 'saveIdCardInfoBtn'", Button.class);
    saveIdCardInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveIdCardBtnClick();
      }
    });
    target.idCardAddPhotoPositiveIv = Utils.findRequiredViewAsType(source, R.id.id_card_add_photo_positive_iv, "field 'idCardAddPhotoPositiveIv'", ImageView.class);
    target.idCardAddPhotoReverseSideIv = Utils.findRequiredViewAsType(source, R.id.id_card_add_photo_reverse_side_iv, "field 'idCardAddPhotoReverseSideIv'", ImageView.class);
    target.isCardTipsTv = Utils.findRequiredViewAsType(source, R.id.is_card_tips_tv, "field 'isCardTipsTv'", TextView.class);
  }

  /**
   * Clears this.target before anything else, so a repeated call fails at the null check instead of
   * touching views already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddIdCardInformationActivity target = this.target;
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
    target.idCardNameEt = null;
    target.idCardNumberEt = null;
    target.idCardPhotoPositiveIv = null;
    target.idCardPhotoPositiveTv = null;
    target.idCardPhotoPositiveLayout = null;
    target.idCardPhotoReverseSideIv = null;
    target.idCardPhotoReverseSideTv = null;
    target.idCardPhotoReverseSideLayout = null;
    target.saveIdCardInfoBtn = null;
    target.idCardAddPhotoPositiveIv = null;
    target.idCardAddPhotoReverseSideIv = null;
    target.isCardTipsTv = null;

    // Each anonymous listener holds the activity, so removing the listeners drops the views' hold
    // on it after unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    idCardPhotoPositiveLayoutView.setOnClickListener(null);
    idCardPhotoPositiveLayoutView = null;
    idCardPhotoReverseSideLayoutView.setOnClickListener(null);
    idCardPhotoReverseSideLayoutView = null;
    saveIdCardInfoBtnView.setOnClickListener(null);
    saveIdCardInfoBtnView = null;
  }
}
