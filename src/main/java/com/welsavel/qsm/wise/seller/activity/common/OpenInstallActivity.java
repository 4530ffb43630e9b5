/*
 * Receives OpenInstall wake-up data, turns its QSMWiseKey object into deep-link settings, routes
 * the user onward and then closes itself. onCreate and onNewIntent both pass the current intent to
 * the same wakeUpAdapter. Its onWakeUp parses the payload, records the RecordId and calls
 * handleDeepLink. handleDeepLink copies the values into static fields on BaseActivity and picks a
 * destination. Any failure while parsing falls back to the app's launcher intent.
 */
package com.welsavel.qsm.wise.seller.activity.common;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.CommonBusiness;
import com.welsavel.qsm.app.core.common.LogUtil;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.activity.main.household.MainWithFragmentsHouseholdActivity;
import com.welsavel.qsm.wise.seller.activity.pay.ProductPayActivity;

import org.json.JSONException;

public class OpenInstallActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the base class already sees false while its own
		// onCreate runs.
		mustLogin = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_install_exec);
		//配置标题
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.showBackText();
		titleBar.setTitleCenter("拉起界面");
		OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		wakeUpAdapter = null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A wake-up delivered to an instance that is already running arrives here instead of
		// onCreate, so it goes through the same adapter.
		OpenInstall.getWakeUp(intent, wakeUpAdapter);
	}

	AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
		@Override
		public void onWakeUp(AppData appData) {
			try{
				appData.getChannel();
				String bindData = appData.getData();
				// Unwraps nested JSON that was sent as an escaped string, so that
				// "QSMWiseKey":"{...}" becomes "QSMWiseKey":{...} and parses as an object.
				bindData = bindData.replace("\\\"", "'").replace("\"{", "{").replace("}\"", "}").replace("\\\\","").replace("\\/","/");
				LogUtil.d("OpenInstall", "getWakeUp : bindData = " + bindData);
				// A null payload or a missing QSMWiseKey throws here or on the next line and lands
				// in the catch below.
				JSONObject jsonParams = JSON.parseObject(bindData).getJSONObject("QSMWiseKey");
				// getIntValue yields 0 for an absent key, so a missing PageType matches no
				// specific branch and a missing IsMustLogin counts as not required.
				int deepLinkPageType = jsonParams.getIntValue("PageType");
				boolean deepLinkIsMustLogin = jsonParams.getIntValue("IsMustLogin") == 1;
				String deepLinkPageUrl = jsonParams.containsKey("PageUrl")?jsonParams.getString("PageUrl"):"";
				String deepLinkId = jsonParams.getString("RecordId");
				JSONObject deepLinkPageParam = jsonParams.getJSONObject("PageParam");
				new CommonBusiness(BaseActivity.baseAct).insertDeepLinkRecord(deepLinkId, "", "", 2);
				// A missing PageParam is sent as an empty object, so the parse in handleDeepLink
				// still succeeds.
				handleDeepLink(deepLinkPageType, deepLinkIsMustLogin, deepLinkPageUrl, deepLinkId, deepLinkPageParam == null ? "{}" : deepLinkPageParam.toJSONString());
			}catch (Exception e){
				LogUtil.d("OpenInstall", "执行了拉起操作出现异常");
				startActivity(getPackageManager().getLaunchIntentForPackage(AndroidUtil.getPakeageName()));
				finish();
			}
		}
	};

	/**
	 * 处理DeepLink
	 * @param deepLinkPageType 页面类型
	 * @param deepLinkIsMustLogin 是否必须登录
	 * @param deepLinkPageUrl 拉起的url
	 * @param deepLinkId RecordId
	 * @param deepLinkPageParam 跳转参数
	 */
	private void handleDeepLink(int deepLinkPageType, boolean deepLinkIsMustLogin, String deepLinkPageUrl, String deepLinkId, String deepLinkPageParam){
		//执行拉起操作
		BaseActivity.deepLinkPageType = deepLinkPageType;
		BaseActivity.deepLinkPageUrl = deepLinkPageUrl;
		BaseActivity.deepLinkId = deepLinkId;
		BaseActivity.deepLinkIsMustLogin = deepLinkIsMustLogin;
		try{
			// If this parse fails, the static page parameter keeps whatever value it held before.
			BaseActivity.deepLinkPageParam = new org.json.JSONObject(deepLinkPageParam);
		}catch (JSONException e){
			e.printStackTrace();
		}
		// Type 1 only opens the app, with the deep-link fields reset first so nothing stays
		// pending.
		if(1 == BaseActivity.deepLinkPageType){
			//直接启动App
			LogUtil.d("OpenInstall", "进入直接启动App分支");
			BaseActivity.deepLinkPageType = -1;
			BaseActivity.deepLinkPageUrl = "";
			BaseActivity.deepLinkId = "";
			startActivity(getPackageManager().getLaunchIntentForPackage(AndroidUtil.getPakeageName()));
		}else if(!BaseActivity.deepLinkIsMustLogin && 3 == BaseActivity.deepLinkPageType){
			//无需登录的情况
			LogUtil.d("OpenInstall", "进入无需登录的情况分支");
			// Type 3 without a login requirement opens the pay page at once and then resets the
			// statics, setting the must-login flag back to true.
			Intent intent = new Intent(BaseActivity.baseContext, ProductPayActivity.class);
			intent.putExtra("Url", BaseActivity.deepLinkPageUrl);
			BaseActivity.deepLinkPageType = -1;
			BaseActivity.deepLinkPageUrl = "";
			BaseActivity.deepLinkId = "";
			BaseActivity.deepLinkIsMustLogin = true;
			startActivity(intent);
		}else if(BaseActivity.isLogin){
			//已登录的情况
			LogUtil.d("OpenInstall", "进入已登录分支");
			// For a logged-in user the statics stay set, and the main screen for the household or
			// standard variant is opened.
			startActivity(BusiUtil.isHouseholdApp() ? new Intent(BaseActivity.baseContext, MainWithFragmentsHouseholdActivity.class) :
					new Intent(BaseActivity.baseContext, MainWithFragmentsActivity.class));
		}else{
			startActivity(getPackageManager().getLaunchIntentForPackage(AndroidUtil.getPakeageName()));
		}
		finish();
	}
}
