/*
 * Holds a fixed set of action-name strings as public static fields of one class, each built from
 * the shared prefix "com.welsavel.qsm.wise.seller.free.action." plus a screen or selector suffix.
 * The fields are not final, so they are not compile-time constants: readers get the current value
 * at run time, and any code can reassign one. No method or state links them; each field is read on
 * its own by whichever code needs that action name.
 */
package com.welsavel.qsm.app.core.common;

/**
 * Only static fields and no declared constructor, so callers read the strings through the class
 * name and never need an instance.
 */
public class WiseActions {
    /**
     * The ".free." segment is written into every literal, not taken from BuildConfig.FLAVOR, so
     * changing the flavor does not change these strings.
     */
    public static String SobSettingActivity_Action = "com.welsavel.qsm.wise.seller.free.action.SobSetingActivity";//外部跳转账套设置页面
    public static String Login_Action = "com.welsavel.qsm.wise.seller.free.action.LoginSelectActivity";//外部跳转读取配置文件登录页面
    public static String about_Action = "com.welsavel.qsm.wise.seller.free.action.aboutActivity";//关于页面
    public static String settingActivity_Action = "com.welsavel.qsm.wise.seller.free.action.settingActivity";//设置页面
    public static String Report_Action = "com.welsavel.qsm.wise.seller.free.action.ReportActivity";//报表首页
    public static String InventoryStockDetail_Action = "com.welsavel.qsm.wise.seller.free.action.InventoryStockDetailActivity";//商品库存详情页面
    public static String InventorySaleDetail_Action = "com.welsavel.qsm.wise.seller.free.action.InventorySaleDetailActivity";//商品销售详情页面
    /**
     * Distinct from SelectSn_Action and CommonSearchSelect_Action, though all three name selection
     * lists; each string must be matched exactly by whatever handles it.
     */
    public static String CommonHasHeadSelect_Action = "com.welsavel.qsm.wise.seller.free.action.commonHasHeadSelect";//多级选择列表
    public static String H5WebActivity_Action = "com.welsavel.qsm.wise.seller.free.action.H5WebActivity";//打开h5页面
    public static String H5OtherWebActivity_Action = "com.welsavel.qsm.wise.seller.free.action.H5OtherWebActivity";//打开h5其他页面
    /**
     * The suffix "SCAN" is all capitals; Java String comparison is case-sensitive, so "scan" would
     * be a different value.
     */
    public static String Scan_Action = "com.welsavel.qsm.wise.seller.free.action.SCAN";//扫码
    public static String OverallSearchProductDetail_Action = "com.welsavel.qsm.wise.seller.free.action.OverallSearchProductDetailActivity";//综合搜索商品详情页面
    /**
     * The field name and the suffix differ: SelectSn_Action holds "SNSelectList", so search by the
     * string value when tracing where it is handled.
     */
    public static String SelectSn_Action = "com.welsavel.qsm.wise.seller.free.action.SNSelectList";//序列号多级选择列表
    public static String SaleSelectProduct_Action = "com.welsavel.qsm.wise.seller.free.action.saleSelectProductActivity";//销售选择商品的列表
    public static String SaleAdd_Action = "com.welsavel.qsm.wise.seller.free.action.saleAddActivity"; //销售录单页面
    public static String SaleProductEdit_Action = "com.welsavel.qsm.wise.seller.free.action.saleProductEditActivity"; //销售编辑商品详情页面
    /**
     * Here too the name and the value differ: the field says ScanSNCapture while the suffix is
     * SaleAddandIOoutSNScanActivity.
     */
    public static String SaleAddandIOoutScanSNCapture_Action="com.welsavel.qsm.wise.seller.free.action.SaleAddandIOoutSNScanActivity";//销售录单入库录单扫描添加序列号
    public static String AccountInfo_Action="com.welsavel.qsm.wise.seller.free.action.AccountInfoActivity";//账户信息页面
    public static String ForgetPasswordActivity_Action="com.welsavel.qsm.wise.seller.free.action.ForgetPasswordActivity";//修改密码
    public static String AnnouncementDetail_Action="com.welsavel.qsm.wise.seller.free.action.AnnouncementDetailActivity";//公告详情
    public static String PrintPreviewModel_Action = "com.welsavel.qsm.wise.seller.free.action.PrintPreviewModelActivity";//选择模板
    public static String PrintSetting_Action="com.welsavel.qsm.wise.seller.free.action.PrintSettingActivity";//打印设置页面
    public static String PrintSelectListView_Action="com.welsavel.qsm.wise.seller.free.action.PrintSelectListViewActivity";//打印选择页面
    public static String PrintImmediatelyActivity_Action="com.welsavel.qsm.wise.seller.free.action.PrintImmediatelyActivity";//立即打印页面
    public static String PurchasedAddScanSerialNumber_Action="com.welsavel.qsm.wise.seller.free.action.PurchasedAddSnScanActivity";//采购扫描添加序列号页面
    public static String AddSn_Action="com.welsavel.qsm.wise.seller.free.action.addSN";//采购，销售选择商品时候的添加序列号页面
    public static String PdaScan_Action="com.welsavel.qsm.wise.seller.free.action.PdaScanActivity";//pda扫描
    public static String AcceptPush_Action = "com.welsavel.qsm.wise.seller.free.action.acceptPushActivity"; //接收推送信息Activity
    /**
     * Has no "_Action" ending in its name, yet holds the same kind of prefixed action string as
     * the others.
     */
    public static String Bluetooth_LabelPrint = "com.welsavel.qsm.wise.seller.free.action.Bluetooth_LabelPrint"; //标签打印蓝牙
    public static String Bluetooth_Action = "com.welsavel.qsm.wise.seller.free.action.BluetoothActivity"; //蓝牙选择页面
    public static String CommonSearchSelect_Action = "com.welsavel.qsm.wise.seller.free.action.commonSearchSelect";//通用搜索选择列表
    public static String SLSelectOperaterList_Action = "com.welsavel.qsm.wise.seller.free.action.SLSelectOperaterList";//选择经手人列表
    public static String SNStateSelect_Action = "com.welsavel.qsm.wise.seller.free.action.SNStateSelect";//序列号状态选择
    /**
     * The field is named IOType_Action but its suffix is "IOTypeSelect".
     */
    public static String IOType_Action = "com.welsavel.qsm.wise.seller.free.action.IOTypeSelect";//出入库类型选择
    public static String SNOpenStateSelect_Action = "com.welsavel.qsm.wise.seller.free.action.SNOpenStateSelect";//序列号启用状态选择
    public static String InventoryQueryList_Action = "com.welsavel.qsm.wise.seller.free.action.InventoryQueryListActivity";//库存查询列表
    public static String ProductClassList_Action = "com.welsavel.qsm.wise.seller.free.action.ProductClassList";//商品分类列表
    public static String IOStateSelect_Action = "com.welsavel.qsm.wise.seller.free.action.IOStateSelect";//出入库状态选择
    public static String BillTypeSelect_Action = "com.welsavel.qsm.wise.seller.free.action.BillTypeSelect";//单据类型选择
    public static String OrderAuditState_Action = "com.welsavel.qsm.wise.seller.free.action.OrderAuditStateSelect";//订单审核状态选择
    public static String SelectShelf_Action = "com.welsavel.qsm.wise.seller.free.action.SelectShelf";//选择货位
    /**
     * Adding a field means choosing a suffix not used by any other field here, because two fields
     * with the same value could not be told apart.
     */
    public static String OrderRedPacketRunningTypeSelect_Action = "com.welsavel.qsm.wise.seller.free.action.OrderRedPacketRunningTypeSelect";//红包活动运行类型选择

}
