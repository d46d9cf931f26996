/*
 * Declares an empty type with no fields or methods.
 */
package com.jz.community.basecomm.bean.basePontageInfo;

public class BasePostageInfo {
}
