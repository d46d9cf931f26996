/*
 * Fixed role and user-type values for registration, both "1".
 */
package com.jz.community.moduleauthorization.register.constant;

public class RegisterConstant {

    public static final String ROLEID = "1";
    public static final String USERTYPE = "1";
}
