/*
 * Shows and submits an application form (name, phone, address, sex, occupation, three yes/no
 * questions and an optional reason) backed by one shared PushHandApply object. On start the
 * refresh layout auto-refreshes, which runs GetPushHandInfoTask. Its callback picks which
 * PushHandApply to keep and calls setData, which unlocks the form and stamps the stored user's id,
 * name and icon onto that object. The radio listener and the location result write into the shared
 * object as they happen, while the text fields are read only when the button is tapped. The button
 * checks the fields in a fixed order and then hands the object to the presenter's modifyData or
 * submitData; onSuccess and onFail show the outcome. pushHandApply has to exist before a location
 * result or a submit tap arrives.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.ScreenMonitor;
import com.jz.community.basecomm.utils.TextViewUtils;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;
import com.jz.community.modulemine.push_hand.presenter.ApplyPushHandPresenter;
import com.jz.community.modulemine.push_hand.task.GetPushHandInfoTask;
import com.jz.community.modulemine.push_hand.view.ApplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 立即申请团长Activity
 */

public class PushHandApplyActivity extends BaseMvpActivity<ApplyView.View,ApplyPushHandPresenter> implements OnRefreshListener, ApplyView.View
        , ViewTreeObserver.OnGlobalLayoutListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Toolbar handed to ImmersionBar.titleBar in initView, so the immersive status bar is laid out
     * around it.
     */
    @BindView(R2.id.titleToolbar)
    Toolbar titleToolbar;
    /**
     * Tapping this header runs pushHandIntroduceClick, which opens PushHandIntroduceActivity.
     */
    @BindView(R2.id.push_hand_apply_head_layout)
    RelativeLayout push_hand_apply_head_layout;//头部布局
    /**
     * Both a pull and the autoRefresh in initView end in onRefresh(RefreshLayout), and the task
     * callback calls finishRefresh to stop it.
     */
    @BindView(R2.id.push_hand_apply_btn_RefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.push_hand_apply_name)
    EditText push_hand_apply_name;//姓名
    @BindView(R2.id.push_hand_apply_phone)
    EditText push_hand_apply_phone;//手机号
    @BindView(R2.id.push_hand_apply_reason_edit)
    EditText push_hand_apply_reason_edit;//申请理由
    /**
     * Created in initData and used only in onSuccess, to launch the mini program after a
     * successful submit.
     */
    private WXLaunchMiniProgramUtils utils;
    @BindView(R2.id.push_hand_apply_parent_layout)
    LinearLayout push_hand_apply_parent_layout;//父布局
    /**
     * Submit checks only that this label's text is non-empty; the address and coordinates actually
     * stored come from onActivityResult.
     */
    @BindView(R2.id.push_hand_apply_address)
    TextView push_hand_apply_address;//团长地址
    /**
     * Its click opens LocationActivity. setEditAble and setEditDisable toggle whether it is
     * clickable, and it shakes when no address has been chosen.
     */
    @BindView(R2.id.push_hand_apply_address_layout)
    LinearLayout push_hand_apply_address_layout;
    /**
     * Visible while the form is editable and gone while it is locked.
     */
    @BindView(R2.id.push_hand_apply_hint)
    TextView push_hand_apply_hint;
    @BindView(R2.id.push_hand_apply_user_img)
    ImageView push_hand_apply_user_img;//用户头像
    @BindView(R2.id.push_hand_apply_user_name)
    TextView push_hand_apply_user_name;//用户名称
    @BindView(R2.id.push_hand_apply_sex_radio_group)
    RadioGroup push_hand_apply_sex_radio_group;//性别选择
    @BindView(R2.id.push_hand_apply_occupation_radio_group)
    RadioGroup push_hand_apply_occupation_radio_group;//职业选择
    @BindView(R2.id.push_hand_apply_boy_radio_btn)
    RadioButton push_hand_apply_boy_radio_btn;//性别选择 男
    @BindView(R2.id.push_hand_apply_girl_radio_btn)
    RadioButton push_hand_apply_girl_radio_btn;//性别选择 女
    @BindView(R2.id.push_hand_apply_liberal_radio_btn)
    RadioButton push_hand_apply_liberal_radio_btn;//职业选择 自由职业者
    @BindView(R2.id.push_hand_apply_staff_radio_btn)
    RadioButton push_hand_apply_staff_radio_btn;//职业选择 在职员工
    @BindView(R2.id.push_hand_apply_shopkeeper_radio_btn)
    RadioButton push_hand_apply_shopkeeper_radio_btn;//职业选择 业主
    @BindView(R2.id.push_hand_apply_shopkeeper_radio_other)
    RadioButton push_hand_apply_shopkeeper_radio_other;//职业选择 其他
    /**
     * Counter label that checkEditText rewrites as "remaining/500" on every change to the reason
     * text.
     */
    @BindView(R2.id.web_site_edit_number)
    TextView web_site_edit_number;
    @BindView(R2.id.push_hand_apply_question1_radio_group)
    RadioGroup push_hand_apply_question1_radio_group;//根据你的情况回答提供的几个基本问题 问题1
    @BindView(R2.id.push_hand_apply_question2_radio_group)
    RadioGroup push_hand_apply_question2_radio_group;//根据你的情况回答提供的几个基本问题 问题2
    @BindView(R2.id.push_hand_apply_question3_radio_group)
    RadioGroup push_hand_apply_question3_radio_group;//根据你的情况回答提供的几个基本问题 问题3
    @BindView(R2.id.push_hand_apply_question1_radio_btn_yes)
    RadioButton push_hand_apply_question1_radio_btn_yes;//根据你的情况回答提供的几个基本问题 问题1  是
    @BindView(R2.id.push_hand_apply_question1_radio_btn_no)
    RadioButton push_hand_apply_question1_radio_btn_no;//根据你的情况回答提供的几个基本问题 问题1  否
    @BindView(R2.id.push_hand_apply_question2_radio_btn_yes)
    RadioButton push_hand_apply_question2_radio_btn_yes;//根据你的情况回答提供的几个基本问题 问题2  是
    @BindView(R2.id.push_hand_apply_question2_radio_btn_no)
    RadioButton push_hand_apply_question2_radio_btn_no;//根据你的情况回答提供的几个基本问题 问题2  否
    @BindView(R2.id.push_hand_apply_question3_radio_btn_yes)
    RadioButton push_hand_apply_question3_radio_btn_yes;//根据你的情况回答提供的几个基本问题 问题3  是
    @BindView(R2.id.push_hand_apply_question3_radio_btn_no)
    RadioButton push_hand_apply_question3_radio_btn_no;//根据你的情况回答提供的几个基本问题 问题3  否
    /**
     * Its label also serves as state: submitBtnClick compares it with the refuse string to decide
     * between unlocking the form and submitting. onGlobalLayout shows and hides it.
     */
    @BindView(R2.id.push_hand_apply_btn)
    Button push_hand_apply_btn;//申请按钮
    /**
     * Made visible by both branches of setData.
     */
    @BindView(R2.id.push_hand_apply_btn_layout)
    LinearLayout push_hand_apply_btn_layout;//按钮布局
    private final int reasonCounts=500;//申请理由文本框最大字数
    private final int animationCounts=8;//动画摆动次数
    /**
     * The most recent result from LocationActivity; only its address, lon and lat are copied into
     * pushHandApply.
     */
    private BaseCommLocateInfo baseCommLocateInfo;//团长地址
    /**
     * When true, submit sets status 1 and calls modifyData instead of submitData. Every branch of
     * the refresh callback sets it to true, so it is false only until the first refresh completes.
     */
    private boolean isModify=false;//记录是否是第一次申请

    /**
     * Shaken when the reason text reaches the 500-character limit.
     */
    @BindView(R2.id.push_hand_apply_reason_layout)
    LinearLayout push_hand_apply_reason_layout;
    /**
     * Shaken, with a toast, when no sex is selected at submit.
     */
    @BindView(R2.id.push_hand_apply_sex_layout)
    LinearLayout push_hand_apply_sex_layout;//性别父布局
    /**
     * Shaken, with a toast, when no occupation is selected at submit.
     */
    @BindView(R2.id.push_hand_apply_occupation_layout)
    LinearLayout push_hand_apply_occupation_layout;//职业父布局
    /**
     * Shaken when the phone is empty or not exactly 11 characters long.
     */
    @BindView(R2.id.push_hand_apply_phone_layout)
    LinearLayout push_hand_apply_phone_layout;//手机号父布局
    /**
     * Shaken when the name is empty at submit.
     */
    @BindView(R2.id.push_hand_apply_name_layout)
    LinearLayout push_hand_apply_name_layout;//姓名父布局
    /**
     * Null until the first refresh completes or a radio button is checked. The radio listeners,
     * the location result and submit
     * all write into this object.
     */
    private PushHandApply pushHandApply=null;//记录获取到的团长数据对象

    @Override
    protected int getContentView() {
        // Layout id handed to BaseMvpActivity to build this screen.
        return R.layout.activity_push_hand_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the toolbar title from the string resource and passes null as the second argument.
        initTitle(getString(R.string.push_hand_apply_title),null);
        ImmersionBar.with(this)
                .titleBar(titleToolbar)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(true)
                .init();
        // The listener is attached before autoRefresh so that the automatic refresh reaches
        // onRefresh and loads the record.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        //给用户名设定德国金属字体样式
        TextViewUtils.setTypefaceDINAlternateBold(PushHandApplyActivity.this,push_hand_apply_user_name);
        // The phone is prefilled from the stored user profile. The editable branch of setData does
        // not overwrite it, so the user can submit it unchanged.
        String mobi = BaseSpUtils.getInstance().getUserBaseInfo(PushHandApplyActivity.this).getMobi();
        push_hand_apply_phone.setText(mobi);
        //监听布局
        push_hand_apply_parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // All five groups share onCheckedChanged, which turns each selection into a field on
        // pushHandApply.
        push_hand_apply_sex_radio_group.setOnCheckedChangeListener(this);
        push_hand_apply_occupation_radio_group.setOnCheckedChangeListener(this);
        push_hand_apply_question1_radio_group.setOnCheckedChangeListener(this);
        push_hand_apply_question2_radio_group.setOnCheckedChangeListener(this);
        push_hand_apply_question3_radio_group.setOnCheckedChangeListener(this);

        // Attaches the live remaining-character counter to the reason field.
        checkEditText(push_hand_apply_reason_edit);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before onSuccess runs, because onSuccess launches the mini program through
        // it.
        utils=new WXLaunchMiniProgramUtils(PushHandApplyActivity.this);

    }

    @Override
    protected ApplyPushHandPresenter createPresenter() {
        // The presenter is built with this activity, whose onSuccess and onFail show the result of
        // a submit.
        return new ApplyPushHandPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and autoRefresh both go through the private overload, so every reload
        // uses the same callback.
        onRefresh();
    }

    /**
     * 刷新数据
     */
    private void onRefresh() {
        // Each execution fetches the current record and rebuilds the form in the callback; the
        // result is delivered as a plain Object.
        new GetPushHandInfoTask(PushHandApplyActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // The refresh indicator is stopped first, whatever the task returned.
                refreshLayout.finishRefresh(true);
                // All three branches end with an editable form. When the loaded record has an id,
                // that object is kept, so its id and other fields travel with the modification.
                // Otherwise the object already being edited is kept, or a fresh PushHandApply is
                // made when there is none yet.
                PushHandApply previous = pushHandApply;
                // The result is cast straight to PushHandApply; a null result falls through to the
                // last branch.
                pushHandApply = (PushHandApply)o;
                if(!Preconditions.isNullOrEmpty(pushHandApply)) {
                    //有申请记录
                    if(!Preconditions.isNullOrEmpty(pushHandApply.getId())) {
                        // isModify is set true in all three branches, so any later submit goes
                        // through modifyData.
                        isModify=true;
                        setData(true, pushHandApply);
                    }
                    else {
                        //有申请对象，但是没有申请记录,说明需要申请
                        isModify=true;
                        // Example: if the user picked a sex and then pulled to refresh, and the
                        // task returns an object without an id, previous is kept, so the chosen
                        // sex survives the reload.
                        pushHandApply = previous != null ? previous : new PushHandApply();
                        setData(true, pushHandApply);
                    }
                }
                else {
                    isModify=true;
                    pushHandApply = previous != null ? previous : new PushHandApply();
                    setData(true, pushHandApply);
                }
            }
        }).execute();
    }

    /**
     * 设置数据
     * @param isFirstApply 是否是申请  true是申请  false不是申请 是修改
     * @param pushHandApply  团长信息数据
     */
    private void setData(boolean isFirstApply, PushHandApply pushHandApply) {
        // With true, the inputs are unlocked and the user's id, nickname and icon are stamped onto
        // the record, but the views are not filled from it. With false, the inputs are locked, the
        // button reflects the record's status, and every view is filled from the record.
        if(isFirstApply) {
            //可以编辑
            setEditAble();
            push_hand_apply_btn.setClickable(true);
            push_hand_apply_btn.setText(R.string.push_hand_apply_submit);
            push_hand_apply_btn.setBackgroundResource(R.drawable.angle_btn_enable_15);
            // The stored user id is converted to a String before it goes onto the record.
            String user_id = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(PushHandApplyActivity.this));
            String name = BaseSpUtils.getInstance().getUserBaseInfo(PushHandApplyActivity.this).getName();//昵称
            String photo = BaseSpUtils.getInstance().getUserBaseInfo(PushHandApplyActivity.this).getIcon();//用户头像
            // Status starts at 0 on the editable path; submit raises it to 1 before modifyData.
            pushHandApply.setStatus(0);
            pushHandApply.setIcon(photo);
            pushHandApply.setUserName(name);
            pushHandApply.setUserId(user_id);
            // Replaces any city list the record carried with an empty one.
            pushHandApply.setDicCityList(new ArrayList<>());
            SHelper.vis(push_hand_apply_btn_layout);
        }
        else {
            // Status 0, 1 and -1 lock the button. Only status 2 leaves it clickable with the
            // refuse label, so submitBtnClick can unlock the form. Any other value matches no case
            // and leaves the button as it was.
            switch (pushHandApply.getStatus()) {
                case 0:
                    //通过申请
                    setEditDisable();
                    push_hand_apply_btn.setClickable(false);
                    push_hand_apply_btn.setText(R.string.push_hand_apply_submit_pass);
                    push_hand_apply_btn.setBackgroundResource(R.drawable.angle_btn_disable_15);
                    break;
                case 1:
                    //审核中
                    setEditDisable();
                    push_hand_apply_btn.setClickable(false);
                    push_hand_apply_btn.setText(R.string.push_hand_apply_submit_wait);
                    push_hand_apply_btn.setBackgroundResource(R.drawable.angle_btn_disable_15);
                    break;
                case 2:
                    //拒绝申请
                    setEditDisable();
                    push_hand_apply_btn.setClickable(true);
                    push_hand_apply_btn.setText(R.string.push_hand_apply_submit_refuse);
                    push_hand_apply_btn.setBackgroundResource(R.drawable.angle_btn_enable_15);
                    break;
                case -1:
                    //未申请
                    setEditDisable();
                    push_hand_apply_btn.setClickable(false);
                    push_hand_apply_btn.setText(R.string.push_hand_apply_submit_wait);
                    push_hand_apply_btn.setBackgroundResource(R.drawable.angle_btn_disable_15);
                    break;
            }
            SHelper.vis(push_hand_apply_btn_layout);
            //显示之前填写的所有信息
            push_hand_apply_name.setText(pushHandApply.getName());
            push_hand_apply_phone.setText(pushHandApply.getPhone());
            push_hand_apply_address.setText(pushHandApply.getAddress());
            // An empty reason shows a placeholder hint instead of setting text, so the counter
            // keeps showing the full count.
            if(Preconditions.isNullOrEmpty(pushHandApply.getReason())) {
                push_hand_apply_reason_edit.setHint("未输入申请理由");
            }
            else {
                push_hand_apply_reason_edit.setText(pushHandApply.getReason());
            }
            // Sex 0 checks the male button and any other value checks the female one.
            if(pushHandApply.getSex()==0) {
                push_hand_apply_boy_radio_btn.setChecked(true);
            }
            else {
                push_hand_apply_girl_radio_btn.setChecked(true);
            }
            // The profession is matched against the four string resources. A value that matches
            // none leaves the occupation group unchecked, and submit will then fail on occupation.
            if(getString(R.string.push_hand_apply_liberal_professions).equals(pushHandApply.getProfession())) {
                push_hand_apply_liberal_radio_btn.setChecked(true);
            }
            if(getString(R.string.push_hand_apply_incumbent_staff).equals(pushHandApply.getProfession())) {
                push_hand_apply_staff_radio_btn.setChecked(true);
            }
            if(getString(R.string.push_hand_apply_shopkeeper).equals(pushHandApply.getProfession())) {
                push_hand_apply_shopkeeper_radio_btn.setChecked(true);
            }
            if(getString(R.string.push_hand_apply_other).equals(pushHandApply.getProfession())) {
                push_hand_apply_shopkeeper_radio_other.setChecked(true);
            }
            // Each answer maps 1 to yes and any other value to no, the same encoding
            // onCheckedChanged writes.
            if(1==pushHandApply.getIsLeader()) {
                push_hand_apply_question1_radio_btn_yes.setChecked(true);
            }
            else {
                push_hand_apply_question1_radio_btn_no.setChecked(true);
            }
            if(1==pushHandApply.getHasTeam()) {
                push_hand_apply_question2_radio_btn_yes.setChecked(true);
            }
            else {
                push_hand_apply_question2_radio_btn_no.setChecked(true);
            }
            if(1==pushHandApply.getHasGroup()) {
                push_hand_apply_question3_radio_btn_yes.setChecked(true);
            }
            else {
                push_hand_apply_question3_radio_btn_no.setChecked(true);
            }
        }
    }

    /**
     * 设置组件为可用编辑状态
     */
    private void setEditAble() {
        push_hand_apply_name.setEnabled(true);
        push_hand_apply_phone.setEnabled(true);
        push_hand_apply_reason_edit.setEnabled(true);
        push_hand_apply_address_layout.setClickable(true);
        // Each child button is enabled one by one, because enabling a RadioGroup does not change
        // its children.
        setRadioGroupEnable(push_hand_apply_sex_radio_group);
        setRadioGroupEnable(push_hand_apply_occupation_radio_group);
        setRadioGroupEnable(push_hand_apply_question1_radio_group);
        setRadioGroupEnable(push_hand_apply_question2_radio_group);
        setRadioGroupEnable(push_hand_apply_question3_radio_group);
        SHelper.vis(push_hand_apply_hint);
    }

    /**
     * 设置组件不可编辑状态
     */
    private void setEditDisable() {
        push_hand_apply_name.setEnabled(false);
        push_hand_apply_phone.setEnabled(false);
        push_hand_apply_reason_edit.setEnabled(false);
        push_hand_apply_address_layout.setClickable(false);
        // Disables each child button individually, since disabling the RadioGroup alone would
        // leave its buttons selectable.
        setRadioGroupDisable(push_hand_apply_sex_radio_group);
        setRadioGroupDisable(push_hand_apply_occupation_radio_group);
        setRadioGroupDisable(push_hand_apply_question1_radio_group);
        setRadioGroupDisable(push_hand_apply_question2_radio_group);
        setRadioGroupDisable(push_hand_apply_question3_radio_group);
        SHelper.gone(push_hand_apply_hint);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass of the parent layout: the submit button is shown while
        // ScreenMonitor.isVisible reports true for this activity and hidden otherwise.
        if(ScreenMonitor.isVisible(PushHandApplyActivity.this))
            SHelper.vis(push_hand_apply_btn);
        else
            SHelper.gone(push_hand_apply_btn);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All five groups share this listener, and their button ids are distinct, so one chain of
        // checks covers every group. The group's current selection is read, and the matching field
        // is written into pushHandApply, which is created here if onRefresh has not completed
        // yet. Checking buttons in setData also lands here and writes the
        // same values back.
        int id = group.getCheckedRadioButtonId();
        if(pushHandApply == null)
            pushHandApply = new PushHandApply();
        // A group cleared to no selection returns -1, which matches no branch, so the field keeps
        // its last value.
        if(id == R.id.push_hand_apply_boy_radio_btn)
            pushHandApply.setSex(0);
        if(id == R.id.push_hand_apply_girl_radio_btn)
            pushHandApply.setSex(1);
        if(id == R.id.push_hand_apply_liberal_radio_btn)
            pushHandApply.setProfession(getString(R.string.push_hand_apply_liberal_professions));
        if(id == R.id.push_hand_apply_staff_radio_btn)
            pushHandApply.setProfession(getString(R.string.push_hand_apply_incumbent_staff));
        if(id == R.id.push_hand_apply_shopkeeper_radio_btn)
            pushHandApply.setProfession(getString(R.string.push_hand_apply_shopkeeper));
        if(id == R.id.push_hand_apply_shopkeeper_radio_other)
            pushHandApply.setProfession(getString(R.string.push_hand_apply_other));
        if(id == R.id.push_hand_apply_question1_radio_btn_yes)
            pushHandApply.setIsLeader(1);
        if(id == R.id.push_hand_apply_question1_radio_btn_no)
            pushHandApply.setIsLeader(0);
        if(id == R.id.push_hand_apply_question2_radio_btn_yes)
            pushHandApply.setHasTeam(1);
        if(id == R.id.push_hand_apply_question2_radio_btn_no)
            pushHandApply.setHasTeam(0);
        if(id == R.id.push_hand_apply_question3_radio_btn_yes)
            pushHandApply.setHasGroup(1);
        if(id == R.id.push_hand_apply_question3_radio_btn_no)
            pushHandApply.setHasGroup(0);
    }

    /**
     * 申请流程图
     */
    @OnClick(R2.id.push_hand_apply_head_layout)
    public void pushHandIntroduceClick() {
        // Opens the introduction screen; this form keeps its state underneath.
        startActivity(new Intent(PushHandApplyActivity.this,PushHandIntroduceActivity.class));
    }

    /**
     * 选择地址Click
     */
    @OnClick(R2.id.push_hand_apply_address_layout)
    public void pushHandSelectAddressClick() {
        Intent intent = new Intent(PushHandApplyActivity.this, LocationActivity.class);
        // Request code 1 is the value onActivityResult checks before reading the location.
        startActivityForResult(intent,1);
    }



    @OnClick(R2.id.push_hand_apply_btn)
    public void submitBtnClick() {
        // After a rejection, the first tap only unlocks the form and relabels the button, and a
        // second tap with the submit label runs the checks below.
        if(ConverterUtils.toString(push_hand_apply_btn.getText()).equals(getString(R.string.push_hand_apply_submit_refuse))) {
            setEditAble();
            push_hand_apply_btn.setText(getString(R.string.push_hand_apply_submit));
        }
        else {
                    //提交申请
                            String name = TextViewUtils.getTextValue(push_hand_apply_name);//姓名
                    // Only name, phone and reason are read from the views here. Sex, occupation
                    // and the answers were written by onCheckedChanged, and the address and
                    // coordinates by onActivityResult.
                    String phone = TextViewUtils.getTextValue(push_hand_apply_phone);//手机号
                    String address = TextViewUtils.getTextValue(push_hand_apply_address);//团长地址
                    String reason = TextViewUtils.getTextValue(push_hand_apply_reason_edit);//申请理由
            //判断名称是否填写
            if(Preconditions.isNullOrEmpty(name)) {
                // Each failed check shakes its section, shows a toast and returns, so only the
                // first problem is reported. Fields already checked keep what was written, for
                // example the name stays set when the phone fails.
                push_hand_apply_name_layout.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_name_error));
                return;
            }
            else
                pushHandApply.setName(name);
            //判断是否选择了性别
            int sex_r_id = push_hand_apply_sex_radio_group.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when no button in the group is checked.
            if(sex_r_id==-1) {
                push_hand_apply_sex_layout.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_sex_error));
                return;
            }
            //判断是否选择了职业
            int occ_r_id = push_hand_apply_occupation_radio_group.getCheckedRadioButtonId();
            if(occ_r_id==-1) {
                push_hand_apply_occupation_layout.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_occupation_error));
                return;
            }
            //判断手机号是否填写
            if(Preconditions.isNullOrEmpty(phone)) {
                push_hand_apply_phone_layout.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_phone_null));
                return;
            }
            else {
                // Only the length is checked: a 10-character entry is rejected and not stored,
                // while any 11 characters pass.
                if(phone.length()!=11) {
                    push_hand_apply_phone_layout.startAnimation(shakeAnimation(animationCounts));
                    WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_phone_error));
                    return;
                }
                else
                    pushHandApply.setPhone(phone);
            }
            //判断地址是否选择
            if(Preconditions.isNullOrEmpty(address)) {
                // The check reads the label's text, so an address is required but its coordinates
                // are not checked.
                push_hand_apply_address_layout.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_address_null));
                return;
            }
            //问题1
            int question_1_id = push_hand_apply_question1_radio_group.getCheckedRadioButtonId();
            if(question_1_id == -1) {
                // For the three questions the group itself shakes, not a wrapping layout as for
                // sex and occupation.
                push_hand_apply_question1_radio_group.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_question1_select));
                return;
            }
            //问题2
            int question_2_id = push_hand_apply_question2_radio_group.getCheckedRadioButtonId();
            if(question_2_id == -1) {
                push_hand_apply_question2_radio_group.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_question2_select));
                return;
            }
            //问题3
            int question_3_id = push_hand_apply_question3_radio_group.getCheckedRadioButtonId();
            if(question_3_id ==-1) {
                push_hand_apply_question3_radio_group.startAnimation(shakeAnimation(animationCounts));
                WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_question3_select));
                return;
            }
            //申请理由可以是空的，直接赋值就好了
            if(Preconditions.isNullOrEmpty(reason)) {
                // An empty reason is stored as an empty string, so the field is always set before
                // sending.
                pushHandApply.setReason("");
            }
            else
                pushHandApply.setReason(reason);

            //验证通过,去调用接口
            LoggerUtils.fLog().i("是否修改=============="+isModify);
            LoggerUtils.fLog().i("提交的对象是=============="+ JSON.toJSONString(pushHandApply));
            // On the modify path the status is forced to 1 before sending; submitData sends
            // whatever status the object already holds.
            if(isModify) {
                //已经申请过了
                //状态为 审核中
                pushHandApply.setStatus(1);
                mPresenter.modifyData(pushHandApply);
            }
            else {
                mPresenter.submitData(pushHandApply);
            }
        }
    }

    private void setRadioGroupDisable(RadioGroup radioGroup) {
        // Disables every child of the group, so none of its buttons can be toggled.
        for(int i=0;i<radioGroup.getChildCount();i++)
            radioGroup.getChildAt(i).setEnabled(false);
    }

    private void setRadioGroupEnable(RadioGroup radioGroup) {
        // Re-enables every child of the group, undoing setRadioGroupDisable.
        for(int i=0;i<radioGroup.getChildCount();i++)
            radioGroup.getChildAt(i).setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the request started in pushHandSelectAddressClick is handled, and a
        // cancelled pick is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (!Preconditions.isNullOrEmpty(data)) {
                // Once data is non-null, its extras are assumed to hold a BaseCommLocateInfo under
                // "comm_location".
                baseCommLocateInfo = (BaseCommLocateInfo) data.getExtras().getSerializable("comm_location");
                push_hand_apply_address.setText(baseCommLocateInfo.address);
                // Address, longitude and latitude go into pushHandApply, which must already exist
                // from onRefresh or onCheckedChanged.
                pushHandApply.setAddress(baseCommLocateInfo.address);
                pushHandApply.setLongitude(baseCommLocateInfo.lon);
                pushHandApply.setLatitude(baseCommLocateInfo.lat);
            }
        }
    }

    @Override
    public void onSuccess(PushHandApply pushHandApply) {
        // Success path: toast, open the mini program, notify other subscribers, then close this
        // form.
        WpToast.l(PushHandApplyActivity.this,"团长信息补全成功");
        // The mini-program page path gets the stored access token appended as its token query
        // parameter.
        String tempUrl="pages/sqrBussiness/sqrBussiness?token="+BaseSpUtils.getInstance().getAccess_token(PushHandApplyActivity.this);
        utils.launchMiniProgram(tempUrl,false);
        // Event code 4017 is posted on the default EventBus before finish, so subscribers get it
        // even though this screen is closing.
        EventBus.getDefault().post(new AppEvent(4017));
        finish();
    }

    @Override
    public void onFail(String message) {
        // The message is shown as given and the form stays open with its values, ready for another
        // tap.
        WpToast.l(PushHandApplyActivity.this,message);
    }

    @Override
    public Context getContext() {
        // This activity serves as the Context the view interface asks for.
        return this;
    }

    @SuppressLint("CheckResult")
    private void checkEditText(EditText et) {
        // RxBinding's textChangeEvents emits the current text as soon as it subscribes, so the
        // counter is set right away. The lint suppression covers the Disposable returned by
        // subscribe, which is not kept.
        RxTextView.textChangeEvents(et).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                // Null or empty text resets the label to the full count.
                if(Preconditions.isNullOrEmpty(textViewTextChangeEvent.text())) {
                    web_site_edit_number.setText(reasonCounts+"/"+ ConverterUtils.toString(reasonCounts));
                    return;
                }
                // Remaining count shown as "left/500". For example, 120 typed characters show
                // "380/500". An empty text shows the full count and returns early. The
                // shake and toast fire when exactly 500 characters are typed.
                int len = reasonCounts -textViewTextChangeEvent.text().length();
                web_site_edit_number.setText(len+"/"+ ConverterUtils.toString(reasonCounts));
                if(len==0) {
                    //字数到达了最大值
                    push_hand_apply_reason_layout.startAnimation(shakeAnimation(animationCounts));
                    WpToast.l(PushHandApplyActivity.this,getString(R.string.push_hand_apply_reason_hint));
                }
            }
        });

    }

}
