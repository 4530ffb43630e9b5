/*
 * Builds the demo login names and passwords once, in a static block, as arrays indexed by group,
 * role and trade.
 */
package com.welsavel.qsm.wise.seller.activity.login;

/**
 * 演示账号：下标依次为 [账号组][角色][行业]
 * 账号组（按 SelectRoleActivity 的选择，0、3不用）：1-通用，2-产品类型51，4-产品类型51家政版，5-产品类型51家政多门店，
 * 6-产品类型1多门店，7-产品类型51多门店；
 * 角色：0-管理员，1-财务，2-仓管，3-销售；行业：SelectRoleActivity 传入的行业下标（默认1）
 */
public class DemoAccountConstant {

	/**
	 * The outer length is 8 so group numbers index directly. Slots 0 and 3 stay null, so reaching
	 * through them throws NullPointerException.
	 */
	public static final String[][][] DEMO_ACCOUNTS = new String[8][][];
	public static final String[][][] DEMO_ACCOUNTS_PASSWORD = new String[8][][];

	static {
		String[] roles = {"admin", "finance", "storekeeper", "sales"};
		for (int actIdx : new int[]{1, 2, 4, 5, 6, 7}) {
			DEMO_ACCOUNTS[actIdx] = new String[roles.length][2];
			DEMO_ACCOUNTS_PASSWORD[actIdx] = new String[roles.length][2];
			for (int role = 0; role < roles.length; role++) {
				// Only trade indexes 0 and 1 exist: DEMO_ACCOUNTS[2][3][1] is "demo2_sales_t1",
				// and a trade of 2 throws ArrayIndexOutOfBoundsException.
				for (int trade = 0; trade < 2; trade++) {
					//例如 demo1_admin_t1：账号组1、管理员、行业1
					DEMO_ACCOUNTS[actIdx][role][trade] = "demo" + actIdx + "_" + roles[role] + "_t" + trade;
					// The password depends only on the group, not on the role or the trade.
					DEMO_ACCOUNTS_PASSWORD[actIdx][role][trade] = "demo" + actIdx + "pwd";
				}
			}
		}
	}
}
