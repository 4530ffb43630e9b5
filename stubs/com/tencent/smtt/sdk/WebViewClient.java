/*
 * Stand-in for the Tencent X5 web engine's WebViewClient (com.tencent.smtt.sdk): the callbacks
 * that the X5 WebView stand-in hands on from Android's own WebViewClient.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
