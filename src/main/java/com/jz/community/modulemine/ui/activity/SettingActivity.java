/*
 * Settings screen for the logged-in user: it shows the app version name and the image cache size,
 * and offers cache clearing, a version check, feedback, changing or first-time setting of the
 * password, and logout. initData and the password click rely on loginBaseInfo having been read
 * from stored preferences in initView. Server work goes through SettingPresenter, which answers
 * through loginOutResult, setUpdateData and showError. Logout sends the push device removal, then
 * asks the server to log out with the stored token. Only a zero result code then wipes the stored
 * session data, posts a ToLoginEvent, routes to the login page and closes this screen.
 */
package com.jz.community.modulemine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.glideConfig.ImageCatchUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ActivityUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.bean.VersionBean;
import com.jz.community.modulemine.information.ui.SetResetPwdActivity;
import com.jz.community.modulemine.net.DeleteJpushTask;
import com.jz.community.modulemine.presenter.SettingPresenter;
import com.jz.community.modulemine.ui.SettingView;
import com.jz.community.modulemine.ui.view.VersionUpdateDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @function 设置
 */
public class SettingActivity extends BaseMvpActivity<SettingView.View, SettingPresenter> implements SettingView.View {
    /**
     * Each view field below is filled by SettingActivity_ViewBinding from the layout id named in
     * its annotation.
     */
    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.text_cache)
    TextView textCache;
    @BindView(R.id.im_clear_cache)
    LinearLayout imClearCache;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.im_version)
    LinearLayout imVersion;
    @BindView(R.id.im_afeedback)
    TextView imAfeedback;
    @BindView(R.id.im_change_password)
    TextView imChangePassword;
    @BindView(R.id.im_unlogin)
    TextView imUnlogin;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    /**
     * Stored user info read once in initView. It is null-checked before each use, and its initPwd
     * flag is updated in place by onActivityResult after a password has been set.
     */
    private LoginBaseInfo loginBaseInfo;


    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView() {
        setImmersionBar(titleToolbar);
        titleName.setText("设置");
        // The label is "v" plus the package version name, so a versionName of 2.1.0 shows v2.1.0.
        // If the package lookup fails, the label is just "v".
        versionCode.setText("v" + getAppVersionName());

        // Size text comes from ImageCatchUtil; onClearCache reads it again after clearing so the
        // label stays current.
        textCache.setText(ImageCatchUtil.getInstance().getCacheSize(this));

        loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // With no stored user info, the password row keeps its label from the layout.
        if (Preconditions.isNullOrEmpty(loginBaseInfo)) {
            return;
        }

        //修改密码
        if (loginBaseInfo.isInitPwd()) {
            // isInitPwd true means a password already exists, so the row offers to change it;
            // otherwise it offers to set one. The click handler below branches on the same flag.
            imChangePassword.setText("修改密码");
        } else {
            imChangePassword.setText("设置密码");
        }
    }

    @Override
    protected void addListener() {
        // 返回箭头
        titleBack.setOnClickListener(v -> SettingActivity.this.finish());

        // 清楚缓存
        imClearCache.setOnClickListener(v -> {
            // Confirmation prompt: the left button does nothing, and only the right button runs
            // onClearCache.
            new DialogUtils(SettingActivity.this, R.string.message_clear_cache_confirm)
                    .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            onClearCache();
                        }
                    });
        });

        // 检查版本更新
        imVersion.setOnClickListener(v -> {
            // The result arrives later through setUpdateData or showError.
            getVersion();
        });

        // 意见反馈
        imAfeedback.setOnClickListener(v -> {
            Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
            startActivity(intent);
        });

        // 退出登录
        imUnlogin.setOnClickListener(v -> {
            showUnloginDialog();
        });

        // 修改密码
        imChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as initData, so a missing user makes the tap do nothing.
                if (Preconditions.isNullOrEmpty(loginBaseInfo)) {
                    return;
                }
                if (loginBaseInfo.isInitPwd()) {
                    // Distinct request codes, 141 for change and 142 for first-time set, let
                    // onActivityResult tell the two flows apart.
                    startActivityForResult(new Intent(getContext(), ChangePasswordActivity.class), 141);
                } else {
                    startActivityForResult(new Intent(getContext(), SetResetPwdActivity.class), 142);
                }
            }
        });
    }


    /**
     * @function 获取当前版本
     */
    private String getAppVersionName() {
        // Starts empty so that a NameNotFoundException leaves an empty name instead of null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flags 0 asks for the basic package info only, which includes versionName.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * @function 退出登录
     */
    private void showUnloginDialog() {
        // Item index 0 logs out of the account. Index 1 exits the whole app through
        // ActivityUtil.exitApp. Any other index does nothing.
        new AlertDialog.Builder(this)
                .setItems(R.array.quit,
                        (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    // The push removal does not wait for its result. The token is
                                    // read here, before cleanSpData clears it in loginOutResult.
                                    quitDeletePushID();
                                    /**退出服务器的登录*/
                                    mPresenter.memberLoginOut(BaseSpUtils.getInstance().getAccess_token(getContext()));
                                    break;
                                case 1:
                                    ActivityUtil.exitApp();
                                    break;
                                default:
                                    break;
                            }
                        }).show();

    }

    /**
     * @function 检查版本更新
     */
    private void getVersion() {
        // Sends the current version name so the presenter can compare it against the server's
        // version.
        mPresenter.updateVersion(getAppVersionName());
    }

    /**
     * @function 清楚缓存
     */
    final void onClearCache() {
        // Clearing runs on an IO thread and the callbacks run on the main thread, so the toasts
        // and the label update touch views safely. The source only completes, so onNext never
        // fires. An exception thrown by clearImageAllCache reaches onError instead.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                ImageCatchUtil.getInstance().clearImageAllCache(SettingActivity.this);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        WpToast.l(SettingActivity.this, "缓存清理失败");
                    }

                    @Override
                    public void onComplete() {
                        WpToast.l(SettingActivity.this, "缓存清理成功");
                        // Re-reads the size after clearing so the label shows what remains.
                        textCache.setText(ImageCatchUtil.getInstance().getCacheSize(SettingActivity.this));
                    }
                });
    }


    /**
     * @function 退出登录状态
     */
    @Override
    public void loginOutResult(BaseResponseText result) {
        // Only code 0 counts as success. Any other code leaves the user logged in and this screen
        // open, with no message shown.
        if (result.getCode() == 0) {
            // Order: wipe stored session data, broadcast ToLoginEvent, open the login route, then
            // finish this screen.
            cleanSpData();

            loginOutLogin();

            //跳转到登录页面
            ARouter.getInstance().build("/moduleAuthorization/login").navigation();
            finish();
        }
    }

    /**
     * @function 退出清除App数据
     */
    private void cleanSpData() {
        // Each stored session value is reset: the object entries to null, the login flag to false,
        // and the string entries to empty.
        BaseSpUtils.getInstance().setUserBaseInfo(this, null);//清空用户基本信息
        BaseSpUtils.getInstance().setCurrentCommuity(this, null);//清空选中的社区
        BaseSpUtils.getInstance().setIsLogin(this, false);//清空登录状态
        BaseSpUtils.getInstance().setAccessToken(this, "");//清空登录的token
        BaseSpUtils.getInstance().setRefreshToken(this, "");//清空登录的token
        BaseSpUtils.getInstance().setNickname(this, "");//清空登录的nickName
        BaseSpUtils.getInstance().setCardPhone(this, "");//清空登录的手机号
    }

    //退出登录
    private void loginOutLogin() {
        // Subscribers to ToLoginEvent on RxBus receive toPwdLogin set to false.
        ToLoginEvent toLoginEvent = new ToLoginEvent();
        toLoginEvent.setToPwdLogin(false);
        RxBus.getInstance().post(toLoginEvent);
    }

    /**
     * @function 退出删除极光推送的设备登录
     */
    private void quitDeletePushID() {
        // The callback ignores the result, so the outcome of this request does not affect the
        // logout that follows.
        DeleteJpushTask deleteJpushTask = new DeleteJpushTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
            }
        });
        deleteJpushTask.execute();
    }


    /**
     * @function 提示升级
     */
    private void showVersionDialog(VersionBean verstionBean) {
        // Shows the update dialog for the version data received from the presenter.
        new VersionUpdateDialog(mActivity, verstionBean).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 141 with result code 1 closes this screen. Request 142 with RESULT_OK means a
        // password was just set, so the label and the cached flag switch to the change flow, and
        // the next tap opens ChangePasswordActivity.
        if (requestCode == 141 && resultCode == 1) {//修改了密码需要退出重新登录
            finish();
        } else if (requestCode == 142 && resultCode == Activity.RESULT_OK) {
            imChangePassword.setText("修改密码");
            loginBaseInfo.setInitPwd(true);
        }
    }

    @Override
    public void setUpdateData(VersionBean verstionBean) {
        // Presenter callback when version data is returned.
        showVersionDialog(verstionBean);
    }

    @Override
    public void showError(String errorMsg) {
        // Shows a fixed message; the text in errorMsg is not displayed.
        WpToast.l(this, "已经是最新版本");
    }

    @Override
    public Context getContext() {
        // This activity serves as the context for the presenter and for the intents built in the
        // click handlers.
        return this;
    }
}
