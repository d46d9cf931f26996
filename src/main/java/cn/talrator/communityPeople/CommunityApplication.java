package cn.talrator.communityPeople;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.be.qlib.QuadsSDKManager;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.commview.callback.LocationCallback;
import com.jz.community.commview.callback.LoginCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：路由表、加载状态页、广告与推送SDK的初始化
 */
public class CommunityApplication extends BaseApplication {

    /**
     * 各模块的路由表根（ARouter 的打包插件会把它们注册进 LogisticsCenter）
     */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleauthorization",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleexpress",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulemine",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleorigin",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleothers",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleshopping",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleshoppingguide",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleshow"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerRouteRoots();
        ARouter.init(this);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new LocationCallback())
                .addCallback(new LoginCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
        QuadsSDKManager.getInstance().applicationInit(this);
        JPushInterface.init(this);
    }

    /**
     * 把路由表交给 ARouter（不依赖扫描 dex 文件）
     */
    private void registerRouteRoots() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : ROUTE_ROOTS) {
                register.invoke(null, root);
            }
        } catch (Exception e) {
            throw new IllegalStateException("route tables", e);
        }
    }
}
