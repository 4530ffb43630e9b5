package com.welsavel.qsm.wise.seller.activity.print;

import com.welsavel.qsm.app.core.activity.BaseActivity;

/**
 * 标签打印确认页（打印模块的页面；关闭提示框时一并关闭本页）
 */
public class LabelPrintConfirmActivity extends BaseActivity {
}
