/*
 * Request classes funnel through get or post, which build the URL from SERVER plus path and hand a
 * blocking OkHttpUtil call to run; run executes it on the io scheduler, parses the body with the
 * shared Gson, and delivers the value on the main thread.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 旧版接口的请求：经 OkHttpUtil 在后台线程访问旧版服务器，响应体按 type 解析后在主线程交给回调；
 * 请求失败或响应无法解析时回调拿到 null
 */
public final class ApiRequest {

	public static final String SERVER = "https://apptest.community.example/api/";

	private static final Gson GSON = new Gson();

	public static <T> void get(String path, Map<String, ?> params, Type type, ITaskCallbackListener<T> callback) {
		run(() -> OkHttpUtil.get(SERVER + path, params), type, callback);
	}

	public static <T> void post(String path, Map<String, ?> params, Type type, ITaskCallbackListener<T> callback) {
		run(() -> OkHttpUtil.post(SERVER + path, params), type, callback);
	}

	/**
	 * 参数表：键、值依次排列
	 */
	public static Map<String, Object> params(Object... keyValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Takes pairs in order; an odd trailing key is dropped, e.g. params("a", 1, "b") gives
		// {a=1}, and a repeated key keeps its last value.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static <T> void run(Callable<String> call, Type type, ITaskCallbackListener<T> callback) {
		// The value is wrapped in an array because RxJava 2 cannot emit null, and the error
		// fallback turns any failure, such as a network exception, into the same null result.
		Observable.fromCallable(() -> new Object[]{parse(call.call(), type)})
				.onErrorReturnItem(new Object[]{null})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> {
					if (callback != null) {
						callback.doTaskComplete((T) result[0]);
					}
				});
	}

	private static Object parse(String body, Type type) {
		try {
			return body == null ? null : GSON.fromJson(body, type);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
