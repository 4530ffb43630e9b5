package com.welsavel.qsm.wise.seller.activity.main.household;

import com.welsavel.qsm.wise.seller.activity.main.MainWithFragmentsActivity;

/**
 * 家政版首页
 */
public class MainWithFragmentsHouseholdActivity extends MainWithFragmentsActivity {
}
