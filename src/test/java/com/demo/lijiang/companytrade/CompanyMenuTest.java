/*
 * Covers the home grid's menu entries that open WebView screens, plus three plain placeholder
 * screens. opensPage taps an entry, builds the started screen, checks the page URL it loaded,
 * fires onPageFinished by hand and then checks the javascript: call that injects the user's
 * arguments. Other tests change the stored user before home() is built to show how a missing check
 * terminal or missing permissions change what the grid does.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.view.company.H5URL.URLS;
import com.demo.lijiang.view.company.ToexamineActivity.ToexamineActivity;
import com.demo.lijiang.view.company.cactivity.AccountManagement;
import com.demo.lijiang.view.company.cactivity.CommonlyContactsActivity;
import com.demo.lijiang.view.company.cactivity.ConfigurationActivity;
import com.demo.lijiang.view.company.cactivity.Cooperativepartner;
import com.demo.lijiang.view.company.cactivity.GasthausBuyTicketActivity;
import com.demo.lijiang.view.company.cactivity.OvertimereleaseActivity;
import com.demo.lijiang.view.company.cactivity.PlanArrangementActivity;
import com.demo.lijiang.view.company.cactivity.Reportquery_Activity;
import com.demo.lijiang.view.company.cactivity.StockputinActivity;
import com.demo.lijiang.view.company.cactivity.Ticket_InquiryActivity;
import com.demo.lijiang.view.company.cactivity.UnOrderActivity;
import com.demo.lijiang.view.company.cactivity.UsersAdmin_Activity;
import com.demo.lijiang.view.company.cactivity.refundTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Iterator;

/** The dashboard's menu screens (C4 to C12, C15) and the stub screens (C27). */
public class CompanyMenuTest extends CompanyPortal {

    /**
     * Shared head of each loader call's argument list, left without its closing parenthesis so a
     * test can append more arguments before closing it.
     */
    private static final String USER_ARGS = "(\"gucheng01\",\"4f2a9c61d8e34b7a\",\"3001\"";

    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /**
     * Taps the grid entry, opens the screen it starts and checks the page it loads and the loader
     * call it makes on the page once loaded.
     */
    private static <T extends Activity> T opensPage(String label, Class<T> screen, String page, String loaderCall) {
        // home() builds a fresh dashboard each call, so every entry is tapped on a new screen.
        tapGrid(home(), label);
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // Every page URL is URLS.BASE_URL plus the page's relative path.
        assertEquals(URLS.BASE_URL + page, shadow.getLastLoadedUrl());
        // The shadow does not run the page, so onPageFinished is called directly; the screen
        // answers by loading a javascript: URL that calls the page's loader.
        shadow.getWebViewClient().onPageFinished(web, URLS.BASE_URL + page);
        assertEquals("javascript:" + loaderCall, shadow.getLastLoadedUrl());
        return activity;
    }

    @Test
    public void accountManagement() {
        opensPage("账户管理", AccountManagement.class, "pages/accountManage/index.html", "getAccountList" + USER_ARGS + ")");
    }

    @Test
    public void cooperationPartners() {
        opensPage("合作伙伴", Cooperativepartner.class, "pages/partner/index.html", "getPartnerList" + USER_ARGS + ")");
    }

    @Test
    public void reportQuery() {
        opensPage("报表查询", Reportquery_Activity.class, "pages/report/index.html", "getReportList" + USER_ARGS + ")");
    }

    @Test
    public void ticketInquiry() {
        opensPage("票务查询", Ticket_InquiryActivity.class, "pages/ticketQuery/index.html", "getTicketList" + USER_ARGS + ")");
    }

    @Test
    public void parameterConfiguration() {
        opensPage("参数配置", ConfigurationActivity.class, "pages/configuration/index.html", "getConfigList" + USER_ARGS + ")");
    }

    @Test
    public void overtimeReleaseGetsTheCheckTerminal() {
        // This screen passes one more argument after the user arguments, the check terminal
        // number.
        opensPage("超时释放", OvertimereleaseActivity.class, "pages/overtimeRelease/index.html",
                "getReleaseList" + USER_ARGS + ",\"JP001\")");
    }

    @Test
    public void stockPutIn() {
        opensPage("库存入库", StockputinActivity.class, "pages/stockPutin/index.html", "getStockList" + USER_ARGS + ")");
    }

    @Test
    public void guesthouseTicketPurchase() {
        opensPage("客栈购票", GasthausBuyTicketActivity.class, "pages/gasthausBuyTicket/index.html", "getProductList" + USER_ARGS + ")");
    }

    @Test
    public void planArrangement() {
        opensPage("计划安排", PlanArrangementActivity.class, "pages/timePlan/timePlan-iframe.html", "getUnitList" + USER_ARGS + ")");
    }

    @Test
    public void userManagementAndItsPictureUpload() {
        UsersAdmin_Activity screen = opensPage("用户管理", UsersAdmin_Activity.class, "pages/userManage/index.html",
                "getUserList" + USER_ARGS + ")");
        // The page's file input asks for a picture: the album opens, and the picked one goes back to the page.
        WebView web = screen.findViewById(R.id.webview);
        // Stands in for the page's file input: whatever the screen sends back to the page is
        // collected here.
        ArrayList<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> pageInput = answers::add;
        // Returning true means the screen took charge of the file request and will answer the
        // callback itself.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, pageInput, null));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The album is opened through a chooser Intent started for a result.
        assertEquals(Intent.ACTION_CHOOSER, album.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // An OK result carrying the picture's URI as data must be passed on to the page's callback
        // as a one-element array.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(1, answers.size());
        assertEquals(picture, answers.get(0)[0]);
    }

    @Test
    public void screensNeedingACheckTerminalStayClosedWithoutOne() throws Exception {
        // Clearing checkTerminalNo and saving the user before home() is built makes the grid see a
        // user with no terminal bound.
        UserInfos user = companyLoggedIn();
        user.checkTerminalNo = null;
        save(user);
        Activity home = home();
        tapGrid(home, "超时释放");
        // One entry explains the refusal with a toast; the next tap must start no activity at all.
        assertEquals("请联系管理员绑定检票终端", toast());
        tapGrid(home, "快速检票");
        assertNull(shadowOf(home.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTapOpensTheTappedFunctionWhenEntriesAreHidden() throws Exception {
        UserInfos user = companyLoggedIn();
        // Without 账户管理, 用户管理 and 计划安排 the grid moves the later entries up.
        for (Iterator<UserInfos.ActionBizBeanListBean> it = user.actionBizBeanList.iterator(); it.hasNext(); ) {
            String code = it.next().actionNo;
            if (code.equals("A030202") || code.equals("A0301") || code.equals("A0306")) {
                it.remove();
            }
        }
        save(user);
        Activity home = home();
        // The hidden entry must have no cell at all, and the checks after it show that taps follow
        // the shown label rather than a fixed position.
        assertNull(find(home.getWindow().getDecorView(), "用户管理"));
        tapGrid(home, "库存审核");
        assertEquals(ToexamineActivity.class.getName(), started().getComponent().getClassName());
        tapGrid(home, "报表查询");
        assertEquals(Reportquery_Activity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void stubScreensShowWhatTheyAre() {
        // Each placeholder screen only needs to show its own title.
        assertTrue(texts(Robolectric.buildActivity(UnOrderActivity.class).setup().get()).contains("未支付订单"));
        assertTrue(texts(Robolectric.buildActivity(refundTicketActivity.class).setup().get()).contains("退票"));
        assertTrue(texts(Robolectric.buildActivity(CommonlyContactsActivity.class).setup().get()).contains("常用联系人"));
    }
}
