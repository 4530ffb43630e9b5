/*
 * Lets the user pick one of four roles and logs in with the matching demo account. It opens in
 * login mode (1) or change-role mode (2) through the static launchers. A role click makes
 * loginDemoAccount choose an account group, actIdx. It then reads phone and password from tables
 * indexed by group, role and trade and sends a phone login. The result arrives later in handle. On
 * success, change-role mode first finishes every other activity, then LoginUtil completes the demo
 * login. actIdx, selectedRole and selectedTrade must not change between the request and its
 * result.
 */
package com.welsavel.qsm.wise.seller.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.BusinessData;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.MessageType;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.business.LoginBusiness;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRoleActivity extends BaseActivity implements View.OnClickListener {

	private int launchType;                                              // 启动类型：1-登录启动，2-切换角色启动
	private int selectedTrade;
	private int selectedRole;
	private boolean isManyStore;
	private int actIdx;                                                  // 登录所用的演示账号组

	/**
	 * Change-role mode passes the current role so initViews can mark it and make its row
	 * unclickable.
	 */
	public static void launchActivityForChangeRole(Activity activity, int selectedTrade, int selectedRole, int requestCode){
		Intent intent = new Intent(activity, SelectRoleActivity.class);
		intent.putExtra("SelectedTrade", selectedTrade);
		intent.putExtra("SelectedRole", selectedRole);
		intent.putExtra("LaunchType", 2);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void launchActivityForSelectRole(Activity activity, int selectedTrade, int requestCode){
		Intent intent = new Intent(activity, SelectRoleActivity.class);
		intent.putExtra("SelectedTrade", selectedTrade);
		intent.putExtra("LaunchType", 1);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as login mode, plus IsManyStore, which steers which account group loginDemoAccount
	 * picks.
	 */
	public static void launchActivityForSelectRole(Activity activity, int selectedTrade, int requestCode, boolean isManyStore){
		Intent intent = new Intent(activity, SelectRoleActivity.class);
		intent.putExtra("SelectedTrade", selectedTrade);
		intent.putExtra("LaunchType", 1);
		intent.putExtra("IsManyStore", isManyStore);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_select_role);
		init();
	}

	private void init(){
		// Missing extras default to login mode, trade 1, role 1 and a single store.
		launchType = getIntent().getIntExtra("LaunchType", 1);
		//登录启动时需要提前选择好
		selectedTrade = getIntent().getIntExtra("SelectedTrade", 1);
		selectedRole = getIntent().getIntExtra("SelectedRole", 1);

		isManyStore = getIntent().getBooleanExtra("IsManyStore", false);

		initViews();
	}

	/**
	 * 切换完成之后 finish其他activity
	 */
	public void finishOtherActivity() {
		// activityList is inherited; after this loop every other tracked activity is finished and
		// only this screen remains in the list.
		for (Activity act : activityList) {
			if (act != this) {
				act.finish();
			}
		}
		activityList.clear();
		activityList.add(this);
	}

	private void initViews(){
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.setTitle("选择角色");

		RelativeLayout rl_select_role_0 = findViewById(R.id.rl_select_role_0);
		rl_select_role_0.setOnClickListener(this);
		RelativeLayout rl_select_role_1 = findViewById(R.id.rl_select_role_1);
		rl_select_role_1.setOnClickListener(this);
		RelativeLayout rl_select_role_2 = findViewById(R.id.rl_select_role_2);
		rl_select_role_2.setOnClickListener(this);
		RelativeLayout rl_select_role_3 = findViewById(R.id.rl_select_role_3);
		rl_select_role_3.setOnClickListener(this);

		// In change-role mode the current role's check mark shows and its row can't be clicked
		// again; a role outside 0 to 3 marks nothing.
		if(launchType == 1){
			//登录启动不用显示任何被选中的数据
		}else if(launchType == 2){
			//切换角色启动需要把当前选中的显示出来（只显示不可点击）
			if(selectedRole == 0){
				findViewById(R.id.iv_select_role_check_0).setVisibility(View.VISIBLE);
				rl_select_role_0.setClickable(false);
			}else if(selectedRole == 1){
				findViewById(R.id.iv_select_role_check_1).setVisibility(View.VISIBLE);
				rl_select_role_1.setClickable(false);
			}else if(selectedRole == 2){
				findViewById(R.id.iv_select_role_check_2).setVisibility(View.VISIBLE);
				rl_select_role_2.setClickable(false);
			}else if(selectedRole == 3){
				findViewById(R.id.iv_select_role_check_3).setVisibility(View.VISIBLE);
				rl_select_role_3.setClickable(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if(viewId == R.id.rl_select_role_0){
			//管理员
			roleName = "管理员";
			// Each row sets the inherited roleName and logs in with its index 0 to 3, which
			// becomes the role index into the account tables.
			loginDemoAccount(0);
		}else if(viewId == R.id.rl_select_role_1){
			//财务
			roleName = "财务";
			loginDemoAccount(1);
		}else if(viewId == R.id.rl_select_role_2){
			//仓管
			roleName = "仓管";
			loginDemoAccount(2);
		}else if(viewId == R.id.rl_select_role_3){
			//销售
			roleName = "销售";
			loginDemoAccount(3);
		}
	}

	private void loginDemoAccount(int role){
		selectedRole = role;

		// Product type 51 gives group 5 (household) or 7 with many stores, and 4 (household) or 2
		// otherwise. Product type 1 with many stores gives 6, and anything else gives 1. For
		// example, type 51 with a single store, not household, yields 2.
		if(51 == BusiUtil.getProductType()){
			if(isManyStore){
				if(BusiUtil.isHouseholdApp()){
					//家政
					actIdx = 5;
				}else{
					actIdx = 7;
				}
			}else{
				if (BusiUtil.isHouseholdApp()) {
					actIdx = 4;
				} else {
					actIdx = 2;
				}
			}
		}else{
			if(1 == BusiUtil.getProductType() && isManyStore){
				actIdx = 6;
			}else {
				actIdx = 1;
			}
		}
		// selectedRole and selectedTrade must lie within the table bounds for the chosen group.
		String phoneOrEmail = DemoAccountConstant.DEMO_ACCOUNTS[actIdx][selectedRole][selectedTrade];
		String password = DemoAccountConstant.DEMO_ACCOUNTS_PASSWORD[actIdx][selectedRole][selectedTrade];
		LoginBusiness loginBusiness = new LoginBusiness(SelectRoleActivity.this);
		try {
			login_flag = true;
			// The outcome comes back through handle, which reads the same three indices again.
			loginBusiness.phoneLogin(phoneOrEmail, password, 1, AndroidUtil.getDeviceId(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handle(Object msg, MessageType type) {
		try {
			if (msg instanceof BusinessData) {
				BusinessData businessData = (BusinessData) msg;
				JSONObject result = businessData.getData();
				if (result.getBoolean(BusinessData.RP_IsSuccess)) {
					// Only the phone login action is acted on; any other successful action is
					// ignored.
					if (LoginBusiness.ACT_PhoneLogin.equals(businessData.getActionName())) {
						// 成功
						if(launchType == 2){
							//切换角色启动的情况，清除所有的activity
							finishOtherActivity();
						}
						//演示账号登录（与登录时所用的账号组一致）
						String phoneOrEmail = DemoAccountConstant.DEMO_ACCOUNTS[actIdx][selectedRole][selectedTrade];
						String password = DemoAccountConstant.DEMO_ACCOUNTS_PASSWORD[actIdx][selectedRole][selectedTrade];
						// The credentials are looked up again from the unchanged indices, so they
						// match the ones just sent.
						LoginUtil.executeDemoLogin(SelectRoleActivity.this, result, phoneOrEmail, password, selectedRole, selectedTrade);
					}
				} else {
					// On failure the server message is shown and nothing finishes, so the user can
					// pick a role again.
					AndroidUtil.showToastMessage(this, result.getString(BusinessData.RP_Message), Toast.LENGTH_LONG);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
