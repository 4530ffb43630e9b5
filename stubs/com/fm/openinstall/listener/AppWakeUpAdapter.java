/*
 * Stand-in for the OpenInstall SDK's wake-up callback (com.fm.openinstall.listener.AppWakeUpAdapter),
 * which no registry serves: OpenInstall.getWakeUp calls onWakeUp with the link's data.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
