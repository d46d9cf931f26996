/*
 * Binds goods entries into list rows showing a cover image, the goods name, a horizontal strip of
 * buyer avatars and an optional link to related notes. Each bind builds a fresh
 * DistrictShoppingItemAdapter for the avatar strip and gives it a footer view. The footer is a
 * count view when more than two users are reported, and an empty view otherwise. The adapter
 * registers itself as its own item click listener, so tapping a row routes to the goods detail
 * page with a URL built from the goods id.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.DistrictShopping;

import java.util.List;

public class DistrictShoppingAdapter extends BaseQuickAdapter<DistrictShopping.EmbeddedBean.ContentBean, DistrictShoppingAdapter.ViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Registering itself here means row taps reach onItemClick unless a caller later replaces the
     * listener.
     */
    public DistrictShoppingAdapter(List<DistrictShopping.EmbeddedBean.ContentBean> data) {
        super(R.layout.module_show_item_district_shopping, data);

        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder helper, DistrictShopping.EmbeddedBean.ContentBean item) {
        // A null or empty item returns before any view is touched, so a recycled row keeps
        // whatever the previous bind left in it.
        if (Preconditions.isNullOrEmpty(item)){
            return;
        }

        BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.imageView, item.getIcon(), R.mipmap.default_img_1_1);
        helper.title.setText(item.getGoodsName());

        // Avatars go first and the notes label second; the two steps touch separate views, so
        // their order does not matter.
        handleUserIconData(helper, item);

        handleNumberText(helper, item);
    }

    /**
     * Looks each row view up once when the row is inflated, so convert only reads these fields.
     */
    static class ViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private TextView title;
        private TextView number;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_district_shopping_img);
            title = itemView.findViewById(R.id.item_district_shopping_title);
            number = itemView.findViewById(R.id.item_district_shopping_num);
            recyclerView = itemView.findViewById(R.id.item_district_shopping_iconLayout);
        }
    }

    private void handleUserIconData(ViewHolder helper, DistrictShopping.EmbeddedBean.ContentBean item){
        // The avatar row gets a fresh inner adapter and a horizontal layout manager on every bind
        // that has avatars; otherwise its adapter is cleared.
        if (!Preconditions.isNullOrEmpty(item.getUserIcons()) && item.getUserIcons().size() != 0){
            DistrictShoppingItemAdapter adapter = new DistrictShoppingItemAdapter(item.getUserIcons());
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            helper.recyclerView.setLayoutManager(manager);

            // userCount is a string turned into an int. For example "5" gives the count footer
            // built from "5", while "2", "0" or an unparsable value that converts to 2 or less
            // gives the empty footer.
            if (ConverterUtils.toInt(item.getUserCount()) > 2){
                adapter.setFooterView(getIconMoreView(item.getUserCount()));
            }else {
                adapter.setFooterView(getIconEmptyView());
            }
            // The adapter is attached only after its footer is set, so the first layout pass
            // already includes the footer.
            helper.recyclerView.setAdapter(adapter);
        }else {
            // Clearing the adapter keeps a recycled row from showing the avatars of the entry it
            // held before.
            helper.recyclerView.setAdapter(null);
        }

    }

    private void handleNumberText(ViewHolder helper, DistrictShopping.EmbeddedBean.ContentBean item){
        // The label and its click listener are set on every bind, and the lambda captures the
        // current item. A recycled row therefore always opens the notes of the goods it now shows.
        if (ConverterUtils.toInt(item.getNotesCount()) > 0) {
            SHelper.vis(helper.number);
            helper.number.setText("查看相关" + item.getNotesCount() + "条笔记 >");
            helper.number.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/moduleShopping/goods/Note")
                        .withString("goodId", item.getGoodsId())
                        .withString("goodName", item.getGoodsName())
                        .withString("goodUrl", "https://api.community.example/gds/goods-sqrs/" + item.getGoodsId())
                        .navigation();
            });
        }else {
            SHelper.gone(helper.number);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem(position) is read at click time, so the route always uses the row's current
        // data.
        DistrictShopping.EmbeddedBean.ContentBean object = getItem(position);

        ARouter.getInstance()
                .build("/moduleShopping/goodsDetail")
                .withString("url", "https://api.community.example/gds/goods-sqrs/"+object.getGoodsId())
                .navigation();

    }

    private View getIconMoreView(String num){
        // Inflating with a null parent means the layout's own root layout params are not applied.
        // The footer container that receives the view decides its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_show_item_district_shopping_icon_more, null);
        TextView text = view.findViewById(R.id.item_district_shopping_user_num);
        // num is the raw userCount string and is not the converted int, so it appears exactly as
        // the server sent it.
        text.setText("共" + num +"人");
        return view;
    }

    private View getIconEmptyView(){
        // The empty footer keeps a footer slot in the strip even when no count view is shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_show_item_district_shopping_icon_empty, null);
        return view;
    }
}
