/*
 * Builds the settlement (WriteOff) requests: querying the bills that can be settled, listing and
 * reading settlements, adding one and reversing one. Each method fills a JSONObject, stamping it
 * with the logged-in account's ContactId and SOBId from the UserLoginInfo singleton. It then
 * resolves a User/WriteOff path through APPUrl.getTransPath and passes the object and the path
 * with one of the ACT_Clearance tags to the inherited requestServer. The methods keep no state of
 * their own, so they can be called in any order, and each call reads the current login afresh.
 */
package com.welsavel.qsm.wise.seller.business;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.business.BaseBusiness;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算业务
 *
 */
public class ClearanceBusiness extends BaseBusiness {

    /**=============== 请求标识 ===============*/
    /** 单据查询 **/
    public static String ACT_Clearance_QueryReceivePayList = "ClearanceBusiness.QueryReceivePayList";
    /** 查询结算列表 **/
    public static String ACT_Clearance_QueryClearanceList = "ClearanceBusiness.QueryClearanceList";
    /** 查询结算 **/
    public static String ACT_Clearance_QueryClearanceDetail = "ClearanceBusiness.QueryClearanceDetail";
    /** 新增结算 **/
    public static String ACT_Clearance_AddClearance = "ClearanceBusiness.AddClearance";
    /** 删除结算 **/
    public static String ACT_Clearance_RemoveClearance = "ClearanceBusiness.RemoveClearance";

    public ClearanceBusiness(BaseActivity activity) {
        super(activity);
    }

    /**
     * 查询结算明细
     *
     * @throws JSONException
     */
    public void queryClearanceDetail(String WOId) throws JSONException {
        // Only the account keys and the settlement id are sent. The same WOId key is used by
        // removeClearance.
        JSONObject params = new JSONObject();

        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("WOId", WOId);

        String url = APPUrl.getTransPath("User/WriteOff/Detail");
        requestServer(params, url, ACT_Clearance_QueryClearanceDetail);
    }

    /**
     * 查询结算记录
     *
     * @throws JSONException
     */
    public void queryClearanceList(String searchType, String searchKey, String showWriteBack,
                                   String startDate, String endDate,
                                   String stratMakeDate, String endMakeDate,
                                   String filtermanId, String filterbusiManId, String busiTypeCode,
                                   int Page, int Rp, String filterCsId, boolean isSupplier, String branchId,
                                   boolean isAll, String sidx, String sord) throws JSONException {
        // Search, date, user and sort arguments are sent as the caller formatted them. The fields
        // worked out below are IsShowWriteBack, the client or supplier id, BusiType, LoginUserId,
        // the branch keys and IsAdmin.
        JSONObject params = new JSONObject();
        params.put("SearchKey", searchKey);
        params.put("SearchType", searchType);
        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("StartBusiDate", startDate);
        params.put("EndBusiDate", endDate);
        params.put("StartCreateDate", stratMakeDate);
        params.put("EndCreateDate", endMakeDate);
        params.put("CreateUserId", filtermanId);
        params.put("OperateUserId", filterbusiManId);
        params.put("SortName", sidx);
        params.put("SortOrder", sord);
        // An empty showWriteBack is sent as "0".
        params.put("IsShowWriteBack", StringUtil.isStringEmpty(showWriteBack) ? "0" : showWriteBack);

        // No ClientId or SupplierId is sent when the id is empty.
        if (StringUtil.isStringNotEmpty(filterCsId)) {
            // isSupplier picks the key. With false the id goes out as ClientId, with true as
            // SupplierId, and the two are never sent together.
            if (!isSupplier) { // 客户
                params.put("ClientId", filterCsId);
            } else {
                params.put("SupplierId", filterCsId);
            }
        }

        // The caller's type codes are shifted up by one for the server: "0" becomes "1", "1"
        // becomes "2" and "2" becomes "3". The else-if chain matters, because with separate ifs
        // "0" would cascade all the way to "3". Any other value is sent unchanged.
        if ("0".equals(busiTypeCode)) {
            busiTypeCode = "1";
        } else if ("1".equals(busiTypeCode)) {
            busiTypeCode = "2";
        } else if ("2".equals(busiTypeCode)) {
            busiTypeCode = "3";
        }

        params.put("BusiType", busiTypeCode);
        params.put("Page", Page);
        params.put("Rp", Rp);
        // With isAll the user filter is the empty string. Otherwise it is the logged-in user's id.
        params.put("LoginUserId", isAll ? "" : UserLoginInfo.getInstances().getUserId());
        // Branch keys are sent only in the multi-store version. BranchId is sent only when
        // branchId is non-empty and isAll is false, so isAll also drops the branch filter.
        if (UserLoginInfo.getInstances().getIsManyStoreVersion()) {
            params.put("IsSysBranch", UserLoginInfo.getInstances().getIsSysBranch());
            if (StringUtil.isStringNotEmpty(branchId) && !isAll) {
                params.put("BranchId", branchId);
            }
        }
        // || binds tighter than ?:, so this reads (isAll || admin) ? "1" : "0". For example, isAll
        // true with a non-admin user still sends "1".
        params.put("IsAdmin", isAll || UserLoginInfo.getInstances().getIsAdmin() ? "1" : "0");

        String url = APPUrl.getTransPath("User/WriteOff/QueryList");
        requestServer(params, url, ACT_Clearance_QueryClearanceList);
    }

