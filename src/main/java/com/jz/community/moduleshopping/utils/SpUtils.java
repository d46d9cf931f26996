/*
 * Saves and reads the consignee name and phone through BaseSP's putString and getString, under
 * this module's preference file name. If nothing is saved, each getter falls back to the logged-in
 * user's stored profile. If that profile is also absent, the getter returns an empty string.
 */
package com.jz.community.moduleshopping.utils;

import android.content.Context;

import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;

public class SpUtils extends BaseSP {

    /**
     * Created eagerly once, so every caller of getInstance shares this one object.
     */
    private static SpUtils spUtils = new SpUtils();

    public static SpUtils getInstance() {
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        // Overrides BaseSP to supply the preference file name that this module's entries use.
        return "address_msg";
    }


    /**
     * 修改收货人
     *
     * @param mContext
     * @param name
     */
    public void setConsigneeName(Context mContext, String name) {
        putString(mContext, "consigneeName", name);
    }

    /**
     * 获取收货人
     *
     * @param mContext
     * @return
     */
    public String getConsigneeName(Context mContext) {

        String name = getString(mContext, "consigneeName");
        // A saved name is returned first. An empty string counts as not saved, so saving "" makes
        // the getter fall back to the profile name.
        if (!Preconditions.isNullOrEmpty(name)) {
            return name;
        }
        LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(mContext);
        if (!Preconditions.isNullOrEmpty(loginBaseInfo)) {
            return loginBaseInfo.getName();
        }
        return "";
    }

    /**
     * 修改收货人电话
     *
     * @param mContext
     * @param phone
     */
    public void setConsigneePhone(Context mContext, String phone) {
        putString(mContext, "consigneePhone", phone);
    }

    /**
     * 获取收货人电话
     *
     * @param mContext
     * @return
     */
    public String getConsigneePhone(Context mContext) {

        String phone = getString(mContext, "consigneePhone");

        if (!Preconditions.isNullOrEmpty(phone)) {
            return phone;
        }
        // Uses the same fallback order as the name: the saved phone, then the login profile's
        // mobile number, then "".
        LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(mContext);
        if (!Preconditions.isNullOrEmpty(loginBaseInfo)) {
            return loginBaseInfo.getMobi();
        }
        return "";
    }

}
