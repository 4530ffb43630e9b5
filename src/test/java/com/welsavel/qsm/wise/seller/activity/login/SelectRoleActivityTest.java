/*
 * Exercises logins through SelectRoleActivity's demo roles against the BackendServer. It checks
 * the request posted, the user state stored and the screen opened. The first test arrives through
 * the real start path, using SplashTest's launch and press. The other tests open the role screen
 * directly, or through launchActivityForChangeRole from the main screen. setUp clears the static
 * login flag and the UserLoginInfo singleton, because each login writes to both.
 */
package com.welsavel.qsm.wise.seller.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welsavel.qsm.TestSupport;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.LocalUserInfo;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.Splash;
import com.welsavel.qsm.wise.seller.activity.SplashTest;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.business.LoginBusiness;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		BaseActivity.isLogin = false;
		// Empty data leaves the user name as an empty string, and the refused-login test asserts
		// that it stays that way.
		UserLoginInfo.getInstances().setData(new JSONObject());
		server = TestSupport.startServer(new File("."));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the activity through create, start and resume, so its views can be read and clicked.
	 */
	private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String title(android.app.Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
	}

	@Test
	public void demoLoginFromSplashOpensMainScreenWithUser() throws Exception {
		Splash splash = SplashTest.launch();
		SplashTest.press(ShadowDialog.getLatestDialog(), R.id.alert_btn_yes);
		SelectRoleActivity roles = open(SelectRoleActivity.class, shadowOf(splash).getNextStartedActivity());
		assertEquals("选择角色", title(roles));

		roles.findViewById(R.id.rl_select_role_1).performClick();
		// The role screen finishes only once the login answer has been handled, so the test waits
		// on the main looper instead of asserting at once.
		TestSupport.awaitMain(roles::isFinishing);
		BackendServer.Received login = server.takeRequest();
		assertEquals(BackendServer.LOGIN_PATH, login.path);
		assertEquals("demo1_finance_t1", login.body.getString("LoginName"));
		assertEquals("demo1pwd", login.body.getString("Password"));
		assertEquals(1, login.body.getInt("LoginType"));
		// Only the device id's length, 32 characters, is checked.
		assertEquals(32, login.body.getString("DeviceId").length());

		UserLoginInfo user = UserLoginInfo.getInstances();
		assertEquals("demo1_finance_t1", user.getUserLoginName());
		// The stored user reflects this login's answer rather than the empty data from setUp.
		assertEquals("U-demo1_finance_t1", user.getUserId());
		assertFalse(user.getIsAdmin());
		assertTrue(BaseActivity.isLogin);
		// The login name is also written to LocalUserInfo, which is read back here through the
		// activity context.
		assertEquals("demo1_finance_t1", LocalUserInfo.getInstances(roles).getLoginName());
		Intent next = shadowOf(roles).getNextStartedActivity();
		assertEquals(MainWithFragmentsActivity.class.getName(), next.getComponent().getClassName());
		// The main screen shows the logged-in name as its title.
		assertEquals("demo1_finance_t1", title(open(MainWithFragmentsActivity.class, next)));
	}

	@Test
	public void refusedLoginShowsMessageAndStays() throws Exception {
		SelectRoleActivity roles = open(SelectRoleActivity.class, new Intent().putExtra("LaunchType", 1));
		// The password is empty, so the call ends with the blank-field message below, and no login
		// happens.
		new LoginBusiness(roles).phoneLogin(DemoAccountConstant.DEMO_ACCOUNTS[1][1][1], "", 1, "");
		TestSupport.awaitMain(() -> "账号或密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(roles.isFinishing());
		assertNull(shadowOf(roles).getNextStartedActivity());
		assertFalse(BaseActivity.isLogin);
		assertEquals("", UserLoginInfo.getInstances().getUserLoginName());
	}

	@Test
	public void roleChangeMarksCurrentRoleAndLocksIt() throws Exception {
		MainWithFragmentsActivity main = open(MainWithFragmentsActivity.class, new Intent());
		SelectRoleActivity.launchActivityForChangeRole(main, 1, 2, 7);
		SelectRoleActivity roles = open(SelectRoleActivity.class, shadowOf(main).getNextStartedActivity());
		int[] checks = {R.id.iv_select_role_check_0, R.id.iv_select_role_check_1, R.id.iv_select_role_check_2, R.id.iv_select_role_check_3};
		int[] rows = {R.id.rl_select_role_0, R.id.rl_select_role_1, R.id.rl_select_role_2, R.id.rl_select_role_3};
		for (int i = 0; i < 4; i++) {
			// With the arguments 1, 2 and 7, only row 2 shows its check mark, and only row 2 is
			// not clickable.
			assertEquals(i == 2 ? View.VISIBLE : View.GONE, roles.findViewById(checks[i]).getVisibility());
			assertEquals(i != 2, roles.findViewById(rows[i]).isClickable());
		}

		roles.findViewById(R.id.rl_select_role_0).performClick();
		TestSupport.awaitMain(roles::isFinishing);
		// Picking another row finishes both the role screen and the main screen that launched it,
		// then opens a new main screen.
		assertTrue(main.isFinishing());
		assertEquals(MainWithFragmentsActivity.class.getName(), shadowOf(roles).getNextStartedActivity().getComponent().getClassName());
	}
}
