/*
 * Wraps one BLE operation in a Runnable so it can be scheduled. The opcode chosen at construction
 * decides at run time whether it queries the description, the unique identifier or the SD card
 * size, or sets up characteristic notifications on the supported GATT services.
 */
package plux.bioplux;

import info.telvavo.api.bioplux.BiopluxCommunication;
import info.telvavo.api.bioplux.ble.BLECommunication;

public final class CommunicationRunnable implements Runnable {

    /**
     * 0, 1 and 2 select the three queries; any other value, including a negative one, falls
     * through to notification setup.
     */
    public final int opcode;
    public final BLECommunication communication;

    public CommunicationRunnable(BLECommunication communication, int opcode) {
        this.opcode = opcode;
        this.communication = communication;
    }

    @Override
    public final void run() {
        switch (opcode){
            case 0:
                BiopluxCommunication.queryDescription(this.communication);
                break;
            case 1:
                BiopluxCommunication.queryUniqueIdentifier(this.communication);
                break;
            case 2:
                BiopluxCommunication.querySDCardSize(this.communication);
                break;
            default:
                this.communication.setupCharacteristicNotifications(this.communication.getSupportedGattServices());
                break;
        }
    }
}
