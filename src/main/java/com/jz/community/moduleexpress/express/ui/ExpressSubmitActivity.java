/*
 * Presents the send-a-parcel form, all bound from one layout: sender and recipient sections,
 * courier choice, nearby store, an ID number field, a protocol checkbox and a submit button.
 * initView sets the toolbar title and shows a right-hand title action. addListener wires the back
 * button to close the screen and that action to open the sending-history screen. initData adds
 * nothing beyond the base class, and no presenter is created, so here the form fields only hold
 * bound views.
 */
package com.jz.community.moduleexpress.express.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleexpress.R;

public class ExpressSubmitActivity extends BaseMvpActivity {
    @BindView(R.id.user_name_express_sender_no_info)
    TextView userNameExpressSenderNoInfo;
    @BindView(R.id.user_tel_express_sender_no_info)
    TextView userTelExpressSenderNoInfo;
    @BindView(R.id.user_address_express_sender_no_info)
    TextView userAddressExpressSenderNoInfo;
    /**
     * Sender and recipient each have a pair of blocks, one with an id ending in _no and one
     * without, and each block has its own choose action.
     */
    @BindView(R.id.sender_info_text_view_no)
    LinearLayout senderInfoTextViewNo;
    @BindView(R.id.to_choose_address_no)
    TextView toChooseAddressNo;
    @BindView(R.id.sender_info_text_view)
    LinearLayout senderInfoTextView;
    @BindView(R.id.to_choose_address)
    TextView toChooseAddress;
    @BindView(R.id.sender_message)
    TextView senderMessage;
    @BindView(R.id.only_one_text_view)
    TextView onlyOneTextView;
    @BindView(R.id.user_name_express_recipient_info)
    TextView userNameExpressRecipientInfo;
    @BindView(R.id.user_tel_express_recipient_info)
    TextView userTelExpressRecipientInfo;
    @BindView(R.id.user_address_express_recipient_info)
    TextView userAddressExpressRecipientInfo;
    @BindView(R.id.recipient_info_linear_layout)
    LinearLayout recipientInfoLinearLayout;
    @BindView(R.id.to_post_choose_recipient_no)
    TextView toPostChooseRecipientNo;
    @BindView(R.id.recipient_info_no_linear_layout)
    LinearLayout recipientInfoNoLinearLayout;
    @BindView(R.id.to_post_choose_recipient)
    TextView toPostChooseRecipient;
    @BindView(R.id.to_post_choose)
    ImageView toPostChoose;
    @BindView(R.id.address_message)
    LinearLayout addressMessage;
    /**
     * The field name differs from its id imageView4; code refers to it as mIvGo.
     */
    @BindView(R.id.imageView4)
    ImageView mIvGo;
    /**
     * The field name starts with a capital letter; refer to it as spelled.
     */
    @BindView(R.id.express_protocol_checkbox)
    CheckBox ExpressProtocolCheckbox;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.nearby_store)
    TextView nearbyStore;
    @BindView(R.id.nearby_store_address)
    TextView nearbyStoreAddress;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.recipient_message)
    TextView recipientMessage;
    @BindView(R.id.commit_order)
    TextView commitOrder;
    @BindView(R.id.delete_id_number_logo)
    ImageView deleteIdNumberLogo;
    @BindView(R.id.add_id_card_number)
    EditText addIdCardNumber;
    @BindView(R.id.express_protocols)
    TextView expressProtocols;
    @BindView(R.id.select_express_company_text_view)
    TextView selectExpressCompanyTextView;
    @BindView(R.id.type_choose)
    LinearLayout typeChoose;
    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.switchIs)
    Switch switchIs;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tx_content)
    TextView txContent;
    @BindView(R.id.to_express_choose)
    ImageView toExpressChoose;

    /**
     * This layout must contain every id bound above, or binding fails.
     */
    @Override
    protected int getContentView() {

        return R.layout.module_express_activity_express_submit_send_new;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("我要寄件");
        // titleRight serves as the history action and is passed to SHelper.vis after its text is
        // set.
        titleRight.setText("寄件记录");
        SHelper.vis(titleRight);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(v -> finish());
        // Uses an explicit intent with no extras; the history screen builds its own tabs and reads
        // nothing from the intent.
        titleRight.setOnClickListener(v -> startActivity(new Intent(this, ExpressHistoryActivity.class)));
    }

    @Override
    protected void initData() {
        // Only the base behaviour runs; no form data is loaded here.
        super.initData();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns null because this screen runs without a presenter.
        return null;
    }
}
