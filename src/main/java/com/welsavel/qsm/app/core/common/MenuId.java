/*
 * Menu codes as strings, grouped by section. A code passed to BusiUtil.getPermByMenuId grants
 * access only if it equals, character for character, a key of the MenuPerms object in the login
 * reply, or if the user is an admin; prefixes and numeric value play no part.
 */
package com.welsavel.qsm.app.core.common;

/**
 * 菜单权限代码
 */
public class MenuId {
    /** 销售 */
    public static final String saleMenuId = "100101";
    /**
     * Sales codes begin with 10. Neighbours such as 100101 and 100102 differ only in the last pair
     * and are granted separately.
     */
    public static final String saleReturnMenuId = "100102";
    public static final String saleExchangeMenuId = "100103";
    public static final String saleOrderMenuId = "100201";
    public static final String saleToOrderMenuId = "100303";
    public static final String orderSaleMunuId = "100400";
    public static final String clientVisitMenuId = "100701";
    /**
     * Holds the same code as qpbMenuId, so either constant checks the same grant.
     */
    public static final String QPBMenuId = "100901";
    public static final String qpbMenuId = "100901";
    /**
     * Shares the 1009 prefix with the two constants above but is a distinct key that needs its own
     * grant.
     */
    public static final String qpbtrackMenuId = "100903";
    /** 库存 */
    public static final String invMenuId = "110101";
    /**
     * Inventory codes begin with 11, like invMenuId.
     */
    public static final String transferMenuId = "110201";
    public static final String querystockcountMenuId = "110301";
    public static final String pjMenuId = "110401";
    public static final String snMenuId = "110501";
    public static final String costAdjustmentMenuId = "110601";
    public static final String outMenuId = "110701";
    public static final String inMenuId = "110801";
    public static final String assemblyMenuId = "110901";
    /** 采购 */
    public static final String buyMenuId = "120101";
    /**
     * Purchase codes begin with 12; this code and buyMenuId differ only in the last digit and are
     * checked separately.
     */
    public static final String buyReturnMenuId = "120102";
    public static final String buyOrderMenuId = "120201";
    public static final String buyInvoiceMenuId = "120501";
    /** 报表 */
    public static final String saleTrendReportMenuId = "130101";
    /**
     * Report codes begin with 13.
     */
    public static final String productSaleRankReportMenuId = "130102";
    public static final String clientSaleRateReportMenuId = "130103";
    public static final String saleDetailReportMenuId = "130104";
    public static final String saleGiftReportMenuId = "130105";
    public static final String saleReportByWarehouseMenuId = "130109";
    public static final String buyTrendReportMenuId = "130201";
    public static final String productBuyRankReportMenuId = "130202";
    public static final String supplierBuyRateMenuId = "130203";
    public static final String buyGiftReportMenuId = "130204";
    public static final String saleBuyMenuId = "130301";
    public static final String productStockChanageReportMenuId = "130302";
    public static final String stockTurnAnalyseMenuId = "130303";
    public static final String stockKeepAnalyseReportMenuId = "130304";
    public static final String transferReportForProductMenuId = "130307";
    public static final String invtakReportForProductMenuId = "130308";
    public static final String emReportMenuId = "130401";
    public static final String profitReportMenuId = "130404";
    public static final String productBestSaleMenuId = "130501";
    public static final String productUnableSaleMenuId = "130502";
    public static final String rfmReportMenuId = "130601";
    public static final String moneyClearMenuId = "130701";
    public static final String deliveryReportMenuId = "130907";
    /** 基础资料 */
    public static final String productMenuId = "140101";
    /**
     * Eight digits extending productMenuId. A grant on 140101 does not cover 14010101 or 14010102,
     * because matching is by exact key.
     */
    public static final String product01MenuId = "14010101";
    public static final String product02MenuId = "14010102";
    public static final String accountMenuId = "140105";
    public static final String branchMenuId = "140106";
    public static final String warehouseMenuId = "140107";
    public static final String initMenuId = "140108";
    public static final String netProductMenuId = "140113";
    /**
     * Ends in 999, outside the small-step numbering of its group, yet it is checked like any other
     * code.
     */
    public static final String shopManageMenuId = "140999";
    /** 资金 */
    public static final String incomeAndPayMenuId = "150101";
    /**
     * Fund codes begin with 15; clientReceiveMenuId and receiveMenuId share 1502 but are separate
     * keys.
     */
    public static final String clientReceiveMenuId = "150201";
    public static final String receiveMenuId = "150202";
    public static final String supplierPayMenuId = "150301";
    public static final String payMenuId = "150302";
    public static final String fundFlowMenuId = "150401";
    /**
     * The name is spelled Munu, like orderSaleMunuId; callers must use it as written.
     */
    public static final String accountTranMunuId = "150501";
    public static final String clearanceMenuId = "150601";
    public static final String saleInvoiceMenuId = "150701";
    public static final String costSharingMenuId = "150801";
    /** 营销 */
    public static final String tcMenuId = "160101";
    /**
     * Marketing codes begin with 16.
     */
    public static final String tjMenuId = "160301";
    public static final String distributionUserManageMenuId = "160601";
    public static final String pointsExchangeMenuId = "160701";
    public static final String weChatSubMenuId = "160801";
    /** 往来单位 */
    public static final String clientLineMenuId = "170101";
    /**
     * Partner codes begin with 17.
     */
    public static final String clientMenuId = "170201";
    public static final String supplierMenuId = "170301";
    public static final String royaltyMenuId = "170401";
    /** 安装维修 */
    public static final String installMenuId = "180101";
    public static final String repairMenuId = "180201";
    /**
     * Seven digits: repairMenuId followed by 1. The shared prefix grants nothing, so it needs its
     * own entry.
     */
    public static final String onlineRepairMenuId = "1802011";
    public static final String faultTypeMenuId = "190111";
    public static final String deliveryMenuId = "190131";
    /** 消息与服务 */
    public static final String messageMenuId = "190201";
    public static final String noticeMenuId = "190301";
    public static final String onlineConsultationMenuId = "190401";
}
