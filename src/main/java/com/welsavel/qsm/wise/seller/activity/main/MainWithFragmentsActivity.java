package com.welsavel.qsm.wise.seller.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.views.TitleBarView;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.event.ShowRedDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 登录后的首页：标题为登录用户的名称，并列出推送标记了小红点的页面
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
		tv_red_dot = findViewById(R.id.tv_red_dot);
		EventBus.getDefault().register(this);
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
		if (event.getEventType() == ShowRedDotEvent.EventType.EVENT_TYPE_SHOW_RED_DOT) {
			redDotPages.add(event.getPageName());
			tv_red_dot.setText(TextUtils.join("、", redDotPages));
		}
	}
}
