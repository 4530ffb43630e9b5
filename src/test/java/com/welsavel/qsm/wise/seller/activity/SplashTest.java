/*
 * Drives the launcher screen through its first-start consent dialog and checks where each answer
 * leads. The public static helpers launch and press let other tests begin from the same start.
 * Agreeing stores IsAgree and opens the role screen. Refusing stores nothing and finishes. A
 * stored agreement plus the login flag skips the dialog.
 */
package com.welsavel.qsm.wise.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.login.SelectRoleActivity;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void setUp() {
		// BaseActivity.isLogin is static and outlives a test, so it is reset here; the third test
		// sets it to true, and without this reset it would leak into the others.
		BaseActivity.isLogin = false;
	}

	/** Starts the app as the home screen does: with the package's launch intent. */
	public static Splash launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher entry stops pointing at Splash, instead of
		// testing a screen that users never see first.
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Splash.class, intent).setup().get();
	}

	/** Clicks a button of the shown consent dialog. */
	public static void press(Dialog dialog, int buttonId) {
		dialog.findViewById(buttonId).performClick();
		// The click posts work to the main looper, such as starting the next screen and dismissing
		// the dialog. Without idling, that work may not have run when the assertions read its
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstStartAsksConsentThenOpensRoleScreen() {
		Splash splash = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
		assertEquals("同意", ((TextView) dialog.findViewById(R.id.alert_btn_yes)).getText().toString());
		// Nothing is started while the dialog waits for an answer.
		assertNull(shadowOf(splash).getNextStartedActivity());

		press(dialog, R.id.alert_btn_yes);
		assertTrue(BusiUtil.getSharedPreferencesValue(splash, "IsAgree", false));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
		// LaunchType 1 is also the value that SelectRoleActivityTest passes when it opens the role
		// screen directly.
		assertEquals(1, next.getIntExtra("LaunchType", 0));
		assertTrue(splash.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void refusingConsentClosesAppAndAsksAgainNextTime() {
		Splash splash = launch();
		press(ShadowDialog.getLatestDialog(), R.id.alert_btn_no);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Refusing leaves the key absent rather than storing false, and the absent key is what
		// makes the next launch ask again.
		assertFalse(BusiUtil.getSharedPreferencesHasKey(splash, "IsAgree"));

		launch();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void agreedAndLoggedInGoesStraightToMainScreen() {
		BusiUtil.setSharedPreferencesValue(RuntimeEnvironment.getApplication(), "IsAgree", true);
		BaseActivity.isLogin = true;
		Splash splash = launch();
		// This test never shows a dialog, so the latest one is null.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(MainWithFragmentsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
