/*
 * Stand-in for the OpenInstall SDK's entry class (com.fm.openinstall.OpenInstall), which no registry
 * serves. The real SDK looks up the bind data and channel of the link that woke the app; this
 * stand-in reads them from the wake-up Intent's own data URI, query parameters "data" and "channel"
 * (qsmwiseseller://wakeup?data=...&channel=...), and hands them on unchanged.
 */
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    /** Hands the wake-up link's bind data and channel to the adapter; an Intent without a link is no wake-up. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channel"), uri.getQueryParameter("data")));
    }
}
