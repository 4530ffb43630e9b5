/*
 * Opens an H5 page in a WebView. initWebPage fits any BaseActivity with the shared web layout,
 * title bar and web client, and returns the WebView. getPageUrl turns an intent into the page
 * address, and the sibling activities reuse both methods.
 */
package com.welsavel.qsm.wise.seller.activity.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * H5页面：打开IndexPath指定的页面
 */
public class H5WebActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWebPage(this, "").loadUrl(getPageUrl(getIntent()));
	}

	/**
	 * 网页类页面的公共设置：标题栏（带返回）及X5网页控件
	 * @return 设置好的网页控件
	 */
	public static WebView initWebPage(BaseActivity activity, String title) {
		// Replaces the activity's whole content view, so the caller must not look up its own views
		// before this call.
		activity.setContentView(R.layout.activity_web);
		TitleBarView titleBar = activity.findViewById(R.id.titleBar);
		titleBar.showBackText();
		titleBar.setTitle(title);
		WebView webView = activity.findViewById(R.id.webView);
		AndroidUtil.setWebViewClient(webView, activity);
		return webView;
	}

	/**
	 * H5页面地址：IndexPath位于服务端H5地址之下，其他参数都作为地址参数追加
	 */
	static String getPageUrl(Intent intent) {
		// Example: IndexPath "/bill/repairorder/list" with an int extra BillId=5 gives the address
		// getH5Path returns for that path, with BillId=5 appended as a query parameter.
		Uri.Builder builder = Uri.parse(APPUrl.getH5Path(intent.getStringExtra("IndexPath"))).buildUpon();
		Bundle extras = intent.getExtras();
		for (String key : extras.keySet()) {
			if (!"IndexPath".equals(key)) {
				// Values go through String.valueOf, so extras that are not strings are accepted
				// and a null value becomes "null".
				builder.appendQueryParameter(key, String.valueOf(extras.get(key)));
			}
		}
		return builder.build().toString();
	}
}
