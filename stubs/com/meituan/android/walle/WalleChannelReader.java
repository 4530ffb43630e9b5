/*
 * Stand-in for Meituan's Walle channel reader (com.meituan.android.walle), which reads the channel
 * written into a signed APK's signing block. No channel is written into this build, so it answers
 * null and callers fall back to their default channel.
 */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
