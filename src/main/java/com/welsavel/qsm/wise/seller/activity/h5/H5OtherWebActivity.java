/*
 * Opens the H5 page named by IndexPath in the shared web layout with an empty title. Its URL is
 * built the same way as H5WebActivity's, with every other extra appended as a query parameter.
 */
package com.welsavel.qsm.wise.seller.activity.h5;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;

/**
 * H5其他页面（如功能介绍页）：打开IndexPath指定的页面
 */
public class H5OtherWebActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		H5WebActivity.initWebPage(this, "").loadUrl(H5WebActivity.getPageUrl(getIntent()));
	}
}
