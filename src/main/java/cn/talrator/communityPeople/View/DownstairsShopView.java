/*
 * Shows one shop with its name, score, comment count, a go-to-shop link and a paged grid of
 * category items. onFinishInflate inflates the layout and finds the child views, so it has to run
 * before setShopInfo or setItems. setItems splits the items into pages of up to eight, builds each
 * with createPage and hands the pages to ShopPagerAdapter. Clicks go to the ItemClickListener as a
 * header click or as an item index counted across all pages.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.util.ImageLoader;

import java.security.InvalidParameterException;

public class DownstairsShopView extends LinearLayout implements View.OnClickListener
{
    private Context context;
    private TextView shopNameView;
    private TextView commentsView;
    private TextView goShopView;
    private TextView scoreView;
    private ViewPager contentPager;
    private LinearLayout dotsLayout;
    private String itemNames[];
    private int[] itemIcons;
    private View[] itemViews;

    private ItemClickListener listener;

    /**
     * These constructors inflate nothing; the children exist only after onFinishInflate, which
     * Android calls when the view is inflated from an XML layout.
     */
    public DownstairsShopView(Context context) {
        this(context, null, 0);
    }

    public DownstairsShopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DownstairsShopView(Context context, AttributeSet attributeSet, int defStyleAttr2) {
        super(context, attributeSet, defStyleAttr2);
        this.context = context;

    }

    /**
     * Builds page i as a four-column grid holding items from i*8 up to but not including i*8+8,
     * clipped to the item count; with 10 items, page 0 holds 0 to 7 and page 1 holds 8 and 9.
     */
    private View createPage(int i, int pageCount) {
        GridLayout pageView = new GridLayout(this.context);
        pageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageView.setColumnCount(4);
        // The row count follows the number of pages, not the items on this page: one row for up to
        // four pages, two rows beyond that.
        if (pageCount <= 4)
            pageView.setRowCount(1);
        else
            pageView.setRowCount(2);
        int end = this.itemNames.length;
        int begin = i * 8;
        if (end - begin > 8) {
            end = begin + 8;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        for (int j = begin; j < end; j++) {
            LinearLayout view = (LinearLayout)inflater.inflate(R.layout.shop_class_item,null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ImageLoader.loadImage(this.itemIcons[j],ivIcon);
            tvName.setText(this.itemNames[j]);
            view.setClickable(true);
            view.setOnClickListener(this);
            pageView.addView(view);
            // Stored under the global index j so that onClick can report an item's position across
            // all pages.
            this.itemViews[j] = view;
        }
        return pageView;
    }

    public void setShopInfo(String shopName, String score, String comments) {
        this.shopNameView.setText(shopName);
        this.scoreView.setText(score);
        this.commentsView.setText(comments);
    }

    public void setItems(String[] names, int[] icons) {
        // Names and icons are paired by index, so both must be present and the same length.
        if ((names == null) || (icons == null) || (names.length != icons.length))
        {
            throw new InvalidParameterException("ShopItemContent data is invalid!");
        }

        this.itemNames = names;
        this.itemIcons = icons;
        this.itemViews = new View[names.length];

        int pageCount = 0;
        // Rounds up to whole pages: 16 names give 2 pages and 17 give 3, while empty arrays give 0
        // pages and an empty pager.
        if (names.length % 8 == 0)
            pageCount = names.length / 8;
        else {
            pageCount = names.length / 8 + 1;
        }
        View[] pages = new View[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = createPage(i, pageCount);
        }
        contentPager.setAdapter(new ShopPagerAdapter(this, pages));
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored.
        if (listener != null) {
            // The go-to-shop link is reported as header click 3; any other view is matched against
            // itemViews to find its item index.
            if (v == this.goShopView)
                this.listener.onHeaderClick(this, 3);
            else
                for (int i = 0; i < this.itemViews.length; i++)
                    if (v == this.itemViews[i])
                        this.listener.onItemClick(this, i);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        View layout = LayoutInflater.from(context).inflate(R.layout.downstairs_item, this);
        shopNameView = (TextView)layout.findViewById(R.id.item_shop_name);
        scoreView = (TextView)layout.findViewById(R.id.item_shop_score);
        commentsView = (TextView)layout.findViewById(R.id.item_shop_comments);
        goShopView = (TextView)layout.findViewById(R.id.item_shop_goshop);
        goShopView.setOnClickListener(this);
        contentPager = (ViewPager)this.findViewById(R.id.downstairs_item_content);
        dotsLayout = (LinearLayout)this.findViewById(R.id.downstairs_item_dian);
    }

    public void setOnItemListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