    /**
     * 收付款记录
     *
     * @throws JSONException
     */
    public void queryReceivePayList(String billcode, String branch, String flag,
                                    String customer, String provicer,
                                    String startdate, String enddate,
                                    String loadstartdate, String loadendate,
                                    String manager, String maker,
                                    boolean filterOverdue, int Page, int Rp, String wfBusiDate) throws JSONException {
        // Unlike the other queries in this class, this one also sends the user id and BusiUtil's
        // product type. It also sends branch as BranchId whatever the version.
        JSONObject params = new JSONObject();
        params.put("BillCode", billcode);
        params.put("UserId", UserLoginInfo.getInstances().getUserId());
        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("BranchId", branch);
        params.put("Type", flag);
        params.put("ClientName", customer);
        params.put("SupplierName", provicer);
        params.put("StartBusiDate", startdate);
        params.put("EndBusiDate", enddate);
        params.put("StartCreateDate", loadstartdate);
        params.put("EndCreateDate", loadendate);
        params.put("BusiUserId", manager);
        params.put("CreateUserId", maker);
        params.put("ProductType", BusiUtil.getProductType());
        // Sent as an int, not a string. The value is 1 only when flag is "1" and filterOverdue is
        // true; any other flag sends 0 whatever filterOverdue says.
        params.put("IsOnlyShowOverdueBill", "1".equals(flag) ? (filterOverdue ? 1 : 0) : 0);

        // In the multi-store version the login branch goes out as LoginBranchId beside the
        // caller's BranchId.
        if (UserLoginInfo.getInstances().getIsManyStoreVersion()) {
            params.put("IsSysBranch", UserLoginInfo.getInstances().getIsSysBranch());
            params.put("LoginBranchId", UserLoginInfo.getInstances().getBranchId());
        }

        // manager must be non-null because equals is called on it. When it is "0" or "1" it is
        // treated as a type code, not a user id. put replaces the BusiUserId set above with "" and
        // sends the code as BusiUserType, so manager "1" yields BusiUserId "" and BusiUserType
        // "1".
        if (manager.equals("1") || manager.equals("0")) {
            params.put("BusiUserId", "");
            params.put("BusiUserType", manager);
        }

        params.put("Page", Page);
        params.put("Rp", Rp);
        params.put("WFBusiDate", wfBusiDate);

        String url = APPUrl.getTransPath("User/WriteOff/QueryBillList");
        requestServer(params, url, ACT_Clearance_QueryReceivePayList);
    }

    /**
     * 删除结算
     *
     * @throws JSONException
     */
    public void removeClearance(String id) throws JSONException {
        // Reversal sends just the account keys and the settlement id to the WriteBack endpoint.
        JSONObject params = new JSONObject();
        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("WOId", id);

        String url = APPUrl.getTransPath("User/WriteOff/WriteBack");
        requestServer(params, url, ACT_Clearance_RemoveClearance);
    }

    /**
     * 保存结算
     *
     * @throws JSONException
     */
    public void saveClearance(String no, String branch, String woType,
                              String customer, String provicer,
                              String manager, String woDate,
                              String sumamonut, String remark,
                              String billDetails) throws JSONException {
        // Amount and date are strings formatted by the caller, and billDetails is put as a plain
        // string, so the server receives a string field, not a nested array. WOSource is always
        // the int 1, and CreateUserId is always the logged-in user.
        JSONObject params = new JSONObject();

        params.put("WONO", no);
        params.put("ContactId", UserLoginInfo.getInstances().getContactId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("BranchId", branch);
        params.put("WOType", woType);
        params.put("ClientName", customer);
        params.put("SupplierName", provicer);
        params.put("WOUserId", manager);
        params.put("WODate", woDate);
        params.put("WOAmt", sumamonut);
        params.put("WORemark", remark);
        params.put("WOSource", 1);
        params.put("CreateUserId", UserLoginInfo.getInstances().getUserId());
        params.put("BillDetail", billDetails);
        String url = APPUrl.getTransPath("User/WriteOff/Add");
        requestServer(params, url, ACT_Clearance_AddClearance);
    }

}
