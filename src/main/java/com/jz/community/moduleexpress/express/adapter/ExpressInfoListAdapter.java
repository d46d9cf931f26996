/*
 * Binds each ExpressInfoBean to one list row: company icon and name, waybill number, time and
 * pickup-point name. Depending on the status value fixed at construction, the row also shows
 * either a sign code with a commit-sign button or a signed marker image. The base adapter calls
 * convert once per visible row with a recycled holder, so a view keeps its earlier state unless a
 * branch sets it. Taps on the commit-sign view go through the base adapter's child-click listener,
 * which the owner sets.
 */
package com.jz.community.moduleexpress.express.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleexpress.R;
import com.jz.community.moduleexpress.express.info.ExpressInfoBean;

import java.util.List;

public class ExpressInfoListAdapter extends BaseQuickAdapter<ExpressInfoBean, BaseViewHolder> {

    /**
     * Selects the row variant in convert: 0 shows the sign code and commit button, and 1 shows the
     * signed marker. Any other value changes none of those four views. It stays 0 when the
     * two-argument constructor is used.
     */
    private int statue;

    public ExpressInfoListAdapter(int layoutResId, @Nullable List<ExpressInfoBean> data) {
        super(layoutResId, data);

    }

    public ExpressInfoListAdapter(int layoutResId, @Nullable List<ExpressInfoBean> data, int statue) {
        super(layoutResId, data);
        this.statue = statue;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBean item) {
        TextView textStatus = helper.getView(R.id.text_status);
        TextView textCode = helper.getView(R.id.text_code_get);
        TextView textName = helper.getView(R.id.text_express_name);
        TextView textAddr = helper.getView(R.id.text_express_code);
        TextView textTime = helper.getView(R.id.text_express_time);
        TextView tvExpressCommitSign = helper.getView(R.id.tv_express_commit_sign);
        TextView tvServerPointName = helper.getView(R.id.tv_server_point_name);
        ImageView imageIcon = helper.getView(R.id.imagr_icon);
        ImageView imageHaveSign = helper.getView(R.id.image_have_sign);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, imageIcon, item.getCompany().getIcon());
        if (!Preconditions.isNullOrEmpty(item.getCode())) {
            textAddr.setVisibility(View.VISIBLE);
            textAddr.setText("运单号: " + item.getCode());
        } else {
            textAddr.setVisibility(View.VISIBLE);
            textAddr.setText("运单号: " + "暂无");
        }
        textTime.setText(item.getAdd_time());
        textName.setText(item.getCompany().getName());
        if (!Preconditions.isNullOrEmpty(item.getSpu_name())) {
            tvServerPointName.setVisibility(View.VISIBLE);
            tvServerPointName.setText("代收点: " + item.getSpu_name());
        } else {
            tvServerPointName.setVisibility(View.VISIBLE);
            tvServerPointName.setText("代收点: " + "暂无地址");
        }
        // With a recycled holder, a status outside 0 and 1 leaves these views as the previous bind
        // or the layout left them.
        if (statue == 0) {
            textStatus.setVisibility(View.GONE);
            textCode.setVisibility(View.VISIBLE);
            imageHaveSign.setVisibility(View.GONE);
            // The sign code is formatted into the R.string.sign_code resource instead of being
            // concatenated.
            textCode.setText(mContext.getString(R.string.sign_code, item.getSign_code()));
            tvExpressCommitSign.setVisibility(View.VISIBLE);
        } else if (statue == 1) {
            tvExpressCommitSign.setVisibility(View.GONE);
            textStatus.setVisibility(View.GONE);
            textCode.setVisibility(View.GONE);
            imageHaveSign.setVisibility(View.VISIBLE);
        }
        // Registered on every bind, whatever the status; when status is 1 the view is GONE and
        // cannot be tapped.
        helper.addOnClickListener(R.id.tv_express_commit_sign);
    }
}
