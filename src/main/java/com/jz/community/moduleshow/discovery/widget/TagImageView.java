/*
 * Stacks an ImageView and an overlay FrameLayout that holds one TagViewGroup per TagGroupModel.
 * mTagGroupModelList and mTagGroupViewList are parallel lists kept at the same index by
 * addTagGroup, removeTagGroup and clearTags, and onDrag and onTagClicked find a group's model
 * through that index. Set the click listener before adding groups, since addTagGroup copies it
 * onto each new group and nothing re-applies it later; the drag listener is re-applied only by
 * setEditMode.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshow.discovery.utils.DirectionUtils;
import com.jz.community.moduleshow.discovery.utils.TagGroupModel;
import com.licrafter.tagview.DIRECTION;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;
import com.licrafter.tagview.views.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with tag groups over it. mContentLayout holds the groups, one TagViewGroup per
 * TagGroupModel. In edit mode a group can be dragged, and a tap on a tag turns it to the next
 * letter direction (the codes 1-10 that NoteUtils.setTagDirection reads), which goes to the
 * item click listener.
 */
public class TagImageView extends FrameLayout {

    /** Letter direction codes, by index. */
    private static final DIRECTION[] LETTER_DIRECTIONS = {null,
            DIRECTION.RIGHT_BOTTOM, DIRECTION.RIGHT_BOTTOM_STRAIGHT, DIRECTION.RIGHT_CENTER,
            DIRECTION.RIGHT_TOP, DIRECTION.RIGHT_TOP_STRAIGHT, DIRECTION.LEFT_BOTTOM,
            DIRECTION.LEFT_BOTTOM_STRAIGHT, DIRECTION.LEFT_CENTER, DIRECTION.LEFT_TOP,
            DIRECTION.LEFT_TOP_STRAIGHT};

