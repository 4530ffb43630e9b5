/*
 * Opens a purchase page in the shared web layout. It uses the Title and Url extras when they are
 * non-empty, and otherwise the fixed title and the Product_Buy path under the H5 address.
 * MainWithFragmentsActivity opens it for deep links of type 3.
 */
package com.welsavel.qsm.wise.seller.activity.pay;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.wise.seller.activity.h5.H5Path;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;

/**
 * 产品购买（支付）页面：打开Url地址（未传时为产品购买页），标题为Title（未传时为默认标题）
 */
public class ProductPayActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("Title");
		String url = getIntent().getStringExtra("Url");
		H5WebActivity.initWebPage(this, StringUtil.isStringNotEmpty(title) ? title : "产品购买")
				.loadUrl(StringUtil.isStringNotEmpty(url) ? url : APPUrl.getH5Path(H5Path.Product_Buy));
	}
}
