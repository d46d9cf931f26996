/*
 * Feedback form screen with no presenter. initView fits the status bar around the toolbar and sets
 * the title. The submit handler shows a success toast when the feedback text is non-empty, or
 * otherwise a reminder to fill it in.
 */
package com.jz.community.modulemine.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;

public class FeedbackActivity extends BaseMvpActivity {

    @BindView(R2.id.title_back)
    ImageButton titleBack;
    @BindView(R2.id.title_name)
    TextView titleName;

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.edit_feedback)
    EditText editFeedback;
    @BindView(R2.id.user_tel)
    EditText userTel;
    @BindView(R2.id.user_email)
    EditText userEmail;
    @BindView(R2.id.button_submit)
    Button buttonSubmit;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_feedback;
    }

    @Override
    protected void initView() {
        // keyboardEnable(true) makes ImmersionBar adjust the layout when the soft keyboard opens,
        // so the input fields stay reachable under the immersive bar.
        ImmersionBar.with(this).
                titleBar(titleToolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();

        titleName.setText(R.string.feedback);
    }

    @Override
    protected void addListener() {
        // The back button simply finishes the activity.
        titleBack.setOnClickListener(view -> finish());
        buttonSubmit.setOnClickListener(view -> {
            String feedback = editFeedback.getText().toString();
            userTel.getText().toString();
            userEmail.getText().toString();
            // Only the feedback text decides which toast appears.
            if(!Preconditions.isNullOrEmpty(feedback)) {
                WpToast.l(this, "提交成功");
            }else{
                WpToast.l(this, "您还没填写您的意见呢");
            }
        });
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
