package com.welsavel.qsm.app.core.common;

/**
 * 业务请求交给页面处理的消息类型
 */
public enum MessageType {
    /** 服务端返回了数据 */
    SHOW_DATA,
    /** 请求失败（网络或服务端错误） */
    REQUEST_ERROR
}
