// Stand-in for AndroidUtilCode 1.2x (com.blankj.utilcode.util), served only as an AndroidX build: finds the
// running Application for the helpers that need a context.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
