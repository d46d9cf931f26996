/*
 * Shows a shop's cart lines as rows with name, price, SKU name and a quantity stepper, and turns
 * stepper taps into cart updates on the server. Plus requests the current quantity plus one
 * through UpdateCartGoodsNumTask; minus requests quantity minus one while it is above one, and
 * otherwise deletes the cart entry through NearShopModelImp. The item's num and the list change
 * only after the server confirms (code 200 or onSuccess), and then IChangListener hears 1 for an
 * add, 0 for a decrement and -1 for a removal. A successful delete also posts a ToCartRefreshEvent
 * on RxBus and calls isClear once the list is empty. setChangListener has to be called before any
 * request completes, because the callbacks call the listener with no null check.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpdateCartGoodsNumTask;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.CartGoodInfo;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModelImp;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.AddWidget;

import java.util.List;

/**
 * Description:右侧已选商品标
 */
public class SelectedGoodsAdapter extends BaseQuickAdapter<CartGoodInfo, BaseViewHolder> {

    /**
     * Receives each confirmed quantity change and the emptied-list signal; set through
     * setChangListener.
     */
    IChangListener changListener;
    private String shopId;

    public SelectedGoodsAdapter(int layoutResId, @Nullable List<CartGoodInfo> data, String ShopId) {
        super(layoutResId, data);
        this.shopId = ShopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodInfo item) {
        TextView tv_selected_goods_title = helper.getView(R.id.tv_selected_goods_title);
        TextView selected_goods_price = helper.getView(R.id.selected_goods_price);
        TextView selected_goods_standard = helper.getView(R.id.selected_goods_standard);

        AddWidget selected_goods_view_add = helper.getView(R.id.selected_goods_view_add);

        tv_selected_goods_title.setText(item.getGoodsName());
        // The discount price wins whenever it is non-empty; otherwise the regular price is shown.
        // Example: discountPrice "" and price "12.5" shows the currency string followed by the
        // rounded 12.5.
        if (!TextUtils.isEmpty(item.getDiscountPrice())) {
            selected_goods_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getDiscountPrice())));
        } else {
            selected_goods_price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getPrice())));
        }
        selected_goods_standard.setText(item.getSkuName());
        // The stepper starts from the stored num, so the rebind after notifyDataSetChanged shows
        // the confirmed value.
        selected_goods_view_add.setCount(item.getNum());
        // A new listener is set on every bind and captures this row's item, so a recycled view
        // always acts on the item it currently shows.
        selected_goods_view_add.setAddClick(new AddWidget.OnAddClick() {
            @Override
            public void onAddClick(View view, AddWidget addWidget, int count) {
                    // The target quantity comes from item.getNum(), not from the widget's count,
                    // and num changes only on success. Example: num 3 sends "4" and becomes 4 only
                    // after a 200.
                    new UpdateCartGoodsNumTask((Activity) mContext, new ITaskCallbackListener() {
                        @Override
                        public void doTaskComplete(Object T) {
                            BaseResponseInfo responseInfo = (BaseResponseInfo) T;
                            // A null or empty response is ignored: no toast and no change to the
                            // item or the widget.
                            if (!Preconditions.isNullOrEmpty(responseInfo)) {
                                if (responseInfo.getCode() == 200) {
                                    item.setNum(item.getNum() + 1);
                                    notifyDataSetChanged();
                                    changListener.onChange(item, 1);
                                } else {
                                    if (!Preconditions.isNullOrEmpty(responseInfo.getMessage())) {
                                        WpToast.l(mContext, responseInfo.getMessage());
                                        // The widget is reset only when the error carries a
                                        // message; a rejection without a message leaves it as it
                                        // is.
                                        addWidget.resetCount(1);
                                    }
                                }
                            }
                        }
                    }, 2).execute(item.getId(), item.getNum() + 1 + "");

            }

            @Override
            public void onSubClick(AddWidget addWidget, int count) {
                // Only quantities above one are decremented; at one, minus removes the whole cart
                // line instead of sending zero.
                if (item.getNum() > 1) {
                    new UpdateCartGoodsNumTask((Activity) mContext, new ITaskCallbackListener() {
                        @Override
                        public void doTaskComplete(Object T) {
                            BaseResponseInfo responseInfo = (BaseResponseInfo) T;
                            if (!Preconditions.isNullOrEmpty(responseInfo)) {
                                if (responseInfo.getCode() == 200) {
                                    item.setNum(item.getNum() - 1);
                                    notifyDataSetChanged();
                                    changListener.onChange(item, 0);
                                } else {
                                    if (!Preconditions.isNullOrEmpty(responseInfo.getMessage())) {
                                        WpToast.l(mContext, responseInfo.getMessage());
                                        addWidget.resetCount(1);
                                    }
                                }
                            }
                        }
                    }, 2).execute(item.getId(), item.getNum() - 1 + "");

                } else {
                    // The id is turned into text and parsed into a one-element Long array for the
                    // delete call.
                    new NearShopModelImp(mContext).deleteCartGoodsInfo(new Long[]{Long.parseLong(item.getId() + "")}, new OnLoadListener<BaseResponseInfo>() {
                        @Override
                        public void onSuccess(BaseResponseInfo baseResponseInfo) {
                            // The listener is told about the removal before the row leaves mData.
                            changListener.onChange(item, -1);
                            // The position is looked up again when the reply arrives, because the
                            // list may have changed while the request ran; indexOf matches by
                            // equals.
                            int index = mData.indexOf(item);
                            if (index >= 0) {
                                mData.remove(item);
                                // Header views come first in the adapter, so the data index is
                                // shifted by the header count.
                                notifyItemRemoved(index + getHeaderLayoutCount());
                                // Rows after the removed one are rebound. Example: 5 items, no
                                // header, removing index 1 leaves size 4, so 3 rows from position
                                // 1 are refreshed.
                                notifyItemRangeChanged(index + getHeaderLayoutCount(), mData.size() - index);
                            }
                            // isClear runs whenever the list ends up empty, even if the item had
                            // already been removed.
                            if (mData.size() == 0) {
                                changListener.isClear();
                            }
                            // Every successful delete asks the shop cart to refresh.
                            ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
                            toCartRefreshEvent.setShopCartRefresh(true);
                            RxBus.getInstance().post(toCartRefreshEvent);
                        }

                        @Override
                        public void onFail(String msg, int errorCode) {
                            // A failed delete shows the message and resets the stepper to 0.
                            WpToast.l(mContext, msg);
                            addWidget.resetCount(0);
                        }
                    });
                }
            }

            @Override
            public void onNumClick() {

            }
        });
    }

    /**
     * count is 1 for an increase, 0 for a decrease and -1 for a removed line.
     */
    public interface IChangListener {
        void onChange(CartGoodInfo goods, int count);

        void isClear();
    }

    public void setChangListener(IChangListener listener) {
        changListener = listener;
    }
}
