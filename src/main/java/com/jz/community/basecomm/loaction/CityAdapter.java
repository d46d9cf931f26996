/*
 * RecyclerView adapter that shows each region's name. It also offers two linear lookups that
 * LocActivity uses to jump within the list: one by exact first-character match for the side index,
 * and one by name substring for search. Both return the first matching index, or -1 when nothing
 * matches.
 */
package com.jz.community.basecomm.loaction;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecommunity.R;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<RegionsBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    /**
     * The item layout passed in must contain a TextView with id city_name, which convert looks up.
     */
    public CityAdapter(@LayoutRes int layoutResId, @Nullable List<RegionsBean.EmbeddedBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionsBean.EmbeddedBean.ContentBean item) {
        // Only the region name is bound; the first character is used for lookups but is never
        // displayed.
        TextView cityName = helper.getView(R.id.city_name);
        cityName.setText(item.getName());
    }

    //查找对应的item方法
    public int getLetterPosition(String letter) {
        // Scans from the top and returns the first exact match; for example, if entries 0 and 1
        // start with "A" and entry 2 starts with "B", then "B" gives 2.
        for (int i = 0; i < getData().size(); i++) {
            String firstCharacter = getData().get(i).getFirstCharacter();
            if (firstCharacter.equals(letter)) {
                return i;
            }
        }
        return -1;
    }
    //搜索对应的item方法
    public int getCityPosition(String city) {
        // Uses a substring test rather than equality, so a partial name such as "ang" returns the
        // first region whose name contains it, even when later names match better.
        for (int i = 0; i < getData().size(); i++) {
            String firstCharacter = getData().get(i).getName();
            if (firstCharacter.contains(city)) {
                return i;
            }
        }
        return -1;
    }
}
