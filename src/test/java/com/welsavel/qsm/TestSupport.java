package com.welsavel.qsm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.Splash;
import com.welsavel.qsm.wise.seller.activity.SplashTest;
import com.welsavel.qsm.wise.seller.activity.login.SelectRoleActivity;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared test helpers: the backend stand-in and waiting for answers on the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in serving GETs from dir, and points APPUrl at it. */
    public static BackendServer startServer(File dir) throws IOException {
        BackendServer server = new BackendServer(dir);
        APPUrl.ServerUrl = server.getUrl();
        return server;
    }

    /**
     * Logs in as a new user would from Splash started with the given Intent: consent, then the
     * finance demo role. Returns the main screen that the login opens.
     */
    public static MainWithFragmentsActivity loginFrom(Intent splashStart) throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class, splashStart).setup().get();
        SplashTest.press(ShadowDialog.getLatestDialog(), R.id.alert_btn_yes);
        SelectRoleActivity roles = Robolectric.buildActivity(SelectRoleActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        roles.findViewById(R.id.rl_select_role_1).performClick();
        awaitMain(roles::isFinishing);
        return Robolectric.buildActivity(MainWithFragmentsActivity.class, shadowOf(roles).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until condition holds; fails after five seconds. */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met within 5 s");
    }
}
