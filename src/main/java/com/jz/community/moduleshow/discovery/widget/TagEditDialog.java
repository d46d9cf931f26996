/*
 * A centered dialog that lets the user type one tag title and turns it into a tag group for a
 * caller-supplied listener. onCreate inflates the layout and routes both buttons to onClick, and
 * show opens the keyboard on the text field. Confirm builds a group through createTagGroup and
 * passes it on, cancel notifies the listener and closes the keyboard, and every click ends by
 * dismissing the dialog.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.utils.DirectionUtils;
import com.jz.community.moduleshow.discovery.utils.TagGroupModel;
import com.licrafter.tagview.DIRECTION;

import durban.widget.BaseCenterDialog;

import java.util.ArrayList;
import java.util.List;

public class TagEditDialog extends BaseCenterDialog implements View.OnClickListener {

    private EditText tag_dialog_title;
    private Button cancel;
    private Button confirm;

    /**
     * Receives the result of each button press; it is dereferenced without a null check in
     * onClick.
     */
    private OnTagEditDialogClickListener listener;

    public TagEditDialog(@NonNull Context context, OnTagEditDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        // The first show runs onCreate, so the text field exists before the keyboard is opened on
        // it.
        super.show();
        openKeyBoard(tag_dialog_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tag_edit);
        tag_dialog_title = (EditText) findViewById(R.id.tag_dialog_title);
        cancel = (Button) findViewById(R.id.tag_dialog_cancel);
        confirm = (Button) findViewById(R.id.tag_dialog_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Reads the field as it is when called, so it gives a meaningful result only after onCreate
     * has bound the views.
     */
    public TagGroupModel createTagGroup() {
        TagGroupModel tagGroup = new TagGroupModel();
        List<TagGroupModel.Tag> list = new ArrayList<>();
        String title = tag_dialog_title.getText().toString();
        // An empty title yields a group with no tags, while a title such as "Sale" yields exactly
        // one tag.
        if (!TextUtils.isEmpty(title)) {
            TagGroupModel.Tag tag1 = new TagGroupModel.Tag();
            tag1.setName(title);
            list.add(tag1);
        }
        setTagDirection(list);
        tagGroup.getTags().addAll(list);
        // The new group is placed at the centre of its container, half way across and half way
        // down.
        tagGroup.setPercentX(0.5f);
        tagGroup.setPercentY(0.5f);
        return tagGroup;
    }

    /**
     * 根据数量设置对应的tag方向。
     */
    private void setTagDirection(List<TagGroupModel.Tag> tags) {
        // Lists of one to three tags get preset directions; an empty list or more than three
        // leaves the directions unset.
        int size = tags.size();
        switch (size) {
            case 1:
                // 单向
                tags.get(0).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                break;
            case 2:
                // 双向
                tags.get(0).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_TOP));
                tags.get(1).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_BOTTOM));
                break;
            case 3:
                // 三向
                tags.get(0).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_TOP));
                tags.get(1).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                tags.get(2).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_BOTTOM));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tag_dialog_cancel) {
            listener.onCancel();
            closeKeyBoard();
        }
        if (v.getId() == R.id.tag_dialog_confirm) {
            listener.onTagGroupCreated(createTagGroup());
        }
        // Runs for a click on any view, after the cancel or confirm branch.
        dismiss();
    }

    public interface OnTagEditDialogClickListener {
        void onTagGroupCreated(TagGroupModel tags);

        void onCancel();
    }
}
