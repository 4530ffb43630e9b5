/*
 * Select list whose title and options depend on the IsSaleRange extra: sale-range choices when it
 * is true, online-shop kinds otherwise.
 */
package com.welsavel.qsm.wise.seller.order.goods;

import com.welsavel.qsm.wise.seller.activity.common.CommonAssignSelectActivity;

import org.json.JSONArray;

/**
 * 选择网店；IsSaleRange 为true时选择销售范围（门店、网店）
 */
public class InternetShopSelect extends CommonAssignSelectActivity {

	/**
	 * Read from the intent on every call; a missing extra counts as false, giving the online-shop
	 * list.
	 */
	private boolean isSaleRange() {
		return getIntent().getBooleanExtra("IsSaleRange", false);
	}

	@Override
	protected String getTitleText() {
		return isSaleRange() ? "销售范围" : "网店";
	}

	@Override
	protected JSONArray getOptions() {
		if (isSaleRange()) {
			return buildOptions("", "全部", "1", "仅门店", "2", "仅网店", "3", "门店及网店");
		}
		return buildOptions("", "全部", "1", "微商城", "2", "小程序商城", "3", "第三方网店");
	}
}
