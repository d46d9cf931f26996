/*
 * Shows a bottom sheet for picking a SKU of one goods item. The item arrives serialized in the
 * fragment arguments, and its properties fill a list. Each change of selection in that list
 * refreshes the price and the confirm button. Confirming reports the matched SKU's name, id
 * string, price and id to the IGetSkuBean listener. On open, when no property is chosen yet, the
 * first value of each property is preselected. The selection is held on the property beans as
 * "propertyId|valueId" strings, which setTextPrice joins and matches against the item's SKU list.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.StandardAdapter;

public class StandardPop extends BottomSheetDialogFragment {

    NearShopGoodsRight nearShopGoodsRight;
    ImageView stairGoodsStandardImg;
    TextView stairGoodsStandardTitle;
    TextView stairGoodsStandardPrice;
    TextView stairGoodsStandardCostPrice;
    RecyclerView stairGoodsStandardRv;
    Button stairGoodsStandardOk;
    ImageView stairGoodsStandardClose;
    StandardAdapter standardAdapter;
    private String price;
    private String skuName;
    private String skuId;
    private String sId;


    /**
     * Use this factory rather than the constructor, because initData reads the bean back from the
     * arguments under this same key.
     */
    public static StandardPop newInstance(NearShopGoodsRight nearShopGoodsRight) {
        StandardPop fragment = new StandardPop();
        Bundle bundle = new Bundle();
        bundle.putSerializable("nearShopGoodsRight", nearShopGoodsRight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_shoppingguide_layout_stair_goods_standard, container);
        initView(view);
        // initData must run after initView because it writes to the views that initView looks up.
        initData();
        return view;
    }

    private void initView(View view) {
        stairGoodsStandardImg = (ImageView) view.findViewById(R.id.stair_goods_standard_img);
        stairGoodsStandardTitle = (TextView) view.findViewById(R.id.stair_goods_standard_title);
        stairGoodsStandardPrice = (TextView) view.findViewById(R.id.stair_goods_standard_price);
        stairGoodsStandardCostPrice = (TextView) view.findViewById(R.id.stair_goods_standard_cost_price);
        stairGoodsStandardRv = (RecyclerView) view.findViewById(R.id.stair_goods_standard_rv);
        stairGoodsStandardOk = (Button) view.findViewById(R.id.stair_goods_standard_ok);
        stairGoodsStandardClose = (ImageView) view.findViewById(R.id.stair_goods_standard_close);
    }

    private void initData() {

        nearShopGoodsRight = (NearShopGoodsRight) getArguments().getSerializable("nearShopGoodsRight");
        // The confirm button starts disabled; setButtonChick enables it once a property is chosen.
        stairGoodsStandardOk.setEnabled(false);
        stairGoodsStandardTitle.setText(nearShopGoodsRight.getTitle());
        Glide.with(getActivity()).load(nearShopGoodsRight.getImage()).placeholder(R.mipmap.image_default).error(R.mipmap.image_default).into(stairGoodsStandardImg);
        stairGoodsStandardRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Without SKU properties no adapter is created. chooseOK then stays false, so the price is
        // never filled in and confirm stays disabled.
        if (nearShopGoodsRight.getSkuProperties() != null && nearShopGoodsRight.getSkuProperties().size() > 0) {
            standardAdapter = new StandardAdapter(R.layout.module_shoppingguide_item_sku, nearShopGoodsRight.getSkuProperties());
            stairGoodsStandardRv.setAdapter(standardAdapter);
            // Each selection change in the adapter re-evaluates the button and the price from the
            // beans' current state.
            standardAdapter.setCstandard(() -> {
                setButtonChick();
                setTextPrice();
            });
        }
        stairGoodsStandardOk.setOnClickListener(view -> {
            // With no listener set, confirming only closes the sheet. The values passed are the
            // ones stored by the last successful match in setTextPrice.
            if (getSkuBean != null) {
                getSkuBean.currentSkuBean(skuName, skuId, price, sId);
            }
            dismiss();
        });
        stairGoodsStandardClose.setOnClickListener(view -> {
            dismiss();
        });

        // setDefault comes last so that, if it preselects values, it redraws the list and
        // recomputes the price and button from the new selection.
        setTextPrice();
        setButtonChick();
        setDefault();
    }

    /**
     * Runs only when nothing is chosen yet, and needs every property to have at least one value,
     * since it reads index 0. For property id "7" with first value "70", the stored choice becomes
     * "7|70".
     */
    private void setDefault() {
        if (standardAdapter != null && !chooseOK()) {
            // The single-property branch does the same work as one pass of the loop below.
            if (standardAdapter.getData().size() == 1) {
                standardAdapter.getData().get(0).setChickedOk(true);
                standardAdapter.getData().get(0).getPropertyValues().get(0).setChick(true);
                standardAdapter.getData().get(0)
                        .setCurrentChooseSkuId(standardAdapter.getData().get(0).getId()
                                + "|"
                                + standardAdapter.getData().get(0).getPropertyValues().get(0).getId());

            } else {
                for (int i = 0; i < standardAdapter.getData().size(); i++) {
                    standardAdapter.getData().get(i).setChickedOk(true);
                    standardAdapter.getData().get(i).getPropertyValues().get(0).setChick(true);
                    standardAdapter.getData().get(i)
                            .setCurrentChooseSkuId(standardAdapter.getData().get(i).getId()
                                    + "|"
                                    + standardAdapter.getData().get(i).getPropertyValues().get(0).getId());
                }
            }
            standardAdapter.notifyDataSetChanged();
            setTextPrice();
            setButtonChick();
        }
    }

    /**
     * The enabled and disabled states also get different background colors, so the color tracks
     * chooseOK.
     */
    private void setButtonChick() {
        if (chooseOK()) {
            stairGoodsStandardOk.setEnabled(true);
            stairGoodsStandardOk.setBackgroundColor(Color.parseColor("#f2383b"));
        } else {
            stairGoodsStandardOk.setEnabled(false);
            stairGoodsStandardOk.setBackgroundColor(Color.parseColor("#A9A9A9"));
        }
    }

    // true as soon as any property has a chosen value
    private boolean chooseOK() {
        // No adapter means there were no properties, so nothing can be chosen.
        if (standardAdapter == null) {
            return false;
        }
        for (int i = 0; i < standardAdapter.getData().size(); i++) {
            if (standardAdapter.getData().get(i).isChickedOk()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins each property's choice in list order with "|" and looks for the SKU whose spid string
     * equals the result. For choices "1|10" and "2|20" the key is "1|10|2|20". Properties with no
     * choice are skipped, so a partial selection forms a shorter key.
     */
    private void setTextPrice() {
        if (chooseOK()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < standardAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(standardAdapter.getData().get(i).getCurrentChooseSkuId())) {
                    if (builder.length() > 0)
                        builder.append("|");
                    builder.append(standardAdapter.getData().get(i).getCurrentChooseSkuId());
                }

            }
            String currentIds = builder.toString();
            // If no SKU matches, the price views and the stored fields keep their previous values.
            for (int i = 0; i < nearShopGoodsRight.getSkuInfos().size(); i++) {
                if (currentIds.trim().equals(nearShopGoodsRight.getSkuInfos().get(i).getSpidStr())) {

                    // A discount price is shown as the price, with the regular price struck
                    // through beside it after CharacterUtils.roundByGoodPrice. Without a discount,
                    // the regular price is shown and the struck-through view is cleared. Either
                    // way, the displayed price is the one that gets reported.
                    if (!TextUtils.isEmpty(nearShopGoodsRight.getSkuInfos().get(i).getDiscountPrice())) {
                        stairGoodsStandardPrice.setText(nearShopGoodsRight.getSkuInfos().get(i).getDiscountPrice());
                        RxTextTool.getBuilder("")
                                .append("¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(nearShopGoodsRight.getSkuInfos().get(i).getPrice())))
                                .setStrikethrough().into(stairGoodsStandardCostPrice);
                        price = nearShopGoodsRight.getSkuInfos().get(i).getDiscountPrice();
                    } else {
                        stairGoodsStandardPrice.setText(nearShopGoodsRight.getSkuInfos().get(i).getPrice());
                        stairGoodsStandardCostPrice.setText("");
                        price = nearShopGoodsRight.getSkuInfos().get(i).getPrice();
                    }
                    // Saved for the confirm button's callback.
                    skuName = nearShopGoodsRight.getSkuInfos().get(i).getSpStr();
                    skuId = nearShopGoodsRight.getSkuInfos().get(i).getSpidStr();
                    sId = nearShopGoodsRight.getSkuInfos().get(i).getId();
                    // Stops at the first match, so a duplicated spid string resolves to the
                    // earlier SKU.
                    break;
                }
            }

        }
    }


    /**
     * Receives the chosen SKU on confirm; it is set through setGetSkuBean and may stay null.
     */
    IGetSkuBean getSkuBean;

    public interface IGetSkuBean {
        void currentSkuBean(String skuName, String skuId, String money, String spid);
    }

    public void setGetSkuBean(IGetSkuBean getSkuBean) {
        this.getSkuBean = getSkuBean;
    }


}
