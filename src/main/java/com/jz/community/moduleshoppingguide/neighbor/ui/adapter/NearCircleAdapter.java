/*
 * Binds nearby-circle rows with a name, a member count with a fixed suffix and a distance label.
 * It also registers the join view as a child click target, so taps on it reach the
 * BaseQuickAdapter child-click listener.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;

import java.util.List;

public class NearCircleAdapter extends BaseQuickAdapter<NearCircleListBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    public NearCircleAdapter(int layoutResId, @Nullable List<NearCircleListBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearCircleListBean.EmbeddedBean.ContentBean item) {

        helper.<TextView>getView(R.id.tv_nearby_circle_name).setText(item.getCircleName());
        helper.<TextView>getView(R.id.tv_nearby_circle_user_count).setText(item.getUserNum()+"位用户");
        TextView distanceTv = helper.getView(R.id.tv_nearby_circle_dis);
        // The distance string is parsed to a float. Below 1000 the value is shown with an "m"
        // suffix; otherwise it is divided by 1000 and shown in "km". In both cases the value goes
        // to getRoundUp as a string with scale 0, so "2500" is passed as "2.5".
        float distance = RxDataTool.stringToFloat(item.getDistance());
        if (distance < 1000){
            distanceTv.setText("距"+ RxDataTool.getRoundUp(distance+"",0) + "m");
        }else {
            distanceTv.setText("距"+ RxDataTool.getRoundUp(distance/1000 + "",0) + "km");
        }

        helper.addOnClickListener(R.id.tv_add_nearby_circle);

    }

}
