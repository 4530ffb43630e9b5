/*
 * Turns a received push payload into on-screen effects. For ordinary pushes it posts sticky
 * red-dot events for some bill types and then opens the page that the push type maps to. For
 * marketing pushes it opens a URL, an intent action, an H5 page or a settings screen named in the
 * payload. excuPushData is the only entry point; it stores pushtype and productversion in instance
 * fields, so those values carry over between calls on one instance. When the user is not logged
 * in, both branches build a launcher intent to a Splash activity and copy the push data into
 * extras and into PushUtil's static fields. Any exception, from a missing JSON key to a failed
 * startActivity, is caught by one handler that prints the stack trace.
 */
package com.welsavel.qsm.wise.seller.push;

import static com.welsavel.qsm.app.core.common.WiseActions.H5OtherWebActivity_Action;
import static com.welsavel.qsm.app.core.common.WiseActions.H5WebActivity_Action;
import static com.welsavel.qsm.wise.seller.event.ShowRedDotEvent.EventType.EVENT_TYPE_SHOW_RED_DOT;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.CommonBusiness;
import com.welsavel.qsm.app.core.common.LogUtil;
import com.welsavel.qsm.app.core.common.MenuId;
import com.welsavel.qsm.app.core.common.PushUtil;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.goods.sale.SaleUndersellingListActivity;
import com.welsavel.qsm.wise.seller.activity.h5.H5OtherWebActivity;
import com.welsavel.qsm.wise.seller.activity.h5.H5Path;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;
import com.welsavel.qsm.wise.seller.activity.h5.VueCommonActivity;
import com.welsavel.qsm.wise.seller.activity.help.HelpCenterActivity;
import com.welsavel.qsm.wise.seller.activity.main.AdActivity;
import com.welsavel.qsm.wise.seller.activity.pay.ProductPayActivity;
import com.welsavel.qsm.wise.seller.activity.setting.config.ConfigActivity;
import com.welsavel.qsm.wise.seller.event.ShowRedDotEvent;
import com.welsavel.qsm.wise.seller.h5.PageUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description 推送页面处理工具类
 */
