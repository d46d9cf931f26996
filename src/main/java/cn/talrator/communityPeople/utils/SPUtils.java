/*
 * Stores app flags in the preference file community_msg through one shared instance. The
 * first-open flag's key carries the current version name, so each app version reads and writes its
 * own flag.
 */
package cn.talrator.communityPeople.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.utils.VersionUtils;

public class SPUtils extends BaseSP{


    @Override
    public String getModelPreferenceFIleName() {
        return "community_msg";
    }

    private static SPUtils spUtils = new SPUtils();

    public static SPUtils getInstance(){
        return spUtils;
    }

    /***
     * 判断用户是否第一次进入（按版本号区分）
     */
    private String FIRST_ENTERAPP = "isFirstOpenApp";

    public boolean isFirstOpenApp(Context context){
        // Example: with version name 2.1 the key is isFirstOpenApp2.1, so a value written under an
        // earlier version is not read.
        return getBoolean(context,FIRST_ENTERAPP+ VersionUtils.getVersionName());
    }

    public void setFirstOpenApp(Context context,boolean isFirstOpen){
        putBoolean(context,FIRST_ENTERAPP+ VersionUtils.getVersionName(),isFirstOpen);
    }

}