    /**
     * Added first, so it draws under the tag overlay.
     */
    private ImageView mImageView;
    /**
     * Holds only the tag groups; excuteTagsAnimation fades this layer alone, not the picture.
     */
    public FrameLayout mContentLayout;
    private boolean isEditMode;
    /**
     * Parallel to mTagGroupViewList: index i in both refers to the same group, so every add or
     * removal must touch both lists at the same index.
     */
    private List<TagGroupModel> mTagGroupModelList = new ArrayList<>();
    private List<TagViewGroup> mTagGroupViewList = new ArrayList<>();
    private TagViewGroup.OnTagGroupClickListener mClickListener;
    /**
     * Given to groups only in edit mode; setting it later does not reach existing groups until
     * setEditMode runs again.
     */
    private TagViewGroup.OnTagGroupDragListener mScrollListener;
    private OnItemClickListener onItemClickListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentLayout = new FrameLayout(context);
        // Both children fill this layout; the overlay is added second so the tags draw above the
        // picture.
        addView(mContentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageUrl(String url) {
        BaseImageLoaderUtils.getInstance().loadDefaltImage(getContext(), mImageView, url);
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        for (TagViewGroup group : mTagGroupViewList) {
            // Toggles dragging on existing groups only; the click listener is not re-applied here.
            group.setOnTagGroupDragListener(editMode ? mScrollListener : null);
        }
    }

    public void setTagGroupClickListener(TagViewGroup.OnTagGroupClickListener listener) {
        mClickListener = listener;
    }

    public void setTagGroupScrollListener(TagViewGroup.OnTagGroupDragListener listener) {
        mScrollListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTagList(List<TagGroupModel> tagGroupList) {
        // Clears first, so the list replaces the shown groups rather than adding to them; an empty
        // list leaves no tags.
        clearTags();
        for (TagGroupModel model : tagGroupList) {
            addTagGroup(model);
        }
    }

    public void addTagGroup(TagGroupModel model) {
        TagViewGroup group = new TagViewGroup(getContext());
        for (TagGroupModel.Tag tag : model.getTags()) {
            TagTextView tagView = new TagTextView(getContext());
            tagView.setText(tag.name);
            // The stored int is read as a DIRECTION ordinal through DirectionUtils; a value
            // outside the enum's range throws ArrayIndexOutOfBoundsException.
            tagView.setDirection(DirectionUtils.getDirection(tag.getDirection()));
            group.addTag(tagView);
        }
        // Percent values go through unchanged, with no clamping to 0-1.
        group.setPercent(model.getPercentX(), model.getPercentY());
        group.setOnTagGroupClickListener(mClickListener);
        // Uses the edit mode current at add time; later changes go through setEditMode.
        group.setOnTagGroupDragListener(isEditMode ? mScrollListener : null);
        mContentLayout.addView(group, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The model is kept by reference, so onDrag and onTagClicked write into the caller's
        // object.
        mTagGroupModelList.add(model);
        mTagGroupViewList.add(group);
    }

    public void removeTagGroup(TagViewGroup group) {
        int index = mTagGroupViewList.indexOf(group);
        // A group not held here is ignored.
        if (index < 0) {
            return;
        }
        mContentLayout.removeView(group);
        // Removing the same index from both lists keeps them parallel.
        mTagGroupViewList.remove(index);
        mTagGroupModelList.remove(index);
    }

    public void clearTags() {
        mContentLayout.removeAllViews();
        mTagGroupViewList.clear();
        mTagGroupModelList.clear();
    }

    /**
     * Returns the live list, not a copy; adding or removing through it would break the index match
     * with the group views.
     */
    public List<TagGroupModel> getTagGroupModels() {
        return mTagGroupModelList;
    }

    /**
     * Keeps the dragged group's model at the group's new point.
     */
    public void onDrag(TagViewGroup group, float percentX, float percentY) {
        int index = mTagGroupViewList.indexOf(group);
        // An unknown group changes no model.
        if (index >= 0) {
            mTagGroupModelList.get(index).setPercentX(percentX);
            mTagGroupModelList.get(index).setPercentY(percentY);
        }
    }

    /**
     * In edit mode the tapped tag turns to the next letter direction, e.g. 3 (right) to 4 (right
     * top), and 10 back to 1.
     */
    public void onTagClicked(TagViewGroup group, ITagView tagView, int position) {
        if (!isEditMode) {
            return;
        }
        // Stays 0 when the tag's direction is none of the letter directions.
        int code = 0;
        // Starts at 1 because index 0 is the null placeholder.
        for (int i = 1; i < LETTER_DIRECTIONS.length; i++) {
            if (LETTER_DIRECTIONS[i] == tagView.getDirection()) {
                code = i;
            }
        }
        // With ten codes this is code % 10 + 1: code 3 gives 4, code 10 gives 1, and an unmatched
        // direction (code 0) gives 1.
        int next = code % (LETTER_DIRECTIONS.length - 1) + 1;
        tagView.setDirection(LETTER_DIRECTIONS[next]);
        int index = mTagGroupViewList.indexOf(group);
        // Skips the model when the position is past its tag list; the view's direction still
        // changes.
        if (index >= 0 && position < mTagGroupModelList.get(index).getTags().size()) {
            // Stores the DIRECTION's ordinal via DirectionUtils, not the letter code, which is the
            // same form addTagGroup reads back.
            mTagGroupModelList.get(index).getTags().get(position).setDirection(DirectionUtils.getValue(LETTER_DIRECTIONS[next]));
        }
        // Re-lays out and redraws the group so the tag shows at its new direction.
        group.requestLayout();
        group.invalidate();
        if (onItemClickListener != null) {
            // Passes the letter code 1-10, not the ordinal stored in the model.
            onItemClickListener.onItemClick(next);
        }
    }

    /**
     * Fades the tags in.
     */
    public void excuteTagsAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        // A 300 ms fade from transparent to opaque, run on the overlay only.
        animation.setDuration(300);
        mContentLayout.startAnimation(animation);
    }

    public interface OnItemClickListener {
        /**
         * direction is the 1-10 letter code from onTagClicked.
         */
        void onItemClick(int direction);
    }
}
