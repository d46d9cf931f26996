/*
 * Parses the URL string and starts a generic ACTION_VIEW intent for it, so the system chooses
 * which app handles it.
 */
package com.jz.community.basecomm.utils.intentUtils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

public class IntentActionUtils {
    public static void startActitonUrl(String url){
        Uri uri = Uri.parse(url);
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
