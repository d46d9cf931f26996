/*
 * A single shared instance stores preferences in the file named by FILE_NAME, which it returns
 * from getModelPreferenceFIleName for the BaseSP base class. The login type is saved and read
 * under the key loginType.
 */
package com.jz.community.moduleauthorization.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;

public class SpUtils extends BaseSP {
    public static String FILE_NAME = "community_user_msg";

    private static SpUtils spUtils = new SpUtils();

    public static SpUtils getInstance(){
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return FILE_NAME;
    }

    public void setLoginType(Context context,String loginType){
        putString(context,"loginType",loginType);
    }

    public String getLoginType(Context context){
        return getString(context,"loginType");
    }

}
