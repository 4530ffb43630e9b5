/*
 * Checks that BluetoothBusiness reports the adapter's enabled state through isOpen, asks to enable
 * the adapter through openBluetooth, and reports closed when Bluetooth is unsupported.
 */
package com.welsavel.qsm.wise.seller.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.wise.seller.activity.print.LabelPrintConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BluetoothBusinessTest {
    @Test
    public void isOpenFollowsTheAdapterAndOpenAsksToEnable() {
        // LabelPrintConfirmActivity is built only to give the business a real BaseActivity and to
        // capture the intents it starts.
        BaseActivity activity = Robolectric.buildActivity(LabelPrintConfirmActivity.class).setup().get();
        BluetoothBusiness business = new BluetoothBusiness(activity);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(business.isOpen());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(business.isOpen());

        business.openBluetooth(activity);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // Request code 1 is what the host's onActivityResult receives for this request.
        assertEquals(1, request.requestCode);

        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // A new business is built after the support flag changes, and it reports closed.
        assertFalse(new BluetoothBusiness(activity).isOpen());
    }
}
