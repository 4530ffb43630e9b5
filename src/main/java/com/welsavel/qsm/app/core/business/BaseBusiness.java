/*
 * Sends a JSON POST for a screen on a new background thread per call and routes the outcome back
 * to that screen's UI thread. A parsed JSON reply reaches handle as BusinessData tagged SHOW_DATA;
 * any failure shows a toast and then reaches handle as the exception tagged REQUEST_ERROR. One
 * HTTP client is shared by every instance and thread.
 */
package com.welsavel.qsm.app.core.business;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.BusinessData;
import com.welsavel.qsm.app.core.common.APPConstants;
import com.welsavel.qsm.app.core.common.LogUtil;
import com.welsavel.qsm.app.core.common.MessageType;

import org.json.JSONObject;


/**
 * 业务基类：向服务端发送请求，并把返回结果交给页面处理
 */
public class BaseBusiness {
    private static final String TAG = "BaseBusiness";
    private static final OkHttpClient client = new OkHttpClient();

    protected BaseActivity activity;

    public BaseBusiness(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 在后台线程中POST请求，结果在主线程中交给activity.handle
     *
     * @param params     请求参数
     * @param url        请求地址
     * @param actionName 请求标识
     */
    public void requestServer(JSONObject params, String url, String actionName) {
        LogUtil.d(TAG, actionName + " " + url + " " + params);
        new Thread(() -> {
            try {
                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(APPConstants.JSON, params.toString()))
                        .build();
                Response response = client.newCall(request).execute();
                // Non-2xx statuses become an exception so they take the same error path as network
                // failures; a body that is not a JSON object fails the same way in the parse
                // below.
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code());
                }
                JSONObject result = new JSONObject(response.body().string());
                // handle always runs on the UI thread, in both the success and the failure path,
                // so subclasses can update views there.
                activity.runOnUiThread(() -> activity.handle(new BusinessData(actionName, result), MessageType.SHOW_DATA));
            } catch (Exception e) {
                LogUtil.e(TAG, actionName + " 请求失败", e);
                activity.runOnUiThread(() -> {
                    activity.showToastMessage("网络请求失败，请稍后重试");
                    activity.handle(e, MessageType.REQUEST_ERROR);
                });
            }
        }).start();
    }
}
