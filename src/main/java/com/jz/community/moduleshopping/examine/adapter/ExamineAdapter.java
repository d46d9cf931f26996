/*
 * Binds tasting-report items into RecyclerView rows through BaseQuickAdapter: each row shows the
 * advertising image, report title, update time, formatted view count and report text. Tapping a
 * row opens GoodDetailExamineActivity with the goods id, report id and report title, then finishes
 * the host when the context is an Activity. Tapping the row's button posts an app event and routes
 * to the goods detail page with the report id. CustomViewHolder looks up each row's views once by
 * id, so convert can fill them directly.
 */
package com.jz.community.moduleshopping.examine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.examine.bean.ExamineList;
import com.jz.community.moduleshopping.examine.ui.GoodDetailExamineActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamineAdapter extends BaseQuickAdapter<ExamineList.EmbeddedBean.ChunnelGoodsTastingReportsBean, ExamineAdapter.CustomViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The adapter registers itself as its own item click listener, so onItemClick handles row taps
     * with no outside setup.
     */
    public ExamineAdapter(List<ExamineList.EmbeddedBean.ChunnelGoodsTastingReportsBean> data) {
        super(R.layout.layout_examine_list_item, data);
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(CustomViewHolder helper, final ExamineList.EmbeddedBean.ChunnelGoodsTastingReportsBean item) {
        //图片
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getAdvertisingImage());
        //标题
        helper.goodsName.setText(item.getTastingReportTitle());
        //时间
        if (RxTimeTool.IsToday(item.getUpdateTime())) {
            helper.time.setText(mContext.getString(R.string.comm_app_today) + RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string2Milliseconds(item.getUpdateTime())));
        } else {
            helper.time.setText(RxTimeTool.getYearAndMonthAndDayByTime(RxTimeTool.string2Milliseconds(item.getUpdateTime())));
        }
        //浏览量
        updateBrowseNum(helper, item.getClickNum(), helper.getAdapterPosition(), false);
        //报告内容
        helper.title.setText(item.getTitle());
        //按钮
        helper.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers on the default bus get this event before routing starts. The url
                // extra is built by appending the item's goods id.
                EventBus.getDefault().post(new AppEvent(4015));
                //跳转至商品
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", "https://api.shop.example/gds/goods-sqrs/" + item.getGoodsId())
                        .withString("reportId",item.getId())
                        .navigation();
            }
        });
    }

    /**
     * Formats the view count. If browse is null or empty, the layout is hidden, as for 0.
     * 0 hides the layout. Up to 999 the rounded number
     * is shown. 1000 to 9998 is divided by 1000 and shown with one decimal plus the k string (2345
     * → 2.345 → one decimal). 9999 and above is divided by 10000 and shown with the w string
     * (12000 → 1.2).
     */
    private void updateBrowseNum(CustomViewHolder helper, String browse, int position, boolean isNeedNotify) {
        // Null or empty text hides the layout. Otherwise the text is converted to a double and
        // sorted into the ranges below.
        if (!Preconditions.isNullOrEmpty(browse)) {
            double dTastingReportClick = ConverterUtils.toDouble(browse);
            if (dTastingReportClick == 0) {
                SHelper.gone(helper.examineItemBrowseLayout);
            } else {
                SHelper.vis(helper.examineItemBrowseLayout);
                if (dTastingReportClick <= 999) {
                    helper.browse.setText(CharacterUtils.roundByScale(dTastingReportClick));
                } else if (dTastingReportClick >= 999 + 1 && dTastingReportClick < 9999) {
                    //计算 ?k
                    helper.browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(dTastingReportClick / 1000), 1)
                            + mContext.getString(R.string.comm_app_k));
                } else if (dTastingReportClick >= 9999) {
                    //计算 ?w
                    helper.browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(dTastingReportClick / 10000), 1)
                            + mContext.getString(R.string.comm_app_w));
                }
            }
        } else {
            SHelper.gone(helper.examineItemBrowseLayout);
        }
        // Notifies only when the caller asks, using the position the caller passes in.
        if (isNeedNotify) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        //跳转至商品详情
        mContext.startActivity(new Intent(mContext, GoodDetailExamineActivity.class)
                .putExtra("goodsId", getItem(position).getGoodsId())
                .putExtra("reportId",getItem(position).getId())
                .putExtra("title", getItem(position).getTastingReportTitle()));
        // The host is finished only when the adapter's context is an Activity, so the detail
        // screen replaces the list screen instead of stacking over it.
        if (Activity.class.isInstance(mContext)) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Holds the row's views looked up once from layout_examine_list_item. convert and
     * updateBrowseNum fill them.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView goodsName;
        private TextView time;
        private TextView browse;
        private LinearLayout examineItemBrowseLayout;
        private TextView title;
        private Button button;

        public CustomViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.examine_item_image);
            goodsName = view.findViewById(R.id.examine_item_good_name);
            time = view.findViewById(R.id.examine_item_time);
            browse = view.findViewById(R.id.examine_item_browse);
            examineItemBrowseLayout = view.findViewById(R.id.examine_item_browse_layout);
            title = view.findViewById(R.id.examine_item_title);
            button = view.findViewById(R.id.examine_item_btn);
        }
    }
}
