package com.jz.community.modulemine.bean;

/**
 * 修改密码的返回（uuc/users/reset-pwd/user-id）；页面只判断是否返回
 */
public class UserChangeOtherBean {
}
