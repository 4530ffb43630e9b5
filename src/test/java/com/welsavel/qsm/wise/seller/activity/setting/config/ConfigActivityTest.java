/*
 * Checks that ConfigActivity shows a switch row whose state toggles on tap and is remembered
 * separately for each LaunchType, across reopenings.
 */
package com.welsavel.qsm.wise.seller.activity.setting.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsavel.qsm.app.core.views.SearchDropDownView;
import com.welsavel.qsm.wise.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    /**
     * LaunchType picks the page, and reopening with the same value must show the state stored last
     * time.
     */
    private ConfigActivity open(int launchType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class)
                .putExtra("LaunchType", launchType);
        return Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
    }

    private static int shownImage(SearchDropDownView row) {
        // Reads the resource id the switch image was created from, which tells the able and unable
        // drawables apart.
        return shadowOf(((ImageView) row.findViewById(R.id.state_img)).getDrawable()).getCreatedFromResId();
    }

    /** Push type 5 "AccountPeriod" opens LaunchType 5: its title, and a switch row that toggles and is remembered. */
    @Test
    public void accountPeriodSwitchTogglesAndIsRemembered() {
        ConfigActivity activity = open(5);
        assertEquals("账期提醒", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        SearchDropDownView row = activity.findViewById(R.id.sdv_open);
        assertEquals("启用", row.getLabel());
        // widgetType "2" and showline false from the layout: switch image instead of value, no line.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_state).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txtValue).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.line).getVisibility());
        // The row's text carries the switch state: "0" when unable is shown, "1" when able is.
        assertEquals("0", row.getText());
        assertEquals(R.drawable.unable, shownImage(row));

        row.findViewById(R.id.state_img).performClick();
        assertEquals("1", row.getText());
        assertEquals(R.drawable.able, shownImage(row));

        // Opened again, the page shows the remembered state; another module keeps its own.
        SearchDropDownView again = open(5).findViewById(R.id.sdv_open);
        assertEquals("1", again.getText());
        assertEquals(R.drawable.able, shownImage(again));
        // LaunchType 2 was never toggled, so it still reads "0" after type 5 was switched on.
        assertEquals("0", ((SearchDropDownView) open(2).findViewById(R.id.sdv_open)).getText());

        again.findViewById(R.id.state_img).performClick();
        assertEquals("0", again.getText());
        assertEquals(R.drawable.unable, shownImage(again));
        // Switching off is stored too; a fresh type 5 page reads "0".
        assertEquals("0", ((SearchDropDownView) open(5).findViewById(R.id.sdv_open)).getText());
    }
}
