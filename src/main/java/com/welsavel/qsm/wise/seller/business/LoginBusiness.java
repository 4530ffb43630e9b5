/*
 * Sends the phone or email login request. phoneLogin packs the account, password, login type and
 * device id into a JSON object and hands it to requestServer with the User/Login/PhoneLogin
 * transaction path.
 */
package com.welsavel.qsm.wise.seller.business;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.business.BaseBusiness;
import com.welsavel.qsm.app.core.common.APPUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录业务
 *
 */
public class LoginBusiness extends BaseBusiness {

    /**============= 请求标识 =============*/
    /** 手机号/邮箱登录 **/
    public static final String ACT_PhoneLogin = "LoginBusiness.PhoneLogin";

    public LoginBusiness(BaseActivity activity) {
        super(activity);
    }

    /**
     * 手机号/邮箱登录
     * @param account 手机号或邮箱
     * @param password 密码
     * @param loginType 登录类型
     * @param deviceId 设备唯一标识
     */
    public void phoneLogin(String account, String password, int loginType, String deviceId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("LoginName", account);
        params.put("Password", password);
        params.put("LoginType", loginType);
        params.put("DeviceId", deviceId);
        String url = APPUrl.getTransPath("User/Login/PhoneLogin");
        // ACT_PhoneLogin goes with the request as its identifier, the same public constant callers
        // can compare against.
        requestServer(params, url, ACT_PhoneLogin);
    }
}
