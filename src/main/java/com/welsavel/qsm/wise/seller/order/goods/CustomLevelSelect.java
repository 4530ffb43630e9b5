/*
 * Offers fixed customer levels on the generic select list. The selected id comes from the default
 * Id extra, and an empty Id stands for all levels.
 */
package com.welsavel.qsm.wise.seller.order.goods;

import com.welsavel.qsm.wise.seller.activity.common.CommonAssignSelectActivity;

import org.json.JSONArray;

/**
 * 选择客户等级
 */
public class CustomLevelSelect extends CommonAssignSelectActivity {

	@Override
	protected String getTitleText() {
		return "客户等级";
	}

	@Override
	protected JSONArray getOptions() {
		return buildOptions("", "全部", "1", "一级客户", "2", "二级客户", "3", "三级客户");
	}
}
