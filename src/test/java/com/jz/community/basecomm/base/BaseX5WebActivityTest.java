package com.jz.community.basecomm.base;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jz.community.basecommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The general web screen shows the given title and asks its web view to load the given URL.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseX5WebActivityTest {

    @Test
    public void loadsTheUrlItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseX5WebActivity.class)
                .putExtra("url", "https://h5.shop.example/fcb/activities/supplier")
                .putExtra("title", "社区人生鲜供应商招募");

        BaseX5WebActivity activity = Robolectric.buildActivity(BaseX5WebActivity.class, intent).setup().get();

        assertEquals("社区人生鲜供应商招募", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());
        assertEquals("https://h5.shop.example/fcb/activities/supplier", shadowOf(systemWebView(activity.x5Web)).getLastLoadedUrl());
    }

    /**
     * Without the X5 core on the device, X5's WebView runs on the system WebView that it holds.
     */
    static android.webkit.WebView systemWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
