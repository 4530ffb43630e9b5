/*
 * Reports whether the device's Bluetooth adapter is switched on, and asks the user to switch it on
 * through the system enable-Bluetooth screen.
 */
package com.welsavel.qsm.wise.seller.business;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.business.BaseBusiness;

public class BluetoothBusiness extends BaseBusiness {

    private BluetoothAdapter m_bluetoothAdapter;

    public BluetoothBusiness(BaseActivity activity) {
        super(activity);
        // On devices without Bluetooth, getDefaultAdapter returns null, and isOpen then reports
        // Bluetooth as off.
        m_bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isOpen() {
        return m_bluetoothAdapter != null && m_bluetoothAdapter.isEnabled();
    }

    public void openBluetooth(Activity activity) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The answer comes back to the given activity's onActivityResult with request code 1. This
        // class does not read that result itself.
        activity.startActivityForResult(intent, 1);
    }
}
