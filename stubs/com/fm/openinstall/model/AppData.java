/*
 * Stand-in for the OpenInstall SDK's wake-up data (com.fm.openinstall.model.AppData), which no
 * registry serves: the channel and the bind data the wake-up link carries.
 */
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
