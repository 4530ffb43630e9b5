/*
 * Steers link clicks in a web view: http and https links load in the same view, and any other
 * scheme goes to the system as a view intent. If no app can handle it, the link is only logged.
 */
package com.welsavel.qsm.app.core.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.welsavel.qsm.app.core.common.LogUtil;

/**
 * 网页链接处理：http/https在当前页面打开，其它协议（电话、短信、第三方应用）交给系统处理
 */
public class CustomWebViewClient extends WebViewClient {
    private static final String TAG = "CustomWebViewClient";
    private Context context;

    public CustomWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "没有可以打开的应用：" + url);
        }
        // Returning true for every URL means the web view never loads a non-http scheme itself.
        return true;
    }
}
