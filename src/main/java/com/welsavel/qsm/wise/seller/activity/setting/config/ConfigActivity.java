/*
 * Switch page for one optional module chosen by the LaunchType extra. Both arrays are indexed by
 * that value, and slots 0 and 1 are left empty so the index can be used directly.
 */
package com.welsavel.qsm.wise.seller.activity.setting.config;

import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.APPConstants;
import com.welsavel.qsm.app.core.views.SearchDropDownView;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

/**
 * 功能配置页：按 LaunchType 打开对应模块（2多仓库、3序列号、4核销、5账期提醒），一个开关启用该模块并记住开关状态
 */
public class ConfigActivity extends BaseActivity {
	/** 下标为 LaunchType */
	private static final String[] TITLES = {"", "", "多仓库管理", "序列号管理", "核销管理", "账期提醒"};
	/** 开关状态保存的键，下标为 LaunchType */
	private static final String[] MEMORY_KEYS = {"", "", "Config_MultiWarehouse", "Config_SerialNumber", "Config_WriteOff", "Config_AccountPeriod"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);
		// A missing LaunchType reads as 0, which gives an empty title and an empty key; values
		// above 5 throw ArrayIndexOutOfBoundsException.
		int launchType = getIntent().getIntExtra("LaunchType", 0);
		((TitleBarView) findViewById(R.id.titleBar)).setTitle(TITLES[launchType]);

		SearchDropDownView openView = findViewById(R.id.sdv_open);
		// The switch saves its state under this key. The line below shows the saved value, or "0"
		// when nothing has been saved yet.
		openView.setIsNeedMemory(MEMORY_KEYS[launchType]);
		//开关只保存不读回，这里取出上次的状态显示
		openView.setText(getSharedPreferences(APPConstants.SharedPreferences_URL, MODE_PRIVATE).getString(MEMORY_KEYS[launchType], "0"));
	}
}
