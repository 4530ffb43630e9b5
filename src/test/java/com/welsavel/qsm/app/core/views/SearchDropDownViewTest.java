/*
 * Robolectric tests build SearchDropDownView rows from attribute pairs, place them in a
 * ConfigActivity screen and tap them. They check the date dialog, the picker each viewType starts
 * for result, and how setText keeps the shown text and the selected id together. Picker screens
 * are then built from the recorded intent, and a tap on one of their rows gives the result intent,
 * which the test passes back into the row. UserLoginInfo is cleared before each test because
 * warehouse rows read IsOpenMultiWarehouse from it when they are tapped.
 */
package com.welsavel.qsm.app.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.common.CommonAssignSelectActivity;
import com.welsavel.qsm.wise.seller.activity.setting.config.ConfigActivity;
import com.welsavel.qsm.wise.seller.order.goods.InternetShopSelect;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchDropDownViewTest {
    /**
     * Rows are attached to this screen, so the pickers they start for result are recorded on its
     * shadow.
     */
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // Empty login data leaves flags such as IsOpenMultiWarehouse off unless a test sets them.
        UserLoginInfo.getInstances().setData(new JSONObject());
        host = Robolectric.buildActivity(ConfigActivity.class,
                new Intent().putExtra("LaunchType", 2)).setup().get();
    }

    /** A row built from its layout attributes (name, value pairs), placed in the host screen. */
    private SearchDropDownView row(String... attrs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // Attributes come in name/value pairs, so an odd count fails on the missing value.
        for (int i = 0; i < attrs.length; i += 2) {
            // Attribute names are resolved to the app's own attr ids at runtime.
            int id = host.getResources().getIdentifier(attrs[i], "attr", host.getPackageName());
            builder.addAttribute(id, attrs[i + 1]);
        }
        SearchDropDownView row = new SearchDropDownView(host, builder.build());
        ((LinearLayout) host.findViewById(R.id.sdv_open).getParent()).addView(row);
        return row;
    }

    /**
     * Builds the picker from the launch intent, taps the option at rowIndex, and checks that the
     * picker returned RESULT_OK and finished before giving back its result intent.
     */
    private Intent pickFrom(Class<? extends Activity> picker, Intent launch, int rowIndex) {
        Activity activity = Robolectric.buildActivity(picker, launch).setup().get();
        ((LinearLayout) activity.findViewById(R.id.ll_options)).getChildAt(rowIndex).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        return shadow.getResultIntent();
    }

    @Test
    public void dateRowOpensDialogOnItsDateAndTakesThePickedDate() {
        SearchDropDownView row = row("label", "日期", "widgetType", "1");
        assertEquals("日期", row.getLabel());
        // The row's text sets the dialog's starting date. DatePicker months start at zero, so
        // "2024-05-17" opens on month 4.
        row.setText("2024-05-17");
        row.findViewById(R.id.ll_main).performClick();

        DateTimePickerDialog dialog = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        assertEquals(2024, picker.getYear());
        assertEquals(4, picker.getMonth());
        assertEquals(17, picker.getDayOfMonth());

        // Month 0, day 7 comes back zero-padded as "2023-01-07". Confirming also closes the
        // dialog.
        picker.updateDate(2023, 0, 7);
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("2023-01-07", row.getText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void orderStateRowPicksThroughCommonAssignSelect() throws Exception {
        SearchDropDownView row = row("label", "订单状态", "viewType", "42");
        row.findViewById(R.id.ll_main).performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The request code is the row's viewType, 42.
        assertEquals(42, started.requestCode);
        assertEquals(CommonAssignSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        // The options travel as a JSON array string in the "Options" extra: four entries, with
        // "全部" first.
        JSONArray options = new JSONArray(started.intent.getStringExtra("Options"));
        assertEquals(4, options.length());
        assertEquals("全部", options.getJSONObject(0).getString("Name"));

        // The picker lists the options under the title and marks the current ("" = 全部) one.
        Activity picker = Robolectric.buildActivity(CommonAssignSelectActivity.class, started.intent).setup().get();
        assertEquals("订单状态", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout list = picker.findViewById(R.id.ll_options);
        assertEquals(4, list.getChildCount());
        assertEquals("待接单", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.iv_check).getVisibility());

        // Picking index 2 returns Id "2" and Name "待接单". The test feeds both back through
        // setText(id, name).
        Intent data = pickFrom(CommonAssignSelectActivity.class, started.intent, 2);
        row.setText(data.getStringExtra("Id"), data.getStringExtra("Name"));
        assertEquals("2", row.getSelectValue());
        assertEquals("待接单", row.getText());

        // Reopened, the picker marks the picked entry.
        row.findViewById(R.id.ll_main).performClick();
        Intent again = shadowOf(host).getNextStartedActivityForResult().intent;
        LinearLayout marked = Robolectric.buildActivity(CommonAssignSelectActivity.class, again).setup().get()
                .findViewById(R.id.ll_options);
        assertEquals(View.GONE, marked.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, marked.getChildAt(2).findViewById(R.id.iv_check).getVisibility());

        // Blanking the value also drops the selected id; "null" counts as blank.
        row.setText("");
        assertEquals("", row.getSelectValue());
        row.setText("3", "null");
        assertEquals("", row.getSelectValue());
        assertEquals("", row.getText());
    }

    @Test
    public void warehouseRowStartsCommonSearchSelectWithItsExtras() {
        // viewType 3 starts the warehouse search. The hiddenStop attribute becomes the HiddenStop
        // extra.
        SearchDropDownView row = row("label", "仓库", "viewType", "3", "hiddenStop", "true");
        row.setBranchId("B1");
        row.setText("W1", "主仓");
        row.setIsNeedUserId(false);
        row.findViewById(R.id.ll_main).performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        Intent intent = started.intent;
        assertEquals(WiseActions.CommonSearchSelect_Action, intent.getAction());
        assertEquals("W1", intent.getStringExtra("Id"));
        assertEquals("主仓", intent.getStringExtra("Name"));
        assertEquals("B1", intent.getStringExtra("BranchId"));
        // The row's branch, current id and name are sent along, and ActionType is "2".
        assertEquals("2", intent.getStringExtra("ActionType"));
        assertTrue(intent.getBooleanExtra("HiddenStop", false));
        // setIsNeedUserId(false) adds a NotNeedUserId extra. Without isOrder, no IsMultiWarehouse
        // extra is sent.
        assertTrue(intent.hasExtra("NotNeedUserId"));
        assertFalse(intent.hasExtra("IsMultiWarehouse"));
    }

    @Test
    public void orderWarehouseRowAsksForMultiWarehouseOnlyWhenItIsOpen() throws Exception {
        SearchDropDownView row = row("viewType", "3", "isOrder", "true");
        row.findViewById(R.id.ll_main).performClick();
        Intent closed = shadowOf(host).getNextStartedActivityForResult().intent;
        // By default an order row adds none of the optional extras.
        assertFalse(closed.hasExtra("IsMultiWarehouse"));
        assertFalse(closed.hasExtra("HiddenStop"));
        assertFalse(closed.hasExtra("NotNeedUserId"));

        // The flag is read at tap time, so the same row now asks for multi-warehouse.
        UserLoginInfo.getInstances().setData(new JSONObject().put("IsOpenMultiWarehouse", true));
        row.findViewById(R.id.ll_main).performClick();
        assertTrue(shadowOf(host).getNextStartedActivityForResult().intent.getBooleanExtra("IsMultiWarehouse", false));
    }

    @Test
    public void saleRangePickerReturnsThePickWithTheRowsTag() {
        SearchDropDownView row = row("viewType", "31");
        // The row's tag is echoed back in the picker's result under "SearchDropDownView".
        row.setIntentTag("shopRange");
        row.findViewById(R.id.ll_main).performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Here the request code (37) differs from the viewType (31).
        assertEquals(37, started.requestCode);
        assertEquals(InternetShopSelect.class.getName(), started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(InternetShopSelect.class, started.intent).setup().get();
        assertEquals("销售范围", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());

        Intent data = pickFrom(InternetShopSelect.class, started.intent, 0);
        // The first option is "全部" with an empty Id.
        assertEquals("", data.getStringExtra("Id"));
        assertEquals("全部", data.getStringExtra("Name"));
        assertEquals("shopRange", data.getStringExtra("SearchDropDownView"));
    }

    @Test
    public void blankedSwitchShowsOnAndTheNextTapTurnsItOff() {
        SearchDropDownView row = row("widgetType", "2");
        // A blank switch shows the "able" image, and the next tap turns it off, giving the text
        // "0".
        row.setText("");
        assertEquals(R.drawable.able, shadowOf(((ImageView) row.findViewById(R.id.state_img))
                .getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.state_img).performClick();
        assertEquals("0", row.getText());
    }
}
