/*
 * Offers fixed account types on top of the generic select list; an empty Id means all types.
 */
package com.welsavel.qsm.wise.seller.activity.common;

import org.json.JSONArray;

/**
 * 选择账户类型，当前选中项由 Type 传入
 */
public class SelectAccountTypeActivity extends CommonAssignSelectActivity {

	@Override
	protected String getTitleText() {
		return "账户类型";
	}

	@Override
	protected JSONArray getOptions() {
		return buildOptions("", "全部", "1", "现金", "2", "银行存款", "3", "微信", "4", "支付宝");
	}

	@Override
	protected String getSelectedId() {
		// Reads Type, so the Id extra that launchActivityForResult sets is ignored here.
		return getIntent().getStringExtra("Type");
	}
}
