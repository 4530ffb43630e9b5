/*
 * Builds financial requests: project lookups, the receivable and payable list and detail, receipts
 * and payments for one client or supplier, and reversal of an income or expense entry. Each method
 * fills a JSONObject, and most of them add the logged-in account's ContactId and SOBId from
 * UserLoginInfo. The method resolves a User path through APPUrl.getTransPath and passes the object
 * and the path with an ACT_ tag to the inherited requestServer. No state is kept between calls.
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

public class FinanacialManagementBusiness extends BaseBusiness {

    /**================请求标识 ================*/
    /** 配指项目查询 **/
    public static final String ACT_Project_QueryProject = "FinanacialManagementBusiness.ACT_Project_QueryProject";
    /** 配指项目保存 **/
    public static final String ACT_Project_SaveProject = "FinanacialManagementBusiness.ACT_Project_SaveProject";
    /** 配指项目删除 **/
    public static final String ACT_Project_RemoveProject = "FinanacialManagementBusiness.ACT_Project_RemoveProject";
    /** 查询名片相关信息 **/
    public static final String ACT_QueryTCardInfo = "FinanacialManagementBusiness.ACT_QueryTCardInfo";
    /**应收应付**/
    public static final String ACT_QueryReceivePayables = "tenementBusiness.QueryReceivePayables";
    /**保存应收应付**/
    public static final String ACT_SaveReceivePayables = "tenementBusiness.SaveReceivePayables";
    /**详情 应收应付**/
    public static final String ACT_detailReceivePay = "tenementBusiness.detailReceivePay";
    /**删除应收应付**/
    public static final String ACT_DeleteReceivePayables = "tenementBusiness.DeleteReceivePayables";
    /**通过客商Id查询收付款**/
    public static final String ACT_ReceivePay_QueryReceivePayByCSId = "ACT_ReceivePay_QueryReceivePayByCSId";
    /**保存收入、支出**/
    public static final String ACT_SaveIncomeAndPay = "tenementBusiness.SaveIncomeAndPay";
    /**查询收入、支出**/
    public static final String ACT_QueryIncomeAndPay = "tenementBusiness.QueryIncomeAndPay";
    /**
     * 查询流水账
     */
    public static final String ACT_QueryRunningAccount ="tenementBusiness.runningAccount";

	/**删除收收入和支出**/
	public static final String ACT_IncomeAndPay_WriteBack = "tenementBusiness.ACT_IncomeAndPay_WriteBack";
    public FinanacialManagementBusiness(BaseActivity activity) {
        super(activity);
    }

    /**
     * 查询项目
     *
     * @throws JSONException
     */
    public void queryProject(String projectValue, int Page, int Rp)
            throws JSONException {
        // projectValue goes out as SearchProjectType with paging ints. No account keys are added
        // here.
        JSONObject params = new JSONObject();
        params.put("SearchProjectType", projectValue);
        params.put("Page", Page);
        params.put("Rp", Rp);
        String url = APPUrl.getTransPath("User/Project/QueryProject");
        requestServer(params, url, ACT_Project_QueryProject);
    }

    /**
     * 查询收付款详情
     *
     * @throws JSONException
     */
    public void queryReceiveAndPayDetail(String id,String type) throws JSONException {
        // type is sent under ClientType and id under Id, together with the account keys.
        JSONObject params = new JSONObject();
        params.put("ClientType",type);
        params.put("Id",id);
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        params.put("ContactId",UserLoginInfo.getInstances().getContactId());
        String url = APPUrl.getTransPath("User/ReceiveAndPay/ReceivePayDetail");
        requestServer(params, url, ACT_detailReceivePay);
    }

    /**
     * 通过客商Id查询收付款
     *
     * @throws JSONException
     */
    public void queryReceivePayByCSId(String id,String ClientType ,String SupplierName) throws JSONException {
        // The argument named ClientType is sent under Type and SupplierName under CSName, beside
        // the client or supplier id as CSId.
        JSONObject params = new JSONObject();
        params.put("CSId",id);
        params.put("Type",ClientType);
        params.put("ContactId",UserLoginInfo.getInstances().getContactId());
        params.put("SOBId",UserLoginInfo.getInstances().getSobId());
        params.put("CSName",SupplierName);
        String url = APPUrl.getTransPath("User/ReceiveAndPay/QueryReceivePayByCSId");
        requestServer(params, url, ACT_ReceivePay_QueryReceivePayByCSId);
    }
    /**
     * 查询应收应付
     *
     * @throws JSONException
     * @param searchType 搜索类型
     * @param page 当前页
     * @param rp 每页记录数
     */
    public void queryReceivePayables(String showDebt, String branchId,
                                     String searchType, String searchKey,
                                     String code, String type, String name,
                                     int page, int rp,
                                     String debtTermType, String startDate, String endDate,
                                     String accountPeriodState, String customId, String state) throws JSONException {
        // code, type and name are sent as Code, Type and Name beside the search pair. The date
        // range and debt term fields pass through unchanged.
        JSONObject params = new JSONObject();
        params.put("SearchType", searchType);
        params.put("SearchKey",searchKey);
        params.put("Code",code);
        params.put("Type",type);
        params.put("Name", name);
        // When branchId is empty, BranchId is left out entirely rather than sent blank.
        if(StringUtil.isStringNotEmpty(branchId)){
            params.put("BranchId", branchId);
        }
        // showDebt must be non-null because equals is called on it. An empty value is sent as "0".
        params.put("ShowDebt", showDebt.equals("") ? "0" : showDebt);
        params.put("Page",page);
        params.put("Rp",rp);
        params.put("DebtTermType",debtTermType);
        params.put("StartDate",startDate);
        params.put("EndDate",endDate);
        // This key is lower-case, unlike the keys around it.
        params.put("accountperiodstate",accountPeriodState);
        params.put("ContactId",UserLoginInfo.getInstances().getContactId());
        params.put("UserId", UserLoginInfo.getInstances().getUserId());
        params.put("SOBId", UserLoginInfo.getInstances().getSobId());
        // customId goes out as CSId, the key queryReceivePayByCSId also uses for a client or
        // supplier id. state goes out as IsShowStop.
        params.put("CSId",customId);
        params.put("IsShowStop", state);

        // 根据权限进行数据过滤
        if (BusiUtil.getProductType() != 3 && !UserLoginInfo.getInstances().getIsAdmin()) {
            // Unlike the CustomBusiness searches, there is no caller switch here. Every non-admin
            // user outside product type 3 gets a PermFlag.
            params.put("PermFlag", UserLoginInfo.getInstances().getPermFlag());
        }
        String url = APPUrl.getTransPath("User/ReceiveAndPay/QueryReceivePayList");
        requestServer(params, url, ACT_QueryReceivePayables);
    }

    /**
     * 删除收入和支出
     * @param capitalId 收入/支出 Id(编号)
     * @throws JSONException
     */
    public void writeBack(String capitalId) throws JSONException {
        // Only the entry id is sent, with no account keys.
        JSONObject params = new JSONObject();
        params.put("CapitalId", capitalId);

        String url = APPUrl.getTransPath("User/IncomeAndPay/WriteBack");
        requestServer(params, url, ACT_IncomeAndPay_WriteBack);
    }
}
