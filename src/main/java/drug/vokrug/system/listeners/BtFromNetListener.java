/*
 * Handles a command that reports a Bluetooth device address from the network, and registers the
 * device with BluetoothService unless it is already visible.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.system.BluetoothService;
import drug.vokrug.utils.Utils;

public class BtFromNetListener extends AbstractCommandListener {

    @Override
    public void commandReceived(Object[] data) {
        // The first data element must be a String; the lookup and registration below both use the
        // result of prepareBtDeviceAddress.
        String address = Utils.prepareBtDeviceAddress((String) data[0]);

        if (!BluetoothService.isVisibleMac(address)) {
            // The prepared address is passed as both of the first two arguments, with the label
            // "phone".
            BluetoothService.deviceWasFound(address, address, "phone");
        }
    }

}
