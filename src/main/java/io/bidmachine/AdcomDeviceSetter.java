/*
 * Sets one string field of an adcom Device builder, with the token choosing the field. The builder
 * is held by reference, so running several setters over it fills in the same device record.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.Context;

public final class AdcomDeviceSetter implements Executable {

    public final Context.Device.Builder device;
    public final int token;

    public AdcomDeviceSetter(Context.Device.Builder device, int token) {
        this.token = token;
        this.device = device;
    }

    @Override
    public final void execute(Object item) {
        // The item is cast before the switch, so every token needs a String item, or a
        // ClassCastException is thrown before any field is set.
        String value = (String) item;
        switch (token) {
            case 0:
                device.setUa(value);
                return;
            case 1:
                device.setModel(value);
                return;
            case 2:
                device.setHwv(value);
                return;
            case 3:
                device.setLang(value);
                return;
            case 4:
                device.setMccmnc(value);
                return;
            default:
                device.setCarrier(value);
                return;
        }
    }
}
