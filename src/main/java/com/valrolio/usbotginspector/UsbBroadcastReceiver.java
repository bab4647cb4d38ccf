/*
 * Changes the USB, PC, cable and sector tiles on USBOTGInspector's static layouts to match USB
 * broadcasts. It depends on that activity's onCreate having set those fields before any broadcast
 * arrives. Actions other than the three checked here change nothing.
 */
package com.valrolio.usbotginspector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

public class UsbBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            USBOTGInspector.usbLayout.setBackgroundResource(R.drawable.usbon);
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            // Detaching resets three tiles, while attaching lights only the USB tile.
            USBOTGInspector.usbLayout.setBackgroundResource(R.drawable.usbof);
            USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cable);
            USBOTGInspector.sectorLayout.setBackgroundResource(R.drawable.sectoff);
        } else if ("android.hardware.usb.action.USB_STATE".equals(action)) {
            // A missing "connected" extra counts as disconnected, so the PC, cable and sector
            // tiles are reset.
            boolean connected = intent.getBooleanExtra("connected", false);
            if (connected) {
                USBOTGInspector.pcLayout.setBackgroundResource(R.drawable.pcon);
                USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cableok);
            } else {
                USBOTGInspector.pcLayout.setBackgroundResource(R.drawable.pcof);
                USBOTGInspector.cableLayout.setBackgroundResource(R.drawable.cable);
                USBOTGInspector.sectorLayout.setBackgroundResource(R.drawable.sectoff);
            }
        }
    }
}
