/*
 * Keeps per-user app state in one preferences file, all reached through a single shared instance:
 * login flags, tokens, profile fields, the current community, the device location, region lists
 * and arbitrary serializable objects. Setters turn beans into JSON with fastjson and write
 * strings, booleans and ints through the inherited put helpers. Getters read them back through the
 * inherited get helpers and parse JSON with JsonUtils. Several readers build fixed defaults when
 * nothing is stored, so callers such as getCurrentLon or getRegion get an object even before
 * anything has been saved. setObject and getObject skip JSON and store Java-serialized bytes as
 * hex text.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseSP;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.LocationFromAmap;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.bean.RegionsBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class BaseSpUtils extends BaseSP {

    /**
     * Public and non-final, and read at call time by both getModelPreferenceFIleName and
     * setObject, so reassigning it sends every later read and write to a different file.
     */
    public static String FILE_NAME = "community_base_user_msg";//文件名
    /**
     * Created when the class loads and handed out by getInstance; the instance has no fields of
     * its own, so all state lives in the preferences file.
     */
    private static BaseSpUtils spUtils = new BaseSpUtils();
    public static BaseSpUtils getInstance() {
        return spUtils;
    }

    @Override
    public String getModelPreferenceFIleName() {
        return FILE_NAME;
    }

    /**
     * 保存用户当前小区信息
     *
     * @param mContext
     * @param community 当前小区信息
     */
    public void setCurrentCommuity(Context mContext, BaseCommLocateInfo community) {
        // A null community is stored as an empty string, which getCurrentCommuity treats as unset
        // and answers with its default.
        putString(mContext, "current_commuity", community != null ? JSON.toJSONString(community) : "");
    }

    /**
     * 获取用户当前小区信息
     *
     * @param mContext
     * @return 当前小区信息
     */
    public BaseCommLocateInfo getCurrentCommuity(Context mContext) {
        String str = getString(mContext, "current_commuity");
        // Missing or empty text gives a fixed default community instead of null, so getCurrentLon,
        // getCurrentLat, getCityCode and getAreaCode can read fields from the result without a
        // null check.
        if (!Preconditions.isNullOrEmpty(str)) {
            return JsonUtils.parseObject(str, BaseCommLocateInfo.class);
        } else {
            return new BaseCommLocateInfo("西安市", "txsm", 0, "108.94702", "34.259432", "34.259432"
                    , "108.94702", "陕西省", "", "西安市", "610010", "", "", "", "");
        }
    }

    /**
     * 保存用户当前地理位置信息
     *
     * @param context
     * @param location
     */
    public void saveLocation(Context context, LocationFromAmap location) {
        // Copies each field of the location source bean into a storable Location, turning latitude
        // and longitude into strings through ConverterUtils; a null location throws
        // NullPointerException on the first field read.
        Location mLocation = new Location();
        mLocation.setResultCode(location.mResultCode);
        mLocation.setCountry(location.mCountry);
        mLocation.setProvince(location.mProvince);
        mLocation.setCity(location.mCity);
        mLocation.setCityCode(location.mCityCode);
        mLocation.setAreaCode(location.mAreaCode);
        mLocation.setDistrict(location.mDistrict);
        mLocation.setLatitude(ConverterUtils.toString(location.mLatitude));
        mLocation.setLongitude(ConverterUtils.toString(location.mLongitude));
        putString(context, "current_location", JSON.toJSONString(mLocation));
    }

    /**
     * 获取用户当前地理位置信息
     *
     * @param context
     * @return
     */
    public Location readLocation(Context context) {
        // Reads the key once to test it and again to parse it; with nothing stored, a fixed
        // default Location is built field by field and not saved.
        if (Preconditions.isNullOrEmpty(getString(context, "current_location"))) {
            Location location = new Location();
            location.setResultCode(0);
            location.setCountry("中国");
            location.setProvince("陕西省");
            location.setCity("西安市");
            location.setCityCode("029");
            location.setAreaCode("610113");
            location.setDistrict("未央区");
            location.setLatitude("34.343207");
            location.setLongitude("108.939645");
            return location;
        } else {
            return JsonUtils.parseObject(getString(context, "current_location"), Location.class);
        }
    }

    /**
     * 保存附近九宫格菜场列表
     *
     * @param context
     * @param nearMarket
     */
    public void saveNearMarket(Context context, NearMarket nearMarket) {
        // Stored as JSON under its own key; readNearMarket returns an empty NearMarket when that
        // key holds nothing.
        putString(context, "location_nearMarket", JSON.toJSONString(nearMarket));
    }

    /**
     * 读取附近九宫格菜场列表
     *
     * @param context
     * @return
     */
    public NearMarket readNearMarket(Context context) {
        // Never returns null for an empty key: a fresh, empty NearMarket comes back instead.
        if (Preconditions.isNullOrEmpty(getString(context, "location_nearMarket"))) {
            return new NearMarket();
        } else {
            return JsonUtils.parseObject(getString(context, "location_nearMarket"), NearMarket.class);
        }
    }

    /**
     * 保存刷新时间
     *
     * @param context
     */
    public void saveRefreshTime(Context context, String refresh) {
        // The caller's text is stored unparsed, and readRefreshTime returns it exactly as written.
        putString(context, "discoveryRefreshTime", refresh);
    }

    /**
     * 读取刷新时间
     *
     * @param context
     * @return
     */
    public String readRefreshTime(Context context) {
        return getString(context, "discoveryRefreshTime");
    }

    /**
     * 保存当前区域当前城市
     *
     * @param mContext
     * @param  contentBean 当前城市信息
     */
    public void setRegion(Context mContext, RegionsBean.EmbeddedBean.ContentBean contentBean) {
        // A null bean is stored as an empty string, so getRegion falls back to the first entry of
        // the region list.
        putString(mContext, "region", contentBean != null ? JSON.toJSONString(contentBean) : "");
    }

    /**
     * 获取user 当前城市
     *
     * @param mContext
     * @return 当前城市
     */
    public RegionsBean.EmbeddedBean.ContentBean getRegion(Context mContext) {
        String str = getString(mContext, "region");
        if (!Preconditions.isNullOrEmpty(str)) {
            return JsonUtils.parseObject(str, RegionsBean.EmbeddedBean.ContentBean.class);
        } else {
            // The fallback takes element 0 of getRegionList's content; when no usable list is
            // stored, that is the single built-in region made by regionsBean().
            return getRegionList(mContext).get_embedded().getContent().get(0);
        }
    }

    /**
     * 保存可选小区列表
     *
     * @param mContext
     * @param  regionsBean  可选小区列表
     */
    public void setRegionList(Context mContext, RegionsBean regionsBean) {
        // A null list is stored as an empty string, which getRegionList treats the same as a
        // missing key.
        putString(mContext, "regionList", regionsBean != null ? JSON.toJSONString(regionsBean) : "");
    }

    /**
     * 获取可选小区列表列表
     *
     * @param mContext
     * @return 可选小区列表
     */
    public RegionsBean getRegionList(Context mContext) {
        // The stored text is parsed only when it is non-empty; an empty or missing key goes
        // straight to the built-in list.
        String str = getString(mContext, "regionList");

            if (!Preconditions.isNullOrEmpty(str)) {
                // If the stored text parses to nothing, or to a list without entries, the built-in
                // list is returned instead.
                RegionsBean stored = JsonUtils.parseObject(str, RegionsBean.class);
                if (Preconditions.isNullOrEmpty(stored) || Preconditions.isNullOrEmpty(stored.get_embedded())
                        || Preconditions.isNullOrEmpty(stored.get_embedded().getContent()))
                    return regionsBean();
                else
                    return stored;
            } else {
                return regionsBean();
            }

    }

    /**
     * Builds a new one-region list on each call, so a caller may change the returned object
     * without affecting what later calls return.
     */
    private RegionsBean regionsBean() {
        RegionsBean regionsBean = new RegionsBean();
        RegionsBean.EmbeddedBean embeddedBean = new RegionsBean.EmbeddedBean();
        RegionsBean.EmbeddedBean.ContentBean contentBean = new RegionsBean.EmbeddedBean.ContentBean();
        contentBean.setId("2376");
        contentBean.setName("西安市");
        contentBean.setFirstCharacter("X");
        contentBean.setCode("2376");
        List<RegionsBean.EmbeddedBean.ContentBean> contents = new ArrayList<>();
        contents.add(contentBean);
        embeddedBean.setContent(contents);
        regionsBean.set_embedded(embeddedBean);
        return  regionsBean;
    }

    /**
     * 获取是否登入状态
     *
     * @param mContext
     * @return
     */
    public boolean getIsLogin(Context mContext) {
        // Returns only what setIsLogin last wrote; BaseUserUtils reads this flag to decide whether
        // to send the user to login.
        return getBoolean(mContext, "islogin");
    }

    /**
     * 设置是否登入状态
     *
     * @param mContext
     * @param bo
     */
    public void setIsLogin(Context mContext, boolean bo) {
        putBoolean(mContext, "islogin", bo);
    }
    /**
     * 获取是否绑定手机号状态
     *
     * @param mContext
     * @return
     */
    public boolean getIsBindPhone(Context mContext) {
        return getBoolean(mContext, "isBindPhone");
    }

    /**
     * 设置是否绑定手机号状态
     *
     * @param mContext
     * @param bo
     */
    public void setIsBindPhone(Context mContext, boolean bo) {
        putBoolean(mContext, "isBindPhone", bo);
    }
    /**
     * 获取登入用户名
     *
     * @param mContext
     * @return
     */
    public String getLoginUserName(Context mContext) {
        return getString(mContext, "loginName");
    }

    /**
     * 设置登入用户名
     *
     * @param mContext
     * @param userName
     */
    public void setLoginUserName(Context mContext, String userName) {
        putString(mContext, "loginName", userName);
    }

    /**
     * 获取用户是否签到
     *
     * @param mContext
     * @return
     */
    public boolean getIsSign(Context mContext) {
        return getBoolean(mContext, "isSign");
    }

    /**
     * 设置用户是否签到
     *
     * @param mContext
     * @param issign
     */
    public void setIsSign(Context mContext, boolean issign) {
        putBoolean(mContext, "isSign", issign);
    }

    /**
     * 获取用户是否是客服
     *
     * @param mContext
     * @return
     */
    public boolean getIsCustomServiceState(Context mContext) {
        return getBoolean(mContext, "isCustomState");
    }

    /**
     * 设置用户是否是客服
     *
     * @param mContext
     * @param issBind
     */
    public void setIsCustomServiceState(Context mContext, boolean issBind) {
        putBoolean(mContext, "isCustomState", issBind);
    }

    /**
     * 用户积分
     * @param mContext
     * @return
     */
    public String getIntegralNum(Context mContext) {
        return getString(mContext, "integralNum");
    }

    /**
     * 设置积分
     * @param mContext
     * @param integralNum
     */
    public  void setIntegralNum(Context mContext,String integralNum){
        // The text is converted to a double and passed through CharacterUtils.roundByScale before
        // storing, so getIntegralNum returns that formatted text, not the caller's original
        // string.
        putString(mContext, "integralNum", CharacterUtils.roundByScale(ConverterUtils.toDouble(integralNum)));
    }

    /**
     * 获取登录类型
     *
     * @param mContext
     * @return
     */
    public int getLoginType(Context mContext) {
        return getInt(mContext, "loginType");
    }

    /**
     * 设置登录类型
     *
     * @param mContext
     * @param loginType
     */
    public void setLoginType(Context mContext, int loginType) {
        putInt(mContext, "loginType", loginType);
    }
    public String getNickname(Context mContext) {
        // Reads the same key that setNickname writes.
        return getString(mContext, "wxNickName");
    }

    /**
     * 设置微信昵称
     *
     * @param mContext
     * @param nickname
     */
    public void setNickname(Context mContext, String nickname) {
        putString(mContext, "wxNickName", nickname);
    }

    /**
     * 获取微信头像地址
     *
     * @param mContext
     * @return
     */
    public String getWxHeadImgurl(Context mContext) {
        return getString(mContext, "wxHeadimgurl");
    }

    /**
     * 设置微信头像地址
     *
     * @param mContext
     * @param headImgUrl
     */
    public void setWxHeadImgurl(Context mContext, String headImgUrl) {
        putString(mContext, "wxHeadimgurl", headImgUrl);
    }

    /**
     * 获取微信UID
     *
     * @param mContext
     * @return
     */
    public String getWxUd(Context mContext) {
        return getString(mContext, "wxUid");
    }

    /**
     * 设置微信UID
     *
     * @param mContext
     * @param wxUid
     */
    public void setWxUd(Context mContext, String wxUid) {
        putString(mContext, "wxUid", wxUid);
    }

    /**
     * 获取当前小区经度
     *
     * @param mContext
     * @return
     */
    public String getCurrentLon(Context mContext) {
        // Each call re-reads and re-parses the stored community JSON; with nothing stored, these
        // four getters return fields of the default community.
        BaseCommLocateInfo currentCommuity = getCurrentCommuity(mContext);
        return currentCommuity.lon;
    }

    /**
     * 获取当前小区纬度
     *
     * @param mContext
     * @return
     */
    public String getCurrentLat(Context mContext) {
        BaseCommLocateInfo currentCommuity = getCurrentCommuity(mContext);
        return currentCommuity.lat;
    }

    /**
     * 获取城市编码
     *
     * @param mContext
     * @return
     */
    public String getCityCode(Context mContext) {
        // Like getCurrentLon, this parses the stored community again on every call.
        BaseCommLocateInfo currentCommuity = getCurrentCommuity(mContext);
        return currentCommuity.citycode;
    }

    /**
     * 获取区域编码
     *
     * @return
     */
    public String getAreaCode(Context mContext) {
        BaseCommLocateInfo currentCommuity = getCurrentCommuity(mContext);
        return currentCommuity.areaCode;
    }

    /**
     * 用户ID
     * @param mContext
     * @param userId
     */
    public void setUserId(Context mContext, String userId) {
        putString(mContext, "user_id", userId);
    }

    public long getUserId(Context mContext) {
        String user_id = getString(mContext, "user_id");
        // Empty or missing text gives 0; any other stored text must be a decimal long, e.g.
        // "12345" gives 12345L, or Long.parseLong throws NumberFormatException.
        return !Preconditions.isNullOrEmpty(user_id) ? Long.parseLong(user_id) : 0;
    }

    /**
     * 用户登录基本信息
     */
    public void setUserBaseInfo(Context mContext, LoginBaseInfo loginBaseInfo) {
        // A null bean is stored as an empty string, after which getUserBaseInfo returns null and
        // getSession returns "".
        if (loginBaseInfo != null) {
            putString(mContext, "login_base_info", JSON.toJSONString(loginBaseInfo));
        } else {
            putString(mContext, "login_base_info", "");
        }
    }

    public LoginBaseInfo getUserBaseInfo(Context mContext) {
        String userInfoJson = getString(mContext, "login_base_info");
        // Unlike the community and location readers, there is no default here: nothing stored
        // means null.
        if (!Preconditions.isNullOrEmpty(userInfoJson)) {
            return JsonUtils.parseObject(userInfoJson, LoginBaseInfo.class);
        }
        return null;
    }

    public String getSession(Context mContext) {
        // The stored text goes straight to JsonUtils, and the null-or-empty checks on the parsed
        // bean and on its session decide between that session and "".
        LoginBaseInfo loginBaseInfo = JsonUtils.parseObject(getString(mContext, "login_base_info"), LoginBaseInfo.class);
        if (!Preconditions.isNullOrEmpty(loginBaseInfo) && !Preconditions.isNullOrEmpty(loginBaseInfo.getSession())) {
            return loginBaseInfo.getSession();
        }
        return "";
    }


    /**
     * 获取所需绑定手机号
     * @param mContext
     * @return
     */
    public String getCardPhone(Context mContext) {
        return getString(mContext, "card_phone");
    }

    public void setCardPhone(Context mContext, String cardPhone) {
        putString(mContext, "card_phone", cardPhone);
    }

    /**
     * 获取access_token
     * @param mContext
     * @return
     */
    public String getAccess_token(Context mContext) {
        return getString(mContext, "access_Token");
    }

    public void setAccessToken(Context mContext, String accessToken) {
        putString(mContext, "access_Token", accessToken);
    }

    /**
     * 获取refresh_token
     * @param mContext
     * @return
     */
    public String getRefreshToken(Context mContext) {
        return getString(mContext, "refresh_Token");
    }

    public void setRefreshToken(Context mContext, String refreshToken) {
        putString(mContext, "refresh_Token", refreshToken);
    }

    /**
     * 微信token
     * @param mContext
     * @return
     */
    public String getWeChatToken(Context mContext) {
        return getString(mContext, "wxToken");
    }

    public void setWeChatToken(Context mContext, String weChatToken) {
        putString(mContext, "wxToken", weChatToken);
    }

    /**
     * 微信 unionid
     * @param mContext
     * @return
     */
    public String getUnionid(Context mContext) {
        return getString(mContext, "openid");
    }

    public void setUnionid(Context mContext, String unionid) {
        putString(mContext, "openid", unionid);
    }

    /**
     * openid
     *
     * @param mContext
     * @return
     */
    public String getOpenid(Context mContext) {
        return getString(mContext, "openid");
    }

    public void setOpenid(Context mContext, String openid) {
        putString(mContext, "openid", openid);
    }

    /**
     * 短信验证码
     * @param mContext
     * @return
     */
    public String getSmsCode(Context mContext) {
        return getString(mContext, "sms_code");
    }

    /**
     * 是否通知圆点提示状态
     *
     * @param mContext
     * @param isCheck
     */
    public  void setNoticeStatus(Context mContext,int isCheck){
        putInt(mContext,"isNotice",isCheck);
    }

    public int getNoticeStatus(Context mContext){
        return getInt(mContext,"isNotice");
    }

    /**
     *邻里圆点提示是否检测过或更新
     * @param mContext
     * @param isUpdate
     */
    public  void setCircleStatus(Context mContext,int isUpdate){
        putInt(mContext,"hasCircle",isUpdate);
    }

    public int getCircleStatus(Context mContext){
        return getInt(mContext,"hasCircle");
    }

    /**
     * 个人中心转到我的小区纬度
     * @param mContext
     * @param com_lat
     */
    public void setComLat(Context mContext,String com_lat){
        // Stored apart from the current community JSON, so getCurrentLat and getCurrentLon never
        // see this value.
        putString(mContext,"com_lat",com_lat);
    }
    public String getComLat(Context mContext){
        return getString(mContext,"com_lat");
    }

    /**
     * 个人转到我的小区经度
     * @param mContext
     * @param com_lon
     */
    public void setComLon(Context mContext,String com_lon){
        // Like com_lat, this is kept apart from the current community.
        putString(mContext,"com_lon",com_lon);
    }
    public String getComLon(Context mContext){
        return getString(mContext,"com_lon");
    }


    /**
     * 对象存取：
     */
    public void setObject(Context context, String key, Object object) {
        //获得Preference对象，通过Editor类来保存数据
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();

        // The object is written with Java serialization and the bytes are stored as hex text from
        // bytesToHexString; an object that is not Serializable raises NotSerializableException, an
        // IOException, which is printed, and nothing is stored.
        ByteArrayOutputStream btok = new ByteArrayOutputStream();
        ObjectOutputStream otos = null;
        try {
            otos = new ObjectOutputStream(btok);
            otos.writeObject(object);
            String objectVal = bytesToHexString(btok.toByteArray());
            editor.putString(key, objectVal);
            // apply() commits to memory at once and writes to disk in the background, so a
            // getObject right after sees the new value.
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保存的Object对象
     */
    public Object getObject(Context context,String key) {
        ByteArrayInputStream intbs = null;
        ObjectInputStream ois = null;
        Object obj = null;
        try {
            // A key that is absent, or holds empty text, yields null without touching any stream.
            if (contains(context, key)) {
                String objectVal = getString(context, FILE_NAME, key);
                if (TextUtils.isEmpty(objectVal)) {
                    return null;
                }
                // Reverses setObject: StringToBytes turns the hex text back into bytes, which are
                // then deserialized; the stored class must still be loadable, or
                // ClassNotFoundException is printed and null comes back.
                byte[] buffer = StringToBytes(objectVal);
                intbs = new ByteArrayInputStream(buffer);
                ois = new ObjectInputStream(intbs);
                obj = ois.readObject();
            }
        } catch (StreamCorruptedException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            // The streams are closed only when both were created.
            if (intbs != null && ois != null) {
                try {
                    intbs.close();
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the key is missing or empty, or when any read or deserialization exception was
        // caught.
        return obj;
    }



    
}
