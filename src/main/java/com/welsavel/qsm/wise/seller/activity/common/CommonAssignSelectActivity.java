/*
 * Generic single-choice list. Callers serialise an array of {Id, Name} objects into the Options
 * extra. onCreate inflates one row per option and ticks the row whose Id equals the selected id;
 * tapping a row returns that option's Id and Name with RESULT_OK. Subclasses change the title, the
 * options or the key for the selected id by overriding the three protected getters, which onCreate
 * calls in that order: title, selected id, options.
 */
package com.welsavel.qsm.wise.seller.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.LogUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用选择列表：列出传入的选项（Id、Name），标出当前选中项，点击后以 Id、Name 返回所选项
 */
public class CommonAssignSelectActivity extends BaseActivity {

	/**
	 * 生成一个选项
	 */
	public static JSONObject buildJSONObjectForLaunch(String id, String name) {
		// With Android's org.json, putting a null id or name removes that key, and the later
		// getString in onCreate then throws.
		JSONObject option = new JSONObject();
		try {
			option.put("Id", id);
			option.put("Name", name);
		} catch (JSONException e) {
			LogUtil.e("CommonAssignSelectActivity", "buildJSONObjectForLaunch", e);
		}
		return option;
	}

	/**
	 * 打开选择列表
	 * @param selectedId 当前选中项的Id
	 */
	public static void launchActivityForResult(Activity activity, int requestCode, String title, JSONArray options, String selectedId) {
		Intent intent = new Intent(activity, CommonAssignSelectActivity.class);
		intent.putExtra("Title", title);
		// The array travels as a JSON string and getOptions parses it back.
		intent.putExtra("Options", options.toString());
		intent.putExtra("Id", selectedId);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 依次按 Id、Name 成对生成选项，供固定选项的子页面使用
	 */
	protected static JSONArray buildOptions(String... idAndNames) {
		JSONArray options = new JSONArray();
		// Arguments must come in Id, Name pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last Id. For example, ("1", "A", "2", "B") gives
		// [{Id:"1",Name:"A"},{Id:"2",Name:"B"}].
		for (int i = 0; i < idAndNames.length; i += 2) {
			options.put(buildJSONObjectForLaunch(idAndNames[i], idAndNames[i + 1]));
		}
		return options;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_assign_select);
		((TitleBarView) findViewById(R.id.titleBar)).setTitle(getTitleText());
		// Compared with equals against each Id, so null ticks no row, while "" ticks an option
		// whose Id is empty.
		String selectedId = getSelectedId();
		LinearLayout optionList = findViewById(R.id.ll_options);
		try {
			// A parse or lookup failure is logged and stops building the list; rows added before
			// it stay on screen.
			JSONArray options = getOptions();
			for (int i = 0; i < options.length(); i++) {
				JSONObject option = options.getJSONObject(i);
				View row = getLayoutInflater().inflate(R.layout.item_assign_select, optionList, false);
				((TextView) row.findViewById(R.id.tv_name)).setText(option.getString("Name"));
				//当前选中项打勾
				row.findViewById(R.id.iv_check).setVisibility(option.getString("Id").equals(selectedId) ? View.VISIBLE : View.GONE);
				// The lambda captures this iteration's option, so each row returns its own entry.
				row.setOnClickListener(v -> select(option));
				optionList.addView(row);
			}
		} catch (JSONException e) {
			LogUtil.e("CommonAssignSelectActivity", "options", e);
		}
	}

	/**
	 * 返回所选项，并带回打开时给的标记
	 */
	private void select(JSONObject option) {
		Intent data = new Intent();
		data.putExtra("Id", option.optString("Id"));
		data.putExtra("Name", option.optString("Name"));
		// Copied unchanged from the launch intent. launchActivityForResult never sets it, so it is
		// null unless the caller added it.
		data.putExtra("SearchDropDownView", getIntent().getStringExtra("SearchDropDownView"));
		setResult(RESULT_OK, data);
		finish();
	}

	protected String getTitleText() {
		return getIntent().getStringExtra("Title");
	}

	/**
	 * Throws JSONException when the Options extra is not a JSON array.
	 */
	protected JSONArray getOptions() throws JSONException {
		return new JSONArray(getIntent().getStringExtra("Options"));
	}

	/**
	 * By default the selected id comes from the Id extra; some subclasses read Type instead.
	 */
	protected String getSelectedId() {
		return getIntent().getStringExtra("Id");
	}
}
