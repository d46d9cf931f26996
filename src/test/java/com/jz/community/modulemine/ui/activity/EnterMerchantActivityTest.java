package com.jz.community.modulemine.ui.activity;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.modulemine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/**
 * Merchant sign-up: without the merchant app on the phone, the sign-up button offers to
 * download it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMerchantActivityTest {

    @Test
    public void offersTheMerchantAppDownload() throws Exception {
        // The mine page opens this page with a plain intent.
        EnterMerchantActivity activity = Robolectric.buildActivity(EnterMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterMerchantActivity.class)).setup().get();
        activity.findViewById(R.id.enter_merchant_btn).performClick();
        assertNotNull(AppTests.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有安装商家版，是否下载？"));
    }
}
