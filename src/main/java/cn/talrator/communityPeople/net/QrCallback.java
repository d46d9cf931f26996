package cn.talrator.communityPeople.net;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

/**
 * 二维码接口的回调，失败时为 null
 */
public interface QrCallback extends ITaskCallbackListener<JsonObject> {
}
