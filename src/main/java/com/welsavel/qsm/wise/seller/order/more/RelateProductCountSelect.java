/*
 * Select list of linked-product counts, whose selected id is read from the Type extra.
 */
package com.welsavel.qsm.wise.seller.order.more;

import com.welsavel.qsm.wise.seller.activity.common.CommonAssignSelectActivity;

import org.json.JSONArray;

/**
 * 选择关联商品数，当前选中项由 Type 传入
 */
public class RelateProductCountSelect extends CommonAssignSelectActivity {

	@Override
	protected String getTitleText() {
		return "关联商品数";
	}

	@Override
	protected JSONArray getOptions() {
		// "0" is a real option, distinct from the empty Id that means all.
		return buildOptions("", "全部", "0", "未关联商品", "1", "单个商品", "2", "多个商品");
	}

	@Override
	protected String getSelectedId() {
		return getIntent().getStringExtra("Type");
	}
}
