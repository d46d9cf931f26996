/*
 * Sets up process-wide state when the Android application starts: onCreate stores the application
 * context, builds a configuration object and hands it to g_2, fills the static display options,
 * opens a DatabaseHelper and starts JPush. The getters read static fields, so they return null
 * until onCreate has run, and onTerminate closes the helper.
 */
package cn.talrator.communityPeople.App;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.talrator.communityPeople.Bean.DatabaseHelper;
import cn.talrator.communityPeople.util.Log2;

import com.a.a.a.a.b.c;
import com.a.a.a.b.a.b;
import com.a.a.b.a.h;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.j;

public class CommGroupApplication extends Application
{
    private static CommGroupApplication instance;
    private static DatabaseHelper dbHelper;

    public static Context context;

    /**
     * Builds an instance with the plain constructor on first use; its getters still reach the
     * static values written by onCreate.
     */
    public static synchronized CommGroupApplication getInstance() {
        if (instance == null) {
            instance = new CommGroupApplication();
        }
        return instance;
    }
    public static void initImageLoader(Context context) {
        j config = new j(context);
        config.a(3);
        config.a(new c());
        config.c(50 * 1024 * 1024); //分配50 Mb 给这个缓存
        config.a(new b(2 * 1024 * 1024)); //2Mb
        config.b(2 * 1024 * 1024);//2MB
        config.a(h.LIFO);//设置图片下载和显示的工作队列排序
        config.a(1920, 1024, null);
        g_2.a().a(config.a());
    }
    private static d_2 displayOptions;
    private void initDisplayOptions() {
        displayOptions = new f_2()
                .a(0)
                .b(0)
                .c(0)
                .a(true)
                .b(true)
                .c(true)
                .a(new com.a.a.b.c.b(0)).a();
    }
    public d_2 getDisplayOptions() {
        return displayOptions;
    }
    public DatabaseHelper getDbHelper() {
        return dbHelper;
    }


    @Override
    public void onCreate() {
        Log2.log("CommGroupApplication onCreate");
        super.onCreate();
        // Assigned first because the setup in initImageLoader and the DatabaseHelper below both
        // take this context.
        context = getApplicationContext();
        initImageLoader(getApplicationContext());
        // Must run before any call to getDisplayOptions, which otherwise returns null.
        initDisplayOptions();
        dbHelper = new DatabaseHelper(context);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    @Override
    public void onTerminate() {
        Log2.log("CommGroupApplication onTerminate");
        dbHelper.close();
        super.onTerminate();

    }

}
