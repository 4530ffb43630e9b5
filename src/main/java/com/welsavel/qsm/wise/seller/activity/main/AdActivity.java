/*
 * Loads the address in AdUrl, unchanged, into the shared web layout with an empty title.
 */
package com.welsavel.qsm.wise.seller.activity.main;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;

/**
 * 首页运营海报（广告）页面：打开AdUrl地址
 */
public class AdActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		H5WebActivity.initWebPage(this, "").loadUrl(getIntent().getStringExtra("AdUrl"));
	}
}
