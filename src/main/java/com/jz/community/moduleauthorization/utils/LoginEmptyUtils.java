/*
 * Validates login, password-reset and registration form input before it is sent. Each method
 * checks its fields in a fixed order, shows a toast for the first check that fails and returns
 * false. Only one message appears even when several fields are wrong, and true means every check
 * passed. Phone format and digit checks are delegated to RegexUtils.
 */
package com.jz.community.moduleauthorization.utils;

import android.content.Context;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleauthorization.R;

public class LoginEmptyUtils {

    /**
     * 免密码登录验证
     * @param context
     * @param account 账号
     * @param code  验证码
     * @return
     */
    public static boolean isEmptyCodeLogin(Context context,String account,String code){

        if (Preconditions.isNullOrEmpty(account)){
            WpToast.showNormalResId(context,R.string.account_empty);
            return false;
        }

        // The null-or-empty test runs first, so code.length() is never called on null. The code
        // must be exactly six characters, all accepted by RegexUtils.isNumber, so 12345a fails and
        // shows input_correct_id.
        if (Preconditions.isNullOrEmpty(code)||code.length()!=6|| !RegexUtils.isNumber(code)){
            WpToast.showNormalResId(context,R.string.input_correct_id);
            return false;
        }

        // The phone format is checked after the code, so an empty or malformed code is reported
        // before a bad phone number.
        if (!RegexUtils.isPhone(account)) {
            WpToast.showNormalResId(context, R.string.set_valid_tel);
            return false;
        }

        return true;
    }

    /**
     * 密码登录验证
     * @param context
     * @param account 账号
     * @param password 密码
     * @return
     */
    public static boolean isEmptyPasLogin(Context context,String account,String password){
        if (Preconditions.isNullOrEmpty(account)){
            WpToast.showNormalResId(context,R.string.account_empty);
            return false;
        }

        // Only a minimum length of six is enforced, so a five-character password gets the same
        // password_empty message as a missing one.
        if (Preconditions.isNullOrEmpty(password)||password.length()<6){
            WpToast.showNormalResId(context,R.string.password_empty);
            return false;
        }

        if (!RegexUtils.isPhone(account)) {
            WpToast.showNormalResId(context, R.string.set_valid_tel);
            return false;
        }

        return true;
    }

    /**
     * 重置密码
     * @param context
     * @param account 账号
     * @param code 验证码
     * @param password 密码
     * @param confirmPassword 重复密码
     * @return
     */
    public static boolean isHasPwdEmpty(Context context,String account,String code,String password,
                                        String confirmPassword){

        if (Preconditions.isNullOrEmpty(account)){
            WpToast.showNormalResId(context,R.string.account_empty);
            return false;
        }

        if (Preconditions.isNullOrEmpty(password)||password.length()<6){
            WpToast.showNormalResId(context,R.string.password_empty);
            return false;
        }

        // password cannot be null here because the previous check returns on null, so equals
        // cannot throw. An empty confirmation or a mismatch both give different_password.
        if (Preconditions.isNullOrEmpty(confirmPassword)||!password.equals(confirmPassword)){
            WpToast.showNormalResId(context,R.string.different_password);
            return false;
        }

        // Unlike the two login checks, the password fields are validated before the phone number,
        // and the code is checked last.
        if (!RegexUtils.isPhone(account)) {
            WpToast.showNormalResId(context, R.string.set_valid_tel);
            return false;
        }

        if (Preconditions.isNullOrEmpty(code)||code.length()!=6|| !RegexUtils.isNumber(code)) {
            WpToast.showNormalResId(context, R.string.input_correct_id);
            return false;
        }

        return true;
    }

    /**
     * 注册
     * @param context
     * @param account 账号
     * @param code 验证码
     * @param password 密码
     * @param confirmPassword 确认密码
     * @return
     */
    public static boolean isHasRegisterEmpty(Context context,String account,String code,String password,
                                        String confirmPassword){

        if (Preconditions.isNullOrEmpty(account)){
            WpToast.showNormalResId(context,R.string.account_empty);
            return false;
        }

        if (Preconditions.isNullOrEmpty(password)||password.length()<6){
            WpToast.showNormalResId(context,R.string.password_empty);
            return false;
        }

        if (Preconditions.isNullOrEmpty(confirmPassword)||!password.equals(confirmPassword)){
            WpToast.showNormalResId(context,R.string.different_password);
            return false;
        }

        if (!RegexUtils.isPhone(account)) {
            WpToast.showNormalResId(context, R.string.set_valid_tel);
            return false;
        }

        // This uses the same six-character numeric rule as the code-login check.
        if (Preconditions.isNullOrEmpty(code)||code.length()!=6|| !RegexUtils.isNumber(code)) {
            WpToast.showNormalResId(context, R.string.input_correct_id);
            return false;
        }

        return true;
    }

    public static boolean isLoginPhone(Context context,String phone){
        if (Preconditions.isNullOrEmpty(phone)){
            WpToast.showNormalResId(context,R.string.account_empty);
            return false;
        }

        if (!RegexUtils.isPhone(phone)) {
            // This failure message is a literal string rather than the set_valid_tel resource used
            // by the other methods.
            WpToast.showNormal(context, "请输入有效的手机号码");
            return false;
        }
        return true;
    }

}
