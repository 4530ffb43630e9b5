/*
 * Feeds deep-link wake-up URIs to OpenInstallActivity and checks three results: the screen it
 * opens, the record it posts to the BackendServer, and what it leaves in BaseActivity's static
 * deep-link fields. sdkData builds the bind data in its escaped form. wakeUp routes that data
 * through the manifest and returns the started intent. assertRecorded takes the record request off
 * the server. When a link needs a login that has not happened yet, the fields keep the target, and
 * a later screen opens it and clears them.
 */
package com.welsavel.qsm.wise.seller.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.welsavel.qsm.TestSupport;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.wise.seller.activity.Splash;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.activity.pay.ProductPayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OpenInstallActivityTest {
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		// OpenInstallActivity writes these statics and later screens read them, so each test
		// starts from the same empty link: page type -1, empty URL and id, and login required.
		BaseActivity.isLogin = false;
		BaseActivity.deepLinkPageType = -1;
		BaseActivity.deepLinkPageUrl = "";
		BaseActivity.deepLinkId = "";
		BaseActivity.deepLinkIsMustLogin = true;
		server = TestSupport.startServer(new File("."));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Opens the wake-up link carrying bindData, as the SDK delivers it (QSMWiseKey's value a JSON
	 * text with escaped quotes and slashes), and returns the screen OpenInstallActivity started.
	 */
	private Intent wakeUp(String bindData) {
		// Uri.encode keeps the JSON's quotes and braces, and the ampersand inside PageUrl, from
		// splitting the query, so data arrives as one parameter.
		Uri link = Uri.parse("qsmwiseseller://wakeup?channel=web&data=" + Uri.encode(bindData));
		Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
		// Resolving through the package manager checks that the manifest's intent filter still
		// sends this scheme to OpenInstallActivity.
		assertEquals(OpenInstallActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
		OpenInstallActivity activity = Robolectric.buildActivity(OpenInstallActivity.class, view).setup().get();
		// The activity only routes: by the end of setup it must have started the next screen and
		// be finishing.
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String sdkData(String pageType, String mustLogin, String id) {
		// The default page parameter gives each test a BillId of B9 to check after routing.
		return sdkData(pageType, mustLogin, id, ",\"PageParam\":{\"BillId\":\"B9\"}");
	}

	private static String sdkData(String pageType, String mustLogin, String id, String pageParam) {
		String key = "{\"PageType\":" + pageType + ",\"IsMustLogin\":" + mustLogin + ",\"PageUrl\":\"https://pay.test/p?a=1&b=2\","
				+ "\"RecordId\":\"" + id + "\"" + pageParam + "}";
		return "{\"QSMWiseKey\":\"" + key.replace("\"", "\\\"").replace("/", "\\/") + "\"}";
	}

	private void assertRecorded(String id) throws Exception {
		BackendServer.Received record = server.takeRequest();
		assertEquals("/User/Common/InsertDeepLinkRecord", record.path);
		assertEquals(id, record.body.getString("RecordId"));
		// Every wake-up in these tests reports RecordType 2.
		assertEquals(2, record.body.getInt("RecordType"));
	}

	private static void assertStarted(Class<?> screen, Intent started) {
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	@Test
	public void pageTypeOneOpensLauncherAndClearsLink() throws Exception {
		assertStarted(Splash.class, wakeUp(sdkData("1", "1", "R1")));
		assertRecorded("R1");
		assertEquals(-1, BaseActivity.deepLinkPageType);
		assertEquals("", BaseActivity.deepLinkId);
		// The page parameter survives even though type and id are cleared.
		assertEquals("B9", BaseActivity.deepLinkPageParam.getString("BillId"));
	}

	@Test
	public void payPageWithoutLoginOpensProductPayWithUrl() throws Exception {
		Intent pay = wakeUp(sdkData("3", "0", "R3"));
		assertStarted(ProductPayActivity.class, pay);
		assertEquals("https://pay.test/p?a=1&b=2", pay.getStringExtra("Url"));
		assertRecorded("R3");
		assertEquals(-1, BaseActivity.deepLinkPageType);
		assertTrue(BaseActivity.deepLinkIsMustLogin);

		Intent withoutParam = wakeUp(sdkData("3", "0", "R6", ""));
		assertStarted(ProductPayActivity.class, withoutParam);
		assertEquals("https://pay.test/p?a=1&b=2", withoutParam.getStringExtra("Url"));
		assertRecorded("R6");
		// A link without PageParam replaces the stored parameter with an empty object; the
		// previous wake-up's B9 is not kept.
		assertEquals(0, BaseActivity.deepLinkPageParam.length());
	}

	private static void assertLinkCleared() {
		assertEquals(-1, BaseActivity.deepLinkPageType);
		assertEquals("", BaseActivity.deepLinkPageUrl);
		assertEquals("", BaseActivity.deepLinkId);
	}

	@Test
	public void mustLoginPayPageOpensMainWhenLoggedInThenThePage() throws Exception {
		BaseActivity.isLogin = true;
		Intent main = wakeUp(sdkData("3", "1", "R4"));
		assertStarted(MainWithFragmentsActivity.class, main);
		assertRecorded("R4");
		// With the user logged in and a page that needs login, the activity opens the main screen
		// and leaves type 3 and id R4 for it.
		assertEquals(3, BaseActivity.deepLinkPageType);
		assertEquals("R4", BaseActivity.deepLinkId);

		// Building the main screen from that intent consumes the stored link and starts the pay
		// page.
		Intent pay = shadowOf(Robolectric.buildActivity(MainWithFragmentsActivity.class, main).setup().get()).getNextStartedActivity();
		assertStarted(ProductPayActivity.class, pay);
		assertEquals("https://pay.test/p?a=1&b=2", pay.getStringExtra("Url"));
		assertLinkCleared();
	}

	@Test
	public void mustLoginPageOpensLauncherWhenLoggedOutThenThePageAfterLogin() throws Exception {
		Intent launcher = wakeUp(sdkData("2", "1", "R5"));
		assertStarted(Splash.class, launcher);
		assertRecorded("R5");
		assertEquals(2, BaseActivity.deepLinkPageType);
		assertTrue(BaseActivity.deepLinkIsMustLogin);

		// After login, the stored PageType 2 link opens the H5 screen, with PageUrl as IndexPath
		// and the page parameter as routerPara.
		Intent page = shadowOf(TestSupport.loginFrom(launcher)).getNextStartedActivity();
		assertEquals(WiseActions.H5WebActivity_Action, page.getAction());
		assertEquals("https://pay.test/p?a=1&b=2", page.getStringExtra("IndexPath"));
		assertEquals("B9", new JSONObject(page.getStringExtra("routerPara")).getString("BillId"));
		assertLinkCleared();
	}

	@Test
	public void malformedBindDataOpensLauncher() {
		// The QSMWiseKey value is cut off mid-JSON, so parsing fails, yet the launcher still opens
		// and the link type stays unset.
		assertStarted(Splash.class, wakeUp("{\"QSMWiseKey\":\"{PageType:"));
		assertEquals(-1, BaseActivity.deepLinkPageType);
	}
}