public class PushPageUtil {
    /**
     * Overwritten on every call from the required productversion key. It picks the red-dot rule
     * for "51" and the package of the Splash target when the user is not logged in.
     */
    private String productVersion = "1";
    /**
     * Holds the push type that drives every switch below. It is only reassigned when pushtype is
     * non-empty, so an empty pushtype keeps the value from the previous call on this instance (0
     * on a fresh one).
     */
    private int pushType = 0;
    /**
     * Log tag used by most of the debug lines. A few calls pass the same literal text directly.
     */
    private String logTag = "PushPageUtil";
    /**
     * 执行跳转推送的数据（页面类型、跳转地址等等）
     *
     * @param data jsonObject格式的数据
     * @param isMarketingPush 是否是运营推送,0普通推送,1运营推送
     */
    public void excuPushData(JSONObject data, Context context, int isMarketingPush) {
        // The whole handler sits in one try. org.json getString throws when a key is absent, and
        // parseInt throws on non-numeric text; either one jumps to the catch and skips every later
        // step, including starting any activity.
        try {
            LogUtil.d(logTag, "推送数据：" + data.toString());
            LogUtil.d(logTag, "运营推送标记：" + isMarketingPush);
            // pushtype is read with getString, so the key must be present even when its value is
            // empty. A value such as "abc" makes parseInt throw, and nothing further happens.
            if (StringUtil.isStringNotEmpty(data.getString("pushtype"))){
                pushType = Integer.parseInt(data.getString("pushtype"));
            }
            // productversion is required. It is read after pushType has been set, so a missing
            // productversion still leaves pushType updated for the next call.
            productVersion = data.getString("productversion");
            LogUtil.d(logTag, "BaseActivity.isLogin=" + BaseActivity.isLogin + "   AndroidUtil.isAppRunBackground(context)=" + AndroidUtil.isAppRunBackground(context));
            //接收到推送消息后，推送单据类型1、2、3、6、9时，将首页对应单据菜单展示小红点
            if(0 == isMarketingPush && BaseActivity.isLogin && (1 == pushType || 2 == pushType || 3 == pushType || 6 == pushType || pushType == 9)){
                // Version "51" gets the extra PrecautionActivity dot for all five types; other
                // versions get it only for type 9. For example, version "51" with type 3 posts
                // PrecautionActivity and then SaleListActivity.
                if ("51".equals(productVersion)) {
                    if(1 == pushType || 2 == pushType || 3 == pushType || 6 == pushType || pushType == 9){
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT,"PrecautionActivity"));
                    }
                } else {
                    // Outside version "51", only the undersold-goods type also marks
                    // PrecautionActivity. Type 9 therefore always posts two events:
                    // PrecautionActivity here and SaleUndersellingListActivity in the switch.
                    if (pushType == 9) {
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT, "PrecautionActivity"));
                    }
                }
                // Each type posts one more event whose string names the home menu to mark.
                // EventBus keeps only the latest sticky event per event class, so a subscriber
                // that registers later sees just the last ShowRedDotEvent posted here.
                switch (pushType) {
                    case 1://出货单消息推送
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT,"IOOutListActivity"));
                        break;
                    case 2://入货单消息推送
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT,"IOInListActivity"));
                        break;
                    case 3://销售单消息推送
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT, "SaleListActivity"));
                        break;
                    case 6://销售订单
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT,"SaleOrderList"));
                        break;
                    case 9://滞销品列表
                        EventBus.getDefault().postSticky(new ShowRedDotEvent(EVENT_TYPE_SHOW_RED_DOT,"SaleUndersellingListActivity"));
                        break;
                }
            }

            //判断是否有常规跳转的url
            String weburl = "",yesterday="",nowDay = "",busiId = "",busiType = "",path = "";
            // The ordinary-push branch reads optional fields with has() first, so absent keys
            // leave them as empty strings instead of throwing. The marketing branch in the else
            // reads only path.
            if(isMarketingPush == 0){
                //这几个字段先获取，后面可能需要使用:weburl-地址，yesterday-运营日期，busiId-单据id，busiType-单据类型
                if (data.has("weburl")){
                    // weburl routes the push straight to an ad or pay page below. For type 35 it
                    // is instead handed to the help center as HelpUrl.
                    weburl = data.getString("weburl");
                }
                if (data.has("yesterday")){
                    // yesterday is passed to PushUtil, used as the report date for type 15, and
                    // used as EndDate in the logged-out extras.
                    yesterday = data.getString("yesterday");
                }
                if (data.has("nowday")){
                    // nowDay is only used as StartDate in the logged-out extras, for every type
                    // except 15.
                    nowDay = data.getString("nowday");
                }
                if(data.has("busiid")){
                    // busiId identifies the bill or record for detail pages (type 41 and types 43
                    // to 67). It is also forwarded as BillId to the Splash when non-empty.
                    busiId = data.getString("busiid");
                }
                if(data.has("busitype")){
                    // busiType is compared as a string in case 41 to pick the detail page, such as
                    // "3" for a sale or "101" for a purchase order.
                    busiType = data.getString("busitype");
                }

                //有跳转地址时（帮助中心推送除外），跳转到广告页或支付页
                if (StringUtil.isStringNotEmpty(weburl) && 35 != pushType) {
                    // This route runs whether or not the user is logged in, and it returns before
                    // any Splash or PushUtil handling.
                    Intent mainIntent = new Intent();
                    //地址后追加version参数
                    if (weburl.indexOf("?") > 0){
                        weburl = weburl + "&version=" + System.currentTimeMillis();
                    }else{
                        weburl = weburl + "?version=" + System.currentTimeMillis();
                    }

                    //若是首页运营海报跳转，需要跳转到专门的广告页AdActivity
                    if (weburl.indexOf("flag=home_ad")>-1){
                        // The contact id is read from the shared login singleton, so it reflects
                        // whoever is logged in when the push arrives.
                        weburl +="&ContactId=" + UserLoginInfo.getInstances().getContactId();
                        mainIntent.putExtra("AdUrl",weburl);
                        mainIntent.setClass(context, AdActivity.class);
                    }else{//其他地址进入支付页
                        // Every other weburl opens the pay page under the extra key "Url", not
                        // "AdUrl", so the two targets read different keys.
                        mainIntent.setClass(context, ProductPayActivity.class);
                        mainIntent.putExtra("Url",weburl);
                        // Title is optional: it is added only when the key exists and is
                        // non-empty. Otherwise the pay page gets no Title extra.
                        if (data.has("title") && StringUtil.isStringNotEmpty(data.getString("title"))) {
                            mainIntent.putExtra("Title",data.getString("title"));
                        }
                    }
                    // This intent was built with setClass and no action, so the logged action here
                    // is null.
                    LogUtil.d(logTag, "跳转页面的Action为：" + mainIntent.getAction());
                    //调用context.startActivity(mainIntent);跳转到相应的页面
                    if (mainIntent != null && StringUtil.isStringEmpty("")) {
                        // The intent is explicit, so it starts the ad or pay page directly; any
                        // failure here goes to the outer catch.
                        context.startActivity(mainIntent);
                    } else {
                        AndroidUtil.showToast("");
                    }
                    //没必要再执行下面的代码了，直接跳出处理
                    return ;
                }
                
                //根据跳转地址及状态不同，生成不同的跳转Intent
                Intent mainIntent = null;
                //无权限时的提示信息，不为空时不跳转
                String errorMsg = "";
                // Logged-out users are sent to a Splash activity instead of the target page. The
                // package is chosen by flavor: with isZHSMApp, versions "63" and "3" use a .free
                // package and others the base one. Otherwise "3" uses .free, "51" uses .household
                // or .order depending on isHouseholdApp, and all other versions use the base
                // package.
                if(!BaseActivity.isLogin){//跳转到启动页
                    ComponentName componentName = null;
                    if(BusiUtil.isZHSMApp()){
                        if("63".equals(productVersion) || "3".equals(productVersion)){
                            componentName = new ComponentName("com.joyintech.wise.seller.free", "com.welsavel.qsm.wise.seller.activity.Splash");
                        }else{
                            componentName = new ComponentName("com.joyintech.wise.seller", "com.welsavel.qsm.wise.seller.activity.Splash");
                        }
                    }else{
                        if("3".equals(productVersion)){
                            componentName = new ComponentName("com.welsavel.qsm.wise.seller.free", "com.welsavel.qsm.wise.seller.activity.Splash");
                        }else if("51".equals(productVersion)){
                            if(BusiUtil.isHouseholdApp()){
                                componentName = new ComponentName("com.welsavel.qsm.wise.seller.household", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }else{
                                componentName = new ComponentName("com.welsavel.qsm.wise.seller.order", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }
                        }else {
                            componentName = new ComponentName("com.welsavel.qsm.wise.seller", "com.welsavel.qsm.wise.seller.activity.Splash");
                        }
                    }
                    // ACTION_MAIN with an explicit component, plus CATEGORY_LAUNCHER added later,
                    // makes this a launcher-style start of the Splash. The push details travel
                    // only as extras.
                    mainIntent = new Intent(Intent.ACTION_MAIN);
                    mainIntent.setComponent(componentName);
                }else{
                    mainIntent = new Intent();
                }
                // This branch uses the key "Productversion", while the marketing branch uses
                // "ProductVersion"; code reading the extras must match each spelling exactly.
                mainIntent.putExtra("Productversion",productVersion);
                mainIntent.putExtra("PushType",pushType);
                // Always false in this branch, since isMarketingPush is 0 here. It is still
                // written so the receiving page can tell the two kinds of push apart.
                mainIntent.putExtra("IsMarketingPush",1 == isMarketingPush);

                if(BaseActivity.isLogin){
                    // Records a page log under a fixed code through the current base activity
                    // before routing. It runs only for logged-in users.
                    CommonBusiness common = new CommonBusiness(BaseActivity.baseAct);
                    common.savePageLog("MT1279");
                    // The type, marketing flag and report date are also kept in PushUtil's static
                    // fields, shared with code outside this method. They are set before the
                    // switch, so they are stored even when a permission check later blocks the
                    // jump.
                    PushUtil.PushType = pushType;
                    PushUtil.IsMarketingPush = 1 == isMarketingPush;
                    PushUtil.yesterday = yesterday;
                    LogUtil.d(logTag,"已登录");
                    // Most cases open the shared H5 container through H5WebActivity_Action and
                    // pass the web route in IndexPath; some add routerName and routerPara (a JSON
                    // string) or a numeric BusiType. Types with no case leave the intent with only
                    // the extras above and no action or class.
                    switch (pushType) {
                        case 1://出货单消息推送
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/outstorage/list");
                            break;
                        case 2://入货单消息推送
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/instorage/list");
                            break;
                        case 3://销售单消息推送
                            mainIntent.setAction(H5WebActivity_Action);
                            // With the out-storage feature on, a sale push lands on the
                            // out-storage list instead of the sale list, the same page as type 1.
                            if (UserLoginInfo.getInstances().getIsOpenIO())
                                mainIntent.putExtra("IndexPath","/bill/outstorage/list");//如果开通出货，则跳转到出货列表，否则跳转到销售单列表
                            else
                                mainIntent.putExtra("IndexPath","/bill/sale/list");
                            break;
                        case 4://零售订单消息推送
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/saleorder/list");
                            // Retail orders and purchase orders both send BusiType 24, so
                            // IndexPath alone tells the two lists apart.
                            mainIntent.putExtra("BusiType",24);
                            break;
                        case 5://采购订单消息推送
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/buyorder/list");
                            mainIntent.putExtra("BusiType",24);
                            break;
                        case 6://销售订单
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/saleorder/list");
                            mainIntent.putExtra("routerName","bill_saleorder_list");
                            // routerPara filters the sale-order list to saleOrderType 2, which
                            // tells this case apart from type 4; both use the same IndexPath.
                            mainIntent.putExtra("routerPara","{\"saleOrderType\": \"2\"}");
                            break;
                        case 9://滞销品列表
                            // The undersold-goods list is a native activity, not an H5 route, so
                            // the explicit class replaces any action.
                            mainIntent.setClass(context, SaleUndersellingListActivity.class);
                            break;
                        case 10://优惠券列表
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath",H5Path.Coupon_List);
                            break;

                        //经营状况报表
                        case 15:
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath",H5Path.BUSI_REPORT_Index);
                            mainIntent.putExtra("routerName","report_state_of_business");
                            // routerPara is built by string concatenation. With yesterday = "X" it
                            // becomes {"yesterday": "X"}, and an empty yesterday gives an empty
                            // value.
                            mainIntent.putExtra("routerPara","{\"yesterday\": \"" + yesterday + "\"}");
                            break;
                        case 41://单据详情
                            // BillId and BillType are added even when busiId is empty; in that
                            // case no action is set and the intent carries only extras.
                            mainIntent.putExtra("BillId",busiId);
                            mainIntent.putExtra("BillType",busiType);
                            LogUtil.d("PushPageUtil","推送接收到的参数："+ busiId+"："+busiType);
                            if(StringUtil.isStringNotEmpty(busiId)){
                                // The first chain maps busiType "3", "31", "4", "9001", "9005" and
                                // "2001" to a detail page. Each page expects the id under its own
                                // key: SaleId, a routerPara returnId, ClientId, SupplierId or
                                // ProductId. For example, busiid "123" with busitype "3" opens
                                // /bill/sale/detail with BusiType 7 and SaleId "123".
                                if("3".equals(busiType)){
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("BusiType",7);
                                    mainIntent.putExtra("IndexPath","/bill/sale/detail");
                                    mainIntent.putExtra("SaleId",busiId);
                                }else if("31".equals(busiType)){
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("BusiType",17);
                                    mainIntent.putExtra("IndexPath","/bill/saleorder/detail");
                                    mainIntent.putExtra("SaleId",busiId);
                                }else if("4".equals(busiType)){//销售退货详情页
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("routerName","bill_salereturn_detail");
                                    mainIntent.putExtra("IndexPath","/bill/salereturn/detail");
                                    mainIntent.putExtra("routerPara","{\"returnId\": \"" + busiId + "\"}");

                                }else if("9001".equals(busiType)){
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("IndexPath","/basic/clientreceive/detail");
                                    mainIntent.putExtra("BusiType",18);
                                    mainIntent.putExtra("ClientId",busiId);
                                } else if ("9005".equals(busiType)) {
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("IndexPath", "/basic/supplierrepay/detail");
                                    mainIntent.putExtra("BusiType", 19);
                                    mainIntent.putExtra("SupplierId",busiId);
                                }else if("2001".equals(busiType)){
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("IndexPath","/basic/product/shareproductdetail");
                                    mainIntent.putExtra("BusiType",45);
                                    mainIntent.putExtra("ProductId",busiId);

                                }
                                // A second, separate chain handles purchase bills: "1" opens
                                // /bill/buy/detail with BusiType 9 and "101" opens
                                // /bill/buyorder/detail with BusiType 11, both passing BuyId. A
                                // busiType matching neither chain leaves no action.
                                if ("1".equals(busiType)) {
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("BusiType", 9);
                                    mainIntent.putExtra("IndexPath", "/bill/buy/detail");
                                    mainIntent.putExtra("BuyId", busiId);
                                } else if ("101".equals(busiType)) {
                                    mainIntent.setAction(H5WebActivity_Action);
                                    mainIntent.putExtra("BusiType", 11);
                                    mainIntent.putExtra("IndexPath", "/bill/buyorder/detail");
                                    mainIntent.putExtra("BuyId", busiId);
                                }
                                
                            }
                            break;
                            
                        //网店订单列表
                        case 32:
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/onlinestoreorder/list");
                            break;


                            /***********************安装、维修等相关******/

                        //安装单查看
                        case 43:
                        case 45:
                            // Types 43 to 67 (except 50) first check view permission on a menu. If
                            // it is missing, errorMsg is set and the final step shows it as a
                            // toast instead of opening anything. Types 43 and 45 share this
                            // install-detail route keyed by busiId.
                            if(BusiUtil.getPermByMenuId(MenuId.installMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", H5Path.Install_Detail);
                                mainIntent.putExtra("routerName", "bill_installorder_detail");
                                mainIntent.putExtra("routerPara", "{\"OrderId\": \"" + busiId + "\"}");
                            }else{
                                errorMsg = "无查看安装单权限";
                            }
                            break;


                            //未提交安装单列表
                        case 44:
                            // The unsubmitted install list passes the same route both as
                            // routerPath and as IndexPath, plus Type 0 in routerPara.
                            if(BusiUtil.getPermByMenuId(MenuId.installMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("routerPath", H5Path.Install_List);
                                mainIntent.putExtra("routerPara", "{\"Type\": \"0\"}");
                                mainIntent.putExtra("IndexPath",H5Path.Install_List);
                            }else{
                                errorMsg = "无查看安装单权限";
                            }
                            break;

                        //维修单详情
                        case 47:
                            // Repair detail mirrors install detail: same routerPara shape with
                            // OrderId taken from busiId, gated on the repair menu.
                            if(BusiUtil.getPermByMenuId(MenuId.repairMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", H5Path.Repair_Detail);
                                mainIntent.putExtra("routerName", "bill_repairorder_detail");
                                mainIntent.putExtra("routerPara", "{\"OrderId\": \"" + busiId + "\"}");
                            }else{
                                errorMsg = "无查看维修单权限";
                            }
                            break;


                        //未提交维修单列表
                        case 46:
                            // Type 46 is listed after 47; switch order has no effect, and this
                            // case gates the unsubmitted repair list on the repair menu.
                            if(BusiUtil.getPermByMenuId(MenuId.repairMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("routerPath", H5Path.Repair_List);
                                mainIntent.putExtra("routerPara", "{\"Type\": \"0\"}");
                                mainIntent.putExtra("IndexPath",H5Path.Repair_List);
                            }else{
                                errorMsg = "无查看维修单权限";
                            }
                            break;


                            //未提交配送单列表
                        case 51:
                            // Types 51, 52 and 53 open the same delivery list route; only the Type
                            // value in routerPara differs: 0 for unsubmitted, 1 for submitted, 2
                            // for completed.
                            if(BusiUtil.getPermByMenuId(MenuId.deliveryMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/deliveryorder/list");
                                mainIntent.putExtra("routerName", "bill_deliveryorder_list");
                                mainIntent.putExtra("routerPara", "{\"Type\": \"0\"}");
                            }else{
                                errorMsg = "无查看配送单权限";
                            }
                            break;

                            //已提交配送单列表
                        case 52:
                            if(BusiUtil.getPermByMenuId(MenuId.deliveryMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/deliveryorder/list");
                                mainIntent.putExtra("routerName", "bill_deliveryorder_list");
                                mainIntent.putExtra("routerPara", "{\"Type\": \"1\"}");
                            }else{
                                errorMsg = "无查看配送单权限";
                            }
                            break;

                            //配送完成列表
                        case 53:
                            if(BusiUtil.getPermByMenuId(MenuId.deliveryMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/deliveryorder/list");
                                mainIntent.putExtra("routerName", "bill_deliveryorder_list");
                                mainIntent.putExtra("routerPara", "{\"Type\": \"2\"}");
                            }else{
                                errorMsg = "无查看配送单权限";
                            }
                            break;

                            //分销员列表
                        case 54:
                            // The distributor list passes only IndexPath, with no router name or
                            // parameters.
                            if(BusiUtil.getPermByMenuId(MenuId.distributionUserManageMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/distributor/list");
                            }else{
                                errorMsg = "无查看分销员权限";
                            }
                            break;

                            //积分兑换记录列表
                        case 55:
                            // Points-exchange records open the mall points page with Type 1 in
                            // routerPara, gated on the points-exchange menu.
                            if(BusiUtil.getPermByMenuId(MenuId.pointsExchangeMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", H5Path.Mall_Points_Index);
                                mainIntent.putExtra("routerName", "bill_Integral_main");
                                mainIntent.putExtra("routerPara", "{\"Type\": \"1\"}");
                            }else{
                                errorMsg = "无查看兑换记录权限";
                            }
                            break;


                            //收款单查看
                        case 56:
                            // Types 56 to 61 open list pages, each checked against its own menu
                            // permission, and set only IndexPath.
                            if(BusiUtil.getPermByMenuId(MenuId.receiveMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/clientreceive/receivelist");
                            }else{
                                errorMsg = "无查看收款单权限";
                            }
                            break;

                            //付款单查看
                        case 57:
                            if(BusiUtil.getPermByMenuId(MenuId.payMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/supplierrepay/paylist");
                            }else{
                                errorMsg = "无查看付款单权限";
                            }
                            break;

                            //费用分摊单查看
                        case 58:
                            if(BusiUtil.getPermByMenuId(MenuId.costSharingMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/costsharing/list");
                            }else{
                                errorMsg = "无查看费用分摊单权限";
                            }
                            break;


                            //日常收支查看
                        case 59:
                            if(BusiUtil.getPermByMenuId(MenuId.incomeAndPayMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/incomeandpay/list");
                            }else{
                                errorMsg = "无查看日常收支单权限";
                            }
                            break;


                            //核销单查看
                        case 60:
                            if(BusiUtil.getPermByMenuId(MenuId.clearanceMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", H5Path.Bill_WriteOff_List);
                            }else{
                                errorMsg = "无查看核销单权限";
                            }
                            break;


                            //账户转账查看
                        case 61:
                            if(BusiUtil.getPermByMenuId(MenuId.accountTranMunuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/transfer/list");
                            }else{
                                errorMsg = "无查看账户转账权限";
                            }
                            break;


                            //收款单详情查看
                        case 62:
                            // Types 62 to 67 open detail pages for the same areas as 56 to 61,
                            // each with its own BusiType and id key (Id, CapitalId, TranId) or a
                            // routerPara busiId.
                            if(BusiUtil.getPermByMenuId(MenuId.receiveMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/clientreceive/billdetailpaylist");
                                mainIntent.putExtra("BusiType", 15);
                                mainIntent.putExtra("Id",busiId);
                            }else{
                                errorMsg = "无查看收款单权限";
                            }
                            break;

                            //付款单详情查看
                        case 63:
                            if(BusiUtil.getPermByMenuId(MenuId.payMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/supplierrepay/billdetailpaylist");
                                mainIntent.putExtra("BusiType", 16);
                                mainIntent.putExtra("Id",busiId);
                            }else{
                                errorMsg = "无查看付款单权限";
                            }
                            break;

                            //费用分摊单查看
                        case 64:
                            // Cost-sharing detail passes BusiType 62 and Id, under the same
                            // permission as the cost-sharing list in type 58.
                            if(BusiUtil.getPermByMenuId(MenuId.costSharingMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/bill/costsharing/detail");
                                mainIntent.putExtra("BusiType", 62);
                                mainIntent.putExtra("Id",busiId);
                            }else{
                                errorMsg = "无查看费用分摊单权限";
                            }
                            break;


                            //日常收支详情查看
                        case 65:
                            if(BusiUtil.getPermByMenuId(MenuId.incomeAndPayMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/incomeandpay/detail");
                                mainIntent.putExtra("BusiType", 14);
                                mainIntent.putExtra("CapitalId",busiId);
                            }else{
                                errorMsg = "无查看日常收支单权限";
                            }
                            break;


                            //核销单详情查看
                        case 66:
                            // Write-off detail passes busiId inside routerPara, not as a separate
                            // extra.
                            if(BusiUtil.getPermByMenuId(MenuId.clearanceMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("routerName", "bill_writeoff_detail");
                                mainIntent.putExtra("IndexPath", H5Path.Bill_WriteOff_Detail);
                                mainIntent.putExtra("routerPara", "{\"busiId\": \"" + busiId + "\"}");
                            }else{
                                errorMsg = "无查看核销单权限";
                            }
                            break;



                            //账户转账详情查看
                        case 67:
                            if(BusiUtil.getPermByMenuId(MenuId.accountTranMunuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/basic/transfer/detail");
                                mainIntent.putExtra("BusiType", 35);
                                mainIntent.putExtra("TranId",busiId);
                            }else{
                                errorMsg = "无查看账户转账权限";
                            }
                            break;


                            //微信通知列表
                        case 48:
                            // Types 48 and 49 open the same notification assistant page and differ
                            // only in toTabIndex, 0 or 1, which picks the starting tab.
                            if(BusiUtil.getPermByMenuId(MenuId.weChatSubMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/other/wechatSub/index");
                                mainIntent.putExtra("routerName", "other_wechatsub_index");
                                mainIntent.putExtra("routerPara", "{\"toTabIndex\": \"0\"}");
                            }else{
                                errorMsg = "无微信通知助手权限";
                            }
                            break;

                            //微信提醒
                        case 49:
                            if(BusiUtil.getPermByMenuId(MenuId.weChatSubMenuId, BusiUtil.PERM_VIEW)) {
                                mainIntent.setAction(H5WebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/other/wechatSub/index");
                                mainIntent.putExtra("routerName", "other_wechatsub_index");
                                mainIntent.putExtra("routerPara", "{\"toTabIndex\": \"1\"}");
                            }else{
                                errorMsg = "无微信通知助手权限";
                            }
                            break;

                            //微信助手详情页
                        case 50:
                            // Type 50 opens the same assistant page as 48 and 49 but with no
                            // permission check and no tab parameter.
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath", "/other/wechatSub/index");
                            break;


                        //审核列表
                        case 33:
                        case 42:
                            // Types 33 and 42 both open the client audit list.
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/basic/client/auditlist");
                            break;

                        //零售开单提醒
                        case 31:
                            // Type 31 opens the sale list, the same route that type 3 uses when
                            // out-storage is off.
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("IndexPath","/bill/sale/list");
                            break;

                        // The sales trend report opens from the home entry with its date tab
                        // preset by the label string in routerPara.
                        case 18:
                            mainIntent.setAction(H5WebActivity_Action);
                            mainIntent.putExtra("routerPara","{\"IsFromHome\": \"1\",\"BusiDateDefaultTab\": \"今日\"}");
                            mainIntent.putExtra("routerPath", H5Path.Sale_Trend_Report);
                            mainIntent.putExtra("IndexPath", H5Path.Sale_Trend_Report);
                            break;

                        case 21:
                            // Type 21 opens the pay page with no Url extra. Only the weburl route
                            // earlier supplies one.
                            mainIntent.setClass(context, ProductPayActivity.class);
                            break;

                        //帮助中心
                        case 34:
                            // Types 34 and 35 both open the help center; only 35 passes HelpUrl.
                            mainIntent.setClass(context, HelpCenterActivity.class);
                            break;

                        //帮助中心指定页面
                        case 35:
                            // weburl reaches here only for type 35, because the earlier
                            // early-return skips 35. It is passed without the version parameter.
                            mainIntent.putExtra("HelpUrl",weburl);
                            mainIntent.setClass(context, HelpCenterActivity.class);
                            break;


                    }
                }else{
                    // For logged-out users the push data is kept both in PushUtil statics and in
                    // intent extras, since the Splash, not this method, decides where to go next.
                    PushUtil.PushType = pushType;
                    PushUtil.yesterday = yesterday;
                    PushUtil.IsMarketingPush = 1 == isMarketingPush;
                    // These extras are filled for every push type, including ones without reports.
                    // SOBId, branch and logo come from the shared login info as it stands when the
                    // push arrives.
                    mainIntent.putExtra("SaleType", 2);
                    mainIntent.putExtra("SOBId", UserLoginInfo.getInstances().getSobId());
                    // A system-branch user gets the label "全部" (all) with an empty BranchId; any
                    // other user gets their own branch name and id.
                    if (UserLoginInfo.getInstances().getIsSysBranch()) {
                        mainIntent.putExtra("BranchName", "全部");
                        mainIntent.putExtra("BranchId", "");
                    } else {
                        mainIntent.putExtra("BranchName", UserLoginInfo.getInstances().getBranchName());
                        mainIntent.putExtra("BranchId", UserLoginInfo.getInstances().getBranchId());
                    }
                    mainIntent.putExtra("EndDate", yesterday);
                    mainIntent.putExtra("ReportType", 0);
                    mainIntent.putExtra("ContactLogo", UserLoginInfo.getInstances().getContactLogo());
                    // The report range is yesterday to yesterday for type 15; for other types it
                    // runs from nowDay to yesterday.
                    if (pushType == 15) {
                        mainIntent.putExtra("StartDate", yesterday);
                    } else {
                        mainIntent.putExtra("StartDate", nowDay);
                    }
                    // Type 41 forwards the bill id and type, and type 43 forwards the id even when
                    // empty. Every other type forwards busiId only when it is non-empty.
                    if (41 == pushType) {
                        mainIntent.putExtra("BillId", busiId);
                        mainIntent.putExtra("BillType", busiType);
                    } else if (43 == pushType) {
                        mainIntent.putExtra("BillId", busiId);
                    } else if (StringUtil.isStringNotEmpty(busiId)) {
                        mainIntent.putExtra("BillId", busiId);
                    }
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                }

                LogUtil.d(logTag, "跳转页面的Action为：" + mainIntent.getAction());
                // One exit for all ordinary non-weburl routes: start the built intent when no
                // permission message was set, otherwise show that message as a toast.
                if (mainIntent != null && StringUtil.isStringEmpty(errorMsg)) {
                    context.startActivity(mainIntent);
                } else {
                    AndroidUtil.showToast(errorMsg);
                }
            }else{//运营推送
            
                //判断是否为运营推送,这里只针对MarketingPUsh做处理
                if(data.has("path")){
                    // Marketing pushes carry their target in path instead of weburl; a missing key
                    // leaves it empty.
                    path = data.getString("path");
                }
                // A pay-page marketing push with a path opens the pay page directly, for logged-in
                // and logged-out users alike, skipping the Splash handling below.
                if (StringUtil.isStringNotEmpty(path) && 3 == pushType) {
                    Intent mainIntent = new Intent();
                    //地址后追加version参数
                    if (path.indexOf("?") > 0){
                        // Same version rule as weburl: an existing '?' gets "&version=<millis>"
                        // appended, otherwise "?version=<millis>".
                        path = path + "&version=" + System.currentTimeMillis();
                    }else{
                        path = path + "?version=" + System.currentTimeMillis();
                    }
                    mainIntent.setClass(context, ProductPayActivity.class);
                    mainIntent.putExtra("Url",path);
                    // Marks the pay page as opened from a marketing push.
                    mainIntent.putExtra("IsMarketingPush",true);
                    LogUtil.d(logTag, "跳转页面的Action为：" + mainIntent.getAction());
                    if (mainIntent != null && StringUtil.isStringEmpty("")) {
                        context.startActivity(mainIntent);
                    } else {
                        AndroidUtil.showToast("");
                    }
                }else{
                    //根据跳转地址及状态不同，生成不同的跳转Intent
                    Intent mainIntent = null;
                    // The Splash package here follows the same productversion and flavor table as
                    // in the ordinary branch.
                    if(!BaseActivity.isLogin){//如果没有登录，跳转到启动页，后续会压入推送消息内容
                        ComponentName componentName = null;
                        if(BusiUtil.isZHSMApp()){
                            if("63".equals(productVersion) || "3".equals(productVersion)){
                                componentName = new ComponentName("com.joyintech.wise.seller.free", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }else{
                                componentName = new ComponentName("com.joyintech.wise.seller", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }
                        }else{
                            if("3".equals(productVersion)){
                                componentName = new ComponentName("com.welsavel.qsm.wise.seller.free", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }else if("51".equals(productVersion)){
                                if(BusiUtil.isHouseholdApp()){
                                    componentName = new ComponentName("com.welsavel.qsm.wise.seller.household", "com.welsavel.qsm.wise.seller.activity.Splash");
                                }else{
                                    componentName = new ComponentName("com.welsavel.qsm.wise.seller.order", "com.welsavel.qsm.wise.seller.activity.Splash");
                                }
                            }else {
                                componentName = new ComponentName("com.welsavel.qsm.wise.seller", "com.welsavel.qsm.wise.seller.activity.Splash");
                            }
                        }
                        mainIntent = new Intent(Intent.ACTION_MAIN);
                        mainIntent.setComponent(componentName);
                    }else{
                        mainIntent = new Intent();
                    }
                    //将原始push过来的参数放进intent，供后续使用
                    mainIntent.putExtra("PushType",pushType);
                    //此处为运营推送
                    mainIntent.putExtra("IsMarketingPush", true);
                    // Marketing extras use the key "ProductVersion", which differs in case from
                    // the ordinary branch's "Productversion".
                    mainIntent.putExtra("ProductVersion", productVersion);
                    mainIntent.putExtra("Path",path);


                    //给PushUtil静态变量赋值
                    PushUtil.Path = path;
                    PushUtil.PushType = pushType;
                    PushUtil.IsMarketingPush = 1 == isMarketingPush;

                    LogUtil.d("PushPageUtil","UmengHandle里获取的Path="+path);

                    //已登录
                    if(BaseActivity.isLogin){
                        LogUtil.d("PushPageUtil","进入已登录分支");
                        // Type 1 uses the path text itself as the intent action, so it only opens
                        // something if some activity declares that action.
                        if(1 == pushType && StringUtil.isStringNotEmpty(path)){//以path作为Action跳转
                            mainIntent.setAction(path);
                        }else if(2 == pushType && StringUtil.isStringNotEmpty(path)){
                            // The last entry in activityList is treated as the current page. If it
                            // is already an H5WebActivity, it is finished so the new page takes
                            // its place. If the list is empty, get throws and the outer catch ends
                            // the handling without opening a page.
                            if(BaseActivity.activityList != null && BaseActivity.activityList.get(BaseActivity.activityList.size() - 1) instanceof  H5WebActivity){
                                //如果当前处于H5活动页，则直接将其finish；
                                BaseActivity.activityList.get(BaseActivity.activityList.size() - 1).finish();
                            }
                            //跳转H5活动页
                            mainIntent.setAction(H5WebActivity_Action);
                            // The marketing path is passed unchanged as the H5 route, with no
                            // version parameter.
                            mainIntent.putExtra("IndexPath",path);
                        }else if (3 == pushType && StringUtil.isStringNotEmpty(path)){
                            if(BaseActivity.activityList != null && BaseActivity.activityList.get(BaseActivity.activityList.size() - 1) instanceof  ProductPayActivity){
                                //如果当前处于支付活动页，则直接将其finish；
                                BaseActivity.activityList.get(BaseActivity.activityList.size() - 1).finish();
                            }
                            //跳转支付H5活动页
                            String toUrl = path;
                            //地址后追加version参数
                            if (toUrl.indexOf("?") > 0){
                                // toUrl gets the same version suffix as the direct route; path
                                // itself is left unchanged for the extras and statics already set.
                                toUrl = path + "&version=" + System.currentTimeMillis();
                            }else{
                                toUrl = path + "?version=" + System.currentTimeMillis();
                            }
                            
                            mainIntent.putExtra("Url",toUrl);
                            mainIntent.setClass(context, ProductPayActivity.class);
                        }else if(4 == pushType){
                            // pageparam is a JSON object stored as a string inside the payload, so
                            // it is parsed a second time. If the key is missing or the text is not
                            // valid JSON, handling jumps to the catch.
                            JSONObject pageparam = new JSONObject(data.getString("pageparam"));
                            // The intro page opens only when MoudleType is present and the product
                            // type is 3; otherwise the intent keeps only the common extras and has
                            // no action.
                            if(pageparam.has("MoudleType") && 3 == BusiUtil.getProductType()){
                                if(BaseActivity.activityList != null && BaseActivity.activityList.get(BaseActivity.activityList.size() - 1) instanceof  H5OtherWebActivity){
                                    //如果当前处于介绍活动页，则直接将其finish；
                                    BaseActivity.activityList.get(BaseActivity.activityList.size() - 1).finish();
                                }
                                mainIntent.setAction(H5OtherWebActivity_Action);
                                mainIntent.putExtra("IndexPath", "/other/introducepage/detail");
                                // The module type is passed as an extra and kept in
                                // PushUtil.MoudleType, so both the page and other code can read
                                // it.
                                mainIntent.putExtra("BusiType", 46);
                                mainIntent.putExtra("MoudleType",pageparam.getString("MoudleType"));
                                PushUtil.MoudleType = pageparam.getString("MoudleType");
                            }
                        }else if(5 == pushType){
                            JSONObject pageparam = new JSONObject(data.getString("pageparam"));
                            // Known module types are mapped to targets. Four open ConfigActivity
                            // with LaunchType 2 (multi-warehouse), 3 (serial number), 4
                            // (write-off) or 5 (payment-term reminders); others open a page, a
                            // browser URL or the pay page. An unknown value leaves the intent
                            // without a target.
                            if(pageparam.has("MoudleType")){
                                String moudleType = pageparam.getString("MoudleType");
                                mainIntent.putExtra("MoudleType",pageparam.getString("MoudleType"));
                                if("MultipleWarehouse".equals(moudleType)){//多仓库管理
                                    mainIntent.setClass(context, ConfigActivity.class);
                                    mainIntent.putExtra("LaunchType", 2);
                                }else if("SerialNumber".equals(moudleType)){//序列号功能
                                    mainIntent.setClass(context, ConfigActivity.class);
                                    mainIntent.putExtra("LaunchType", 3);
                                }else if("WriteOff".equals(moudleType)){//核销管理配置
                                    mainIntent.setClass(context, ConfigActivity.class);
                                    mainIntent.putExtra("LaunchType", 4);
                                }else if("AccountPeriod".equals(moudleType)){//账期提醒
                                    mainIntent.setClass(context, ConfigActivity.class);
                                    mainIntent.putExtra("LaunchType", 5);
                                }else if("Recommended".equals(moudleType)){//推荐有礼
                                    String mainUrl = context.getResources().getString(R.string.invitation_friend_url);
                                    // The invitation page address is a fixed URL when
                                    // LogUtil.isReal() is true, and otherwise comes from the
                                    // invitation_friend_url string resource.
                                    mainIntent.putExtra("MainUrl",LogUtil.isReal() ? "https://company.example/activity-h5/" : mainUrl);
                                    mainIntent.setClass(context, VueCommonActivity.class);
                                }else if("OnlineService".equals(moudleType)){//在线沟通
                                    //以浏览器打开在线沟通地址
                                    if(StringUtil.isStringEmpty(path)){
                                        // ACTION_VIEW with a URI opens the address in whatever app
                                        // handles it, such as a browser. A non-empty path takes
                                        // precedence over the user's online-service URL.
                                        mainIntent.setData(Uri.parse(UserLoginInfo.getInstances().getOnlineServiceUrl()));
                                    }else{
                                        mainIntent.setData(Uri.parse(path));
                                    }
                                    mainIntent.setAction(Intent.ACTION_VIEW);
                                }else if("WXKFService".equals(moudleType)){//在线客服
                                    // toOnlineAsk handles this case itself. Setting mainIntent to
                                    // null makes the final step skip startActivity and call
                                    // showToast with an empty string.
                                    PageUtils.toOnlineAsk(path);
                                    mainIntent = null;
                                }else if("BuyProduct".equals(moudleType)){//购买商品
                                    mainIntent.setClass(context, ProductPayActivity.class);
                                }
                                // The module type is stored whenever MoudleType is present, even
                                // when it matched no branch above.
                                PushUtil.MoudleType = moudleType;
                            }
                        }
                    }else{
                        LogUtil.d("PushPageUtil","进入未登录分支");
                        //未登录-将当前推送参数压入Intent中，当调转到登录页后，在splash页面进行处理
                        if (1 == pushType) {
                            mainIntent.putExtra("Path",path);
                        }else if (2 == pushType) {//进入H5活动页
                            mainIntent.putExtra("Path",path);
                        }else if (3 == pushType) {//进入支付H5活动页
                            //地址后追加version参数
                            if (path.indexOf("?") > 0){
                                // The version suffix is appended to path itself. The Path extra is
                                // overwritten with the suffixed value, while PushUtil.Path keeps
                                // the value set earlier.
                                path = path + "&version=" + System.currentTimeMillis();
                            }else{
                                path = path + "?version=" + System.currentTimeMillis();
                            }
                            mainIntent.putExtra("Path",path);
                        }else if(4 == pushType){
                            JSONObject pageparam = new JSONObject(data.getString("pageparam"));
                            // Same product-type condition as the logged-in type-4 route, so the
                            // module type is only forwarded when the intro page could be shown.
                            if(pageparam.has("MoudleType") && 3 == BusiUtil.getProductType()){
                                mainIntent.putExtra("MoudleType",pageparam.getString("MoudleType"));
                                PushUtil.MoudleType = pageparam.getString("MoudleType");
                            }
                        }else if(5 == pushType){
                            JSONObject pageparam = new JSONObject(data.getString("pageparam"));
                            if(pageparam.has("MoudleType")){
                                mainIntent.putExtra("MoudleType",pageparam.getString("MoudleType"));
                                PushUtil.MoudleType = pageparam.getString("MoudleType");
                            }
                        }
                        // CATEGORY_LAUNCHER is only added on the logged-out path, pairing with the
                        // ACTION_MAIN set when the Splash intent was built.
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    }

                    // mainIntent can be null here after the online-customer-service route, so the
                    // log checks for null before reading the action.
                    LogUtil.d(logTag, "跳转页面的Action为：" + (mainIntent == null ? null : mainIntent.getAction()));
                    if (mainIntent != null && StringUtil.isStringEmpty("")) {
                        context.startActivity(mainIntent);
                    } else {
                        AndroidUtil.showToast("");
                    }
                }

            }
        }catch (Exception e){
            // Errors are only printed; the method returns normally. Sticky red-dot events and
            // PushUtil statics set before the failure stay in place.
            e.printStackTrace();
        }
    }
}
