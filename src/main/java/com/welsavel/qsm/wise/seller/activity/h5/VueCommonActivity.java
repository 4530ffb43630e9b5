package com.welsavel.qsm.wise.seller.activity.h5;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * 通用H5页面：打开MainUrl地址
 */
public class VueCommonActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.showBackText();
		WebView webView = findViewById(R.id.webView);
		AndroidUtil.setWebViewClient(webView, this);
		webView.loadUrl(getIntent().getStringExtra("MainUrl"));
	}
}
