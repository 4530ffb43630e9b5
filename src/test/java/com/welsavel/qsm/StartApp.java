/*
 * Robolectric entry point that starts a local backend, then launches Splash with the launcher
 * intent and prints the consent dialog's visible texts. It then taps agree and prints the role
 * screen that opens. The steps depend on each other. The role screen is built from the intent
 * Splash starts after the tap, so the dialog has to appear first, and that requires consent not to
 * be stored yet.
 */
package com.welsavel.qsm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.Splash;
import com.welsavel.qsm.wise.seller.activity.login.SelectRoleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and prints what the
 * screen shows: the consent dialog, then (after consent) the role screen. Not a test: run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Given the current working directory, and stopped in finally even when a later step
        // throws.
        BackendServer server = TestSupport.startServer(new File("."));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup drives the activity from onCreate through onResume, and Splash shows the
            // consent dialog during onCreate.
            Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== " + launch.getComponent().getShortClassName() + ": dialog");
            show(dialog.getWindow().getDecorView());

            System.out.println("-- tap: " + ((TextView) dialog.findViewById(R.id.alert_btn_yes)).getText());
            dialog.findViewById(R.id.alert_btn_yes).performClick();
            // Runs queued main-thread work before checking which activity was started.
            shadowOf(Looper.getMainLooper()).idle();
            // The intent sent by Splash.startNext; with no login, it targets SelectRoleActivity.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity roles = Robolectric.buildActivity(SelectRoleActivity.class, next).setup().get();
            System.out.println("== " + next.getComponent().getShortClassName());
            show(roles.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Prints each visible text of the view tree, one per line. */
    private static void show(View view) {
        // Skips INVISIBLE and GONE views along with their whole subtree; visible texts print depth
        // first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
