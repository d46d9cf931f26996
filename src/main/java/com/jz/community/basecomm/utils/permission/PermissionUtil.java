/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to a
 * RequestPermission callback. Callers fill a Builder obtained from with(); build() checks its
 * fields, then constructs the util, whose constructor starts the request at once. WRITE_SETTINGS
 * is handled apart: if the app cannot write settings, a dialog offers the system write-settings
 * screen and no runtime request is made in that pass. A refused runtime request shows a dialog
 * built from hint, whose left button reports failure and whose right button hands off to
 * PermissionSetting.
 */
package com.jz.community.basecomm.utils.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jz.community.basecomm.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请工具类
 */
public class PermissionUtil {

    private final Context context;
    private final String[] permissions;
    private final RxPermissions mRxPermissions;
    private final RequestPermission mRequestPermission;
    private final String hint;

    private PermissionUtil(Builder builder) {
        this.hint = builder.hint;
        this.context = builder.context;
        this.permissions = builder.permissions;
        this.mRxPermissions = builder.mRxPermissions;
        this.mRequestPermission = builder.callbacks;
        // Called last so that every field read by startRequest is already assigned.
        startRequest();
    }

    /**
     * 处理权限问题
     *
     * @param act      上下文
     * @param listner  回调
     * @param strPerms 动态申请的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void handleRunTimePermis(final Activity act, final PermissionResultListener listner, String... strPerms) {
        // Success runs the listener. Failure finishes the activity, so a caller that gets no
        // success callback must expect its activity to close.
        PermissionUtil.with(act)
                .setRxPermissions(new RxPermissions(act))
                .request(strPerms)
                .callBack(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        listner.onResultPermissionListener();
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        // Skips finish() when the activity is already finishing.
                        if (!act.isFinishing()) {
                            act.finish();
                        }
                    }
                }).build();
    }

    private boolean checkSettingPermission(Context con) {
        // Only API 23 and above are checked; older versions report the permission as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(con);
        }

        return true;
    }


    //真正申请权限方法
    private void startRequest() {
        // Collects every requested permission except WRITE_SETTINGS, which is not granted through
        // the runtime dialog and is checked with canWrite instead.
        List<String> userPermis = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {

            if (permissions[i].equals(Manifest.permission.WRITE_SETTINGS)) {
                boolean isSucceed = checkSettingPermission(context);
                if (!isSucceed) {
                    showSettingPermissionDialog();
                    // Aborts the whole request, so with CAMERA and WRITE_SETTINGS requested and no
                    // write access, CAMERA is not asked for and no callback runs until the user
                    // picks a dialog button.
                    return;
                }
            } else {
                userPermis.add(permissions[i]);
            }
        }
        // RxPermissions emits one combined result, true only if every listed permission is
        // granted. Granting one of two still leads to the missing-permission dialog.
        mRxPermissions.request(userPermis.toArray(new String[userPermis.size()]))
                .subscribe(granted -> {
                    if (granted) {
                        mRequestPermission.onRequestPermissionSuccess();
                    } else {
                        showMissingPermissionDialog();
                    }
                });
    }

    /**
     * Show notice when the write-settings permission is missing
     */
    private void showSettingPermissionDialog() {

        // Neither button reports success. Returning from the settings screen triggers no re-check
        // in this class.
        DialogUtils dialogUtils = new DialogUtils(context, "当前应用缺少必要权限。\n\n请点击\"设置\"-\"允许修改系统设置");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                mRequestPermission.onRequestPermissionFailure();
            }

            @Override
            public void onRightClick() {
                // This dialog appears only when checkSettingPermission fails, which happens only
                // on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The package URI opens the write-settings page for this app rather than a
                    // general list.
                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, packageURI);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Show notice when any permission is refused
     */
    private void showMissingPermissionDialog() {
        // Uses the builder's hint, which is the default text unless setHint replaced it.
        DialogUtils dialogUtils = new DialogUtils(context, hint);
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                mRequestPermission.onRequestPermissionFailure();
            }

            @Override
            public void onRightClick() {
                new PermissionSetting().execute(context);
            }
        });
    }

    public static Builder with(final Context context) {
        return new Builder(context);
    }

    /**
     * Fields start unset (null) apart from hint, and build() rejects a null context,
     * RxPermissions, permission array or callback with an exception instead of failing later.
     */
    public static class Builder {

        private final Context context;
        private RxPermissions mRxPermissions;
        private String[] permissions;
        private RequestPermission callbacks;
        private String hint = "当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。";

        private Builder(final Context context) {
            this.context = context;
        }

        public Builder setRxPermissions(RxPermissions mRxPermissions) {
            this.mRxPermissions = mRxPermissions;
            return this;
        }

        public Builder request(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder callBack(RequestPermission callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * setHint is not validated here, so passing null through it reaches the missing-permission
         * dialog unchanged.
         */
        public void build() {

            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            if (mRxPermissions == null) {
                throw new IllegalStateException("RxPermissions needs to be set!");
            }

            if (permissions == null) {
                throw new IllegalStateException("permissions needs to be set!");
            }

            if (callbacks == null) {
                throw new IllegalArgumentException("callbacks must not be null.");
            }

            // The instance is not kept; the request lives on through the RxPermissions
            // subscription and the dialog listeners.
            new PermissionUtil(this);
        }
    }

    /**
     * A RequestPermission for retrying or exit app.
     */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }


    /**
     * handleRunTimePermis calls this only on success; failure closes the activity without calling
     * it.
     */
    public interface PermissionResultListener {
        void onResultPermissionListener();
    }
}
