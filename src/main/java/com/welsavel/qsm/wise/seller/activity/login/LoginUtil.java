/*
 * Completes a demo login by storing the returned user, marking the process as logged in and
 * replacing the current screen with the home page.
 */
package com.welsavel.qsm.wise.seller.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.BusinessData;
import com.welsavel.qsm.app.core.bean.LocalUserInfo;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.activity.main.household.MainWithFragmentsHouseholdActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录工具类
 */
public class LoginUtil {

	/**
	 * 演示账号登录成功后的处理：保存登录用户信息，进入首页并关闭当前页面
	 * @param activity 当前页面
	 * @param result 登录返回的数据，Data 为登录用户
	 * @param phone 登录账号
	 * @param password 登录密码（演示账号，不保存）
	 * @param role 选择的角色
	 * @param trade 选择的行业
	 */
	public static void executeDemoLogin(Activity activity, JSONObject result, String phone, String password, int role, int trade) throws JSONException {
		// If the result has no Data object, this throws JSONException before any state changes.
		// The stored object later supplies the home page title through getUserName.
		UserLoginInfo.getInstances().setData(result.getJSONObject(BusinessData.RP_Data));
		LocalUserInfo.getInstances(activity).setLoginName(phone);
		// A static flag shared through BaseActivity; Splash checks it to decide whether to open
		// the home page.
		BaseActivity.isLogin = true;
		Intent intent = new Intent(activity, BusiUtil.isHouseholdApp() ? MainWithFragmentsHouseholdActivity.class : MainWithFragmentsActivity.class);
		activity.startActivity(intent);
		// Finishing the login screen means Back from the home page does not return to it.
		activity.finish();
	}
}
