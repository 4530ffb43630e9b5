/*
 * Builds the client requests: listing, saving and removing client categories, fetching the
 * invitation QR-code image, an initial client lookup, the main client search, client detail and a
 * drop-down client list. Each method packs its arguments into a JSONObject under the server's
 * field names. It resolves a User/Client path through APPUrl.getTransPath and passes the object
 * and the path with one ACT_ tag to the inherited requestServer. The two long search methods share
 * one field mapping and the same FilterClient and PermFlag rules. They differ in endpoint, in tag
 * and in how the branch arguments map to keys. No state is kept between calls.
 */
package com.welsavel.qsm.wise.seller.business;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.business.BaseBusiness;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.BusiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客商业务
 *
 */
public class CustomBusiness extends BaseBusiness {

    /**============== 请求标识 ==============*/
    /** 保存 **/
    public static final String ACT_saveCustom = "CustomBusiness.saveCustom";
    /** 删除 **/
    public static final String ACT_RemoveCustom = "CustomBusiness.removeCustom";
    /** 查询 **/
    public static final String ACT_QueryCustom = "CustomBusiness.QueryCustom";
    /** 查询详情 **/
    public static final String ACT_QueryCustomDetail = "CustomBusiness.QueryCustomDetail";
    /** 查询对象列表 **/
    public static final String ACT_ClientList = "CustomBusiness.ClientList";
    /**查询客商**/
    public static final String ACT_QueryInitCustom = "CustomBusiness.QueryInitCustom";
    /**客户分类**/
    public static final String ACT_QueryCustomClassByParentClassId = "CustomBusiness.QueryCustomClassByParentClassId";
    /**保存客户分类**/
    public static final String ACT_SaveCustomerClass = "CustomBusiness.SaveCustomerClass";
    /**删除客户分类**/
    public static final String ACT_RemoveCustomerClass = "CustomBusiness.RemoveCustomerClass";
    /**查询二维码图片**/
    public static final String ACT_QueryQRCodeImg = "CustomBusiness.ACT_QueryQRCodeImg";

    public CustomBusiness(BaseActivity activity) {
        super(activity);
    }


    /**
     * 查询客户分类
     */
    public void queryCustomClassByParentId(String parentClassId ,int page,int rp) throws JSONException {
        // parentClassId is sent as given. page and rp go out as ints for paging, like every
        // Page/Rp pair in this class.
        JSONObject params = new JSONObject();
        params.put("ParentClassId",parentClassId);
        params.put("Page",page);
        params.put("Rp",rp);

        String url = APPUrl.getTransPath("User/Client/QueryClientClassByParentClassId");
        requestServer(params, url, ACT_QueryCustomClassByParentClassId);
    }

    /**
     * 查询客户二维码
     */
    public void queryQRCodeImg() {
        // No fields are put, so an empty JSON object is sent, and this method, unlike the others
        // here, declares no JSONException.
        JSONObject params = new JSONObject();
        String url = APPUrl.getTransPath("User/Client/GetInvitationQRCodeImg");
        requestServer(params, url, ACT_QueryQRCodeImg);
    }

    /**
     * 保存客户分类
     */
    public void saveCustomClass(String classId,
                                String parentClassId,
                                String className,
                                String contactId,
                                String sobId,
                                String branchId,
                                String createUserId) throws JSONException {
        // Unlike ClearanceBusiness, this takes the account and creator ids from the caller rather
        // than from UserLoginInfo. The caller must therefore supply contactId, sobId and
        // createUserId itself.
        JSONObject params = new JSONObject();
        params.put("ClassId",classId);
        params.put("ParentClassId",parentClassId);
        params.put("ClassName",className);
        params.put("ContactId",contactId);
        params.put("SOBId",sobId);
        params.put("BranchId",branchId);
        params.put("CreateUserId",createUserId);

        String url = APPUrl.getTransPath("User/Client/SaveClientClass");
        requestServer(params, url, ACT_SaveCustomerClass);
    }

    /**
     * 删除客户分类
     */
    public void removeCustomClass(String classId)throws JSONException {
        // Only the category id is sent.
        JSONObject params = new JSONObject();
        params.put("ClassId",classId);
        String url = APPUrl.getTransPath("User/Client/RemoveClientClass");
        requestServer(params, url, ACT_RemoveCustomerClass);
    }

    /**
     * 查询客商-用于初始化
     *
     * @throws JSONException
     */
    public void queryInitCustom(String searchKey,int page,int rp) throws JSONException {
        // searchKey goes out untrimmed, unlike the trimmed SearchKey of queryCustom and
        // queryClientDropDown.
        JSONObject params = new JSONObject();
        params.put("SearchKey", searchKey);
        params.put("Page", page);
        params.put("Rp", rp);

        String url = APPUrl.getTransPath("User/Client/QueryInitClient");
        requestServer(params, url, ACT_QueryInitCustom);
    }



