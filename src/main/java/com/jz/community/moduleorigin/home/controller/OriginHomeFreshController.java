/*
 * Builds the fresh-goods header section of the home screen and fills it from the server. getView
 * inflates the layout and wires up a title adapter and a content adapter. It must run before
 * loadData, because loadData's callbacks use the views and adapters getView creates. loadData
 * fetches the category titles, shows or hides the section, and on success goes on to
 * loadContentData for the product list. categoryIds is the shared selection state: onTitleClick
 * toggles it, loadContentData sends it as a filter, and onItemClick reads it when the trailing
 * blank item opens the category page. Every task casts the context to Activity, so it must be one.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.activities.CategoriesActivity;
import com.jz.community.moduleorigin.home.adapter.OriginFreshContentAdapter;
import com.jz.community.moduleorigin.home.adapter.OriginFreshTitleAdapter;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesContent;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;
import com.jz.community.moduleorigin.home.task.GetCategoriesTitleTask;
import com.jz.community.moduleorigin.home.task.GetFreshContentTask;
import com.jz.community.moduleorigin.home.task.GetFreshTitleTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 鲜货
 */
public class OriginHomeFreshController implements OriginFreshTitleAdapter.OnTitleClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;

    private LinearLayout origin_fresh_layout;
    private LinearLayout origin_fresh_title_layout;
    private CustomRecyclerView titleRecyclerView;
    private CustomRecyclerView contentRecyclerView;

    private OriginFreshTitleAdapter titleAdapter;
    private OriginFreshContentAdapter contentAdapter;

    /**
     * paramsPage is never changed here, so every content request asks for the same page;
     * paramsSize is rewritten by loadContentData before each request.
     */
    private int paramsPage = 0;
    private int paramsSize = 10;
    /**
     * Currently selected category id; empty means no category is selected and the request is not
     * filtered.
     */
    private String categoryIds = "";

    public OriginHomeFreshController(Context context) {
        this.context = context;
    }

    public View getView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_origin_header_fresh, null);
        origin_fresh_layout = inflate.findViewById(R.id.origin_fresh_layout);
        origin_fresh_title_layout = inflate.findViewById(R.id.origin_fresh_title_layout);
        titleRecyclerView = inflate.findViewById(R.id.origin_fresh_title_recyclerView);
        contentRecyclerView = inflate.findViewById(R.id.origin_fresh_content_recyclerView);

        titleAdapter = new OriginFreshTitleAdapter(new ArrayList<>());
        titleRecyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnTitleClickListener(this);

        contentAdapter = new OriginFreshContentAdapter(new ArrayList<>());
        contentAdapter.setOnItemClickListener(this);
        contentRecyclerView.setAdapter(contentAdapter);

        return inflate;
    }

    public void loadData() {
        new GetFreshTitleTask((Activity) context, o -> {
            OriginCategoriesTitle bean = (OriginCategoriesTitle) o;
            // A null bean or a missing embedded block hides the whole section, title row included,
            // and skips the content request.
            if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())) {
                SHelper.gone(origin_fresh_layout, origin_fresh_title_layout);
                return;
            }
            List<OriginCategoriesTitle.EmbeddedBean.ContentBean> beanContent = bean.get_embedded().getContent();
            if (beanContent.size() > 0) {
                SHelper.vis(origin_fresh_layout, origin_fresh_title_layout);
                titleAdapter.setNewData(beanContent);
                // The selection is reset on every title reload, so content always starts
                // unfiltered even if a title had been selected before.
                categoryIds = "";
                loadContentData();
            } else {
                SHelper.gone(origin_fresh_layout, origin_fresh_title_layout);
            }
        }).execute();
    }

    private void loadContentData() {
        contentRecyclerView.scrollToPosition(0);
        // With no category the request asks for 20 products; with a category it asks for 10, and
        // only that 10-size mode can add the trailing blank item below.
        if (Preconditions.isNullOrEmpty(categoryIds)) {
            paramsSize = 20;
        } else {
            paramsSize = 10;
        }
        new GetFreshContentTask((Activity) context, o -> {
            OriginCategoriesContent bean = (OriginCategoriesContent) o;
            List<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean> beanList = new ArrayList<>();
            if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())
                    || Preconditions.isNullOrEmpty(bean.get_embedded().getProductHomeViews())) {
                // On an empty answer in category mode the list still gets one blank entry, so the
                // user can reach the category page; with no category the list is simply cleared,
                // and contentRecyclerView's visibility is left as it was.
                if (paramsSize == 10) {
                    beanList.add(new OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean());
                }
                contentAdapter.setNewData(beanList);
                return;
            }

            SHelper.vis(contentRecyclerView);
            for (int i = 0; i < bean.get_embedded().getProductHomeViews().size(); i++) {
                beanList.add(bean.get_embedded().getProductHomeViews().get(i));
            }
            // A full page in category mode gets a blank bean appended as the last cell. Example:
            // category selected, 10 products returned gives 11 items; 7 returned gives 7 items and
            // no extra; no category with 20 returned gives 20 items.
            if (paramsSize == 10 && bean.get_embedded().getProductHomeViews().size() == 10) {
                beanList.add(new OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean());
            }
            contentAdapter.setNewData(beanList);
        }).execute(ConverterUtils.toString(paramsPage), ConverterUtils.toString(paramsSize), categoryIds, "all");
    }

    @Override
    public void onTitleClick(int position, OriginCategoriesTitle.EmbeddedBean.ContentBean bean) {
        List<OriginCategoriesTitle.EmbeddedBean.ContentBean> data = titleAdapter.getData();
        for (OriginCategoriesTitle.EmbeddedBean.ContentBean title : data) {
            title.setCheck(false);
        }
        // Clicking the selected title again deselects it. Example: categoryIds "" then a click on
        // id A sets A and checks it; a second click on A sets "" with nothing checked, which
        // reloads the 20-item unfiltered list.
        if (!categoryIds.equals(bean.getId())) {
            bean.setCheck(true);
            categoryIds = bean.getId();
        } else {
            categoryIds = "";
        }
        titleAdapter.notifyDataSetChanged();
        loadContentData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean item = contentAdapter.getItem(position);
        // Items with an empty id, such as the no-argument beans appended in loadContentData, open
        // the category page instead of a product page.
        if (Preconditions.isNullOrEmpty(item.getId())) {
            new GetCategoriesTitleTask((Activity) context, o -> {
                OriginCategoriesTitle bean = (OriginCategoriesTitle) o;
                if (Preconditions.isNullOrEmpty(bean) || Preconditions.isNullOrEmpty(bean.get_embedded())
                        || Preconditions.isNullOrEmpty(bean.get_embedded().getContent())) {
                    return;
                }
                List<OriginCategoriesTitle.EmbeddedBean.ContentBean> titleList = bean.get_embedded().getContent();
                for (OriginCategoriesTitle.EmbeddedBean.ContentBean title : titleList) {
                    // Pre-checks the title matching the current filter so the category page opens
                    // on the same selection; with categoryIds empty no title is checked.
                    if (title.getId().equals(categoryIds)) {
                        title.setCheck(true);
                    } else {
                        title.setCheck(false);
                    }
                }
                // The whole title response goes as a JSON string under categoriesTitle, which the
                // receiving activity has to parse back.
                context.startActivity(new Intent(context, CategoriesActivity.class)
                        .putExtra("categoriesTitle", JSON.toJSONString(bean)));
            }).execute();
        } else {
            context.startActivity(new Intent(context, OriginGoodsDetailActivity.class)
                    .putExtra("goodsId", item.getId()));
        }
    }
}
