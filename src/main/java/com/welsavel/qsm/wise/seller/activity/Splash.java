/*
 * Launch screen. On first start it shows a consent dialog and stores the agreement in shared
 * preferences. Once consent exists, it routes to the home page or to role selection and closes
 * itself. Refusing only finishes the activity, so the next launch asks again.
 */
package com.welsavel.qsm.wise.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.PushUtil;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.login.SelectRoleActivity;
import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;
import com.welsavel.qsm.wise.seller.activity.main.household.MainWithFragmentsHouseholdActivity;

/**
 * 启动页：首次启动时征得用户对隐私政策的同意，之后已登录进入首页，未登录进入演示账号的角色选择；
 * 由推送拉起时保存推送参数
 */
public class Splash extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Cleared before the base onCreate runs, so the base class already sees it as false during
		// that call.
		mustLogin = false;
		super.onCreate(savedInstanceState);
		//推送拉起时保存推送参数，登录后由首页处理
		if (getIntent().hasExtra("PushType")) {
			// Kept in a static field; MainWithFragmentsActivity reads and clears it after login.
			PushUtil.PendingPushExtras = getIntent().getExtras();
		}
		if (BusiUtil.getSharedPreferencesValue(this, "IsAgree", false)) {
			startNext();
			return;
		}
		String appName = getString(R.string.app_name);
		String content = "欢迎使用" + appName + "！我们依据相关法律法规制定了《用户协议》和《隐私政策》，"
				+ "请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述条款。";
		AndroidUtil.initDialog(this, content, "用户协议和隐私政策", "同意", "不同意", (dialog, which) -> {
			//同意隐私政策，之后才能获取设备标识
			BusiUtil.setSharedPreferencesValue(this, "IsAgree", true);
			startNext();
		}, (dialog, which) -> {
			//不同意则退出应用
			finish();
		}, false).show();
	}

	/**
	 * 已登录进入首页，未登录进入角色选择（默认行业），并关闭启动页
	 */
	private void startNext() {
		// isLogin is the static flag on BaseActivity, which LoginUtil sets after a demo login.
		if (isLogin) {
			startActivity(new Intent(this, BusiUtil.isHouseholdApp() ? MainWithFragmentsHouseholdActivity.class : MainWithFragmentsActivity.class));
		} else {
			SelectRoleActivity.launchActivityForSelectRole(this, 1, 1);
		}
		// Finishing here takes the splash off the back stack, so Back from the next screen does
		// not return to it.
		finish();
	}
}
