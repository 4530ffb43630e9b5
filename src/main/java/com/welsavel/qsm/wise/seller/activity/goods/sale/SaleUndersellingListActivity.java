/*
 * Shows the underselling-goods list layout and sets up the shared title bar with a visible back
 * control and a fixed title; the layout itself supplies the content.
 */
package com.welsavel.qsm.wise.seller.activity.goods.sale;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * 滞销品列表
 */
public class SaleUndersellingListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_underselling_list);
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.showBackText();
		titleBar.setTitle("滞销品列表");
	}
}
