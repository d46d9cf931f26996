/*
 * Declares an empty public class with no fields or methods.
 */
package com.jz.community.basecomm.reflection.authorization;

public class AuthorizaionReflectUtil {
}
