package com.welsavel.qsm.wise.seller.activity.pay;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * 产品购买（支付）页面：打开Url地址，标题为Title（未传时为默认标题）
 */
public class ProductPayActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.showBackText();
		String title = getIntent().getStringExtra("Title");
		titleBar.setTitle(StringUtil.isStringNotEmpty(title) ? title : "产品购买");
		WebView webView = findViewById(R.id.webView);
		AndroidUtil.setWebViewClient(webView, this);
		webView.loadUrl(getIntent().getStringExtra("Url"));
	}
}
