package com.welsavel.qsm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welsavel.qsm.app.core.common.APPUrl;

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
