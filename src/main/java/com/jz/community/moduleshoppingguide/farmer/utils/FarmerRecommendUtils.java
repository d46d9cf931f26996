/*
 * Builds a "recommended goods" block: getView() inflates a container with a title, and
 * setRecommendData then inflates one child row per list entry, appends it, and fills it through
 * setData. The child widget fields are overwritten by every getView(position) call, so setData
 * must run right after the matching getView(i) and before the next one; setRecommendData keeps
 * that order. getView() must come first, because it binds parentLayout and titleTextView. Clicking
 * a row opens the goods-detail route with that entry's self link, which is read from the stored
 * list at click time.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;

import java.util.List;

public class FarmerRecommendUtils {
    /**
     * These widget fields always point at the most recently inflated child row, not at any fixed
     * row.
     */
    private ImageView image;
    private TextView name,source,type,price,realPrice;
    private LinearLayout childLayout,parentLayout;
    private View childView;
    private Context context;

    private static final int NUMBER_ZERO = 0;
    private static final int NUMBER_ONE = 1;
    private static final int NUMBER_TWO = 2;

    private TextView titleTextView;

    public FarmerRecommendUtils(Context context){
        this.context = context;
    }

    public View getView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_recommend_item, null);
        parentLayout = view.findViewById(R.id.farmer_recommend_item_layout);
        titleTextView = view.findViewById(R.id.farmer_recommend_title);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The list last given to setRecommendData; row click handlers index into it, so a later call
     * changes what existing rows open.
     */
    private List<Farmer.EmbeddedBeanXX.ContentBeanX> list;

    /**
     * Only position 1, the second row, gets 30px top and bottom margins, which separates it from
     * its neighbours; every row gets 10px left and right margins.
     */
    private View getView(int position){
        childView = LayoutInflater.from(context).inflate(R.layout.layout_farmer_recommend_child_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == NUMBER_ONE) {
            params.setMargins(NUMBER_ZERO,30,NUMBER_ZERO,30);
        }
        // These run after setMargins, so the zero side margins it sets for the second row are
        // replaced with 10px.
        params.leftMargin = 10;
        params.rightMargin = 10;
        childView.setLayoutParams(params);
        image = childView.findViewById(R.id.farmer_recommend_item_img);

        name = childView.findViewById(R.id.farmer_recommend_item_name);
        source = childView.findViewById(R.id.farmer_recommend_item_source);
        type = childView.findViewById(R.id.farmer_recommend_item_type);
        price = childView.findViewById(R.id.farmer_recommend_item_price);
        realPrice = childView.findViewById(R.id.farmer_recommend_item_real_price);
        // Strikes through the original price, which is shown beside a discounted price.
        realPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        childLayout = childView.findViewById(R.id.farmer_recommend_child_item_layout);
        // The listener captures only the index; the item is looked up in the list when the click
        // happens.
        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(position);
            }
        });
        return childView;
    }

    public void setRecommendData(List<Farmer.EmbeddedBeanXX.ContentBeanX> list){
        this.list = list;
        SHelper.vis(titleTextView);
        // Clearing first makes repeated calls replace the rows instead of appending to them; an
        // empty list leaves no rows while the title stays visible.
        if (!Preconditions.isNullOrEmpty(parentLayout)) {
            parentLayout.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            parentLayout.addView(getView(i));
            // Fills the row just added, because the widget fields now refer to that row's views.
            setData(list.get(i));
        }
    }

    /**
     * With no discount, the regular price goes in the main field and the struck-through field is
     * hidden; otherwise the discount goes in the main field and the regular price, prefixed with
     * the currency string, goes in the struck-through one.
     */
    private void setData(Farmer.EmbeddedBeanXX.ContentBeanX recommend){
        SHelper.vis(titleTextView);
        BaseImageLoaderUtils.getInstance().loadRamdomRoundImage(context,image,recommend.getIcon(),4);
        name.setText(recommend.getTitle());
        // Only the first two characters of the district are shown; a shorter district is shown whole.
        source.setText(recommend.getShop().getDistrict().substring(0,Math.min(2, recommend.getShop().getDistrict().length())));
        String discountPrice = ConverterUtils.toString(recommend.getDiscountPrice());
        // A zero discount that converts to the text "0.0" counts as no discount; other spellings
        // of zero such as "0" do not match this check.
        if (Preconditions.isNullOrEmpty(discountPrice) || discountPrice.equals("0.0")) {
            price.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(recommend.getPrice())));
            SHelper.gone(realPrice);
        } else {
            price.setText(ConverterUtils.toString(recommend.getDiscountPrice()));
            realPrice.setText(context.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(recommend.getPrice())));
        }
        // Joins the SKU values with "/": values "500g" and "box" give "500g/"+"box" before
        // trimming, so "500g/box"; an empty SKU list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < recommend.getSkuInfos().size(); i++) {
            stringBuilder.append(recommend.getSkuInfos().get(i).getSpStrVal());
            stringBuilder.append("/");
        }
        // drop the trailing separator, if any
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
        type.setText(stringBuilder.toString());
    }

    private void itemClick(int position) {
        // A click does nothing while the stored list is null or empty.
        if (Preconditions.isNullOrEmpty(list)) {
            return;
        }
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",list.get(position).get_links().getSelf().getHref());
    }
}