    /**
     * 查询客户信息
     *
     * @throws JSONException
     */
    public void queryCustom(String sysClientFlag, String branchId, String loginBranchId, String assignFlag, String sourceBranchId,
                            String filterShareType, String searchType, String queryContent, String classId,
                            String customClass, String code, String name, String linkMan, String telephone, String className,
                            String area, String contactId, String sobId, int Page, int Rp, String relateBranchId,
                            String relateFlag, String showStopFlag, String sidx, String sord, String customLevel,
                            String internetFlag, String gkId, String sysFlag, boolean isPerm) throws JSONException {
        // queryContent and sysFlag must be non-null, since trim and equals are called on them.
        // branchId is sent as FilterBranchId and sourceBranchId as BranchId. queryClientDropDown
        // instead sends branchId as BranchId.
        JSONObject params = new JSONObject();
        params.put("FilterBranchId",branchId);
        params.put("NowUserBranchId", loginBranchId);
        params.put("IsSelect", assignFlag);
        params.put("BranchId", sourceBranchId);
        params.put("SearchType", searchType);
        params.put("ClientRemark", customClass);
        params.put("IsShared", filterShareType);
        params.put("ClassId", classId);
        params.put("SearchKey", queryContent.trim());
        params.put("ClientCode", code);
        params.put("ClientName", name);
        params.put("ClientLink",linkMan);
        params.put("ClientTel", telephone);
        params.put("ClientClassName", className);
        params.put("AreaName", area);
        // These two keys are lower-case, unlike ContactId and SOBId in the other requests of this
        // package.
        params.put("contactid", contactId);
        params.put("sobid", sobId);
        params.put("Page", Page);
        params.put("Rp", Rp);
        params.put("SortName", sidx);
        params.put("SortOrder", sord);
        params.put("IsRelate", relateFlag);
        params.put("IsShowStop", showStopFlag);
        params.put("RelateId", relateBranchId);
        params.put("ClientRank", customLevel);
        params.put("OpenInternetShopState", internetFlag);
        params.put("BusiUserId", gkId);
        params.put("IsAudit", sysClientFlag);

        // sysFlag "1" is rewritten to FilterClient "2" unless the product type is 51. With product
        // type 51, or with any other sysFlag, the value passes through. For example, sysFlag "1"
        // on product type 3 sends "2", while sysFlag "0" sends "0" on every product type.
        if (sysFlag.equals("1") && BusiUtil.getProductType() != 51) {
            params.put("FilterClient", "2");
        } else {
            params.put("FilterClient", sysFlag);
        }

        // 根据权限进行数据过滤
        if (isPerm && BusiUtil.getProductType() != 3 && !UserLoginInfo.getInstances().getIsAdmin()) {
            // Reached only when isPerm is true, the product type is not 3 and the logged-in user
            // is not an admin. Otherwise no PermFlag key is sent at all.
            params.put("PermFlag", UserLoginInfo.getInstances().getPermFlag());
        }
        String url = APPUrl.getTransPath("User/Client/QueryClient");
        requestServer(params, url, ACT_QueryCustom);
    }

    /**
     * 查询客户详情
     *
     * @throws JSONException
     */
    public void queryCustomDetail(String customID) throws JSONException {
        // Only the client id is sent, without the account or paging keys used by the searches.
        JSONObject params = new JSONObject();
        params.put("ClientId", customID);

        String url = APPUrl.getTransPath("User/Client/QueryClientById");
        requestServer(params, url, ACT_QueryCustomDetail);
    }

    /**
     * 下拉查询客户信息
     *
     * @throws JSONException
     * @param isQueryForAbout 为true时按权限过滤
     */
    public void queryClientDropDown(String sysClientFlag, String branchId, String loginBranchId, String assignFlag, String sourceBranchId,
                      String filterShareType, String searchType, String queryContent, String classId,
                      String customClass, String code, String name, String linkMan, String telephone, String className,
                      String area, String contactId, String sobId, int page, int rp, String relateBranchId, String relateFlag, String showStopFlag,
                      String sidx, String sord, String customLevel, String internetFlag, String gkId, String sysFlag, boolean isQueryForAbout) throws JSONException {
        // The field mapping follows queryCustom, with the same non-null needs on queryContent and
        // sysFlag. The differences are that branchId goes out as BranchId, no FilterBranchId is
        // sent, and the request targets ClientList under ACT_ClientList.
        JSONObject params = new JSONObject();
        params.put("BranchId", branchId);
        params.put("NowUserBranchId", loginBranchId);
        params.put("IsSelect", assignFlag);
        params.put("SearchType", searchType);
        params.put("ClientRemark", customClass);
        params.put("IsShared", filterShareType);
        params.put("ClassId", classId);
        params.put("SearchKey", queryContent.trim());
        params.put("ClientCode", code);
        params.put("ClientName", name);
        params.put("ClientLink", linkMan);
        params.put("ClientTel", telephone);
        params.put("ClientClassName", className);
        params.put("AreaName", area);
        params.put("contactid", contactId);
        params.put("sobid", sobId);
        params.put("Page", page);
        params.put("Rp", rp);
        params.put("SortName", sidx);
        params.put("SortOrder", sord);
        params.put("IsRelate", relateFlag);
        params.put("IsShowStop", showStopFlag);
        params.put("RelateId", relateBranchId);
        params.put("ClientRank", customLevel);
        params.put("OpenInternetShopState", internetFlag);
        params.put("BusiUserId", gkId);
        params.put("IsAudit", sysClientFlag);

        // Same rule as queryCustom: "1" becomes "2" except under product type 51.
        if (sysFlag.equals("1") && BusiUtil.getProductType() != 51) {
            params.put("FilterClient", "2");
        } else {
            params.put("FilterClient", sysFlag);
        }

        // 根据权限进行数据过滤
        if (isQueryForAbout && BusiUtil.getProductType() != 3 && !UserLoginInfo.getInstances().getIsAdmin()) {
            // isQueryForAbout plays the part of queryCustom's isPerm. Admins and product type 3
            // never get a PermFlag.
            params.put("PermFlag", UserLoginInfo.getInstances().getPermFlag());
        }

        String url = APPUrl.getTransPath("User/Client/ClientList");
        requestServer(params, url, ACT_ClientList);
    }
}
