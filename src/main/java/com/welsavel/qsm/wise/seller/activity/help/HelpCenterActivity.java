/*
 * Help page opened in the shared web layout under a fixed title.
 */
package com.welsavel.qsm.wise.seller.activity.help;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;

/**
 * 帮助中心：打开HelpUrl指定的页面，未指定时打开帮助中心首页
 */
public class HelpCenterActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String helpUrl = getIntent().getStringExtra("HelpUrl");
		// A null or empty HelpUrl falls back to the help index under the H5 address; a URL that is
		// given is loaded as is.
		H5WebActivity.initWebPage(this, "帮助中心").loadUrl(StringUtil.isStringNotEmpty(helpUrl) ? helpUrl : APPUrl.getH5Path("/help/index"));
	}
}
