/*
 * Pairs a request's action name with the parsed JSON reply; BaseBusiness builds it and passes it
 * to a screen's handle, so the screen can tell which request answered.
 */
package com.welsavel.qsm.app.core.bean;

import org.json.JSONObject;

/**
 * 业务请求返回的数据
 */
public class BusinessData {
    /** 返回数据中的字段名 */
    public static final String RP_IsSuccess = "IsSuccess";
    public static final String RP_Message = "Message";
    public static final String RP_Data = "Data";

    private final String actionName;
    private final JSONObject data;

    public BusinessData(String actionName, JSONObject data) {
        this.actionName = actionName;
        this.data = data;
    }

    public String getActionName() {
        return actionName;
    }

    public JSONObject getData() {
        return data;
    }
}
