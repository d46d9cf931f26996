/*
 * Fetches the add-on discount rules for a goods id and shows them joined into one line of text
 * inside the given layout. When the result has no rules, the layout is hidden instead.
 */
package com.jz.community.moduleorigin.goods_detail.controller;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.bean.AddOnItem;
import com.jz.community.moduleorigin.goods_detail.task.GetAddOnItemTask;

public class OriginGoodsDetailAddOnItemController {

    private Context context;
    private String goodsId;
    private LinearLayout layout;
    private TextView rule;

    public OriginGoodsDetailAddOnItemController(Context context, String goodsId, LinearLayout layout, TextView rule) {
        this.context = context;
        this.goodsId = goodsId;
        this.layout = layout;
        this.rule = rule;
    }

    public void loadData() {
        new GetAddOnItemTask((Activity) context, result -> {
            AddOnItem data = (AddOnItem) result;

            // The result object itself is dereferenced without a check; a missing _embedded or an
            // empty rule list hides the layout and leaves the text as it was.
            if (Preconditions.isNullOrEmpty(data.get_embedded()) || Preconditions.isNullOrEmpty(data.get_embedded().getContent())) {
                SHelper.gone(layout);
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (AddOnItem.EmbeddedEntity.ContentEntity item : data.get_embedded().getContent()) {
                // Each rule is formatted from a string resource with its minimum amount and
                // reduction amount, and followed by a full-width comma.
                stringBuilder.append(context.getString(R.string.origin_shop_coupon_amount, item.getMinAmount(), item.getReductionAmount()));
                stringBuilder.append("，");
            }

            // Removes the one trailing comma; since the list is non-empty, at least one rule was
            // written, e.g. rules A and B give "A，B，" and then "A，B".
            rule.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            SHelper.vis(layout);
        }).execute(goodsId);
    }

}
