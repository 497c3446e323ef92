/*
 * Writes one device attribute into a shared Device builder, with the token choosing both the
 * setter and the type the item must have. Names, vendors, timezone and ifv take Strings, the
 * on/off states take Booleans, and the memory sizes take Longs.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

public final class DeviceSetter implements Executable {

    public final Device.Builder device;
    public final int token;

    public DeviceSetter(Device.Builder device, int token) {
        this.token = token;
        this.device = device;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                device.setCpuvendor((String) item);
                return;
            case 1:
                device.setGpuname((String) item);
                return;
            case 2:
                device.setGpuvendor((String) item);
                return;
            // Tokens 3 to 7 and 11 unbox a Boolean, so a null or non-Boolean item throws before
            // the field is set.
            case 3:
                device.setCharging((boolean) item);
                return;
            case 4:
                device.setHeadset((boolean) item);
                return;
            case 5:
                device.setBatterysaver((boolean) item);
                return;
            case 6:
                device.setAirplane((boolean) item);
                return;
            case 7:
                device.setDnd((boolean) item);
                return;
            case 8:
                device.setDevicename((String) item);
                return;
            case 9:
                device.setHeadsetname((String) item);
                return;
            case 10:
                device.setTimezone((String) item);
                return;
            case 11:
                device.setRingmute((boolean) item);
                return;
            case 12:
                device.setIfv((String) item);
                return;
            // Tokens 13 and 14 unbox a Long, so an Integer item fails with ClassCastException
            // instead of widening.
            case 13:
                device.setTotalmem((long) item);
                return;
            case 14:
                device.setFreemem((long) item);
                return;
            // Tokens outside 0 to 14 set cpuname.
            default:
                device.setCpuname((String) item);
                return;
        }
    }
}
