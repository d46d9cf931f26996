/*
 * Supplies the views for a card stack, one CardItemViewHolder per card; bindView hands each card
 * to that holder's onBind. Two pieces of adapter state shape each bind: the share-mode flag
 * decides whether checkboxes appear, and the ToCardDetailResult callback receives checkbox changes
 * and detail taps. The callback is used from click and check listeners, so it has to be set before
 * the user can touch a card. Card type 999 gets recharge and exchange actions, type 2 shows its
 * amount and opens a scan route, type 0 hides the use button, and other types open a web page.
 */
package com.jz.community.modulemine.myCard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.baseCardInfo.BaseCardInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.cardstack.CardStackView;
import com.jz.community.commview.view.cardstack.StackAdapter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.ui.MoneyExchangeActivity;
import com.jz.community.modulemine.money.ui.MoneyRechargeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCardAdapter extends StackAdapter<BaseCardInfo> {
    /**
     * Receives checkbox changes and detail taps from every bound card; there is no default.
     */
    private ToCardDetailResult toCardDetailResult;

    public void setToCardDetailResult(ToCardDetailResult toCardDetailResult) {
        this.toCardDetailResult = toCardDetailResult;
    }

    /**
     * When true, cards other than type 999 show a selection checkbox during binding.
     */
    private boolean isShareCardType = false;

    public MyCardAdapter(Context context) {
        super(context);

    }

    /**
     * Only stores the flag, so cards already bound keep their checkbox visibility until they are
     * bound again.
     */
    public void isShareCardState(boolean isShareCardType) {
        this.isShareCardType = isShareCardType;
    }


    @Override
    public void bindView(BaseCardInfo data, int position, CardStackView.ViewHolder holder) {
        // onCreateView only ever creates CardItemViewHolder, so every holder this adapter made
        // goes through onBind.
        if (holder instanceof CardItemViewHolder) {
            ((CardItemViewHolder) holder).onBind(data);
        }

    }

    @Override
    protected CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, because the stack
        // view adds the view itself.
        return new CardItemViewHolder(getLayoutInflater().inflate(R.layout.module_mine_item_card_mine, parent, false));
    }

    class CardItemViewHolder extends CardStackView.ViewHolder {
        CircleImageView itemCardMineImg;//我的卡卡头
        CheckBox myCardItemCheck;//我的卡选中状态

        TextView itemCardMineName;//卡名字
        TextView itemCardMineMoney;//卡价格
        LinearLayout itemCardMineMoneyLl;//价格整个部分
        TextView itemCardMineDate;//距离过期几天
        RelativeLayout itemCardMineTopRl;//顶部RL
        LinearLayout itemCardMineHelp;//帮助 中间部分
        LinearLayout itemCardMineUse;//使用 按钮部分
        LinearLayout itemCardMineDetail;//详情 后边部分
        RelativeLayout itemCardMineBotRl;
        TextView toExchangeTv;
        TextView itemCardMineHelpTv;
        ImageView cardAddMoneyTv;
        LinearLayout content;

        public CardItemViewHolder(View itemView) {
            super(itemView);
            itemCardMineImg = (CircleImageView) itemView.findViewById(R.id.item_card_mine_img);
            myCardItemCheck = (CheckBox) itemView.findViewById(R.id.my_card_item_check);
            itemCardMineName = (TextView) itemView.findViewById(R.id.item_card_mine_name);
            itemCardMineMoney = (TextView) itemView.findViewById(R.id.item_card_mine_money);
            itemCardMineMoneyLl = (LinearLayout) itemView.findViewById(R.id.item_card_mine_money_ll);
            itemCardMineDate = (TextView) itemView.findViewById(R.id.item_card_mine_date);
            itemCardMineTopRl = (RelativeLayout) itemView.findViewById(R.id.item_card_mine_top_rl);
            itemCardMineHelp = (LinearLayout) itemView.findViewById(R.id.item_card_mine_help);
            itemCardMineUse = (LinearLayout) itemView.findViewById(R.id.item_card_mine_use);
            itemCardMineDetail = (LinearLayout) itemView.findViewById(R.id.item_card_mine_detail);
            itemCardMineBotRl = (RelativeLayout) itemView.findViewById(R.id.item_card_mine_bot_rl);
            toExchangeTv = (TextView) itemView.findViewById(R.id.to_exchange_tv);
            itemCardMineHelpTv = (TextView) itemView.findViewById(R.id.item_card_mine_help_tv);
            cardAddMoneyTv = (ImageView) itemView.findViewById(R.id.card_add_money_tv);
            content = (LinearLayout) itemView.findViewById(R.id.item_card_mine_content);
        }

        @Override
        public void onItemExpand(boolean b, int position) {
            // Shows or collapses the card's content area; everything else on the card stays
            // visible.
            content.setVisibility(b ? View.VISIBLE : View.GONE);
        }

        //动画结束后根据展开状态显示或隐藏内容
        @Override
        public void onAnimationStateChange(int state, boolean isExpanding, int position) {
            super.onAnimationStateChange(state, isExpanding, position);

            // The content is shown for animation state 0 while expanding and hidden for state 1
            // while collapsing; other combinations leave it as it is.
            if (state == 0 && isExpanding) {
                onItemExpand(true, position);
            }
            if (state == 1 && !isExpanding) {
                onItemExpand(false, position);
            }
        }

        public void onBind(final BaseCardInfo item) {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(getContext(), itemCardMineImg, item.getBrandIcon());

            itemCardMineName.setText(item.getProductName());

            // The checkbox appears only in share mode and only for cards whose type is not 999.
            if (isShareCardType) {
                if (item.getCardtype() == 999) {
                    SHelper.gone(myCardItemCheck);
                } else {
                    SHelper.vis(myCardItemCheck);
                }
            } else {
                SHelper.gone(myCardItemCheck);
            }

            // The old listener is removed first because holders are reused. Otherwise setChecked
            // below would fire the previous card's listener, writing this state into that card and
            // triggering a recount.
            myCardItemCheck.setOnCheckedChangeListener(null);
            // Only "Y", in any case, checks the box; "N", any other value and null all leave it
            // unchecked.
            myCardItemCheck.setChecked("Y".equalsIgnoreCase(item.getChecked()));

            // The amount row shows only for types 999 and 2: the sub-amount string is converted to
            // a double, rounded, and prefixed with the currency string resource.
            if (item.getCardtype() == 999 || item.getCardtype() == 2) {
                SHelper.vis(itemCardMineMoneyLl);
                itemCardMineMoney.setText(getContext().getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getSubAmount())));
            } else {
                SHelper.gone(itemCardMineMoneyLl);
            }

            // The expiry note shows only for 1 or 2 days left; for example 2 gives "2" followed by
            // the days-until-invalid suffix, while 0 or 3 hides it.
            if (item.getExpireDays() > 0 && item.getExpireDays() < 3) {
                SHelper.vis(itemCardMineDate);
                itemCardMineDate.setText(item.getExpireDays() + "天后失效");
            } else {
                SHelper.gone(itemCardMineDate);
            }


            // Type 0 cards have no use button; every other type shows it.
            if (item.getCardtype() == 0) {
                SHelper.gone(itemCardMineUse);
            } else {
                SHelper.vis(itemCardMineUse);
            }

            // SRC_IN replaces the drawn colour of both background drawables with the card colour.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if (!Preconditions.isNullOrEmpty(item.getColor())) {
                int color = Color.parseColor(item.getColor());
                itemCardMineTopRl.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                itemCardMineBotRl.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            // Type 999 turns the help and use areas into recharge and exchange; all other types
            // show usage help and a go-to-use label.
            if (item.getCardtype() == 999) {
                toExchangeTv.setText("兑换");
                itemCardMineHelpTv.setText("充值");
                cardAddMoneyTv.setImageResource(R.mipmap.card_mine_charge);
            } else {
                itemCardMineHelpTv.setText("使用帮助");
                toExchangeTv.setText("去使用");
                cardAddMoneyTv.setImageResource(R.mipmap.card_mine_help);
            }

            // The listener writes "Y" or "N" back into the card, so the state survives rebinding,
            // and then asks the callback to recount the checked cards.
            myCardItemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    item.setChecked(isChecked ? "Y" : "N");
                    toCardDetailResult.updateCheckCardNum();
                }
            });

            // For type 999, the help area opens recharge with the sub-amount as "myMoney", or "0"
            // when that string is judged empty. Other types open a help page built from the
            // product id.
            itemCardMineHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getCardtype() == 999) {//充值卡规则
                        Intent intent = new Intent(getContext(), MoneyRechargeActivity.class);

                        if (!RxDataTool.isNullString(item.getSubAmount() + "")) {
                            intent.putExtra("myMoney", item.getSubAmount() + "");
                        } else {
                            intent.putExtra("myMoney", "0");
                        }
                        getContext().startActivity(intent);
                    } else {
                        getContext().startActivity(new Intent(getContext(), BaseX5WebActivity.class).putExtra("url", "https://api.provider.example/gds/goods/content/" + item.getProductId()).putExtra("title", "帮助"));
                    }
                }
            });

            // Type 999 opens exchange. Type 2 passes card number, id, type, icon, name and amount
            // through the router path. Any other type opens a web page using the card number as
            // its url and the brand as its title.
            itemCardMineUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.getCardtype() == 999) {
                        Intent intent = new Intent(getContext(), MoneyExchangeActivity.class);
                        getContext().startActivity(intent);
                    } else if (item.getCardtype() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cardno", item.getCardno());
                        bundle.putString("cardId", item.getId());
                        bundle.putInt("cardType", item.getCardtype());
                        bundle.putString("brandImage", item.getBrandIcon());
                        bundle.putString("brandName", item.getProductName());
                        bundle.putString("amount", item.getSubAmount());
                        RouterCommonUtils.startParamsActivity("/moduleOther/cardScan", bundle);
                    } else {
                        getContext().startActivity(new Intent(getContext(), BaseX5WebActivity.class)
                                .putExtra("url", item.getCardno())
                                .putExtra("title", item.getBrand()));
                    }
                }
            });

            // The whole card is serialised to a JSON string with fastjson and handed to the
            // callback, which decides how to show the details.
            itemCardMineDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //详情
                    toCardDetailResult.cardToResult(JSON.toJSONString(item));

                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the stack: cardToResult receives one card as JSON, and
     * updateCheckCardNum is called after each checkbox change.
     */
    public interface ToCardDetailResult {

        void cardToResult(String jsonData);

        void updateCheckCardNum();
    }

}
