/*
 * Home page after login. onCreate titles the screen with the user name and subscribes to red-dot
 * events. It then runs, in this order, any deep link and any push that arrived before login. Both
 * come from static state that is cleared as it is used, so each runs once. Red-dot events add page
 * names to an ordered set, which is shown as one joined line.
 */
package com.welsavel.qsm.wise.seller.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.PushUtil;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.pay.ProductPayActivity;
import com.welsavel.qsm.wise.seller.event.ShowRedDotEvent;
import com.welsavel.qsm.wise.seller.push.PushPageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 登录后的首页：标题为登录用户的名称，并列出推送标记了小红点的页面；
 * 打开时执行登录前待处理的DeepLink及推送
 */
public class MainWithFragmentsActivity extends BaseActivity {

	/** 显示小红点的页面，按到达顺序 */
	private final Set<String> redDotPages = new LinkedHashSet<>();
	private TextView tv_red_dot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_with_fragments);
		TitleBarView titleBar = findViewById(R.id.titleBar);
		titleBar.setTitle(UserLoginInfo.getInstances().getUserName());
		// Assigned before registering with EventBus, because a sticky ShowRedDotEvent posted
		// earlier is delivered during register and its handler writes to this view.
		tv_red_dot = findViewById(R.id.tv_red_dot);
		EventBus.getDefault().register(this);
		openDeepLinkPage();
		excuPendingPush();
	}

	/**
	 * 打开登录前拉起的页面：类型3为支付页，其他为H5页面，打开后清除拉起参数
	 */
	private void openDeepLinkPage() {
		// The deep-link fields are inherited from BaseActivity; a type of -1 means no link is
		// pending.
		if (deepLinkPageType == -1) {
			return;
		}
		Intent intent;
		// Type 3 opens the pay page with the link as Url. Any other type opens the H5 action with
		// the link as IndexPath, plus routerPara, which getPageUrl appends as a query parameter.
		if (3 == deepLinkPageType) {
			intent = new Intent(this, ProductPayActivity.class);
			intent.putExtra("Url", deepLinkPageUrl);
		} else {
			intent = new Intent(WiseActions.H5WebActivity_Action);
			intent.putExtra("IndexPath", deepLinkPageUrl);
			intent.putExtra("routerPara", String.valueOf(deepLinkPageParam));
		}
		// Reset before the page starts, so a recreated home page does not open it again.
		deepLinkPageType = -1;
		deepLinkPageUrl = "";
		deepLinkId = "";
		deepLinkIsMustLogin = true;
		startActivity(intent);
	}

	/**
	 * 执行未登录时收到的推送：由启动页保存的参数还原推送数据，执行一次后清除
	 */
	private void excuPendingPush() {
		Bundle extras = PushUtil.PendingPushExtras;
		if (extras == null) {
			return;
		}
		// Cleared before processing, so an exception below cannot make the push run twice.
		PushUtil.PendingPushExtras = null;
		// Maps intent keys to lower-case data keys; for example, PushType=2 and BillId=100 give
		// {"pushtype":"2","busiid":"100"}. Both spellings of product version map to
		// productversion, and when both are present the later one, ProductVersion, wins.
		String[][] keys = {{"PushType", "pushtype"}, {"Productversion", "productversion"}, {"ProductVersion", "productversion"},
				{"Path", "path"}, {"EndDate", "yesterday"}, {"StartDate", "nowday"}, {"BillId", "busiid"}, {"BillType", "busitype"}};
		try {
			JSONObject data = new JSONObject();
			for (String[] key : keys) {
				if (extras.containsKey(key[0])) {
					data.put(key[1], String.valueOf(extras.get(key[0])));
				}
			}
			if (extras.containsKey("MoudleType")) {
				// Wraps MoudleType in a JSON string: "A" becomes a pageparam of
				// {"MoudleType":"A"}.
				data.put("pageparam", new JSONObject().put("MoudleType", extras.getString("MoudleType")).toString());
			}
			new PushPageUtil().excuPushData(data, this, extras.getBoolean("IsMarketingPush") ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 推送到达后标记页面小红点
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onShowRedDotEvent(ShowRedDotEvent event) {
		// Other event types are ignored. The set drops repeats, so pages A, B, A show as "A、B".
		if (event.getEventType() == ShowRedDotEvent.EventType.EVENT_TYPE_SHOW_RED_DOT) {
			redDotPages.add(event.getPageName());
			tv_red_dot.setText(TextUtils.join("、", redDotPages));
		}
	}
}
