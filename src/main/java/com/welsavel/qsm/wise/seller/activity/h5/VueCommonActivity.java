/*
 * Loads the full address in MainUrl, unchanged, into the shared web layout with an empty title.
 * Unlike H5WebActivity, it resolves no path and appends no extras.
 */
package com.welsavel.qsm.wise.seller.activity.h5;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;

/**
 * 通用H5页面：打开MainUrl地址
 */
public class VueCommonActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		H5WebActivity.initWebPage(this, "").loadUrl(getIntent().getStringExtra("MainUrl"));
	}
}
