/*
 * Runs process-wide startup: it seeds ARouter's route cache, initialises ARouter, installs the
 * global LoadSir state pages, then starts QuadsSDKManager and JPush. Seeding must come before
 * ARouter.init, because init reads what registerRouteRoots writes. The only shared state is the
 * static ROUTE_ROOTS array and the preferences file it fills.
 */
package cn.talrator.communityPeople;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.be.qlib.QuadsSDKManager;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.commview.callback.LocationCallback;
import com.jz.community.commview.callback.LoginCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：路由表、加载状态页、广告与推送SDK的初始化
 */
public class CommunityApplication extends BaseApplication {

    /**
     * ARouter 自带的与各模块的路由表根
     */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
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
        // Base application setup runs before any library here is initialised.
        super.onCreate();
        // Must precede ARouter.init; swapping these two lines leaves init without the seeded
        // cache.
        registerRouteRoots();
        ARouter.init(this);
        // Registers the state pages once for the whole app. With SuccessCallback as the default, a
        // LoadSir-wrapped view starts on its real content until another state is shown.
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
     * 把路由表交给 ARouter：它在 dex 文件里找不到路由表时（如不经打包插件、不扫描 dex 的宿主），
     * 读取它自己缓存的类名，版本号与缓存一致时不再扫描
     */
    private void registerRouteRoots() {
        try {
            // Flag 0 asks only for basic package data; versionName and versionCode are all that is
            // read.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The set replaces any earlier cached list on each launch, so a module whose root
            // class is missing from ROUTE_ROOTS gets no routes from this cache. commit writes
            // synchronously, so it finishes before ARouter.init runs.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_ROOTS)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // Turned into an unchecked exception so that startup stops instead of continuing
            // without a route cache.
            throw new IllegalStateException(e);
        }
    }
}
