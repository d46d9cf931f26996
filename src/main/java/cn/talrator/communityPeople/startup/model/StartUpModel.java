/*
 * Contract for loading the start-up advertisement, reporting success or failure through an
 * OnLoadListener.
 */
package cn.talrator.communityPeople.startup.model;

import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;

public interface StartUpModel {

    void requestStartUpAdv(OnLoadListener<StartUpAdvInfo> onLoadListener);
}
