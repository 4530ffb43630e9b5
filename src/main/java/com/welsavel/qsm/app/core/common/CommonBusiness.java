/*
 * Builds JSON request bodies for two shared endpoints and sends them through BaseBusiness, tagging
 * each with its action constant so the calling screen's handle can tell the replies apart. Both
 * calls return at once; replies or errors arrive later on the UI thread.
 */
package com.welsavel.qsm.app.core.common;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.business.BaseBusiness;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共业务
 *
 */
public class CommonBusiness extends BaseBusiness {

    /**=============== 请求标识 ===============*/
    /** 保存拉起记录 **/
    public static final String ACT_InsertDeepLinkRecord = "CommonBusiness.InsertDeepLinkRecord";
    /** 保存页面访问日志 **/
    public static final String ACT_SavePageLog = "CommonBusiness.SavePageLog";

    public CommonBusiness(BaseActivity activity) {
        super(activity);
    }

    /**
     * 保存DeepLink拉起记录
     *
     * @param recordId   拉起记录id
     * @param mobile     手机号（未知时为空）
     * @param deviceId   设备号（未知时为空）
     * @param recordType 记录类型：2拉起
     */
    public void insertDeepLinkRecord(String recordId, String mobile, String deviceId, int recordType) throws JSONException {
        // JSONObject.put throws only on invalid values such as a non-finite number, which is why
        // JSONException is declared; a null mobile or deviceId removes the key instead of sending
        // null.
        JSONObject params = new JSONObject();
        params.put("RecordId", recordId);
        params.put("Mobile", mobile);
        params.put("DeviceId", deviceId);
        params.put("RecordType", recordType);
        String url = APPUrl.getTransPath("User/Common/InsertDeepLinkRecord");
        requestServer(params, url, ACT_InsertDeepLinkRecord);
    }

    /**
     * 保存页面访问日志
     *
     * @param pageCode 页面编码
     */
    public void savePageLog(String pageCode) throws JSONException {
        JSONObject params = new JSONObject();
        // The identity comes from the current login; before login these are empty strings.
        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("UserId", UserLoginInfo.getInstances().getUserId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("PageCode", pageCode);
        String url = APPUrl.getTransPath("User/Common/SavePageLog");
        requestServer(params, url, ACT_SavePageLog);
    }
}
