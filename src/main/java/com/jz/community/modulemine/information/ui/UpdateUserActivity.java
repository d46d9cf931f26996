/*
 * Edits the user's nickname. The field is prefilled from the stored user info with a 15-character
 * limit, and the save button sends the trimmed text to UpdateUserInfoTask with "1". When the
 * returned user has a non-empty name, that name goes back to the caller under "nickName" with
 * RESULT_OK and the screen closes. Otherwise a failure toast appears and editing can continue.
 * There is no presenter.
 */
package com.jz.community.modulemine.information.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.information.task.UpdateUserInfoTask;

/**
 * 修改用户昵称
 */
public class UpdateUserActivity extends BaseMvpActivity {


    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.edit_feedback)
    NameEditText editFeedback;
    @BindView(R.id.title_operator)
    TextView titleOperator;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R.id.save_nickname_btn)
    Button saveNicknameBtn;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_note;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setImmersionBar(titleToolbar);
        titleName.setText("修改昵称");
        LoginBaseInfo userBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(UpdateUserActivity.this);
        // setInputLength(15) and the cursor placement run only in this branch, so with no stored
        // info the field just starts empty.
        if (!Preconditions.isNullOrEmpty(userBaseInfo)) {
            editFeedback.setText(userBaseInfo.getName());
            editFeedback.setInputLength(15);
            CommUtils.setEditTextSelection(editFeedback);
        }
    }

    @Override
    protected void addListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveNicknameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input, including spaces only, is refused here before any request.
                if (Preconditions.isNullOrEmpty(editFeedback.getText().toString().trim())) {
                    WpToast.showNormal(UpdateUserActivity.this, "昵称不能为空");
                    return;
                }
                updateUserInfo(editFeedback.getText().toString().trim());
            }
        });
    }


    private void updateUserInfo(String nickname) {
        UpdateUserInfoTask userInfoTask = new UpdateUserInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                UserInfo userInfo = (UserInfo) obj;
                if (!Preconditions.isNullOrEmpty(userInfo.getName())) {
                    WpToast.showNormal(UpdateUserActivity.this, "修改成功");
                    Intent data = new Intent();
                    // Returns the name the server sent back, not the typed text.
                    data.putExtra("nickName", userInfo.getName());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    WpToast.showNormal(UpdateUserActivity.this, "修改失败");
                }
            }
        }, true);
        // SetResetPwdActivity passes "3" to this same task with a password; here "1" goes with the
        // nickname.
        userInfoTask.execute(nickname,"1");
    }


}
