/*
 * Builds income and expense (IO) requests: reading an income entry or an expense entry, and paging
 * through batch numbers. Each method puts its arguments into a JSONObject and resolves a User/IO
 * path through APPUrl.getTransPath. It then passes the object and the path with an ACT_IO tag to
 * the inherited requestServer. None of these requests adds account keys, and the class keeps no
 * state.
 */
package com.welsavel.qsm.wise.seller.business;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.business.BaseBusiness;
import com.welsavel.qsm.app.core.common.APPUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入和支出业务
 *
 */
public class IOBusiness extends BaseBusiness {

    /**============= 请求标识 =============*/
    /** 根据批次单查询批号 **/
    public static String ACT_IO_SN_Select = "IOBusiness.IOSNSelect";
    /** 收入支出查询 **/
    public static final String ACT_IO_IN_Detail = "IOBusiness.QueryIOINDetail";
    /** 收入支出保存 **/
    public static final String ACT_IO_IN_Save = "IOBusiness.QueryIOINSave";
    /** 收入支出删除 **/
    public static final String ACT_IO_IN_WriteBack = "IOBusiness.IOINWriteBack";
    /** 收入支出查询 **/
    public static final String ACT_IO_OUT_Detail = "IOBusiness.QueryIOOUTDetail";
    /** 收入支出保存 **/
    public static final String ACT_IO_OUT_Save = "IOBusiness.QueryIOOUTSave";
    /** 收入支出删除 **/
    public static final String ACT_IO_OUT_WriteBack = "IOBusiness.IOOUTWriteBack";

    public IOBusiness(BaseActivity activity) {
        super(activity);
    }

    /**
     * 查询收入详情
     */
    public void queryIOInDetail(String ioState,String ioId) throws JSONException {
        // The income and expense detail requests send the same IOState and IOId keys. They differ
        // only in endpoint and tag.
        JSONObject params = new JSONObject();
        params.put("IOState", ioState);
        params.put("IOId", ioId);
        String url = APPUrl.getTransPath("User/IO/QueryIOINDetail");
        requestServer(params, url, ACT_IO_IN_Detail);
    }

    /**
     * 查询支出详情
     */
    public void queryIOOutDetail(String ioState,String ioId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IOState", ioState);
        params.put("IOId", ioId);
        String url = APPUrl.getTransPath("User/IO/QueryIOOUTDetail");
        requestServer(params, url, ACT_IO_OUT_Detail);
    }

    /**
     * 查询批号
     *
     */
    public  void queryIOSNList(String searchKey, String id, String type, int page, int rp) throws JSONException {
        // id and type are sent as Id and Type, with searchKey untrimmed and page and rp as ints.
        JSONObject params = new JSONObject();
        params.put("SearchKey", searchKey);
        params.put("Id", id);
        params.put("Type", type);
        params.put("Page", page);
        params.put("Rp", rp);
        String url = APPUrl.getTransPath("User/IO/IOSNSelect");
        requestServer(params, url, ACT_IO_SN_Select);
    }

}
