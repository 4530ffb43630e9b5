/*
 * Immutable EventBus message carrying an event type and a page name. MainWithFragmentsActivity
 * receives it, including sticky copies, and lists the names of the pages to mark.
 */
package com.welsavel.qsm.wise.seller.event;

/**
 * 首页菜单小红点事件：推送到达后标记需要显示小红点的页面
 */
public class ShowRedDotEvent {

	public enum EventType {
		/** 显示小红点 */
		EVENT_TYPE_SHOW_RED_DOT
	}

	private final EventType eventType;
	/** 显示小红点的页面名称 */
	private final String pageName;

	public ShowRedDotEvent(EventType eventType, String pageName) {
		this.eventType = eventType;
		this.pageName = pageName;
	}

	public EventType getEventType() {
		return eventType;
	}

	public String getPageName() {
		return pageName;
	}
}
