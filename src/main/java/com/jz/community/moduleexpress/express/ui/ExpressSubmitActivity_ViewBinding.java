/*
 * Connects ExpressSubmitActivity's view fields to the views in its layout and later releases them.
 * The two-argument constructor looks up each view by resource id under a root view and stores it
 * in the matching activity field. It fails fast if a view is missing or has another type. The
 * one-argument constructor uses the activity window's decor view as that root. unbind() may run
 * only once: afterwards every field it bound is null and the binder no longer holds the activity.
 */
package com.jz.community.moduleexpress.express.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleexpress.R;

public class ExpressSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null here means the bindings
   * were already released.
   */
  private ExpressSubmitActivity target;

  @UiThread
  public ExpressSubmitActivity_ViewBinding(ExpressSubmitActivity target) {
    // The decor view is the root of the whole window, so everything added by setContentView sits
    // beneath it. The activity's content must already be set when this runs, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied under a view other than the window,
   * as long as every id below exists beneath it.
   */
  @UiThread
  public ExpressSubmitActivity_ViewBinding(ExpressSubmitActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view or a wrong type raises an IllegalStateException whose message names the quoted field. A
    // layout change that drops or retypes one of these ids therefore breaks the activity as soon
    // as it binds. Field names and ids need not match: titleBackLeft comes from
    // title_new_back_left.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // Cast to the support-library Toolbar, so the layout element must be that class or a subclass
    // of it.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.toPostChoose = Utils.findRequiredViewAsType(source, R.id.to_post_choose, "field 'toPostChoose'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.nearbyStore = Utils.findRequiredViewAsType(source, R.id.nearby_store, "field 'nearbyStore'", TextView.class);
    target.nearbyStoreAddress = Utils.findRequiredViewAsType(source, R.id.nearby_store_address, "field 'nearbyStoreAddress'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.senderMessage = Utils.findRequiredViewAsType(source, R.id.sender_message, "field 'senderMessage'", TextView.class);
    // Despite its name, senderInfoTextView is bound as a LinearLayout, so the layout element must
    // be a LinearLayout.
    target.senderInfoTextView = Utils.findRequiredViewAsType(source, R.id.sender_info_text_view, "field 'senderInfoTextView'", LinearLayout.class);
    target.toChooseAddress = Utils.findRequiredViewAsType(source, R.id.to_choose_address, "field 'toChooseAddress'", TextView.class);
    target.userNameExpressSenderNoInfo = Utils.findRequiredViewAsType(source, R.id.user_name_express_sender_no_info, "field 'userNameExpressSenderNoInfo'", TextView.class);
    target.userTelExpressSenderNoInfo = Utils.findRequiredViewAsType(source, R.id.user_tel_express_sender_no_info, "field 'userTelExpressSenderNoInfo'", TextView.class);
    target.userAddressExpressSenderNoInfo = Utils.findRequiredViewAsType(source, R.id.user_address_express_sender_no_info, "field 'userAddressExpressSenderNoInfo'", TextView.class);
    target.senderInfoTextViewNo = Utils.findRequiredViewAsType(source, R.id.sender_info_text_view_no, "field 'senderInfoTextViewNo'", LinearLayout.class);
    target.toChooseAddressNo = Utils.findRequiredViewAsType(source, R.id.to_choose_address_no, "field 'toChooseAddressNo'", TextView.class);
    target.recipientMessage = Utils.findRequiredViewAsType(source, R.id.recipient_message, "field 'recipientMessage'", TextView.class);
    target.recipientInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.recipient_info_linear_layout, "field 'recipientInfoLinearLayout'", LinearLayout.class);
    target.toPostChooseRecipient = Utils.findRequiredViewAsType(source, R.id.to_post_choose_recipient, "field 'toPostChooseRecipient'", TextView.class);
    target.userNameExpressRecipientInfo = Utils.findRequiredViewAsType(source, R.id.user_name_express_recipient_info, "field 'userNameExpressRecipientInfo'", TextView.class);
    target.userTelExpressRecipientInfo = Utils.findRequiredViewAsType(source, R.id.user_tel_express_recipient_info, "field 'userTelExpressRecipientInfo'", TextView.class);
    target.userAddressExpressRecipientInfo = Utils.findRequiredViewAsType(source, R.id.user_address_express_recipient_info, "field 'userAddressExpressRecipientInfo'", TextView.class);
    target.recipientInfoNoLinearLayout = Utils.findRequiredViewAsType(source, R.id.recipient_info_no_linear_layout, "field 'recipientInfoNoLinearLayout'", LinearLayout.class);
    target.toPostChooseRecipientNo = Utils.findRequiredViewAsType(source, R.id.to_post_choose_recipient_no, "field 'toPostChooseRecipientNo'", TextView.class);
    target.addressMessage = Utils.findRequiredViewAsType(source, R.id.address_message, "field 'addressMessage'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.selectExpressCompanyTextView = Utils.findRequiredViewAsType(source, R.id.select_express_company_text_view, "field 'selectExpressCompanyTextView'", TextView.class);
    target.toExpressChoose = Utils.findRequiredViewAsType(source, R.id.to_express_choose, "field 'toExpressChoose'", ImageView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'txContent'", TextView.class);
    // mIvGo is bound to the id imageView4, so renaming either the field or that id means changing
    // this line.
    target.mIvGo = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mIvGo'", ImageView.class);
    target.typeChoose = Utils.findRequiredViewAsType(source, R.id.type_choose, "field 'typeChoose'", LinearLayout.class);
    target.addIdCardNumber = Utils.findRequiredViewAsType(source, R.id.add_id_card_number, "field 'addIdCardNumber'", EditText.class);
    target.deleteIdNumberLogo = Utils.findRequiredViewAsType(source, R.id.delete_id_number_logo, "field 'deleteIdNumberLogo'", ImageView.class);
    // This is the framework android.widget.Switch, so the layout must declare that widget and not
    // a compat switch class.
    target.switchIs = Utils.findRequiredViewAsType(source, R.id.switchIs, "field 'switchIs'", Switch.class);
    target.commitOrder = Utils.findRequiredViewAsType(source, R.id.commit_order, "field 'commitOrder'", TextView.class);
    target.onlyOneTextView = Utils.findRequiredViewAsType(source, R.id.only_one_text_view, "field 'onlyOneTextView'", TextView.class);
    // The quoted name appears only in the failure message. The assignment goes to the activity
    // field spelled ExpressProtocolCheckbox, capital letter included.
    target.ExpressProtocolCheckbox = Utils.findRequiredViewAsType(source, R.id.express_protocol_checkbox, "field 'ExpressProtocolCheckbox'", CheckBox.class);
    target.expressProtocols = Utils.findRequiredViewAsType(source, R.id.express_protocols, "field 'expressProtocols'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressSubmitActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binder must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is cleared before the fields, and the local copy is used for the rest
    // of the method. Any later call therefore trips the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to its views. Activity code that runs
    // after unbinding sees null rather than a detached view.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.storeLogo = null;
    target.toPostChoose = null;
    target.textView2 = null;
    target.nearbyStore = null;
    target.nearbyStoreAddress = null;
    target.linearLayout = null;
    target.senderMessage = null;
    target.senderInfoTextView = null;
    target.toChooseAddress = null;
    target.userNameExpressSenderNoInfo = null;
    target.userTelExpressSenderNoInfo = null;
    target.userAddressExpressSenderNoInfo = null;
    target.senderInfoTextViewNo = null;
    target.toChooseAddressNo = null;
    target.recipientMessage = null;
    target.recipientInfoLinearLayout = null;
    target.toPostChooseRecipient = null;
    target.userNameExpressRecipientInfo = null;
    target.userTelExpressRecipientInfo = null;
    target.userAddressExpressRecipientInfo = null;
    target.recipientInfoNoLinearLayout = null;
    target.toPostChooseRecipientNo = null;
    target.addressMessage = null;
    target.textView = null;
    target.selectExpressCompanyTextView = null;
    target.toExpressChoose = null;
    target.txTitle = null;
    target.txContent = null;
    target.mIvGo = null;
    target.typeChoose = null;
    target.addIdCardNumber = null;
    target.deleteIdNumberLogo = null;
    target.switchIs = null;
    target.commitOrder = null;
    target.onlyOneTextView = null;
    target.ExpressProtocolCheckbox = null;
    target.expressProtocols = null;
    target.linearLayout4 = null;
  }
}
