/*
 * Connects ReviewActivity's annotated fields to views found by id under a root view, and wires the
 * title_back button to onViewClicked through a debouncing click listener. The constructor does all
 * the lookups at once, and unbind clears every field and the click listener. A second call to
 * unbind fails.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class ReviewActivity_ViewBinding implements Unbinder {
    private ReviewActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button after the fields are
     * cleared.
     */
    private View titleBackView;

    @UiThread
    public ReviewActivity_ViewBinding(ReviewActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted field name is used only in that error message.
        target.mButtonCommitReview = Utils.findRequiredViewAsType(source, R.id.button_commit_review, "field 'mButtonCommitReview'", Button.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
        titleBackView = view;
        // The debouncing listener drops a tap that follows another too closely, so a double tap on
        // back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
        target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", ExpandableTextView.class);
        target.mReviewShopImage = Utils.findRequiredViewAsType(source, R.id.review_shop_image, "field 'mReviewShopImage'", XCRoundRectImageView.class);
        target.mReviewShopName = Utils.findRequiredViewAsType(source, R.id.review_shop_name, "field 'mReviewShopName'", TextView.class);
        target.mReviewEvaluateDate = Utils.findRequiredViewAsType(source, R.id.review_evaluate_date, "field 'mReviewEvaluateDate'", TextView.class);
        target.mReviewEvaluateAnonymous = Utils.findRequiredViewAsType(source, R.id.review_evaluate_anonymous, "field 'mReviewEvaluateAnonymous'", TextView.class);
        target.mReviewPublishMessageImgRv = Utils.findRequiredViewAsType(source, R.id.review_publish_message_img_rv, "field 'mReviewPublishMessageImgRv'", RecyclerView.class);
        target.mReviewContentEditext = Utils.findRequiredViewAsType(source, R.id.review_content_editext, "field 'mReviewContentEditext'", EditText.class);
        target.mEvaluateContentLength = Utils.findRequiredViewAsType(source, R.id.evaluate_content_length, "field 'mEvaluateContentLength'", TextView.class);
        target.mLlGoodsImage = Utils.findRequiredViewAsType(source, R.id.ll_goods_image, "field 'mLlGoodsImage'", LinearLayout.class);
        target.mRadioButtonShopScore = Utils.findRequiredViewAsType(source, R.id.radio_button_shop_score, "field 'mRadioButtonShopScore'", RadioButton.class);
        target.mTvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'mTvServiceScore'", RadioButton.class);
        target.mTvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'mTvLogisticsScore'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewActivity target = this.target;
        // Fails fast on a second unbind rather than silently clearing an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference first, so a repeated call hits the check above.
        this.target = null;

        // Clearing each field releases the views so the activity holds no references to them after
        // unbinding.
        target.mButtonCommitReview = null;
        target.mTitleBack = null;
        target.mTitleName = null;
        target.mTitleToolbar = null;
        target.mTvEvaluateContent = null;
        target.mReviewShopImage = null;
        target.mReviewShopName = null;
        target.mReviewEvaluateDate = null;
        target.mReviewEvaluateAnonymous = null;
        target.mReviewPublishMessageImgRv = null;
        target.mReviewContentEditext = null;
        target.mEvaluateContentLength = null;
        target.mLlGoodsImage = null;
        target.mRadioButtonShopScore = null;
        target.mTvServiceScore = null;
        target.mTvLogisticsScore = null;

        // The listener is removed from the saved view because the target's field for it is already
        // null.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
