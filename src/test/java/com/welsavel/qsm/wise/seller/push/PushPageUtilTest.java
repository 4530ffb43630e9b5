/*
 * Tests PushPageUtil.excuPushData by handing it JSON push payloads on a host activity under
 * Robolectric and checking the Intent it starts, the static fields left in PushUtil, toasts, the
 * red-dot view and requests posted to a local BackendServer. Each test first calls login to set
 * the user and then startHost, or builds the main screen itself, before calling push, which reads
 * back at most one started screen. setUp resets the login flag, user record, sticky events and
 * PushUtil fields, because these are static and would otherwise carry over from one test to the
 * next.
 */
package com.welsavel.qsm.wise.seller.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.TestSupport;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.MenuId;
import com.welsavel.qsm.app.core.common.PushUtil;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.goods.sale.SaleUndersellingListActivity;
import com.welsavel.qsm.wise.seller.activity.h5.H5Path;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;
import com.welsavel.qsm.wise.seller.activity.main.AdActivity;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.activity.pay.ProductPayActivity;
import com.welsavel.qsm.wise.seller.activity.setting.config.ConfigActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushPageUtilTest {
    /**
     * Class name that every logged-out push is expected to launch, whichever package variant the
     * product version picks.
     */
    private static final String SPLASH = "com.welsavel.qsm.wise.seller.activity.Splash";
    /**
     * Started anew for each test; it queues every POST it receives, so takeRequest can check the
     * page log a push sends.
     */
    private BackendServer server;
    /**
     * The activity passed to excuPushData; its Robolectric shadow records the screens the push
     * starts.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(new File(System.getProperty("java.io.tmpdir")));
        // Logged out by default, so a test that never calls login exercises the splash path.
        BaseActivity.isLogin = false;
        UserLoginInfo.getInstances().setData(new JSONObject());
        // The sales-order test posts a sticky red-dot event; clearing it here keeps the final
        // test's null check from seeing that event.
        EventBus.getDefault().removeAllStickyEvents();
        // The final test expects PushType to stay 0, which holds only if no earlier test's value
        // survives here.
        PushUtil.PushType = 0;
        PushUtil.Path = "";
        PushUtil.MoudleType = "";
    }

    @After
    public void tearDown() {
        // Frees the loopback port and the server's thread before the next test starts another
        // server.
        server.stop();
    }

    /** Logs in a user holding the given menu view rights. */
    private void login(String... viewMenuIds) throws Exception {
        // Each id maps to ["view"]; login("X") gives MenuPerms {"X":["view"]}, and login() gives
        // an empty map with no menu rights.
        JSONObject menus = new JSONObject();
        for (String id : viewMenuIds) {
            menus.put(id, new JSONArray().put("view"));
        }
        // ContactId C1 is what the page log and the ad URL are expected to carry, and
        // OnlineServiceUrl is what the online-service push is expected to open.
        UserLoginInfo.getInstances().setData(new JSONObject().put("ContactId", "C1").put("UserId", "U1")
                .put("UserName", "销售一").put("BranchName", "一店").put("BranchId", "B1")
                .put("OnlineServiceUrl", "http://service.test/chat").put("MenuPerms", menus));
        // Set last, after the user record, so pushes go straight to their pages instead of the
        // splash screen.
        BaseActivity.isLogin = true;
    }

    /** The screen pushes arrive on, unless a test starts the main screen. */
    private void startHost() {
        // setup() takes the activity through create, start and resume, so it can start other
        // screens.
        host = Robolectric.buildActivity(SaleUndersellingListActivity.class).setup().get();
    }

    /**
     * keyValues must come in name/value pairs, since an odd count reads past the array;
     * payload("41", "1", "busiid", "S9") gives
     * {"productversion":"1","pushtype":"41","busiid":"S9"}.
     */
    private static JSONObject payload(String type, String version, String... keyValues) throws Exception {
        JSONObject data = new JSONObject().put("productversion", version);
        // A null type leaves out pushtype entirely, which is the case the last test checks.
        if (type != null) {
            data.put("pushtype", type);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    /** Hands the payload to PushPageUtil and returns the screen it started, or null. */
    private Intent push(JSONObject data, int isMarketingPush) {
        new PushPageUtil().excuPushData(data, host, isMarketingPush);
        // getNextStartedActivity removes the Intent it returns, so each call sees only what its
        // own payload started, or null.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void saleOrderPushOpensH5ListAndMarksMainScreen() throws Exception {
        login();
        // Uses the main screen as host because the red-dot TextView that the push marks lives
        // there.
        ActivityController<MainWithFragmentsActivity> main = Robolectric.buildActivity(MainWithFragmentsActivity.class).setup();
        host = main.get();

        Intent intent = push(payload("6", "51"), 0);

        assertEquals(WiseActions.H5WebActivity_Action, intent.getAction());
        // Resolves the action through the manifest, which shows that the action alone reaches the
        // web page screen.
        assertEquals(H5WebActivity.class.getName(),
                host.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertEquals("/bill/saleorder/list", intent.getStringExtra("IndexPath"));
        assertEquals("bill_saleorder_list", intent.getStringExtra("routerName"));
        // routerPara is a JSON string, so it is parsed before its field is read.
        assertEquals("2", new JSONObject(intent.getStringExtra("routerPara")).getString("saleOrderType"));
        assertEquals(6, intent.getIntExtra("PushType", 0));
        assertEquals(6, PushUtil.PushType);
        // version 51 marks the precaution page as well as the sales order list
        assertEquals("PrecautionActivity、SaleOrderList", ((TextView) host.findViewById(R.id.tv_red_dot)).getText().toString());
        // Waits up to five seconds for the page log, since the request can be posted off the test
        // thread.
        BackendServer.Received log = server.takeRequest();
        assertEquals("/User/Common/SavePageLog", log.path);
        assertEquals("MT1279", log.body.getString("PageCode"));
        assertEquals("C1", log.body.getString("ContactId"));
        main.destroy();
    }

    @Test
    public void billDetailPushOpensSaleOrBuyDetail() throws Exception {
        login();
        startHost();

        // busitype 3 is expected to give the sale detail with BusiType 7 and the id in both SaleId
        // and BillId, while busitype 1 below gives the buy detail with BusiType 9 and BuyId only.
        Intent sale = push(payload("41", "1", "busiid", "S9", "busitype", "3"), 0);
        assertEquals(WiseActions.H5WebActivity_Action, sale.getAction());
        assertEquals("/bill/sale/detail", sale.getStringExtra("IndexPath"));
        assertEquals(7, sale.getIntExtra("BusiType", 0));
        assertEquals("S9", sale.getStringExtra("SaleId"));
        assertEquals("S9", sale.getStringExtra("BillId"));
        assertEquals("3", sale.getStringExtra("BillType"));
        // Starts the web screen from the pushed Intent to check that its extras turn into the
        // loaded URL's path and query.
        Uri url = Uri.parse(((WebView) Robolectric.buildActivity(H5WebActivity.class, sale).setup().get().findViewById(R.id.webView)).getUrl());
        assertTrue(url.getPath(), url.getPath().endsWith("/h5/bill/sale/detail"));
        assertEquals("S9", url.getQueryParameter("SaleId"));
        assertEquals("7", url.getQueryParameter("BusiType"));

        Intent buy = push(payload("41", "1", "busiid", "B7", "busitype", "1"), 0);
        assertEquals(WiseActions.H5WebActivity_Action, buy.getAction());
        assertEquals("/bill/buy/detail", buy.getStringExtra("IndexPath"));
        assertEquals(9, buy.getIntExtra("BusiType", 0));
        assertEquals("B7", buy.getStringExtra("BuyId"));
        assertFalse(buy.hasExtra("SaleId"));
    }

    @Test
    public void repairPushNeedsViewRight() throws Exception {
        // A user with the repair menu's view right gets the repair detail page, with busiid passed
        // as OrderId.
        login(MenuId.repairMenuId);
        startHost();
        Intent page = push(payload("47", "1", "busiid", "R1"), 0);
        assertEquals(WiseActions.H5WebActivity_Action, page.getAction());
        assertEquals(H5Path.Repair_Detail, page.getStringExtra("IndexPath"));
        assertEquals("R1", new JSONObject(page.getStringExtra("routerPara")).getString("OrderId"));

        // Logging in again replaces the user record, leaving only the install right, so the same
        // push is expected to start nothing and show a toast.
        login(MenuId.installMenuId);
        assertNull(push(payload("47", "1", "busiid", "R1"), 0));
        assertEquals("无查看维修单权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webUrlPushOpensAdPageForHomeAdElsePayPage() throws Exception {
        login();
        startHost();
        // A weburl holding flag=home_ad is expected to open the ad page with version and ContactId
        // appended after "&"; any other weburl opens the pay page.
        Intent ad = push(payload("7", "1", "weburl", "http://ad.test/a?flag=home_ad"), 0);
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        String adUrl = ad.getStringExtra("AdUrl");
        // The version is matched as \d+ because its digits are not fixed by this test.
        assertTrue(adUrl, adUrl.matches("http://ad\\.test/a\\?flag=home_ad&version=\\d+&ContactId=C1"));

        Intent pay = push(payload("7", "1", "weburl", "http://pay.test/buy", "title", "续费"), 0);
        assertEquals(ProductPayActivity.class.getName(), pay.getComponent().getClassName());
        // This URL has no query, so version is expected after "?" rather than "&".
        assertTrue(pay.getStringExtra("Url").matches("http://pay\\.test/buy\\?version=\\d+"));
        assertEquals("续费", pay.getStringExtra("Title"));
    }

    @Test
    public void loggedOutPushStartsSplashOfItsVariant() throws Exception {
        startHost();
        // No login here, so each push is expected to start the splash screen, and productversion
        // picks the package: 3 gives the free one, 51 the order one and 1 the base one.
        Intent free = push(payload("15", "3", "yesterday", "2024-05-01", "nowday", "2024-05-02"), 0);
        assertEquals(Intent.ACTION_MAIN, free.getAction());
        assertTrue(free.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("com.welsavel.qsm.wise.seller.free", free.getComponent().getPackageName());
        assertEquals(SPLASH, free.getComponent().getClassName());
        assertEquals("3", free.getStringExtra("Productversion"));
        assertEquals(15, free.getIntExtra("PushType", 0));
        assertFalse(free.getBooleanExtra("IsMarketingPush", true));
        assertEquals("2024-05-01", free.getStringExtra("StartDate"));
        // For this free-version push both StartDate and EndDate are expected to be the payload's
        // yesterday, not nowday.
        assertEquals("2024-05-01", free.getStringExtra("EndDate"));
        assertEquals(2, free.getIntExtra("SaleType", 0));
        assertEquals("2024-05-01", PushUtil.yesterday);

        // In the order variant StartDate is expected to be the payload's nowday, and the bill
        // fields travel with the splash Intent.
        Intent order = push(payload("41", "51", "busiid", "S9", "busitype", "3", "nowday", "2024-05-02"), 0);
        assertEquals("com.welsavel.qsm.wise.seller.order", order.getComponent().getPackageName());
        assertEquals("2024-05-02", order.getStringExtra("StartDate"));
        assertEquals("S9", order.getStringExtra("BillId"));
        assertEquals("3", order.getStringExtra("BillType"));

        Intent standard = push(payload("2", "1"), 0);
        assertEquals("com.welsavel.qsm.wise.seller", standard.getComponent().getPackageName());
        assertEquals(SPLASH, standard.getComponent().getClassName());
        assertFalse(standard.hasExtra("BillId"));
    }

    @Test
    public void loggedOutPushOpensItsPageAfterLogin() throws Exception {
        startHost();
        // Logs in from the splash Intent the push started, then expects the main screen that
        // results to open the pushed page and the saved extras to be cleared.
        MainWithFragmentsActivity main = TestSupport.loginFrom(push(payload("6", "1"), 0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WiseActions.H5WebActivity_Action, page.getAction());
        assertEquals("/bill/saleorder/list", page.getStringExtra("IndexPath"));
        assertNull(PushUtil.PendingPushExtras);
    }

    @Test
    public void marketingPushesOpenTheirPages() throws Exception {
        login();
        startHost();
        // An H5 page that is already open, which the marketing push is expected to finish before
        // it opens its own path.
        Activity oldH5 = Robolectric.buildActivity(H5WebActivity.class,
                new Intent().putExtra("IndexPath", "/old")).setup().get();
        Intent h5 = push(payload("2", "1", "path", "/activity/spring"), 1);
        assertTrue(oldH5.isFinishing());
        assertEquals(WiseActions.H5WebActivity_Action, h5.getAction());
        assertEquals("/activity/spring", h5.getStringExtra("IndexPath"));
        assertEquals("/activity/spring", PushUtil.Path);

        // A marketing push of type 3 is expected to open the pay page, appending version after "&"
        // because the path already has a query.
        Intent pay = push(payload("3", "1", "path", "http://pay.test/p?a=1"), 1);
        assertEquals(ProductPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("Url").matches("http://pay\\.test/p\\?a=1&version=\\d+"));
        assertTrue(pay.getBooleanExtra("IsMarketingPush", false));

        // Type 5 reads MoudleType from the pageparam JSON string: SerialNumber is expected to open
        // settings with LaunchType 3, and OnlineService opens the user's service URL in a viewer.
        Intent config = push(payload("5", "1", "pageparam", "{\"MoudleType\":\"SerialNumber\"}"), 1);
        assertEquals(ConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(3, config.getIntExtra("LaunchType", 0));
        assertEquals("SerialNumber", PushUtil.MoudleType);

        Intent chat = push(payload("5", "1", "pageparam", "{\"MoudleType\":\"OnlineService\"}"), 1);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://service.test/chat", chat.getDataString());
    }

    @Test
    public void payloadWithoutPushTypeDoesNothing() throws Exception {
        login();
        startHost();
        // A payload without pushtype is expected to start no screen and show no toast, to leave
        // PushType at 0 and to post no red-dot event, even with a weburl present.
        assertNull(push(payload(null, "51", "weburl", "http://pay.test/buy"), 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, PushUtil.PushType);
        assertNull(EventBus.getDefault().getStickyEvent(com.welsavel.qsm.wise.seller.event.ShowRedDotEvent.class));
    }
}
