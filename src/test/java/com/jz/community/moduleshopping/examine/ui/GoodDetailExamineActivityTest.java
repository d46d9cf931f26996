/*
 * Opens the tasting report screen by its route with a goods id, a report id and a title; the
 * report and the report list are answered by a StubServer. The test checks that a listed report
 * appears and that the report's click count 2500 shows as 2.5k. It then taps the listed row and
 * checks that the started intent reopens the same screen class with that row's id and report
 * title.
 */
package com.jz.community.moduleshopping.examine.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Tasting reports: the report of the goods heads the page with its views count, the
 * other reports are listed, and tapping one opens that report.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailExamineActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheReportAndOpensAnother() throws Exception {
        server.answer("GET", "/chn/chunnel-tasting-report/100", "{\"goodsId\":\"100\",\"title\":\"有机大米\",\"clickNum\":\"2500\","
                + "\"createTime\":\"2020-01-01 10:00:00\",\"updateTime\":\"2020-01-01 10:00:00\",\"reportH5\":\"<p>合格</p>\"}");
        server.answer("GET", "/chn/chunnel-tasting-report-list", "{\"page\":{\"totalPages\":1},\"_embedded\":{\"chunnelGoodsTastingReports\":["
                + "{\"id\":\"r2\",\"goodsId\":\"101\",\"title\":\"小米检测合格\",\"tastingReportTitle\":\"小米报告\",\"clickNum\":\"12\","
                + "\"updateTime\":\"2020-01-01 10:00:00\"}]}}");

        GoodDetailExamineActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/goodDetailExamineActivity")
                .withString("goodsId", "100").withString("reportId", "r1").withString("title", "大米报告"));
        assertNotNull(AppTests.waitForText(activity, "小米检测合格"));
        // clickNum 2500 is shown in thousands with one decimal: 2500 / 1000 = 2.5, which reads
        // 2.5k.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "2.5k"));

        RecyclerView list = activity.findViewById(R.id.examine_recyclerView);
        AppTests.clickRow(list, "小米检测合格");
        Intent next = AppTests.nextStarted();
        // Tapping a listed report reopens this same activity class.
        assertEquals(GoodDetailExamineActivity.class.getName(), next.getComponent().getClassName());
        // The extras come from the tapped row: its id r2, and its tastingReportTitle 小米报告 rather
        // than its title 小米检测合格.
        assertEquals("r2", next.getStringExtra("reportId"));
        assertEquals("小米报告", next.getStringExtra("title"));
    }
}
