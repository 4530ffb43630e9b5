package com.welsavel.qsm.wise.seller.activity.help;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * 帮助中心：打开HelpUrl指定的页面，未指定时打开帮助中心首页
 */
public class HelpCenterActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.showBackText();
		titleBar.setTitle("帮助中心");
		String helpUrl = getIntent().getStringExtra("HelpUrl");
		WebView webView = findViewById(R.id.webView);
		AndroidUtil.setWebViewClient(webView, this);
		webView.loadUrl(StringUtil.isStringNotEmpty(helpUrl) ? helpUrl : APPUrl.getH5Path("/help/index"));
	}
}
