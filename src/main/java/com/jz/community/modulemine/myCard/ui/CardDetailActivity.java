/*
 * Shows one card passed in as JSON under the "cardInfo" extra, and routes the user from it to
 * scanning, help, history, purchase, sharing and deletion screens. initData parses the card,
 * registers for EventBus events, styles the hidden share layout, fills the card face, configures
 * rows by card type, and finally snapshots the share layout into a bitmap. Every click listener
 * reads cardDetailInfo, so it must be parsed before any of them can fire. The EventBus
 * registration from initData is undone in onDestroy, and an event tagged 4004 re-fetches the
 * balance through GetCardBalanceTask.
 */
package com.jz.community.modulemine.myCard.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.task.GetCardBalanceTask;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.money.ui.CardMoneyHistoryActivity;
import com.jz.community.modulemine.money.ui.CardShellHistoryActivity;
import com.jz.community.modulemine.money.ui.MoneyExchangeActivity;
import com.jz.community.modulemine.money.ui.MoneyPurchaseActivity;
import com.jz.community.modulemine.money.ui.MoneyRechargeActivity;
import com.jz.community.modulemine.myCard.task.CardDeleteTask;
import com.jz.community.sharesdk.share.ShareApi;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardDetailActivity extends BaseMvpActivity {
    @BindView(R2.id.title_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.card_detail_parent)
    CardView cardDetailParent;
    @BindView(R2.id.card_detail_img)
    CircleImageView cardDetailImg;
    @BindView(R2.id.card_detail_img_layout)
    LinearLayout cardDetailImgLayout;
    @BindView(R2.id.card_detail_name)
    TextView cardDetailName;
    @BindView(R2.id.card_detail_money)
    TextView cardDetailMoney;
    @BindView(R2.id.card_detail_date)
    TextView cardDetailDate;
    @BindView(R2.id.card_detail_code)
    ImageView cardDetailCode;
    @BindView(R2.id.card_detail_help_rl)
    RelativeLayout cardDetailHelpRl;
    @BindView(R2.id.card_detail_detail_rl)
    RelativeLayout cardDetailDetailRl;
    @BindView(R2.id.card_detail_retract_rl)
    RelativeLayout cardDetailRechargeRl;
    @BindView(R2.id.card_detail_purchase_rl)
    RelativeLayout cardDetailPurchaseRl;
    @BindView(R2.id.card_detail_shop_rl)
    RelativeLayout cardDetailShopRl;
    @BindView(R2.id.card_detail_delete)
    LinearLayout cardDetailDelete;
    @BindView(R2.id.card_detail_btn_use2)
    TextView cardDetailBtnUse2;
    @BindView(R2.id.card_detail_btn_ll2)
    LinearLayout cardDetailBtnLl2;
    @BindView(R2.id.card_detail_father)
    LinearLayout cardDetailFather;
    @BindView(R2.id.card_detail_cardno_tv)
    TextView cardDetailCardnoTv;
    @BindView(R2.id.card_detail_btn_layout)
    RelativeLayout card_detail_btn_layout;
    @BindView(R2.id.card_pwd_tv)
    TextView card_pwd_tv;
    @BindView(R2.id.share_card_iv)
    ImageView share_card_iv;
    @BindView(R2.id.share_card_tv)
    TextView share_card_tv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.share_card_layout)
    LinearLayout shareCardLayout;
    @BindView(R2.id.share_card_img)
    CircleImageView shareCardimg;
    @BindView(R2.id.share_card_name_tv)
    TextView shareCardNameTv;
    /**
     * Parsed in initData from the cardInfo extra; every helper and listener below reads it, so
     * nothing may use it before initData runs.
     */
    private BaseCardInfo cardDetailInfo;
    /**
     * Snapshot of shareCardLayout read by run one second after initData; it stays null until then
     * and is handed to the share call by the gift row.
     */
    private Bitmap bmp;
    /**
     * Only assigned for card type 1, from the card number, and then opened as a web page by the
     * else branch of card_pwd_tv's listener.
     */
    private String httpCardUrl;

    /**
     * Delivered on the main thread, which getCardBalance's callback needs because it writes to
     * cardDetailMoney; events with any tag other than 4004 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        if (event.tag == 4004) {
            getCardBalance();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("卡详情");
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends the card number, id, type, brand icon, product name and remaining amount to the
        // routed scan page; card_pwd_tv builds the same bundle for types 999 and 2.
        cardDetailCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("cardno", cardDetailInfo.getCardno());//卡号
                mBundle.putString("cardId", cardDetailInfo.getId());
                mBundle.putInt("cardType", cardDetailInfo.getCardtype());
                mBundle.putString("brandImage", cardDetailInfo.getBrandIcon());
                mBundle.putString("brandName", cardDetailInfo.getProductName());
                mBundle.putString("amount", cardDetailInfo.getSubAmount());
                RouterCommonUtils.startParamsActivity("/moduleOther/cardScan", mBundle);
            }
        });
        card_pwd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes by card type: 999 or 2 open the scan page, 0 reveals the stored
                // password in place, and any other type opens httpCardUrl in a web view titled
                // with the brand.
                if (cardDetailInfo.getCardtype() == 999 || cardDetailInfo.getCardtype() == 2) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("cardno", cardDetailInfo.getCardno());//卡号
                    mBundle.putString("cardId", cardDetailInfo.getId());
                    mBundle.putInt("cardType", cardDetailInfo.getCardtype());
                    mBundle.putString("brandImage", cardDetailInfo.getBrandIcon());
                    mBundle.putString("brandName", cardDetailInfo.getProductName());
                    mBundle.putString("amount", cardDetailInfo.getSubAmount());
                    RouterCommonUtils.startParamsActivity("/moduleOther/cardScan", mBundle);

                } else {
                    if (cardDetailInfo.getCardtype() == 0) {
                        // For type 0 the button layout is hidden, and only a non-empty password
                        // makes the second row visible with the password as its text; with no
                        // password nothing else changes.
                        SHelper.gone(card_detail_btn_layout);
                        if (!Preconditions.isNullOrEmpty(cardDetailInfo.getCardpwd())) {
                            SHelper.vis(cardDetailBtnLl2);
                            cardDetailBtnUse2.setText(cardDetailInfo.getCardpwd());
                        }
                    } else {
                        startActivity(new Intent(CardDetailActivity.this, BaseX5WebActivity.class)
                                .putExtra("url", httpCardUrl)
                                .putExtra("title", cardDetailInfo.getBrand()));
                    }
                }
            }
        });
        cardDetailHelpRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 999 gets a fixed help page; every other type builds the page from the
                // product id, so a product id of 15 loads the content path ending in /15.
                if (cardDetailInfo.getCardtype() == 999) {
                    startActivity(new Intent(CardDetailActivity.this, BaseX5WebActivity.class)
                            .putExtra("url", "https://api.vendor.example/wlt/sqre-help")
                            .putExtra("title", "帮助"));
                } else {
                    startActivity(new Intent(CardDetailActivity.this, BaseX5WebActivity.class)
                            .putExtra("url", "https://api.vendor.example/gds/goods/content/" + cardDetailInfo.getProductId())
                            .putExtra("title", "帮助"));
                }
            }
        });
        cardDetailDetailRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 history needs the card id, so CardShellHistoryActivity receives it; all
                // other types open CardMoneyHistoryActivity with no extras.
                if (cardDetailInfo.getCardtype()==2){
                    Intent intent = new Intent(mActivity, CardShellHistoryActivity.class);
                    intent.putExtra("cardId", cardDetailInfo.getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mActivity, CardMoneyHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
        cardDetailRechargeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MoneyExchangeActivity.class);
                startActivity(intent);
            }
        });
        cardDetailPurchaseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MoneyPurchaseActivity.class);
                intent.putExtra("fromType", 0);
                startActivity(intent);
            }
        });
        cardDetailShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity("/moduleShopping/cardHome");
            }
        });
        cardDetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 0 and 1 reach the confirmation dialog; for any other type the click
                // does nothing. The id is converted to text before being passed on.
                int cardtype = cardDetailInfo.getCardtype();
                switch (cardtype) {
                    case 0:
                    case 1:
                        showDeleteDialog(cardDetailInfo.getId() + "");
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_card_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before registering and before the helpers below, since each of them
        // dereferences cardDetailInfo.
        cardDetailInfo = JsonUtils.parseObject(getIntent().getStringExtra("cardInfo"), BaseCardInfo.class);
        EventBus.getDefault().register(this);

        // The share layout is styled first so its colour, icon and brand name are set before
        // handleShareCardImgLayout builds the drawing cache.
        handleShareCardInfo();
        showCardDetailInfo();
        handleCardStatus();
        handleShareCardImgLayout();

    }

    /**
     * 将转赠所需的图片布局抽出
     */
    private void handleShareCardImgLayout() {
        // The cache is built now but read one second later in run, so bmp holds nothing during
        // that second.
        shareCardLayout.setDrawingCacheEnabled(true);
        shareCardLayout.buildDrawingCache();
        Handler handler = new Handler();
        handler.postDelayed(this::run, 1000);

    }

    private void run() {
        bmp = shareCardLayout.getDrawingCache();
    }

    /**
     * 设置分享卡片布局
     */
    private void handleShareCardInfo() {
        // Colour is applied only when present; a non-empty value must be a form Color.parseColor
        // accepts, such as #FF8800, or parseColor throws.
        if (!Preconditions.isNullOrEmpty(cardDetailInfo.getColor())) {
            shareCardLayout.setBackgroundColor(Color.parseColor(cardDetailInfo.getColor()));
        }

        BaseImageLoaderUtils.getInstance().loadDefaltImage(CardDetailActivity.this, shareCardimg, cardDetailInfo.getBrandIcon());
        shareCardNameTv.setText(cardDetailInfo.getBrand());
    }

    private void getCardBalance() {
        // Fetches the balance asynchronously; the callback overwrites cardDetailMoney only when a
        // bean with a non-empty amount comes back, otherwise the current text stays.
        new GetCardBalanceTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                MoneyInfoBean moneyInfoBean = (MoneyInfoBean) data;
                if (!Preconditions.isNullOrEmpty(moneyInfoBean) && !Preconditions.isNullOrEmpty(moneyInfoBean.getAmount())) {
                    // The amount text is converted to a double, formatted by roundByGoodPrice and
                    // prefixed with the currency string resource.
                    cardDetailMoney.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(moneyInfoBean.getAmount())));
                }
            }
        }).execute();
    }

    private void handleCardStatus() {
        // Every branch calls setCardShareState, so the gift row is shown for all types; branches
        // differ in which rows are hidden and whether money is shown.
        int cardtype = cardDetailInfo.getCardtype();
        switch (cardtype) {
            // Type 0 shows the card number only when one exists, the delete row, and card_pwd_tv
            // labelled to view the password; history, exchange, purchase and the code image are
            // hidden.
            case 0:
                setCardShareState();
                if (!Preconditions.isNullOrEmpty(cardDetailInfo.getCardno())) {
                    cardDetailCardnoTv.setText(cardDetailInfo.getCardno());
                    SHelper.vis(cardDetailCardnoTv);
                } else {
                    SHelper.gone(cardDetailCardnoTv);
                }
                SHelper.vis(cardDetailDelete);
                SHelper.vis(card_pwd_tv);
                card_pwd_tv.setText("查看密码");
                SHelper.gone(cardDetailDetailRl, cardDetailRechargeRl, cardDetailPurchaseRl, cardDetailCode);
                break;
            // Type 2 hides only the exchange and purchase rows and shows the card's subAmount as
            // its money.
            case 2:
                setCardShareState();
                SHelper.gone(cardDetailRechargeRl, cardDetailPurchaseRl);
                cardDetailMoney.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cardDetailInfo.getSubAmount())));
                break;
            // Type 1 keeps the delete row, stores the card number as httpCardUrl for card_pwd_tv,
            // and hides the same four views as type 0.
            case 1:
                setCardShareState();
                SHelper.vis(cardDetailDelete);
                httpCardUrl = cardDetailInfo.getCardno();
                SHelper.gone(cardDetailDetailRl, cardDetailRechargeRl, cardDetailPurchaseRl, cardDetailCode);
                break;
            // Any other type, 999 included, shows subAmount and relabels the gift row as recharge
            // with the money icon, which matches the 999 branch inside setCardShareState.
            default:
                setCardShareState();
                cardDetailMoney.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cardDetailInfo.getSubAmount())));
                share_card_iv.setBackgroundResource(R.mipmap.card_money);
                share_card_tv.setText("充值");
        }
    }

    /**
     * 设置电子卡的分享标识(包括电子卡和小卡)
     */
    private void setCardShareState() {

        // Type 999 opens MoneyRechargeActivity with the card's amount; every other type shares a
        // small-routine link through ShareApi using the cached bmp.
        SHelper.vis(rlCardDetailLiwu);
        rlCardDetailLiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardDetailInfo.getCardtype() == 999) {
                    Intent intent = new Intent(mActivity, MoneyRechargeActivity.class);
                    // subAmount is turned into text first; if RxDataTool.isNullString reports that
                    // text as null or empty, myMoney is sent as "0" instead.
                    if (RxDataTool.isNullString(cardDetailInfo.getSubAmount() + "")) {

                        intent.putExtra("myMoney", "0");
                    } else {
                        intent.putExtra("myMoney", cardDetailInfo.getSubAmount() + "");
                    }
                    startActivity(intent);

                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setBitmap(bmp);

                    LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(CardDetailActivity.this);
                    // The link carries the card id and the current user id as shareId, so card 7
                    // and user 3 give pages/card/cardshare/cardshare?card_id=7&shareId=3; the
                    // subject begins with the stored user name.
                    shareInfo.setLink("pages/card/cardshare/cardshare?card_id=" + cardDetailInfo.getId() + "&shareId=" + BaseSpUtils.getInstance().getUserId(CardDetailActivity.this));
                    shareInfo.setSubject(loginBaseInfo.getName() + "送你一张电子卡，快来领取吧！");


                    ShareApi.getInstance().shareWeiXinSmallRoutine(CardDetailActivity.this, shareInfo);
                }

            }
        });
    }

    /**
     * 展示卡详情信息
     */
    private void showCardDetailInfo() {
        // Same colour rule as the share layout: the card background changes only when a colour is
        // present.
        if (!Preconditions.isNullOrEmpty(cardDetailInfo.getColor())) {
            cardDetailParent.setCardBackgroundColor(Color.parseColor(cardDetailInfo.getColor()));
        }
        BaseImageLoaderUtils.getInstance().loadDefaltImage(CardDetailActivity.this, cardDetailImg, cardDetailInfo.getBrandIcon());
        cardDetailName.setText(cardDetailInfo.getProductName());

        // The validity line needs both dates; if either is missing the date view is hidden rather
        // than showing a half range.
        if (Preconditions.isNullOrEmpty(cardDetailInfo.getStartDate()) || Preconditions.isNullOrEmpty(cardDetailInfo.getStopDate())) {
            SHelper.gone(cardDetailDate);
        } else {
            SHelper.vis(cardDetailDate);
            cardDetailDate.setText("有效期:" + RxTimeTool.date2String(cardDetailInfo.getStartDate()) + "至" + RxTimeTool.date2String(cardDetailInfo.getStopDate()));

        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(String cardId) {
        // The positive button keeps the card and only dismisses the dialog, while the negative
        // button is the one that calls deleteCard.
        new MaterialDialog.Builder(this.mActivity)
                .title("提示")
                .content("确定删除卡片吗？")
                .positiveText("不删了")
                .negativeText("删除")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteCard(cardId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 删除卡片
     */
    private void deleteCard(String cardId) {
        // Sends the delete request for cardId; a response code of 204 toasts success, returns
        // RESULT_OK to the caller and closes the screen, any other code only toasts failure, and a
        // null response does nothing.
        new CardDeleteTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                if (!Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    if (baseResponseInfo.getCode() == 204) {
                        WpToast.l(CardDetailActivity.this, "删除成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        WpToast.l(CardDetailActivity.this, "删除失败");
                    }
                }
            }
        }).execute(cardId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; this screen calls its tasks directly instead.
        return null;
    }

}
