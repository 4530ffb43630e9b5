package com.welsavel.qsm.wise.seller.activity.h5;

/**
 * H5页面路径（位于服务端H5地址之下）
 */
public class H5Path {
    /** 优惠券列表 */
    public static final String Coupon_List = "/other/coupon/list";
    /** 经营状况报表 */
    public static final String BUSI_REPORT_Index = "/report/stateofbusiness/index";
    /** 安装单详情 */
    public static final String Install_Detail = "/bill/installorder/detail";
    /** 安装单列表 */
    public static final String Install_List = "/bill/installorder/list";
    /** 维修单详情 */
    public static final String Repair_Detail = "/bill/repairorder/detail";
    /** 维修单列表 */
    public static final String Repair_List = "/bill/repairorder/list";
    /** 积分商城 */
    public static final String Mall_Points_Index = "/bill/integral/main";
    /** 核销单列表 */
    public static final String Bill_WriteOff_List = "/bill/writeoff/list";
    /** 核销单详情 */
    public static final String Bill_WriteOff_Detail = "/bill/writeoff/detail";
    /** 销售趋势报表 */
    public static final String Sale_Trend_Report = "/report/saletrend/index";
    /** 产品购买 */
    public static final String Product_Buy = "/other/productbuy/index";
}
